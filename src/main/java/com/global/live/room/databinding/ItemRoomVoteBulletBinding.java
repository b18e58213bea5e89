/*
 * Binds the item_room_vote_bullet layout. inflate builds the tree and hands its FrameLayout root
 * to bind, which looks up four child views by id. flRoot is not looked up: it is the root view
 * itself, so flRoot and getRoot() return the same object. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveMsgView;
import com.global.live.ui.live.view.LiveAvatarView;
import com.global.live.widget.user.UserGradeTextLayout;

public final class ItemRoomVoteBulletBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clMsg;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final LiveAvatarView ivAvatar;
    @NonNull
    public final LiveMsgView tvMsg;
    @NonNull
    public final UserGradeTextLayout tvName;

    private ItemRoomVoteBulletBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clMsg, @NonNull FrameLayout flRoot,
            @NonNull LiveAvatarView ivAvatar, @NonNull LiveMsgView tvMsg,
            @NonNull UserGradeTextLayout tvName) {
        this.rootView = rootView;
        this.clMsg = clMsg;
        this.flRoot = flRoot;
        this.ivAvatar = ivAvatar;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomVoteBulletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomVoteBulletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so root is the bullet's own FrameLayout; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_room_vote_bullet, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomVoteBulletBinding bind(@NonNull View rootView) {
        int id;
        // A failed check drops to the break, with id still naming the missing view.
        missingId: {
            id = R.id.cl_msg;
            ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
            if (clMsg != null) {
                // This is the root itself, cast without a lookup and without updating id. A root
                // that is not a FrameLayout throws ClassCastException here, after cl_msg has been
                // found.
                FrameLayout flRoot = (FrameLayout) rootView;
                id = R.id.iv_avatar;
                LiveAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
                if (ivAvatar != null) {
                    id = R.id.tv_msg;
                    LiveMsgView tvMsg = ViewBindings.findChildViewById(rootView, id);
                    if (tvMsg != null) {
                        id = R.id.tv_name;
                        UserGradeTextLayout tvName = ViewBindings.findChildViewById(rootView, id);
                        // Reaching here means all four looked-up views exist, so the binding has
                        // no null fields.
                        if (tvName != null) {
                            return new ItemRoomVoteBulletBinding((FrameLayout) rootView, clMsg, flRoot, ivAvatar, tvMsg, tvName);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
