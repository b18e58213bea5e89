/*
 * Binds the view_gift_pendant_blind_batter_layout layout, a FrameLayout root that holds one
 * RtlImageView and three FakeBoldTextView children. inflate loads the layout without letting the
 * inflater attach it, adds it to the parent only when asked, and passes the root to bind. bind
 * resolves the four ids in order and either builds the binding or throws naming the first missing
 * id. Its ids and view types match the bind of ViewGiftPendantBlindLayoutBinding, so either
 * class's bind accepts a FrameLayout tree from either layout.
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

public final class ViewGiftPendantBlindBatterLayoutBinding implements ViewBinding {
    public final RtlImageView ivPendantBlindIcon;
    private final FrameLayout rootView;
    public final FakeBoldTextView tvPendantBlindCurRank;
    public final FakeBoldTextView tvPendantBlindCurRate;
    public final FakeBoldTextView tvPendantBlindCurStone;

    public static ViewGiftPendantBlindBatterLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached with a null parent; the caller is responsible for adding getRoot() to
        // a container.
        return inflate(layoutInflater, null, false);
    }

    public static ViewGiftPendantBlindBatterLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_gift_pendant_blind_batter_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewGiftPendantBlindBatterLayoutBinding bind(View view) {
        // id tracks the current lookup so the exception below reports the first id not found. For
        // example, if only tv_pendant_blind_cur_rate is absent, two lookups succeed and the
        // message names that id.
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
                        // The root cast throws ClassCastException if view is not a FrameLayout;
                        // the three text views keep the lookup order rank, rate, stone.
                        return new ViewGiftPendantBlindBatterLayoutBinding((FrameLayout) view, rtlImageView, fakeBoldTextView, fakeBoldTextView2, fakeBoldTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ViewGiftPendantBlindBatterLayoutBinding(FrameLayout frameLayout, RtlImageView rtlImageView, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, FakeBoldTextView fakeBoldTextView3) {
        this.rootView = frameLayout;
        this.ivPendantBlindIcon = rtlImageView;
        this.tvPendantBlindCurRank = fakeBoldTextView;
        this.tvPendantBlindCurRate = fakeBoldTextView2;
        this.tvPendantBlindCurStone = fakeBoldTextView3;
    }
}
