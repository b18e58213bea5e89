package com.global.live.delegate

import android.app.Application
import com.global.live.base.NBDelegate

/**
 * Sets up the social side (sign-in and sharing) for the app kind that starts it. Sign-in itself
 * is the SocialApi's; this records the app kind, which NBDelegate.appType() answers with.
 */
object SocialDelegate {
    const val TYPE_HIYA = NBDelegate.TYPE_HIYA
    const val TYPE_GAME = NBDelegate.TYPE_GAME

    var application: Application? = null
        private set

    /** Whether third-party sign-in is offered. */
    var enableThirdLogin = false
        private set

    @JvmStatic
    fun init(application: Application, enableThirdLogin: Boolean, type: Int) {
        this.application = application
        this.enableThirdLogin = enableThirdLogin
        NBDelegate.type = type
    }
}
