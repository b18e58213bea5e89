/*
 * Binds the prize item layout, whose root is a FrameLayout, to typed fields for its image, two
 * text views and a background view. Callers either use one of the inflate overloads, which always
 * end in bind, or call bind on a view they already inflated. bind looks up each child by ID and
 * builds the binding only when all four are present. If any is missing, it throws an exception
 * naming the first missing ID.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;

public final class ItemSuperAtmPrizeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AppCompatImageView ivPrize;

    public final AppCompatTextView tvPrizeName;

    public final AppCompatTextView tvTag;

    public final View vBg;

    private ItemSuperAtmPrizeBinding(FrameLayout frameLayout, AppCompatImageView appCompatImageView,
            AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.rootView = frameLayout;
        this.ivPrize = appCompatImageView;
        this.tvPrizeName = appCompatTextView;
        this.tvTag = appCompatTextView2;
        this.vBg = view;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent. The new view is not attached to anything, and layout attributes
     * that need a parent are not applied.
     */
    public static ItemSuperAtmPrizeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemSuperAtmPrizeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated unattached, and addView attaches it only when asked. Passing
        // true for attachToParent with a null viewGroup throws a NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.item_super_atm_prize, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemSuperAtmPrizeBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails, the exception below reports
        // that exact ID.
        int id = R.id.iv_prize;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.tv_prize_name;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.tv_tag;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = R.id.v_bg;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        // This cast throws ClassCastException if the given view is not a
                        // FrameLayout, but only after all four children were found.
                        return new ItemSuperAtmPrizeBinding((FrameLayout) view, appCompatImageView, appCompatTextView,
                                appCompatTextView2, findChildViewById);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
