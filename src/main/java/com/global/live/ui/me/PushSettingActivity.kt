/*
 * Shows notification settings as a set of switches. Each server-backed switch, when the user taps
 * it, sends all four push flags to liveMiscUpdatePushSetting with only its own flag changed. The
 * other three are taken from the last loaded pushSettingJson, or 0 if nothing has loaded yet. On
 * success the cached copy is updated so later requests carry the new value, and on failure the
 * switch is flipped back. initView loads the current values once, while onResume rechecks system
 * notification permission and swaps which rows are visible.
 */
package com.global.live.ui.me

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.PushSettingJson
import com.global.base.utils.TBUtils
import com.global.live.accont.AccountManager
import com.global.live.api.live.LiveApi
import com.global.live.app.R
import com.global.live.base.BaseActivity
import com.global.live.widget.AppSwitch

class PushSettingActivity : BaseActivity() {
    private val liveApi = LiveApi()
    /**
     * Last known server state. It stays null until the initial load succeeds, and until then
     * toggles send 0 for every flag they don't own.
     */
    private var pushSettingJson: PushSettingJson? = null
    /**
     * Refreshed on each onResume. The push switch reads it to decide whether to send the user to
     * the system permission page.
     */
    private var hasNotificationSetting = false
    override fun getLayoutResId(): Int {
        return R.layout.activity_push_setting
    }

    override fun initView() {
        // This switch only leads to the system permission screen and sends nothing to the server.
        // The permission result takes effect in the next onResume.
        findViewById<AppSwitch>(R.id.switch_push).setOnCheckedChangeListener { _, isChecked ->
            if (!hasNotificationSetting && isChecked) {
                TBUtils.openNotificationPermission(this)
            }
        }
        findViewById<AppSwitch>(R.id.switch_friend).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener
            // The arguments run friend, live reminder, preview text, in-app. This switch supplies
            // the first one, inverted because 0 means on.
            liveApi.liveMiscUpdatePushSetting(
                if (isChecked) 0 else 1,
                if (pushSettingJson != null) pushSettingJson!!.live_reminder_push else 0,
                if (pushSettingJson != null) pushSettingJson!!.show_preview_text else 0,
                if (pushSettingJson != null) pushSettingJson!!.app_inside_push else 0
            ).mainThread().progressSubscribe({
                // Caching the new value stops the other switches from later resending the old one.
                // If the load hasn't finished, nothing is cached, and another switch's request
                // will send 0 for this flag.
                if (pushSettingJson != null) pushSettingJson!!.friend_msg_push =
                    if (isChecked) 0 else 1
            }, this, true) {
                // Error path: the switch returns to its previous state. The rollback is not a
                // press, so it sends no request.
                findViewById<AppSwitch>(R.id.switch_friend).isChecked = !isChecked
            }
        }
        findViewById<AppSwitch>(R.id.switch_live).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener
            liveApi.liveMiscUpdatePushSetting(
                if (pushSettingJson != null) pushSettingJson!!.friend_msg_push else 0,
                if (isChecked) 0 else 1,
                if (pushSettingJson != null) pushSettingJson!!.show_preview_text else 0,
                if (pushSettingJson != null) pushSettingJson!!.app_inside_push else 0
            ).mainThread().progressSubscribe({
                if (pushSettingJson != null) {
                    pushSettingJson!!.live_reminder_push = if (isChecked) 0 else 1
                }
            }, this, true) {
                findViewById<AppSwitch>(R.id.switch_live).isChecked = !isChecked
            }
        }
        findViewById<AppSwitch>(R.id.switch_show_preview_text).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener
            liveApi.liveMiscUpdatePushSetting(
                if (pushSettingJson != null) pushSettingJson!!.friend_msg_push else 0,
                if (pushSettingJson != null) pushSettingJson!!.live_reminder_push else 0,
                if (isChecked) 0 else 1,
                if (pushSettingJson != null) pushSettingJson!!.app_inside_push else 0
            ).compose(bindUntilEvent()).mainThread().progressSubscribe({
                if (pushSettingJson != null) {
                    pushSettingJson!!.show_preview_text = if (isChecked) 0 else 1
                }
            }, this, true) {
                findViewById<AppSwitch>(R.id.switch_show_preview_text).isChecked = !isChecked
            }
        }
        findViewById<AppSwitch>(R.id.switch_accept_in_app_messages).setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView!!.isPressed) return@setOnCheckedChangeListener
            liveApi.liveMiscUpdatePushSetting(
                if (pushSettingJson != null) pushSettingJson!!.friend_msg_push else 0,
                if (pushSettingJson != null) pushSettingJson!!.live_reminder_push else 0,
                if (pushSettingJson != null) pushSettingJson!!.show_preview_text else 0,
                if (isChecked) 0 else 1
            ).compose(bindUntilEvent()).mainThread().progressSubscribe({
                if (pushSettingJson != null) {
                    pushSettingJson!!.app_inside_push = if (isChecked) 0 else 1
                }
                // The in-app flag is also written into the account's userInfo and saved, so the
                // stored account copy matches the server.
                AccountManager.getInstance().userInfo.app_inside_push = if (isChecked) 0 else 1
                AccountManager.getInstance().saveToPreference(
                    AccountManager.getInstance().userInfo,
                    "PushSettingActivity"
                )
            }, this, true) {
                findViewById<AppSwitch>(R.id.switch_accept_in_app_messages).isChecked = !isChecked
            }
        }
        // A value of 0 means the option is enabled
        liveApi.liveMiscGetPushSetting().mainThread().compose(bindUntilEvent()).progressSubscribe(
            { result ->
                pushSettingJson = result
                // Setting isChecked here fires the listeners above, but isPressed is false, so no
                // update requests go out.
                findViewById<AppSwitch>(R.id.switch_friend).isChecked =
                    result.friend_msg_push == 0

                findViewById<AppSwitch>(R.id.switch_live).isChecked =
                    result.live_reminder_push == 0
                findViewById<AppSwitch>(R.id.switch_show_preview_text).isChecked =
                    result.show_preview_text == 0
                findViewById<AppSwitch>(R.id.switch_accept_in_app_messages).isChecked =
                    result.app_inside_push == 0
            }, this, true
        )
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so coming back from the system settings page refreshes the
        // layout.
        hasNotificationSetting = TBUtils.isNotificationEnabled(this)
        // Without permission, only the push row shows and it is forced off. The friend, live and
        // preview rows are hidden, and the in-app row is not touched in either branch.
        if (!hasNotificationSetting) {
            findViewById<FrameLayout>(R.id.fl_push).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_friend).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_live).visibility = View.GONE
            findViewById<AppSwitch>(R.id.switch_push).isChecked = hasNotificationSetting
            findViewById<View>(R.id.view_show_preview_text).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_show_preview_text).visibility = View.GONE
        } else {
            // With permission, the push row is hidden and the server-backed rows come back with
            // the values from the last load.
            findViewById<FrameLayout>(R.id.fl_push).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_friend).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_live).visibility = View.VISIBLE
            findViewById<View>(R.id.view_show_preview_text).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_show_preview_text).visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Takes no arguments because the screen loads all of its state from the server in
         * initView.
         */
        fun open(context: Context) {
            val intent = Intent(context, PushSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
