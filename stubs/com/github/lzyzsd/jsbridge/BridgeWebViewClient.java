// Stand-in for the JsBridge library (JitPack only, not served): the WebViewClient that puts the bridge into each loaded page and reports page end and errors to a SetOtherSetting.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page start and end go first to the base client, then to the bridge view; the owner hears about
 * page end and errors only after setSetting.
 */
public class BridgeWebViewClient extends WebViewClient {

    /** What the owner of the view is told about its main page. */
    public interface SetOtherSetting {
        void setPageError(WebView view, WebResourceRequest request, WebResourceResponse error);

        void onReceivedError(int errorCode, String description, String failingUrl);

        void setPageFinished();
    }

    private final BridgeWebView webView;
    private SetOtherSetting setting;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    public SetOtherSetting getSetting() {
        return setting;
    }

    public void setSetting(SetOtherSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onPageFinished();
        if (setting != null) {
            setting.setPageFinished();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures are passed on, so a failed image or script on a page that did
        // load is not reported as a page error.
        if (setting != null && request.isForMainFrame()) {
            setting.onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()),
                    request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (setting != null && request.isForMainFrame()) {
            setting.setPageError(view, request, errorResponse);
        }
    }
}
