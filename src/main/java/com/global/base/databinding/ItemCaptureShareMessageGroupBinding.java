/*
 * Inflates or wraps the item_capture_share_message_group layout and exposes its five child views
 * as typed final fields, with the LinearLayout root returned by getRoot. Both inflate overloads
 * funnel into bind, which looks up the children in a fixed order and creates the holder only when
 * every one of them is present. Otherwise bind throws a NullPointerException naming the first
 * missing id.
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
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemCaptureShareMessageGroupBinding implements ViewBinding {
    /**
     * Root of the item; bind casts the passed view to LinearLayout only after all five children
     * are found, so a root of another type fails with ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RtlImageView ivFamilyIcon;

    @NonNull
    public final RtlImageView ivGroupCover;

    @NonNull
    public final LinearLayout llFamilyIcon;

    @NonNull
    public final FakeBoldTextView tvGroupName;

    @NonNull
    public final FilletTextView tvGroupShare;

    /**
     * Private; only bind calls it, after every child has been checked non-null.
     */
    private ItemCaptureShareMessageGroupBinding(@NonNull LinearLayout rootView,
                                                @NonNull RtlImageView ivFamilyIcon,
                                                @NonNull RtlImageView ivGroupCover,
                                                @NonNull LinearLayout llFamilyIcon,
                                                @NonNull FakeBoldTextView tvGroupName,
                                                @NonNull FilletTextView tvGroupShare) {
        this.rootView = rootView;
        this.ivFamilyIcon = ivFamilyIcon;
        this.ivGroupCover = ivGroupCover;
        this.llFamilyIcon = llFamilyIcon;
        this.tvGroupName = tvGroupName;
        this.tvGroupShare = tvGroupShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaptureShareMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaptureShareMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the item root itself; when attaching,
        // parent must be non-null because addView is called on it, and bind then runs on the
        // already attached view.
        View root = inflater.inflate(R.layout.item_capture_share_message_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaptureShareMessageGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The id of each view is stored before its lookup, so a break leaves id on the first
        // missing view; if iv_family_icon and iv_group_cover exist but ll_family_icon does not,
        // the message names ll_family_icon. Lookups search only the descendants of rootView.
        missingId:
        {
            id = R.id.iv_family_icon;
            RtlImageView ivFamilyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyIcon == null) {
                break missingId;
            }

            id = R.id.iv_group_cover;
            RtlImageView ivGroupCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCover == null) {
                break missingId;
            }

            id = R.id.ll_family_icon;
            LinearLayout llFamilyIcon = ViewBindings.findChildViewById(rootView, id);
            if (llFamilyIcon == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            FakeBoldTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tv_group_share;
            FilletTextView tvGroupShare = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupShare == null) {
                break missingId;
            }

            return new ItemCaptureShareMessageGroupBinding((LinearLayout) rootView, ivFamilyIcon,
                    ivGroupCover, llFamilyIcon, tvGroupName, tvGroupShare);
        }
        // getResourceName gives the id its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
