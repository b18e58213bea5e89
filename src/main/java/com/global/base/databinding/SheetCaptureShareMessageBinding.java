/*
 * Binds the sheet_capture_share_message layout's root and four child views to typed final fields.
 * inflate creates the tree and passes its root to bind. bind checks dim_view, empty_view,
 * layout_sheet_dialog and refresh_layout in that order and throws, naming the first one missing.
 * The root is cast to a FrameLayout and returned by getRoot.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.base.refresh.BaseSmartRefreshLayout;
import com.global.live.widget.EmptyView;

public final class SheetCaptureShareMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dimView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final ConstraintLayout layoutSheetDialog;

    @NonNull
    public final BaseSmartRefreshLayout refreshLayout;

    /**
     * Only bind() calls this, with every view already null-checked.
     */
    private SheetCaptureShareMessageBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull EmptyView emptyView, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull BaseSmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.emptyView = emptyView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that neither supplies a parent nor attaches the root.
     */
    @NonNull
    public static SheetCaptureShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetCaptureShareMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds to parent separately, so the view handed to
        // bind is always the layout root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.sheet_capture_share_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetCaptureShareMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            BaseSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // All four lookups passed; the root must be a FrameLayout or this cast throws.
            return new SheetCaptureShareMessageBinding((FrameLayout) rootView, dimView, emptyView,
                    layoutSheetDialog, refreshLayout);
        }
        // For example, if refresh_layout is absent, id is R.id.refresh_layout here and the
        // NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
