package com.dallerel.android.games.archive.utils;

import android.webkit.MimeTypeMap;

/** MIME types of game asset files. */
public final class HttpCodes {
    private HttpCodes() {
    }

    /** The MIME type for a file extension (without the dot); null when unknown. */
    public static String getMimeTypeForFileExt(String ext) {
        if (ext == null || ext.isEmpty()) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
    }

    /** True for audio and video types. */
    public static boolean isMimeTypeMediaResource(String mimeType) {
        return mimeType != null && (mimeType.startsWith("audio/") || mimeType.startsWith("video/"));
    }
}
