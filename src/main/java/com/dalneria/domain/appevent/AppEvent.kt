/*
 * Turns native app events into JavaScript object literals of the form {type:'…'}, sometimes with a
 * string value, for a web page to receive. Events with no data use the base toScript. Events that
 * carry a string override it to call the one-argument overload, which escapes that string. Three
 * subclasses instead return true from serializeWithMoshi and carry annotated type and payload
 * fields, which marks them for the generated Moshi adapters. Wrapper passes a prebuilt script
 * through unchanged.
 */
package com.dalneria.domain.appevent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dalneria.notification.model.Action

sealed class AppEvent(
    open val type: String
) {
    open fun toScript(): String {
        // The type is placed between single quotes without escaping, so it must not contain a
        // quote or a backslash.
        return "{$LABEL:'$type'}"
    }

    /**
     * Only SendForwardAction, LoginWithCredentials and GeoLocate override this to return true.
     */
    open fun serializeWithMoshi() = false

    /**
     * This overload is not open, so every subclass shares it. For example, type x with value it's
     * gives {type:'x', value:'it\'s'}.
     */
    fun toScript(value: String): String {
        return "{$LABEL:'$type', value:'${escapeJsString(value)}'}"
    }

    companion object {
        /**
         * Nested companions reuse the name LABEL. Inside those classes the nearer constant wins,
         * so their constructors get their own type string.
         */
        const val LABEL = "type"

        private fun escapeJsString(value: String): String {
            val sb = StringBuilder(value.length)
            for (c in value) {
                when (c) {
                    '\\' -> sb.append("\\\\")
                    '\'' -> sb.append("\\'")
                    '"' -> sb.append("\\\"")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\u2028' -> sb.append("\\u2028")
                    '\u2029' -> sb.append("\\u2029")
                    '<' -> sb.append("\\u003c")
                    '>' -> sb.append("\\u003e")
                    else -> if (c < ' ') sb.append("\\u%04x".format(c.code)) else sb.append(c)
                }
            }
            return sb.toString()
        }
    }

    /**
     * The script is returned as given, so the type "unknown" never reaches the output.
     */
    data class Wrapper(
        val script: String
    ) : AppEvent("unknown") {
        override fun toScript(): String = script
    }

    /**
     * The annotations give the JSON the shape {"type":…,"value":{"identifier":…,"action":…}}. Type
     * overrides the base property so that the adapter reads and writes it.
     */
    @JsonClass(generateAdapter = true)
    class SendForwardAction(
        @Json(name = "type") override val type: String,
        @Json(name = "value") val payload: Payload
    ) : AppEvent(type) {
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "identifier") val identifier: String,
            @Json(name = "action") val action: Action.Forward
        )

        /**
         * LABEL here is the nested "notificationAction", not the outer "type".
         */
        constructor(identifier: String, action: Action.Forward) : this(LABEL, Payload(identifier, action))

        override fun serializeWithMoshi(): Boolean = true

        companion object {
            const val LABEL = "notificationAction"
        }
    }

    object CloseGame : AppEvent(type = "closeGame")
    object CloseDropdowns : AppEvent(type = "closeDropdowns")
    object Login : AppEvent("login")
    object GoBack : AppEvent("goBack")
    object MitekCancelled : AppEvent("mitekCancelled")
    data class CCScanResponse(val json: String) : AppEvent("CCScanResponse") {
        override fun toScript(): String = super.toScript(json)
    }

    data class MitekResponse(val result: String) : AppEvent("mitekResponse") {
        override fun toScript(): String = super.toScript(result)
    }

    data class CheckScanResponse(val result: String) : AppEvent("CheckScanResponse") {
        override fun toScript(): String = super.toScript(result)
    }

    /**
     * This object, GeoLocateLocationError and GeoLocate all send type "geoLocate". They differ
     * only in the value.
     */
    object GeoLocateAuthorized : AppEvent("geoLocate") {
        override fun toScript(): String = super.toScript("AUTHORIZED")
    }

    object GeoLocateLocationError : AppEvent("geoLocate") {
        override fun toScript(): String = super.toScript("APP_ERR_LOCATION")
    }

    data class BuildVersion(val version: String) : AppEvent("buildVersion") {
        override fun toScript(): String = super.toScript(version)
    }

    data class AppDeviceId(val id: String) : AppEvent("appDeviceID") {
        override fun toScript(): String = super.toScript(id)
    }

    object Heartbeat : AppEvent("heartbeat")
    object FirstRun : AppEvent("firstRun")
    object AnimationComplete : AppEvent("animationComplete")
    object ChatMenu : AppEvent("chatMenu")
    object GameMenu : AppEvent("gameMenu")
    object SiteSelectMenu : AppEvent("siteSelectMenu")
    object CashierMenu : AppEvent("cashierMenu")
    object AccountMenu : AppEvent("accountMenu")
    object BonusMenu : AppEvent("bonusMenu")
    object StartBingo : AppEvent("startBingo")
    object LobbyTimer : AppEvent("lobbyTimer")
    data class OnGarsavexFinished(val sessionId: String) : AppEvent("onGarsavexFinished") {
        override fun toScript(): String = super.toScript(sessionId)
    }

    @JsonClass(generateAdapter = true)
    data class LoginWithCredentials(
        @Json(name = "type") override val type: String,
        @Json(name = "value") val payload: Payload
    ) : AppEvent(type) {
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "username") val username: String?,
            @Json(name = "password") val password: String?
        )

        /**
         * Both fields may be null, and they are passed to Payload as they are.
         */
        constructor(username: String?, password: String?) : this(LABEL, Payload(username, password))

        override fun serializeWithMoshi(): Boolean = true

        companion object {
            const val LABEL = "loginWithCredentials"
        }
    }

    data class ActivePage(val page: Page) : AppEvent("activePage") {
        /**
         * The value sent is the page's title, not its enum name; SIGN_UP sends 'signup'.
         */
        override fun toScript(): String = super.toScript(page.title)
        enum class Page(val title: String) {
            ALL_GAMES("all-games"),
            SIGN_UP("signup"),
            SPORTSBOOK("sportsbook")
        }
    }

    data class ModalResponse(val value: String) : AppEvent("modalResponse") {
        override fun toScript(): String = super.toScript(value)
    }

    @JsonClass(generateAdapter = true)
    data class GeoLocate(
        @Json(name = "type") override val type: String,
        @Json(name = "value") val payload: Payload
    ) : AppEvent(type) {
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "responseCode") val responseCode: String,
            @Json(name = "supplementary") val isSupplementary: Boolean,
            @Json(name = "metaData") val result: String
        )

        constructor(
            responseCode: String,
            isSupplementary: Boolean,
            result: String?
        ) : this(LABEL, Payload(responseCode, isSupplementary, result.orEmpty()))

        override fun serializeWithMoshi(): Boolean = true

        companion object {
            const val LABEL = "geoLocate"
        }
    }
}
