/*
 * Exposes the child views of the layout_microphone_wedding_host layout to an Activity or Fragment
 * as extension properties, going through an AndroidExtensionsBase receiver. For each id, a private
 * inline property calls findViewByIdCached with the receiver, the R.id constant and the expected
 * widget class. Two public getters, one on Activity and one on Fragment, cast their receiver to
 * AndroidExtensionsBase and read that private property. Kotlin resolves these names by receiver
 * type, so they can coexist with View-receiver properties of the same names imported from another
 * package.
 */
package kotlinx.android.synthetic.main.layout_microphone_wedding_host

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
 * This private inline property is the only place the id and class for iv_lottie_voice are named,
 * and both public getters below inline it, so a change to the class argument reaches both.
 */
private inline val AndroidExtensionsBase.iv_lottie_voice
    get() = findViewByIdCached(this, R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * The as cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase. This holds for every Activity getter in the file, and the failure appears
 * on the first property read, not at compile time.
 */
public val Activity.iv_lottie_voice
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * The cast targets the Fragment object itself. The Fragment, not its host Activity, must implement
 * AndroidExtensionsBase for this getter and every other Fragment getter here to succeed.
 */
public val Fragment.iv_lottie_voice
    get() = (this as AndroidExtensionsBase).iv_lottie_voice

private inline val AndroidExtensionsBase.rl_avatar
    get() = findViewByIdCached(this, R.id.rl_avatar, RatioLayout::class.java)

public val Activity.rl_avatar
    get() = (this as AndroidExtensionsBase).rl_avatar

public val Fragment.rl_avatar
    get() = (this as AndroidExtensionsBase).rl_avatar

private inline val AndroidExtensionsBase.fl_avatar_stroke
    get() = findViewByIdCached(this, R.id.fl_avatar_stroke, FilletTextView::class.java)

public val Activity.fl_avatar_stroke
    get() = (this as AndroidExtensionsBase).fl_avatar_stroke

public val Fragment.fl_avatar_stroke
    get() = (this as AndroidExtensionsBase).fl_avatar_stroke

private inline val AndroidExtensionsBase.avatar_view
    get() = findViewByIdCached(this, R.id.avatar_view, LiveAvatarView::class.java)

public val Activity.avatar_view
    get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view
    get() = (this as AndroidExtensionsBase).avatar_view

private inline val AndroidExtensionsBase.iv_empty
    get() = findViewByIdCached(this, R.id.iv_empty, FilletImageView::class.java)

public val Activity.iv_empty
    get() = (this as AndroidExtensionsBase).iv_empty

public val Fragment.iv_empty
    get() = (this as AndroidExtensionsBase).iv_empty

private inline val AndroidExtensionsBase.rl_avatar_crown
    get() = findViewByIdCached(this, R.id.rl_avatar_crown, RatioLayout::class.java)

public val Activity.rl_avatar_crown
    get() = (this as AndroidExtensionsBase).rl_avatar_crown

public val Fragment.rl_avatar_crown
    get() = (this as AndroidExtensionsBase).rl_avatar_crown

private inline val AndroidExtensionsBase.avatar_frame_view
    get() = findViewByIdCached(this, R.id.avatar_frame_view, AvatarFrameView::class.java)

public val Activity.avatar_frame_view
    get() = (this as AndroidExtensionsBase).avatar_frame_view

public val Fragment.avatar_frame_view
    get() = (this as AndroidExtensionsBase).avatar_frame_view

private inline val AndroidExtensionsBase.emoji_view
    get() = findViewByIdCached(this, R.id.emoji_view, RatioImageView::class.java)

public val Activity.emoji_view
    get() = (this as AndroidExtensionsBase).emoji_view

public val Fragment.emoji_view
    get() = (this as AndroidExtensionsBase).emoji_view

/**
 * iv_up_mic is looked up as plain PAGImageView, whereas iv_lottie_voice above uses
 * RatioPAGImageView.
 */
private inline val AndroidExtensionsBase.iv_up_mic
    get() = findViewByIdCached(this, R.id.iv_up_mic, PAGImageView::class.java)

public val Activity.iv_up_mic
    get() = (this as AndroidExtensionsBase).iv_up_mic

public val Fragment.iv_up_mic
    get() = (this as AndroidExtensionsBase).iv_up_mic

private inline val AndroidExtensionsBase.luck_gift_get_ani
    get() = findViewByIdCached(this, R.id.luck_gift_get_ani, PAGImageView::class.java)

public val Activity.luck_gift_get_ani
    get() = (this as AndroidExtensionsBase).luck_gift_get_ani

public val Fragment.luck_gift_get_ani
    get() = (this as AndroidExtensionsBase).luck_gift_get_ani

/**
 * view_avatar_stroke_bottom is requested as plain View, the least specific class among these
 * lookups.
 */
private inline val AndroidExtensionsBase.view_avatar_stroke_bottom
    get() = findViewByIdCached(this, R.id.view_avatar_stroke_bottom, View::class.java)

public val Activity.view_avatar_stroke_bottom
    get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

public val Fragment.view_avatar_stroke_bottom
    get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

private inline val AndroidExtensionsBase.ll_nick_container
    get() = findViewByIdCached(this, R.id.ll_nick_container, LinearLayout::class.java)

public val Activity.ll_nick_container
    get() = (this as AndroidExtensionsBase).ll_nick_container

public val Fragment.ll_nick_container
    get() = (this as AndroidExtensionsBase).ll_nick_container

private inline val AndroidExtensionsBase.nick_container
    get() = findViewByIdCached(this, R.id.nick_container, MicrophoneNickContainer2::class.java)

public val Activity.nick_container
    get() = (this as AndroidExtensionsBase).nick_container

public val Fragment.nick_container
    get() = (this as AndroidExtensionsBase).nick_container

private inline val AndroidExtensionsBase.tv_scoreboard
    get() = findViewByIdCached(this, R.id.tv_scoreboard, FilletLabelTextView::class.java)

public val Activity.tv_scoreboard
    get() = (this as AndroidExtensionsBase).tv_scoreboard

public val Fragment.tv_scoreboard
    get() = (this as AndroidExtensionsBase).tv_scoreboard

/**
 * tv_mic_tag is looked up with the same FilletLabelTextView class as tv_scoreboard, and it has no
 * counterpart among the View-receiver properties for layout_microphone_wedding2.
 */
private inline val AndroidExtensionsBase.tv_mic_tag
    get() = findViewByIdCached(this, R.id.tv_mic_tag, FilletLabelTextView::class.java)

public val Activity.tv_mic_tag
    get() = (this as AndroidExtensionsBase).tv_mic_tag

public val Fragment.tv_mic_tag
    get() = (this as AndroidExtensionsBase).tv_mic_tag

/**
 * iv_mic_off closes the set. Adding another id means adding all three properties in the same
 * pattern: the private lookup plus the Activity and Fragment casts.
 */
private inline val AndroidExtensionsBase.iv_mic_off
    get() = findViewByIdCached(this, R.id.iv_mic_off, StretchedImageView::class.java)

public val Activity.iv_mic_off
    get() = (this as AndroidExtensionsBase).iv_mic_off

public val Fragment.iv_mic_off
    get() = (this as AndroidExtensionsBase).iv_mic_off
