/*
 * Turns URL-load and script-evaluation requests from MainActivity into UICommand values and passes
 * each to the send-UI-command use case, holding no state of its own.
 */
package com.dalneria.casino

import com.dalneria.core.base.BaseViewModel
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.usecases.SendUiCommandUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
    private val sendUiCommandUseCase: SendUiCommandUseCase
): BaseViewModel() {
    fun loadUrl(url: String) {
        sendUiCommandUseCase.invoke(UICommand.LoadUrlInWebView(url))
    }
    fun receivedScriptToEvaluate(script: String) {
        sendUiCommandUseCase.invoke(UICommand.EvaluateScript(script))
    }
}
