/*
 * Binds the views of the sheet_rush_msg layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up six child IDs in a fixed order and builds the immutable binding around the root
 * FrameLayout only when all six are found. A missing child stops the lookup at that ID and fails
 * with an exception that names it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RtlImageView;

public final class SheetRushMsgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final RtlImageView ivBg;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final ImageView tvRushReject;
    @NonNull
    public final TextView tvRushTime;

    private SheetRushMsgBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull RtlImageView rtlImageView, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.dimView = view;
        this.ivBg = rtlImageView;
        this.ivIcon = imageView;
        this.layoutSheetDialog = frameLayout2;
        // tvRushReject is bound as an ImageView, so callers set images on it, not text.
        this.tvRushReject = imageView2;
        this.tvRushTime = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetRushMsgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetRushMsgBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from it.
        // attachToRoot stays false so that the root is added at most once, by the step below.
        View inflate = layoutInflater.inflate(R.layout.sheet_rush_msg, viewGroup, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetRushMsgBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null the throw below names
        // exactly that missing view, and later IDs are never searched.
        int id = R.id.dim_view;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.iv_bg;
            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, id);
            if (rtlImageView != null) {
                id = R.id.iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.layout_sheet_dialog;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.tv_rush_reject;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.tv_rush_time;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The cast requires the layout's root to be a FrameLayout. Any
                                // other root type raises ClassCastException here rather than the
                                // missing-view error.
                                return new SheetRushMsgBinding((FrameLayout) view, findChildViewById, rtlImageView, imageView, frameLayout, imageView2, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
