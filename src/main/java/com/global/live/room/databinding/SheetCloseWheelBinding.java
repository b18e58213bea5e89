/*
 * Binds the sheet_close_wheel layout: a FrameLayout root with a dim view and a FilletLinearLayout
 * sheet holding title, cancel and close text views. Both inflate overloads end in bind, which
 * checks the five children in order and throws naming the first one missing, so an instance always
 * has every field set.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetCloseWheelBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final FilletLinearLayout layoutSheetDialog;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FilletTextView tvSheetCancel;
    @NonNull
    public final FilletTextView tvSheetClose;
    @NonNull
    public final FakeBoldTextView tvSheetTitle;

    /**
     * Private so that bind, after its null checks, is the only place an instance is built.
     */
    private SheetCloseWheelBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull FilletLinearLayout layoutSheetDialog, @NonNull FilletTextView tvSheetCancel, @NonNull FilletTextView tvSheetClose, @NonNull FakeBoldTextView tvSheetTitle) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvSheetCancel = tvSheetCancel;
        this.tvSheetClose = tvSheetClose;
        this.tvSheetTitle = tvSheetTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root gets no LayoutParams until it is
     * added to a container.
     */
    @NonNull
    public static SheetCloseWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static SheetCloseWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_close_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * id tracks the lookup in progress, so a missing view ends the chain at the throw with its own
     * id; for example, if tv_sheet_close is absent, dimView, layoutSheetDialog and tvSheetCancel
     * are found and the message names tv_sheet_close.
     */
    @NonNull
    public static SheetCloseWheelBinding bind(@NonNull View rootView) {
        int id = R.id.dim_view;
        View dimView = ViewBindings.findChildViewById(rootView, id);
        if (dimView != null) {
            id = R.id.layout_sheet_dialog;
            FilletLinearLayout layoutSheetDialog = (FilletLinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog != null) {
                id = R.id.tv_sheet_cancel;
                FilletTextView tvSheetCancel = (FilletTextView)ViewBindings.findChildViewById(rootView, id);
                if (tvSheetCancel != null) {
                    id = R.id.tv_sheet_close;
                    FilletTextView tvSheetClose = (FilletTextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvSheetClose != null) {
                        id = R.id.tv_sheet_title;
                        FakeBoldTextView tvSheetTitle = (FakeBoldTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvSheetTitle != null) {
                            return new SheetCloseWheelBinding((FrameLayout)rootView, dimView, layoutSheetDialog, tvSheetCancel, tvSheetClose, tvSheetTitle);
                        }
                    }
                }
            }
        }

        // getResourceName gives the full resource name of the missing id, so the error points at
        // the layout entry rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
