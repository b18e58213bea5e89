package com.global.live.base

import android.content.Context
import com.global.live.json.account.MemberJson

/**
 * Values and hooks that the app's Application sets at start for the shared account and request
 * code: the Google server client id, the app name sent in request headers, service keys, and an
 * optional replacement for the login screen.
 */
object NBDelegate {
    const val TYPE_HIYA = 0
    const val TYPE_GAME = 1

    @JvmStatic
    var googleId: () -> String = { "" }

    /** The app name sent as h_app in request headers. */
    @JvmStatic
    var header: () -> String = { "" }

    @JvmField
    var GEE_APPID: String = ""

    @JvmField
    var TD_KEY: String = ""

    /** Which app this build is; set with the other values at start. */
    var type: Int = TYPE_HIYA

    /** When set, opens the login in place of LoginActivity. */
    var openLogin: ((Context, String?) -> Unit)? = null

    fun appType(): Int = type

    /** Whether the account has the new Facebook binding (the old one alone asks for a rebind). */
    @JvmStatic
    fun isBindNewFacebook(memberJson: MemberJson?): Boolean = memberJson?.bind_facebook_config?.new_bind == true

    fun openLogin(context: Context, from: String?) {
        this.openLogin?.invoke(context, from)
    }
}
