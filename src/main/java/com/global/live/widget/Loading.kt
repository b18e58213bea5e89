/*
 * Adds and removes a full-size FrameLayout tagged with TAG inside the activity's
 * android.R.id.content. The tag is the only state kept, and dismiss finds the layer by it.
 * hideLoading makes the same call as dismiss.
 */
package com.global.live.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The blocking progress shown over an activity while a request runs: showLoading puts one
 * spinner over the activity's content (a second call keeps the first), dismiss takes it away.
 */
object Loading {
    private const val TAG = "com.global.live.widget.Loading"

    @JvmStatic
    fun showLoading(context: Context?) {
        val activity = context.activity() ?: return
        // A finishing activity gets no layer.
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content.findViewWithTag<FrameLayout>(TAG) != null) return
        val layer = FrameLayout(activity).apply {
            tag = TAG
            // The layer is clickable, so taps on it are consumed and do not reach the content
            // beneath.
            isClickable = true
            addView(ProgressBar(activity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    @JvmStatic
    fun dismiss(context: Context?) {
        val content = context.activity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.findViewWithTag<FrameLayout>(TAG)?.let { content.removeView(it) }
    }

    @JvmStatic
    fun hideLoading(context: Context?) = dismiss(context)

    /**
     * Unwraps ContextWrapper base contexts until it reaches an Activity. A null or any other
     * context yields null, and then both calls do nothing.
     */
    private fun Context?.activity(): Activity? {
        var c = this
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
