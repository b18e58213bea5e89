/*
 * Binds the view_gift_pendant_blind_layout layout: a FrameLayout root with an RtlImageView icon
 * and three FakeBoldTextView children. The inflate overloads load the layout, optionally add it to
 * a parent, and finish in bind. bind looks up the four ids one by one and throws a
 * NullPointerException naming the first id it cannot find. Apart from the layout resource and the
 * class name, the code matches ViewGiftPendantBlindBatterLayoutBinding, so a change to the shared
 * ids affects both.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

public final class ViewGiftPendantBlindLayoutBinding implements ViewBinding {
    public final RtlImageView ivPendantBlindIcon;
    private final FrameLayout rootView;
    public final FakeBoldTextView tvPendantBlindCurRank;
    public final FakeBoldTextView tvPendantBlindCurRate;
    public final FakeBoldTextView tvPendantBlindCurStone;

    public static ViewGiftPendantBlindLayoutBinding inflate(LayoutInflater layoutInflater) {
        // The null parent leaves the root unattached and without parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ViewGiftPendantBlindLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here, so bind always gets the layout's root; viewGroup must
        // not be null if attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_gift_pendant_blind_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewGiftPendantBlindLayoutBinding bind(View view) {
        // Reassigning id before each lookup leaves it on the failing id. If iv_pendant_blind_icon
        // itself is missing, the first check fails at once and the message names it.
        int id = R.id.iv_pendant_blind_icon;
        RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, id);
        if (rtlImageView != null) {
            id = R.id.tv_pendant_blind_cur_rank;
            FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
            if (fakeBoldTextView != null) {
                id = R.id.tv_pendant_blind_cur_rate;
                FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                if (fakeBoldTextView2 != null) {
                    id = R.id.tv_pendant_blind_cur_stone;
                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                    if (fakeBoldTextView3 != null) {
                        // Throws ClassCastException when the root is not a FrameLayout; the
                        // constructor stores the children in lookup order.
                        return new ViewGiftPendantBlindLayoutBinding((FrameLayout) view, rtlImageView, fakeBoldTextView, fakeBoldTextView2, fakeBoldTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // Returns the root narrowed to FrameLayout, as passed to bind.
        return this.rootView;
    }

    private ViewGiftPendantBlindLayoutBinding(FrameLayout frameLayout, RtlImageView rtlImageView, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, FakeBoldTextView fakeBoldTextView3) {
        this.rootView = frameLayout;
        this.ivPendantBlindIcon = rtlImageView;
        this.tvPendantBlindCurRank = fakeBoldTextView;
        this.tvPendantBlindCurRate = fakeBoldTextView2;
        this.tvPendantBlindCurStone = fakeBoldTextView3;
    }
}
