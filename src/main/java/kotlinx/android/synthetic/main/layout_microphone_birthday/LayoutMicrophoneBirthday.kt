/*
 * Exposes the views of the microphone birthday layout as typed, non-null properties on Activity
 * and Fragment. For each view id, a private inline property on AndroidExtensionsBase passes the
 * resource id and the expected view class to findViewByIdCached. Two public properties then cast
 * the Activity or Fragment receiver to AndroidExtensionsBase and read that private property. Every
 * accessor here follows this same three-part pattern, so adding a view means adding one such trio.
 */
package kotlinx.android.synthetic.main.layout_microphone_birthday

import android.app.Activity
import android.widget.LinearLayout
import android.widget.Space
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

// Views are looked up through the owner's AndroidExtensionsBase cache.
private inline val AndroidExtensionsBase.`iv_lottie_voice`: RatioPAGImageView
    get() = findViewByIdCached(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * The `as` cast is checked at run time. An Activity that does not implement AndroidExtensionsBase
 * throws ClassCastException here, before any view lookup happens.
 */
val Activity.`iv_lottie_voice`: RatioPAGImageView
    get() = (this as AndroidExtensionsBase).`iv_lottie_voice`

/**
 * The Fragment form has the same cast requirement. Because the private getter is inline, each read
 * expands to a direct findViewByIdCached call with this id.
 */
val Fragment.`iv_lottie_voice`: RatioPAGImageView
    get() = (this as AndroidExtensionsBase).`iv_lottie_voice`

/**
 * The class literal and the declared property type must name the same view class. If the view's
 * type changes in the layout, update both, because callers receive the declared type without any
 * further check.
 */
private inline val AndroidExtensionsBase.`rl_avatar`: RatioLayout
    get() = findViewByIdCached(this, R.id.rl_avatar, RatioLayout::class.java)

val Activity.`rl_avatar`: RatioLayout
    get() = (this as AndroidExtensionsBase).`rl_avatar`

val Fragment.`rl_avatar`: RatioLayout
    get() = (this as AndroidExtensionsBase).`rl_avatar`

/**
 * The name starts with fl_ but the declared type is FilletTextView, so callers get text view
 * behaviour, not a frame layout.
 */
private inline val AndroidExtensionsBase.`fl_avatar_stroke`: FilletTextView
    get() = findViewByIdCached(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

val Activity.`fl_avatar_stroke`: FilletTextView
    get() = (this as AndroidExtensionsBase).`fl_avatar_stroke`

val Fragment.`fl_avatar_stroke`: FilletTextView
    get() = (this as AndroidExtensionsBase).`fl_avatar_stroke`

/**
 * LiveAvatarView comes from a different package than the fillet widgets, so its import must stay
 * in step if that class moves.
 */
private inline val AndroidExtensionsBase.`avatar_view`: LiveAvatarView
    get() = findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)

val Activity.`avatar_view`: LiveAvatarView
    get() = (this as AndroidExtensionsBase).`avatar_view`

val Fragment.`avatar_view`: LiveAvatarView
    get() = (this as AndroidExtensionsBase).`avatar_view`

private inline val AndroidExtensionsBase.`iv_empty`: FilletImageView
    get() = findViewByIdCached(this, R.id.iv_empty, FilletImageView::class.java)

val Activity.`iv_empty`: FilletImageView
    get() = (this as AndroidExtensionsBase).`iv_empty`

val Fragment.`iv_empty`: FilletImageView
    get() = (this as AndroidExtensionsBase).`iv_empty`

/**
 * This shares the RatioLayout type with rl_avatar but uses a different id, so the two properties
 * resolve to separate views.
 */
private inline val AndroidExtensionsBase.`rl_avatar_crown`: RatioLayout
    get() = findViewByIdCached(this, R.id.rl_avatar_crown, RatioLayout::class.java)

val Activity.`rl_avatar_crown`: RatioLayout
    get() = (this as AndroidExtensionsBase).`rl_avatar_crown`

val Fragment.`rl_avatar_crown`: RatioLayout
    get() = (this as AndroidExtensionsBase).`rl_avatar_crown`

private inline val AndroidExtensionsBase.`avatar_frame_view`: AvatarFrameView
    get() = findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

val Activity.`avatar_frame_view`: AvatarFrameView
    get() = (this as AndroidExtensionsBase).`avatar_frame_view`

val Fragment.`avatar_frame_view`: AvatarFrameView
    get() = (this as AndroidExtensionsBase).`avatar_frame_view`

/**
 * This is a plain RatioImageView, unlike iv_lottie_voice, which is declared as RatioPAGImageView.
 */
private inline val AndroidExtensionsBase.`emoji_view`: RatioImageView
    get() = findViewByIdCached(this, R.id.emoji_view, RatioImageView::class.java)

val Activity.`emoji_view`: RatioImageView
    get() = (this as AndroidExtensionsBase).`emoji_view`

val Fragment.`emoji_view`: RatioImageView
    get() = (this as AndroidExtensionsBase).`emoji_view`

/**
 * This uses the PAGImageView class from org.libpag directly rather than a Ratio wrapper, so only
 * that library's API is available on the result.
 */
private inline val AndroidExtensionsBase.`iv_up_mic`: PAGImageView
    get() = findViewByIdCached(this, R.id.iv_up_mic, PAGImageView::class.java)

val Activity.`iv_up_mic`: PAGImageView
    get() = (this as AndroidExtensionsBase).`iv_up_mic`

val Fragment.`iv_up_mic`: PAGImageView
    get() = (this as AndroidExtensionsBase).`iv_up_mic`

/**
 * This has the same library type as iv_up_mic, but the lookup is keyed by its own id.
 */
private inline val AndroidExtensionsBase.`luck_gift_get_ani`: PAGImageView
    get() = findViewByIdCached(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

val Activity.`luck_gift_get_ani`: PAGImageView
    get() = (this as AndroidExtensionsBase).`luck_gift_get_ani`

val Fragment.`luck_gift_get_ani`: PAGImageView
    get() = (this as AndroidExtensionsBase).`luck_gift_get_ani`

/**
 * This is declared as Space, so the view only takes up layout room and has no content to set.
 */
private inline val AndroidExtensionsBase.`view_avatar_stroke_bottom`: Space
    get() = findViewByIdCached(this, R.id.view_avatar_stroke_bottom, Space::class.java)

val Activity.`view_avatar_stroke_bottom`: Space
    get() = (this as AndroidExtensionsBase).`view_avatar_stroke_bottom`

val Fragment.`view_avatar_stroke_bottom`: Space
    get() = (this as AndroidExtensionsBase).`view_avatar_stroke_bottom`

/**
 * ll_nick_container and nick_container are separate ids. The first is typed as a generic
 * LinearLayout, and the second as MicrophoneNickContainer2.
 */
private inline val AndroidExtensionsBase.`ll_nick_container`: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_nick_container, LinearLayout::class.java)

val Activity.`ll_nick_container`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_nick_container`

val Fragment.`ll_nick_container`: LinearLayout
    get() = (this as AndroidExtensionsBase).`ll_nick_container`

private inline val AndroidExtensionsBase.`nick_container`: MicrophoneNickContainer2
    get() = findViewByIdCached(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

val Activity.`nick_container`: MicrophoneNickContainer2
    get() = (this as AndroidExtensionsBase).`nick_container`

val Fragment.`nick_container`: MicrophoneNickContainer2
    get() = (this as AndroidExtensionsBase).`nick_container`

/**
 * tv_scoreboard and tv_mic_tag both return FilletLabelTextView and differ only in the id they
 * pass.
 */
private inline val AndroidExtensionsBase.`tv_scoreboard`: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

val Activity.`tv_scoreboard`: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).`tv_scoreboard`

val Fragment.`tv_scoreboard`: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).`tv_scoreboard`

private inline val AndroidExtensionsBase.`tv_mic_tag`: FilletLabelTextView
    get() = findViewByIdCached(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)

val Activity.`tv_mic_tag`: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).`tv_mic_tag`

val Fragment.`tv_mic_tag`: FilletLabelTextView
    get() = (this as AndroidExtensionsBase).`tv_mic_tag`

/**
 * This is the last accessor in the layout and follows the same pattern: it passes its id and the
 * StretchedImageView class to the cached lookup.
 */
private inline val AndroidExtensionsBase.`iv_mic_off`: StretchedImageView
    get() = findViewByIdCached(this, R.id.iv_mic_off, StretchedImageView::class.java)

val Activity.`iv_mic_off`: StretchedImageView
    get() = (this as AndroidExtensionsBase).`iv_mic_off`

val Fragment.`iv_mic_off`: StretchedImageView
    get() = (this as AndroidExtensionsBase).`iv_mic_off`
