/*
 * Binds the sheet_live_accept_pk layout to typed fields. inflate creates the layout detached and
 * optionally adds it to a parent, then hands the root to bind. bind looks up thirteen views by id,
 * casts each to its widget type, and returns a binding only when all are present; otherwise it
 * throws, naming the first missing id. Unlike the lucky bag sheet, layout_sheet_dialog is found as
 * a descendant, so it is a separate view from the root FrameLayout returned by getRoot.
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
import com.global.live.widget.fillet.FilletLabelLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipLinearLayout;
import com.global.live.widget.user.GradientVerticalTextView;

public final class SheetLiveAcceptPkBinding implements ViewBinding {
    @NonNull
    public final FilletLabelTextView acceptButton;
    @NonNull
    public final ImgCardView avatarView;
    @NonNull
    public final ImgCardView avatarView1;
    @NonNull
    public final View dimView;
    @NonNull
    public final FilletLayout flAvatarView;
    @NonNull
    public final FilletLayout flAvatarView1;
    @NonNull
    public final FilletLabelLayout iconRank;
    @NonNull
    public final FakeBoldTextView inviteMessage;
    @NonNull
    public final FakeBoldTextView invitedName;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final RoundClipLinearLayout llPkBg;
    @NonNull
    public final FilletTextView refuseButton;
    @NonNull
    public final GradientVerticalTextView tvRank;

    /**
     * Private; bind is the only caller and passes views it has already checked for null. The root
     * and layoutSheetDialog are distinct views here.
     */
    private SheetLiveAcceptPkBinding(@NonNull FrameLayout rootView, @NonNull FilletLabelTextView acceptButton,
            @NonNull ImgCardView avatarView, @NonNull ImgCardView avatarView1, @NonNull View dimView,
            @NonNull FilletLayout flAvatarView, @NonNull FilletLayout flAvatarView1,
            @NonNull FilletLabelLayout iconRank, @NonNull FakeBoldTextView inviteMessage,
            @NonNull FakeBoldTextView invitedName, @NonNull FrameLayout layoutSheetDialog,
            @NonNull RoundClipLinearLayout llPkBg, @NonNull FilletTextView refuseButton,
            @NonNull GradientVerticalTextView tvRank) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.avatarView = avatarView;
        this.avatarView1 = avatarView1;
        this.dimView = dimView;
        this.flAvatarView = flAvatarView;
        this.flAvatarView1 = flAvatarView1;
        this.iconRank = iconRank;
        this.inviteMessage = inviteMessage;
        this.invitedName = invitedName;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llPkBg = llPkBg;
        this.refuseButton = refuseButton;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private final FrameLayout rootView;

    /**
     * Shortcut for inflating without a parent. The view comes back unattached, and its root
     * layout_ attributes are not resolved.
     */
    @NonNull
    public static SheetLiveAcceptPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent requires a non-null parent, because addView is called on it without a check.
     */
    @NonNull
    public static SheetLiveAcceptPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached so the return value is the layout root, then attaches manually
        // when asked.
        View root = inflater.inflate(R.layout.sheet_live_accept_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a FrameLayout root containing every id below. A different view
     * type under any id makes its cast throw ClassCastException.
     */
    @NonNull
    public static SheetLiveAcceptPkBinding bind(@NonNull View rootView) {
        int id;
        // A null result at any step breaks to the throw below while id still holds that step's
        // value. For example, if avatar_view1 is missing, the message names avatar_view1, and
        // fl_avatar_view onward is never looked up.
        missingId: {
            id = R.id.accept_button;
            FilletLabelTextView acceptButton = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            ImgCardView avatarView = (ImgCardView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.avatar_view1;
            ImgCardView avatarView1 = (ImgCardView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView1 == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_avatar_view;
            FilletLayout flAvatarView = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAvatarView == null) {
                break missingId;
            }

            id = R.id.fl_avatar_view1;
            FilletLayout flAvatarView1 = (FilletLayout) ViewBindings.findChildViewById(rootView, id);
            if (flAvatarView1 == null) {
                break missingId;
            }

            id = R.id.icon_rank;
            FilletLabelLayout iconRank = (FilletLabelLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconRank == null) {
                break missingId;
            }

            id = R.id.invite_message;
            FakeBoldTextView inviteMessage = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (inviteMessage == null) {
                break missingId;
            }

            id = R.id.invited_name;
            FakeBoldTextView invitedName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (invitedName == null) {
                break missingId;
            }

            // findChildViewById never matches the root itself, so layout_sheet_dialog must be a
            // descendant; if the root alone carried this id, the lookup would fail and bind would
            // throw.
            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break missingId;
            }

            id = R.id.ll_pk_bg;
            RoundClipLinearLayout llPkBg = (RoundClipLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPkBg == null) {
                break missingId;
            }

            id = R.id.refuse_button;
            FilletTextView refuseButton = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (refuseButton == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            GradientVerticalTextView tvRank = (GradientVerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups succeed. The root is cast again here because
            // the field and getRoot are typed as FrameLayout.
            return new SheetLiveAcceptPkBinding((FrameLayout) rootView, acceptButton, avatarView, avatarView1, dimView,
                    flAvatarView, flAvatarView1, iconRank, inviteMessage, invitedName, layoutSheetDialog, llPkBg,
                    refuseButton, tvRank);
        }
        // Converts the id left by the last lookup into its package:id/entry name for the message.
        // getResourceName throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
