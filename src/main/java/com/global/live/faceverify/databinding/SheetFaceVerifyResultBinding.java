/*
 * Holds typed references to the views of the face-verify result sheet, whose root is a
 * FrameLayout. bind looks up nine views in a fixed order and builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads create the layout and pass its root to bind, attaching it to a parent only on
 * request.
 */
package com.global.live.faceverify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.faceverify.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetFaceVerifyResultBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FilletConstraintLayout clSheetContent;

    /**
     * Typed as plain View, so a view of any class with the dim_view id satisfies the lookup.
     */
    public final View dimView;

    public final RtlImageView ivClose;

    /**
     * Uses the same iv_icon id as the benefit row binding, which causes no clash because each
     * binding searches only under its own root.
     */
    public final RtlImageView ivIcon;

    /**
     * Looked up by id like the other fields, unlike rootView, which is the inflated root handed to
     * bind.
     */
    public final FrameLayout layoutSheetDialog;

    public final FilletTextView tvCancel;

    public final FilletTextView tvConfirm;

    public final FakeBoldTextView tvContent;

    public final FakeBoldTextView tvTitle;

    private SheetFaceVerifyResultBinding(FrameLayout rootView,
            FilletConstraintLayout clSheetContent, View dimView, RtlImageView ivClose,
            RtlImageView ivIcon, FrameLayout layoutSheetDialog, FilletTextView tvCancel,
            FilletTextView tvConfirm, FakeBoldTextView tvContent, FakeBoldTextView tvTitle) {
        this.rootView = rootView;
        this.clSheetContent = clSheetContent;
        this.dimView = dimView;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SheetFaceVerifyResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static SheetFaceVerifyResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the sheet root, which bind
        // requires, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.sheet_face_verify_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws and attachToParent was true, the root has already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout holding all nine ids; any other root type throws
     * ClassCastException at the constructor call.
     */
    public static SheetFaceVerifyResultBinding bind(View rootView) {

        // id tracks the latest lookup, so after a failed check it holds exactly the id that was
        // missing.
        int id;
        id = R.id.cl_sheet_content;
        FilletConstraintLayout clSheetContent = ViewBindings.findChildViewById(rootView, id);
        if (clSheetContent != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView != null) {
                id = R.id.iv_close;
                RtlImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.iv_icon;
                    RtlImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ivIcon != null) {
                        id = R.id.layout_sheet_dialog;
                        FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.tv_cancel;
                            FilletTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                            if (tvCancel != null) {
                                id = R.id.tv_confirm;
                                FilletTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                                if (tvConfirm != null) {
                                    id = R.id.tv_content;
                                    FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
                                    if (tvContent != null) {
                                        id = R.id.tv_title;
                                        FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            return new SheetFaceVerifyResultBinding(
                                                    (FrameLayout) rootView, clSheetContent,
                                                    dimView, ivClose, ivIcon, layoutSheetDialog,
                                                    tvCancel, tvConfirm, tvContent, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tv_confirm is found but tv_content is missing, id equals
        // R.id.tv_content when control reaches this line, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
