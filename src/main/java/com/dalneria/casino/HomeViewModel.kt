/*
 * Drives a screen that hosts a web portal. It turns configuration, navigation, notification,
 * UI-command and system-update streams into LiveData that the screen observes, and turns screen
 * callbacks into use-case calls or scripts for the page to evaluate. RxJava subscriptions go into
 * one CompositeDisposable that onCleared clears, while coroutine work runs in viewModelScope. The
 * side menu lives in a private mutable list, and each update filters it by page-load, orientation
 * and login state before posting it. onStart starts the server-time, navigation and loyalty-colour
 * fetches, and onSystemUpdate starts maintenance polling that controls the buttons and the first
 * authentication after a page load.
 */
package com.dalneria.casino

import com.dalneria.analytics.MainAnalytics
import com.dalneria.analytics.MainEvent as MainAnalyticsEvent
import com.dalneria.analytics.SocialMediaAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.base.BaseViewModel
import com.dalneria.data.sharing.BetslipShareData
import com.dalneria.domain.account.AccountServiceFactory
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.configuration.ConfigurationServiceFactory
import com.dalneria.domain.configuration.models.NavigationModel
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel
import com.dalneria.domain.configuration.usecases.GetSystemUpdateUseCase
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.prefill.InjectPrefillParamsUseCase
import com.dalneria.domain.rsieventbus.PublishRSIEvent
import com.dalneria.domain.usecases.GetNotificationToDisplayUseCase
import com.dalneria.domain.usecases.GetUiCommandUseCase
import com.dalneria.domain.usecases.LoadImageUseCase
import com.dalneria.domain.usecases.RemoveShownNotificationUseCase
import com.dalneria.domain.usecases.SaveImageIntoDirUseCase
import com.dalneria.domain.usecases.SendAppEventUseCase
import com.dalneria.domain.usecases.SendUiCommandUseCase
import com.dalneria.handler.TimeHandler
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.navigation.usecases.GetNavigationItemsUseCase
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.Notification
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import com.dalneria.presentation.extensions.clearAndAddAll
import com.dalneria.technicalerror.repository.TechnicalErrorRepository
import com.dalneria.utils.stackTraceToPortalLogs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.dalneria.domain.session.UserInfo
import com.dalneria.domain.session.WebPageState
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Built by Hilt. getNotificationToDisplayUseCase is a plain constructor parameter, used only in
 * init, so it is not kept as a property.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val technicalErrorRepository: TechnicalErrorRepository,
    private val accountServiceFactory: AccountServiceFactory,
    private val removeShownNotificationUseCase: RemoveShownNotificationUseCase,
    getNotificationToDisplayUseCase: GetNotificationToDisplayUseCase,
    private val getSystemUpdateUseCase: GetSystemUpdateUseCase,
    private val getNavigationItemsUseCase: GetNavigationItemsUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val loadImageUseCase: LoadImageUseCase,
    private val saveImageIntoDirUseCase: SaveImageIntoDirUseCase,
    private val getUiCommandUseCase: GetUiCommandUseCase,
    private val injectPrefillParamsUseCase: InjectPrefillParamsUseCase,
    private val mainAnalytics: MainAnalytics,
    private val socialMediaAnalytics: SocialMediaAnalytics,
    private val sendUiCommandUseCase: SendUiCommandUseCase,
    private val logger: Logger,
    private val userSessionDataSource: UserInfo,
    private val webSessionStateDataCache: WebPageState,
    private val configurationServiceFactory: ConfigurationServiceFactory,
) : BaseViewModel() {

  /**
   * Holds every RxJava subscription made here so onCleared can dispose them together; coroutine
   * jobs are not in it and end with viewModelScope instead.
   */
  private val compositeDisposable = CompositeDisposable()

  /**
   * A single-shot event holding the current notification, or null after dismissal; onOrientation
   * re-posts the held value.
   */
  private val _notificationLiveData = SingleLiveEvent<Notification?>()
  val notificationLiveData: LiveData<Notification?> = _notificationLiveData.asImmutable()

  private val _enabledButtons = MutableLiveData<Boolean>()
  val isEnabledButtons: LiveData<Boolean> = _enabledButtons.asImmutable()

  private val _navigationItems = MutableLiveData<NavigationModel>()
  val navigationItems: LiveData<NavigationModel> = _navigationItems.asImmutable()

  private val _sideNavigationItems = MutableLiveData<List<NavigationItem>>()
  val sideNavigationItems: LiveData<List<NavigationItem>> = _sideNavigationItems.asImmutable()

  private val _cageChanged = SingleLiveEvent<Unit>()
  val cageChanged: LiveData<Unit> = _cageChanged.asImmutable()

  private val _shareFile = SingleLiveEvent<BetslipShareData>()
  val shareFile: LiveData<BetslipShareData> = _shareFile.asImmutable()

  private val _evaluateScript = SingleLiveEvent<String>()
  val evaluateScript: LiveData<String> = _evaluateScript.asImmutable()

  private val _closeErrorScreen = SingleLiveEvent<Unit>()
  val closeErrorScreen: LiveData<Unit> = _closeErrorScreen.asImmutable()

  /**
   * Replaced with the full command list on each emission of getUiCommandUseCase.
   */
  private val _uiCommandLiveData = MutableLiveData<List<UICommand>>()
  val uiCommandLiveData: LiveData<List<UICommand>> = _uiCommandLiveData.asImmutable()

  /**
   * Fed by the first page load while no system update is active, and directly by
   * initializeAuthentication.
   */
  private val _initAuth = MutableLiveData<AuthSource>()
  val initAuth: LiveData<AuthSource> = _initAuth.asImmutable()

  private val _screenState = MutableLiveData<ScreenState>()
  val screenState: LiveData<ScreenState> = _screenState.asImmutable()

  /**
   * Set from the first configuration only; later configurations fire cageChanged instead of
   * changing it.
   */
  private val _portalUrl = MutableLiveData<String>()
  val portalUrl: LiveData<String> = _portalUrl.asImmutable()

  private val _navigation = SingleLiveEvent<Navigation>()
  val navigation: LiveData<Navigation> = _navigation.asImmutable()

  /**
   * Master copy of the side menu; observers only see filtered snapshots posted through
   * _sideNavigationItems. Token counters are written into these items in place.
   */
  private val mSideMenuItems: MutableList<NavigationItem> = arrayListOf()
  /**
   * The two token sources summed into the side-menu prize counter; both start at 0 and clearData
   * resets them.
   */
  private var _customTokenAmount: Int = 0
  private var _loyaltyTokenAmount: Int = 0

  @Volatile private var _isPageLoaded = false
  @Volatile private var isSystemUpdate = false
  /**
   * Starts true, so onConnectionRestored does not fetch navigation until a fetch started by
   * onStart has finished.
   */
  @Volatile private var isNavigationLoading = true
  /**
   * Changed only by onOrientation and read when filtering the side menu.
   */
  private var isPortraitMode = true

    private val _loyaltyLevelColorItems = MutableLiveData<List<LoyaltyLevelColorItem>>()
    val loyaltyLevelColorItems: LiveData<List<LoyaltyLevelColorItem>> = _loyaltyLevelColorItems.asImmutable()

  /**
   * Both flows are collected for the life of viewModelScope, which runs on the main thread, so
   * they can set values directly instead of posting.
   */
  init {
    getNotificationToDisplayUseCase.execute()
        .onEach { _notificationLiveData.value = it }
        .launchIn(viewModelScope)
      getUiCommandUseCase()
          .onEach { _uiCommandLiveData.value = it.list }
          .launchIn(viewModelScope)

    // The subscription stays active. Only the first configuration loads the portal, and later ones
    // only signal a cage change.
    configurationRepository.getConfig().subscribe(
        { config ->
            if (_portalUrl.value != null) {
                // A portal URL is already set, so a later configuration is reported as a cage
                // change instead of reloading the page.
                _cageChanged.postValue(Unit)
                return@subscribe
            }

            // Prefill parameters are added to the configured URL before it is logged and posted.
            val portalUrl = injectPrefillParamsUseCase(config.PORTAL_URL)
            logger.log(LogLevel.Debug, LogTag.WEB_VIEW_LOAD, "Loading portal url: $portalUrl")
            _portalUrl.postValue(portalUrl)
        },
        { Timber.d(it) }
    ).also(compositeDisposable::add)

    logger.log(
        level = LogLevel.Debug,
        tag = LogTag.NAVIGATION,
        message = "Main screen is opened",
    )
  }

    /**
     * Fetches loyalty colour settings on the IO scheduler and posts the mapped list. On failure
     * nothing is posted, and the error is logged and tracked.
     */
    private fun fetchLoyaltyColorConfiguration() {
        configurationServiceFactory.getNavLoyaltyLevelColorsConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { navLoyaltyLevelColorsResponseList ->
                val loyaltyLevelColorItemList = mutableListOf<LoyaltyLevelColorItem>()
                // Each entry is destructured by position: the first component is skipped, and
                // level and tier are passed to LoyaltyLevelColorItem in the reverse of their
                // destructuring order.
                navLoyaltyLevelColorsResponseList.forEach { (_, tier, level, callsToActionTextHexadecimalColor, gamesTabBackgroundHexadecimalColor) ->
                    loyaltyLevelColorItemList.add(
                        LoyaltyLevelColorItem(
                            level,
                            tier,
                            callsToActionTextHexadecimalColor,
                            gamesTabBackgroundHexadecimalColor,
                        )
                    )
                }
                loyaltyLevelColorItemList
            }
            .subscribe({ _loyaltyLevelColorItems.postValue(it) },
                { throwable ->
                    logger.log(
                        LogLevel.Debug,
                        LogTag.ACTION,
                        "Something failed when initialising loyaltyLevelColors conf: ${throwable.stackTraceToPortalLogs()}",
                    )
                    mainAnalytics.tracker.track(MainAnalyticsEvent.LoyaltyLevelColorsSettingsError())
                }
            ).also(compositeDisposable::add)
    }

  /**
   * isNavigationLoading stays set for the whole request, so onConnectionRestored does not start a
   * second one.
   */
  private fun fetchNavigationConfiguration() {
    isNavigationLoading = true
    viewModelScope.launch {
        getNavigationItemsUseCase().baseCollect(
            { navigationModel ->
                mSideMenuItems.clearAndAddAll(navigationModel.sideNavigation)
                _navigationItems.postValue(navigationModel)
                updateSideMenuItems()
                isNavigationLoading = false
            },
            {
                // Cleared on failure as well; otherwise onConnectionRestored could never retry
                // after an error.
                isNavigationLoading = false
                handleError(it)
            }
        )
    }
  }

  /**
   * Computes TimeHandler.cageOffset in hours from the server time and offset; it runs only when
   * the build flag HAS_GEOCOMPLY is set.
   */
  private fun fetchServerTime() {
    if (BuildConfig.HAS_GEOCOMPLY) {
        // The retry predicate gets the failure count starting at 1, so IOExceptions are retried
        // twice, three attempts in all; other errors fail at once and are only tracked.
        accountServiceFactory.getTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { count, err -> count < ERROR_RETRY_COUNT && err is IOException }
            .subscribe({ (serverTime, offset) ->
                    // Offsets are kept in hours, rounded to three decimals
                    val serverOffset = round(offset / MILLISECONDS_TO_HOURS)
                    // serverOffset is rounded to whole hours. Example: an offset of 7,200,000 ms
                    // gives 2.0; if the device clock is 1,800,000 ms ahead of serverTime,
                    // clientOffset is 2.0 - 0.5 = 1.5 and cageOffset becomes -0.5.
                    val clientOffset = round((serverOffset - (Date().time - serverTime.time) / MILLISECONDS_TO_HOURS) * MILLISECONDS_TO_SECONDS) / MILLISECONDS_TO_SECONDS
                    TimeHandler.cageOffset = round((clientOffset - serverOffset) * MILLISECONDS_TO_SECONDS) / MILLISECONDS_TO_SECONDS
                },
                { mainAnalytics.tracker.track(MainAnalyticsEvent.ServerTimeRequestError()) }
            ).also(compositeDisposable::add)
    }
  }

  /**
   * Disposes the Rx subscriptions; the framework cancels viewModelScope coroutines, including
   * maintenance polling.
   */
  override fun onCleared() {
    super.onCleared()
    compositeDisposable.clear()
  }

  /**
   * With a token total, writes it into every item flagged prizeCounter. Without one, it only
   * re-filters and posts the current items, which is how login, logout and page highlighting
   * refresh the menu.
   */
  private fun updateSideMenuItems(totalToken: Int? = null) {
    totalToken?.let { tokens ->
        for (item in mSideMenuItems) {
            if (item.prizeCounter) {
                item.totalTokensCounter = tokens
            }
        }
    }
    _sideNavigationItems.postValue(filterSideNavigation())
  }

  private fun filterSideNavigation(): List<NavigationItem> {
    // Each item decides its own visibility from the session's page-load state, orientation and
    // login state as they are at the moment of the call.
    return mSideMenuItems.filter {
        it.shouldShow(
            isPlayModeActive = webSessionStateDataCache.isPageLoaded(),
            isPortrait = isPortraitMode,
            isLoggedIn = userSessionDataSource.isLoggedIn(),
        )
    }
  }

  /**
   * Example: custom 5 and loyalty 3 put 8 on every prize-counter item.
   */
  private fun updateTotalAmount() {
    val totalTokenAmount = _customTokenAmount + _loyaltyTokenAmount

    updateSideMenuItems(totalToken = totalTokenAmount)
  }

  fun updateSideMenuCustomToken(tokenAmount: Int) {
    // An unchanged amount is ignored, so the menu is posted again only on a change; the loyalty
    // setter behaves the same way.
    if (tokenAmount != _customTokenAmount) {
        _customTokenAmount = tokenAmount
        updateTotalAmount()
    }
  }

  fun updateSideMenuLoyaltyToken(tokenAmount: Int) {
    if (tokenAmount != _loyaltyTokenAmount) {
        _loyaltyTokenAmount = tokenAmount
        updateTotalAmount()
    }
  }

  /**
   * Resets session data, tokens and the page-load flag, so the next onPageLoaded requests
   * authentication again.
   */
  fun clearData() {
    webSessionStateDataCache.clear()
    userSessionDataSource.clear()
    val value = _navigationItems.value
    // The navigation is kept and the token total is reset to 0. With no navigation model yet,
    // null is posted.
    _navigationItems.postValue(value?.copy(totalToken = 0))
    _isPageLoaded = false
    _loyaltyTokenAmount = 0
    _customTokenAmount = 0
    updateSideMenuItems(totalToken = 0)
  }

  /**
   * Selects items whose action contains the URL, ignoring case, and whose isJSON() is true; all
   * other items are unselected. Example: "promo" selects an item with action "PROMO-page". A null
   * or blank URL leaves the selection unchanged.
   */
  fun highlightSelectedPage(url: String?) {
    url ?: return
    if (url.isBlank()) {
        return
    }
    val changedItems = mSideMenuItems.map {
        it.copy(isSelected = it.action.contains(url, true) && it.isJSON())
    }
    // Items are copied rather than changed in place, and the copies replace the master list.
    mSideMenuItems.clearAndAddAll(changedItems)
    updateSideMenuItems()
  }

  /**
   * Clears the notification at once with value, which must run on the main thread, then removes it
   * from the shown store.
   */
  fun notificationDismissed() {
    _notificationLiveData.value = null
    removeShownNotificationUseCase.execute()
  }

  private fun navigateToSelectJurScreen() {
    _navigation.postValue(Navigation.SelectJurScreen)
  }

  /**
   * Only reports the chosen share target to analytics and the log; nothing is shared here.
   */
  fun shareBetslipComponentClicked(component: String) {
    socialMediaAnalytics.tracker.track(
        SocialMediaAnalytics.Event.ShareBetslipComponentEvent(SocialMediaAnalytics.ShareBetslipComponent.ByName(component))
    )
    logger.log(LogLevel.Debug, LogTag.ACTION, "Share betslip on: $component")
  }

  /**
   * Runs on the IO dispatcher, so results go out with postValue, and the share data is posted
   * before the download-finished script. If loading or saving throws, neither is posted.
   */
  fun shareBetslip(url: String, text: String, subject: String) {
    viewModelScope.launch(Dispatchers.IO) {
      val image = loadImageUseCase(url)
      val savedFile = saveImageIntoDirUseCase(url, image)
      _shareFile.postValue(BetslipShareData(savedFile, text, subject))
      _evaluateScript.postValue(PublishRSIEvent.BetslipDownloadFinished.script)
    }
  }

  /**
   * Passes the status unchanged into a script for the page to evaluate.
   */
  fun onGarsavexStatus(
      status: String,
      sessionUrl: String,
      sessionId: String,
      priority: String,
      portalConfiguration: Any,
  ) {
    _evaluateScript.postValue(
        PublishRSIEvent.GarsavexStatus(status, sessionUrl, sessionId, priority, portalConfiguration).script
    )
  }

  fun onConnectionRestored() {
    // Server time is requested again on every reconnect.
    fetchServerTime()
    // This refetches only when no fetch is in flight and no navigation items have been loaded.
    if (_navigationItems.value == null && !isNavigationLoading) {
        fetchNavigationConfiguration()
    }
  }

  /**
   * Unsynced technical errors are handled first, then the menu is re-filtered for the logged-in
   * state.
   */
  fun onLogin() {
    technicalErrorRepository.handleNotSyncedTechnicalErrors()
    updateSideMenuItems()
  }

  /**
   * Re-filters the menu for the logged-out state and asks the UI to close any web view shown in a
   * modal.
   */
  fun onLogout() {
    updateSideMenuItems()
    sendUiCommandUseCase(UICommand.CloseWebViewInModal)
  }

  /**
   * Posting the same notification again makes observers redeliver it after a rotation. Nothing
   * happens if the orientation is unchanged or no notification is held.
   */
  fun onOrientation(isPortraitMode: Boolean) {
    if (this.isPortraitMode != isPortraitMode) {
        this.isPortraitMode = isPortraitMode
        if (_notificationLiveData.value != null) {
            _notificationLiveData.postValue(_notificationLiveData.value)
        }
    }
  }

  /**
   * Posts PageLoaded authentication only on the first load and only while no system update is
   * active; later loads just show content. The lock is shared with onSystemUpdate.
   */
  @Synchronized
  fun onPageLoaded() {
    if (!_isPageLoaded && !isSystemUpdate) {
        _initAuth.postValue(AuthSource.PageLoaded)
    }
    _isPageLoaded = true
    _screenState.postValue(ScreenState.Content)
  }

  /**
   * Same steps as onPageLoaded, under the same lock.
   */
  @Synchronized fun onPageLoadedEvent() {
    if (!_isPageLoaded && !isSystemUpdate) {
        _initAuth.postValue(AuthSource.PageLoaded)
    }
    _isPageLoaded = true
    _screenState.postValue(ScreenState.Content)
  }

  /**
   * Starts all three fetches on every call; unlike onConnectionRestored, it does not check
   * isNavigationLoading before fetching navigation.
   */
  fun onStart() {
    fetchServerTime()
    fetchNavigationConfiguration()
    fetchLoyaltyColorConfiguration()
  }

  /**
   * Repeated calls are ignored while an update is active. The buttons are disabled before the
   * check starts.
   */
  @Synchronized
  fun onSystemUpdate() {
    if (isSystemUpdate) {
        return
    }
    isSystemUpdate = true
    _enabledButtons.postValue(!isSystemUpdate)
    viewModelScope.launch {
                getSystemUpdateUseCase().baseCollect(
                    { onSubmitSystemUpdateSuccess(it) },
                    {
                        // On a failed check the buttons are re-enabled and maintenance is treated
                        // as complete. isSystemUpdate is cleared.
                        isSystemUpdate = false
                        _enabledButtons.postValue(true)
                        sendUiCommandUseCase(UICommand.MaintenanceComplete)
                        handleError(it)
                    }
                )
            }
  }

  /**
   * Ends maintenance at once when updates are off or the interval is 0. Otherwise it opens the
   * maintenance screen and polls every checkInterval milliseconds until a check reports updates
   * off or fails. Example: 30000 rechecks every 30 s and posts the button state each time.
   */
  private fun onSubmitSystemUpdateSuccess(systemUpdate: SystemUpdateDomainModel) = viewModelScope.launch {
    isSystemUpdate = systemUpdate.enabled
    val checkInterval = systemUpdate.checkInterval
    if (!isSystemUpdate || checkInterval == 0L) {
        isSystemUpdate = false
        _enabledButtons.postValue(true)
        sendUiCommandUseCase(UICommand.MaintenanceComplete)
        return@launch
    }
    // Uses value rather than postValue, which works because viewModelScope runs on the main
    // thread.
    _navigation.value = Navigation.MaintenanceScreen(
        systemUpdate.startDate,
        systemUpdate.endDate,
    )
    if (!isSystemUpdate) return@launch

    // Poll the system update state until maintenance is over
    delay(checkInterval)
    // The loop ends only through break, or when cancellation of viewModelScope interrupts delay.
    while (true) {
        getSystemUpdateUseCase().baseCollect(
            {
                with(it) {
                    isSystemUpdate = enabled
                    _enabledButtons.postValue(!isSystemUpdate)
                    if (!isSystemUpdate) {
                        sendUiCommandUseCase(UICommand.MaintenanceComplete)
                    }
                }
            },
            {
                isSystemUpdate = false
                _enabledButtons.postValue(true)
                sendUiCommandUseCase(UICommand.MaintenanceComplete)
                handleError(it)
            }
        )
        if (!isSystemUpdate) {
            break
        }
        delay(checkInterval)
    }
  }

  /**
   * Shows the unavailable screen and switches to Loading; the next page load switches back to
   * Content.
   */
  fun receivedWebpageError() {
    _navigation.value = Navigation.ContentIsUnavailableScreen
    _screenState.postValue(ScreenState.Loading)
  }

  fun forwardActionClicked(identifier: String, action: Action.Forward) {
    sendAppEventUseCase(AppEvent.SendForwardAction(identifier, action))
  }

  fun sendAppEvent(appEvent: AppEvent) {
    sendAppEventUseCase(appEvent)
  }

  /**
   * Lets other callers start authentication without the page-load and system-update checks.
   */
  fun initializeAuthentication(authSource: AuthSource) {
    _initAuth.postValue(authSource)
  }

  /**
   * Returns this view model's flag, which is separate from the
   * webSessionStateDataCache.isPageLoaded used for menu filtering.
   */
  fun isWebPageLoaded() = _isPageLoaded

  fun maintenanceComplete() {
    // Uses value, so this must be called on the main thread; onConnectionLost and
    // showDevSettingsClicked have the same requirement.
    _closeErrorScreen.value = Unit
  }

  fun onConnectionLost() {
    _navigation.value = Navigation.NetworkErrorScreen
  }

  fun onJurisdictionSelectionClick() {
    navigateToSelectJurScreen()
  }

  fun receivedOpenJurSelectionCommand() {
    navigateToSelectJurScreen()
  }

  fun showDevSettingsClicked() {
    _navigation.value = Navigation.DevSettingsScreen
  }

  /**
   * One-shot destinations sent through navigation; only MaintenanceScreen carries data, its
   * optional start and end dates.
   */
  sealed class Navigation {
    object NetworkErrorScreen : Navigation()
    object SelectJurScreen : Navigation()
    object DevSettingsScreen : Navigation()
    object ContentIsUnavailableScreen : Navigation()
    data class MaintenanceScreen(val startDate: Date? = null, val endDate: Date? = null) : Navigation()
  }

  /**
   * Content is posted after a page load, and Loading after a web page error.
   */
  enum class ScreenState {
    Content,
    Loading
  }

  /**
   * Errors from navigation and system-update checks are only logged at debug level.
   */
  private fun handleError(e: Throwable) = Timber.d(e)

  /**
   * MILLISECONDS_TO_HOURS is 3,600,000.0, and MILLISECONDS_TO_SECONDS also serves as the factor
   * for rounding to three decimals. ERROR_RETRY_COUNT bounds the server-time retry predicate.
   */
  companion object {
    const val MILLISECONDS_TO_SECONDS = 1000.0
    const val MILLISECONDS_TO_HOURS = 60 * 60 * MILLISECONDS_TO_SECONDS
    const val ERROR_RETRY_COUNT = 3
  }
}
