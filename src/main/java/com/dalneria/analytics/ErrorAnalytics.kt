/*
 * Names the error screen's events, each carrying one "reason" parameter, and lists the reason
 * strings the screen can report.
 */
package com.dalneria.analytics

/** Error screen analytics; callers log through `logger`. */
class ErrorAnalytics(val logger: AnalyticsController) {
    sealed class Event(name: String, reason: Param.Reason) : AnalyticsEvent(name, reason) {
        class Shown(reason: Param.Reason) : Event("error_screen_shown", reason)
        class IconClicked(reason: Param.Reason) : Event("error_screen_icon_clicked", reason)
        class PrimaryClicked(reason: Param.Reason) : Event("error_screen_primary_clicked", reason)
        class SecondaryClicked(reason: Param.Reason) : Event("error_screen_secondary_clicked", reason)
    }

    /**
     * The key is always "reason"; only its value varies.
     */
    sealed class Param(key: String, value: String) : AnalyticsParam(key, value) {
        class Reason(reason: String) : Param("reason", reason)
    }

    /**
     * Each constant holds the string to wrap in Param.Reason; the enum itself is not an
     * AnalyticsParam, so it is never logged directly.
     */
    enum class Reason(val value: String) {
        LOADING_ERROR("loading_error"),
        MAINTENANCE("maintenance"),
        NO_NETWORK("no_network"),
        UNAVAILABLE_CONTENT("unavailable_content"),
        UNAVAILABLE_JURISDICTION("unavailable_jurisdiction"),
        UNKNOWN("unknown")
    }
}
