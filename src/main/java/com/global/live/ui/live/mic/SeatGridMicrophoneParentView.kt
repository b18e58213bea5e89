package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.global.live.room.R
import com.global.live.ui.live.net.json.MicJson
import com.global.live.utils.UIUtils
import com.global.live.widget.FlowLayout

/**
 * The seat grid that the template rooms (KTV, dating, birthday, two-person, wedding) share: the
 * host seat on top, a slot for the room's own view, then the god seats, seatsPerRow() across.
 */
abstract class SeatGridMicrophoneParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MicrophoneParentBaseView(context, attrs, defStyleAttr) {

    private var hostView: MicrophoneView? = null
    lateinit var microphoneConfig: MicrophoneConfig

    /** Read during construction, so it must be a constant of the subclass. */
    open fun seatsPerRow(): Int = 4

    override fun getLayoutResId(): Int = R.layout.layout_microphone_parent_template

    init {
        microphoneWidth = UIUtils.getScreenWidth() / seatsPerRow()
        microphoneConfig = seatConfig(microphoneWidth)
        hostView = newSeat(MicJson(1000), true)
        findViewById<LinearLayout>(R.id.ll_microphone_host).addView(hostView)
    }

    /** The room's own view goes between the host and the god seats. */
    protected val extraContainer: FrameLayout get() = findViewById(R.id.fl_template_extra)

    protected val hostRow: LinearLayout get() = findViewById(R.id.ll_microphone_host)

    /** A seat sized by this grid's config; an empty seat shows until the server fills it. */
    protected fun newSeat(json: MicJson, isHost: Boolean, seat: MicrophoneView = MicrophoneView(context)): MicrophoneView {
        return seat.apply {
            layoutParams = ViewGroup.MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            initView(microphoneConfig, isHost)
            setData(json.apply { on_call = -1 })
        }
    }

    /** The view of one god seat; a room with its own seat look returns that. */
    open fun createGodSeat(): MicrophoneView = MicrophoneView(context)

    override fun getHost(): AppBaseMicrophoneView? = hostView

    override fun getBoss(): AppBaseMicrophoneView? = null

    override fun getHostAvatar(): View? = host?.findViewById(R.id.rl_avatar)

    override fun getBossAvatar(): View? = null

    override fun initGod(mic_cnt: Int?) {
        godViews.clear()
        val flGod = findViewById<FlowLayout>(R.id.fl_god)
        flGod.removeAllViews()
        for (i in 1..(mic_cnt ?: 0)) {
            val seat = newSeat(MicJson(i), false, createGodSeat())
            godViews.add(seat)
            flGod.addView(seat)
        }
    }

    companion object {
        /** Sizes of a seat as fractions of its width, the proportions of the five-across grid. */
        fun seatConfig(width: Int) = MicrophoneConfig().apply {
            microphoneWidth = (width * 0.837837f).toInt()
            avatarWidth = (width * 0.486486f).toInt()
            avatarTop = (width * 0.189189f).toInt()
            avatarCoverWidth = (width * 0.729729f).toInt()
            avatarCoverTop = (width * 0.067567f).toInt()
            videoTop = (width * 0.013513f).toInt()
            micOffWidth = UIUtils.dpToPx(20f)
            micOffTop = (width * 0.432432f).toInt()
            micOffStart = (width * 0.513513f).toInt()
            emojiViewWidth = avatarWidth
            emojiViewTop = avatarTop
            scoreBoardTop = (width * 0.918918f).toInt() + UIUtils.dpToPx(4f)
            nameContainerTop = (width * 0.729729f).toInt()
        }
    }
}
