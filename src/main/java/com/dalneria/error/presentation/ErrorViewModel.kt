/*
 * Drives an error screen whose content and behaviour depend on the ErrorScreenArgs variant read
 * from saved state. A decorator supplies title, description, icon and button texts, while both
 * button states are MediatorLiveData fed by _showLoading, so turning loading on hides both
 * buttons. Every analytics event carries the reason derived once from the args. The view model
 * registers itself as a connection callback in init and unregisters in onCleared. Clicks and a
 * restored connection turn into UI commands or Navigation events, and web links prefer a fetched
 * support URL over the args' fallbackUrl.
 */
package com.dalneria.error.presentation

import com.dalneria.analytics.ErrorAnalytics
import com.dalneria.analytics.ErrorAnalytics.Event.IconClicked
import com.dalneria.analytics.ErrorAnalytics.Event.PrimaryClicked
import com.dalneria.analytics.ErrorAnalytics.Event.SecondaryClicked
import com.dalneria.analytics.ErrorAnalytics.Event.Shown
import com.dalneria.analytics.ErrorAnalytics.Param
import com.dalneria.analytics.ErrorAnalytics.Reason
import com.dalneria.analytics.ErrorAnalytics.Reason.LOADING_ERROR
import com.dalneria.analytics.ErrorAnalytics.Reason.MAINTENANCE
import com.dalneria.analytics.ErrorAnalytics.Reason.NO_NETWORK
import com.dalneria.analytics.ErrorAnalytics.Reason.UNAVAILABLE_CONTENT
import com.dalneria.analytics.ErrorAnalytics.Reason.UNAVAILABLE_JURISDICTION
import com.dalneria.analytics.ErrorAnalytics.Reason.UNKNOWN
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalneria.core.base.BaseViewModel
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.usecases.SendUiCommandUseCase
import com.dalneria.error.presentation.ErrorScreenArgs.Maintenance
import com.dalneria.error.presentation.ErrorScreenArgs.NetworkError
import com.dalneria.error.presentation.ErrorScreenArgs.UnavailableContent
import com.dalneria.error.presentation.ErrorScreenArgs.UnavailableJurisdiction
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import com.dalneria.selectcage.domain.GetConfigurationUseCase
import com.dalneria.stringresource.repository.StringResourceRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.dalneria.domain.session.WebPageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ErrorViewModel @Inject constructor(
    stringResourceRepository: StringResourceRepository,
    private val getSupportUrlUseCase: GetConfigurationUseCase,
    private val sendUiCommandUseCase: SendUiCommandUseCase,
    private val connectionStateTracker: ConnectionStateTracker,
    private val errorAnalytics: ErrorAnalytics,
    private val webSessionDataCache: WebPageState,
    state: SavedStateHandle
) : BaseViewModel(), ConnectionStateTracker.Callback {

    companion object {
        /**
         * Milliseconds the buttons stay hidden when a primary click finds no connection.
         */
        private const val MOCK_LOADING_TIME = 1000L
        /**
         * Compared with webSessionDataCache.currentPage() to skip reloading that page when the
         * connection returns.
         */
        private const val SIGN_UP_PAGE = "signup"
    }

    private val _titleText = MutableLiveData<String>()
    val titleText = _titleText.asImmutable()

    private val _descriptionText = MutableLiveData<String>()
    val descriptionText = _descriptionText.asImmutable()

    private val _primaryBtnState = MediatorLiveData<ButtonState>()
    val primaryBtnState = _primaryBtnState.asImmutable()

    private val _secondaryBtnState = MediatorLiveData<ButtonState>()
    val secondaryBtnState = _secondaryBtnState.asImmutable()

    private val _iconResId = MutableLiveData<Int>()
    val iconResId = _iconResId.asImmutable()

    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation = _navigation.asImmutable()

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading = _showLoading.asImmutable()

    /**
     * Parsed once; the decorator and every click handler branch on args.screenArgs.
     */
    private val args = ErrorFragmentArgs.fromSavedStateHandle(state)
    private val decorator = ErrorScreenDecorator(stringResourceRepository, args.screenArgs)
    /**
     * Placeholder until init derives the real reason from the args.
     */
    private var errorReason = UNKNOWN
    /**
     * Stays null unless the fetch started for NetworkError succeeds.
     */
    private var supportUrl: String? = null

    init {
        _titleText.value = decorator.title
        _descriptionText.value = decorator.description

        // Each emission of _showLoading rebuilds the state, e.g. isShowPrimaryButton true with
        // isLoading true gives isVisible false.
        _primaryBtnState.addSource(_showLoading) { isLoading ->
            _primaryBtnState.value =
                ButtonState(decorator.primaryBtnText, decorator.isShowPrimaryButton && !isLoading)
        }
        _secondaryBtnState.addSource(_showLoading) { isLoading ->
            _secondaryBtnState.value = ButtonState(
                decorator.secondaryBtnText,
                decorator.isShowSecondaryButton && !isLoading
            )
        }
        // Seeds the mediators so buttons follow only the decorator's visibility once observed.
        _showLoading.value = false

        _iconResId.value = decorator.iconResId

        errorReason = args.screenArgs.getReason()
        errorAnalytics.logger.log(Shown(Param.Reason(errorReason.value)))

        // Only the network error screen fetches a support URL; for other variants supportUrl stays
        // null.
        if (args.screenArgs is NetworkError) {
            requestSupportUrl()
        }

        // Paired with unregisterCallback in onCleared so the tracker does not keep calling a
        // cleared view model.
        connectionStateTracker.registerCallback(this)
    }

    private fun ErrorScreenArgs.getReason(): Reason = when (this) {
        is NetworkError -> NO_NETWORK
        is UnavailableJurisdiction -> UNAVAILABLE_JURISDICTION
        // LoadingError and UnavailableContent are matched by equality, the other variants by type.
        ErrorScreenArgs.LoadingError -> LOADING_ERROR
        ErrorScreenArgs.UnavailableContent -> UNAVAILABLE_CONTENT
        is ErrorScreenArgs.Maintenance -> MAINTENANCE
    }

    // Shows the loading state for a short while when there is still no connection.
    private fun mockLoading() {
        // Hides both buttons through the mediators until the delayed reset below runs.
        _showLoading.value = true
        viewModelScope.launch {
            delay(MOCK_LOADING_TIME)
            _showLoading.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        connectionStateTracker.unregisterCallback(this)
    }

    override fun onConnectionLost() {
        // no-op
    }

    /**
     * Any variant closes when the connection returns; the page is reloaded unless the current page
     * is the sign-up page.
     */
    override fun onConnectionRestored() {
        _navigation.value = Navigation.Close

        if (webSessionDataCache.currentPage() != SIGN_UP_PAGE) {
            sendUiCommandUseCase(UICommand.ReloadPage)
        }
    }

    fun onIconClicked() {
        // Other variants ignore icon clicks entirely, including analytics.
        if (args.screenArgs == ErrorScreenArgs.LoadingError) {
            errorAnalytics.logger.log(IconClicked(Param.Reason(errorReason.value)))

            sendUiCommandUseCase(UICommand.RefreshData)
            _navigation.value = Navigation.Close
        }
    }

    fun onPrimaryButtonClicked() {
        // Logged before the connection check, so clicks made while offline are counted too.
        errorAnalytics.logger.log(PrimaryClicked(Param.Reason(errorReason.value)))

        // Offline, the click only flashes the loading state; no command is sent and the screen
        // stays open.
        if (!connectionStateTracker.isConnectionEstablished()) {
            mockLoading()
            return
        }
        // Maintenance uses postValue, which is delivered later on the main thread, so observers
        // receive the Close set below before the Web event.
        when (val screenArgs = args.screenArgs) {
            is UnavailableJurisdiction -> sendUiCommandUseCase(
                UICommand.SelectCage(screenArgs.cageCode)
            )

            is Maintenance -> _navigation.postValue(
                Navigation.Web(supportUrl ?: screenArgs.fallbackUrl)
            )

            is NetworkError -> sendUiCommandUseCase(UICommand.ReloadPage)
            else -> sendUiCommandUseCase(UICommand.ReloadPage)
        }
        // Reached on every online path, so the screen closes after whichever action ran.
        _navigation.value = Navigation.Close
    }

    fun onSecondaryButtonClicked() {
        errorAnalytics.logger.log(SecondaryClicked(Param.Reason(errorReason.value)))

        // No connection check here; the network variant opens support, content and maintenance
        // variants open jurisdiction selection, and the jurisdiction variant just closes.
        when (val screenArgs = args.screenArgs) {
            is NetworkError -> _navigation.postValue(
                Navigation.Web(supportUrl ?: screenArgs.fallbackUrl)
            )
            is UnavailableContent, is Maintenance -> _navigation.value =
                Navigation.SelectJurisdiction

            is UnavailableJurisdiction -> _navigation.value = Navigation.Close
            else -> TODO()
        }
    }

    private fun requestSupportUrl() {
        viewModelScope.launch {
            // The first lambda stores the configured support URL and the second clears it, so a
            // failure leaves clicks using fallbackUrl.
            getSupportUrlUseCase().baseCollect(
                {
                    supportUrl = it.supportUrl
                },
                {
                    supportUrl = null
                }
            )
        }
    }

    /**
     * One-off events for the fragment; Web carries a nullable url.
     */
    sealed class Navigation {
        object SelectJurisdiction : Navigation()
        object Close : Navigation()
        data class Web(val url: String?) : Navigation()
    }

    /**
     * Pairs a button label with whether it should be shown.
     */
    class ButtonState(val text: String, val isVisible: Boolean)
}
