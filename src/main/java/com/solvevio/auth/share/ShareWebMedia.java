package com.solvevio.auth.share;

/** A link to share, with its quote, hashtag and referral tag. */
public class ShareWebMedia implements IShareMedia {
    private final String url;
    private final String quote;
    private final String tag;
    private final String ref;

    public ShareWebMedia(String url, String quote, String tag, String ref) {
        this.url = url;
        this.quote = quote;
        this.tag = tag;
        this.ref = ref;
    }

    public String getUrl() {
        return url;
    }

    public String getQuote() {
        return quote;
    }

    public String getTag() {
        return tag;
    }

    public String getRef() {
        return ref;
    }
}
