/*
 * Binds the view_live_gift_back_pack_insert layout, whose root is a FrameLayout, to fields for its
 * ConstraintLayout container, RatioImageView, TextView and plain View children. Inflation always
 * goes through bind, which looks up the four children in declaration order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.RatioImageView;

public final class ViewLiveGiftBackPackInsertBinding implements ViewBinding {
    /**
     * Unlike the four child fields, the root has no id lookup; bind gets it by casting the view it
     * is given.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout giftView;

    public final RatioImageView ivIcon;

    public final TextView tvName;

    public final View vRedDot;

    private ViewLiveGiftBackPackInsertBinding(FrameLayout rootView, ConstraintLayout giftView,
            RatioImageView ivIcon, TextView tvName, View vRedDot) {
        this.rootView = rootView;
        this.giftView = giftView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.vRedDot = vRedDot;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveGiftBackPackInsertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveGiftBackPackInsertBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred to the explicit addView so that bind receives the inflated root; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_live_gift_back_pack_insert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree as long as its root is a FrameLayout; a different root
     * type throws ClassCastException at the constructor call, and only after all four lookups
     * succeed.
     */
    public static ViewLiveGiftBackPackInsertBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.gift_view;
            ConstraintLayout giftView = ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            RatioImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_red_dot;
            View vRedDot = ViewBindings.findChildViewById(rootView, id);
            if (vRedDot == null) {
                break missingId;
            }

            return new ViewLiveGiftBackPackInsertBinding((FrameLayout) rootView, giftView, ivIcon, tvName,
                    vRedDot);
        }
        // id is the last value assigned before the break, so if gift_view and iv_icon are found
        // but tv_name is not, the message names tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
