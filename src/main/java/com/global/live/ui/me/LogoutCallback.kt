package com.global.live.ui.me

import android.app.Activity
import com.global.live.ui.auth.LoginActivity

/**
 * What the settings screen does once the account is logged out: the sign-in screen opens and
 * [activity] closes.
 */
class LogoutCallback(private val activity: Activity) {

    fun onLogout() {
        LoginActivity.open(activity, "logout")
        activity.finish()
    }
}
