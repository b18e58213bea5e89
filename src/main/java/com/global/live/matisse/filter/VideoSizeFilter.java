/*
 * A Filter that judges only an Item's kind, byte size and duration, checking size first, so an
 * item over both limits gets the size reason.
 */
package com.global.live.matisse.filter;

import android.content.Context;

import com.global.live.matisse.internal.entity.Item;

/** Refuses a video larger than maxSize bytes or longer than maxDuration ms; pictures pass. */
public class VideoSizeFilter extends Filter {
    private final long maxSize;
    private final long maxDuration;

    public VideoSizeFilter(long maxSize, long maxDuration) {
        this.maxSize = maxSize;
        this.maxDuration = maxDuration;
    }

    @Override
    public String filter(Context context, Item item) {
        if (!item.isVideo()) return null;
        if (item.size > maxSize) return "The video is larger than " + (maxSize / 1024 / 1024) + "M";
        // Whole minutes by integer division: 600000 ms shows 10, and 90000 ms shows 1.
        if (item.duration > maxDuration) return "The video is longer than " + (maxDuration / 60000) + " minutes";
        return null;
    }
}
