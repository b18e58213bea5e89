package com.xl.basic.coreutils.crypto;

import com.solvevio.util.MD5Utils;

import java.io.File;

/** MD5 of a file or a string, as lower-case hex. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String md5(File file) {
        return MD5Utils.getFileMD5(file);
    }

    public static String md5(String content) {
        return content == null ? null : MD5Utils.encode(content);
    }
}
