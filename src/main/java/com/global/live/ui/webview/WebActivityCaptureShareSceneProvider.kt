/*
 * Supplies WebActivity to the capture-and-share feature: the activity itself as host, its root
 * frame layout as the preview view, and a fixed analytics scene id.
 */
package com.global.live.ui.webview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.global.base.capture.share.CaptureShareSceneProvider
import com.global.live.app.R
import com.kanyun.kace.AndroidExtensionsBase

class WebActivityCaptureShareSceneProvider(private val activity: WebActivity) : CaptureShareSceneProvider {
    override fun getCaptureShareActivity(): Activity {
        return activity
    }

    override fun isCaptureShareSceneValid(): Boolean {
        // A finishing or destroyed activity is never a valid scene. Otherwise validity rests only
        // on the web view being visible, so a hidden or gone web view makes sharing unavailable.
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }
        val base = activity as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.webView, MlWebView::class.java).visibility == View.VISIBLE
    }

    override fun getCaptureSharePreviewView(): View {
        val base = activity as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.rootView, FrameLayout::class.java)
    }

    override fun getCaptureShareAnalyticsScene(): Int {
        return 3
    }
}
