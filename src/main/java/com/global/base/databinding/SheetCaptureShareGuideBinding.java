/*
 * Binds the views of the sheet_capture_share_guide layout to typed, final public fields. The
 * inflate overloads create the view tree and hand its root to bind. bind looks up thirteen ids in
 * a fixed order and either builds the binding or throws on the first id it cannot find. The root
 * must be a FrameLayout, since bind casts it to one and getRoot returns it. Unlike that root,
 * layoutSheetDialog here is a separate child found by its own id.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class SheetCaptureShareGuideBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot().
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flFeedback;

    @NonNull
    public final FrameLayout flMessage;

    @NonNull
    public final FrameLayout flSave;

    @NonNull
    public final FrameLayout flThirdShare;

    @NonNull
    public final ShapeableImageView ivScreenPic;

    @NonNull
    public final ConstraintLayout layoutSheetDialog;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final FakeBoldTextView tvChance;

    @NonNull
    public final FakeBoldTextView tvReward;

    @NonNull
    public final FakeBoldTextView tvTitle;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine1;

    private SheetCaptureShareGuideBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull FrameLayout flFeedback, @NonNull FrameLayout flMessage,
            @NonNull FrameLayout flSave, @NonNull FrameLayout flThirdShare,
            @NonNull ShapeableImageView ivScreenPic, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull LinearLayout llContent, @NonNull FakeBoldTextView tvChance,
            @NonNull FakeBoldTextView tvReward, @NonNull FakeBoldTextView tvTitle,
            @NonNull View vLine, @NonNull View vLine1) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.flFeedback = flFeedback;
        this.flMessage = flMessage;
        this.flSave = flSave;
        this.flThirdShare = flThirdShare;
        this.ivScreenPic = ivScreenPic;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llContent = llContent;
        this.tvChance = tvChance;
        this.tvReward = tvReward;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLine1 = vLine1;
    }

    /**
     * Returns the FrameLayout passed to bind; in this layout it is a different object from
     * layoutSheetDialog, which is a child found by id.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the inflater creates no layout params
     * for the root, and the caller must attach it itself.
     */
    @NonNull
    public static SheetCaptureShareGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetCaptureShareGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout params for it, and the add happens separately
        // below, so bind always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.sheet_capture_share_guide, parent, false);
        // attachToParent true needs a non-null parent, since parent.addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetCaptureShareGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the order below, so when several are missing the error names the
        // earliest. For example, with dim_view found but fl_feedback absent, id ends as
        // R.id.fl_feedback and every later lookup is skipped.
        missingId: {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_feedback;
            FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
            if (flFeedback == null) {
                break missingId;
            }

            id = R.id.fl_message;
            FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
            if (flMessage == null) {
                break missingId;
            }

            id = R.id.fl_save;
            FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
            if (flSave == null) {
                break missingId;
            }

            id = R.id.fl_third_share;
            FrameLayout flThirdShare = ViewBindings.findChildViewById(rootView, id);
            if (flThirdShare == null) {
                break missingId;
            }

            id = R.id.iv_screen_pic;
            ShapeableImageView ivScreenPic = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenPic == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_chance;
            FakeBoldTextView tvChance = ViewBindings.findChildViewById(rootView, id);
            if (tvChance == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            FakeBoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line_1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the view passed to bind is not a FrameLayout.
            return new SheetCaptureShareGuideBinding((FrameLayout) rootView, dimView, flFeedback,
                    flMessage, flSave, flThirdShare, ivScreenPic, layoutSheetDialog, llContent,
                    tvChance, tvReward, tvTitle, vLine, vLine1);
        }
        // id still holds the id of the failed lookup and is turned into its full resource name for
        // the message, so a layout without that view fails at bind time with the view named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
