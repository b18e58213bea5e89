/*
 * Exposes the child views of the layout_microphone_wedding2 layout as extension properties on any
 * View, so code holding an inflated root can write root.avatar_view instead of calling
 * findViewById itself. Each property is an inline getter that passes the receiver, an R.id
 * constant and an expected widget class to KaceViewUtils.findViewById, and returns that result. No
 * state is kept here. Which of these ids exist depends on the view the property is read on.
 */
package kotlinx.android.synthetic.main.layout_microphone_wedding2.view

import android.view.View
import android.widget.LinearLayout
import com.global.live.room.R
import com.global.live.ui.live.mic.MicrophoneNickContainer2
import com.global.live.widget.StretchedImageView
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioImageView
import com.global.live.widget.fillet.RatioLayout
import com.global.live.widget.pag.RatioPAGImageView
import com.global.live.widget.user.AvatarFrameView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.KaceViewUtils
import org.libpag.PAGImageView

/**
 * Because the getter is inline, each read expands at its call site into a
 * KaceViewUtils.findViewById call on this receiver, so a reference read several times in one
 * method can be kept in a local.
 */
public val View.iv_lottie_voice
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

public val View.rl_avatar
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_avatar, RatioLayout::class.java)

public val View.fl_avatar_stroke
    inline get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

public val View.avatar_view
    inline get() = KaceViewUtils.findViewById(this, R.id.avatar_view, LiveAvatarView::class.java)

public val View.iv_empty
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_empty, FilletImageView::class.java)

public val View.rl_avatar_crown
    inline get() = KaceViewUtils.findViewById(this, R.id.rl_avatar_crown, RatioLayout::class.java)

public val View.avatar_frame_view
    inline get() = KaceViewUtils.findViewById(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

public val View.emoji_view
    inline get() = KaceViewUtils.findViewById(this, R.id.emoji_view, RatioImageView::class.java)

/**
 * iv_up_mic and luck_gift_get_ani ask for plain PAGImageView, while iv_lottie_voice asks for
 * RatioPAGImageView; keep each class argument in step with the widget the layout declares for that
 * id.
 */
public val View.iv_up_mic
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_up_mic, PAGImageView::class.java)

public val View.luck_gift_get_ani
    inline get() = KaceViewUtils.findViewById(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

public val View.view_avatar_stroke_bottom
    inline get() = KaceViewUtils.findViewById(this, R.id.view_avatar_stroke_bottom, View::class.java)

public val View.ll_nick_container
    inline get() = KaceViewUtils.findViewById(this, R.id.ll_nick_container, LinearLayout::class.java)

public val View.nick_container
    inline get() = KaceViewUtils.findViewById(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

public val View.tv_scoreboard
    inline get() = KaceViewUtils.findViewById(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

public val View.iv_mic_off
    inline get() = KaceViewUtils.findViewById(this, R.id.iv_mic_off, StretchedImageView::class.java)
