package com.global.live.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

/**
 * What MlWebView.setloadOver hands its web client: the page-finished and load-failed callbacks.
 * A failed main page also goes to WebReceiveErrorReportManager, which reports it when the view
 * leaves the window.
 */
class LoadOverSetting(
    private val function: (() -> Unit)?,
    private val funcError: (() -> Unit)?,
    private val webView: MlWebView,
    private val onReceivedError: ((errorCode: Int?, description: String?, failingUrl: String?) -> Unit)?
) : BridgeWebViewClient.SetOtherSetting {

    override fun setPageError(view: WebView?, request: WebResourceRequest?, error: WebResourceResponse?) {
        funcError?.invoke()
    }

    override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        WebReceiveErrorReportManager.onReceivedError(webView.cLoadUrl ?: failingUrl, errorCode, description)
        funcError?.invoke()
        onReceivedError?.invoke(errorCode, description, failingUrl)
    }

    override fun setPageFinished() {
        function?.invoke()
    }
}
