/*
 * Adds seven View properties that look up children by id from com.global.live.R through
 * KaceViewUtils.findViewById, passing each expected class so results come back typed.
 */
package kotlinx.android.synthetic.main.layout_live_bg.view

import com.kanyun.kace.KaceViewUtils

/**
 * iv_bg here is AppCompatImageView, while the fragment_date view package declares iv_bg as
 * ImageView, so the imported package decides which type a caller sees.
 */
public val android.view.View.iv_bg: androidx.appcompat.widget.AppCompatImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg, androidx.appcompat.widget.AppCompatImageView::class.java)

public val android.view.View.iv_bg_bottom: com.global.live.widget.WebImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg_bottom, com.global.live.widget.WebImageView::class.java)

public val android.view.View.iv_bg_top: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg_top, com.global.live.widget.RtlImageView::class.java)

/**
 * PreviewVideoItemView is a project class from com.global.live.ui.live.view, passed as the class
 * argument to match the declared type.
 */
public val android.view.View.previewVideoItemView: com.global.live.ui.live.view.PreviewVideoItemView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.previewVideoItemView, com.global.live.ui.live.view.PreviewVideoItemView::class.java)

public val android.view.View.iv_bg_center: com.global.live.widget.RtlImageView
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.iv_bg_center, com.global.live.widget.RtlImageView::class.java)

public val android.view.View.ll_bg_ext: android.widget.LinearLayout
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.ll_bg_ext, android.widget.LinearLayout::class.java)

public val android.view.View.view_need_obscuration: android.view.View
    get() = KaceViewUtils.findViewById(this, com.global.live.R.id.view_need_obscuration, android.view.View::class.java)
