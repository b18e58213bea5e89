/*
 * Handles a push-notification click broadcast by reading its "content" extra. When
 * AppController.instance is null, it starts the app through the package's launch intent, which
 * carries the same extra. Otherwise it passes the content straight to OpenPushMessage.openMessage.
 */
package com.global.live.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.global.live.common.AppController

class PushClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val data = bundle.getString(INTENT_NOTIFY)
            if (AppController.instance == null) {

                try {
                    // Any exception from getting or starting the launch intent is caught and
                    // ignored.
                    val intent = context.packageManager.getLaunchIntentForPackage("com.global.live")
                    intent?.putExtra(INTENT_NOTIFY, data)
                    context.startActivity(intent)
                } catch (e: Exception) {

                }
            } else {
                OpenPushMessage.openMessage(context, data)
            }

        }
    }

    companion object {
        const val INTENT_NOTIFY = "content"
        var action = "com.global.live.push.JPushClickReceiver"
    }
}
