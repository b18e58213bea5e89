// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): the Kotlin extension that gives the storage service.
package com.google.firebase.storage

import com.google.firebase.Firebase

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.INSTANCE
