/*
 * Exposes fourteen widgets of one layout as typed properties on Activity and Fragment, with ids
 * resolved from com.global.live.room.R. Each id has a private getter on AndroidExtensionsBase plus
 * public Activity and Fragment getters. The public getters cast their receiver to
 * AndroidExtensionsBase and call findViewByIdCached with the receiver, the id and the expected
 * class. The types mix platform views, the libpag PAGImageView and app widgets. Each property's
 * type doubles as the class argument, so changing a widget in the layout means changing both here.
 */
package kotlinx.android.synthetic.main.layout_two_microphone

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.ui.live.mic.MicrophoneNickContainer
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
 * The private getter is visible only in this file, and this@view_avatar_stroke_bottom refers to
 * the AndroidExtensionsBase receiver the property is read on.
 */
private val AndroidExtensionsBase.view_avatar_stroke_bottom: Space
	get() = findViewByIdCached(this@view_avatar_stroke_bottom, R.id.view_avatar_stroke_bottom, Space::class.java)
/**
 * The cast throws ClassCastException if the Activity does not implement AndroidExtensionsBase, so
 * every Activity-level property here needs such an Activity.
 */
val Activity.view_avatar_stroke_bottom: Space
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@view_avatar_stroke_bottom, R.id.view_avatar_stroke_bottom, Space::class.java)
/**
 * The lookup goes to the Fragment itself cast to AndroidExtensionsBase, not to its host Activity,
 * and the same ClassCastException rule applies.
 */
val Fragment.view_avatar_stroke_bottom: Space
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@view_avatar_stroke_bottom, R.id.view_avatar_stroke_bottom, Space::class.java)

/**
 * RatioPAGImageView is the app's own widget, distinct from the org.libpag.PAGImageView used for
 * iv_up_mic and luck_gift_get_ani, so the class passed must match the layout.
 */
private val AndroidExtensionsBase.iv_lottie_voice: RatioPAGImageView
	get() = findViewByIdCached(this@iv_lottie_voice, R.id.iv_lottie_voice, RatioPAGImageView::class.java)
val Activity.iv_lottie_voice: RatioPAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_lottie_voice, R.id.iv_lottie_voice, RatioPAGImageView::class.java)
val Fragment.iv_lottie_voice: RatioPAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_lottie_voice, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * rl_avatar and rl_avatar_crown share the RatioLayout type but are separate ids, so swapping the
 * names returns the other container without any type error.
 */
private val AndroidExtensionsBase.rl_avatar: RatioLayout
	get() = findViewByIdCached(this@rl_avatar, R.id.rl_avatar, RatioLayout::class.java)
val Activity.rl_avatar: RatioLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@rl_avatar, R.id.rl_avatar, RatioLayout::class.java)
val Fragment.rl_avatar: RatioLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@rl_avatar, R.id.rl_avatar, RatioLayout::class.java)

/**
 * fl_avatar_stroke is typed as a FilletTextView, not a layout container, so go by the declared
 * class rather than the prefix when calling methods on it.
 */
private val AndroidExtensionsBase.fl_avatar_stroke: FilletTextView
	get() = findViewByIdCached(this@fl_avatar_stroke, R.id.fl_avatar_stroke, FilletTextView::class.java)
val Activity.fl_avatar_stroke: FilletTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@fl_avatar_stroke, R.id.fl_avatar_stroke, FilletTextView::class.java)
val Fragment.fl_avatar_stroke: FilletTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@fl_avatar_stroke, R.id.fl_avatar_stroke, FilletTextView::class.java)

/**
 * avatar_view and avatar_frame_view are different ids with different types, LiveAvatarView and
 * AvatarFrameView, and must not be confused.
 */
private val AndroidExtensionsBase.avatar_view: LiveAvatarView
	get() = findViewByIdCached(this@avatar_view, R.id.avatar_view, LiveAvatarView::class.java)
val Activity.avatar_view: LiveAvatarView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@avatar_view, R.id.avatar_view, LiveAvatarView::class.java)
val Fragment.avatar_view: LiveAvatarView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@avatar_view, R.id.avatar_view, LiveAvatarView::class.java)

/**
 * iv_empty is a FilletImageView while iv_mic_off is a StretchedImageView, so the iv prefix does
 * not tell which image class a property returns.
 */
private val AndroidExtensionsBase.iv_empty: FilletImageView
	get() = findViewByIdCached(this@iv_empty, R.id.iv_empty, FilletImageView::class.java)
val Activity.iv_empty: FilletImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_empty, R.id.iv_empty, FilletImageView::class.java)
val Fragment.iv_empty: FilletImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_empty, R.id.iv_empty, FilletImageView::class.java)

private val AndroidExtensionsBase.rl_avatar_crown: RatioLayout
	get() = findViewByIdCached(this@rl_avatar_crown, R.id.rl_avatar_crown, RatioLayout::class.java)
val Activity.rl_avatar_crown: RatioLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@rl_avatar_crown, R.id.rl_avatar_crown, RatioLayout::class.java)
val Fragment.rl_avatar_crown: RatioLayout
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@rl_avatar_crown, R.id.rl_avatar_crown, RatioLayout::class.java)

/**
 * Whatever happens when the receiver's layout lacks this id is decided by findViewByIdCached,
 * because the getter adds no null handling of its own.
 */
private val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
	get() = findViewByIdCached(this@avatar_frame_view, R.id.avatar_frame_view, AvatarFrameView::class.java)
val Activity.avatar_frame_view: AvatarFrameView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@avatar_frame_view, R.id.avatar_frame_view, AvatarFrameView::class.java)
val Fragment.avatar_frame_view: AvatarFrameView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@avatar_frame_view, R.id.avatar_frame_view, AvatarFrameView::class.java)

/**
 * emoji_view is the only property here typed as a plain android.widget.ImageView.
 */
private val AndroidExtensionsBase.emoji_view: ImageView
	get() = findViewByIdCached(this@emoji_view, R.id.emoji_view, ImageView::class.java)
val Activity.emoji_view: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@emoji_view, R.id.emoji_view, ImageView::class.java)
val Fragment.emoji_view: ImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@emoji_view, R.id.emoji_view, ImageView::class.java)

/**
 * iv_up_mic and luck_gift_get_ani both return org.libpag.PAGImageView, the type imported straight
 * from the libpag library rather than an app wrapper.
 */
private val AndroidExtensionsBase.iv_up_mic: PAGImageView
	get() = findViewByIdCached(this@iv_up_mic, R.id.iv_up_mic, PAGImageView::class.java)
val Activity.iv_up_mic: PAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_up_mic, R.id.iv_up_mic, PAGImageView::class.java)
val Fragment.iv_up_mic: PAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_up_mic, R.id.iv_up_mic, PAGImageView::class.java)

private val AndroidExtensionsBase.luck_gift_get_ani: PAGImageView
	get() = findViewByIdCached(this@luck_gift_get_ani, R.id.luck_gift_get_ani, PAGImageView::class.java)
val Activity.luck_gift_get_ani: PAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@luck_gift_get_ani, R.id.luck_gift_get_ani, PAGImageView::class.java)
val Fragment.luck_gift_get_ani: PAGImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@luck_gift_get_ani, R.id.luck_gift_get_ani, PAGImageView::class.java)

/**
 * FilletLabelTextView is used only for tv_scoreboard among these properties.
 */
private val AndroidExtensionsBase.tv_scoreboard: FilletLabelTextView
	get() = findViewByIdCached(this@tv_scoreboard, R.id.tv_scoreboard, FilletLabelTextView::class.java)
val Activity.tv_scoreboard: FilletLabelTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@tv_scoreboard, R.id.tv_scoreboard, FilletLabelTextView::class.java)
val Fragment.tv_scoreboard: FilletLabelTextView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@tv_scoreboard, R.id.tv_scoreboard, FilletLabelTextView::class.java)

/**
 * MicrophoneNickContainer is the only type here taken from the mic package under ui.live.
 */
private val AndroidExtensionsBase.nick_container: MicrophoneNickContainer
	get() = findViewByIdCached(this@nick_container, R.id.nick_container, MicrophoneNickContainer::class.java)
val Activity.nick_container: MicrophoneNickContainer
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@nick_container, R.id.nick_container, MicrophoneNickContainer::class.java)
val Fragment.nick_container: MicrophoneNickContainer
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@nick_container, R.id.nick_container, MicrophoneNickContainer::class.java)

/**
 * As with the other properties, the declared return type is non-null, so callers use the result
 * without null checks.
 */
private val AndroidExtensionsBase.iv_mic_off: StretchedImageView
	get() = findViewByIdCached(this@iv_mic_off, R.id.iv_mic_off, StretchedImageView::class.java)
val Activity.iv_mic_off: StretchedImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_mic_off, R.id.iv_mic_off, StretchedImageView::class.java)
val Fragment.iv_mic_off: StretchedImageView
	get() = (this as AndroidExtensionsBase).findViewByIdCached(this@iv_mic_off, R.id.iv_mic_off, StretchedImageView::class.java)
