/*
 * Binds the item_live_banner_first_charge layout, a FrameLayout root holding one WebImageView, to
 * a typed holder. Both inflate overloads inflate the layout detached, optionally add the root to
 * parent, and pass it to bind, which fails unless the child is present.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.WebImageView;

public final class ItemLiveBannerFirstChargeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebImageView viewFirstRefill;

    private ItemLiveBannerFirstChargeBinding(FrameLayout rootView, WebImageView viewFirstRefill) {
        this.rootView = rootView;
        this.viewFirstRefill = viewFirstRefill;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveBannerFirstChargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLiveBannerFirstChargeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_live_banner_first_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveBannerFirstChargeBinding bind(View rootView) {
        WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(rootView, R.id.view_first_refill);
        if (webImageView != null) {
            return new ItemLiveBannerFirstChargeBinding((FrameLayout) rootView, webImageView);
        }
        // Reached only when view_first_refill is absent; the id is written as a constant here
        // because there is only one lookup that can fail.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_first_refill)));
    }
}
