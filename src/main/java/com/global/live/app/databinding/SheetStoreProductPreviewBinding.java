/*
 * Turns the sheet_store_product_preview layout into one object holding typed references to its
 * FrameLayout root and seven child views. The inflate overloads create the view tree and pass its
 * root to bind. bind finds each required id in a fixed order and builds the object only if all
 * seven are present, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.store.preview.StoreProductPreviewCustomView;

/**
 * The constructor is private, so bind is the only source of instances and no public field is ever
 * null.
 */
public final class SheetStoreProductPreviewBinding implements ViewBinding {
    @NonNull
    public final StoreProductPreviewCustomView customView;
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final AppCompatImageView ivClose;
    /**
     * Here layoutSheetDialog is a ConstraintLayout found below the root by lookup, not the root
     * FrameLayout itself.
     */
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvTitle;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetStoreProductPreviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true with a null viewGroup makes addView throw, so a parent is needed
     * whenever attaching.
     */
    @NonNull
    public static SheetStoreProductPreviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout's own root for bind.
        // Attaching, when requested, happens afterwards through addView.
        View inflate = layoutInflater.inflate(R.layout.sheet_store_product_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetStoreProductPreviewBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up. If custom_view is absent, the chain
        // ends immediately and the message names custom_view.
        int id = R.id.custom_view;
        StoreProductPreviewCustomView customView = (StoreProductPreviewCustomView) ViewBindings.findChildViewById(view, id);
        if (customView != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(view, id);
            if (dimView != null) {
                id = R.id.fl_container;
                FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (flContainer != null) {
                    id = R.id.iv_close;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivClose != null) {
                        id = R.id.layout_sheet_dialog;
                        ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.tv_content;
                            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvContent != null) {
                                id = R.id.tv_title;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvTitle != null) {
                                    // The root cast happens only after all seven children are
                                    // found. A non-FrameLayout root throws ClassCastException
                                    // here.
                                    return new SheetStoreProductPreviewBinding((FrameLayout) view, customView, dimView, flContainer, ivClose, layoutSheetDialog, tvContent, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private SheetStoreProductPreviewBinding(@NonNull FrameLayout rootView, @NonNull StoreProductPreviewCustomView customView, @NonNull View dimView, @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivClose, @NonNull ConstraintLayout layoutSheetDialog, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.customView = customView;
        this.dimView = dimView;
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
