package com.solvevio.network.util;

import android.net.Uri;
import android.text.TextUtils;

/** Url checks. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** True for an http or https url with a host. */
    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
