/*
 * Builds JavaScript calls that publish events to the web page's RSIEventBus. Each PublishRSIEvent
 * subtype fixes an event type expression and a map of parameter values, and those values must
 * already be JavaScript source text. jsQuoted and jsLiteral produce that text from Kotlin values.
 */
package com.dalneria.domain.rsieventbus

/**
 * Produces a single-quoted JavaScript string literal. Angle brackets become unicode escapes so a
 * closing script tag cannot appear. U+2028 and U+2029 are escaped because they are line
 * terminators in older JavaScript string literals.
 */
private fun jsQuoted(value: String): String = buildString {
    append('\'')
    value.forEach { c ->
        when (c) {
            '\\' -> append("\\\\")
            '\'' -> append("\\'")
            '"' -> append("\\\"")
            '\n' -> append("\\n")
            '\r' -> append("\\r")
            '<' -> append("\\u003C")
            '>' -> append("\\u003E")
            '\u2028' -> append("\\u2028")
            '\u2029' -> append("\\u2029")
            else -> append(c)
        }
    }
    append('\'')
}

/**
 * Recurses through maps and iterables. For example, mapOf("a" to listOf(1, true)) becomes
 * {'a':[1,true]}. Map keys are stringified and quoted, and unknown objects are quoted through
 * toString.
 */
private fun jsLiteral(value: Any?): String = when (value) {
    null -> "null"
    is String -> jsQuoted(value)
    is Number, is Boolean -> value.toString()
    is Map<*, *> -> value.entries.joinToString(",", "{", "}") { "${jsQuoted(it.key.toString())}:${jsLiteral(it.value)}" }
    is Iterable<*> -> value.joinToString(",", "[", "]") { jsLiteral(it) }
    else -> jsQuoted(value.toString())
}

sealed class PublishRSIEvent(
    val type: String,
    val params: Map<String, String> = mapOf()
) {
    object BetslipDownloadFinished : PublishRSIEvent(
        type = "RSIEventBus.eventTypes.SPORTSBOOK_BETSLIP_SHARE_DOWNLOAD_COMPLETE"
    )
    /**
     * The status value is sent under the key message.
     */
    data class GarsavexStatus(val status: String, val sessionUrl: String, val sessionId: String, val priority: String, val portalConfiguration: Any) : PublishRSIEvent(
        type = "RSIEventBus.eventTypes.VERIFICATION_NATIVE_UPDATE",
        params = mapOf(
            "message" to jsQuoted(status),
            "sessionUrl" to jsQuoted(sessionUrl),
            "sessionId" to jsQuoted(sessionId),
            "priority" to jsQuoted(priority),
            "portalConfiguration" to jsLiteral(portalConfiguration)
        )
    )

    data class NavigateToTournament(val id: Int) : PublishRSIEvent(
        type = "RSIEventBus.eventTypes.TOURNAMENTS_NAVIGATION_EVENT",
        params = mapOf("id" to "${id}")
    )


    /**
     * The type is inserted unquoted, so it is evaluated as an expression. Keys are also unquoted
     * and must be valid identifiers. NavigateToTournament(7) yields
     * RSIEventBus.publish(RSIEventBus.eventTypes.TOURNAMENTS_NAVIGATION_EVENT, { id: 7 },); and
     * with no params the script ends with (type,);.
     */
    val script: String get() {
        val stringBuilder = StringBuilder("RSIEventBus.publish($type")
        if (params.entries.isNotEmpty()) {
            stringBuilder.append(params.entries.joinToString(",", ", { ", " }") { "${it.key}: ${it.value}" })
        }
        stringBuilder.append(",);")
        return stringBuilder.toString()
    }
}
