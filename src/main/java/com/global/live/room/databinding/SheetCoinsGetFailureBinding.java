/*
 * Binds the sheet_coins_get_failure layout, whose ConstraintLayout root also serves as the sheet
 * dialog layout and holds a dim view, title and content texts, a button text view and two plain
 * views. bind looks up the six other children in order and throws naming the first missing one.
 * layoutSheetDialog is never searched for: bind passes the root for both it and rootView, so
 * getRoot() and layoutSheetDialog return the same object.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;

public final class SheetCoinsGetFailureBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    /**
     * Always the same object as rootView, so a change to its padding, visibility or background
     * applies to the whole inflated view.
     */
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvButton;
    @NonNull
    public final ProtoTextView tvContent;
    @NonNull
    public final ProtoTextView tvTitle;
    @NonNull
    public final View viewBg;
    @NonNull
    public final View viewHead;

    private SheetCoinsGetFailureBinding(@NonNull ConstraintLayout rootView, @NonNull View dimView, @NonNull ConstraintLayout layoutSheetDialog, @NonNull AppCompatTextView tvButton, @NonNull ProtoTextView tvContent, @NonNull ProtoTextView tvTitle, @NonNull View viewBg, @NonNull View viewHead) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvButton = tvButton;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.viewHead = viewHead;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetCoinsGetFailureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it receives addView; inflation
     * itself never attaches.
     */
    @NonNull
    public static SheetCoinsGetFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_coins_get_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SheetCoinsGetFailureBinding bind(@NonNull View rootView) {
        int id = R.id.dim_view;
        View dimView = ViewBindings.findChildViewById(rootView, id);
        // The root cast runs as soon as dim_view is found, so a non-ConstraintLayout root throws
        // ClassCastException before the text and background lookups.
        if (dimView != null) {
            // The root layout itself is the sheet dialog layout
            ConstraintLayout layoutSheetDialog = (ConstraintLayout)rootView;
            // Since the sheet layout is the root, no layout_sheet_dialog id is required, and id
            // moves straight on to tv_button.
            id = R.id.tv_button;
            AppCompatTextView tvButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (tvButton != null) {
                id = R.id.tv_content;
                ProtoTextView tvContent = (ProtoTextView)ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    id = R.id.tv_title;
                    ProtoTextView tvTitle = (ProtoTextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.view_bg;
                        View viewBg = ViewBindings.findChildViewById(rootView, id);
                        if (viewBg != null) {
                            id = R.id.view_head;
                            View viewHead = ViewBindings.findChildViewById(rootView, id);
                            if (viewHead != null) {
                                // The root is passed twice, once as the root and once as the sheet
                                // layout, which is what makes the two fields identical.
                                return new SheetCoinsGetFailureBinding(layoutSheetDialog, dimView, layoutSheetDialog, tvButton, tvContent, tvTitle, viewBg, viewHead);
                            }
                        }
                    }
                }
            }
        }

        // id holds the last lookup tried; for example, if only view_head is missing, the first
        // five views are found and the message names view_head.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
