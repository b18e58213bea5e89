/*
 * Inflates or wraps the item_capture_share_message_user layout and holds typed references to its
 * three children, an AvatarView and two text views, under a LinearLayout root. Both inflate
 * overloads end in bind, which checks the children in order and throws a NullPointerException
 * naming the first absent id instead of returning a partial holder.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;

public final class ItemCaptureShareMessageUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final FilletTextView tvShare;

    @NonNull
    public final FakeBoldTextView tvUserName;

    /**
     * Private; reachable only from bind once all three views are found.
     */
    private ItemCaptureShareMessageUserBinding(@NonNull LinearLayout rootView,
                                               @NonNull AvatarView ivAvatar, @NonNull FilletTextView tvShare,
                                               @NonNull FakeBoldTextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvShare = tvShare;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaptureShareMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the result is detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaptureShareMessageUserBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the item root; parent.addView then attaches
        // it, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_capture_share_message_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaptureShareMessageUserBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id of the view being looked up, so breaking out leaves it on the
        // first missing one; with iv_avatar present and tv_share absent, the exception names
        // tv_share. Lookups cover only the descendants of rootView.
        missingId:
        {
            id = R.id.iv_avatar;
            AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_share;
            FilletTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            FakeBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three lookups succeed, so a wrong
            // root type throws ClassCastException here.
            return new ItemCaptureShareMessageUserBinding((LinearLayout) rootView, ivAvatar, tvShare,
                    tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
