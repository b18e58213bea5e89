/*
 * Binds a boss seat layout whose views are inflated straight into a parent the caller supplies, so
 * that parent serves as the binding root. inflate adds the layout's views to parent and then calls
 * bind on parent. bind resolves four required views, an AvatarView, two ImageViews and a
 * WebImageView, and throws a NullPointerException naming the first missing id.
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
import com.global.live.widget.WebImageView;
import com.global.live.ui.live.view.AvatarView;

public final class LayoutBossSeat2Binding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView ivBossSeat;
    @NonNull
    public final ImageView ivBossSeatMvp;
    @NonNull
    public final WebImageView wivPkRoomFrame;

    private LayoutBossSeat2Binding(@NonNull View rootView,
                                   @NonNull AvatarView avatarView,
                                   @NonNull ImageView ivBossSeat,
                                   @NonNull ImageView ivBossSeatMvp,
                                   @NonNull WebImageView wivPkRoomFrame) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivBossSeat = ivBossSeat;
        this.ivBossSeatMvp = ivBossSeatMvp;
        this.wivPkRoomFrame = wivPkRoomFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBossSeat2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so this explicit check throws a
        // NullPointerException naming "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because parent is non-null, the two-argument inflate attaches the inflated views to it,
        // which is why bind runs on parent rather than on a returned view.
        inflater.inflate(R.layout.layout_boss_seat2, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutBossSeat2Binding bind(@NonNull View rootView) {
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

            // Example: if avatar_view and iv_boss_seat resolve but iv_boss_seat_mvp does not, id
            // is left at R.id.iv_boss_seat_mvp and the message ends with that id's resource name.
            id = R.id.iv_boss_seat_mvp;
            ImageView ivBossSeatMvp = ViewBindings.findChildViewById(rootView, id);
            if (ivBossSeatMvp == null) {
                break missingId;
            }

            id = R.id.wiv_pk_room_frame;
            WebImageView wivPkRoomFrame = ViewBindings.findChildViewById(rootView, id);
            if (wivPkRoomFrame == null) {
                break missingId;
            }

            return new LayoutBossSeat2Binding(rootView, avatarView, ivBossSeat, ivBossSeatMvp,
                    wivPkRoomFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
