package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance

/**
 * One seat of the room's seat grid: avatar, frame, mic-off icon, emoji, PK score and name, placed
 * by the parent's MicrophoneConfig in initView.
 */
open class MicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = R.layout.layout_microphone_seat

    var config: MicrophoneConfig? = null
    var isHost = false

    init {
        setOnClickListener { onSeatClick() }
    }

    /** Sizes and places the seat's parts; the seat is as wide as config.microphoneWidth. */
    fun initView(config: MicrophoneConfig, isHost: Boolean) {
        this.config = config
        this.isHost = isHost
        place(avatarView, config.avatarWidth, config.avatarWidth, config.avatarTop)
        place(ivEmpty, config.avatarWidth, config.avatarWidth, config.avatarTop)
        place(flAvatarStroke, config.avatarWidth, config.avatarWidth, config.avatarTop)
        place(ivLottieVoice, config.avatarCoverWidth, config.avatarCoverWidth, config.avatarCoverTop)
        place(avatarFrameView, config.avatarCoverWidth, config.avatarCoverWidth, config.avatarCoverTop)
        place(ivUpMic, config.avatarCoverWidth, config.avatarCoverWidth, config.avatarCoverTop)
        place(luckGiftGetAni, config.avatarCoverWidth, config.avatarCoverWidth, config.avatarCoverTop)
        place(emojiView, config.emojiViewWidth, config.emojiViewWidth, config.emojiViewTop)
        place(ivMicOff, config.micOffWidth, config.micOffWidth, config.micOffTop, config.micOffStart)
        place(findViewById(R.id.tv_scoreboard), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, config.scoreBoardTop)
        place(findViewById(R.id.nick_container), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, config.nameContainerTop)
    }

    private fun place(view: View?, width: Int, height: Int, top: Int, start: Int = -1) {
        val lp = (view?.layoutParams as? FrameLayout.LayoutParams) ?: return
        lp.width = width
        lp.height = height
        lp.topMargin = top
        if (start >= 0) lp.marginStart = start
        view.layoutParams = lp
    }

    /** The seat's name label follows its data. */
    override fun updateData() {
        super.updateData()
        micJson?.let { findViewById<MicrophoneNickContainer>(R.id.nick_container)?.setData(it) }
    }

    /** Shows the seat's PK score while the room is in a PK and the seat is taken. */
    fun updatePk() {
        val score = findViewById<TextView>(R.id.tv_scoreboard) ?: return
        val json = micJson
        if (RoomInstance.getInstance().isPk && json != null && json.on_call != -1) {
            score.text = (json.pk_score ?: 0L).toString()
            score.visibility = View.VISIBLE
        } else {
            score.visibility = View.GONE
        }
    }

    override fun videoAnimStart() {}

    override fun videoAnimStop() {}
}

/** The seat of the five-across layout. */
class MicrophoneView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MicrophoneView(context, attrs)

/** The seat of the six-across layout. */
class MicrophoneView3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MicrophoneView(context, attrs)
