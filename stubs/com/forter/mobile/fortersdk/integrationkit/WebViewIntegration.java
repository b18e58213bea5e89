// Stand-in for the Forter fraud SDK (a fraud-scoring service, not served): injects nothing into the web view.
package com.forter.mobile.fortersdk.integrationkit;

import android.webkit.WebView;

public class WebViewIntegration {
    public static void inject(WebView webView) {
    }
}
