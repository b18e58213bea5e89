/*
 * Gives typed access to the views of one layout, keyed by resource id, as extension properties on
 * Activity and Fragment. Each view has three getters. A private getter on AndroidExtensionsBase
 * calls findViewByIdCached with the receiver, the id and the expected class. Two public getters
 * cast their Activity or Fragment receiver to AndroidExtensionsBase and reuse that private getter.
 * No state is held in this file; any caching lives behind findViewByIdCached in the receiver.
 */
package kotlinx.android.synthetic.main.layout_microphone_dating2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.mic.MicrophoneNickContainer2
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.StretchedImageView
import com.global.live.widget.fillet.FilletImageView
import com.global.live.widget.fillet.FilletLabelTextView
import com.global.live.widget.fillet.FilletTextView
import com.global.live.widget.fillet.RatioLayout
import com.global.live.widget.pag.RatioPAGImageView
import com.global.live.widget.user.AvatarFrameView
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase
import org.libpag.PAGImageView

/**
 * The class literal passed as the third argument matches the declared type RatioPAGImageView, so
 * callers get the view already typed. Keep the two in step if the view's class changes.
 */
private val AndroidExtensionsBase.iv_lottie_voice: RatioPAGImageView
    get() = findViewByIdCached(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so only such activities can read this property.
 */
public val Activity.iv_lottie_voice: RatioPAGImageView
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * A Fragment takes the same path. For example, fragment.iv_lottie_voice casts the fragment, then
 * runs the private getter above, which ends in findViewByIdCached(this, R.id.iv_lottie_voice,
 * RatioPAGImageView::class.java).
 */
public val Fragment.iv_lottie_voice: RatioPAGImageView
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * rl_avatar and rl_avatar_crown both resolve to RatioLayout but use different ids, so each one is
 * its own lookup.
 */
private val AndroidExtensionsBase.rl_avatar: RatioLayout
    get() = findViewByIdCached(this, R.id.rl_avatar, RatioLayout::class.java)

public val Activity.rl_avatar: RatioLayout
    get() = (this as AndroidExtensionsBase).rl_avatar

/**
 * As with every Fragment getter here, the receiver must also be an AndroidExtensionsBase or the
 * cast fails.
 */
public val Fragment.rl_avatar: RatioLayout
    get() = (this as AndroidExtensionsBase).rl_avatar

private val AndroidExtensionsBase.fl_avatar_stroke: FilletTextView
    get() = findViewByIdCached(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

public val Activity.fl_avatar_stroke: FilletTextView
    get() = (this as AndroidExtensionsBase).fl_avatar_stroke

public val Fragment.fl_avatar_stroke: FilletTextView
    get() = (this as AndroidExtensionsBase).fl_avatar_stroke

private val AndroidExtensionsBase.avatar_view: LiveAvatarView
    get() = findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)

public val Activity.avatar_view: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_view

private val AndroidExtensionsBase.iv_empty: FilletImageView
    get() = findViewByIdCached(this, R.id.iv_empty, FilletImageView::class.java)

public val Activity.iv_empty: FilletImageView
    get() = (this as AndroidExtensionsBase).iv_empty

public val Fragment.iv_empty: FilletImageView
    get() = (this as AndroidExtensionsBase).iv_empty

private val AndroidExtensionsBase.rl_avatar_crown: RatioLayout
    get() = findViewByIdCached(this, R.id.rl_avatar_crown, RatioLayout::class.java)

public val Activity.rl_avatar_crown: RatioLayout
    get() = (this as AndroidExtensionsBase).rl_avatar_crown

public val Fragment.rl_avatar_crown: RatioLayout
    get() = (this as AndroidExtensionsBase).rl_avatar_crown

/**
 * The declared type AvatarFrameView is returned as is, so callers can use its own API without
 * casting.
 */
private val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
    get() = findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

public val Activity.avatar_frame_view: AvatarFrameView
    get() = (this as AndroidExtensionsBase).avatar_frame_view

public val Fragment.avatar_frame_view: AvatarFrameView
    get() = (this as AndroidExtensionsBase).avatar_frame_view

/**
 * emoji_view is typed as plain ImageView, so this property exposes only the ImageView API whatever
 * class the layout declares.
 */
private val AndroidExtensionsBase.emoji_view: ImageView
    get() = findViewByIdCached(this, R.id.emoji_view, ImageView::class.java)

public val Activity.emoji_view: ImageView
    get() = (this as AndroidExtensionsBase).emoji_view

public val Fragment.emoji_view: ImageView
    get() = (this as AndroidExtensionsBase).emoji_view

/**
 * iv_up_mic and luck_gift_get_ani are declared as PAGImageView from org.libpag, not
 * RatioPAGImageView. The class passed here must agree with what the layout actually holds for
 * these ids.
 */
private val AndroidExtensionsBase.iv_up_mic: PAGImageView
    get() = findViewByIdCached(this, R.id.iv_up_mic, PAGImageView::class.java)

public val Activity.iv_up_mic: PAGImageView
    get() = (this as AndroidExtensionsBase).iv_up_mic

public val Fragment.iv_up_mic: PAGImageView
    get() = (this as AndroidExtensionsBase).iv_up_mic

private val AndroidExtensionsBase.luck_gift_get_ani: PAGImageView
    get() = findViewByIdCached(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

public val Activity.luck_gift_get_ani: PAGImageView
    get() = (this as AndroidExtensionsBase).luck_gift_get_ani

public val Fragment.luck_gift_get_ani: PAGImageView
    get() = (this as AndroidExtensionsBase).luck_gift_get_ani

/**
 * view_avatar_stroke_bottom is typed as View, so only the base View API is reachable through it.
 */
private val AndroidExtensionsBase.view_avatar_stroke_bottom: View
    get() = findViewByIdCached(this, R.id.view_avatar_stroke_bottom, View::class.java)

public val Activity.view_avatar_stroke_bottom: View
    get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

public val Fragment.view_avatar_stroke_bottom: View
    get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

private val AndroidExtensionsBase.tv_scoreboard: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

public val Activity.tv_scoreboard: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).tv_scoreboard

public val Fragment.tv_scoreboard: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).tv_scoreboard

/**
 * ll_nick_container is a LinearLayout with its own id, separate from nick_container below. Reading
 * one does not resolve the other.
 */
private val AndroidExtensionsBase.ll_nick_container: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_nick_container, LinearLayout::class.java)

public val Activity.ll_nick_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_nick_container

public val Fragment.ll_nick_container: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_nick_container

/**
 * nick_container resolves to MicrophoneNickContainer2, passed as the expected class in the same
 * way as the widget types above.
 */
private val AndroidExtensionsBase.nick_container: MicrophoneNickContainer2
    get() = findViewByIdCached(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

public val Activity.nick_container: MicrophoneNickContainer2
    get() = (this as AndroidExtensionsBase).nick_container

public val Fragment.nick_container: MicrophoneNickContainer2
    get() = (this as AndroidExtensionsBase).nick_container

/**
 * ll_cardiac_value and tv_cardiac_value are two lookups with two ids: a LinearLayout and a
 * FakeBoldTextView.
 */
private val AndroidExtensionsBase.ll_cardiac_value: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_cardiac_value, LinearLayout::class.java)

public val Activity.ll_cardiac_value: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_cardiac_value

public val Fragment.ll_cardiac_value: LinearLayout
    get() = (this as AndroidExtensionsBase).ll_cardiac_value

private val AndroidExtensionsBase.tv_cardiac_value: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_cardiac_value, FakeBoldTextView::class.java)

public val Activity.tv_cardiac_value: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cardiac_value

public val Fragment.tv_cardiac_value: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_cardiac_value

/**
 * tv_mic_tag shares the FilletLabelTextView type with tv_scoreboard but has its own id.
 */
private val AndroidExtensionsBase.tv_mic_tag: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)

public val Activity.tv_mic_tag: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).tv_mic_tag

public val Fragment.tv_mic_tag: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).tv_mic_tag

/**
 * iv_mic_off follows the same three-getter pattern as every view above. Adding a view to this
 * layout means adding all three getters with a matching id and class.
 */
private val AndroidExtensionsBase.iv_mic_off: StretchedImageView
    get() = findViewByIdCached(this, R.id.iv_mic_off, StretchedImageView::class.java)

public val Activity.iv_mic_off: StretchedImageView
    get() = (this as AndroidExtensionsBase).iv_mic_off

public val Fragment.iv_mic_off: StretchedImageView
    get() = (this as AndroidExtensionsBase).iv_mic_off
