package com.global.live.ui.webview

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.global.live.event.CloseWindowEvent
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A web page in a sheet in the middle of the screen (links with fullscreen=3 or 5): as wide as the
 * screen less 32dp a side, [hwRatio] times as high; bg_mask 1 dims the rest by [bg_alpha]. The
 * page closes it with closeWindow; a dialog's "no" finds it by id_game_banner.
 */
class WebCenterSheet(
    activity: Activity,
    val url: String,
    hwRatio: Float = 1f,
    val fullscreen: Int = 3,
    val needLoading: Int = 0,
    bg_mask: Int = 0,
    bg_alpha: Float = 0f,
    val bundle: Bundle? = null,
) : BaseCenterSheet(activity) {

    private val webView: MlWebView = findViewById(R.id.webview)

    override fun getLayoutResId(): Int = R.layout.sheet_web_page

    init {
        id = R.id.id_game_banner
        val width = UIUtils.getScreenWidth() - UIUtils.dpToPx(64f)
        val ratio = if (hwRatio > 0f && !hwRatio.isInfinite()) hwRatio else 1f
        (mSheetDialog?.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.width = width
            it.height = (width * ratio).toInt().coerceAtMost(UIUtils.getScreenHeight())
            it.gravity = Gravity.CENTER
        }
        mDimView?.setBackgroundColor(
            if (bg_mask == 1) Color.argb((bg_alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0) else Color.TRANSPARENT
        )
        webView.closeSheetCallback = { dismiss() }
        webView.loadUrl(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun performDismiss() {
        super.performDismiss()
        webView.destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseWindow(event: CloseWindowEvent) {
        dismiss()
    }
}
