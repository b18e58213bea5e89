/*
 * Shows a centered sheet where the user types up to 30 characters of broadcast text and sends it
 * for the current room. A text watcher trims the input to 30 characters, updates the counter and
 * uses the OK button's selected state as its enabled flag. The OK click reads that flag and then
 * checks the room's password flag before it calls liveBroadcastCreate. The reply then decides
 * between a success toast and opening the wallet. The soft keyboard is requested shortly after the
 * sheet is shown and hidden again when it is dismissed.
 */
package com.global.live.ui.broadcast

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.global.live.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.ext.mainThread
import com.global.base.json.live.BroadCastCreateJson
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.me.OpenWalletUtils
import com.global.live.utils.ToastUtil
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletTextView
import com.solvevio.util.AndroidPlatformUtil

class BroadCastCreateSheet(val activity: Activity, val json: BroadCastCreateJson?) : BaseCenterSheet(activity), View.OnClickListener {
    override fun getLayoutResId(): Int? = R.layout.sheet_broadcast_create

    init {
        isCancelable = false
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Example: pasting 35 characters keeps the first 30. setText fires this watcher
                // again with 30 characters, which passes straight to the counter. The cursor is
                // moved to the end because setText resets it.
                var count = s.toString().length
                if (count > 30) {
                    val string = s?.toString()?.substring(0, 30)
                    findViewById<EditText>(R.id.et_content).setText(string)
                    findViewById<EditText>(R.id.et_content).setSelection(string?.length ?: 0)
                    count = 30
                }

                findViewById<TextView>(R.id.tv_count).text = "$count/30"

                // The click handler reads isSelected, so clicks on OK are ignored while the field
                // is empty.
                findViewById<FilletTextView>(R.id.tv_OK).isSelected = count > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

        })

        // Null or empty cost_tips hides the line with INVISIBLE, so the layout keeps its space.
        if (TextUtils.isEmpty(json?.cost_tips)) {
            findViewById<TextView>(R.id.tv_limit_time).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tv_limit_time).text = json?.cost_tips
        }

        findViewById<FilletTextView>(R.id.tv_OK).setOnClickListener {
            if (findViewById<FilletTextView>(R.id.tv_OK).isSelected) {
                val hasPassword = RoomInstance.getInstance().roomDetailJson?.room_info?.has_password
                // The comparison with true treats a missing room detail or a null flag as an
                // unlocked room.
                if (hasPassword==true) {
                    ToastUtil.showLENGTH_SHORT(R.string.The_room_is_locked)
                } else {
                    LiveApi().liveBroadcastCreate(findViewById<EditText>(R.id.et_content).text.trim().toString(), RoomInstance.getInstance().roomId)
                            .mainThread()
                            .subscribe({
                                if (it?.status == 1) {
                                    ToastUtil.showLENGTH_SHORT(R.string.Sent_successfully)
                                } else if (it?.status == 2) {
                                    // Status 2 opens the wallet with the "buy_broadcast" source
                                    // and the recharge_num from the reply. Any other status shows
                                    // nothing.
                                    OpenWalletUtils.openWallet(context, "buy_broadcast", it.recharge_num)
                                }
                                // Every reply that arrives dismisses the sheet, including status 2
                                // after the wallet opens.
                                dismiss()
                            }, {
                                // On error only a toast is shown, and the sheet stays open so the
                                // text can be sent again.
                                ToastUtil.showLENGTH_SHORT(it)
                            })
                }
            }
        }

    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        // The keyboard request waits 80 ms, so it runs after super.showOption has returned.
        postDelayed({
            AndroidPlatformUtil.showSoftInput(findViewById<EditText>(R.id.et_content), context)
        }, 80)
        return super.showOption(rootView, isTop, isShowNav)
    }

    override fun performDismiss() {
        super.performDismiss()
        // Requires the sheet's context to be an Activity, or the cast fails.
        AndroidPlatformUtil.hideSoftInput(context as Activity)
    }

    override fun onClick(v: View?) {

    }
}
