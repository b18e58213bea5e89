package kotlinx.android.synthetic.main.sheet_turntable_game.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.iv_live_turntable_close: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_live_turntable_close, android.widget.ImageView::class.java)

public val android.view.View.iv_live_turntable_report: android.widget.ImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_live_turntable_report, android.widget.ImageView::class.java)

public val android.view.View.iv_lottie_background: com.global.live.widget.SafeLottieAnimationView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_lottie_background, com.global.live.widget.SafeLottieAnimationView::class.java)

public val android.view.View.iv_lottie_countdown: com.global.live.widget.SafeLottieAnimationView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.iv_lottie_countdown, com.global.live.widget.SafeLottieAnimationView::class.java)

public val android.view.View.layout_sheet_dialog: androidx.constraintlayout.widget.ConstraintLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.layout_sheet_dialog, androidx.constraintlayout.widget.ConstraintLayout::class.java)

public val android.view.View.ll_lottie_countdown_bg: com.global.live.widget.fillet.FilletTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_lottie_countdown_bg, com.global.live.widget.fillet.FilletTextView::class.java)

public val android.view.View.ll_remain_sec: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.ll_remain_sec, android.widget.LinearLayout::class.java)

public val android.view.View.tv_remain_sec: com.global.live.widget.FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, com.global.live.room.R.id.tv_remain_sec, com.global.live.widget.FakeBoldTextView::class.java)
