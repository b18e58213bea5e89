package com.global.base.firebase

import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Breadcrumbs for crash reports: each line goes to the log and, once Firebase is set up, to
 * Crashlytics, which attaches the latest lines to the next crash.
 */
object CrashLogProxy {

    @JvmStatic
    fun log(tag: String, msg: String?) {
        val line = "$tag: ${msg ?: ""}"
        Log.i("CrashLogProxy", line)
        if (firebaseReady()) FirebaseCrashlytics.getInstance().log(line)
    }

    @JvmStatic
    fun log(tag: String, event: String, detail: String?) = log(tag, "$event ${detail ?: ""}")

    /** Notes which [url] a web image view in [tag] was given at [event]. */
    @JvmStatic
    fun LogWebIV(tag: String, event: String, url: String?) = log(tag, "$event image:${url ?: "null"}")

    @JvmStatic
    fun isFirebaseInit(context: Context): Boolean = FirebaseApp.getApps(context).isNotEmpty()

    private fun firebaseReady(): Boolean = try {
        FirebaseApp.getInstance()
        true
    } catch (e: IllegalStateException) {
        false
    }
}
