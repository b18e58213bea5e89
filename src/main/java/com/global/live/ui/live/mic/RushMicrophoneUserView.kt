/*
 * Shows the current user's seat in a rush room. realPos writes the seat number into its label,
 * click either asks to go up on a mic (empty seat) or posts a ClickUserEvent for the seated
 * member, and updateData switches the mic icon, the join text, the bottom bar and the host badge
 * before the base update runs. showEmpty and hideEmpty swap the join text and avatar stroke.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.base.HiyaBase
import com.global.base.utils.FastClickUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.widget.StretchedImageView
import org.greenrobot.eventbus.EventBus

/**
 * The current user's own seat in a rush room, beside the row of seats: "Join" while the user is
 * not on a mic, the user's seat number once seated.
 */
class RushMicrophoneUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = R.layout.layout_rush_microphone_user

    /** The user's place among the visible seats, shown as the seat number. */
    var realPos = 0
        set(value) {
            field = value
            // The label is written on every set, so 0 is shown as "0" as well.
            findViewById<TextView>(R.id.tv_mic_pos).text = value.toString()
        }

    init {
        setOnClickListener {
            // The click is acted on only when FastClickUtils.isFastClick() returns true.
            if (!FastClickUtils.isFastClick()) return@setOnClickListener
            // on_call -1 marks the empty seat, as built by RushMicrophoneParentView; going up is
            // asked only when the user is not already on a mic.
            if (micJson?.on_call == -1) {
                if (!RoomInstance.getInstance().isInMic(HiyaBase.getMid())) {
                    RoomHeartManager.getInstance().liveForceUpMic(-1)
                }
            } else {
                // The member id falls back to 0 when the seat has no member.
                EventBus.getDefault().post(ClickUserEvent(micJson?.member?.id ?: 0L, "mic"))
            }
        }
    }

    override fun updateData() {
        val micOff = findViewById<StretchedImageView>(R.id.iv_mic_off)
        // The mic icon is always shown: the off image when close_status is 1, the on image
        // otherwise.
        micOff.visibility = View.VISIBLE
        micOff.setImageResource(
            if (micJson?.close_status == 1) com.global.resource.R.drawable.ic_rush_mic_off
            else com.global.resource.R.drawable.ic_rush_mic_on
        )
        // Seated means the json has a member, whatever its on_call value.
        val seated = micJson?.member != null
        findViewById<FrameLayout>(R.id.fl_bottom).visibility = if (seated) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_join_text).visibility = if (seated) View.GONE else View.VISIBLE
        // The host badge needs both a member and that member being the room's host.
        findViewById<ImageView>(R.id.iv_rush_fangzhu).visibility =
            if (seated && RoomInstance.getInstance().isHost(micJson?.member?.id ?: 0L)) View.VISIBLE else View.GONE
        super.updateData()
    }

    override fun showEmpty() {
        super.showEmpty()
        findViewById<TextView>(R.id.tv_join_text).setText(R.string.Join)
        findViewById<TextView>(R.id.tv_join_text).visibility = View.VISIBLE
        // INVISIBLE keeps the stroke's space so the layout does not shift between empty and taken.
        findViewById<View>(R.id.view_avatar_stroke).visibility = View.INVISIBLE
    }

    override fun hideEmpty() {
        super.hideEmpty()
        findViewById<TextView>(R.id.tv_join_text).visibility = View.GONE
        findViewById<View>(R.id.view_avatar_stroke).visibility = View.VISIBLE
    }

    override fun videoAnimStop() {
        // The voice frame stands in for the video animation in this view.
        findViewById<FrameLayout>(R.id.fl_voice).visibility = GONE
    }

    override fun videoAnimStart() {
        findViewById<FrameLayout>(R.id.fl_voice).visibility = VISIBLE
    }
}
