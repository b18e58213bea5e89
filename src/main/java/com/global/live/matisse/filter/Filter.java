package com.global.live.matisse.filter;

import android.content.Context;

import com.global.live.matisse.internal.entity.Item;

/** A rule a picked item must pass; the picker shows the returned reason and refuses the item. */
public abstract class Filter {
    /** Null when the item may be picked, else the reason it may not. */
    public abstract String filter(Context context, Item item);
}
