/*
 * Binds the sheet_mrt_card_guide_layout layout, whose only required child is layout_sheet_dialog.
 * inflate creates the root and passes it to bind, which checks that child and wraps it with the
 * root.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class SheetMrtCardGuideLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutSheetDialog;

    private SheetMrtCardGuideLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout layoutSheetDialog) {
        this.rootView = rootView;
        this.layoutSheetDialog = layoutSheetDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetMrtCardGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetMrtCardGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; it is attached below, and only when
        // requested.
        View root = inflater.inflate(R.layout.sheet_mrt_card_guide_layout, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetMrtCardGuideLayoutBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block. A failed lookup throws at once,
        // naming layout_sheet_dialog.
        int id = R.id.layout_sheet_dialog;
        LinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
        if (layoutSheetDialog == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout for this cast to succeed.
        return new SheetMrtCardGuideLayoutBinding((FrameLayout) rootView, layoutSheetDialog);
    }
}
