/*
 * Builds the sheet in init, sizing and dimming it before the page loads. While attached to the
 * window it listens on EventBus for CloseWindowEvent. On dismiss it destroys the web view and then
 * posts WebSheetDismissEvent, so other code learns that the sheet has closed.
 */
package com.global.live.ui.webview

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.global.live.event.CloseWindowEvent
import com.global.live.event.WebSheetDismissEvent
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A web page in a sheet from the bottom (links with fullscreen=2): [alert_h_ratio] of the screen
 * high (3/4 without it); bg_clear 1 drops its background, bg_mask 1 dims the rest of the screen by
 * [bg_alpha]. The page reads [ext] through requestReportInfo and closes it with closeWindow.
 */
class WebSheet(
    activity: Activity,
    val url: String,
    val ext: String? = "",
    bg_clear: Int = 0,
    alert_h_ratio: Float? = null,
    bg_mask: Int = 0,
    bg_alpha: Float = 0f,
    val bundle: Bundle? = null,
) : BaseBottomSheet(activity) {

    private val webView: MlWebView = findViewById(R.id.webview)

    override fun getLayoutResId(): Int = R.layout.sheet_web_page

    init {
        // A null ratio or one outside (0, 1] falls back to 0.75, so 1.5 on a 2000px screen gives
        // 1500px, not 3000px.
        val ratio = alert_h_ratio?.takeIf { it > 0f && it <= 1f } ?: 0.75f
        mSheetDialog?.layoutParams?.height = (UIUtils.getScreenHeight() * ratio).toInt()
        if (bg_clear == 1) mSheetDialog?.background = null
        mDimView?.apply {
            // bg_alpha is clamped first, so 0.5 gives alpha 127 and any value above 1 gives 255.
            if (bg_mask == 1) setBackgroundColor(Color.argb((bg_alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
            else setBackgroundColor(Color.TRANSPARENT)
        }
        webView.closeSheetCallback = { dismiss() }
        // Every requestReportInfo call is answered with the same ext that the sheet was built
        // with.
        webView.registerHandler("requestReportInfo") { _, function -> function.onCallBack(ext) }
        webView.loadUrl(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a second attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun performDismiss() {
        // The base dismissal runs first, then the web view is destroyed, and the event is posted
        // last.
        super.performDismiss()
        webView.destroy()
        EventBus.getDefault().post(WebSheetDismissEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseWindow(event: CloseWindowEvent) {
        dismiss()
    }
}
