package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.global.live.room.R

abstract class BaseMicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBaseMicrophoneView(context, attrs, defStyleAttr) {


    /**
     * This is read from the superclass init before subclass fields are set, so the getter must
     * return a constant rather than a constructor-initialised field.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    init {
        inflate(context, getLayoutResId(), this)

        // These fields are filled by id from whatever layout was inflated, so each layout must
        // contain these ids.
        ivLottieVoice = findViewById(R.id.iv_lottie_voice)
        ivUpMic = findViewById(R.id.iv_up_mic)
        avatarView = findViewById(R.id.avatar_view)
        ivMicOff = findViewById(R.id.iv_mic_off)
        avatarFrameView = findViewById(R.id.avatar_frame_view)
        ivEmpty = findViewById(R.id.iv_empty)
        emojiView = findViewById(R.id.emoji_view)
        luckGiftGetAni = findViewById(R.id.luck_gift_get_ani)
        flAvatarStroke=findViewById(R.id.fl_avatar_stroke)
    }
}
