// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): a link share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Keeps the builder's values but has no getters, unlike the real content classes, which expose
 * them, such as getContentUrl.
 */
public final class ShareLinkContent extends ShareContent {
    private final Uri contentUrl;
    private final String quote;
    private final ShareHashtag shareHashtag;
    private final String ref;

    private ShareLinkContent(Builder builder) {
        contentUrl = builder.contentUrl;
        quote = builder.quote;
        shareHashtag = builder.shareHashtag;
        ref = builder.ref;
    }

    public static final class Builder {
        private Uri contentUrl;
        private String quote;
        private ShareHashtag shareHashtag;
        private String ref;

        public Builder setContentUrl(Uri contentUrl) { this.contentUrl = contentUrl; return this; }
        public Builder setQuote(String quote) { this.quote = quote; return this; }
        public Builder setShareHashtag(ShareHashtag shareHashtag) { this.shareHashtag = shareHashtag; return this; }
        public Builder setRef(String ref) { this.ref = ref; return this; }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
