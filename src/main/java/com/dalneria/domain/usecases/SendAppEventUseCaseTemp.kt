package com.dalneria.domain.usecases

import com.dalneria.domain.appevent.AppEvent

/**
 * TEMP: minimal stand-in for the domain area's SendAppEventUseCase (issue 5, the real one is out
 * of the build here): hands each event to onEvent instead of queueing its script; dropped at merge.
 */
class SendAppEventUseCase(private val onEvent: (AppEvent) -> Unit) {
    operator fun invoke(appEvent: AppEvent) = onEvent(appEvent)
}
