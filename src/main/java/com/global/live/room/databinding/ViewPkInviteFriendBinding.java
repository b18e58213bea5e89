/*
 * Binds view_pk_invite_friend to typed fields. bind requires iv_close, tv_content and tv_invite
 * under a LinearLayout root, and passes the root twice, as rootView and as llRoot. inflate creates
 * the tree, optionally attaches it, and then calls bind.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.fillet.FilletCropTextView;

public final class ViewPkInviteFriendBinding implements ViewBinding {
    public final AppCompatImageView ivClose;
    /**
     * Holds the same LinearLayout as rootView, both set from the one root in bind.
     */
    public final LinearLayout llRoot;
    private final LinearLayout rootView;
    public final ProtoTextView tvContent;
    public final FilletCropTextView tvInvite;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ViewPkInviteFriendBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout2, ProtoTextView protoTextView, FilletCropTextView filletCropTextView) {
        this.rootView = linearLayout;
        this.ivClose = appCompatImageView;
        this.llRoot = linearLayout2;
        this.tvContent = protoTextView;
        this.tvInvite = filletCropTextView;
    }

    public static ViewPkInviteFriendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPkInviteFriendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_pk_invite_friend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPkInviteFriendBinding bind(View view) {
        int id = R.id.iv_close;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself, so an id placed on the root would not satisfy this check.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            // The root is cast only after iv_close is found, so when iv_close is absent the
            // missing-view exception is thrown even if the root is not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_content;
            ProtoTextView protoTextView = (ProtoTextView) ViewBindings.findChildViewById(view, id);
            if (protoTextView != null) {
                id = R.id.tv_invite;
                FilletCropTextView filletCropTextView = (FilletCropTextView) ViewBindings.findChildViewById(view, id);
                if (filletCropTextView != null) {
                    return new ViewPkInviteFriendBinding(linearLayout, appCompatImageView, linearLayout, protoTextView, filletCropTextView);
                }
            }
        }
        // With three checks, id at this point is iv_close, tv_content or tv_invite, whichever
        // lookup first came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
