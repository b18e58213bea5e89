/*
 * Holds typed references to the ten child views of the sheet_live_gift_wall_enter_guide layout
 * under its FrameLayout root, including two androidx.legacy Space views and several custom text
 * views. inflate builds the hierarchy and hands it to bind, which resolves each id in turn and
 * constructs the binding only when all ten are present. The first id that cannot be found ends the
 * lookup with a NullPointerException carrying its resource name, so the layout and this class must
 * stay in step.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.user.GradientVerticalTextView;

public final class SheetLiveGiftWallEnterGuideBinding implements ViewBinding {
    public final ConstraintLayout clGiftGuide;
    public final View dimView;
    public final ImageView ivLine;
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    /**
     * spBig and spStar are Space views, which draw nothing and take part only in layout, yet they
     * are required by bind like every other field.
     */
    public final Space spBig;
    public final Space spStar;
    public final FakeBoldTextView tvGiftGuideCur;
    public final GradientVerticalTextView tvGiftGuideName;
    public final FilletTextView tvGotIt;
    /**
     * Despite its tv prefix, this field is a FilletLabelLinearLayout, which is the type the lookup
     * in bind casts it to.
     */
    public final FilletLabelLinearLayout tvMes;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private; bind is the only caller, so every field of a constructed instance is non-null.
     */
    private SheetLiveGiftWallEnterGuideBinding(FrameLayout rootView, ConstraintLayout clGiftGuide, View dimView, ImageView ivLine, ConstraintLayout layoutSheetDialog, Space spBig, Space spStar, FakeBoldTextView tvGiftGuideCur, GradientVerticalTextView tvGiftGuideName, FilletTextView tvGotIt, FilletLabelLinearLayout tvMes) {
        this.rootView = rootView;
        this.clGiftGuide = clGiftGuide;
        this.dimView = dimView;
        this.ivLine = ivLine;
        this.layoutSheetDialog = layoutSheetDialog;
        this.spBig = spBig;
        this.spStar = spStar;
        this.tvGiftGuideCur = tvGiftGuideCur;
        this.tvGiftGuideName = tvGiftGuideName;
        this.tvGotIt = tvGotIt;
        this.tvMes = tvMes;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout params until a
     * container adds it.
     */
    public static SheetLiveGiftWallEnterGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Passing parent with attach set to false still lets the inflater derive the root's layout
     * params.
     */
    public static SheetLiveGiftWallEnterGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.sheet_live_gift_wall_enter_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and id is reassigned before each one, so the final throw names
     * the first missing id. findChildViewById searches the descendants of view, not view itself.
     */
    public static SheetLiveGiftWallEnterGuideBinding bind(View view) {
        int id = R.id.cl_gift_guide;
        ConstraintLayout clGiftGuide = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (clGiftGuide != null) {
            id = R.id.dim_view;
            // dim_view is kept as a plain View, so no cast and no type constraint apply to it.
            View dimView = ViewBindings.findChildViewById(view, id);
            if (dimView != null) {
                id = R.id.iv_line;
                ImageView ivLine = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivLine != null) {
                    id = R.id.layout_sheet_dialog;
                    ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutSheetDialog != null) {
                        id = R.id.sp_big;
                        // Space here is the androidx.legacy class; a layout that declares the
                        // platform Space instead would fail this cast.
                        Space spBig = (Space) ViewBindings.findChildViewById(view, id);
                        if (spBig != null) {
                            id = R.id.sp_star;
                            Space spStar = (Space) ViewBindings.findChildViewById(view, id);
                            if (spStar != null) {
                                id = R.id.tv_gift_guide_cur;
                                FakeBoldTextView tvGiftGuideCur = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                if (tvGiftGuideCur != null) {
                                    id = R.id.tv_gift_guide_name;
                                    GradientVerticalTextView tvGiftGuideName = (GradientVerticalTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvGiftGuideName != null) {
                                        id = R.id.tv_got_it;
                                        FilletTextView tvGotIt = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvGotIt != null) {
                                            id = R.id.tv_mes;
                                            FilletLabelLinearLayout tvMes = (FilletLabelLinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (tvMes != null) {
                                                // The root cast to FrameLayout happens only after
                                                // all ten lookups have succeeded.
                                                return new SheetLiveGiftWallEnterGuideBinding((FrameLayout) view, clGiftGuide, dimView, ivLine, layoutSheetDialog, spBig, spStar, tvGiftGuideCur, tvGiftGuideName, tvGotIt, tvMes);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if cl_gift_guide and dim_view are found but iv_line is not, id still holds
        // R.id.iv_line, and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
