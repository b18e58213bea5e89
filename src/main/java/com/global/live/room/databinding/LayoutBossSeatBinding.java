/*
 * Uses the same parent-as-root binding as the other boss seat layouts, here for layout_boss_seat,
 * with three required views: an AvatarView and two ImageViews. inflate adds the layout's views
 * into parent and then binds parent. bind checks avatar_view, iv_boss_seat and iv_boss_seat_mvp in
 * that order and throws a NullPointerException naming the first id not found.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.AvatarView;

public final class LayoutBossSeatBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView ivBossSeat;
    @NonNull
    public final ImageView ivBossSeatMvp;

    private LayoutBossSeatBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
                                  @NonNull ImageView ivBossSeat, @NonNull ImageView ivBossSeatMvp) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivBossSeat = ivBossSeat;
        this.ivBossSeatMvp = ivBossSeatMvp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBossSeatBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so a null parent fails here with the message
        // "parent" instead of inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_boss_seat, parent);
        // bind gets parent, not a view from the layout, so the lookups search the views under
        // parent and getRoot returns parent.
        return bind(parent);
    }

    @NonNull
    public static LayoutBossSeatBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.iv_boss_seat;
            ImageView ivBossSeat = ViewBindings.findChildViewById(rootView, id);
            if (ivBossSeat == null) {
                break missingId;
            }

            id = R.id.iv_boss_seat_mvp;
            ImageView ivBossSeatMvp = ViewBindings.findChildViewById(rootView, id);
            if (ivBossSeatMvp == null) {
                break missingId;
            }

            // No cast is made, so any View works as the root as long as all three ids resolve
            // under it.
            return new LayoutBossSeatBinding(rootView, avatarView, ivBossSeat, ivBossSeatMvp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
