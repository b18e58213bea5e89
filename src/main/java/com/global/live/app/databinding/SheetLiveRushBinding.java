/*
 * Gives typed access to the views of the sheet_live_rush layout. Both inflate overloads end in
 * bind, and callers can also pass bind a root they already have. bind resolves nine child ids one
 * after another and builds the binding only when every one is found; otherwise it throws, naming
 * the first id that failed. The object it returns holds final references to those views and the
 * root, and getRoot hands that root back for display or attachment.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.webview.GameWebView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.indicator.MagicIndicator;

/**
 * Instances come only from bind through the private constructor, so a caller never sees a binding
 * with an unset field.
 */
public final class SheetLiveRushBinding implements ViewBinding {
    /**
     * Private, and read through getRoot, which narrows the ViewBinding return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flGameFullScreenTitleCover;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final AppCompatImageView ivGameCenter;

    @NonNull
    public final View ivGameCenterCover;

    @NonNull
    public final RtlImageView ivRushGameBack;

    @NonNull
    public final ConstraintLayout layoutSheetDialog;

    @NonNull
    public final LinearLayout llRushGameTitleLayout;

    @NonNull
    public final GameWebView webview;

    private SheetLiveRushBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull FrameLayout flGameFullScreenTitleCover, @NonNull MagicIndicator indicator,
            @NonNull AppCompatImageView ivGameCenter, @NonNull View ivGameCenterCover,
            @NonNull RtlImageView ivRushGameBack, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull LinearLayout llRushGameTitleLayout, @NonNull GameWebView webview) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.flGameFullScreenTitleCover = flGameFullScreenTitleCover;
        this.indicator = indicator;
        this.ivGameCenter = ivGameCenter;
        this.ivGameCenterCover = ivGameCenterCover;
        this.ivRushGameBack = ivRushGameBack;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llRushGameTitleLayout = llRushGameTitleLayout;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetLiveRushBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is left
        // unattached, so the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetLiveRushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attaching false lets the inflater build layout params that suit
        // parent without adding the view yet. The manual add below means bind always receives the
        // standalone root rather than the parent.
        View root = inflater.inflate(R.layout.sheet_live_rush, parent, false);
        // parent is dereferenced on this path, so it must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetLiveRushBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each failed lookup jumps past the return to the shared throw, and id still holds the id
        // just tried. Example: if dim_view and fl_game_full_screen_title_cover resolve but
        // indicator does not, id is R.id.indicator at the break and the message names indicator.
        // Later views are then never looked up.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_game_full_screen_title_cover;
            FrameLayout flGameFullScreenTitleCover = ViewBindings.findChildViewById(rootView, id);
            if (flGameFullScreenTitleCover == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_game_center;
            AppCompatImageView ivGameCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivGameCenter == null) {
                break missingId;
            }

            id = R.id.iv_game_center_cover;
            View ivGameCenterCover = ViewBindings.findChildViewById(rootView, id);
            if (ivGameCenterCover == null) {
                break missingId;
            }

            id = R.id.iv_rush_game_back;
            RtlImageView ivRushGameBack = ViewBindings.findChildViewById(rootView, id);
            if (ivRushGameBack == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_rush_game_title_layout;
            LinearLayout llRushGameTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRushGameTitleLayout == null) {
                break missingId;
            }

            id = R.id.webview;
            GameWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; a root of any other type
            // fails here with ClassCastException after all nine lookups have passed.
            return new SheetLiveRushBinding((FrameLayout) rootView, dimView, flGameFullScreenTitleCover, indicator, ivGameCenter, ivGameCenterCover, ivRushGameBack, layoutSheetDialog, llRushGameTitleLayout, webview);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
