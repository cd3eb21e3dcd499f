/*
 * Links a bottom-sheet web view to the app by closing it on a UI command and passing page messages
 * to an event handler. The command subscription starts at construction and lasts as long as
 * viewModelScope, while the view observes navigation.
 */
package com.dalneria.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalneria.core.base.BaseViewModel
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase
import com.dalneria.domain.usecases.GetUiCommandUseCase
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.presentation.extensions.asImmutable
import java.io.IOException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebBottomSheetViewModel @Inject constructor(
    getUiCommandUseCase: GetUiCommandUseCase,
    private val handleRSIEventUseCase: HandleRSIEventUseCase,
    private val logger: Logger,
) : BaseViewModel() {

    /**
     * Private writable holder, exposed only as the read-only navigation.
     */
    private val _navigation = MutableLiveData<Navigation>()
    val navigation: LiveData<Navigation> = _navigation.asImmutable()

    init {
        getUiCommandUseCase()
            .onEach { list ->
                if (list.list.any { it == UICommand.CloseWebViewInModal }) {
                    // One Close is posted per emitted list, however often the command appears in
                    // it. postValue works from any thread.
                    _navigation.postValue(Navigation.Close)
                }
            }
            .launchIn(viewModelScope)
    }

    @Throws(IOException::class)
    fun postMassage(message: String) {
        logger.log(LogLevel.Local, LogTag.RECEIVED_EVENT, message)
        // The message is logged locally first, then passed on unchanged.
        handleRSIEventUseCase(message)
    }

    // region - Types -

    sealed class Navigation {
        object Close : Navigation()
    }

    // endregion
}
