/*
 * A seat view for one mic in a game-style room layout. A click on an empty seat either requests
 * the seat or switches to it, depending on whether the user already holds a mic; a click on an
 * occupied seat posts a ClickUserEvent on EventBus. updateData redraws the mute icon and the
 * bottom label before delegating to the base class. The label shows a host badge or the number
 * from myRealPos. showEmpty and showEmpty's counterpart hideEmpty toggle the view itself: seat
 * 1000 stays visible as a host placeholder, and other empty seats collapse to GONE.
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

//贪吃蛇
class GreedyMicrophoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {
    var index = 1

    init {
        setOnClickListener {
            if (FastClickUtils.isFastClick()) {
                // An on_call value of -1 is treated as an empty seat; any other value, including a
                // null micJson, takes the occupied branch.
                if (micJson?.on_call == -1) {
                    // Pos 1000 is the host seat, only managers may take it
                    if (micJson?.pos == 1000 && !RoomInstance.instance.isManager()) {
                        ToastUtil.showLENGTH_SHORT(R.string.Sorry_you_don_have_permission)
                    } else if (!RoomInstance.instance.isInMic(HiyaBase.mid)) {
                        // A user on no mic asks RoomHeartManager to take the seat with the "force"
                        // tag; a null pos falls back to 0.
                        RoomHeartManager.instance.liveForceUpMic(micJson?.pos ?: 0, "force")
                    } else {
                        // A user who already holds a mic moves seats instead; here a null pos
                        // falls back to 1.
                        changeMic(micJson?.pos ?: 1)
                    }
                } else {
                    // A seat with no member still posts the event, with id 0.
                    EventBus.getDefault().post(ClickUserEvent(micJson?.member?.id ?: 0L, "mic"))
                }
            }
        }
    }

    /**
     * The display number shown to non-host occupants; it defaults to 1 until setRealPos supplies
     * it.
     */
    var myRealPos = 1

    override fun getLayoutResId(): Int {
        return R.layout.layout_greedy_microphone
    }

    override fun updateData() {
        // The mute icon is made visible on every refresh. A close_status of 1 selects the off
        // drawable, and any other value selects the on drawable.
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = View.VISIBLE
        if (micJson?.close_status == 1) {
            findViewById<StretchedImageView>(R.id.iv_mic_off).setImageResource(R.drawable.ic_greedy_mic_off)
        } else {
            findViewById<StretchedImageView>(R.id.iv_mic_off).setImageResource(R.drawable.ic_greedy_mic_on)
        }
        if (micJson?.member != null) {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.VISIBLE
            // The host is recognised by member id, not by seat position, so the host gets the
            // badge on whichever seat they sit.
            if (RoomInstance.instance.isHost(micJson?.member?.id ?: 0L)) {
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(R.drawable.bg_radius25_mic)
                findViewById<ImageView>(R.id.iv_greedy_fangzhu).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_mic_pos).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_mic_pos).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_mic_pos).text = myRealPos.toString()
                findViewById<ImageView>(R.id.iv_greedy_fangzhu).visibility = View.GONE
                findViewById<FrameLayout>(R.id.fl_bottom).setBackgroundResource(R.drawable.bg_radius25_black50)
            }
        } else {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.GONE
        }
        super.updateData()
    }

    fun setRealPos(realPos: Int) {
        myRealPos = realPos
        findViewById<TextView>(R.id.tv_mic_pos).text = realPos.toString()
        // The map is written only when the member id passes thanZero, which the following !!
        // relies on. The label text is updated even when it is hidden for the host.
        if (micJson?.member?.id.thanZero()) {
            RoomInstance.instance.greedyPosMap[micJson?.member?.id!!] = realPos
        }
    }

    override fun showEmpty() {
        // The empty seat 1000 stays visible with the god-seat image and host text, and its voice
        // frame and mute icon are hidden.
        if (micJson?.pos == 1000) {
            visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.VISIBLE
            setImageResource(R.drawable.ic_live_mic_god_seat)
            findViewById<FrameLayout>(R.id.fl_voice).visibility = View.GONE
            findViewById<TextView>(R.id.tv_greedy_host).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_greedy_fangzhu).visibility = View.GONE
            findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = View.GONE
        } else {
            visibility = View.GONE
        }
        // INVISIBLE keeps the stroke's layout space; hideEmpty makes it visible again.
        findViewById<View>(R.id.view_avatar_stroke).visibility = View.INVISIBLE
        super.showEmpty()
    }

    override fun hideEmpty() {
        // The view forces itself VISIBLE after the base call, undoing the GONE that showEmpty sets
        // on non-host seats.
        super.hideEmpty()
        visibility = View.VISIBLE
        findViewById<StretchedImageView>(R.id.iv_mic_off).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_greedy_host).visibility = View.GONE
        findViewById<View>(R.id.view_avatar_stroke).visibility = View.VISIBLE
    }

    override fun videoAnimStop() {
        // The voice frame's visibility is the only thing tied to the speaking animation here.
        findViewById<FrameLayout>(R.id.fl_voice).visibility = View.GONE
    }

    override fun videoAnimStart() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = View.VISIBLE
    }
}
