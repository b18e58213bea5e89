package com.global.live.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media types the picker offers; toString() gives the MIME text (e.g. "image/gif"), which
 * LocalMedia compares against a file's mime type.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** The still and animated image types. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP);
    }

    /** Images and the common video types: what a post may carry. */
    public static Set<MimeType> ofNormal() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, MP4, QUICKTIME, THREEGPP);
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
