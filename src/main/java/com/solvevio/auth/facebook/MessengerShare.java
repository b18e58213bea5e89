/*
 * Shares links to Facebook Messenger through MessageDialog and supports only web media. share
 * picks the first ShareWebMedia in the list and hands it to shareWeb. shareWeb builds a link post
 * and reports failures through the listener.
 */
package com.solvevio.auth.facebook;

import android.app.Activity;
import android.net.Uri;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.solvevio.auth.OnShareListener;
import com.solvevio.auth.SocialException;
import com.solvevio.auth.SocialShare;
import com.solvevio.auth.share.IShareMedia;
import com.solvevio.auth.share.ShareWebMedia;

import java.util.List;

public class MessengerShare extends SocialShare {

    @Override
    protected void share(String snsType, Activity activity, List<IShareMedia> mediaList, OnShareListener listener) {
        // Items that are not web media are skipped; if there are none, nothing is shown and the
        // listener is not called. The break means only the first web item is shared, so [image,
        // webA, webB] shares webA.
        for (IShareMedia media : mediaList) {
            if (media instanceof ShareWebMedia) {
                shareWeb(snsType, activity, (ShareWebMedia) media, listener);
                break;
            }
        }
    }

    @Override
    protected void shareWeb(String snsType, Activity activity, ShareWebMedia shareWebMedia, OnShareListener listener) {
        try {
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareWebMedia.getUrl()))
                    .setQuote(shareWebMedia.getQuote()).setShareHashtag(new ShareHashtag.Builder().setHashtag(shareWebMedia.getTag()).build())
                    .setRef(shareWebMedia.getRef()).build();
            // canShow is checked against the content class. When it returns false, the listener
            // gets the localized app_messenger_not_installed message.
            if (MessageDialog.canShow(content.getClass())) {
                MessageDialog.show(activity, content);
            } else {
                listener.onShareError(snsType, new SocialException(activity.getString(R.string.app_messenger_not_installed)));
            }
        } catch (Exception e) {
            // Exceptions raised while building or showing the link are reported here, not thrown.
            listener.onShareError(snsType, new SocialException(e));
        }
    }

    @Override
    protected String getSocialPackageName() {
        return "com.facebook.katana";
    }
}
