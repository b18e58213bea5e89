package com.global.live.widget

import android.content.Context
import android.util.AttributeSet
import cn.galbelor.tieba.ServerConstants
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * The bridge web view that the app's web pages run in (MlWebView). Each load goes through
 * ServerConstants.getSuccessUrl, so a page on a known host is moved to the working server, with
 * the local proxy's details that getWebProxyInfo gives (null when no proxy runs).
 */
open class BaseMlWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BridgeWebView(context, attrs) {

    open fun getWebProxyInfo(): ServerConstants.IWebProxyInfoCallback? = null

    override fun loadUrl(url: String) {
        super.loadUrl(ServerConstants.getSuccessUrl(url, getWebProxyInfo()))
    }
}
