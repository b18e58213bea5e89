package com.solvevio.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that hands a page's file choosing to openFileContentProxy and returns the
 * chosen file to the page through onReceiveValue.
 */
public class XCWebChromeClient extends WebChromeClient {
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (this.filePathCallback != null) this.filePathCallback.onReceiveValue(null);
        this.filePathCallback = filePathCallback;
        if (openFileContentProxy(fileChooserParams == null ? null : fileChooserParams.getAcceptTypes())) {
            return true;
        }
        this.filePathCallback = null;
        return false;
    }

    /** Opens a chooser for the accepted types; false when none was opened. */
    public boolean openFileContentProxy(String[] acceptTypes) {
        return false;
    }

    /** The chooser's result: the file, or nothing when cancelled. */
    public void onReceiveValue(int resultCode, Uri uri) {
        ValueCallback<Uri[]> callback = filePathCallback;
        filePathCallback = null;
        if (callback != null) callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
    }
}
