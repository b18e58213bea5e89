/*
 * Exposes five views of the sheet_choose_topic layout, including a BaseSmartRefreshLoadLayout and
 * two text views, as final fields of an object created by inflate or bind. bind checks the ids in
 * declaration order and calls the private constructor only after all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;
import com.global.live.widget.ProtoTextView;

public final class SheetChooseTopicBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final BaseSmartRefreshLoadLayout refreshLayout;
    /**
     * Returned by getRoot; it is the view given to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    @NonNull
    public final ProtoTextView tvAdd;
    @NonNull
    public final TextView tvClose;

    private SheetChooseTopicBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull ConstraintLayout layoutSheetDialog, @NonNull BaseSmartRefreshLoadLayout refreshLayout, @NonNull ProtoTextView tvAdd, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.refreshLayout = refreshLayout;
        this.tvAdd = tvAdd;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetChooseTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChooseTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout root that bind
        // expects, not parent.
        View root = inflater.inflate(R.layout.sheet_choose_topic, parent, false);
        // Attaching needs a non-null parent; a null one makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChooseTopicBinding bind(@NonNull View rootView) {
        // Each assignment to id precedes its lookup, so a break leaves id pointing at the view
        // that was not found.
        int id = R.id.dim_view;
        do {
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break;
            }
            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break;
            }
            id = R.id.refreshLayout;
            BaseSmartRefreshLoadLayout refreshLayout = (BaseSmartRefreshLoadLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break;
            }
            id = R.id.tv_add;
            ProtoTextView tvAdd = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break;
            }
            id = R.id.tv_close;
            // tvClose is only required to be a TextView, so any TextView subclass in the XML
            // passes this cast.
            TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClose != null) {
                return new SheetChooseTopicBinding((FrameLayout) rootView, dimView, layoutSheetDialog, refreshLayout, tvAdd, tvClose);
            }
        } while (false);
        // Example: without tv_add the loop breaks after refreshLayout is found and id equals
        // R.id.tv_add. Its full resource name then ends the message, and tv_close is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
