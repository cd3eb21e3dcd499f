package com.dalneria.analytics

/**
 * TEMP: minimal copy of the domain area's BiometricAnalytics (issue 5) with only the members the
 * auth area calls; dropped at merge in favour of the domain area's class.
 */
class BiometricAnalytics {
    fun trackAuthenticationSuccess() = Unit
    fun trackAuthenticationCancel() = Unit
    fun trackAuthenticationError(errorCode: Int) = Unit
    fun trackSuggestionAccepted() = Unit
    fun trackSuggestionDeclined() = Unit
    fun trackSuggestionRejected() = Unit
}
