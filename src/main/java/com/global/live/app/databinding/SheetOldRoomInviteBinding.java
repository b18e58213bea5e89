/*
 * Gives typed access to three views of the sheet_old_room_invite layout: a ComposeView, a dim view
 * and a FrameLayout container. Callers inflate the layout or pass an existing root to bind. bind
 * resolves compose_view, dim_view and layout_sheet_dialog in that order and either returns a
 * binding holding all three with the root, or throws naming the first one it could not find.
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

public final class SheetOldRoomInviteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout layoutSheetDialog;

    /**
     * Only bind calls this, with three views already confirmed non-null.
     */
    private SheetOldRoomInviteBinding(@NonNull FrameLayout rootView,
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
    public static SheetOldRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetOldRoomInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; it passes parent only so the root gets layout params for
        // that container.
        View root = inflater.inflate(R.layout.sheet_old_room_invite, parent, false);
        // parent is used directly on this branch, so attachToParent true with a null parent is not
        // allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetOldRoomInviteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A miss breaks with id still set to the failing lookup. Example: when compose_view is
        // absent, id stays R.id.compose_view and dim_view is never searched.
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

            // The root is cast to FrameLayout, so the layout's top element must be one.
            return new SheetOldRoomInviteBinding((FrameLayout) rootView, composeView, dimView,
                    layoutSheetDialog);
        }
        // Runs only after a break; the resource name replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
