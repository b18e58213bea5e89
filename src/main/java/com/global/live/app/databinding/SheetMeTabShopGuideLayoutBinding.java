/*
 * Wraps the sheet_me_tab_shop_guide_layout layout in an object whose public fields point straight
 * at seven of its child views. Inflating goes through the three-argument inflate, which hands the
 * new root to bind. bind finds each child by id in a set order, and the first miss ends the
 * lookups with a NullPointerException naming that id. Once built, the binding only holds
 * references and does no work of its own.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.view.RoundedCornerPenetrationView;
import com.global.live.app.R;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * The public fields are final and filled once by bind, so code that holds a binding can read any
 * of them without null checks.
 */
public final class SheetMeTabShopGuideLayoutBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot as a FrameLayout, the type the cast in bind
     * guarantees.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flStartGiftEnter;

    @NonNull
    public final ImageView ivGuideLine;

    @NonNull
    public final ConstraintLayout layoutSheetDialog;

    @NonNull
    public final Space spaceGuide;

    @NonNull
    public final FilletLabelTextView tvGuideContent;

    @NonNull
    public final FilletTextView tvGuideGotIt;

    @NonNull
    public final RoundedCornerPenetrationView viewAnchor;

    /**
     * Private so that bind, after its null checks, is the only way to build one.
     */
    private SheetMeTabShopGuideLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flStartGiftEnter, @NonNull ImageView ivGuideLine,
            @NonNull ConstraintLayout layoutSheetDialog, @NonNull Space spaceGuide,
            @NonNull FilletLabelTextView tvGuideContent, @NonNull FilletTextView tvGuideGotIt,
            @NonNull RoundedCornerPenetrationView viewAnchor) {
        this.rootView = rootView;
        this.flStartGiftEnter = flStartGiftEnter;
        this.ivGuideLine = ivGuideLine;
        this.layoutSheetDialog = layoutSheetDialog;
        this.spaceGuide = spaceGuide;
        this.tvGuideContent = tvGuideContent;
        this.tvGuideGotIt = tvGuideGotIt;
        this.viewAnchor = viewAnchor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetMeTabShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form adds nothing to any container; the caller attaches getRoot where
        // needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetMeTabShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing parent gives the root layout params
        // matching parent; the explicit add that follows keeps the returned root the layout's own
        // FrameLayout.
        View root = inflater.inflate(R.layout.sheet_me_tab_shop_guide_layout, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetMeTabShopGuideLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The checks run in a fixed order, so when several views are absent only the earliest one
        // is reported. Example: if both space_guide and view_anchor are missing, the break happens
        // at space_guide and view_anchor is never searched.
        missingId: {
            id = R.id.fl_start_gift_enter;
            FrameLayout flStartGiftEnter = ViewBindings.findChildViewById(rootView, id);
            if (flStartGiftEnter == null) {
                break missingId;
            }

            id = R.id.iv_guide_line;
            ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideLine == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.space_guide;
            Space spaceGuide = ViewBindings.findChildViewById(rootView, id);
            if (spaceGuide == null) {
                break missingId;
            }

            id = R.id.tv_guide_content;
            FilletLabelTextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideContent == null) {
                break missingId;
            }

            id = R.id.tv_guide_got_it;
            FilletTextView tvGuideGotIt = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideGotIt == null) {
                break missingId;
            }

            id = R.id.view_anchor;
            RoundedCornerPenetrationView viewAnchor = ViewBindings.findChildViewById(rootView, id);
            if (viewAnchor == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast needs the root view to be a
            // FrameLayout, or it throws ClassCastException.
            return new SheetMeTabShopGuideLayoutBinding((FrameLayout) rootView, flStartGiftEnter,
                    ivGuideLine, layoutSheetDialog, spaceGuide, tvGuideContent, tvGuideGotIt,
                    viewAnchor);
        }
        // id is whatever was assigned just before the break, so the message names the view whose
        // lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
