package com.global.live.matisse.filter;

import android.content.Context;

import com.global.live.matisse.internal.entity.Item;

/** For the sticker picker: a sticker is a picture, so videos are refused. */
public class EmotionImageFilter extends Filter {
    @Override
    public String filter(Context context, Item item) {
        return item.isVideo() ? "A sticker must be a picture" : null;
    }
}
