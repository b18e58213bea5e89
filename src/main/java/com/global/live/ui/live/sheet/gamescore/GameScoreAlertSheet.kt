/*
 * Builds one notice whose close button is wired at construction. setData fills the views, arms the
 * optional auto-close and returns the sheet for chaining. A pending auto-close is cancelled when
 * the view leaves the window.
 */
package com.global.live.ui.live.sheet.gamescore

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R

/**
 * A game-score notice (round set up, round result): icon, title, optional subtitle and the
 * message; with a countdown it closes itself after that many seconds.
 */
class GameScoreAlertSheet(activity: Activity) : BaseCenterSheet(activity) {

    private val autoDismiss = Runnable { dismiss() }

    override fun getLayoutResId(): Int = R.layout.sheet_start_notice

    init {
        findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
    }

    fun setData(
        title: String?,
        subTitle: String?,
        content: CharSequence?,
        iconRes: Int,
        autoDismissSeconds: Int = 0
    ): GameScoreAlertSheet {
        findViewById<ImageView>(R.id.iv_icon).setImageResource(iconRes)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_subtitle).apply {
            text = subTitle
            // A null or empty subtitle hides its line, so no blank gap is left between title and
            // content.
            visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_content).text = content
        // Clearing first means a second setData replaces the earlier timer. For example, 3 seconds
        // posts the dismiss after 3000 ms, while 0 or less sets no timer.
        removeCallbacks(autoDismiss)
        if (autoDismissSeconds > 0) postDelayed(autoDismiss, autoDismissSeconds * 1000L)
        return this
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoDismiss)
        super.onDetachedFromWindow()
    }
}
