package com.dalneria.domain.rsieventbus

import com.dalneria.notification.model.AlertNotification
import com.dalneria.notification.model.Notification
import com.dalneria.notification.model.ToastNotification
import ea.k_2
import ea.m_2
import java.util.Date
import java.util.Locale

/**
 * Each subclass declares its own LABEL, which hides this one inside that subclass. So an
 * unqualified LABEL there means the subclass value, not "type".
 */
sealed class RSIEvent {
    companion object {
        const val LABEL = "type"
    }

    @m_2(generateAdapter = true)
    data class TournamentInvite(
        @k_2(name = "payload") val payload: Payload
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN"
        }

        @m_2(generateAdapter = true)
        data class Payload(
            @k_2(name = "secondsBeforeStart") val secondsBeforeStart: Int,
            @k_2(name = "eventId") val eventId: Int,
            @k_2(name = "unregistrationEndTime") val endTime: Date
        )
    }

    @m_2(generateAdapter = true)
    data class OpenJurisdictionSelection(
        @k_2(name = "payload") val payload: Map<String, String>
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/OPEN_JURISDICTION_SELECTION"
        }
    }

    @m_2(generateAdapter = true)
    data class ShareBetslip(
        @k_2(name = "payload") val payload: Payload,
    ) : RSIEvent() {
        @m_2(generateAdapter = true)
        data class Payload(
            @k_2(name = "url") val url: String,
            @k_2(name = "text") val text: String,
            @k_2(name = "subject") val subject: String
        )

        companion object {
            const val LABEL = "RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED"
        }
    }

    @m_2(generateAdapter = true)
    data class OpenPromoModal(
        @k_2(name = "payload") val payload: Payload
    ) : RSIEvent() {
        @m_2(generateAdapter = true)
        data class Payload(
            @k_2(name = "url") val url: String,
            @k_2(name = "sessionStorageKeys") val sessionStorageKeys: List<String> = listOf()
        )

        companion object {
            const val LABEL = "RSIEventBus/OPEN_PROMO_LOBBY"
        }
    }

    @m_2(generateAdapter = true)
    data class OpenBottomSheetModal(
        @k_2(name = "payload") val payload: Payload
    ) : RSIEvent() {
        @m_2(generateAdapter = true)
        data class Payload(
            @k_2(name = "identifier") val identifier: String,
            @k_2(name = "url") val url: String,
            @k_2(name = "config") val config: Map<String, String> = mapOf(),
            @k_2(name = "sessionStorageKeys") val sessionStorageKeys: List<String> = listOf()
        )

        companion object {
            const val LABEL = "RSIEventBus/OPEN_BOTTOM_SHEET_MODAL"
        }
    }

    @m_2(generateAdapter = true)
    class CloseBottomSheetModal() : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"
        }
    }

    @m_2(generateAdapter = true)
    data class OpenGarsavex(
        @k_2(name = "payload") val payload: Payload
    ) : RSIEvent() {
        @m_2(generateAdapter = true)
        data class Payload(
            @k_2(name = "sessionUrl") val sessionUrl: String,
            @k_2(name = "sessionId") val sessionId: String,
            @k_2(name = "priority") val priority: String,
            @k_2(name = "portalConfiguration") val portalConfiguration: Any,
            @k_2(name = "languageCode") val languageCode: String,
            @k_2(name = "countryCode") val countryCode: String
        ) {
            /**
             * Derived once at construction and not a constructor parameter, so it is left out of
             * equals and hashCode. Locale lower-cases the language and upper-cases the country, so
             * "EN" and "us" give en_US.
             */
            val locale: Locale = Locale(languageCode, countryCode)
        }

        companion object {
            const val LABEL = "RSIEventBus/VERIFICATION_NATIVE_INIT"
        }
    }

    @m_2(generateAdapter = true)
    data class DisplayNotification(
        @k_2(name = "payload") val payload: Payload
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/DISPLAY_NOTIFICATION"
        }

        /**
         * Sealed, so AlertPayload and ToastPayload are the only implementations. Each one narrows
         * notification to its own concrete type.
         */
        sealed interface Payload {
            val notification: Notification
        }

        @m_2(generateAdapter = true)
        data class AlertPayload(
            @k_2(name = "data") override val notification: AlertNotification,
            @k_2(name = "type") val type: String
        ) : Payload

        @m_2(generateAdapter = true)
        data class ToastPayload(
            @k_2(name = "data") override val notification: ToastNotification,
            @k_2(name = "type") val type: String
        ) : Payload
    }
}
