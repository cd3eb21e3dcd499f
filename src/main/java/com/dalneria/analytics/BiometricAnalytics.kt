/*
 * Maps each step of the biometric login and of the save-login suggestion to its own event name,
 * with one track method per step, all sent through the shared controller.
 */
package com.dalneria.analytics

class BiometricAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String, vararg params: AnalyticsParam) : AnalyticsEvent(name, *params) {
        class AuthenticationStart : Event("biometric_authentication_start")
        class AuthenticationSuccess : Event("biometric_authentication_success")
        class AuthenticationCancel : Event("biometric_authentication_cancel")
        /**
         * The numeric error code travels as a string under the "value" key, e.g. code 7 is logged
         * as value "7".
         */
        class AuthenticationError(code: Int) : Event("biometric_authentication_error", EventParam.Value(code.toString()))
        class SuggestionAccepted : Event("biometric_suggestion_accepted")
        class SuggestionDeclined : Event("biometric_suggestion_declined")
        class SuggestionRejected : Event("biometric_suggestion_rejected")
    }

    /**
     * Every track call builds a fresh event object, so no state is carried between calls.
     */
    fun trackAuthenticationStart() = tracker.track(Event.AuthenticationStart())
    fun trackAuthenticationSuccess() = tracker.track(Event.AuthenticationSuccess())
    fun trackAuthenticationCancel() = tracker.track(Event.AuthenticationCancel())
    fun trackAuthenticationError(code: Int) = tracker.track(Event.AuthenticationError(code))
    fun trackSuggestionAccepted() = tracker.track(Event.SuggestionAccepted())
    fun trackSuggestionDeclined() = tracker.track(Event.SuggestionDeclined())
    fun trackSuggestionRejected() = tracker.track(Event.SuggestionRejected())
}
