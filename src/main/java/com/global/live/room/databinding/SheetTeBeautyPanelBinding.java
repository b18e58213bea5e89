/*
 * Gives typed access to the five child views of the sheet_te_beauty_panel layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind requires
 * each id to be present before it builds an instance through the private constructor, and throws a
 * NullPointerException with the first missing id's name otherwise.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RoundProgressBar;

/**
 * Instances come only from bind, so all five child fields are non-null and fixed once built.
 */
public final class SheetTeBeautyPanelBinding implements ViewBinding {
    private final FrameLayout rootView;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final FrameLayout layoutSheetDialog;

    /**
     * Typed as the app's RoundProgressBar; if the layout uses another class under pb_loading, bind
     * throws a ClassCastException when assigning it.
     */
    @NonNull
    public final RoundProgressBar pbLoading;

    @NonNull
    public final TextView tvLoadingFailed;

    private SheetTeBeautyPanelBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull FrameLayout flLoading, @NonNull FrameLayout layoutSheetDialog, @NonNull RoundProgressBar pbLoading, @NonNull TextView tvLoadingFailed) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.flLoading = flLoading;
        this.layoutSheetDialog = layoutSheetDialog;
        this.pbLoading = pbLoading;
        this.tvLoadingFailed = tvLoadingFailed;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetTeBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes LayoutParams during inflation but is attached only through addView when
     * attachToParent is true, where a null parent throws a NullPointerException.
     */
    @NonNull
    public static SheetTeBeautyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_te_beauty_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the final cast throws a ClassCastException after all five
     * lookups have passed.
     */
    @NonNull
    public static SheetTeBeautyPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup leaves the block on a missing view, keeping its id for the error message
        missing: {
            // Stops at the first absent id, so with both dim_view and tv_loading_failed missing
            // only dim_view is named.
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missing;
            }
            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missing;
            }
            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missing;
            }
            id = R.id.pb_loading;
            RoundProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missing;
            }
            id = R.id.tv_loading_failed;
            TextView tvLoadingFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingFailed == null) {
                break missing;
            }
            return new SheetTeBeautyPanelBinding((FrameLayout) rootView, dimView, flLoading, layoutSheetDialog, pbLoading, tvLoadingFailed);
        }
        // The failed id becomes a package:id/entry name, so the error points to the layout entry
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
