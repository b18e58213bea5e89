/*
 * Hosts a transparent WebView with JavaScript enabled that fills the pendant. setData loads a url
 * into it, and detaching stops any load still in progress. weightData lets the pendant slot
 * compare this view with other pendants.
 */
package com.global.live.ui.live.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import com.global.live.ui.live.view.pendant.IPendantWeightInterface

/** A room pendant drawn by a web page (the activity's pendant url). */
class WebPendantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IPendantWeightInterface {

    @SuppressLint("SetJavaScriptEnabled")
    private val webView = WebView(context).apply {
        // Transparent so the room shows through wherever the page draws nothing.
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true
    }

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(url: String) {
        webView.loadUrl(url)
    }

    override fun onDetachedFromWindow() {
        webView.stopLoading()
        super.onDetachedFromWindow()
    }

    /**
     * Weight 0 is used when the map has no web entry.
     */
    override val weightData: PendantWeightData
        get() = LiveRoomPendantManager.weightMap[LiveRoomPendantManager.PENDANT_WEB]
            ?: PendantWeightData(0, LiveRoomPendantManager.PENDANT_WEB)
}
