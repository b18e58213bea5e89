/*
 * One shared options object for the picker. getCleanInstance swaps in a new object holding the
 * field defaults, getInstance returns whichever object is current, and the offers methods answer
 * from mimeTypeSet. mimeTypeSet has no default and holds whatever SelectionCreator set.
 */
package com.global.live.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.global.live.matisse.MimeType;
import com.global.live.matisse.engine.ImageEngine;
import com.global.live.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** What the next picker screen offers; SelectionCreator fills it, MatisseActivity reads it. */
public final class SelectionSpec {
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean countable;
    public boolean capture;
    public boolean captureVideo;
    public int maxSelectable = 1;
    public final List<Filter> filters = new ArrayList<>();
    public int gridExpectedSize;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public float thumbnailScale = 0.5f;
    public ArrayList<Item> selected = new ArrayList<>();
    public ImageEngine imageEngine;
    /** With a limit of 1: a tap returns at once, with no done step. */
    public boolean isReturn;

    private static SelectionSpec instance = new SelectionSpec();

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return instance;
    }

    /** A fresh spec for a new picker request. */
    public static SelectionSpec getCleanInstance() {
        // Holders of the previous object keep it; only later getInstance calls see the new one.
        instance = new SelectionSpec();
        return instance;
    }

    public boolean offers(String mimeType) {
        if (mimeType == null) return false;
        // Matching ignores case, so "IMAGE/PNG" matches PNG; a null type is never offered.
        for (MimeType type : mimeTypeSet) {
            if (type.toString().equalsIgnoreCase(mimeType)) return true;
        }
        return false;
    }

    public boolean offersVideo() {
        // With ofImage() this gives false while offersImage gives true; with ofNormal() both give
        // true.
        for (MimeType type : mimeTypeSet) {
            if (type.toString().startsWith("video/")) return true;
        }
        return false;
    }

    public boolean offersImage() {
        for (MimeType type : mimeTypeSet) {
            if (type.toString().startsWith("image/")) return true;
        }
        return false;
    }
}
