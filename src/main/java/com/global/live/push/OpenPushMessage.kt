package com.global.live.push

import android.content.Context
import com.global.live.ui.MainActivity
import com.global.live.ui.webview.SchemeUtils
import com.global.live.utils.ActivityStackManager
import org.json.JSONObject

/** Opens what a tapped push names: its payload is the push's data as JSON, with the target in "url". */
object OpenPushMessage {

    /** Opens the "url" of the push payload [content]; a payload that is not JSON is taken as the url. */
    @JvmStatic
    fun openUrl(context: Context, content: String?) {
        if (content.isNullOrEmpty()) return
        val url = try {
            JSONObject(content).optString("url")
        } catch (e: Exception) {
            content
        }
        if (url.isNotEmpty()) {
            SchemeUtils.openActivityByUrl(context, url, from = "push")
        }
    }

    /** A push tapped while the app runs: opened from the current screen (a receiver's context starts none), else through MainActivity. */
    @JvmStatic
    fun openMessage(context: Context, data: String?) {
        val activity = ActivityStackManager.getCurrentActivity()
        if (activity != null) openUrl(activity, data) else if (!data.isNullOrEmpty()) MainActivity.openPush(context, data)
    }
}
