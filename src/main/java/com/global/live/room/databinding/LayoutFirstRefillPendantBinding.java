/*
 * Binds the first refill pendant layout, whose root is a ConstraintLayout, to seven typed child
 * views: two FrameLayouts, an ImageView, a LinearLayout, a PAGImageView from the libpag library
 * and two TextViews. Both inflate overloads build a fresh view tree from
 * layout_first_refill_pendant and pass its root to bind. bind looks up each child by id in a fixed
 * order and, on the first failed lookup, throws a NullPointerException naming that id, so no
 * binding is returned with a null field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

import org.libpag.PAGImageView;

public final class LayoutFirstRefillPendantBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flCloseFirstRefill;
    @NonNull
    public final FrameLayout flFirstRefillInner;
    @NonNull
    public final ImageView ivFirstRefillJump;
    @NonNull
    public final LinearLayout llFirstClosedBox;
    @NonNull
    public final PAGImageView pivFirstRefill;
    @NonNull
    public final TextView tvFirstRefillCloseTime;
    @NonNull
    public final TextView tvFirstRefillTime;

    private LayoutFirstRefillPendantBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout flCloseFirstRefill,
                                            @NonNull FrameLayout flFirstRefillInner,
                                            @NonNull ImageView ivFirstRefillJump,
                                            @NonNull LinearLayout llFirstClosedBox,
                                            @NonNull PAGImageView pivFirstRefill,
                                            @NonNull TextView tvFirstRefillCloseTime,
                                            @NonNull TextView tvFirstRefillTime) {
        this.rootView = rootView;
        this.flCloseFirstRefill = flCloseFirstRefill;
        this.flFirstRefillInner = flFirstRefillInner;
        this.ivFirstRefillJump = ivFirstRefillJump;
        this.llFirstClosedBox = llFirstClosedBox;
        this.pivFirstRefill = pivFirstRefill;
        this.tvFirstRefillCloseTime = tvFirstRefillCloseTime;
        this.tvFirstRefillTime = tvFirstRefillTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirstRefillPendantBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach; the caller must add getRoot() to a container
        // itself for it to be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirstRefillPendantBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // With attach passed as false, parent is used here only for layout params, and the
        // optional addView below does the attaching; attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_first_refill_pendant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirstRefillPendantBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.fl_close_first_refill;
            FrameLayout flCloseFirstRefill = ViewBindings.findChildViewById(rootView, id);
            if (flCloseFirstRefill == null) {
                break missingId;
            }

            id = R.id.fl_first_refill_inner;
            FrameLayout flFirstRefillInner = ViewBindings.findChildViewById(rootView, id);
            if (flFirstRefillInner == null) {
                break missingId;
            }

            id = R.id.iv_first_refill_jump;
            ImageView ivFirstRefillJump = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstRefillJump == null) {
                break missingId;
            }

            id = R.id.ll_first_closed_box;
            LinearLayout llFirstClosedBox = ViewBindings.findChildViewById(rootView, id);
            if (llFirstClosedBox == null) {
                break missingId;
            }

            // The PAGImageView is required just like the plain views, so a layout lacking
            // piv_first_refill fails here even if the remaining two TextViews exist.
            id = R.id.piv_first_refill;
            PAGImageView pivFirstRefill = ViewBindings.findChildViewById(rootView, id);
            if (pivFirstRefill == null) {
                break missingId;
            }

            id = R.id.tv_first_refill_close_time;
            TextView tvFirstRefillCloseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRefillCloseTime == null) {
                break missingId;
            }

            id = R.id.tv_first_refill_time;
            TextView tvFirstRefillTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstRefillTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, and only after
            // all seven lookups have succeeded.
            return new LayoutFirstRefillPendantBinding((ConstraintLayout) rootView,
                    flCloseFirstRefill, flFirstRefillInner, ivFirstRefillJump, llFirstClosedBox,
                    pivFirstRefill, tvFirstRefillCloseTime, tvFirstRefillTime);
        }
        // Example: with every view present except tv_first_refill_close_time, id holds
        // R.id.tv_first_refill_close_time, tv_first_refill_time is never looked up, and the
        // message is "Missing required view with ID: " followed by that id's package:id/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
