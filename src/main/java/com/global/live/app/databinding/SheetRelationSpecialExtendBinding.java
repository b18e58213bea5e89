/*
 * Binds the eight required children of the sheet_relation_special_extend layout to typed final
 * fields. Both inflate overloads lead to bind, which callers may also call on a root they already
 * have. bind looks up each id in a fixed order and either returns the binding with every view
 * resolved or throws, naming the first id that failed. Afterwards the binding just holds those
 * references for whoever shows or updates the sheet.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Every public field is non-null in any instance, because bind builds one only after each lookup
 * has succeeded.
 */
public final class SheetRelationSpecialExtendBinding implements ViewBinding {
    /**
     * Private and returned as a FrameLayout through getRoot, matching the cast done in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FilletTextView btnConfirm;

    @NonNull
    public final View dimView;

    @NonNull
    public final RtlImageView ivCardBackground;

    @NonNull
    public final RtlImageView ivClose;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FrameLayout layoutSheetDialog;

    @NonNull
    public final FakeBoldTextView tvHalf;

    @NonNull
    public final FakeBoldTextView tvMessage;

    /**
     * bind is the sole caller, and it passes views already checked against null.
     */
    private SheetRelationSpecialExtendBinding(@NonNull FrameLayout rootView,
            @NonNull FilletTextView btnConfirm, @NonNull View dimView,
            @NonNull RtlImageView ivCardBackground, @NonNull RtlImageView ivClose,
            @NonNull ImageView ivIcon, @NonNull FrameLayout layoutSheetDialog,
            @NonNull FakeBoldTextView tvHalf, @NonNull FakeBoldTextView tvMessage) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.dimView = dimView;
        this.ivCardBackground = ivCardBackground;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvHalf = tvHalf;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetRelationSpecialExtendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetRelationSpecialExtendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater create fitting layout params; the
        // add, if any, comes afterwards so bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.sheet_relation_special_extend, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetRelationSpecialExtendBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The first missing view ends the lookups, with id holding its id. Example: if btn_confirm
        // through iv_icon resolve but layout_sheet_dialog does not, id is R.id.layout_sheet_dialog
        // at the break, and tv_half and tv_message are never searched.
        missingId: {
            id = R.id.btn_confirm;
            FilletTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.iv_card_background;
            RtlImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }

            id = R.id.iv_close;
            RtlImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.tv_half;
            FakeBoldTextView tvHalf = ViewBindings.findChildViewById(rootView, id);
            if (tvHalf == null) {
                break missingId;
            }

            id = R.id.tv_message;
            FakeBoldTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Requires the root to be a FrameLayout; otherwise this cast throws
            // ClassCastException.
            return new SheetRelationSpecialExtendBinding((FrameLayout) rootView, btnConfirm, dimView,
                    ivCardBackground, ivClose, ivIcon, layoutSheetDialog, tvHalf, tvMessage);
        }
        // Reached only after a break; getResourceName converts the failing id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
