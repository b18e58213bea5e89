/*
 * Wraps the view tree of R.layout.item_store_product_preview_custom_group and exposes its
 * LinearLayout root, a FlowLayout and a FakeBoldTextView as typed fields. The inflate overloads
 * build the tree and pass it to bind. bind looks up both children by ID and either returns a
 * binding or throws an exception that names the first missing ID.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.FlowLayout;

public final class ItemStoreProductPreviewCustomGroupBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flContent;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FakeBoldTextView tvGroupTitle;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemStoreProductPreviewCustomGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemStoreProductPreviewCustomGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so the inflater returns the new layout itself, not the
        // parent. The parent still supplies layout params, and attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_store_product_preview_custom_group, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemStoreProductPreviewCustomGroupBinding bind(@NonNull View view) {
        // i always holds the ID last looked up, so the exception below names exactly the view that
        // was not found. For example, with fl_content present but tv_group_title absent, i ends as
        // R.id.tv_group_title.
        int i = R.id.fl_content;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, i);
        if (flowLayout != null) {
            i = R.id.tv_group_title;
            FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, i);
            if (fakeBoldTextView != null) {
                // The root is cast, not looked up, so a layout whose root is not a LinearLayout
                // fails here with ClassCastException.
                return new ItemStoreProductPreviewCustomGroupBinding((LinearLayout) view, flowLayout, fakeBoldTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ItemStoreProductPreviewCustomGroupBinding(@NonNull LinearLayout linearLayout, @NonNull FlowLayout flowLayout, @NonNull FakeBoldTextView fakeBoldTextView) {
        this.rootView = linearLayout;
        this.flContent = flowLayout;
        this.tvGroupTitle = fakeBoldTextView;
    }
}
