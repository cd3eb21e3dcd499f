package com.dalneria.analytics

/**
 * The single app serves every cage: analytics collects only once a cage is chosen, and each
 * user is tagged with that cage.
 */
class SingleAppAnalytics(val tracker: AnalyticsController) {
    fun enableAnalytics(cageCode: String?) {
        val firebaseAnalytics = tracker.analytics.firebaseAnalytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(!cageCode.isNullOrEmpty())
        firebaseAnalytics.setUserProperty("cage_code", cageCode)
    }
}
