package com.solvevio.auth.share;

import android.net.Uri;

/** A local video to share, by its uri. */
public class ShareVideoMedia implements IShareMedia {
    private final Uri videoUri;

    public ShareVideoMedia(Uri videoUri) {
        this.videoUri = videoUri;
    }

    public Uri getVideoUri() {
        return videoUri;
    }
}
