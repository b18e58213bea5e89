/*
 * Exposes the live input view's emoji image, RtlEditText input field, iv_fly image, send control
 * and background View by ids from com.global.live.R on the receiver View.
 */
package kotlinx.android.synthetic.main.view_live_input.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.emoji_view: com.global.live.widget.fillet.RatioImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.emoji_view, com.global.live.widget.fillet.RatioImageView::class.java)

public val android.view.View.etInput: com.global.live.widget.RtlEditText
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.etInput, com.global.live.widget.RtlEditText::class.java)

public val android.view.View.iv_fly: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_fly, com.global.live.widget.RtlImageView::class.java)

/**
 * iv_send is declared as MyPAGFrameLayout from the pag widget package, and view_bg below as base
 * View.
 */
public val android.view.View.iv_send: com.global.live.widget.pag.MyPAGFrameLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_send, com.global.live.widget.pag.MyPAGFrameLayout::class.java)

public val android.view.View.view_bg: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.view_bg, android.view.View::class.java)
