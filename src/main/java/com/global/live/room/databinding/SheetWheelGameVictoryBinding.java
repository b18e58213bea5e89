/*
 * Holds typed references to the eight required child views of the sheet_wheel_game_victory layout,
 * rooted in a FrameLayout. The inflate overloads inflate that layout without attaching it, add the
 * root to the parent only when asked, then hand it to bind. bind checks the IDs one by one and
 * returns a holder only when each is present; otherwise it throws a NullPointerException naming
 * the first missing ID.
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
import com.global.live.widget.SafeLottieAnimationView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.ui.live.view.LiveAvatarView;

public final class SheetWheelGameVictoryBinding implements ViewBinding {
    public final LiveAvatarView avatarWheel;
    public final View dimView;
    public final FilletLayout flAvatarWheel;
    /**
     * flVideo is typed as plain FrameLayout, so bind accepts any FrameLayout or subclass for
     * fl_video, while the custom-typed fields need their exact class or a subclass of it.
     */
    public final FrameLayout flVideo;
    public final SafeLottieAnimationView ivLottieBackground;
    public final ConstraintLayout layoutSheetDialog;
    private final FrameLayout rootView;
    public final FakeBoldTextView tvWheelGold;
    public final FakeBoldTextView tvWheelVictoryName;

    /**
     * Called only from bind once all eight lookups have succeeded; several arguments share
     * FakeBoldTextView, so swapping tvWheelGold and tvWheelVictoryName in a call would compile yet
     * bind the wrong views.
     */
    private SheetWheelGameVictoryBinding(FrameLayout rootView, LiveAvatarView avatarWheel, View dimView, FilletLayout flAvatarWheel, FrameLayout flVideo, SafeLottieAnimationView ivLottieBackground, ConstraintLayout layoutSheetDialog, FakeBoldTextView tvWheelGold, FakeBoldTextView tvWheelVictoryName) {
        this.rootView = rootView;
        this.avatarWheel = avatarWheel;
        this.dimView = dimView;
        this.flAvatarWheel = flAvatarWheel;
        this.flVideo = flVideo;
        this.ivLottieBackground = ivLottieBackground;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvWheelGold = tvWheelGold;
        this.tvWheelVictoryName = tvWheelVictoryName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SheetWheelGameVictoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent for addView; passing parent to the inflater with
     * false only shapes the root's LayoutParams and keeps the returned view the layout root.
     */
    public static SheetWheelGameVictoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_wheel_game_victory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is avatar_wheel, dim_view, fl_avatar_wheel, fl_video, iv_lottie_background,
     * layout_sheet_dialog, tv_wheel_gold, tv_wheel_victory_name; each lookup runs only if the one
     * before it returned non-null.
     */
    public static SheetWheelGameVictoryBinding bind(View rootView) {
        int id = R.id.avatar_wheel;
        LiveAvatarView avatarWheel = (LiveAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarWheel != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView != null) {
                id = R.id.fl_avatar_wheel;
                FilletLayout flAvatarWheel = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
                if (flAvatarWheel != null) {
                    id = R.id.fl_video;
                    FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flVideo != null) {
                        id = R.id.iv_lottie_background;
                        SafeLottieAnimationView ivLottieBackground = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (ivLottieBackground != null) {
                            id = R.id.layout_sheet_dialog;
                            ConstraintLayout layoutSheetDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutSheetDialog != null) {
                                id = R.id.tv_wheel_gold;
                                FakeBoldTextView tvWheelGold = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvWheelGold != null) {
                                    id = R.id.tv_wheel_victory_name;
                                    FakeBoldTextView tvWheelVictoryName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvWheelVictoryName != null) {
                                        // Every child is present here; casting the root to
                                        // FrameLayout throws ClassCastException if the layout's
                                        // root has another type.
                                        return new SheetWheelGameVictoryBinding((FrameLayout) rootView, avatarWheel, dimView, flAvatarWheel, flVideo, ivLottieBackground, layoutSheetDialog, tvWheelGold, tvWheelVictoryName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the failed lookup: for example, if only tv_wheel_gold is
        // missing, the first six lookups pass and the message names tv_wheel_gold.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
