/*
 * Exposes each of the 24 views of the wheel-game sheet layout as a typed property on Activity and
 * on Fragment. Every id follows one pattern of three members: a private inline property on
 * AndroidExtensionsBase that passes the owner, the id from com.global.live.room.R and the expected
 * view class to findViewByIdCached, and two public properties that cast their receiver and read
 * that private one. Because the private member is inline, its lookup call is placed directly into
 * each public getter. No state lives here, and none of the properties has a backing field, so each
 * read runs findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.sheet_wheel_game

import android.app.Activity
import androidx.fragment.app.Fragment
import com.kanyun.kace.AndroidExtensionsBase

// Each view is looked up through the owner's kace view cache; Activity and Fragment owners must implement AndroidExtensionsBase.
private inline val AndroidExtensionsBase.dim_view : android.view.View
	get() = findViewByIdCached(this, com.global.live.room.R.id.dim_view, android.view.View::class.java)
/**
 * Traced for an Activity: activity.dim_view casts the activity to AndroidExtensionsBase, then runs
 * findViewByIdCached(activity, R.id.dim_view, View::class.java). An Activity that does not
 * implement the interface fails that cast with a ClassCastException at the first read, not at
 * compile time.
 */
val Activity.dim_view : android.view.View
	get() = (this as AndroidExtensionsBase).dim_view
/**
 * Same route for a Fragment: the cast targets the Fragment object itself, so the Fragment class,
 * and not its host Activity, must implement AndroidExtensionsBase.
 */
val Fragment.dim_view : android.view.View
	get() = (this as AndroidExtensionsBase).dim_view
/**
 * In every entry the declared property type and the class literal passed as the third argument are
 * identical. A change to a view's type therefore needs both edited together.
 */
private inline val AndroidExtensionsBase.layout_sheet_dialog : com.global.live.widget.fillet.FilletLabelLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.layout_sheet_dialog, com.global.live.widget.fillet.FilletLabelLayout::class.java)
/**
 * Inside each public getter, the cast gives the expression the static type AndroidExtensionsBase.
 * That selects the private extension of the same name, so the getter does not resolve to itself
 * and recurse.
 */
val Activity.layout_sheet_dialog : com.global.live.widget.fillet.FilletLabelLayout
	get() = (this as AndroidExtensionsBase).layout_sheet_dialog
val Fragment.layout_sheet_dialog : com.global.live.widget.fillet.FilletLabelLayout
	get() = (this as AndroidExtensionsBase).layout_sheet_dialog
/**
 * SafeLottieAnimationView is used for two ids, this one and iv_lottie_countdown. They are separate
 * ids with separate findViewByIdCached calls.
 */
private inline val AndroidExtensionsBase.iv_lottie_background : com.global.live.widget.SafeLottieAnimationView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_lottie_background, com.global.live.widget.SafeLottieAnimationView::class.java)
val Activity.iv_lottie_background : com.global.live.widget.SafeLottieAnimationView
	get() = (this as AndroidExtensionsBase).iv_lottie_background
val Fragment.iv_lottie_background : com.global.live.widget.SafeLottieAnimationView
	get() = (this as AndroidExtensionsBase).iv_lottie_background
private inline val AndroidExtensionsBase.iv_wheel_roulette_plate : com.global.live.widget.fillet.RatioLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_wheel_roulette_plate, com.global.live.widget.fillet.RatioLayout::class.java)
val Activity.iv_wheel_roulette_plate : com.global.live.widget.fillet.RatioLayout
	get() = (this as AndroidExtensionsBase).iv_wheel_roulette_plate
val Fragment.iv_wheel_roulette_plate : com.global.live.widget.fillet.RatioLayout
	get() = (this as AndroidExtensionsBase).iv_wheel_roulette_plate
/**
 * rl_wheel is typed as WheelFrameLayout from com.global.live.ui.live.game.wheel. It is the only
 * entry whose type comes from that package rather than from com.global.live.widget, AndroidX or
 * the platform.
 */
private inline val AndroidExtensionsBase.rl_wheel : com.global.live.ui.live.game.wheel.WheelFrameLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.rl_wheel, com.global.live.ui.live.game.wheel.WheelFrameLayout::class.java)
val Activity.rl_wheel : com.global.live.ui.live.game.wheel.WheelFrameLayout
	get() = (this as AndroidExtensionsBase).rl_wheel
val Fragment.rl_wheel : com.global.live.ui.live.game.wheel.WheelFrameLayout
	get() = (this as AndroidExtensionsBase).rl_wheel
/**
 * Outside this file the AndroidExtensionsBase form is private and cannot be reached. External
 * callers need an Activity or Fragment reference to read iv_wheel_roulette_start or any other view
 * here.
 */
private inline val AndroidExtensionsBase.iv_wheel_roulette_start : com.global.live.widget.StretchedImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_wheel_roulette_start, com.global.live.widget.StretchedImageView::class.java)
val Activity.iv_wheel_roulette_start : com.global.live.widget.StretchedImageView
	get() = (this as AndroidExtensionsBase).iv_wheel_roulette_start
val Fragment.iv_wheel_roulette_start : com.global.live.widget.StretchedImageView
	get() = (this as AndroidExtensionsBase).iv_wheel_roulette_start
private inline val AndroidExtensionsBase.ll_wheel_top : androidx.constraintlayout.widget.ConstraintLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_wheel_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)
val Activity.ll_wheel_top : androidx.constraintlayout.widget.ConstraintLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_top
val Fragment.ll_wheel_top : androidx.constraintlayout.widget.ConstraintLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_top
/**
 * iv_live_wheel_gold and iv_live_wheel_report are the two entries typed as AppCompatImageView.
 * Code that needs a more specific class for either must change both the declared type and the
 * class argument in all three declarations.
 */
private inline val AndroidExtensionsBase.iv_live_wheel_gold : androidx.appcompat.widget.AppCompatImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_live_wheel_gold, androidx.appcompat.widget.AppCompatImageView::class.java)
val Activity.iv_live_wheel_gold : androidx.appcompat.widget.AppCompatImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_gold
val Fragment.iv_live_wheel_gold : androidx.appcompat.widget.AppCompatImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_gold
/**
 * Six ids resolve to FakeBoldTextView: tv_wheel_prizes, tv_wheel_title, tv_wheel_join,
 * tv_wheel_join_prize, tv_remain_sec and tv_two_people_can_start.
 */
private inline val AndroidExtensionsBase.tv_wheel_prizes : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_prizes, com.global.live.widget.FakeBoldTextView::class.java)
val Activity.tv_wheel_prizes : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_prizes
val Fragment.tv_wheel_prizes : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_prizes
private inline val AndroidExtensionsBase.iv_live_wheel_close : com.global.live.widget.RtlImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_live_wheel_close, com.global.live.widget.RtlImageView::class.java)
val Activity.iv_live_wheel_close : com.global.live.widget.RtlImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_close
val Fragment.iv_live_wheel_close : com.global.live.widget.RtlImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_close
private inline val AndroidExtensionsBase.iv_live_wheel_report : androidx.appcompat.widget.AppCompatImageView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_live_wheel_report, androidx.appcompat.widget.AppCompatImageView::class.java)
val Activity.iv_live_wheel_report : androidx.appcompat.widget.AppCompatImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_report
val Fragment.iv_live_wheel_report : androidx.appcompat.widget.AppCompatImageView
	get() = (this as AndroidExtensionsBase).iv_live_wheel_report
private inline val AndroidExtensionsBase.tv_wheel_title : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_title, com.global.live.widget.FakeBoldTextView::class.java)
val Activity.tv_wheel_title : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_title
val Fragment.tv_wheel_title : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_title
/**
 * Four ids come back as plain android.widget.LinearLayout: ll_wheel_start, ll_wheel_join_prize,
 * ll_remain_sec and ll_wheel_bottom. Only LinearLayout members are available on them without a
 * further cast.
 */
private inline val AndroidExtensionsBase.ll_wheel_start : android.widget.LinearLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_wheel_start, android.widget.LinearLayout::class.java)
val Activity.ll_wheel_start : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_start
val Fragment.ll_wheel_start : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_start
private inline val AndroidExtensionsBase.tv_wheel_join : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_join, com.global.live.widget.FakeBoldTextView::class.java)
/**
 * Traced for a Fragment: fragment.tv_wheel_join casts the fragment to AndroidExtensionsBase and
 * runs findViewByIdCached(fragment, R.id.tv_wheel_join, FakeBoldTextView::class.java), returning
 * that view typed as FakeBoldTextView.
 */
val Activity.tv_wheel_join : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_join
val Fragment.tv_wheel_join : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_join
private inline val AndroidExtensionsBase.ll_wheel_join_prize : android.widget.LinearLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_wheel_join_prize, android.widget.LinearLayout::class.java)
val Activity.ll_wheel_join_prize : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_join_prize
val Fragment.ll_wheel_join_prize : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_join_prize
private inline val AndroidExtensionsBase.tv_wheel_join_prize : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_join_prize, com.global.live.widget.FakeBoldTextView::class.java)
val Activity.tv_wheel_join_prize : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_join_prize
val Fragment.tv_wheel_join_prize : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_join_prize
/**
 * Each read of ll_remain_sec or tv_remain_sec makes one findViewByIdCached call. Code that touches
 * the same view many times in a row can hold the returned view in a local to avoid repeating the
 * call.
 */
private inline val AndroidExtensionsBase.ll_remain_sec : android.widget.LinearLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_remain_sec, android.widget.LinearLayout::class.java)
val Activity.ll_remain_sec : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_remain_sec
val Fragment.ll_remain_sec : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_remain_sec
private inline val AndroidExtensionsBase.tv_remain_sec : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_remain_sec, com.global.live.widget.FakeBoldTextView::class.java)
val Activity.tv_remain_sec : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_remain_sec
val Fragment.tv_remain_sec : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_remain_sec
/**
 * Renaming or removing an id such as tv_two_people_can_start means changing all three declarations
 * of its group. The two public getters only delegate to the private one.
 */
private inline val AndroidExtensionsBase.tv_two_people_can_start : com.global.live.widget.FakeBoldTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_two_people_can_start, com.global.live.widget.FakeBoldTextView::class.java)
val Activity.tv_two_people_can_start : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_two_people_can_start
val Fragment.tv_two_people_can_start : com.global.live.widget.FakeBoldTextView
	get() = (this as AndroidExtensionsBase).tv_two_people_can_start
private inline val AndroidExtensionsBase.ll_wheel_bottom : android.widget.LinearLayout
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_wheel_bottom, android.widget.LinearLayout::class.java)
val Activity.ll_wheel_bottom : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_bottom
val Fragment.ll_wheel_bottom : android.widget.LinearLayout
	get() = (this as AndroidExtensionsBase).ll_wheel_bottom
/**
 * tv_wheel_start and tv_wheel_close_game are the two entries typed as FilletLabelTextView, from
 * the same fillet package as the FilletLabelLayout returned for layout_sheet_dialog.
 */
private inline val AndroidExtensionsBase.tv_wheel_start : com.global.live.widget.fillet.FilletLabelTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_start, com.global.live.widget.fillet.FilletLabelTextView::class.java)
val Activity.tv_wheel_start : com.global.live.widget.fillet.FilletLabelTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_start
val Fragment.tv_wheel_start : com.global.live.widget.fillet.FilletLabelTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_start
private inline val AndroidExtensionsBase.tv_wheel_close_game : com.global.live.widget.fillet.FilletLabelTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.tv_wheel_close_game, com.global.live.widget.fillet.FilletLabelTextView::class.java)
val Activity.tv_wheel_close_game : com.global.live.widget.fillet.FilletLabelTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_close_game
val Fragment.tv_wheel_close_game : com.global.live.widget.fillet.FilletLabelTextView
	get() = (this as AndroidExtensionsBase).tv_wheel_close_game
/**
 * ll_lottie_countdown_bg resolves to FilletTextView, the only entry with that type, so its members
 * are callable on the result without a cast.
 */
private inline val AndroidExtensionsBase.ll_lottie_countdown_bg : com.global.live.widget.fillet.FilletTextView
	get() = findViewByIdCached(this, com.global.live.room.R.id.ll_lottie_countdown_bg, com.global.live.widget.fillet.FilletTextView::class.java)
val Activity.ll_lottie_countdown_bg : com.global.live.widget.fillet.FilletTextView
	get() = (this as AndroidExtensionsBase).ll_lottie_countdown_bg
val Fragment.ll_lottie_countdown_bg : com.global.live.widget.fillet.FilletTextView
	get() = (this as AndroidExtensionsBase).ll_lottie_countdown_bg
/**
 * A new view from the layout needs a new group of three declarations in this shape. The id, the
 * declared type and the class literal must match across the private property and both public
 * getters.
 */
private inline val AndroidExtensionsBase.iv_lottie_countdown : com.global.live.widget.SafeLottieAnimationView
	get() = findViewByIdCached(this, com.global.live.room.R.id.iv_lottie_countdown, com.global.live.widget.SafeLottieAnimationView::class.java)
val Activity.iv_lottie_countdown : com.global.live.widget.SafeLottieAnimationView
	get() = (this as AndroidExtensionsBase).iv_lottie_countdown
val Fragment.iv_lottie_countdown : com.global.live.widget.SafeLottieAnimationView
	get() = (this as AndroidExtensionsBase).iv_lottie_countdown
