/*
 * Turns JavaScript bridge messages into app actions. A raw string is filtered by a marker, decoded
 * into an RSIEvent, and dispatched by subtype. Most subtypes become UI commands queued in the
 * commands repository. Jurisdiction payloads are stored as prefill params for
 * InjectPrefillParamsUseCase to read later. Tournament invites start a countdown that changes the
 * session's tournament flag and keeps updating the tournament button.
 */
package com.dalneria.domain.rsieventbus

import timber.log.Timber

import com.dalneria.domain.contracts.NotificationsRepository
import com.dalneria.domain.contracts.PrefillParamsRepository
import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand
import com.dalneria.extensions.Do

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import android.os.CountDownTimer

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import com.dalneria.domain.session.UserInfo

import java.util.concurrent.TimeUnit

class HandleRSIEventUseCase(
    private val moshi: Moshi,
    private val commandsRepository: UiCommandsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val prefillParamsRepository: PrefillParamsRepository,
    private val userSessionDataSource: UserInfo
) {
    private val adapter: JsonAdapter<RSIEvent> = moshi.adapter(RSIEvent::class.java)

    operator fun invoke(message: String) {
        // Messages without the RSIEventBus substring are dropped before any JSON parsing.
        if (!message.contains(RSI_EVENT_BUS)) return
        // Only JsonDataException is caught and logged. A null result also ends handling, and other
        // exceptions from fromJson propagate to the caller.
        val event = try {
            adapter.fromJson(message)
        } catch (e: JsonDataException) {
            Timber.d(e)
            null
        } ?: return

        Do exhaustive when (event) {
            is RSIEvent.TournamentInvite -> {
                // If tournament is active - skip event
                if (userSessionDataSource.isTournamentActive() || !userSessionDataSource.isTournamentAllowed()) return

                // The countdown runs until the payload's end time, measured from the current
                // clock.
                val tournamentStartMillis = event.payload.endTime.time - System.currentTimeMillis()
                object : CountDownTimer(tournamentStartMillis, TIMER_TICK) {
                    override fun onFinish() {
                        userSessionDataSource.setTournamentActive(false)
                        commandsRepository.enqueue(UICommand.SetMenus)
                    }

                    // Example: with 125000 ms left, secondsUntilFinished is 125,
                    // minutesUntilFinished is 2 and secondsRemainder is 5, so the button shows 2
                    // minutes and 5 seconds.
                    override fun onTick(millisUntilFinished: Long) {
                        val secondsUntilFinished =
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        val minutesUntilFinished =
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        val secondsRemainder = secondsUntilFinished - TimeUnit.MINUTES.toSeconds(
                            minutesUntilFinished
                        )

                        // Ticks before the secondsBeforeStart window do nothing. The first tick
                        // inside the window marks the tournament active and refreshes the menus
                        // once, and every tick inside it updates the button.
                        if (secondsUntilFinished <= event.payload.secondsBeforeStart) {
                            if (!userSessionDataSource.isTournamentActive()) {
                                userSessionDataSource.setTournamentActive(true)
                                commandsRepository.enqueue(UICommand.SetMenus)
                            }
                            commandsRepository.enqueue(
                                UICommand.UpdateTournamentButton(
                                    eventId = event.payload.eventId,
                                    minutes = minutesUntilFinished,
                                    seconds = secondsRemainder
                                )
                            )
                        }
                    }
                }.start()
            }
            is RSIEvent.ShareBetslip -> {
                with(event.payload) { commandsRepository.enqueue(UICommand.ShareBetslip(url, text, subject)) }
            }
            is RSIEvent.OpenJurisdictionSelection -> {
                // The params are saved before the command is queued, so they are already stored
                // when the command is handled.
                prefillParamsRepository.saveParams(event.payload)
                commandsRepository.enqueue(UICommand.OpenJurisdictionSelection)
            }
            is RSIEvent.OpenPromoModal ->
                commandsRepository.enqueue(
                    UICommand.OpenWebViewInModal(
                        sessionStorageKeys = event.payload.sessionStorageKeys,
                        url = event.payload.url
                    )
                )
            is RSIEvent.OpenBottomSheetModal -> {
                // An unparsable URL drops the event without queuing anything.
                val urlBuilder = event.payload.url.toHttpUrlOrNull()?.newBuilder() ?: return
                // Each config entry is added as an encoded query parameter, in the map's iteration
                // order.
                for ((key, value) in event.payload.config)
                    urlBuilder.addQueryParameter(key, value)
                commandsRepository.enqueue(
                    UICommand.OpenWebViewInModal(
                        sessionStorageKeys = event.payload.sessionStorageKeys,
                        url = urlBuilder.build().toString()
                    )
                )
            }
            is RSIEvent.CloseBottomSheetModal -> {
                commandsRepository.enqueue(UICommand.CloseWebViewInModal)
            }
            is RSIEvent.OpenGarsavex -> {
                commandsRepository.enqueue(UICommand.Garsavex(event.payload))
            }
            is RSIEvent.DisplayNotification -> {
                notificationsRepository.enqueue(event.payload.notification)
            }
        }
    }

    companion object {
        const val RSI_EVENT_BUS = "RSIEventBus"
        private const val TIMER_TICK = 1000L
    }
}
