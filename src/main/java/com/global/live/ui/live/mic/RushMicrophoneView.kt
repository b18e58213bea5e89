/*
 * Draws one seat in a rush-style mic row and turns taps on it into room actions. The click
 * listener set in init decides between taking the seat, moving to it, or posting a user-click
 * event. updateData, showEmpty and hideEmpty change the layout's child views and then hand off to
 * BaseMicrophoneView, which decides when each runs. myRealPos is the number shown on the seat
 * label; setRealPos also records it per member in RoomInstance.rushPosMap.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.thanZero
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.widget.StretchedImageView
import org.greenrobot.eventbus.EventBus

class RushMicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {
    override fun getLayoutResId(): Int {
        return R.layout.layout_rush_microphone
    }

    var index = 1
    var myRealPos = 0

    init {
        setOnClickListener(OnClickListener {
            // The handler carries on only when FastClickUtils.isFastClick() returns true;
            // otherwise the tap is ignored.
            if (!FastClickUtils.isFastClick()) return@OnClickListener
            // A null micJson is not treated as empty, so the tap falls through to the else branch
            // and posts a ClickUserEvent with id 0.
            val isEmpty = micJson != null && micJson!!.on_call == -1
            if (isEmpty) { //空麦点击
                //禁止用户手动去1000
                if (micJson != null && micJson!!.pos == 1000) {
                    if (!RoomInstance.getInstance().isManager()) {
                        ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Sorry_you_don_have_permission)
                        return@OnClickListener
                    }
                }
                // If the current user is on no mic, a forced up-mic request is sent for this
                // seat's pos; if they already hold a mic, changeMic moves them here instead.
                if (!RoomInstance.getInstance().isInMic(HiyaBase.getMid())) {
                    RoomHeartManager.getInstance().liveForceUpMic(if (micJson != null) micJson!!.pos else 0, "force")
                } else {
                    changeMic(if (micJson != null) micJson!!.pos else 1)
                }
            } else {
                EventBus.getDefault()
                    .post(ClickUserEvent(micJson?.member?.id ?: 0L, "mic"))
            }
        })
        // Seat number 1 is shown until setRealPos gives this view its real position.
        myRealPos = 1
    }

    override fun updateData() {
        // The mic indicator is made visible on every update, because showEmpty hides it for the
        // pos-1000 seat.
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = VISIBLE
        if ((micJson != null && micJson!!.close_status == 1)) {
            findViewById<StretchedImageView>(R.id.iv_mic_off).setImageResource(com.global.resource.R.drawable.ic_rush_mic_off)
        } else {
            findViewById<StretchedImageView>(R.id.iv_mic_off).setImageResource(com.global.resource.R.drawable.ic_rush_mic_on)
        }
        if (micJson != null && micJson!!.member != null) {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = VISIBLE
            //如果是主持
            if (RoomInstance.getInstance().isHost(micJson?.member?.id ?: 0L)) {
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(com.global.resource.R.drawable.bg_radius25_mic)
                findViewById<ImageView>(R.id.iv_rush_fangzhu).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_mic_pos).visibility = GONE
            } else {
                findViewById<TextView>(R.id.tv_mic_pos).visibility = VISIBLE
                // Whatever myRealPos holds when updateData runs is shown, so an earlier setRealPos
                // call is kept.
                findViewById<TextView>(R.id.tv_mic_pos).text = myRealPos.toString()
                findViewById<ImageView>(R.id.iv_rush_fangzhu).visibility = GONE
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(com.global.resource.R.drawable.bg_radius25_black50)
            }
        } else {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = GONE
        }
        // The base class update runs after the rush-specific views are set.
        super.updateData()
    }

    fun setRealPos(realPos: Int) {
        myRealPos = realPos
        findViewById<TextView>(R.id.tv_mic_pos).text = realPos.toString()
        // Only members whose id passes thanZero are stored; for example, member 42 at realPos 3
        // stores rushPosMap[42] = 3.
        if ((micJson?.member?.id.thanZero())) {
            RoomInstance.getInstance().rushPosMap[micJson?.member?.id!!] = realPos
        }
    }


    override fun showEmpty() {
        // The empty pos-1000 seat stays on screen with its own image and host label; every other
        // empty seat hides the whole view.
        if (micJson?.pos == 1000) {
            visibility = VISIBLE
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = VISIBLE
            setImageResource(com.global.resource.R.drawable.ic_live_mic_god_seat)
            findViewById<FrameLayout>(R.id.fl_voice).visibility = GONE
            findViewById<TextView>(R.id.tv_rush_host).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_rush_fangzhu).visibility = GONE
            findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = GONE
        } else {
            visibility = GONE
        }
        findViewById<View>(R.id.view_avatar_stroke).visibility = INVISIBLE
        super.showEmpty()
    }

    override fun hideEmpty() {
        // The base class runs first, then the visibility changes made by showEmpty are undone.
        super.hideEmpty()
        visibility = VISIBLE
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_rush_host).visibility = GONE
        findViewById<View>(R.id.view_avatar_stroke).visibility = VISIBLE
    }

    override fun videoAnimStop() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = GONE
    }

    override fun videoAnimStart() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = VISIBLE
    }
}
