/*
 * Exposes the children of the second wedding microphone layout as properties on an Activity or a
 * Fragment. Each id has a private inline getter on AndroidExtensionsBase that calls
 * findViewByIdCached with the id from com.global.live.room.R and the expected class. Two public,
 * non-inline wrappers then cast the Activity or Fragment to AndroidExtensionsBase and read that
 * getter. The host therefore has to implement AndroidExtensionsBase, or the first access throws
 * ClassCastException from the cast. Finding the view, and any reuse of views already found, is
 * left to findViewByIdCached rather than to this file.
 */
package kotlinx.android.synthetic.main.layout_microphone_wedding2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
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
 * Private, so only the two wrappers below can reach it. Because it is inline, its
 * findViewByIdCached call is copied into each wrapper.
 */
private inline val AndroidExtensionsBase.iv_lottie_voice: RatioPAGImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.iv_lottie_voice, RatioPAGImageView::class.java)

/**
 * Not inline, so this compiles to a single static getter that takes the Activity as its argument
 * and can be called from Java.
 */
public val Activity.iv_lottie_voice: RatioPAGImageView
  get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * Shares its name with the Activity version without a clash, because the two JVM getters differ in
 * receiver parameter type.
 */
public val Fragment.iv_lottie_voice: RatioPAGImageView
  get() = (this as AndroidExtensionsBase).iv_lottie_voice

/**
 * The id is written fully qualified because this file does not import the room module's R.
 */
private inline val AndroidExtensionsBase.rl_avatar: RatioLayout
  get() = findViewByIdCached(this, com.global.live.room.R.id.rl_avatar, RatioLayout::class.java)

public val Activity.rl_avatar: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar

public val Fragment.rl_avatar: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar

private inline val AndroidExtensionsBase.fl_avatar_stroke: FilletTextView
  get() = findViewByIdCached(this, com.global.live.room.R.id.fl_avatar_stroke, FilletTextView::class.java)

/**
 * The cast is unchecked at compile time, so an Activity missing AndroidExtensionsBase compiles
 * fine and fails only when this is read.
 */
public val Activity.fl_avatar_stroke: FilletTextView
  get() = (this as AndroidExtensionsBase).fl_avatar_stroke

/**
 * For a Fragment, the cast concerns the Fragment object itself and not its host Activity.
 */
public val Fragment.fl_avatar_stroke: FilletTextView
  get() = (this as AndroidExtensionsBase).fl_avatar_stroke

private inline val AndroidExtensionsBase.avatar_view: LiveAvatarView
  get() = findViewByIdCached(this, com.global.live.room.R.id.avatar_view, LiveAvatarView::class.java)

public val Activity.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

public val Fragment.avatar_view: LiveAvatarView
  get() = (this as AndroidExtensionsBase).avatar_view

private inline val AndroidExtensionsBase.iv_empty: FilletImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.iv_empty, FilletImageView::class.java)

public val Activity.iv_empty: FilletImageView
  get() = (this as AndroidExtensionsBase).iv_empty

public val Fragment.iv_empty: FilletImageView
  get() = (this as AndroidExtensionsBase).iv_empty

private inline val AndroidExtensionsBase.rl_avatar_crown: RatioLayout
  get() = findViewByIdCached(this, com.global.live.room.R.id.rl_avatar_crown, RatioLayout::class.java)

public val Activity.rl_avatar_crown: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar_crown

public val Fragment.rl_avatar_crown: RatioLayout
  get() = (this as AndroidExtensionsBase).rl_avatar_crown

/**
 * Uses the same id as the View-receiver accessor, so code holding only the root view can reach the
 * same child through that package instead.
 */
private inline val AndroidExtensionsBase.avatar_frame_view: AvatarFrameView
  get() = findViewByIdCached(this, com.global.live.room.R.id.avatar_frame_view, AvatarFrameView::class.java)

public val Activity.avatar_frame_view: AvatarFrameView
  get() = (this as AndroidExtensionsBase).avatar_frame_view

public val Fragment.avatar_frame_view: AvatarFrameView
  get() = (this as AndroidExtensionsBase).avatar_frame_view

private inline val AndroidExtensionsBase.emoji_view: RatioImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.emoji_view, RatioImageView::class.java)

public val Activity.emoji_view: RatioImageView
  get() = (this as AndroidExtensionsBase).emoji_view

public val Fragment.emoji_view: RatioImageView
  get() = (this as AndroidExtensionsBase).emoji_view

/**
 * The class passed in decides the return type, and a different widget under this id in the layout
 * needs this token changed too.
 */
private inline val AndroidExtensionsBase.iv_up_mic: PAGImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.iv_up_mic, PAGImageView::class.java)

public val Activity.iv_up_mic: PAGImageView
  get() = (this as AndroidExtensionsBase).iv_up_mic

public val Fragment.iv_up_mic: PAGImageView
  get() = (this as AndroidExtensionsBase).iv_up_mic

private inline val AndroidExtensionsBase.luck_gift_get_ani: PAGImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.luck_gift_get_ani, PAGImageView::class.java)

public val Activity.luck_gift_get_ani: PAGImageView
  get() = (this as AndroidExtensionsBase).luck_gift_get_ani

public val Fragment.luck_gift_get_ani: PAGImageView
  get() = (this as AndroidExtensionsBase).luck_gift_get_ani

/**
 * Typed only as View, so callers must cast it themselves to reach anything more specific.
 */
private inline val AndroidExtensionsBase.view_avatar_stroke_bottom: View
  get() = findViewByIdCached(this, com.global.live.room.R.id.view_avatar_stroke_bottom, View::class.java)

public val Activity.view_avatar_stroke_bottom: View
  get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

public val Fragment.view_avatar_stroke_bottom: View
  get() = (this as AndroidExtensionsBase).view_avatar_stroke_bottom

private inline val AndroidExtensionsBase.ll_nick_container: LinearLayout
  get() = findViewByIdCached(this, com.global.live.room.R.id.ll_nick_container, LinearLayout::class.java)

public val Activity.ll_nick_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_nick_container

public val Fragment.ll_nick_container: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_nick_container

/**
 * Both nick containers are looked up separately by id, and their nesting comes from the layout and
 * not from this code.
 */
private inline val AndroidExtensionsBase.nick_container: MicrophoneNickContainer2
  get() = findViewByIdCached(this, com.global.live.room.R.id.nick_container, MicrophoneNickContainer2::class.java)

public val Activity.nick_container: MicrophoneNickContainer2
  get() = (this as AndroidExtensionsBase).nick_container

public val Fragment.nick_container: MicrophoneNickContainer2
  get() = (this as AndroidExtensionsBase).nick_container

/**
 * Like every getter here, it goes through findViewByIdCached, so any reuse of found views is
 * decided there.
 */
private inline val AndroidExtensionsBase.tv_scoreboard: FilletLabelTextView
  get() = findViewByIdCached(this, com.global.live.room.R.id.tv_scoreboard, FilletLabelTextView::class.java)

public val Activity.tv_scoreboard: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_scoreboard

public val Fragment.tv_scoreboard: FilletLabelTextView
  get() = (this as AndroidExtensionsBase).tv_scoreboard

/**
 * Ends the list of ids. Each new id needs this same trio of one private getter and two public
 * wrappers.
 */
private inline val AndroidExtensionsBase.iv_mic_off: StretchedImageView
  get() = findViewByIdCached(this, com.global.live.room.R.id.iv_mic_off, StretchedImageView::class.java)

public val Activity.iv_mic_off: StretchedImageView
  get() = (this as AndroidExtensionsBase).iv_mic_off

/**
 * The Fragment wrapper depends on the same AndroidExtensionsBase cast as all the others.
 */
public val Fragment.iv_mic_off: StretchedImageView
  get() = (this as AndroidExtensionsBase).iv_mic_off
