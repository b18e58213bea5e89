// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): a photo in a media post.
package com.facebook.share.model;

import android.net.Uri;

public final class SharePhoto extends ShareMedia {
    private final Uri imageUrl;

    private SharePhoto(Uri imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static final class Builder {
        private Uri imageUrl;

        public Builder setImageUrl(Uri imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(imageUrl);
        }
    }
}
