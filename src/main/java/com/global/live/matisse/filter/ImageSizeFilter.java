/*
 * A Filter that judges only an Item's kind and byte size.
 */
package com.global.live.matisse.filter;

import android.content.Context;

import com.global.live.matisse.internal.entity.Item;

/** Refuses a picture larger than maxSize bytes; videos pass. */
public class ImageSizeFilter extends Filter {
    private final long maxSize;

    public ImageSizeFilter(long maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public String filter(Context context, Item item) {
        if (item.isVideo() || item.size <= maxSize) return null;
        // Integer division truncates, so a 5242880-byte limit reads 5M and a 1572864-byte one
        // reads 1M.
        return "The picture is larger than " + (maxSize / 1024 / 1024) + "M";
    }
}
