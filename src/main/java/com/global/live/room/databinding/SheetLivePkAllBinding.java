/*
 * Wraps the sheet_live_pk_all layout in an object that holds its root FrameLayout and seven child
 * views, among them a MagicIndicator and an androidx ViewPager. A caller reaches bind through
 * either inflate overload or directly. bind looks up each id in field order and returns a complete
 * instance or throws on the first missing id, so every field of a built instance is non-null.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.RoundClipLinearLayout;
import com.global.live.widget.indicator.MagicIndicator;

/**
 * Only bind constructs instances, and only after all lookups succeed; the fields are final and
 * never reassigned.
 */
public final class SheetLivePkAllBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final LinearLayout llLearnMore;
    @NonNull
    public final RoundClipLinearLayout llPk;
    @NonNull
    public final FilletLayout llVipEnter;
    /**
     * Declared as the androidx ViewPager, not ViewPager2, so the layout must place that class or a
     * subclass at the viewpager id.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Copies the references bind has already checked for null.
     */
    private SheetLivePkAllBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull MagicIndicator indicator, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull LinearLayout llLearnMore, @NonNull RoundClipLinearLayout llPk,
            @NonNull FilletLayout llVipEnter, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.indicator = indicator;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llLearnMore = llLearnMore;
        this.llPk = llPk;
        this.llVipEnter = llVipEnter;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root receives no container LayoutParams.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLivePkAllBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static com.global.live.room.databinding.SheetLivePkAllBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects,
        // not the parent.
        View root = inflater.inflate(R.layout.sheet_live_pk_all, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a FrameLayout whose descendants include all seven required ids.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLivePkAllBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // dim_view is looked up first, so if it and ll_pk are both absent, only dim_view is
            // reported.
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_learn_more;
            LinearLayout llLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (llLearnMore == null) {
                break missingId;
            }

            id = R.id.ll_pk;
            RoundClipLinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
            if (llPk == null) {
                break missingId;
            }

            id = R.id.ll_vip_enter;
            // Must be a FilletLayout; a different widget at ll_vip_enter throws ClassCastException
            // on assignment.
            FilletLayout llVipEnter = ViewBindings.findChildViewById(rootView, id);
            if (llVipEnter == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only after every lookup returned a view; the FrameLayout cast fails for any
            // other root type.
            return new SheetLivePkAllBinding((FrameLayout) rootView, dimView, indicator, layoutSheetDialog,
                    llLearnMore, llPk, llVipEnter, viewpager);
        }
        // Expands the first missing id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
