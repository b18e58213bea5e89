/*
 * Exposes the views of the wedding microphone layout as typed properties on Activity and Fragment.
 * Each view has three parts. A private inline accessor on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver, the R.id and the expected class. Two public wrappers cast
 * the Activity or Fragment to AndroidExtensionsBase and read that accessor. Because of the cast,
 * the host must implement AndroidExtensionsBase, or every read throws ClassCastException. To add a
 * view, write all three parts with the same id and type.
 */
package kotlinx.android.synthetic.main.layout_microphone_wedding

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
 * Private and inline, so only the Activity and Fragment forms are visible outside this file. Each
 * wrapper gets its own copy of this lookup body. The class argument is the property's declared
 * type, so changing one means changing both.
 */
private inline val AndroidExtensionsBase.iv_lottie_voice: RatioPAGImageView
    get() {
        return findViewByIdCached(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)
    }

/**
 * Casting to AndroidExtensionsBase lets Activity and Fragment share one lookup body. An Activity
 * without that supertype fails here at runtime, not at compile time.
 */
val Activity.iv_lottie_voice: RatioPAGImageView
    get() {
        return (this as AndroidExtensionsBase).iv_lottie_voice
    }

/**
 * Reads the same R.id through the same private accessor as the Activity form. Both forms return
 * the same typed view for a given host.
 */
val Fragment.iv_lottie_voice: RatioPAGImageView
    get() {
        return (this as AndroidExtensionsBase).iv_lottie_voice
    }

private inline val AndroidExtensionsBase.rl_avatar: RatioLayout
    get() {
        return findViewByIdCached(this, R.id.rl_avatar, RatioLayout::class.java)
    }

val Activity.rl_avatar: RatioLayout
    get() {
        return (this as AndroidExtensionsBase).rl_avatar
    }

val Fragment.rl_avatar: RatioLayout
    get() {
        return (this as AndroidExtensionsBase).rl_avatar
    }

private inline val AndroidExtensionsBase.fl_avatar_stroke: FilletTextView
    get() {
        return findViewByIdCached(this, R.id.fl_avatar_stroke, FilletTextView::class.java)
    }

val Activity.fl_avatar_stroke: FilletTextView
    get() {
        return (this as AndroidExtensionsBase).fl_avatar_stroke
    }

val Fragment.fl_avatar_stroke: FilletTextView
    get() {
        return (this as AndroidExtensionsBase).fl_avatar_stroke
    }

/**
 * The accessor, the Activity wrapper and the Fragment wrapper each name the id and type
 * separately. A block copied from a neighbour with its id left unchanged would return the wrong
 * view and still compile.
 */
private inline val AndroidExtensionsBase.avatar_view: LiveAvatarView
    get() {
        return findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)
    }

val Activity.avatar_view: LiveAvatarView
    get() {
        return (this as AndroidExtensionsBase).avatar_view
    }

val Fragment.avatar_view: LiveAvatarView
    get() {
        return (this as AndroidExtensionsBase).avatar_view
    }

private inline val AndroidExtensionsBase.iv_empty: FilletImageView
    get() {
        return findViewByIdCached(this, R.id.iv_empty, FilletImageView::class.java)
    }

val Activity.iv_empty: FilletImageView
    get() {
        return (this as AndroidExtensionsBase).iv_empty
    }

val Fragment.iv_empty: FilletImageView
    get() {
        return (this as AndroidExtensionsBase).iv_empty
    }

private inline val AndroidExtensionsBase.rl_avatar_crown: RatioLayout
    get() {
        return findViewByIdCached(this, R.id.rl_avatar_crown, RatioLayout::class.java)
    }

val Activity.rl_avatar_crown: RatioLayout
    get() {
        return (this as AndroidExtensionsBase).rl_avatar_crown
    }

val Fragment.rl_avatar_crown: RatioLayout
    get() {
        return (this as AndroidExtensionsBase).rl_avatar_crown
    }

private inline val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
    get() {
        return findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)
    }

val Activity.avatar_frame_view: AvatarFrameView
    get() {
        return (this as AndroidExtensionsBase).avatar_frame_view
    }

val Fragment.avatar_frame_view: AvatarFrameView
    get() {
        return (this as AndroidExtensionsBase).avatar_frame_view
    }

private inline val AndroidExtensionsBase.emoji_view: RatioImageView
    get() {
        return findViewByIdCached(this, R.id.emoji_view, RatioImageView::class.java)
    }

val Activity.emoji_view: RatioImageView
    get() {
        return (this as AndroidExtensionsBase).emoji_view
    }

val Fragment.emoji_view: RatioImageView
    get() {
        return (this as AndroidExtensionsBase).emoji_view
    }

/**
 * Typed as the plain PAGImageView, unlike iv_lottie_voice, which uses RatioPAGImageView. Callers
 * get only the base PAGImageView API without a cast.
 */
private inline val AndroidExtensionsBase.iv_up_mic: PAGImageView
    get() {
        return findViewByIdCached(this, R.id.iv_up_mic, PAGImageView::class.java)
    }

val Activity.iv_up_mic: PAGImageView
    get() {
        return (this as AndroidExtensionsBase).iv_up_mic
    }

val Fragment.iv_up_mic: PAGImageView
    get() {
        return (this as AndroidExtensionsBase).iv_up_mic
    }

/**
 * Uses the same PAGImageView type as iv_up_mic but a different id. Only the R.id tells the two
 * apart.
 */
private inline val AndroidExtensionsBase.luck_gift_get_ani: PAGImageView
    get() {
        return findViewByIdCached(this, R.id.luck_gift_get_ani, PAGImageView::class.java)
    }

val Activity.luck_gift_get_ani: PAGImageView
    get() {
        return (this as AndroidExtensionsBase).luck_gift_get_ani
    }

val Fragment.luck_gift_get_ani: PAGImageView
    get() {
        return (this as AndroidExtensionsBase).luck_gift_get_ani
    }

/**
 * Declared as a bare View, so callers can use only the View API here, such as visibility and
 * layout params, without their own cast.
 */
private inline val AndroidExtensionsBase.view_avatar_stroke_bottom: View
    get() {
        return findViewByIdCached(this, R.id.view_avatar_stroke_bottom, View::class.java)
    }

val Activity.view_avatar_stroke_bottom: View
    get() {
        return (this as AndroidExtensionsBase).view_avatar_stroke_bottom
    }

val Fragment.view_avatar_stroke_bottom: View
    get() {
        return (this as AndroidExtensionsBase).view_avatar_stroke_bottom
    }

private inline val AndroidExtensionsBase.ll_nick_container: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_nick_container, LinearLayout::class.java)
    }

val Activity.ll_nick_container: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_nick_container
    }

val Fragment.ll_nick_container: LinearLayout
    get() {
        return (this as AndroidExtensionsBase).ll_nick_container
    }

/**
 * Returns the microphone nickname container type from the mic package. It is kept distinct from
 * ll_nick_container above, which is read as a plain LinearLayout.
 */
private inline val AndroidExtensionsBase.nick_container: MicrophoneNickContainer2
    get() {
        return findViewByIdCached(this, R.id.nick_container, MicrophoneNickContainer2::class.java)
    }

val Activity.nick_container: MicrophoneNickContainer2
    get() {
        return (this as AndroidExtensionsBase).nick_container
    }

val Fragment.nick_container: MicrophoneNickContainer2
    get() {
        return (this as AndroidExtensionsBase).nick_container
    }

/**
 * tv_scoreboard and tv_mic_tag share the FilletLabelTextView type. Swapping their ids would still
 * type-check but read the other label.
 */
private inline val AndroidExtensionsBase.tv_scoreboard: FilletLabelTextView
    get() {
        return findViewByIdCached(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)
    }

val Activity.tv_scoreboard: FilletLabelTextView
    get() {
        return (this as AndroidExtensionsBase).tv_scoreboard
    }

val Fragment.tv_scoreboard: FilletLabelTextView
    get() {
        return (this as AndroidExtensionsBase).tv_scoreboard
    }

private inline val AndroidExtensionsBase.tv_mic_tag: FilletLabelTextView
    get() {
        return findViewByIdCached(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)
    }

val Activity.tv_mic_tag: FilletLabelTextView
    get() {
        return (this as AndroidExtensionsBase).tv_mic_tag
    }

val Fragment.tv_mic_tag: FilletLabelTextView
    get() {
        return (this as AndroidExtensionsBase).tv_mic_tag
    }

/**
 * The last view in the set also follows the accessor-plus-two-wrappers pattern. Deleting one view
 * means removing all three of its parts together.
 */
private inline val AndroidExtensionsBase.iv_mic_off: StretchedImageView
    get() {
        return findViewByIdCached(this, R.id.iv_mic_off, StretchedImageView::class.java)
    }

val Activity.iv_mic_off: StretchedImageView
    get() {
        return (this as AndroidExtensionsBase).iv_mic_off
    }

val Fragment.iv_mic_off: StretchedImageView
    get() {
        return (this as AndroidExtensionsBase).iv_mic_off
    }
