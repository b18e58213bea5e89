/*
 * Wraps the sheet_live_invite_pk layout in an object that exposes its root FrameLayout and nine
 * child views, among them several fillet widgets and an ImgCardView. Both inflate overloads
 * delegate to bind, which resolves each child by id in declaration order. bind returns an instance
 * only when every child is present and of the declared type; otherwise it throws, naming the first
 * id that was not found.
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
import com.global.live.widget.ImgCardView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipLinearLayout;

/**
 * Instances come only from bind, so every public field is guaranteed non-null and fixed for the
 * life of the object.
 */
public final class SheetLiveInvitePkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImgCardView avatarView;
    @NonNull
    public final View dimView;
    @NonNull
    public final FilletLayout flAvatarView;
    @NonNull
    public final FilletLabelTextView inviteButton;
    @NonNull
    public final FakeBoldTextView inviteName;
    @NonNull
    public final FilletTextView inviteTime;
    /**
     * Typed FrameLayout here, so the view at layout_sheet_dialog in this layout must be a
     * FrameLayout or bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final RoundClipLinearLayout llPkBg;
    @NonNull
    public final FakeBoldTextView tvWaitAcceptInvite;

    /**
     * The private constructor only copies references; bind has already done all validation.
     */
    private SheetLiveInvitePkBinding(@NonNull FrameLayout rootView, @NonNull ImgCardView avatarView,
            @NonNull View dimView, @NonNull FilletLayout flAvatarView, @NonNull FilletLabelTextView inviteButton,
            @NonNull FakeBoldTextView inviteName, @NonNull FilletTextView inviteTime,
            @NonNull FrameLayout layoutSheetDialog, @NonNull RoundClipLinearLayout llPkBg,
            @NonNull FakeBoldTextView tvWaitAcceptInvite) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.dimView = dimView;
        this.flAvatarView = flAvatarView;
        this.inviteButton = inviteButton;
        this.inviteName = inviteName;
        this.inviteTime = inviteTime;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llPkBg = llPkBg;
        this.tvWaitAcceptInvite = tvWaitAcceptInvite;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to passing a null parent and no attachment; the root then carries no LayoutParams
     * from any container.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveInvitePkBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent is required whenever attachToParent is true.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveInvitePkBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent, which bind needs.
        View root = inflater.inflate(R.layout.sheet_live_invite_pk, parent, false);
        if (attachToParent) {
            // Adding here instead of through inflate keeps root pointing at the inflated view in
            // both branches.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a FrameLayout whose descendants carry all nine required ids.
     */
    @NonNull
    public static com.global.live.room.databinding.SheetLiveInvitePkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // avatar_view is checked first, so if every view were missing the message would name
            // avatar_view.
            id = R.id.avatar_view;
            ImgCardView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_avatar_view;
            FilletLayout flAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (flAvatarView == null) {
                break missingId;
            }

            id = R.id.invite_button;
            FilletLabelTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.invite_name;
            FakeBoldTextView inviteName = ViewBindings.findChildViewById(rootView, id);
            if (inviteName == null) {
                break missingId;
            }

            id = R.id.invite_time;
            FilletTextView inviteTime = ViewBindings.findChildViewById(rootView, id);
            if (inviteTime == null) {
                break missingId;
            }

            // Each lookup is cast to its declared type on assignment, so a wrong widget type at an
            // id fails here with ClassCastException rather than with the missing-view error.
            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_pk_bg;
            RoundClipLinearLayout llPkBg = ViewBindings.findChildViewById(rootView, id);
            if (llPkBg == null) {
                break missingId;
            }

            id = R.id.tv_wait_accept_invite;
            FakeBoldTextView tvWaitAcceptInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitAcceptInvite == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; casting rootView requires the layout
            // root to be a FrameLayout.
            return new SheetLiveInvitePkBinding((FrameLayout) rootView, avatarView, dimView, flAvatarView,
                    inviteButton, inviteName, inviteTime, layoutSheetDialog, llPkBg, tvWaitAcceptInvite);
        }
        // id holds the first missing view's id; its resource name, such as one ending in
        // id/invite_time, goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
