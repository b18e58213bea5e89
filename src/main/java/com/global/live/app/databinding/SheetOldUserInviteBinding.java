/*
 * Exposes the compose_view, dim_view and layout_sheet_dialog children of the sheet_old_user_invite
 * layout as typed final fields. inflate builds the view tree and passes its root to bind, and bind
 * also accepts a root inflated elsewhere. A binding is returned only when all three ids resolve;
 * otherwise bind throws, naming the first id missing in that order.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class SheetOldUserInviteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout layoutSheetDialog;

    /**
     * Private, so every instance comes from bind after its null checks.
     */
    private SheetOldUserInviteBinding(@NonNull FrameLayout rootView,
            @NonNull ComposeView composeView, @NonNull View dimView,
            @NonNull FrameLayout layoutSheetDialog) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetOldUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetOldUserInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent while attaching false yields layout params sized for parent without adding
        // the view, which keeps bind working on the standalone root.
        View root = inflater.inflate(R.layout.sheet_old_user_invite, parent, false);
        // This branch calls addView on parent, which therefore must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetOldUserInviteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups stop at the first miss, and id carries that id to the throw. Example: with
        // compose_view present and dim_view absent, the message names dim_view and
        // layout_sheet_dialog is never looked up.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            // Reached only if all three lookups succeed; the cast makes a FrameLayout root a
            // requirement.
            return new SheetOldUserInviteBinding((FrameLayout) rootView, composeView, dimView,
                    layoutSheetDialog);
        }
        // id still holds the value from the failed step, so the readable name matches the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
