// Stand-in for com.google.firebase.ktx.Firebase of the Firebase SDK, which is not on the class path.
// Analytics through it only writes each event to android.util.Log; nothing is sent anywhere.
package com.google.firebase.ktx

/** The receiver of the Firebase Kotlin extensions, such as Firebase.analytics. */
object Firebase
