package com.solvevio.auth;

import android.app.Activity;

import com.solvevio.auth.share.IShareMedia;
import com.solvevio.auth.share.ShareWebMedia;

import java.util.List;

/** Shares media through one social app, whose package the subclass names. */
public abstract class SocialShare {
    protected abstract void share(String snsType, Activity activity, List<IShareMedia> mediaList, OnShareListener listener);

    protected abstract void shareWeb(String snsType, Activity activity, ShareWebMedia shareWebMedia, OnShareListener listener);

    protected abstract String getSocialPackageName();
}
