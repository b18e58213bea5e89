package com.global.live.utils

import android.app.Activity
import android.content.Intent
import com.global.live.ui.MainActivity

/** Restarts the app's screens so a new language or theme takes effect. */
object LanguageUtil {

    @JvmStatic
    fun restart(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
