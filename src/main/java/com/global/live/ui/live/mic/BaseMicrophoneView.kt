/*
 * Inflates the layout a subclass names and binds the shared seat widgets that
 * AppBaseMicrophoneView declares. It also adds short-lived text captions on top of the seat.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.global.live.room.R

abstract class BaseMicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppBaseMicrophoneView(context, attrs, defStyleAttr) {


    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * This runs while the object is still being built, before any subclass initializers, so
     * getLayoutResId must not depend on subclass fields. The layout is expected to contain every
     * id looked up below.
     */
    init {
        inflate(context, getLayoutResId(), this)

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

    /** Shows a bullet sent from this seat as a one-line caption on top of the seat for three seconds. */
    fun showMsg(msg: String) {
        val tv = TextView(context).apply {
            text = msg
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
        }
        // Each call adds a separate TextView at the same top-centre spot, so messages sent within
        // three seconds overlap.
        addView(tv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        // The removal is posted with this view's postDelayed, so each caption removes only itself.
        postDelayed({ removeView(tv) }, 3000)
    }
}
