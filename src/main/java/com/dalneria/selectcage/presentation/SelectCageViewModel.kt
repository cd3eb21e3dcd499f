/*
 * Drives a cage-selection screen. On creation it logs and tracks the screen, registers for
 * connection changes and loads the cage list, then reacts to UI commands that reload, refresh or
 * select a cage. The list comes from a coroutine flow and becomes sorted CageListItem values that
 * mark the current cage and cages of another brand. Selecting a cage runs an Rx update that, on
 * success, clears the navigation cache, navigates to the main screen and updates DB logs, or on a
 * portal error shows an unavailable screen. The loading state, the list and the navigation events
 * are the observable outputs, and onCleared disposes Rx work and unregisters the connection
 * callback.
 */
package com.dalneria.selectcage.presentation

import com.dalneria.analytics.JurisdictionAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneria.cages.domain.FetchCagesUseCase
import com.dalneria.core.base.BaseViewModel
import com.dalneria.core.model.AppBrand
import com.dalneria.di.qualifiers.Brand
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.prefill.ClearPrefillParamsUseCase
import com.dalneria.domain.usecases.GetUiCommandUseCase
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.navigation.usecases.ClearNavigationItemsCacheUseCase
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import com.dalneria.selectcage.domain.GetCageCodeUseCase
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase
import com.dalneria.selectcage.domain.exception.PortalIsNotAvailableException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SelectCageViewModel @Inject constructor(
    private val updateCageCodeUseCase: UpdateCageCodeUseCase,
    private val clearNavigationItemsCacheUseCase: ClearNavigationItemsCacheUseCase,
    private val getCageCodeUseCase: GetCageCodeUseCase,
    private val clearPrefillParamsUseCase: ClearPrefillParamsUseCase,
    private val connectionStateTracker: ConnectionStateTracker,
    getUiCommandUseCase: GetUiCommandUseCase,
    private val updateDBLogsUseCase: UpdateDBLogsCageUseCase,
    private val jurisdictionAnalytics: JurisdictionAnalytics,
    private val logger: Logger,
    private val fetchCagesUseCase: FetchCagesUseCase,
    @Brand private val brand: AppBrand
) : BaseViewModel(), ConnectionStateTracker.Callback {

    /**
     * Set to true only after a successful fetch, so ReloadPage stops refetching once data is
     * shown; a failed fetch leaves it false and lets a later reload retry.
     */
    private var cagesFetched = false
    /**
     * Once a switch has started, even one that later fails, onCleared no longer clears the prefill
     * params.
     */
    private var newCageClicked: Boolean = false

    private val _cageList = MutableLiveData<List<CageListItem>>()
    val cageList: LiveData<List<CageListItem>> = _cageList.asImmutable()

    private val _isLoading = MutableLiveData<LoadingState>()
    val isLoading: LiveData<LoadingState> = _isLoading.asImmutable()

    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = _navigation.asImmutable()

    private val compositeDisposable = CompositeDisposable()

    /**
     * isRefreshing is true only for fetches started by the RefreshData command (pull-to-refresh);
     * every other state uses the default false.
     */
    class LoadingState(val isLoading: Boolean, val isRefreshing: Boolean = false)

    sealed class Navigation {
        object MainScreen : Navigation()
        data class CageIsUnavailableScreen(val cageName: String, val cageCode: String) : Navigation()
        data class WebView(val url: String) : Navigation()
        object NetworkErrorScreen : Navigation()
        object ListLoadingError : Navigation()
        object Close : Navigation()
    }

    init {
        logger.log(LogLevel.Debug, LogTag.NAVIGATION, "Select cage fragment is opened")
        jurisdictionAnalytics.tracker.track(JurisdictionAnalytics.Event.ScreenShown(JurisdictionAnalytics.Cage.Current(getCageCodeUseCase())))
        connectionStateTracker.registerCallback(this)

        // The first load is not a pull-to-refresh, so isRefreshing stays false.
        fetchJurisdictionsList(false)

        getUiCommandUseCase().onEach { commandsList ->
            commandsList.list.forEach { uiCommand ->
                when (uiCommand) {
                    is UICommand.ReloadPage -> {
                        // ReloadPage is ignored once a list has loaded, while RefreshData below
                        // always refetches.
                        if (!cagesFetched) fetchJurisdictionsList(false)
                    }
                    is UICommand.RefreshData -> fetchJurisdictionsList(true)
                    is UICommand.SelectCage -> cageClicked(uiCommand.cageCode)
                    else -> {} // no-op
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call launches a new collection without cancelling earlier ones, so overlapping calls
     * each publish their own results.
     */
    private fun fetchJurisdictionsList(isPullToRefresh: Boolean) {
        _isLoading.value = LoadingState(true, isPullToRefresh)

        // The current code is read once, before fetching, so isSelected reflects the cage that was
        // active when the fetch started.
        val cageCode = getCageCodeUseCase.invoke()

        viewModelScope.launch {
            // Every emitted result is handled: each success rebuilds the whole list, and each
            // failure sends another ListLoadingError.
            fetchCagesUseCase.repository.fetchCages().collect { cagesResult ->
                val exception = cagesResult.exceptionOrNull()
                if (exception == null) {
                    val cages = cagesResult.getOrThrow()
                    _isLoading.value = LoadingState(false)
                    // Example: cages with order 2 and order 1 are listed order-1 first; a cage
                    // whose brand differs from brand.name gets the fourth argument true, and the
                    // one whose code equals cageCode gets isSelected true.
                    _cageList.postValue(
                        cages.entries
                            .map { it.toPair() }
                            .sortedBy { (_, cageDetails) -> cageDetails.order }
                            .map { (cageKey, cageDetails) ->
                                CageListItem(
                                    cageKey.code,
                                    cageDetails.title,
                                    cageDetails.brand,
                                    cageDetails.brand != brand.name,
                                    cageKey.code == cageCode,
                                    cageDetails.link
                                )
                            })
                    cagesFetched = true
                } else {
                    logger.log(LogLevel.Error, LogTag.FIREBASE, throwable = exception)
                    _navigation.value = Navigation.ListLoadingError
                    // The nested launch keeps the spinner up for 1.5 s after the error event
                    // without suspending the flow collector.
                    viewModelScope.launch {
                        delay(CLOSE_LOADING_DELAY_MS)
                        _isLoading.value = LoadingState(false)
                    }
                }
            }
        }
    }

    /**
     * Reached both from the UI and from the SelectCage command. currentCageCode is null while no
     * list has loaded.
     */
    fun cageClicked(newCageCode: String) {
        jurisdictionAnalytics.tracker.track(JurisdictionAnalytics.Event.JurisdictionSwitched(JurisdictionAnalytics.Cage.Selected(newCageCode)))
        val currentCageCode = _cageList.value?.find { it.isSelected }?.code
        if (currentCageCode == newCageCode) {
            // Current cage was re-selected, just close the screen
            _navigation.postValue(Navigation.Close)
            return
        }

        // Throws IllegalStateException when the code is not in the loaded list, including the case
        // where no list has been loaded yet.
        val newCage = _cageList.value?.find {
            it.code == newCageCode
        } ?: error("cage is not presented in the list")

        // Set before the update result is known, so a failed switch still skips clearing prefill
        // params in onCleared.
        newCageClicked = true

        updateCageCodeUseCase(currentCageCode, newCageCode)
            .doOnSubscribe {
                // The loader appears only when the update is subscribed, not when it is built.
                _isLoading.value = LoadingState(isLoading = true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    clearNavigationItemsCacheUseCase()
                    _navigation.postValue(Navigation.MainScreen)
                    updateDBLogsUseCase()
                },
                onError = { throwable ->
                    logger.log(LogLevel.Error, LogTag.HTTP_ERROR, "An error happened while updating cageCode to $newCageCode", throwable)
                    if (throwable is PortalIsNotAvailableException) {
                        // For an unavailable portal the unavailable screen is posted right away,
                        // and the loader is hidden 1.5 s later.
                        viewModelScope.launch {
                            delay(CLOSE_LOADING_DELAY_MS)
                            _isLoading.value = LoadingState(isLoading = false)
                        }
                        _navigation.postValue(Navigation.CageIsUnavailableScreen(newCage.title, newCage.code))
                    } else {
                        // Other errors hide the loader at once and emit no navigation, leaving the
                        // user on the list.
                        _isLoading.value = LoadingState(isLoading = false)
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun linkClicked(link: String, cageKey: String) {
        jurisdictionAnalytics.tracker.track(JurisdictionAnalytics.Event.ContactSupport(JurisdictionAnalytics.Cage.Selected(cageKey)))
        _navigation.postValue(Navigation.WebView(link))
    }

    override fun onCleared() {
        super.onCleared()
        // Prefill params are cleared only when the user leaves without starting a switch.
        if (!newCageClicked) clearPrefillParamsUseCase()
        compositeDisposable.dispose()
        connectionStateTracker.unregisterCallback(this)
    }

    override fun onConnectionLost() {
        // Each connection loss sends the error screen. Restoring the connection does nothing, so
        // data is fetched again only through a UI command.
        _navigation.value = Navigation.NetworkErrorScreen
    }

    override fun onConnectionRestored() {
        //no-op
    }

    companion object {
        /**
         * Both error paths use this delay to keep the loader visible.
         */
        private const val CLOSE_LOADING_DELAY_MS = 1_500L
    }
}
