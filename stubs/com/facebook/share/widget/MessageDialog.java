// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): Messenger is not installed here, so canShow answers false and show opens nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public final class MessageDialog {
    private MessageDialog() {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public static void show(Activity activity, ShareContent content) {
        // no Messenger app to hand the content to
    }
}
