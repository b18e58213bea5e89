/*
 * A bridge WebView client that picks where each response comes from, in a fixed order. First comes
 * the local web resource cache, used only when the view is an MlWebView with useWebResourceCache
 * on. Next comes an OkHttp-fetched response, when DomainChecker says the request should be
 * proxied. Otherwise the default bridge handling is used.
 */
package com.global.live.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.global.live.delegate.DomainChecker

class HiyaProxyWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {

        // 判断是否拦截数据

        // 本地资源缓存优先于域名代理
        val webResourceResponse = interceptWebViewRequest(view, request)
        if (webResourceResponse != null) {
            return webResourceResponse
        }

        // Reached only when the cache returned null, so a cached resource is served without any
        // proxy check.
        if (DomainChecker.shouldInterceptWebRequest(request)) {

            return DomainChecker.getResponseByOkHttp(request)
        }

        return super.shouldInterceptRequest(view, request)
    }

    private fun interceptWebViewRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Any view that is not an MlWebView skips the cache, because v is null and the test is
        // false.
        val v = (view as? MlWebView)
        return if (v?.useWebResourceCache == true) {
            WebResourceCache.interceptWebViewRequest(view, request)
        } else null
    }
}
