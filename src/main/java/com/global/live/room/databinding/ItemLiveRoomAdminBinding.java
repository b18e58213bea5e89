/*
 * Wraps the item_live_room_admin layout, a LinearLayout root with an AvatarView, id and name
 * TextViews and the tvRemove view. The inflate overloads build the tree and delegate to bind. bind
 * resolves four ids in order, returns a binding only when all of them exist, and otherwise throws
 * and names the first one missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;

/**
 * The constructor is private, so bind's checks always run first and the four view fields are never
 * null.
 */
public final class ItemLiveRoomAdminBinding implements ViewBinding {
    public final AvatarView ivAvatar;
    private final LinearLayout rootView;
    public final TextView tvId;
    public final TextView tvName;
    public final FilletTextView tvRemove;

    private ItemLiveRoomAdminBinding(LinearLayout rootView, AvatarView ivAvatar, TextView tvId, TextView tvName, FilletTextView tvRemove) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
    }

    /**
     * Returns the root as a LinearLayout, matching the cast in bind.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveRoomAdminBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root's LayoutParams are left for whoever adds it
        // later.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemLiveRoomAdminBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching uses addView, which throws
        // NullPointerException if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_live_room_admin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveRoomAdminBinding bind(View rootView) {
        // id follows each lookup. If iv_avatar and tv_id resolve but tv_name does not, the
        // exception names tv_name.
        int id = R.id.iv_avatar;
        AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar != null) {
            id = R.id.tv_id;
            TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvId != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_remove;
                    FilletTextView tvRemove = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRemove != null) {
                        // A root that is not a LinearLayout throws ClassCastException here, only
                        // after every child has been found.
                        return new ItemLiveRoomAdminBinding((LinearLayout) rootView, ivAvatar, tvId, tvName, tvRemove);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
