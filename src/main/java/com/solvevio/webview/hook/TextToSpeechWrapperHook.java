package com.solvevio.webview.hook;

import android.webkit.WebView;

/**
 * Turns off the WebView's own text-to-speech for accessibility (the accessibility-injection path
 * of the old platform WebView, which kept a TextToSpeech engine per view). The WebView of every
 * version this app runs on has no such path, so nothing needs to be changed.
 */
public class TextToSpeechWrapperHook implements WebViewHook {
    @Override
    public void hook(WebView webView) {
    }
}
