package com.global.live.ui.live.funmanager

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.global.live.ui.live.view.UserLpBannerView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * 直播间banner1、banner5相关视图
 */
data class LiveRoomBannerViews(
    val banner1Container: FrameLayout,
    val banner1: Banner<*, *>,
    val banner1Indicator: CircleIndicator,
    val banner1Close: ImageView,
    val bannersContainer: View,
    val banner5Container: FrameLayout,
    val banner5: Banner<*, *>,
    val banner5Indicator: CircleIndicator,
    val banner5Bubble: View,
    val banner5BubbleIcon: ImageView,
    val banner5BubbleText: TextView,
    val userLpBanner: UserLpBannerView,
)
