// Stand-in for Firebase (Google's app services, not served on Maven Central; no Firebase project here): the older Kotlin extension that gives the storage service.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.storage as newStorage

val Firebase.storage: FirebaseStorage
    get() = com.google.firebase.Firebase.newStorage
