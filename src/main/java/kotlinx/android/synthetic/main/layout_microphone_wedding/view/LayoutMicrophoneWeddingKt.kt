/*
 * Gives any View typed accessors for the child views of the wedding microphone layout. Each
 * accessor is a read-only extension property whose getter passes the receiver, an R.id and the
 * expected class to KaceViewUtils.findViewById. Nothing is stored in this file, so every read
 * repeats the lookup and callers that touch a child often should keep it in a local. The getters
 * are inline, so their lookup code is copied into each caller, and changing an id or type means
 * recompiling those callers.
 */
package kotlinx.android.synthetic.main.layout_microphone_wedding.view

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
 * The class token must match the declared property type, so when the layout swaps this widget both
 * need changing together.
 */
public inline val View.iv_lottie_voice: RatioPAGImageView
  @JvmName("getIv_lottie_voice")
  get() = KaceViewUtils.findViewById(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

public inline val View.rl_avatar: RatioLayout
  @JvmName("getRl_avatar")
  get() = KaceViewUtils.findViewById(this, R.id.rl_avatar, RatioLayout::class.java)

public inline val View.fl_avatar_stroke: FilletTextView
  @JvmName("getFl_avatar_stroke")
  get() = KaceViewUtils.findViewById(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

/**
 * Same id name as in the Activity and Fragment accessors of layout_microphone_wedding2, so
 * importing both packages causes ambiguous calls on a receiver that fits both.
 */
public inline val View.avatar_view: LiveAvatarView
  @JvmName("getAvatar_view")
  get() = KaceViewUtils.findViewById(this, R.id.avatar_view, LiveAvatarView::class.java)

public inline val View.iv_empty: FilletImageView
  @JvmName("getIv_empty")
  get() = KaceViewUtils.findViewById(this, R.id.iv_empty, FilletImageView::class.java)

public inline val View.rl_avatar_crown: RatioLayout
  @JvmName("getRl_avatar_crown")
  get() = KaceViewUtils.findViewById(this, R.id.rl_avatar_crown, RatioLayout::class.java)

public inline val View.avatar_frame_view: AvatarFrameView
  @JvmName("getAvatar_frame_view")
  get() = KaceViewUtils.findViewById(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

public inline val View.emoji_view: RatioImageView
  @JvmName("getEmoji_view")
  get() = KaceViewUtils.findViewById(this, R.id.emoji_view, RatioImageView::class.java)

/**
 * A plain PAGImageView, unlike the RatioPAGImageView used for iv_lottie_voice, so ratio-specific
 * calls are not available on it.
 */
public inline val View.iv_up_mic: PAGImageView
  @JvmName("getIv_up_mic")
  get() = KaceViewUtils.findViewById(this, R.id.iv_up_mic, PAGImageView::class.java)

public inline val View.luck_gift_get_ani: PAGImageView
  @JvmName("getLuck_gift_get_ani")
  get() = KaceViewUtils.findViewById(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

/**
 * Typed only as View, so callers need their own cast for anything beyond the View API.
 */
public inline val View.view_avatar_stroke_bottom: View
  @JvmName("getView_avatar_stroke_bottom")
  get() = KaceViewUtils.findViewById(this, R.id.view_avatar_stroke_bottom, View::class.java)

public inline val View.ll_nick_container: LinearLayout
  @JvmName("getLl_nick_container")
  get() = KaceViewUtils.findViewById(this, R.id.ll_nick_container, LinearLayout::class.java)

public inline val View.nick_container: MicrophoneNickContainer2
  @JvmName("getNick_container")
  get() = KaceViewUtils.findViewById(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

public inline val View.tv_scoreboard: FilletLabelTextView
  @JvmName("getTv_scoreboard")
  get() = KaceViewUtils.findViewById(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

/**
 * Only the View-receiver accessors in this document declare tv_mic_tag.
 */
public inline val View.tv_mic_tag: FilletLabelTextView
  @JvmName("getTv_mic_tag")
  get() = KaceViewUtils.findViewById(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)

public inline val View.iv_mic_off: StretchedImageView
  @JvmName("getIv_mic_off")
  get() = KaceViewUtils.findViewById(this, R.id.iv_mic_off, StretchedImageView::class.java)
