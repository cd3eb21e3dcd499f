package com.dalneria.analytics

/** One Firebase Analytics event: its name and parameters. */
open class AnalyticsEvent(val name: String, vararg val params: AnalyticsParam) {
    class ExitApp : AnalyticsEvent("exit_app")
    class RemoteFailed : AnalyticsEvent("navigation_remote_failed")
    class LocalFailed : AnalyticsEvent("navigation_local_failed")
}

/** One event parameter: its Firebase key and value (a null value is left out). */
open class AnalyticsParam(val key: String, val value: Any?)

sealed class EventParam(key: String, value: Any?) : AnalyticsParam(key, value) {
    class Value(value: String) : EventParam("value", value)
}

class UrlParam(url: String) : AnalyticsParam("url", url)

class GameData(gameId: String) : AnalyticsParam("game_id", gameId)

class CategoryData(category: String) : AnalyticsParam("category", category)
