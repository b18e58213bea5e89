/*
 * Binds a smaller boss seat layout that is inflated into a parent the caller supplies, which then
 * acts as the binding root, and exposes only an AvatarView and an ImageView. inflate attaches the
 * views to parent and runs bind on parent. bind throws a NullPointerException naming the first of
 * the two ids it cannot find.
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

public final class LayoutBossSeat3Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView ivBossSeat;

    private LayoutBossSeat3Binding(@NonNull View rootView, @NonNull AvatarView avatarView,
                                   @NonNull ImageView ivBossSeat) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivBossSeat = ivBossSeat;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBossSeat3Binding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // No attach flag is passed: a non-null parent makes the inflater add the views to it
        // directly, and getRoot later returns that parent.
        inflater.inflate(R.layout.layout_boss_seat3, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutBossSeat3Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // Reached only once avatar_view was found, so a missing iv_boss_seat is the id named
            // in the message.
            id = R.id.iv_boss_seat;
            ImageView ivBossSeat = ViewBindings.findChildViewById(rootView, id);
            if (ivBossSeat == null) {
                break missingId;
            }

            return new LayoutBossSeat3Binding(rootView, avatarView, ivBossSeat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
