package com.solvevio.auth.share;

import android.net.Uri;

/** An image to share, by its uri. */
public class ShareImageMedia implements IShareMedia {
    private final Uri imageUri;

    public ShareImageMedia(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
