// STAND-IN for Firebase's KTX entry point (firebase-common-ktx is not served): the receiver of the
// per-product extensions such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
