/*
 * Builds the page url from LiveConfig plus the from and page_type query values and loads it into
 * the web view; EventBus registration follows attach and detach, and the web view is destroyed
 * after dismissal.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.net.Uri
import com.global.live.api.ServerHelper
import com.global.live.event.CloseWindowEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The coin offers page (LiveConfig's chips_url) in a sheet from the bottom, opened on [pageType]
 * (its weekly card tab with [PAGE_WEEK_CARD]); [from] tags where it was opened. The page closes it
 * with close_first_charge_view (found by id_chip_activity_sheet) or closeWindow.
 */
class ChipActivitySheet(activity: Activity, val from: String = "", val pageType: Int = PAGE_DEFAULT) :
    BaseBottomSheet(activity) {

    private val webView: MlWebView = findViewById(R.id.webview)

    override fun getLayoutResId(): Int = R.layout.sheet_web_page

    init {
        id = R.id.id_chip_activity_sheet
        // At 75% of screen height, a 2400 px screen gives a 1800 px sheet.
        mSheetDialog?.layoutParams?.height = (UIUtils.getScreenHeight() * 0.75f).toInt()
        webView.closeSheetCallback = { dismiss() }
        val url = LiveConfig.getLiveConfig().web_url_config?.chips_url
        if (url.isNullOrEmpty()) {
            // Posted rather than called at once, so the dismiss runs after construction has
            // finished.
            post { dismiss() }
        } else {
            // appendQueryParameter keeps any query chips_url already has and encodes the values;
            // from "room" with pageType 1 adds from=room&page_type=1.
            val pageUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("from", from)
                .appendQueryParameter("page_type", pageType.toString())
                .build().toString()
            webView.loadUrl(ServerHelper.getHeaderUrl(pageUrl, activity))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws when a subscriber registers twice, so a repeated attach is guarded.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    override fun performDismiss() {
        super.performDismiss()
        // Destroyed after the base dismissal; the web view is not usable afterwards.
        webView.destroy()
    }

    /**
     * MAIN mode runs dismiss on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseWindow(event: CloseWindowEvent) {
        dismiss()
    }

    companion object {
        const val PAGE_DEFAULT = 0
        const val PAGE_WEEK_CARD = 1
    }
}
