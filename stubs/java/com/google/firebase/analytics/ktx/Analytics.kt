// Stand-in for the Firebase Analytics KTX entry point (firebase-analytics-ktx, not served):
// Firebase.analytics gives the process's one FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
