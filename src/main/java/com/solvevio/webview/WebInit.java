/*
 * Sets up an Android WebView for in-app pages and builds query-string URLs from JSON. init first
 * runs each registered WebViewHook on the view; the static list starts with a
 * TextToSpeechWrapperHook. It then applies storage, file and content access, JavaScript, zoom,
 * mixed-content, layer-type and user-agent settings, tagging the agent with the app marker and
 * version. encodeURL appends URL-encoded key/value pairs from a JSONObject to a base URL.
 */
package com.solvevio.webview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solvevio.components.log.Z;
import com.solvevio.webview.hook.TextToSpeechWrapperHook;
import com.solvevio.webview.hook.WebViewHook;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class WebInit {

    public static final String WEB_VIEW_AGENT_SUFFIX = "Hiya";
    private static final String TAG = "WebInit";
    private static final int CACHE_SIZE = 32 * 1024 * 1024;            // WebView缓存大小
    private static final String DATABASE = "hiya_web";
    /**
     * Static list shared by every init call and filled once in the static initializer; each hook
     * runs on each configured WebView.
     */
    private static ArrayList<WebViewHook> hooks = new ArrayList<>();

    static {
        hooks.add(new TextToSpeechWrapperHook());
    }

    /**
     * Defaults to hardware layer rendering.
     */
    public static void init(WebView webView, Uri uri, boolean maybeDebug, String versionName, boolean requestFocus) {
        init(webView, uri, maybeDebug, versionName, true, requestFocus);
    }

    public static void init(WebView webView, Uri uri, boolean maybeDebug, String versionName, boolean hardware, boolean requestFocus) {
        Context context = webView.getContext();
        // Hooks are applied before any setting is changed.
        hookWebView(webView);

        WebSettings settings = webView.getSettings();
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Keeps the web database inside the app's own databases directory, under the DATABASE
        // name.
        settings.setDatabasePath(context.getDatabasePath(DATABASE).getAbsolutePath());
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setTextZoom(100);
        if (hardware) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        // An empty agent is replaced by a fixed string ending in "Hiya/<versionName> inapp". A
        // non-empty agent without the marker gets " Hiya/2.1 inapp" appended for versionName 2.1.
        // An agent that already has the marker, as on a second init of the same view, is left
        // unchanged, so the marker is not duplicated.
        String userAgent = settings.getUserAgentString();
        if (TextUtils.isEmpty(userAgent)) {
            settings.setUserAgentString("Mozilla/5.0 (Linux; Android; wv) AppleWebKit/537.36 (KHTML, like Gecko) " +
                    "Version/4.0 Chrome/55.0.2883.91 Mobile Safari/537.36 " + WEB_VIEW_AGENT_SUFFIX + "/" + versionName + " inapp");
        } else if (!userAgent.contains((WEB_VIEW_AGENT_SUFFIX))) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + WEB_VIEW_AGENT_SUFFIX + "/" + versionName + " " + "inapp");
        }

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        // Alpha 1 out of 255 gives an almost fully transparent black background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // https页面中的http图片和音视频照常加载，http脚本等可执行内容被拦截
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Any exception from this call is printed and reported through Z, and the rest of the
        // setup continues.
        try {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);   // 支持内容重新布局
        } catch (Exception e) {
            e.printStackTrace();
            Z.catchException(e);
        }
        // Debugging is only ever switched on here. setWebContentsDebuggingEnabled is static and
        // applies to every WebView in the process.
        if (maybeDebug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings.setSupportZoom(true);
        if (requestFocus) {
            webView.requestFocusFromTouch();
        }
    }

    private static void hookWebView(WebView webView) {
        for (WebViewHook hook : hooks) {
            hook.hook(webView);
        }
    }

    public static void cleanCache() {
    }

    /**
     * The parameter string starts with "?", so url should carry no query yet. For example, "page"
     * with {"a":"1 2"} gives "page?a=1+2", because URLEncoder turns a space into "+".
     */
    public static String encodeURL(String url, JSONObject jsonObject) {
        String param = encodeParams(jsonObject);
        return url + param;
    }

    /**
     * Returns "" for null or an empty object. Otherwise it builds "?k=v&k2=v2": every pair is
     * followed by "&" and the final one is removed afterwards. If encoding fails, the pairs
     * appended up to that point are kept.
     */
    private static String encodeParams(JSONObject jsonObject) {
        if (jsonObject == null) {
            return "";
        }
        Iterator<String> iter = jsonObject.keys();

        StringBuilder sb = new StringBuilder();
        sb.append("?");
        try {
            while (iter.hasNext()) {
                String key = iter.next();
                String value = jsonObject.optString(key);
                if (value != null) {
                    sb.append(URLEncoder.encode(key, "UTF-8"))
                            .append("=")
                            .append(URLEncoder.encode(value, "UTF-8"))
                            .append("&");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // pos > 0 prevents the lone "?" from being treated as a trailing separator. An empty
        // object leaves just "?", which the length check then turns into "".
        int pos = sb.length() - 1;
        if (pos > 0 && sb.lastIndexOf("&") == pos) {
            sb.deleteCharAt(pos);
        }
        if (sb.length() == 1) {
            return "";
        }
        return sb.toString();
    }

}
