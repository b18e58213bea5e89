/*
 * Holds typed references to the six required child views of the sheet_wheel_game_out layout, whose
 * root is a FrameLayout. An inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks each child up by ID in alphabetical order and builds the
 * holder only when all are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.pag.MyPAGView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class SheetWheelGameOutBinding implements ViewBinding {
    public final LiveAvatarView avatarWheel;
    public final View dimView;
    public final FilletLayout flAvatarWheel;
    public final MyPAGView ivLottieCryingFace;
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    public final FakeBoldTextView tvWheelOutName;

    private SheetWheelGameOutBinding(FrameLayout rootView, LiveAvatarView avatarWheel, View dimView, FilletLayout flAvatarWheel, MyPAGView ivLottieCryingFace, ConstraintLayout layoutSheetDialog, FakeBoldTextView tvWheelOutName) {
        this.rootView = rootView;
        this.avatarWheel = avatarWheel;
        this.dimView = dimView;
        this.flAvatarWheel = flAvatarWheel;
        this.ivLottieCryingFace = ivLottieCryingFace;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvWheelOutName = tvWheelOutName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SheetWheelGameOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it; the
     * inflater itself never attaches the layout, so root stays the layout root for bind.
     */
    public static SheetWheelGameOutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_wheel_game_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups, avatar_wheel first and tv_wheel_out_name last; id is reassigned before each
     * one, so after a failed lookup it names exactly the view that was absent, and the later
     * lookups are skipped.
     */
    public static SheetWheelGameOutBinding bind(View rootView) {
        int id = R.id.avatar_wheel;
        LiveAvatarView avatarWheel = (LiveAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarWheel != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView != null) {
                id = R.id.fl_avatar_wheel;
                FilletLayout flAvatarWheel = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
                if (flAvatarWheel != null) {
                    id = R.id.iv_lottie_crying_face;
                    MyPAGView ivLottieCryingFace = (MyPAGView) ViewBindings.findChildViewById(rootView, id);
                    if (ivLottieCryingFace != null) {
                        id = R.id.layout_sheet_dialog;
                        ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.tv_wheel_out_name;
                            FakeBoldTextView tvWheelOutName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvWheelOutName != null) {
                                // All six children were found; rootView is cast to FrameLayout, so
                                // a root of another type fails here with ClassCastException.
                                return new SheetWheelGameOutBinding((FrameLayout) rootView, avatarWheel, dimView, flAvatarWheel, ivLottieCryingFace, layoutSheetDialog, tvWheelOutName);
                            }
                        }
                    }
                }
            }
        }
        // Example: with avatar_wheel and dim_view present but fl_avatar_wheel absent, id is
        // R.id.fl_avatar_wheel and the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
