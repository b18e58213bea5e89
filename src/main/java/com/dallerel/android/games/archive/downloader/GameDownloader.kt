package com.dallerel.android.games.archive.downloader

import android.text.TextUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

const val TAG = "GameDownloader"

/**
 * Returns the lower-cased digest, or an empty string for a null or empty url or no match; only the
 * first match counts.
 */
fun getFileMd5FromUrl(url: String?): String {
    if (TextUtils.isEmpty(url)) return ""
    // The url carries the file digest as "md5_" followed by 32 hex characters
    var md5: String = ""
    val pattern: Pattern = Pattern.compile("md5_([0-9a-fA-F]{32})")
    val matcher: Matcher = pattern.matcher(url)
    if (matcher.find()) {
        md5 = matcher.group(1)
    }
    return md5.lowercase()
}
