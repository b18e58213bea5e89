// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): the older Kotlin entry object that the ktx extensions hang on.
package com.google.firebase.ktx

object Firebase
