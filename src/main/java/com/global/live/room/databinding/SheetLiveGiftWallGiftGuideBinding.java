/*
 * Binds the five child views of sheet_live_gift_wall_gift_guide under a FrameLayout root: a dim
 * view, a close image, a content container, a sheet ConstraintLayout and a FilletTextView. inflate
 * creates the hierarchy and calls bind, which resolves the ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetLiveGiftWallGiftGuideBinding implements ViewBinding {
    public final View dimView;
    public final ImageView ivClose;
    public final FilletLabelLinearLayout layoutContent;
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    public final FilletTextView tvGo;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private SheetLiveGiftWallGiftGuideBinding(FrameLayout rootView, View dimView, ImageView ivClose, FilletLabelLinearLayout layoutContent, ConstraintLayout layoutSheetDialog, FilletTextView tvGo) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvGo = tvGo;
    }

    /**
     * Inflates with no parent, so the root is detached and carries no parent-derived layout
     * params.
     */
    public static SheetLiveGiftWallGiftGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, which then requires a non-null
     * parent; otherwise parent is used only to derive layout params.
     */
    public static SheetLiveGiftWallGiftGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.sheet_live_gift_wall_gift_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so whichever lookup fails leaves its own id in place
     * for the message at the end.
     */
    public static SheetLiveGiftWallGiftGuideBinding bind(View view) {
        int id = R.id.dim_view;
        // A plain View lookup needs no cast; it fails only if dim_view is absent beneath view.
        View dimView = ViewBindings.findChildViewById(view, id);
        if (dimView != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClose != null) {
                id = R.id.layout_content;
                FilletLabelLinearLayout layoutContent = (FilletLabelLinearLayout) ViewBindings.findChildViewById(view, id);
                if (layoutContent != null) {
                    id = R.id.layout_sheet_dialog;
                    ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutSheetDialog != null) {
                        id = R.id.tv_go;
                        FilletTextView tvGo = (FilletTextView) ViewBindings.findChildViewById(view, id);
                        if (tvGo != null) {
                            // Reached only when all five children are found; the root cast then
                            // requires view to be a FrameLayout.
                            return new SheetLiveGiftWallGiftGuideBinding((FrameLayout) view, dimView, ivClose, layoutContent, layoutSheetDialog, tvGo);
                        }
                    }
                }
            }
        }
        // Example: if dim_view, iv_close and layout_content are found but layout_sheet_dialog is
        // not, the message ends with the resource name for layout_sheet_dialog.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
