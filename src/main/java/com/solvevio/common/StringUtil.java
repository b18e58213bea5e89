package com.solvevio.common;

import com.solvevio.util.MD5Utils;

/** Text helpers. */
public final class StringUtil {
    private StringUtil() {
    }

    /** The MD5 of the text as 32 lower-case hex digits, e.g. for a cache file name. */
    public static String toMD5Hex(String text) {
        return MD5Utils.encode(text);
    }
}
