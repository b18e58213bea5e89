/*
 * Lets code holding a view of the turntable game sheet reach its close, report, countdown, join,
 * reward, start and title controls by id from com.global.live.room.R. Every property here is an
 * extension on android.view.View that calls KaceViewUtils.findViewById with the receiver, so
 * nothing is tied to an Activity or Fragment. Each property's declared type matches the class
 * literal passed to the lookup. These include project widgets such as SafeLottieAnimationView,
 * FilletTextView, FakeBoldTextView and TurntableFrameLayout.
 */
package kotlinx.android.synthetic.main.sheet_turntable_game.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.iv_live_turntable_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_live_turntable_close, android.widget.ImageView::class.java)

public val android.view.View.iv_live_turntable_report: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_live_turntable_report, android.widget.ImageView::class.java)

/**
 * Both Lottie views are SafeLottieAnimationView; if the layout switches widget class, the property
 * type and the class literal here have to follow together.
 */
public val android.view.View.iv_lottie_background: com.global.live.widget.SafeLottieAnimationView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_lottie_background, com.global.live.widget.SafeLottieAnimationView::class.java)

public val android.view.View.iv_lottie_countdown: com.global.live.widget.SafeLottieAnimationView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_lottie_countdown, com.global.live.widget.SafeLottieAnimationView::class.java)

public val android.view.View.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Declared as a FilletTextView, so callers get that class's members for this id.
 */
public val android.view.View.ll_lottie_countdown_bg: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_lottie_countdown_bg, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.ll_remain_sec: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_remain_sec, android.widget.LinearLayout::class.java)

/**
 * The only FakeBoldTextView in this file; every other tv_ property is a plain TextView.
 */
public val android.view.View.tv_remain_sec: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_remain_sec, com.global.live.widget.FakeBoldTextView::class.java)

public val android.view.View.ll_turntable_bottom: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_turntable_bottom, android.widget.LinearLayout::class.java)

/**
 * The row and the label are separate ids, a LinearLayout here and tv_turntable_join_rewards as a
 * TextView, so code must pick the one whose type it needs.
 */
public val android.view.View.ll_turntable_join_rewards: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_turntable_join_rewards, android.widget.LinearLayout::class.java)

public val android.view.View.ll_turntable_start: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_turntable_start, android.widget.LinearLayout::class.java)

/**
 * Typed as TurntableFrameLayout from the turntable game package, so its own members are reachable
 * without a cast.
 */
public val android.view.View.rl_turntable: com.global.live.ui.live.game.turntable.TurntableFrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.rl_turntable, com.global.live.ui.live.game.turntable.TurntableFrameLayout::class.java)

public val android.view.View.tv_turntable_close_game: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_close_game, android.widget.TextView::class.java)

public val android.view.View.tv_turntable_join_rewards: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_join_rewards, android.widget.TextView::class.java)

public val android.view.View.tv_turntable_join: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_join, android.widget.TextView::class.java)

public val android.view.View.tv_turntable_rewards: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_rewards, android.widget.TextView::class.java)

/**
 * ll_turntable_start and tv_turntable_start likewise split one control into a LinearLayout id and
 * a TextView id.
 */
public val android.view.View.tv_turntable_start: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_start, android.widget.TextView::class.java)

public val android.view.View.tv_turntable_title: android.widget.TextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_turntable_title, android.widget.TextView::class.java)
