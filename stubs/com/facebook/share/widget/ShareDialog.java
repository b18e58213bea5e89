// Stand-in for the Facebook share SDK (not served; shares through the Facebook app): the Facebook app is not installed here, so canShow answers false and show opens nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean canShow(ShareContent content, Mode mode) {
        return false;
    }

    public void show(ShareContent content, Mode mode) {
        // no Facebook app to hand the content to
    }
}
