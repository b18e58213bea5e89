/*
 * Binds the sheet_live_ad_request_pk layout to typed fields. The inflate overloads create the
 * layout without attaching it, attach it only when asked, then call bind. bind resolves ten views
 * by id in a fixed order, casts each one, and builds the binding only if none is null.
 * layout_sheet_dialog is looked up as a descendant, so it is a different object from the
 * FrameLayout root.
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
import com.global.live.widget.fillet.FilletLabelLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipLinearLayout;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.user.GradientVerticalTextView;

public final class SheetLiveAdRequestPkBinding implements ViewBinding {
    @NonNull
    public final FilletLabelTextView acceptButton;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final View dimView;
    @NonNull
    public final FilletLabelLayout iconRank;
    @NonNull
    public final FilletTextView inviteMessage;
    @NonNull
    public final FilletTextView invitedName;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final RoundClipLinearLayout llPkBg;
    @NonNull
    public final FakeBoldTextView refuseButton;
    @NonNull
    public final GradientVerticalTextView tvRank;

    /**
     * Private; reached only from bind with views that were all found.
     */
    private SheetLiveAdRequestPkBinding(@NonNull FrameLayout rootView, @NonNull FilletLabelTextView acceptButton,
            @NonNull AvatarView avatarView, @NonNull View dimView, @NonNull FilletLabelLayout iconRank,
            @NonNull FilletTextView inviteMessage, @NonNull FilletTextView invitedName,
            @NonNull FrameLayout layoutSheetDialog, @NonNull RoundClipLinearLayout llPkBg,
            @NonNull FakeBoldTextView refuseButton, @NonNull GradientVerticalTextView tvRank) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.avatarView = avatarView;
        this.dimView = dimView;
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
     * Inflates with no parent. The view is returned detached, and its root layout_ attributes are
     * ignored.
     */
    @NonNull
    public static SheetLiveAdRequestPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static SheetLiveAdRequestPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself, which bind
        // then receives.
        View root = inflater.inflate(R.layout.sheet_live_ad_request_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout, and each id below must name a descendant of the cast type.
     * Otherwise bind throws ClassCastException or the NullPointerException at the end.
     */
    @NonNull
    public static SheetLiveAdRequestPkBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the thrown message can name the missing view.
        int id;
        // Lookups run in this order, and the first null breaks here with id unchanged. For
        // example, if invite_message is missing, the message names invite_message and the later
        // lookups are skipped.
        missingId: {
            id = R.id.accept_button;
            FilletLabelTextView acceptButton = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.icon_rank;
            FilletLabelLayout iconRank = (FilletLabelLayout) ViewBindings.findChildViewById(rootView, id);
            if (iconRank == null) {
                break missingId;
            }

            id = R.id.invite_message;
            FilletTextView inviteMessage = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (inviteMessage == null) {
                break missingId;
            }

            id = R.id.invited_name;
            FilletTextView invitedName = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (invitedName == null) {
                break missingId;
            }

            // The root itself is never matched by findChildViewById, so this id must belong to a
            // nested view.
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

            // The refuse_button in the layout must be a FakeBoldTextView, or this cast throws.
            id = R.id.refuse_button;
            FakeBoldTextView refuseButton = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (refuseButton == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            GradientVerticalTextView tvRank = (GradientVerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            // Every argument is non-null here, since each lookup above either succeeded or broke
            // out.
            return new SheetLiveAdRequestPkBinding((FrameLayout) rootView, acceptButton, avatarView, dimView, iconRank,
                    inviteMessage, invitedName, layoutSheetDialog, llPkBg, refuseButton, tvRank);
        }
        // Turns the last attempted id into its package:id/entry name. It throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
