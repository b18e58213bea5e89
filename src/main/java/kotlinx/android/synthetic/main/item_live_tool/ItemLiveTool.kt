/*
 * Extension properties that fetch the views of a live tool item by resource id in the
 * `com.global.live.room.R` class. Each id has three getters: a private one on
 * `AndroidExtensionsBase`, and public ones on `Activity` and `Fragment`. The public getters cast
 * their receiver to `AndroidExtensionsBase` and call its `findViewByIdCached` with that same
 * object as both receiver and first argument. So an Activity or Fragment that reads them must
 * implement `AndroidExtensionsBase`; otherwise the cast fails with a `ClassCastException` before
 * any lookup happens.
 */
package kotlinx.android.synthetic.main.item_live_tool

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.global.live.room.R
import com.global.live.ui.live.game.GameCountDownTextView
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.fillet.FilletLinearLayout
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * The private variant is visible only inside this file. It calls `findViewByIdCached` directly on
 * its receiver, with no cast, because the receiver already has the `AndroidExtensionsBase` type.
 */
private val AndroidExtensionsBase.iv_icon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_icon, AppCompatImageView::class.java)

/**
 * `as` is an unchecked-at-compile-time cast: it succeeds only when this Activity implements
 * `AndroidExtensionsBase`. `let` then binds the cast object to `base`, so the same instance
 * supplies both the method and the owner argument.
 */
public val Activity.iv_icon: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

/**
 * The Fragment getter follows the same cast-then-lookup path as the Activity one. It therefore
 * relies on the Fragment itself implementing `AndroidExtensionsBase`, not its host Activity.
 */
public val Fragment.iv_icon: androidx.appcompat.widget.AppCompatImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_icon, AppCompatImageView::class.java) }

private val AndroidExtensionsBase.tv_wheel_count: android.widget.TextView
    get() = findViewByIdCached(this, R.id.tv_wheel_count, TextView::class.java)

public val Activity.tv_wheel_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_wheel_count, TextView::class.java) }

public val Fragment.tv_wheel_count: android.widget.TextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_wheel_count, TextView::class.java) }

/**
 * The class passed is `CardView` from androidx.cardview, so this id needs that widget type in the
 * layout to match the declared return type.
 */
private val AndroidExtensionsBase.cv_rocket: androidx.cardview.widget.CardView
    get() = findViewByIdCached(this, R.id.cv_rocket, CardView::class.java)

public val Activity.cv_rocket: androidx.cardview.widget.CardView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cv_rocket, CardView::class.java) }

public val Fragment.cv_rocket: androidx.cardview.widget.CardView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.cv_rocket, CardView::class.java) }

private val AndroidExtensionsBase.iv_progress: android.widget.ImageView
    get() = findViewByIdCached(this, R.id.iv_progress, ImageView::class.java)

public val Activity.iv_progress: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_progress, ImageView::class.java) }

public val Fragment.iv_progress: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_progress, ImageView::class.java) }

/**
 * This id and `iv_red` below both resolve to `FilletTextView`, whatever their names suggest, and
 * each is looked up separately by its own id.
 */
private val AndroidExtensionsBase.tv_red_icon: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, R.id.tv_red_icon, FilletTextView::class.java)

public val Activity.tv_red_icon: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_red_icon, FilletTextView::class.java) }

public val Fragment.tv_red_icon: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_red_icon, FilletTextView::class.java) }

private val AndroidExtensionsBase.iv_red: com.global.live.widget.fillet.FilletTextView
    get() = findViewByIdCached(this, R.id.iv_red, FilletTextView::class.java)

public val Activity.iv_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_red, FilletTextView::class.java) }

public val Fragment.iv_red: com.global.live.widget.fillet.FilletTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.iv_red, FilletTextView::class.java) }

private val AndroidExtensionsBase.ll_view_mask: com.global.live.widget.fillet.FilletLinearLayout
    get() = findViewByIdCached(this, R.id.ll_view_mask, FilletLinearLayout::class.java)

public val Activity.ll_view_mask: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_view_mask, FilletLinearLayout::class.java) }

public val Fragment.ll_view_mask: com.global.live.widget.fillet.FilletLinearLayout
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.ll_view_mask, FilletLinearLayout::class.java) }

/**
 * `FakeBoldTextView` is the same widget class that the tab item file uses for its heat and title
 * labels.
 */
private val AndroidExtensionsBase.tv_vip_lock_level: com.global.live.widget.FakeBoldTextView
    get() = findViewByIdCached(this, R.id.tv_vip_lock_level, FakeBoldTextView::class.java)

public val Activity.tv_vip_lock_level: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_vip_lock_level, FakeBoldTextView::class.java) }

public val Fragment.tv_vip_lock_level: com.global.live.widget.FakeBoldTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_vip_lock_level, FakeBoldTextView::class.java) }

/**
 * The return type is `GameCountDownTextView` from the live game UI package, not a plain
 * `TextView`. The view under this id must therefore be that class.
 */
private val AndroidExtensionsBase.tv_countdown: com.global.live.ui.live.game.GameCountDownTextView
    get() = findViewByIdCached(this, R.id.tv_countdown, GameCountDownTextView::class.java)

public val Activity.tv_countdown: com.global.live.ui.live.game.GameCountDownTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_countdown, GameCountDownTextView::class.java) }

public val Fragment.tv_countdown: com.global.live.ui.live.game.GameCountDownTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tv_countdown, GameCountDownTextView::class.java) }

/**
 * The return type is `AutoResizeTextView`, so the id must name a view of that class.
 */
private val AndroidExtensionsBase.tool_name: com.global.live.widget.AutoResizeTextView
    get() = findViewByIdCached(this, R.id.tool_name, AutoResizeTextView::class.java)

public val Activity.tool_name: com.global.live.widget.AutoResizeTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tool_name, AutoResizeTextView::class.java) }

/**
 * Like every Fragment getter here, this one casts the Fragment to `AndroidExtensionsBase`. It
 * resolves the id through that object, not through the Fragment's own view field.
 */
public val Fragment.tool_name: com.global.live.widget.AutoResizeTextView
    get() = (this as AndroidExtensionsBase).let { base -> base.findViewByIdCached(base, R.id.tool_name, AutoResizeTextView::class.java) }
