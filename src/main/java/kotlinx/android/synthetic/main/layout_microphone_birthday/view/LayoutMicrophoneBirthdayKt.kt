/*
 * Gives typed access to the views of a microphone-seat layout. Each extension property on View
 * uses its receiver as the search root. It passes a resource id and the expected class to
 * KaceViewUtils.findViewById and returns the result as that class. The properties hold no state,
 * and every read runs the lookup again. The receiver must be the inflated layout or a view that
 * contains these ids.
 */
package kotlinx.android.synthetic.main.layout_microphone_birthday.view

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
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
 * This id is typed as RatioPAGImageView, while iv_up_mic and luck_gift_get_ani use plain
 * PAGImageView, so changing the class of one animation view leaves the others as they are.
 */
public val View.iv_lottie_voice: RatioPAGImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

public val View.rl_avatar: RatioLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_avatar, RatioLayout::class.java)

public val View.fl_avatar_stroke: FilletTextView
  get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

public val View.avatar_view: LiveAvatarView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view, LiveAvatarView::class.java)

public val View.iv_empty: FilletImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_empty, FilletImageView::class.java)

public val View.rl_avatar_crown: RatioLayout
  get() = KaceViewUtils.findViewById(this, R.id.rl_avatar_crown, RatioLayout::class.java)

public val View.avatar_frame_view: AvatarFrameView
  get() = KaceViewUtils.findViewById(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

public val View.emoji_view: RatioImageView
  get() = KaceViewUtils.findViewById(this, R.id.emoji_view, RatioImageView::class.java)

public val View.iv_up_mic: PAGImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_up_mic, PAGImageView::class.java)

public val View.luck_gift_get_ani: PAGImageView
  get() = KaceViewUtils.findViewById(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

/**
 * This property is typed as Space, so the layout entry for this id has to be compatible with that
 * class.
 */
public val View.view_avatar_stroke_bottom: Space
  get() = KaceViewUtils.findViewById(this, R.id.view_avatar_stroke_bottom, Space::class.java)

public val View.ll_nick_container: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_nick_container, LinearLayout::class.java)

/**
 * The nick_container and ll_nick_container properties look up two separate ids with different
 * types from the same receiver, and neither depends on the other being read first.
 */
public val View.nick_container: MicrophoneNickContainer2
  get() = KaceViewUtils.findViewById(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

public val View.tv_scoreboard: FilletLabelTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

public val View.tv_mic_tag: FilletLabelTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)

/**
 * This lookup runs on every access, like the others, so code that reads iv_mic_off often can keep
 * the result in a local variable.
 */
public val View.iv_mic_off: StretchedImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_mic_off, StretchedImageView::class.java)
