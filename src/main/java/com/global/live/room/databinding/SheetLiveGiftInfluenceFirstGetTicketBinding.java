/*
 * Wraps the sheet_live_gift_influence_first_get_ticket layout in an object that holds direct
 * references to its root FrameLayout and thirteen child views. Both inflate overloads end in bind,
 * and a caller may also call bind on a root it inflated itself. bind looks up each child by id in
 * a fixed order and builds the instance only when every lookup succeeds. A missing child makes
 * bind throw a NullPointerException naming the first absent id, so a built instance never holds a
 * null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

/**
 * Implements ViewBinding so shared code can reach the root through getRoot; each public field is
 * final and set once by the private constructor, which only bind calls.
 */
public final class SheetLiveGiftInfluenceFirstGetTicketBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is typed FrameLayout because bind casts the
     * root it receives.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivTicketAdd;
    @NonNull
    public final ImageView ivTicketLeft;
    @NonNull
    public final ImageView ivTicketRight;
    @NonNull
    public final ConstraintLayout layoutSheetDialog;
    @NonNull
    public final FakeBoldTextView tvConfirm;
    @NonNull
    public final FakeBoldTextView tvExtraExtrab;
    @NonNull
    public final FakeBoldTextView tvMsg;
    @NonNull
    public final FakeBoldTextView tvTicketNumLeft;
    @NonNull
    public final FakeBoldTextView tvTicketNumRight;
    @NonNull
    public final FakeBoldTextView tvTitle;

    /**
     * Stores the views exactly as bind found them; bind has already checked that none of them is
     * null.
     */
    private SheetLiveGiftInfluenceFirstGetTicketBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivTicketAdd,
            @NonNull ImageView ivTicketLeft, @NonNull ImageView ivTicketRight, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull FakeBoldTextView tvConfirm, @NonNull FakeBoldTextView tvExtraExtrab, @NonNull FakeBoldTextView tvMsg,
            @NonNull FakeBoldTextView tvTicketNumLeft, @NonNull FakeBoldTextView tvTicketNumRight,
            @NonNull FakeBoldTextView tvTitle) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivTicketAdd = ivTicketAdd;
        this.ivTicketLeft = ivTicketLeft;
        this.ivTicketRight = ivTicketRight;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvConfirm = tvConfirm;
        this.tvExtraExtrab = tvExtraExtrab;
        this.tvMsg = tvMsg;
        this.tvTicketNumLeft = tvTicketNumLeft;
        this.tvTicketNumRight = tvTicketNumRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftInfluenceFirstGetTicketBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftInfluenceFirstGetTicketBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root; attaching
        // is always false here, and adding the view is left to the explicit addView below.
        View root = inflater.inflate(R.layout.sheet_live_gift_influence_first_get_ticket, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true, because addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a FrameLayout that holds every required id beneath it.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveGiftInfluenceFirstGetTicketBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The checks run in field order, so if both iv_close and tv_msg are absent, the
            // exception names only iv_close, the first one reached.
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_ticket_add;
            ImageView ivTicketAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketAdd == null) {
                break missingId;
            }

            id = R.id.iv_ticket_left;
            ImageView ivTicketLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketLeft == null) {
                break missingId;
            }

            id = R.id.iv_ticket_right;
            ImageView ivTicketRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTicketRight == null) {
                break missingId;
            }

            id = R.id.layout_sheet_dialog;
            // The generic lookup is cast to the declared type on assignment, so a view at this id
            // that is not a ConstraintLayout throws ClassCastException here instead of the
            // missing-view error.
            ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            FakeBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_extra_extrab;
            FakeBoldTextView tvExtraExtrab = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraExtrab == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            FakeBoldTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_ticket_num_left;
            FakeBoldTextView tvTicketNumLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketNumLeft == null) {
                break missingId;
            }

            id = R.id.tv_ticket_num_right;
            FakeBoldTextView tvTicketNumRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketNumRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; the cast throws ClassCastException
            // if the layout root is not a FrameLayout.
            return new SheetLiveGiftInfluenceFirstGetTicketBinding((FrameLayout) rootView, dimView, ivBg, ivClose,
                    ivTicketAdd, ivTicketLeft, ivTicketRight, layoutSheetDialog, tvConfirm, tvExtraExtrab, tvMsg,
                    tvTicketNumLeft, tvTicketNumRight, tvTitle);
        }
        // id still holds the value set just before the break, which is the first missing view;
        // getResourceName expands it to the full package:type/entry name, for example one ending
        // in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
