/*
 * Overlay that switches one inflated layout between loading, empty and error displays, or hides
 * itself, and records the current one in state. Each show method makes the view visible, toggles
 * the empty and error containers, and starts or stops the Lottie spinner. A throttled tap on the
 * refresh button calls the stored onRefreshClick. The companion builds a match-parent instance,
 * and setView adds one, hidden, to a given view's parent.
 */
package com.global.live.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.global.live.R
import com.global.live.ui.live.ext.setTextColorRes
import com.global.base.utils.FastClickUtils
import com.global.live.widget.fillet.FilletTextView

class EmptyRelatedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {
    /**
     * While null, refresh taps do nothing.
     */
    private var onRefreshClick: (() -> Unit)? = null
    fun getOnRefreshClick(): (() -> Unit)? = onRefreshClick

    fun setOnRefreshClick(onRefreshClick: (() -> Unit)?) {
        this.onRefreshClick = onRefreshClick
    }

    /**
     * 当前页面状态 0.未初始化 1.加载中 2.空 3.错误
     */
    var state = 0

    init {
        LayoutInflater.from(context).inflate(
            R.layout.layout_empty_related, this, true
        )
        // Only tv_refresh is given this listener, so it is the only branch onClick needs.
        findViewById<FilletTextView>(R.id.tv_refresh).setOnClickListener(this)
    }

    /**
     * Hides both message containers but leaves their text as it was for the next show call.
     */
    fun showLoading() {
        visibility = VISIBLE
        findViewById<LinearLayout>(R.id.ll_empty).visibility = GONE
        findViewById<LinearLayout>(R.id.ll_error).visibility = GONE
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).playAnimation()
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).visibility = VISIBLE
        state = 1
    }

    fun showEmpty(
        tip: String = context.getString(R.string.empty),
        @DrawableRes resId: Int = R.drawable.ic_empty_no_data
    ) {
        visibility = VISIBLE
        findViewById<LinearLayout>(R.id.ll_empty).visibility =
            VISIBLE
        findViewById<LinearLayout>(R.id.ll_error).visibility = GONE
        findViewById<ImageView>(R.id.iv_empty).setImageResource(resId)
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).visibility = GONE
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).cancelAnimation()
        findViewById<TextView>(R.id.tv_text).text = tip
        state = 2
    }

    fun showError(tip: String = context.getString(R.string.Network_request_failed)) {
        visibility = VISIBLE
        findViewById<LinearLayout>(R.id.ll_empty).visibility = GONE
        findViewById<LinearLayout>(R.id.ll_error).visibility =
            VISIBLE
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).visibility = GONE
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).cancelAnimation()
        findViewById<TextView>(R.id.tv_error).text = tip
        state = 3
    }

    /**
     * Only the root goes GONE; containers and spinner visibility stay as they were until the next
     * show method sets them.
     */
    fun hideEmpty() {
        visibility = GONE
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).cancelAnimation()
        state = 0
    }

    override fun onClick(v: View?) {
        // Proceeds only when isFastClick returns true, so some taps are dropped before the refresh
        // callback.
        if (!FastClickUtils.isFastClick()) return
        when (v) {
            findViewById<FilletTextView>(R.id.tv_refresh) -> {
                onRefreshClick?.invoke()
            }
        }
    }

    /**
     * Stops a spinner still playing when the view leaves the window, even if hideEmpty was never
     * called.
     */
    override fun onDetachedFromWindow() {
        findViewById<SafeLottieAnimationView>(R.id.loadingProgressBar).cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * true gives CT_4 text on white, false gives CB text on a transparent background; state and
     * visibility are untouched.
     */
    fun setLightStatusBar(dark: Boolean) {
        if (dark) {
            findViewById<TextView>(R.id.tv_text).setTextColorRes(R.color.CT_4)
            findViewById<TextView>(R.id.tv_error).setTextColorRes(R.color.CT_4)
            findViewById<FilletTextView>(R.id.tv_refresh).setTextColorRes(R.color.CT_4)
            this.setBackgroundColor(Color.WHITE)
        } else {
            findViewById<TextView>(R.id.tv_text).setTextColorRes(R.color.CB)
            findViewById<TextView>(R.id.tv_error).setTextColorRes(R.color.CB)
            findViewById<FilletTextView>(R.id.tv_refresh).setTextColorRes(R.color.CB)
            this.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        /**
         * The view must already have a ViewGroup parent, or the cast throws. The overlay is
         * appended as that parent's last child and starts hidden with state 0.
         */
        fun setView(view: View):EmptyRelatedView {
            val parentView = view.parent as ViewGroup
            val context = view.context
            val relatedView = getView(context)
            parentView.addView(relatedView)
            relatedView.hideEmpty()
            return relatedView
        }

        /**
         * Returns a detached, visible instance with state 0; the caller must add it to a parent.
         */
        fun getView(context: Context): EmptyRelatedView {
            val relatedView = EmptyRelatedView(context)
            relatedView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return relatedView
        }
    }
}
