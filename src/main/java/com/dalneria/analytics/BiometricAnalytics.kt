package com.dalneria.analytics

class BiometricAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String) : AnalyticsEvent(name) {
        class AuthenticationStart : Event("biometric_authentication_start")
    }

    fun trackAuthenticationStart() = tracker.track(Event.AuthenticationStart())
}
