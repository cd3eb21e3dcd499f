// TEMP: minimal copy of the configuration area's stand-in (issue 4) for the Firebase KTX entry
// point com.google.firebase.ktx.Firebase, so Firebase.analytics compiles here; dropped at merge.
package com.google.firebase.ktx

object Firebase
