/*
 * Binds the sheet_correct_hometown layout to typed final fields for its root, a background
 * container, a dim view, two row layouts and five text views. inflate builds the tree and hands
 * the root to bind. bind looks up nine ids in order and throws, naming the first one absent.
 * layoutSheetDialog is not looked up at all: bind takes it from the root itself, so it and
 * getRoot() refer to one FrameLayout.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.ProtoTextView;

public final class SheetCorrectHometownBinding implements ViewBinding {
    /**
     * Same object as layoutSheetDialog; both come from the view passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final View dimView;

    /**
     * Holds the root view, not a child, so any change made through this field (visibility,
     * padding, listeners) also affects what getRoot() returns.
     */
    @NonNull
    public final FrameLayout layoutSheetDialog;

    @NonNull
    public final LinearLayout llCountry1;

    @NonNull
    public final LinearLayout llCountry2;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConvert;

    @NonNull
    public final ProtoTextView tvDes;

    @NonNull
    public final AppCompatTextView tvNote;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private; bind() is the only caller and passes the root twice, once as rootView and once as
     * layoutSheetDialog.
     */
    private SheetCorrectHometownBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clBg, @NonNull View dimView,
            @NonNull FrameLayout layoutSheetDialog, @NonNull LinearLayout llCountry1,
            @NonNull LinearLayout llCountry2, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvConvert, @NonNull ProtoTextView tvDes,
            @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llCountry1 = llCountry1;
        this.llCountry2 = llCountry2;
        this.tvCancel = tvCancel;
        this.tvConvert = tvConvert;
        this.tvDes = tvDes;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetCorrectHometownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetCorrectHometownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, which bind casts to
        // FrameLayout. The root is added to parent only afterwards, and parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_correct_hometown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetCorrectHometownBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order fixes which id is reported: if both tv_des and tv_title are missing, tv_des
        // is checked first, so the message names tv_des.
        missingId: {
            id = R.id.cl_bg;
            ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            // No lookup and no null check here: the root is cast directly. This throws
            // ClassCastException if the root is not a FrameLayout, before ll_country_1 or any
            // later id is tried.
            FrameLayout layoutSheetDialog = (FrameLayout) rootView;

            id = R.id.ll_country_1;
            LinearLayout llCountry1 = ViewBindings.findChildViewById(rootView, id);
            if (llCountry1 == null) {
                break missingId;
            }

            id = R.id.ll_country_2;
            LinearLayout llCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (llCountry2 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_convert;
            AppCompatTextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert == null) {
                break missingId;
            }

            id = R.id.tv_des;
            ProtoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_note;
            AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, so both root-derived fields receive the same
            // instance.
            return new SheetCorrectHometownBinding((FrameLayout) rootView, clBg, dimView,
                    layoutSheetDialog, llCountry1, llCountry2, tvCancel, tvConvert, tvDes, tvNote,
                    tvTitle);
        }
        // id is the lookup that failed, converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
