/*
 * Lays out a rush room's seats from one inflated binding: a fixed host seat, a horizontally
 * scrolling row of god seats rebuilt by initGod, and the user's own seat. After each mic update,
 * setMicData renumbers the visible god seats 1, 2, 3... and hands the user's seat the number of
 * the seat the user holds.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.global.base.HiyaBase
import com.global.base.json.live.RoomMic
import com.global.base.utils.Language2Util
import com.global.live.room.R
import com.global.live.room.databinding.LayoutMicrophoneParentRushBinding
import com.global.live.ui.live.net.json.MicJson
import com.global.live.utils.UIUtils

/**
 * The seats of a rush room: the host, a scrolling row of seats numbered by their place on screen,
 * and the current user's own seat (RushMicrophoneUserView).
 */
class RushMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneParentView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding = LayoutMicrophoneParentRushBinding.inflate(LayoutInflater.from(context), this, true)
    private val microphoneWidth = UIUtils.dpToPx(44f)

    init {
        // Host and user seats start as empty seats (on_call -1) under their own ids, before any
        // server data.
        binding.microphoneHost.setData(MicJson(1000).apply { on_call = -1 })
        binding.microphoneUser.setData(MicJson(3000).apply { on_call = -1 })
        // Matches the host seat's width to the 44dp god seats.
        binding.microphoneHost.layoutParams.width = microphoneWidth
    }

    override fun getHost(): AppBaseMicrophoneView? = binding.microphoneHost

    override fun getBoss(): AppBaseMicrophoneView? = null

    override fun getHostAvatar(): View? = host?.findViewById(R.id.rl_avatar)

    override fun getBossAvatar(): View? = null

    /**
     * Rebuilds the row from nothing; a null mic_cnt leaves it empty, and seats get ids 1 to
     * mic_cnt.
     */
    override fun initGod(mic_cnt: Int?) {
        godViews.clear()
        binding.llGod.removeAllViews()
        for (i in 1..(mic_cnt ?: 0)) {
            val item = RushMicrophoneView(context)
            item.layoutParams = MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = UIUtils.dpToPx(5f)
            }
            godViews.add(item)
            item.setData(MicJson(i))
            binding.llGod.addView(item)
        }
        if (Language2Util.isRtl()) {
            // In RTL the first seat sits at the right end of the row.
            post { binding.horizontalScrollView.scrollTo(binding.llGod.width, 0) }
        }
    }

    override fun setMicData(micRoomInfo: RoomMic?): Boolean {
        // The visibility read below is what the seats show once the base class has applied the
        // data.
        val changed = super.setMicData(micRoomInfo)
        // Seats shown on screen are numbered 1, 2, 3... in order; hidden (empty) seats are skipped.
        var atScreenPos = 0
        var selfPos = 0
        godViews.forEach {
            val seat = it as RushMicrophoneView
            if (seat.visibility == View.VISIBLE) {
                atScreenPos++
                seat.setRealPos(atScreenPos)
                // Example: seat 1 hidden, seats 2 and 3 shown with the user in 3 gives them
                // numbers 1 and 2, and selfPos 2; selfPos stays 0 if the user's seat is not shown.
                if (HiyaBase.isSelf(seat.micJson?.member?.id)) selfPos = atScreenPos
            }
        }
        // Found in the raw mic list, independent of which seats are visible.
        val mine = micRoomInfo?.mic_list?.firstOrNull { HiyaBase.isSelf(it.member?.id) }
        // Without a seat of the user's, a fresh empty seat json puts the view back in its "Join"
        // state.
        binding.microphoneUser.setData(mine ?: MicJson(3000).apply { on_call = -1 })
        binding.microphoneUser.realPos = selfPos
        return changed
    }
}
