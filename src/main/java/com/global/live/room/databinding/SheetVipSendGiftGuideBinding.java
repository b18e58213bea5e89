/*
 * Wraps the inflated sheet_vip_send_gift_guide layout and holds direct references to its eight
 * child views with IDs, so callers avoid repeated findViewById lookups. Both inflate overloads
 * funnel into bind. bind looks up each child by ID in a fixed order and either builds the holder
 * or throws, naming the first ID it could not find. The root must be a FrameLayout, and every
 * public field is non-null once an instance exists.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetVipSendGiftGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final FilletTextView ivEdit;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final Space spBig;
    @NonNull
    public final Space spStar;
    @NonNull
    public final FilletTextView tvGotIt;
    @NonNull
    public final FilletLabelLinearLayout tvMes;

    /**
     * Private, so instances come only from bind, which has null-checked every argument first.
     */
    private SheetVipSendGiftGuideBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull FilletTextView ivEdit, @NonNull ImageView ivLine,
            @NonNull ConstraintLayout layoutSheetDialog, @NonNull Space spBig,
            @NonNull Space spStar, @NonNull FilletTextView tvGotIt,
            @NonNull FilletLabelLinearLayout tvMes) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivEdit = ivEdit;
        this.ivLine = ivLine;
        this.layoutSheetDialog = layoutSheetDialog;
        this.spBig = spBig;
        this.spStar = spStar;
        this.tvGotIt = tvGotIt;
        this.tvMes = tvMes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetVipSendGiftGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetVipSendGiftGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build layout params from the layout's root
        // attributes. Passing false keeps the view detached, so the call returns the layout root
        // rather than parent.
        View root = inflater.inflate(R.layout.sheet_vip_send_gift_guide, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetVipSendGiftGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the view that was
        // missing. For example, if iv_line is absent, the first two checks pass and id ends as
        // R.id.iv_line.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            FilletTextView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.sp_big;
            Space spBig = ViewBindings.findChildViewById(rootView, id);
            if (spBig == null) {
                break missingId;
            }

            id = R.id.sp_star;
            Space spStar = ViewBindings.findChildViewById(rootView, id);
            if (spStar == null) {
                break missingId;
            }

            id = R.id.tv_got_it;
            FilletTextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
            if (tvGotIt == null) {
                break missingId;
            }

            id = R.id.tv_mes;
            FilletLabelLinearLayout tvMes = ViewBindings.findChildViewById(rootView, id);
            if (tvMes == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new SheetVipSendGiftGuideBinding((FrameLayout) rootView, dimView, ivEdit,
                    ivLine, layoutSheetDialog, spBig, spStar, tvGotIt, tvMes);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
