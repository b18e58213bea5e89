/*
 * Application controller that sets the NBDelegate values, runs the base startup, and then sets up
 * SocialDelegate with TYPE_HIYA unless isPushservice() or isGameservice() is true.
 */
package com.global.live

import android.app.Application
import com.global.live.base.NBDelegate
import com.global.live.common.AppController
import com.global.live.delegate.SocialDelegate

class HiyaAppController: AppController() {
    override fun onCreate() {
        // Runs before super.onCreate(), so the base startup already sees the NBDelegate values.
        initNB()
        super.onCreate()
        if(!isPushservice() && !isGameservice()){
            SocialDelegate.init(instance as Application, true ,SocialDelegate.TYPE_HIYA)
        }
    }

    private fun initNB() {
        NBDelegate.googleId = {
            resources.getString(R.string.google_server_client_id)
        }
        NBDelegate.header = { "me-live-lite" }
        NBDelegate.GEE_APPID = "YOUR_GEE_APPID"
        NBDelegate.TD_KEY = "YOUR_TD_KEY"
    }
}
