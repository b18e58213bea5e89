package kotlinx.android.synthetic.main.layout_microphone_birthday_host

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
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
import com.kanyun.kace.AndroidExtensionsBase
import org.libpag.PAGImageView

/**
 * This base accessor is private. The public Activity and Fragment getters of the same name reach
 * it only through that shared name, so rename them together. Both getters cast their receiver with
 * as, so an Activity or Fragment that does not implement AndroidExtensionsBase throws
 * ClassCastException on first read. The cast never yields null. The receiver is passed both as the
 * call target and as the first argument of findViewByIdCached.
 */
private val AndroidExtensionsBase.iv_lottie_voice: RatioPAGImageView
  get() = this.findViewByIdCached(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [RatioPAGImageView].
 *
 * @see RatioPAGImageView
 */
public val Activity.iv_lottie_voice: RatioPAGImageView
  get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * An property that returns Android Extension cached view which type is [RatioPAGImageView].
 *
 * @see RatioPAGImageView
 */
public val Fragment.iv_lottie_voice: RatioPAGImageView
  get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * rl_avatar and rl_avatar_crown share the RatioLayout type. A wrong id here would compile and
 * silently return the other view.
 */
private val AndroidExtensionsBase.rl_avatar: RatioLayout
  get() = this.findViewByIdCached(this, R.id.rl_avatar, RatioLayout::class.java)

/**
 * An property that returns Android Extension cached view which type is [RatioLayout].
 *
 * @see RatioLayout
 */
public val Activity.rl_avatar: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar

/**
 * An property that returns Android Extension cached view which type is [RatioLayout].
 *
 * @see RatioLayout
 */
public val Fragment.rl_avatar: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar

private val AndroidExtensionsBase.fl_avatar_stroke: FilletTextView
  get() = this.findViewByIdCached(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

/**
 * An property that returns Android Extension cached view which type is [FilletTextView].
 *
 * @see FilletTextView
 */
public val Activity.fl_avatar_stroke: FilletTextView
  get() = (this as AndroidExtensionsBase).fl_avatar_stroke

/**
 * An property that returns Android Extension cached view which type is [FilletTextView].
 *
 * @see FilletTextView
 */
public val Fragment.fl_avatar_stroke: FilletTextView
  get() = (this as AndroidExtensionsBase).fl_avatar_stroke

private val AndroidExtensionsBase.avatar_view: LiveAvatarView
  get() = this.findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)

/**
 * An property that returns Android Extension cached view which type is [LiveAvatarView].
 *
 * @see LiveAvatarView
 */
public val Activity.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

/**
 * An property that returns Android Extension cached view which type is [LiveAvatarView].
 *
 * @see LiveAvatarView
 */
public val Fragment.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

private val AndroidExtensionsBase.iv_empty: FilletImageView
  get() = this.findViewByIdCached(this, R.id.iv_empty, FilletImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [FilletImageView].
 *
 * @see FilletImageView
 */
public val Activity.iv_empty: FilletImageView
  get() = (this as AndroidExtensionsBase).iv_empty

/**
 * An property that returns Android Extension cached view which type is [FilletImageView].
 *
 * @see FilletImageView
 */
public val Fragment.iv_empty: FilletImageView
  get() = (this as AndroidExtensionsBase).iv_empty

private val AndroidExtensionsBase.rl_avatar_crown: RatioLayout
  get() = this.findViewByIdCached(this, R.id.rl_avatar_crown, RatioLayout::class.java)

/**
 * An property that returns Android Extension cached view which type is [RatioLayout].
 *
 * @see RatioLayout
 */
public val Activity.rl_avatar_crown: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar_crown

/**
 * An property that returns Android Extension cached view which type is [RatioLayout].
 *
 * @see RatioLayout
 */
public val Fragment.rl_avatar_crown: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar_crown

private val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
  get() = this.findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

/**
 * An property that returns Android Extension cached view which type is [AvatarFrameView].
 *
 * @see AvatarFrameView
 */
public val Activity.avatar_frame_view: AvatarFrameView
  get() = (this as AndroidExtensionsBase).avatar_frame_view

/**
 * An property that returns Android Extension cached view which type is [AvatarFrameView].
 *
 * @see AvatarFrameView
 */
public val Fragment.avatar_frame_view: AvatarFrameView
  get() = (this as AndroidExtensionsBase).avatar_frame_view

private val AndroidExtensionsBase.emoji_view: RatioImageView
  get() = this.findViewByIdCached(this, R.id.emoji_view, RatioImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [RatioImageView].
 *
 * @see RatioImageView
 */
public val Activity.emoji_view: RatioImageView
  get() = (this as AndroidExtensionsBase).emoji_view

/**
 * An property that returns Android Extension cached view which type is [RatioImageView].
 *
 * @see RatioImageView
 */
public val Fragment.emoji_view: RatioImageView
  get() = (this as AndroidExtensionsBase).emoji_view

/**
 * iv_up_mic and luck_gift_get_ani are the plain org.libpag PAGImageView, not the RatioPAGImageView
 * used by iv_lottie_voice. Members that exist only on RatioPAGImageView are not available through
 * these two.
 */
private val AndroidExtensionsBase.iv_up_mic: PAGImageView
  get() = this.findViewByIdCached(this, R.id.iv_up_mic, PAGImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [PAGImageView].
 *
 * @see PAGImageView
 */
public val Activity.iv_up_mic: PAGImageView
  get() = (this as AndroidExtensionsBase).iv_up_mic

/**
 * An property that returns Android Extension cached view which type is [PAGImageView].
 *
 * @see PAGImageView
 */
public val Fragment.iv_up_mic: PAGImageView
  get() = (this as AndroidExtensionsBase).iv_up_mic

private val AndroidExtensionsBase.luck_gift_get_ani: PAGImageView
  get() = this.findViewByIdCached(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [PAGImageView].
 *
 * @see PAGImageView
 */
public val Activity.luck_gift_get_ani: PAGImageView
  get() = (this as AndroidExtensionsBase).luck_gift_get_ani

/**
 * An property that returns Android Extension cached view which type is [PAGImageView].
 *
 * @see PAGImageView
 */
public val Fragment.luck_gift_get_ani: PAGImageView
  get() = (this as AndroidExtensionsBase).luck_gift_get_ani

/**
 * This is declared as View, unlike the Space-typed accessor for the same id in the view package.
 * Host code needs a cast before using any Space-specific member.
 */
private val AndroidExtensionsBase.view_avatar_stroke_bottom: View
  get() = this.findViewByIdCached(this, R.id.view_avatar_stroke_bottom, View::class.java)

/**
 * An property that returns Android Extension cached view which type is [View].
 *
 * @see View
 */
public val Activity.view_avatar_stroke_bottom: View
  get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

/**
 * An property that returns Android Extension cached view which type is [View].
 *
 * @see View
 */
public val Fragment.view_avatar_stroke_bottom: View
  get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

/**
 * ll_nick_container is a LinearLayout, while nick_container is a MicrophoneNickContainer2. The
 * names differ only by prefix, so check which type a caller expects.
 */
private val AndroidExtensionsBase.ll_nick_container: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_nick_container, LinearLayout::class.java)

/**
 * An property that returns Android Extension cached view which type is [LinearLayout].
 *
 * @see LinearLayout
 */
public val Activity.ll_nick_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_nick_container

/**
 * An property that returns Android Extension cached view which type is [LinearLayout].
 *
 * @see LinearLayout
 */
public val Fragment.ll_nick_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_nick_container

private val AndroidExtensionsBase.nick_container: MicrophoneNickContainer2
  get() = this.findViewByIdCached(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

/**
 * An property that returns Android Extension cached view which type is [MicrophoneNickContainer2].
 *
 * @see MicrophoneNickContainer2
 */
public val Activity.nick_container: MicrophoneNickContainer2
  get() = (this as AndroidExtensionsBase).nick_container

/**
 * An property that returns Android Extension cached view which type is [MicrophoneNickContainer2].
 *
 * @see MicrophoneNickContainer2
 */
public val Fragment.nick_container: MicrophoneNickContainer2
  get() = (this as AndroidExtensionsBase).nick_container

private val AndroidExtensionsBase.tv_scoreboard: FilletLabelTextView
  get() = this.findViewByIdCached(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

/**
 * An property that returns Android Extension cached view which type is [FilletLabelTextView].
 *
 * @see FilletLabelTextView
 */
public val Activity.tv_scoreboard: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_scoreboard

/**
 * An property that returns Android Extension cached view which type is [FilletLabelTextView].
 *
 * @see FilletLabelTextView
 */
public val Fragment.tv_scoreboard: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_scoreboard

/**
 * Host accessors go through findViewByIdCached on the base, while the view-package accessors with
 * the same names call KaceViewUtils.findViewById on a View. The receiver decides which one a call
 * site uses, so importing both packages does not clash.
 */
private val AndroidExtensionsBase.iv_mic_off: StretchedImageView
  get() = this.findViewByIdCached(this, R.id.iv_mic_off, StretchedImageView::class.java)

/**
 * An property that returns Android Extension cached view which type is [StretchedImageView].
 *
 * @see StretchedImageView
 */
public val Activity.iv_mic_off: StretchedImageView
  get() = (this as AndroidExtensionsBase).iv_mic_off

/**
 * An property that returns Android Extension cached view which type is [StretchedImageView].
 *
 * @see StretchedImageView
 */
public val Fragment.iv_mic_off: StretchedImageView
  get() = (this as AndroidExtensionsBase).iv_mic_off
