package com.global.live.ui.gift.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of sheet_live_user_gift (fl_banner_container) that holds the gift board's banners.
 * No code adds a banner to it yet, so it lays out its children as a plain FrameLayout.
 */
class LiveGiftBannerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
