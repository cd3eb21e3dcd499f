package com.dalneria.analytics

/**
 * What the feature analytics classes log through. Callers name the backend `analytics` or
 * `firebase`, and logging `track`, `logEvent` or `log`.
 */
class AnalyticsController(val analytics: AnalyticsBackend) {
    val firebase: AnalyticsBackend get() = analytics

    fun track(event: AnalyticsEvent) = analytics.logEvent(event)

    fun logEvent(event: AnalyticsEvent) = track(event)

    fun log(event: AnalyticsEvent) = track(event)
}
