/*
 * Wraps the item_live_pk_sheet layout: a FrameLayout root plus four child views, including
 * pkBotton and tvUserName. The inflate overloads build the tree and pass it to bind, while bind
 * can also be called directly on an existing tree. bind looks up the four ids in a fixed order and
 * builds the object only when all of them exist; otherwise it throws and names the first missing
 * one.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.LiveAvatarView;

/**
 * Reached only through bind, so all four public view fields are non-null for the life of the
 * instance.
 */
public final class ItemLivePkSheetBinding implements ViewBinding {
    public final LiveAvatarView avatarView;
    public final LinearLayout llOnlineRoot;
    public final FilletTextView pkBotton;
    private final FrameLayout rootView;
    public final FakeBoldTextView tvUserName;

    private ItemLivePkSheetBinding(FrameLayout rootView, LiveAvatarView avatarView, LinearLayout llOnlineRoot, FilletTextView pkBotton, FakeBoldTextView tvUserName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.llOnlineRoot = llOnlineRoot;
        this.pkBotton = pkBotton;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the root typed as FrameLayout, the same object that bind received and cast.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent, the inflated root gets no LayoutParams from its XML layout_* attributes.
     */
    public static ItemLivePkSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent only shapes the root's LayoutParams. Attaching is done with addView before
     * binding, and a null parent combined with true throws NullPointerException.
     */
    public static ItemLivePkSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_pk_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLivePkSheetBinding bind(View rootView) {
        // id is reassigned before each lookup. If llOnlineRoot is found but pk_botton is missing,
        // the exception names pk_botton.
        int id = R.id.avatar_view;
        LiveAvatarView avatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.ll_online_root;
            LinearLayout llOnlineRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOnlineRoot != null) {
                id = R.id.pk_botton;
                FilletTextView pkBotton = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                if (pkBotton != null) {
                    id = R.id.tv_user_name;
                    FakeBoldTextView tvUserName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvUserName != null) {
                        // The FrameLayout cast comes after all four children have been found, so a
                        // missing child is reported first.
                        return new ItemLivePkSheetBinding((FrameLayout) rootView, avatarView, llOnlineRoot, pkBotton, tvUserName);
                    }
                }
            }
        }
        // Runs only on a null lookup. The message uses the resource name of the last id tried, not
        // its raw int value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
