// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): a post of photos and videos.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareMediaContent extends ShareContent {
    private final List<ShareMedia> media;

    private ShareMediaContent(Builder builder) {
        media = Collections.unmodifiableList(new ArrayList<>(builder.media));
    }

    public static final class Builder {
        private final List<ShareMedia> media = new ArrayList<>();

        public Builder addMedium(ShareMedia medium) {
            if (medium != null) media.add(medium);
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(this);
        }
    }
}
