/*
 * Declares the events carried on the RSIEventBus as a sealed hierarchy of Moshi codegen types.
 * Each subclass wraps a typed payload, or carries nothing, and holds its own LABEL string. The
 * root LABEL holds the key name "type". Because the hierarchy is sealed, a when over RSIEvent can
 * be exhaustive. The notification event nests a second sealed payload hierarchy built on the
 * notification models.
 */
package com.dalneria.domain.rsieventbus

import com.dalneria.notification.model.AlertNotification
import com.dalneria.notification.model.Notification
import com.dalneria.notification.model.ToastNotification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.Locale

sealed class RSIEvent {
    companion object {
        /**
         * Only the key name lives here; every subclass companion pairs with it by declaring its
         * own LABEL value.
         */
        const val LABEL = "type"
    }

    @JsonClass(generateAdapter = true)
    data class TournamentInvite(
        @Json(name = "payload") val payload: Payload
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN"
        }

        /**
         * The Kotlin name endTime reads the JSON key unregistrationEndTime. Moshi has no built-in
         * Date adapter, so decoding this payload needs one registered on the Moshi instance.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "secondsBeforeStart") val secondsBeforeStart: Int,
            @Json(name = "eventId") val eventId: Int,
            @Json(name = "unregistrationEndTime") val endTime: Date
        )
    }

    /**
     * The payload is a flat string-to-string map, so nested objects or non-string values in it
     * fail to decode.
     */
    @JsonClass(generateAdapter = true)
    data class OpenJurisdictionSelection(
        @Json(name = "payload") val payload: Map<String, String>
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/OPEN_JURISDICTION_SELECTION"
        }
    }

    @JsonClass(generateAdapter = true)
    data class ShareBetslip(
        @Json(name = "payload") val payload: Payload,
    ) : RSIEvent() {
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "url") val url: String,
            @Json(name = "text") val text: String,
            @Json(name = "subject") val subject: String
        )

        companion object {
            const val LABEL = "RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED"
        }
    }

    @JsonClass(generateAdapter = true)
    data class OpenPromoModal(
        @Json(name = "payload") val payload: Payload
    ) : RSIEvent() {
        /**
         * With codegen, Moshi uses the Kotlin default, so a missing sessionStorageKeys decodes as
         * an empty list rather than failing.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "url") val url: String,
            @Json(name = "sessionStorageKeys") val sessionStorageKeys: List<String> = listOf()
        )

        companion object {
            const val LABEL = "RSIEventBus/OPEN_PROMO_LOBBY"
        }
    }

    @JsonClass(generateAdapter = true)
    data class OpenBottomSheetModal(
        @Json(name = "payload") val payload: Payload
    ) : RSIEvent() {
        /**
         * Only identifier and url are required; a missing config or sessionStorageKeys falls back
         * to an empty map or list.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "identifier") val identifier: String,
            @Json(name = "url") val url: String,
            @Json(name = "config") val config: Map<String, String> = mapOf(),
            @Json(name = "sessionStorageKeys") val sessionStorageKeys: List<String> = listOf()
        )

        companion object {
            const val LABEL = "RSIEventBus/OPEN_BOTTOM_SHEET_MODAL"
        }
    }

    /**
     * A plain class with no state, so it gets no data-class equality: two decoded instances
     * compare as different objects.
     */
    @JsonClass(generateAdapter = true)
    class CloseBottomSheetModal() : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"
        }
    }

    @JsonClass(generateAdapter = true)
    data class OpenGarsavex(
        @Json(name = "payload") val payload: Payload
    ) : RSIEvent() {
        /**
         * portalConfiguration is typed Any, so Moshi decodes it into generic maps, lists, strings,
         * numbers or booleans, and a null value fails.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "sessionUrl") val sessionUrl: String,
            @Json(name = "sessionId") val sessionId: String,
            @Json(name = "priority") val priority: String,
            @Json(name = "portalConfiguration") val portalConfiguration: Any,
            @Json(name = "languageCode") val languageCode: String,
            @Json(name = "countryCode") val countryCode: String
        ) {
            /**
             * Built from the constructor fields when the payload is created, so "en" and "GB"
             * yield en_GB. As a body property it is left out of equals, hashCode, copy and
             * toString.
             */
            val locale: Locale = Locale(languageCode, countryCode)
        }

        companion object {
            const val LABEL = "RSIEventBus/VERIFICATION_NATIVE_INIT"
        }
    }

    @JsonClass(generateAdapter = true)
    data class DisplayNotification(
        @Json(name = "payload") val payload: Payload
    ) : RSIEvent() {
        companion object {
            const val LABEL = "RSIEventBus/DISPLAY_NOTIFICATION"
        }

        /**
         * Both variants expose notification under the JSON key "data", so consumers can read it
         * without checking which variant arrived.
         */
        sealed interface Payload {
            val notification: Notification
        }

        @JsonClass(generateAdapter = true)
        data class AlertPayload(
            @Json(name = "data") override val notification: AlertNotification,
            @Json(name = "type") val type: String
        ) : Payload

        @JsonClass(generateAdapter = true)
        data class ToastPayload(
            @Json(name = "data") override val notification: ToastNotification,
            @Json(name = "type") val type: String
        ) : Payload
    }
}
