package com.global.live.ui.live.sheet

import android.app.Activity
import android.content.Context
import com.global.live.api.live.LiveApi
import com.global.live.event.CloseWindowEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.ui.webview.MlWebView
import com.global.live.utils.UIUtils
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The room's Okey game: its page (the room tool's url) in a sheet from the bottom. Without the
 * tool, [showSheet] finds it in the room's tool list (type 8) first.
 */
class RoomGameOkeySheet(activity: Activity, url: String) : BaseBottomSheet(activity) {

    private val webView: MlWebView = findViewById(R.id.webview)

    override fun getLayoutResId(): Int = R.layout.sheet_web_page

    init {
        mSheetDialog?.layoutParams?.height = (UIUtils.getScreenHeight() * 0.75f).toInt()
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

    companion object {
        /** The room tool type of the Okey game. */
        const val TOOL_TYPE_OKEY = 8

        @JvmStatic
        fun showSheet(context: Context, tool: LiveToolFunctionJson?, from: String?) {
            val activity = context as? Activity ?: return
            val url = tool?.url
            if (!url.isNullOrEmpty()) {
                RoomGameOkeySheet(activity, url).showOption()
                return
            }
            LiveApi().functionList(from ?: "")
                .mainThread()
                .progressSubscribe({ result ->
                    val okeyUrl = result?.play_list?.firstOrNull { it.type == TOOL_TYPE_OKEY }?.url
                    if (!okeyUrl.isNullOrEmpty() && !activity.isFinishing) {
                        RoomGameOkeySheet(activity, okeyUrl).showOption()
                    }
                }, activity)
        }
    }
}
