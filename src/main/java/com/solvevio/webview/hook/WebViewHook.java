package com.solvevio.webview.hook;

import android.webkit.WebView;

/** A change applied to each WebView when it is set up. */
public interface WebViewHook {
    void hook(WebView webView);
}
