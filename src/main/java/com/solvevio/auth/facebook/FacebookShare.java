/*
 * Shares content to Facebook through the SDK's ShareDialog. share sends web media to shareWeb when
 * it comes first. Otherwise it gathers the image and video items into one multi-media post.
 * shareWeb builds a link post and reports failures to the listener instead of throwing.
 */
package com.solvevio.auth.facebook;

import android.app.Activity;
import android.net.Uri;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.widget.ShareDialog;
import com.solvevio.auth.OnShareListener;
import com.solvevio.auth.SocialException;
import com.solvevio.auth.SocialShare;
import com.solvevio.auth.share.IShareMedia;
import com.solvevio.auth.share.ShareImageMedia;
import com.solvevio.auth.share.ShareTextMedia;
import com.solvevio.auth.share.ShareVideoMedia;
import com.solvevio.auth.share.ShareWebMedia;

import java.util.List;

class FacebookShare extends SocialShare {

    @Override
    protected void share(String snsType, Activity activity, List<IShareMedia> mediaList, OnShareListener listener) {
        // Only the first item decides the path; an empty list throws IndexOutOfBoundsException
        // here.
        IShareMedia shareMedia = mediaList.get(0);

        // When web media comes first, the call ends after shareWeb and all other items are
        // ignored. A web item later in the list matches no branch below and is skipped.
        if (shareMedia instanceof ShareWebMedia) {
            shareWeb(snsType, activity, (ShareWebMedia) shareMedia, listener);
            return;
        }

        ShareMediaContent.Builder shareMediaContentBuilder = new ShareMediaContent.Builder();

        for (int i = 0; i < mediaList.size(); i++) {
            IShareMedia media = mediaList.get(i);
            if (media instanceof ShareTextMedia) {
                // A single text item anywhere aborts the whole share before any dialog opens. For
                // example, [image, text] reports an error and shows nothing, even though the image
                // was already added.
                listener.onShareError(snsType, new SocialException(snsType + " does not support share the text content"));
                return;
            } else if (media instanceof ShareImageMedia) {
                ShareImageMedia shareImageMedia = (ShareImageMedia) media;
                // Images are added by image URI and videos, below, by local URL. Item types that
                // match no branch are dropped without notice.
                SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(shareImageMedia.getImageUri()).build();
                shareMediaContentBuilder.addMedium(sharePhoto);
            } else if (media instanceof ShareVideoMedia) {
                ShareVideoMedia shareVideoMedia = (ShareVideoMedia) media;
                ShareVideo shareVideo = new ShareVideo.Builder().setLocalUrl(shareVideoMedia.getVideoUri()).build();
                shareMediaContentBuilder.addMedium(shareVideo);
            }
        }
        ShareDialog shareDialog = new ShareDialog(activity);
        // Shows the combined post in automatic mode; this path makes no listener callback.
        shareDialog.show(shareMediaContentBuilder.build(), ShareDialog.Mode.AUTOMATIC);
    }

    @Override
    protected void shareWeb(String snsType, Activity activity, ShareWebMedia shareWebMedia, OnShareListener listener) {
        try {
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareWebMedia.getUrl()))
                    .setQuote(shareWebMedia.getQuote()).setShareHashtag(new ShareHashtag.Builder().setHashtag(shareWebMedia.getTag()).build())
                    .setRef(shareWebMedia.getRef()).build();
            ShareDialog shareDialog = new ShareDialog(activity);
            // When the dialog cannot show the link post in automatic mode, the listener receives
            // an error instead.
            if (shareDialog.canShow(content, ShareDialog.Mode.AUTOMATIC)) {
                shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
            } else {
                listener.onShareError(snsType, new SocialException(snsType + " does not support share the web content"));
            }
        } catch (Exception e) {
            // Any exception raised while building or showing the link content is wrapped in a
            // SocialException and passed to the listener.
            listener.onShareError(snsType, new SocialException(e));
        }
    }

    @Override
    protected String getSocialPackageName() {
        return "com.facebook.katana";
    }
}
