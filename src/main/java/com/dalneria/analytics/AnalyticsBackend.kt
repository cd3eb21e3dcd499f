/*
 * Turns an event's parameters into a Bundle and logs it under the event's name on the Firebase
 * Analytics instance this backend fetched once at construction.
 */
package com.dalneria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Sends analytics events to Firebase Analytics. Callers reach the Firebase instance as
 * `firebaseAnalytics` or `analytics`.
 */
class AnalyticsBackend {
    val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    val analytics: FirebaseAnalytics get() = firebaseAnalytics

    fun logEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        for (param in event.params) {
            // Null values are skipped; Double and Long keep their type, an Int is widened to Long,
            // and anything else is logged as its toString text, e.g. a Boolean true becomes
            // "true".
            when (val value = param.value) {
                null -> Unit
                is Double -> bundle.putDouble(param.key, value)
                is Long -> bundle.putLong(param.key, value)
                is Int -> bundle.putLong(param.key, value.toLong())
                else -> bundle.putString(param.key, value.toString())
            }
        }
        firebaseAnalytics.logEvent(event.name, bundle)
    }
}
