/*
 * Handles a tap on a push notification: it reads the payload JSON from the "content" extra, routes
 * into the app, logs an app-use event, then finishes. When MainActivity is active the payload goes
 * to OpenPushMessage.openUrl; otherwise MainActivity.openPush starts the app with it, and the
 * event is marked as a cold start. Both paths with a payload first pass its action_id to clickPush
 * for a once-a-day event.
 */
package com.global.live.firebase

import com.global.base.utils.DateUtils
import com.global.base.utils.TBUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.base.BaseActivity
import com.global.live.push.OpenPushMessage
import com.global.live.ui.MainActivity
import com.global.live.ui.live.utils.LiveConfig
import org.json.JSONObject

class PushPullActivity : BaseActivity() {

    override fun initView() {

        val param = java.util.HashMap<String, Any?>()

        // Records whether notifications are enabled, as 1 or 0.
        param["push"] = if (TBUtils.isNotificationEnabled(this)) 1 else 0
        param["from"] = "push"
        val stringExtra = intent.getStringExtra("content")
        if (MainActivity.isActive()) {
            // 应用在后台 == 热启动
            if (stringExtra != null && stringExtra.isNotEmpty()) {
                try {
                    // optString gives "" when action_id is absent; malformed JSON throws and is
                    // ignored, and routing still goes ahead.
                    val optString = JSONObject(stringExtra).optString("action_id")
                    clickPush(optString)
                } catch (s: Exception) {

                }
                OpenPushMessage.openUrl(this, stringExtra)
            } else {
                // 直接跳转首界面
                MainActivity.open(this)
            }
        } else {
            // Only cold starts add use_mod and the device level and score; the last two are null
            // when device_mark is missing.
            param["use_mod"] = "cold"
            // 冷启动，进入启动程序
            if (stringExtra != null && stringExtra.isNotEmpty()) {
                try {
                    val optString = JSONObject(stringExtra).optString("action_id")
                    clickPush(optString)
                } catch (s: Exception) {

                }
                MainActivity.openPush(this, stringExtra)
            } else {
                MainActivity.open(this)
            }
            param["product_type"] = LiveConfig.getLiveConfig().device_mark?.level
            param["star_score"] = LiveConfig.getLiveConfig().device_mark?.score
        }
        liveEvent("background", "appuse", param)
        // Finishes so that this activity is not left on the back stack.
        finish()
    }

    /**
     * Logs push_first at most once per day, as judged by DateUtils.areSameDay against the stored
     * time. The default of 0 makes the first click ever log. A click today after one yesterday
     * logs and stores the new time, and a second click today is skipped.
     */
    fun clickPush(action_id: String?) {
        val key_click_push =
            AppInstances.getCommonPreference().getLong("key_click_push_first", 0L)
        if (!DateUtils.areSameDay(
                key_click_push,
                System.currentTimeMillis()
            )
        ) {
            val param = HashMap<String, Any?>()
            param["action_id"] = action_id
            liveEvent("click", "push_first", param)
            AppInstances.getCommonPreference().edit()
                .putLong("key_click_push_first", System.currentTimeMillis()).apply()
        }
    }
}
