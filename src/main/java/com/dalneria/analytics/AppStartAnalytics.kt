/*
 * Declares the app-start and first-run event names; nothing here logs them.
 */
package com.dalneria.analytics

class AppStartAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String) : AnalyticsEvent(name) {
        class AppStart : Event("app_start")
        class FirstRun : Event("first_run")
    }
}
