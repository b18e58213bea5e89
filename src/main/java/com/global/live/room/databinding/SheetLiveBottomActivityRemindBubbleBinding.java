/*
 * Binds the sheet_live_bottom_activity_remind_bubble layout, whose ConstraintLayout root is also
 * exposed as layoutSheetDialog. inflate creates the layout detached, attaches it only on request,
 * and passes the root to bind. bind finds the other three views by id and throws, naming the first
 * one missing.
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

public final class SheetLiveBottomActivityRemindBubbleBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final View viewArrow;

    /**
     * Private; bind passes the root twice, once as rootView and once as layoutSheetDialog.
     */
    private SheetLiveBottomActivityRemindBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull View dimView,
            @NonNull ConstraintLayout layoutSheetDialog, @NonNull AppCompatTextView tvContent,
            @NonNull View viewArrow) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvContent = tvContent;
        this.viewArrow = viewArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private final ConstraintLayout rootView;

    @NonNull
    public static SheetLiveBottomActivityRemindBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SheetLiveBottomActivityRemindBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_live_bottom_activity_remind_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static SheetLiveBottomActivityRemindBubbleBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw with id still naming that view, so a missing
        // view_arrow is reported as view_arrow.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            // Not a lookup: the root is reused as layoutSheetDialog, so this field and getRoot
            // return the same object.
            ConstraintLayout layoutSheetDialog = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_arrow;
            View viewArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewArrow == null) {
                break missingId;
            }

            return new SheetLiveBottomActivityRemindBubbleBinding((ConstraintLayout) rootView, dimView,
                    layoutSheetDialog, tvContent, viewArrow);
        }
        // Resolves the failed id to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
