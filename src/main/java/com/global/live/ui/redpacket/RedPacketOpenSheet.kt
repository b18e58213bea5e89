/*
 * Shows a dialog for one red packet, filling in the sender's avatar, name and coin count from the
 * given RedPacketJson. Tapping the open button calls openRed, which sends the room id and the
 * packet rid to the server. It then fills in the result side for success (status 0), expiry
 * (status 2) or any other status. After that, animSuccess flips the open side over to the result
 * side. The follow toggle starts selected and is read only when OK is pressed on the result side.
 */
package com.global.live.ui.redpacket

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.global.live.R
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRedGoldsActivity
import com.global.live.ui.live.event.CloseRedPacketEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.RedPacketJson
import com.global.live.ui.live.view.LiveAvatarView
import com.global.live.utils.ToastUtil
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.Loading
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.fillet.FilletLabelTextView
import com.jzp.rotate3d.Rotate3D

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class RedPacketOpenSheet(val activity: Activity, val redPacketJson: RedPacketJson) : BaseCenterSheet(activity),
        View.OnClickListener {

    override fun getLayoutResId(): Int? = R.layout.dialog_red_packet_open

    /**
     * Only animSuccess sets this to true, and nothing in this class sets it back. After a response
     * arrives the open button does nothing, but after a request error it stays false, so the user
     * can tap again.
     */
    var isAnim: Boolean = false

    init {
        // Cancel is turned off for the sheet. The close and OK handlers call dismiss directly.
        isCancelable = false
        findViewById<LiveAvatarView>(R.id.avatar_view).setAvatar(redPacketJson.sender_member)
        findViewById<TextView>(R.id.tv_nick).text = redPacketJson.sender_member?.name
        findViewById<TextView>(R.id.tv_coins).text = redPacketJson.coins.toString()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<AutoResizeTextView>(R.id.tv_open).setOnClickListener {
            if (!isAnim) {
                openRed()
            }
        }
        // Follow starts selected, so unless the user unticks it, pressing OK follows a sender the
        // response marks as not yet followed.
        findViewById<LinearLayout>(R.id.ll_follow).isSelected = true
        findViewById<LinearLayout>(R.id.ll_follow).setOnClickListener {
            // Flip the row's selected state first, then pick the icon that matches the new state.
            findViewById<LinearLayout>(R.id.ll_follow).isSelected = !findViewById<LinearLayout>(R.id.ll_follow)
                    .isSelected
            if (findViewById<LinearLayout>(R.id.ll_follow).isSelected) {
                findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.ic_follow_select)
            } else {
                findViewById<ImageView>(R.id.iv_follow).setImageResource(R.drawable.ic_follow_unselect)
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    private fun openRed() {
        // Inside apply, this is the context, which Loading, resources and
        // LiveRedGoldsActivity.open all take.
        context!!.apply {
            Loading.showLoading(this)
            val api = LiveApi()
            // mainThread is applied before subscribe because the success handler edits views.
            api.liveRecvRedPacket(RoomInstance.instance.roomId, redPacketJson.rid)
                    .mainThread()
                    .subscribe({ json ->
                        EventBus.getDefault().post(CloseRedPacketEvent(redPacketJson))
                        Loading.dismiss(this)
                        when {
                            // A null json fails both status checks and falls into the else branch,
                            // the same as any unknown status.
                            json?.status == 0 -> {
                                // 领取成功
                                findViewById<TextView>(R.id.tv_success_coins).text = json.coins.toString()
                                findViewById<TextView>(R.id.tv_follow).text = "${resources.getString(R
                                        .string.Follow)} ${redPacketJson.sender_member?.name}"
                            }
                            json?.status == 2 -> {
                                // 超时，红包已过期
                                findViewById<LinearLayout>(R.id.ll_coins).visibility = View.GONE
                                findViewById<FrameLayout>(R.id.fl_success_image).visibility = View.GONE
                                findViewById<FrameLayout>(R.id.fl_failed_image).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_success_title).text = resources.getString(R.string.lucky_bag_timeout)
                                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.Sorry)
                                findViewById<TextView>(R.id.tv_follow).text = "${resources.getString(R
                                        .string.Follow)} ${redPacketJson.sender_member?.name} ${resources.getString(R.string.Wont_miss_it)}"
                            }
                            else -> {
                                findViewById<LinearLayout>(R.id.ll_coins).visibility = View.GONE
                                findViewById<FrameLayout>(R.id.fl_success_image).visibility = View.GONE
                                findViewById<FrameLayout>(R.id.fl_failed_image).visibility = View.VISIBLE
                                findViewById<TextView>(R.id.tv_success_title).text = resources.getString(R.string.You_didnt_get_it)
                                findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.Sorry)
                                findViewById<TextView>(R.id.tv_follow).text = "${resources.getString(R
                                        .string.Follow)} ${redPacketJson.sender_member?.name} ${resources.getString(R.string.Wont_miss_it)}"
                            }

                        }
                        // A null json counts here too, since null != 0. With atted 1 or a null
                        // json, the follow row is hidden and the two spacer views are shown.
                        if (json?.atted != 0) {
                            findViewById<LinearLayout>(R.id.ll_follow).visibility = View.GONE
                            findViewById<View>(R.id.view_margin).visibility = View.VISIBLE
                            findViewById<View>(R.id.view_margin_top).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.tv_details).setOnClickListener {
                            LiveRedGoldsActivity.open(this, redPacketJson.rid)
                        }
                        // The flip runs for every response, not only a successful one.
                        animSuccess()
                        findViewById<FilletLabelTextView>(R.id.tv_ok).setOnClickListener {
                            dismiss()
                            // Follow only if the toggle is still selected and atted is exactly 0.
                            // A missing sender id becomes 0L, and the source tag is "lucky_bag".
                            if (findViewById<LinearLayout>(R.id.ll_follow).isSelected && json?.atted == 0) {
                                RoomHeartManager.instance.clickFollow(redPacketJson.sender_member?.id ?: 0L, true,
                                        "lucky_bag")
                            }
                        }
                    }, {
                        // On error the loading view is closed and a toast is shown. Neither the
                        // close event nor the flip happens.
                        Loading.dismiss(this)
                        ToastUtil.showLENGTH_SHORT(it)
                    })
        }
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        // Logs a live_show event tagged lucky_bag, with an empty map, before the base class shows
        // the sheet.
        liveEvent(context!!, "live_show", "lucky_bag", HashMap<String, Any>())
        return super.showOption(rootView, isTop, isShowNav)
    }

    private fun animSuccess() {
        isAnim = true
        // The sheet layout is the parent. fl_open is the front side and fl_success the back side,
        // and transform runs the flip between them.
        Rotate3D.Builder(activity)
                .setParentView(findViewById(R.id.layout_sheet_dialog))
                .setPositiveView(findViewById(R.id.fl_open))
                .setNegativeView(findViewById(R.id.fl_success))
                .create()
                .transform()
    }

    /**
     * Left empty. Clicks are handled by the listeners set in init and openRed.
     */
    override fun onClick(v: View?) {

    }
}
