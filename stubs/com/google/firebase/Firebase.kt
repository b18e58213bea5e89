// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): the entry object that the Kotlin extensions hang on.
package com.google.firebase

object Firebase
