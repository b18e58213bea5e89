/*
 * Wraps R.layout.item_store_product_preview_custom_text, whose root is itself the single
 * FilletTextView. The binding therefore has no child lookups: bind only checks for null and casts.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemStoreProductPreviewCustomTextBinding implements ViewBinding {
    @NonNull
    private final FilletTextView rootView;
    @NonNull
    public final FilletTextView tvText;

    @Override
    @NonNull
    public FilletTextView getRoot() {
        return this.rootView;
    }

    public static ItemStoreProductPreviewCustomTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemStoreProductPreviewCustomTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so the returned view is the text view, not viewGroup. When z is
        // true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.item_store_product_preview_custom_text, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemStoreProductPreviewCustomTextBinding bind(@NonNull View view) {
        if (view != null) {
            FilletTextView filletTextView = (FilletTextView) view;
            // The same object fills both rootView and tvText, so changing tvText changes the root.
            return new ItemStoreProductPreviewCustomTextBinding(filletTextView, filletTextView);
        }
        // Reached only for a null view; the message names the rootView field rather than a
        // resource ID.
        throw new NullPointerException("rootView");
    }

    private ItemStoreProductPreviewCustomTextBinding(@NonNull FilletTextView filletTextView, @NonNull FilletTextView filletTextView2) {
        this.rootView = filletTextView;
        this.tvText = filletTextView2;
    }
}
