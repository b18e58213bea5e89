package com.global.live.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the picker's thumbnails. */
public interface ImageEngine {
    /** Loads the media at uri into the view, decoded down to about resize pixels a side. */
    void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri);
}
