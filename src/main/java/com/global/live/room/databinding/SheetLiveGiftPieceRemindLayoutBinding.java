/*
 * Wraps the sheet_live_gift_piece_remind_layout layout in an object that holds its root
 * FrameLayout and nine named child views. These include a ConstraintLayout Group and a
 * ProtoTextView. Inflation through either inflate overload passes the new root to bind, which
 * resolves every child by id and either returns a fully populated instance or throws on the first
 * id it cannot find. The instance is immutable after construction.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;

/**
 * Every field is final and non-null, because the only constructor is private and runs only after
 * bind has verified every lookup.
 */
public final class SheetLiveGiftPieceRemindLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    /**
     * A Group is a View subclass with its own id, so it is looked up and required like any visible
     * child even though it only controls other views.
     */
    @NonNull
    public final Group groupGift;
    @NonNull
    public final ImageView icClose;
    @NonNull
    public final ImageView ivAnimBackground;
    @NonNull
    public final ImageView ivAnimForeground;
    @NonNull
    public final ImageView ivGiftIcon;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final FakeBoldTextView tvContent;
    @NonNull
    public final ProtoTextView tvTimes;

    /**
     * Stores the already verified views; there is no other way to create an instance.
     */
    private SheetLiveGiftPieceRemindLayoutBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull Group groupGift, @NonNull ImageView icClose, @NonNull ImageView ivAnimBackground,
            @NonNull ImageView ivAnimForeground, @NonNull ImageView ivGiftIcon,
            @NonNull ConstraintLayout layoutSheetDialog, @NonNull FakeBoldTextView tvContent,
            @NonNull ProtoTextView tvTimes) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.groupGift = groupGift;
        this.icClose = icClose;
        this.ivAnimBackground = ivAnimBackground;
        this.ivAnimForeground = ivAnimForeground;
        this.ivGiftIcon = ivGiftIcon;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvContent = tvContent;
        this.tvTimes = tvTimes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftPieceRemindLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, parent may be null; when it is true, parent must be non-null,
     * since addView is called on it.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftPieceRemindLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root pick up the container's
        // LayoutParams without being added twice.
        View root = inflater.inflate(R.layout.sheet_live_gift_piece_remind_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: the root must be a FrameLayout, or the cast at the end fails after all nine
     * lookups have already succeeded.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftPieceRemindLayoutBinding bind(
            @NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // dim_view is checked first, so a layout lacking both dim_view and tv_times reports
            // dim_view.
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.group_gift;
            Group groupGift = ViewBindings.findChildViewById(rootView, id);
            if (groupGift == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.iv_anim_background;
            ImageView ivAnimBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimBackground == null) {
                break missingId;
            }

            id = R.id.iv_anim_foreground;
            ImageView ivAnimForeground = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimForeground == null) {
                break missingId;
            }

            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.tv_content;
            FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_times;
            // tv_times must be a ProtoTextView; a plain view at this id makes the assignment throw
            // ClassCastException instead of the missing-view error.
            ProtoTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            // Reached only after all nine lookups return non-null views.
            return new SheetLiveGiftPieceRemindLayoutBinding((FrameLayout) rootView, dimView, groupGift, icClose,
                    ivAnimBackground, ivAnimForeground, ivGiftIcon, layoutSheetDialog, tvContent, tvTimes);
        }
        // Turns the int id of the first missing view into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
