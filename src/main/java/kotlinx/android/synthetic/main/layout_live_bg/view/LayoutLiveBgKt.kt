package kotlinx.android.synthetic.main.layout_live_bg.view

import com.kanyun.kace.KaceViewUtils

public val android.view.View.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val android.view.View.iv_bg_bottom: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg_bottom, com.global.live.widget.RtlImageView::class.java)

public val android.view.View.iv_bg_top: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg_top, com.global.live.widget.RtlImageView::class.java)
