/*
 * Wraps a video URL with a unique key, expiry time and validity flag. getUrl rewrites the stored
 * URL to HTTPS on a fixed host when forceHttps is on. Equality and hashing both go through the
 * unique key, which falls back to the rewritten URL.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class VideoUrlInfo {

    public String url;
    public String uniqueKey;
    public long expiredTime;
    public boolean isValid;

    private final boolean forceHttps;

    public VideoUrlInfo(boolean forceHttps) {
        this.forceHttps = forceHttps;
    }

    public boolean isValid() {
        return isValid;
    }

    public String getUrl() {
        return replaceURL(this.url);
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getUniqueKey() {
        // Caches the rewritten URL on first use, so later changes to url leave the key, and
        // therefore the hash, unchanged.
        if (TextUtils.isEmpty(uniqueKey)) {
            uniqueKey = getUrl();
        }
        return uniqueKey;
    }

    private String replaceURL(String url) {

        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // The URL is returned untouched unless forceHttps is on and it contains one of the two
        // host substrings, so the cdn check below is only reached for such URLs.
        if (!forceHttps || (!url.contains("video.videohost.example") && !url.contains("video.mediahost.example"))) {
            return url;
        }

        if (url.contains("http://cdn.videohost.example/vd")) {
            return url.replace("http://", "https://");
        }

        String part = Uri.parse(url).getHost();
        String res;
        res = url.replaceFirst(Pattern.quote(part), "wsvideo.videohost.example");

        if (res.startsWith("http://")) {
            res = res.replace("http://", "https://");
        }
        return res;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoUrlInfo)) {
            return false;
        }

        VideoUrlInfo that = (VideoUrlInfo) obj;
        // The result is false whenever either entry is invalid, even if both keys match, unless it is the same entry.
        if (!isValid() || !that.isValid()) {
            return false;
        }

        return TextUtils.equals(getUniqueKey(), that.getUniqueKey())
                && TextUtils.equals(getUrl(), that.getUrl());
    }

    @Override
    public int hashCode() {
        String key = getUniqueKey();
        // Equal entries share a unique key, so they also share this hash.
        return key == null ? 0 : key.hashCode();
    }
}
