/*
 * Holds typed references to the eleven ID-bearing child views of the view_gift_msg_luck_item
 * layout. These are an avatar view, a TextView tv_nick_from, three further images, and two
 * parallel high and low groups, each made of a FrameLayout, an ImageView and a TextView. inflate
 * builds the view tree and passes its root to bind. bind looks up all eleven in order, stopping at
 * the first missing one with a NullPointerException that names it. Success therefore guarantees
 * every field is non-null, and the root must be a FrameLayout.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ViewGiftMsgLuckItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LiveAvatarView avatarViewFrom;
    @NonNull
    public final FrameLayout flHighLevel;
    @NonNull
    public final FrameLayout flLowLevel;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivHighLevel;
    @NonNull
    public final ImageView ivLowLevel;
    @NonNull
    public final ImageView ivSendGift;
    @NonNull
    public final ImageView ivVipBg;
    @NonNull
    public final TextView tvHighLevel;
    @NonNull
    public final TextView tvLowLevel;
    @NonNull
    public final TextView tvNickFrom;

    /**
     * Reached only from bind, once all eleven lookups have returned non-null views.
     */
    private ViewGiftMsgLuckItemBinding(@NonNull FrameLayout rootView,
            @NonNull LiveAvatarView avatarViewFrom, @NonNull FrameLayout flHighLevel,
            @NonNull FrameLayout flLowLevel, @NonNull ImageView ivBg, @NonNull ImageView ivHighLevel,
            @NonNull ImageView ivLowLevel, @NonNull ImageView ivSendGift,
            @NonNull ImageView ivVipBg, @NonNull TextView tvHighLevel,
            @NonNull TextView tvLowLevel, @NonNull TextView tvNickFrom) {
        this.rootView = rootView;
        this.avatarViewFrom = avatarViewFrom;
        this.flHighLevel = flHighLevel;
        this.flLowLevel = flLowLevel;
        this.ivBg = ivBg;
        this.ivHighLevel = ivHighLevel;
        this.ivLowLevel = ivLowLevel;
        this.ivSendGift = ivSendGift;
        this.ivVipBg = ivVipBg;
        this.tvHighLevel = tvHighLevel;
        this.tvLowLevel = tvLowLevel;
        this.tvNickFrom = tvNickFrom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftMsgLuckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller can add getRoot to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftMsgLuckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so LayoutInflater returns the item's
        // own root, which bind needs, and uses parent only to derive its layout params.
        View root = inflater.inflate(R.layout.view_gift_msg_luck_item, parent, false);
        if (attachToParent) {
            // Adds the item to parent only on request, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftMsgLuckItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup skip the constructor with one break. Because
        // id is reassigned before each search, after a break it holds the missing view's ID. For
        // example, a layout lacking iv_vip_bg passes seven checks and leaves id as R.id.iv_vip_bg.
        missingId: {
            id = R.id.avatar_view_from;
            LiveAvatarView avatarViewFrom = ViewBindings.findChildViewById(rootView, id);
            if (avatarViewFrom == null) {
                break missingId;
            }

            id = R.id.fl_high_level;
            FrameLayout flHighLevel = ViewBindings.findChildViewById(rootView, id);
            if (flHighLevel == null) {
                break missingId;
            }

            id = R.id.fl_low_level;
            FrameLayout flLowLevel = ViewBindings.findChildViewById(rootView, id);
            if (flLowLevel == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_high_level;
            ImageView ivHighLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivHighLevel == null) {
                break missingId;
            }

            id = R.id.iv_low_level;
            ImageView ivLowLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLowLevel == null) {
                break missingId;
            }

            id = R.id.iv_send_gift;
            ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
            if (ivSendGift == null) {
                break missingId;
            }

            id = R.id.iv_vip_bg;
            ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.tv_high_level;
            TextView tvHighLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLevel == null) {
                break missingId;
            }

            id = R.id.tv_low_level;
            TextView tvLowLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLowLevel == null) {
                break missingId;
            }

            id = R.id.tv_nick_from;
            TextView tvNickFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvNickFrom == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ViewGiftMsgLuckItemBinding((FrameLayout) rootView, avatarViewFrom,
                    flHighLevel, flLowLevel, ivBg, ivHighLevel, ivLowLevel, ivSendGift, ivVipBg,
                    tvHighLevel, tvLowLevel, tvNickFrom);
        }
        // Resolves the numeric ID to its resource name, so the exception reports which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
