/*
 * Wraps the sheet_live_online2 layout in an object that exposes its root FrameLayout and seven
 * child views, including a MagicIndicator and a ViewPager2. Inflation and binding follow one path:
 * inflate builds the view tree, then bind resolves each id in order. bind returns a complete
 * instance or throws on the first id it cannot find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.indicator.MagicIndicator;

/**
 * Each field is final and non-null because only bind creates instances, and only after every
 * lookup has succeeded.
 */
public final class SheetLiveOnline2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flIndicatorContainer;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final AppCompatImageView ivRule;
    @NonNull
    public final FilletLinearLayout layoutSheetDialog;
    @NonNull
    public final View vIndicatorDivider;
    /**
     * Declared as the androidx ViewPager2, so the view at the viewpager2 id must be that class or
     * a subclass.
     */
    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Copies the verified references; no view is looked up or modified here.
     */
    private SheetLiveOnline2Binding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull FrameLayout flIndicatorContainer, @NonNull MagicIndicator indicator,
            @NonNull AppCompatImageView ivRule, @NonNull FilletLinearLayout layoutSheetDialog,
            @NonNull View vIndicatorDivider, @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.flIndicatorContainer = flIndicatorContainer;
        this.indicator = indicator;
        this.ivRule = ivRule;
        this.layoutSheetDialog = layoutSheetDialog;
        this.vIndicatorDivider = vIndicatorDivider;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are generated for the root and nothing is
     * attached.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveOnline2Binding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static com.global.live.room.databinding.SheetLiveOnline2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies LayoutParams here, because attachToRoot is passed as
        // false.
        View root = inflater.inflate(R.layout.sheet_live_online2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout with all seven ids among its descendants.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveOnline2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run from dim_view to viewpager2, so with both indicator and viewpager2
            // absent the message names indicator.
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_indicator_container;
            FrameLayout flIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (flIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_rule;
            AppCompatImageView ivRule = ViewBindings.findChildViewById(rootView, id);
            if (ivRule == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            FilletLinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.v_indicator_divider;
            View vIndicatorDivider = ViewBindings.findChildViewById(rootView, id);
            if (vIndicatorDivider == null) {
                break missingId;
            }

            // A view at this id that is not a ViewPager2 throws ClassCastException on assignment
            // instead of breaking out of the block.
            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // Runs only when all seven views were found; the FrameLayout cast fails if the layout
            // root has another type.
            return new SheetLiveOnline2Binding((FrameLayout) rootView, dimView, flIndicatorContainer, indicator,
                    ivRule, layoutSheetDialog, vIndicatorDivider, viewpager2);
        }
        // id is the first missing view's id, which is converted to its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
