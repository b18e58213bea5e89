package com.global.live.ui.me

import android.app.Activity
import com.global.live.accont.AccountManager
import com.global.live.ui.auth.LoginActivity

/**
 * The settings screen's answer to the server logout (AccountManager.logout(context, callback)):
 * once the server has logged the account out, it is logged out here too (onLogout), the sign-in
 * screen opens and [activity] closes; on a failure (the request's subscriber has shown it) the user
 * stays signed in.
 */
class LogoutCallback(private val activity: Activity) : AccountManager.AccountCallback {

    override fun onSuccess(content: String?) {
        AccountManager.getInstance().logout()
        onLogout()
    }

    override fun onError(content: String?) {}

    fun onLogout() {
        LoginActivity.open(activity, "logout")
        activity.finish()
    }
}
