/*
 * Gives typed access to R.layout.item_vip_honor_history_view, a FrameLayout root with two
 * ImageViews and a FakeBoldTextView. inflate creates the tree, and bind resolves the three
 * children by ID, returning a binding only when all of them exist.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;

public final class ItemVipHonorHistoryViewBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FakeBoldTextView tvTime;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemVipHonorHistoryViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemVipHonorHistoryViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached so the method can bind the item root. viewGroup is used for
        // layout params and, when z is true, as the parent in addView, so it must then be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.item_vip_honor_history_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemVipHonorHistoryViewBinding bind(@NonNull View view) {
        // Lookups run iv_bg, iv_vip, tv_time, and i tracks the current one. If iv_vip is missing,
        // the tv_time lookup is skipped and the message names iv_vip.
        int i = R.id.iv_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_vip;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.tv_time;
                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, i);
                if (fakeBoldTextView != null) {
                    // Casting the root to FrameLayout assumes the layout's top element is one; any
                    // other type throws ClassCastException here.
                    return new ItemVipHonorHistoryViewBinding((FrameLayout) view, imageView, imageView2, fakeBoldTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ItemVipHonorHistoryViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull FakeBoldTextView fakeBoldTextView) {
        this.rootView = frameLayout;
        this.ivBg = imageView;
        this.ivVip = imageView2;
        this.tvTime = fakeBoldTextView;
    }
}
