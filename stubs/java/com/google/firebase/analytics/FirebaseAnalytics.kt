// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics SDK, not
// served): only the members the app calls. It sends nothing; it records what it is given.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    /** Logged events in order: name and parameters. */
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()
    val userProperties: MutableMap<String, String?> = mutableMapOf()
    var userId: String? = null
        private set
    var isCollectionEnabled: Boolean = true
        private set

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    internal companion object {
        /** One instance per process, as the SDK keeps. */
        val instance = FirebaseAnalytics()
    }
}
