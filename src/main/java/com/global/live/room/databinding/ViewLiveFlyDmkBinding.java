/*
 * Holds typed references to the children of the view_live_fly_dmk layout so callers can reach its
 * AvatarView, text views and inner layouts without their own lookups. Either inflate overload
 * creates the view tree and passes it to bind. bind checks each required child id in a fixed order
 * and builds the holder only when all of them are present; otherwise it throws, naming the first
 * absent id. The root ConstraintLayout is also stored as flFly, so both fields refer to one view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.UserGenderAndVipLayout;
import com.global.live.widget.common.UrlSpanTextView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.user.UserGradeTextLayout;

public final class ViewLiveFlyDmkBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object stored in flFly.
     */
    private final ConstraintLayout rootView;

    public final AvatarView avatarView;

    public final ConstraintLayout flFly;

    public final FilletTextView ftvFlyBg;

    public final FilletLabelLinearLayout llFlyDmkContent;

    public final LinearLayout llFlyUser;

    public final UrlSpanTextView tvMsg;

    public final UserGradeTextLayout tvNick;

    public final UserGenderAndVipLayout userGenderAndVipLayout;

    /**
     * Private so that instances come only from bind, which has already confirmed that each
     * argument is non-null.
     */
    private ViewLiveFlyDmkBinding(ConstraintLayout rootView, AvatarView avatarView,
            ConstraintLayout flFly, FilletTextView ftvFlyBg, FilletLabelLinearLayout llFlyDmkContent,
            LinearLayout llFlyUser, UrlSpanTextView tvMsg, UserGradeTextLayout tvNick,
            UserGenderAndVipLayout userGenderAndVipLayout) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.flFly = flFly;
        this.ftvFlyBg = ftvFlyBg;
        this.llFlyDmkContent = llFlyDmkContent;
        this.llFlyUser = llFlyUser;
        this.tvMsg = tvMsg;
        this.tvNick = tvNick;
        this.userGenderAndVipLayout = userGenderAndVipLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveFlyDmkBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive root layout parameters from, and
        // the result is left detached.
        return inflate(inflater, null, false);
    }

    public static ViewLiveFlyDmkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when the caller asks to attach, so inflate
        // returns the layout root for bind rather than the parent. The attach is the addView
        // below, so parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.view_live_fly_dmk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveFlyDmkBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.avatar_view;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // The root itself is the flFly view, so no lookup is needed; a root of another type
            // throws ClassCastException here, before any later id is checked.
            ConstraintLayout flFly = (ConstraintLayout) rootView;

            id = R.id.ftv_fly_bg;
            FilletTextView ftvFlyBg = ViewBindings.findChildViewById(rootView, id);
            if (ftvFlyBg == null) {
                break missingId;
            }

            id = R.id.ll_fly_dmk_content;
            FilletLabelLinearLayout llFlyDmkContent = ViewBindings.findChildViewById(rootView, id);
            if (llFlyDmkContent == null) {
                break missingId;
            }

            id = R.id.ll_fly_user;
            LinearLayout llFlyUser = ViewBindings.findChildViewById(rootView, id);
            if (llFlyUser == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            UrlSpanTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            UserGradeTextLayout tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.userGenderAndVipLayout;
            UserGenderAndVipLayout userGenderAndVipLayout = ViewBindings.findChildViewById(rootView, id);
            if (userGenderAndVipLayout == null) {
                break missingId;
            }

            return new ViewLiveFlyDmkBinding((ConstraintLayout) rootView, avatarView, flFly, ftvFlyBg,
                    llFlyDmkContent, llFlyUser, tvMsg, tvNick, userGenderAndVipLayout);
        }
        // Reached only after a break, so id holds the first missing view's id; getResourceName
        // turns it into a readable name of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
