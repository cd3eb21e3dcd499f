// TEMP: minimal copies of the domain area's analytics classes (issue 5), only what the configuration
// area and its tests call; dropped at merge in favour of the domain area's com.dalneria.analytics.
package com.dalneria.analytics

class AnalyticsBackend

class AnalyticsController(private val backend: AnalyticsBackend) {
    fun track(event: AnalyticsEvent) {}
}

sealed class AnalyticsEvent {
    class RemoteFailed : AnalyticsEvent()
    class LocalFailed : AnalyticsEvent()
}

class MainAnalytics(val analyticsTracker: AnalyticsController)

class SingleAppAnalytics(private val controller: AnalyticsController) {
    fun enableAnalytics(cageCode: String?) {}
}
