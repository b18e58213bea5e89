/*
 * Exposes the views of the sheet_wheel_game_victory layout as typed Activity and Fragment
 * extension properties. A private inline getter on AndroidExtensionsBase calls findViewByIdCached
 * with the id and class, and the public getters cast the receiver to AndroidExtensionsBase and
 * reuse it. Several names, such as dim_view, layout_sheet_dialog, fl_avatar_wheel and
 * avatar_wheel, also exist in the sheet_wheel_game_out package with the same R.id constant. So
 * whichever package is imported, the lookup returns whatever view carries that id in the layout
 * actually inflated.
 */
package kotlinx.android.synthetic.main.sheet_wheel_game_victory

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.fillet.FilletLayout
import com.global.live.ui.live.view.LiveAvatarView
import com.kanyun.kace.AndroidExtensionsBase

private inline val AndroidExtensionsBase.dim_view: View
    get() = findViewByIdCached(this, R.id.dim_view, View::class.java)

/**
 * Like every public getter here, this casts with as, which throws ClassCastException if the
 * Activity or Fragment does not implement AndroidExtensionsBase.
 */
public val Activity.dim_view: View
    get() = (this as AndroidExtensionsBase).dim_view

public val Fragment.dim_view: View
    get() = (this as AndroidExtensionsBase).dim_view

private inline val AndroidExtensionsBase.layout_sheet_dialog: ConstraintLayout
    get() = findViewByIdCached(this, R.id.layout_sheet_dialog, ConstraintLayout::class.java)

public val Activity.layout_sheet_dialog: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

public val Fragment.layout_sheet_dialog: ConstraintLayout
    get() = (this as AndroidExtensionsBase).layout_sheet_dialog

/**
 * Asking for SafeLottieAnimationView as the class hands callers the animation view's own API
 * without a cast of their own.
 */
private inline val AndroidExtensionsBase.iv_lottie_background: SafeLottieAnimationView
    get() = findViewByIdCached(this, R.id.iv_lottie_background, SafeLottieAnimationView::class.java)

public val Activity.iv_lottie_background: SafeLottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_background

public val Fragment.iv_lottie_background: SafeLottieAnimationView
    get() = (this as AndroidExtensionsBase).iv_lottie_background

private inline val AndroidExtensionsBase.fl_avatar_wheel: FilletLayout
    get() = findViewByIdCached(this, R.id.fl_avatar_wheel, FilletLayout::class.java)

public val Activity.fl_avatar_wheel: FilletLayout
    get() = (this as AndroidExtensionsBase).fl_avatar_wheel

public val Fragment.fl_avatar_wheel: FilletLayout
    get() = (this as AndroidExtensionsBase).fl_avatar_wheel

private inline val AndroidExtensionsBase.avatar_wheel: LiveAvatarView
    get() = findViewByIdCached(this, R.id.avatar_wheel, LiveAvatarView::class.java)

public val Activity.avatar_wheel: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_wheel

public val Fragment.avatar_wheel: LiveAvatarView
    get() = (this as AndroidExtensionsBase).avatar_wheel

private inline val AndroidExtensionsBase.tv_wheel_victory_name: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_wheel_victory_name, FakeBoldTextView::class.java)

public val Activity.tv_wheel_victory_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_victory_name

public val Fragment.tv_wheel_victory_name: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_victory_name

/**
 * tv_wheel_gold and tv_wheel_victory_name share the type FakeBoldTextView, so only the id tells
 * them apart. Swapping the ids would still compile and would bind the other text.
 */
private inline val AndroidExtensionsBase.tv_wheel_gold: FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_wheel_gold, FakeBoldTextView::class.java)

public val Activity.tv_wheel_gold: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_gold

public val Fragment.tv_wheel_gold: FakeBoldTextView
    get() = (this as AndroidExtensionsBase).tv_wheel_gold

/**
 * fl_video is looked up as a FrameLayout.
 */
private inline val AndroidExtensionsBase.fl_video: FrameLayout
    get() = findViewByIdCached(this, R.id.fl_video, FrameLayout::class.java)

public val Activity.fl_video: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video

public val Fragment.fl_video: FrameLayout
    get() = (this as AndroidExtensionsBase).fl_video
