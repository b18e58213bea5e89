/*
 * Inflates item_room_banner and binds its two required views. bind() checks banner first and then
 * layout_ratio, and inflate() adds the root to the parent itself only when asked.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.fillet.RatioLayout;
import com.youth.banner.Banner;

/** Binding for item_room_banner: a banner kept at a ratio. */
public final class ItemRoomBannerBinding implements ViewBinding {
    /**
     * Root of the layout, which bind() casts to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RatioLayout layoutRatio;

    private ItemRoomBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner, @NonNull RatioLayout layoutRatio) {
        this.rootView = rootView;
        this.banner = banner;
        this.layoutRatio = layoutRatio;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params from the parent without
        // attaching it.
        View root = inflater.inflate(R.layout.item_room_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomBannerBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a missing banner or ratio layout is named in the
        // exception.
        int id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.layout_ratio;
            RatioLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
            if (layoutRatio != null) {
                // Reached only when both views were found.
                return new ItemRoomBannerBinding((FrameLayout) rootView, banner, layoutRatio);
            }
        }
        // The message names the id that failed, in its full resource name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
