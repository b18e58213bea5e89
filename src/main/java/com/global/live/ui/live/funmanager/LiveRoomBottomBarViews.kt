/*
 * Holds the views of a live room's bottom bar as one value, with the required views first and the
 * optional PK and link-mic views last.
 */
package com.global.live.ui.live.funmanager

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.widget.SafeLottieAnimationView
import org.libpag.PAGImageView

/**
 * The last six views default to null, so a caller whose layout lacks the PK or link-mic controls
 * can leave them out, and code that reads them has to handle null.
 */
data class LiveRoomBottomBarViews(
    val container: View,
    val comment: View,
    val commentEmoji: ImageView,
    val sound: ImageView,
    val chat: ImageView,
    val chatBadge: TextView,
    val rechargeContainer: View,
    val recharge: ImageView,
    val rechargeCountDown: TextView,
    val gift: ImageView,
    val giftAnimation: PAGImageView,
    val giftRedDot: View,
    val moreContainer: View,
    val more: ImageView,
    val moreRedDot: View,
    val pk: View? = null,
    val pkIcon: ImageView? = null,
    val pkMatching: SafeLottieAnimationView? = null,
    val linkMicEntry: View? = null,
    val linkMicIcon: ImageView? = null,
    val linkMicBadge: View? = null
)
