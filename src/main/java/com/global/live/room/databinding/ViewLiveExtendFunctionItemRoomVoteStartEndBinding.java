/*
 * Binds a small item whose root is a FrameLayout holding one AppCompatImageView and one
 * AppCompatTextView. inflate creates the tree, and bind requires both children to be found before
 * it constructs the binding, exposing them through public fields and the root through getRoot.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewLiveExtendFunctionItemRoomVoteStartEndBinding implements ViewBinding {
    public final AppCompatImageView ivIcon;
    private final FrameLayout rootView;
    public final AppCompatTextView tvTime;

    private ViewLiveExtendFunctionItemRoomVoteStartEndBinding(FrameLayout rootView, AppCompatImageView ivIcon, AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTime = tvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveExtendFunctionItemRoomVoteStartEndBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveExtendFunctionItemRoomVoteStartEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the item root with layout params for
        // that parent. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_live_extend_function_item_room_vote_start_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveExtendFunctionItemRoomVoteStartEndBinding bind(View rootView) {
        // If iv_icon is missing, tv_time is never looked up, and i stays at R.id.iv_icon so the
        // throw below names it.
        int i = R.id.iv_icon;
        AppCompatImageView iv_icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (iv_icon != null) {
            i = R.id.tv_time;
            AppCompatTextView tv_time = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (tv_time != null) {
                // The root cast comes after both lookups, so a root that is not a FrameLayout
                // fails here with ClassCastException.
                return new ViewLiveExtendFunctionItemRoomVoteStartEndBinding((FrameLayout) rootView, iv_icon, tv_time);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
