/*
 * Exposes fifteen views found by id under com.global.live.R as typed properties on both Activity
 * and Fragment. For every view, a private inline getter on AndroidExtensionsBase calls
 * findViewByIdCached with the receiver, the id and the expected class. Two public getters cast
 * their receiver to AndroidExtensionsBase and call that getter. Nothing is stored, so each read
 * repeats the lookup. A receiver that is not an AndroidExtensionsBase throws ClassCastException at
 * the cast.
 */
package kotlinx.android.synthetic.main.activity_date_match

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

/**
 * avatar_left and avatar_right share the AvatarView type but use separate ids, so each resolves to
 * its own view.
 */
private inline val AndroidExtensionsBase.avatar_left: com.global.live.ui.live.view.AvatarView
    get() = findViewByIdCached(this, com.global.live.R.id.avatar_left, com.global.live.ui.live.view.AvatarView::class.java)

/**
 * Trace: activity.avatar_left becomes findViewByIdCached(activity, R.id.avatar_left,
 * AvatarView::class.java), typed as AvatarView with no further cast at the call site.
 */
public val Activity.avatar_left: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_left

/**
 * Called on a fragment, it is the fragment that gets cast and passed as the lookup receiver.
 */
public val Fragment.avatar_left: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_left

private inline val AndroidExtensionsBase.avatar_right: com.global.live.ui.live.view.AvatarView
    get() = findViewByIdCached(this, com.global.live.R.id.avatar_right, com.global.live.ui.live.view.AvatarView::class.java)

/**
 * Same pattern as avatar_left; the two differ only in the id R.id.avatar_right.
 */
public val Activity.avatar_right: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_right

public val Fragment.avatar_right: com.global.live.ui.live.view.AvatarView
    get() = (this as AndroidExtensionsBase).avatar_right

/**
 * Typed as DateMatchView, so callers reach its own members directly; the class literal and return
 * type must change together with the view placed at this id.
 */
private inline val AndroidExtensionsBase.date_match_view: com.global.live.widget.date.DateMatchView
    get() = findViewByIdCached(this, com.global.live.R.id.date_match_view, com.global.live.widget.date.DateMatchView::class.java)

public val Activity.date_match_view: com.global.live.widget.date.DateMatchView
    get() = (this as AndroidExtensionsBase).date_match_view

public val Fragment.date_match_view: com.global.live.widget.date.DateMatchView
    get() = (this as AndroidExtensionsBase).date_match_view

/**
 * fl_avatar is a FrameLayout while fl_content below is a FlowLayout, so go by the class literal
 * rather than the shared prefix.
 */
private inline val AndroidExtensionsBase.fl_avatar: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_avatar, android.widget.FrameLayout::class.java)

public val Activity.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

public val Fragment.fl_avatar: android.widget.FrameLayout
    get() = (this as AndroidExtensionsBase).fl_avatar

private inline val AndroidExtensionsBase.fl_content: com.global.live.widget.FlowLayout
    get() = findViewByIdCached(this, com.global.live.R.id.fl_content, com.global.live.widget.FlowLayout::class.java)

public val Activity.fl_content: com.global.live.widget.FlowLayout
    get() = (this as AndroidExtensionsBase).fl_content

public val Fragment.fl_content: com.global.live.widget.FlowLayout
    get() = (this as AndroidExtensionsBase).fl_content

/**
 * Declared as RtlImageView rather than plain ImageView, so its own API is available without a
 * cast.
 */
private inline val AndroidExtensionsBase.iv_back: com.global.live.widget.RtlImageView
    get() = findViewByIdCached(this, com.global.live.R.id.iv_back, com.global.live.widget.RtlImageView::class.java)

public val Activity.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

public val Fragment.iv_back: com.global.live.widget.RtlImageView
    get() = (this as AndroidExtensionsBase).iv_back

/**
 * The TextView properties tv_dot, tv_percent and tv_tip differ only in id; each read performs a
 * fresh lookup.
 */
private inline val AndroidExtensionsBase.tv_dot: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_dot, android.widget.TextView::class.java)

public val Activity.tv_dot: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_dot

public val Fragment.tv_dot: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_dot

private inline val AndroidExtensionsBase.tv_percent: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_percent, android.widget.TextView::class.java)

public val Activity.tv_percent: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_percent

/**
 * Trace: fragment.tv_percent casts the fragment, then calls findViewByIdCached(fragment,
 * R.id.tv_percent, TextView::class.java).
 */
public val Fragment.tv_percent: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_percent

private inline val AndroidExtensionsBase.tv_tip: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_tip, android.widget.TextView::class.java)

public val Activity.tv_tip: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_tip

public val Fragment.tv_tip: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_tip

/**
 * Both Lottie views are typed as LottieAnimationView, so animation calls need no cast at the call
 * site.
 */
private inline val AndroidExtensionsBase.lottie_love: com.airbnb.lottie.LottieAnimationView
    get() = findViewByIdCached(this, com.global.live.R.id.lottie_love, com.airbnb.lottie.LottieAnimationView::class.java)

public val Activity.lottie_love: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_love

public val Fragment.lottie_love: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_love

private inline val AndroidExtensionsBase.lottie_searching: com.airbnb.lottie.LottieAnimationView
    get() = findViewByIdCached(this, com.global.live.R.id.lottie_searching, com.airbnb.lottie.LottieAnimationView::class.java)

public val Activity.lottie_searching: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_searching

public val Fragment.lottie_searching: com.airbnb.lottie.LottieAnimationView
    get() = (this as AndroidExtensionsBase).lottie_searching

/**
 * ll_searching and ll_result are separate LinearLayout lookups; reading both costs two calls to
 * findViewByIdCached.
 */
private inline val AndroidExtensionsBase.ll_searching: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_searching, android.widget.LinearLayout::class.java)

public val Activity.ll_searching: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_searching

public val Fragment.ll_searching: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_searching

private inline val AndroidExtensionsBase.ll_result: android.widget.LinearLayout
    get() = findViewByIdCached(this, com.global.live.R.id.ll_result, android.widget.LinearLayout::class.java)

public val Activity.ll_result: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_result

public val Fragment.ll_result: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).ll_result

/**
 * Like every property here, this one is read-only, so the view can't be replaced through it.
 */
private inline val AndroidExtensionsBase.tv_match_success: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_match_success, android.widget.TextView::class.java)

public val Activity.tv_match_success: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_match_success

public val Fragment.tv_match_success: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_match_success

/**
 * Last property; adding a view means repeating the same three declarations with its own id and
 * class.
 */
private inline val AndroidExtensionsBase.tv_degree: android.widget.TextView
    get() = findViewByIdCached(this, com.global.live.R.id.tv_degree, android.widget.TextView::class.java)

public val Activity.tv_degree: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_degree

public val Fragment.tv_degree: android.widget.TextView
    get() = (this as AndroidExtensionsBase).tv_degree
