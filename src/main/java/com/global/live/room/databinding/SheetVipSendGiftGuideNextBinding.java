/*
 * Binds the sheet_vip_send_gift_guide_next layout to a holder whose public fields point at its
 * eight ID-bearing child views, with iv_edit typed as a plain ImageView. The two inflate overloads
 * both end in bind, and bind may also be called on a view inflated elsewhere. bind resolves the
 * children one by one in declaration order and fails fast on the first absent ID, so a constructed
 * holder never carries a null field. The layout's root view is expected to be a FrameLayout.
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

public final class SheetVipSendGiftGuideNextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView ivEdit;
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
     * Only bind calls this, after confirming each view exists.
     */
    private SheetVipSendGiftGuideNextBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull ImageView ivEdit, @NonNull ImageView ivLine,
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
    public static SheetVipSendGiftGuideNextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetVipSendGiftGuideNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, which is what bind
        // expects. parent is still used to resolve the root's layout params.
        View root = inflater.inflate(R.layout.sheet_vip_send_gift_guide_next, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than inside inflate, so parent must be non-null
            // whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetVipSendGiftGuideNextBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup, control jumps past the return to the code after this block, with id
        // still set to the ID just searched. For example, a missing tv_got_it leaves id equal to
        // R.id.tv_got_it.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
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

            return new SheetVipSendGiftGuideNextBinding((FrameLayout) rootView, dimView, ivEdit,
                    ivLine, layoutSheetDialog, spBig, spStar, tvGotIt, tvMes);
        }
        // The thrown message is the fixed prefix followed by the full resource name of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
