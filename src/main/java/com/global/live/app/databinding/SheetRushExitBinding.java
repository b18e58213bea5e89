/*
 * Gives typed access to eight child views of the sheet_rush_exit layout plus its FrameLayout root.
 * inflate creates the tree and hands it to bind, and bind also accepts an externally inflated
 * root. bind resolves the ids in a fixed order and stops at the first miss with a
 * NullPointerException naming it; only a full set produces a binding. The returned object holds
 * the view references and the root that getRoot returns.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.WebImageView;

/**
 * Created only through bind, so holders can read each public field without null checks.
 */
public final class SheetRushExitBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dimView;

    @NonNull
    public final LinearLayout layoutSheetDialog;

    @NonNull
    public final LinearLayout llRushLeave;

    @NonNull
    public final ProtoTextView tvBottomText;

    @NonNull
    public final TextView tvRushCancel;

    @NonNull
    public final TextView tvRushTime;

    @NonNull
    public final ProtoTextView tvTopText;

    @NonNull
    public final WebImageView wivCover;

    /**
     * Private; bind calls it only once all eight views are found.
     */
    private SheetRushExitBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull LinearLayout layoutSheetDialog, @NonNull LinearLayout llRushLeave,
            @NonNull ProtoTextView tvBottomText, @NonNull TextView tvRushCancel,
            @NonNull TextView tvRushTime, @NonNull ProtoTextView tvTopText,
            @NonNull WebImageView wivCover) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llRushLeave = llRushLeave;
        this.tvBottomText = tvBottomText;
        this.tvRushCancel = tvRushCancel;
        this.tvRushTime = tvRushTime;
        this.tvTopText = tvTopText;
        this.wivCover = wivCover;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetRushExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetRushExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so layout params match it; attaching is handled separately below.
        View root = inflater.inflate(R.layout.sheet_rush_exit, parent, false);
        // On this branch parent is dereferenced, so it must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetRushExitBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The order of the checks decides which id is reported when several are absent. Example:
        // if both ll_rush_leave and wiv_cover are missing, id is R.id.ll_rush_leave at the break
        // and the later lookups never run.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            LinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_rush_leave;
            LinearLayout llRushLeave = ViewBindings.findChildViewById(rootView, id);
            if (llRushLeave == null) {
                break missingId;
            }

            id = R.id.tv_bottom_text;
            ProtoTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomText == null) {
                break missingId;
            }

            id = R.id.tv_rush_cancel;
            TextView tvRushCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvRushCancel == null) {
                break missingId;
            }

            id = R.id.tv_rush_time;
            TextView tvRushTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRushTime == null) {
                break missingId;
            }

            id = R.id.tv_top_text;
            ProtoTextView tvTopText = ViewBindings.findChildViewById(rootView, id);
            if (tvTopText == null) {
                break missingId;
            }

            id = R.id.wiv_cover;
            WebImageView wivCover = ViewBindings.findChildViewById(rootView, id);
            if (wivCover == null) {
                break missingId;
            }

            // All eight lookups have passed by this point; the root must still be a FrameLayout
            // for the cast to succeed.
            return new SheetRushExitBinding((FrameLayout) rootView, dimView, layoutSheetDialog,
                    llRushLeave, tvBottomText, tvRushCancel, tvRushTime, tvTopText, wivCover);
        }
        // id is the value left by the step that broke out, so the message names exactly the view
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
