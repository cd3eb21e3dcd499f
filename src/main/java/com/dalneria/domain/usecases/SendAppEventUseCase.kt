/*
 * Encodes an app event as script text, logs it locally, then queues it as an EvaluateScript UI
 * command wrapped in an AppEvent(...) call.
 */
package com.dalneria.domain.usecases

import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag

import com.squareup.moshi.Moshi

class SendAppEventUseCase(
    private val uiCommandsRepository: UiCommandsRepository,
    private val moshi: Moshi,
    private val logger: Logger
) {
    operator fun invoke(appEvent: AppEvent) {
        // Each event picks its own encoding: Moshi JSON of its runtime class, or its own toScript
        // text.
        val script = if (appEvent.serializeWithMoshi()) {
            moshi.adapter(appEvent.javaClass).toJson(appEvent)
        } else {
            appEvent.toScript()
        }
        logger.log(LogLevel.Local, LogTag.SENDING_EVENT, script)
        uiCommandsRepository.enqueue(UICommand.EvaluateScript("AppEvent($script);"))
    }
}
