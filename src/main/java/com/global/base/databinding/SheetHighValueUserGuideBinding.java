/*
 * Binds the sheet_high_value_user_guide layout to typed final fields: containers, three prize item
 * views, image views, text views and divider lines. The inflate overloads create the tree and pass
 * its root to bind. bind looks up twenty-six ids in a fixed order and takes layoutSheetDialog from
 * the root itself. It then either constructs the binding or throws a NullPointerException naming
 * the first id not found. The root here is a ConstraintLayout rather than a FrameLayout, so bind
 * casts to that type and getRoot returns it.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.base.home.SuperAtmPrizeItemView;
import com.global.live.widget.FakeBoldTextView;

public final class SheetHighValueUserGuideBinding implements ViewBinding {
    /**
     * Returned by getRoot(); bind sets both this and layoutSheetDialog from the same root view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ConstraintLayout clSuperAtm;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flBg;

    /**
     * flPrize1 to flPrize3 come from three separate lookups of fl_prize_1, fl_prize_2 and
     * fl_prize_3. Each result is cast to SuperAtmPrizeItemView on assignment, so a different view
     * type under one of those ids fails with ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final SuperAtmPrizeItemView flPrize1;

    @NonNull
    public final SuperAtmPrizeItemView flPrize2;

    @NonNull
    public final SuperAtmPrizeItemView flPrize3;

    @NonNull
    public final FrameLayout flPrizeAll;

    @NonNull
    public final FrameLayout flTip;

    @NonNull
    public final FrameLayout flUser;

    @NonNull
    public final AppCompatImageView ivAtm;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivAvatarBorder;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatImageView ivSuperTokensBag;

    /**
     * Holds the root ConstraintLayout itself, so it is the same object as rootView and getRoot().
     */
    @NonNull
    public final ConstraintLayout layoutSheetDialog;

    @NonNull
    public final AppCompatTextView tvButton;

    @NonNull
    public final AppCompatTextView tvOnlyUser;

    @NonNull
    public final FakeBoldTextView tvTitle;

    @NonNull
    public final FakeBoldTextView tvTitle2;

    @NonNull
    public final AppCompatTextView tvTokens;

    @NonNull
    public final AppCompatTextView tvUnLockedPeople;

    @NonNull
    public final AppCompatTextView tvValue;

    @NonNull
    public final View vBottomLine;

    @NonNull
    public final View vTopLine;

    @NonNull
    public final View vTransLineBottom;

    @NonNull
    public final View vTransLineTop;

    /**
     * Private and reached only from bind(). bind passes the root view twice, as rootView and as
     * layoutSheetDialog, plus the twenty-six looked-up views after their null checks.
     */
    private SheetHighValueUserGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clSuperAtm,
            @NonNull View dimView, @NonNull FrameLayout flBg,
            @NonNull SuperAtmPrizeItemView flPrize1, @NonNull SuperAtmPrizeItemView flPrize2,
            @NonNull SuperAtmPrizeItemView flPrize3, @NonNull FrameLayout flPrizeAll,
            @NonNull FrameLayout flTip, @NonNull FrameLayout flUser,
            @NonNull AppCompatImageView ivAtm, @NonNull AppCompatImageView ivAvatar,
            @NonNull AppCompatImageView ivAvatarBorder, @NonNull AppCompatImageView ivStar,
            @NonNull AppCompatImageView ivSuperTokensBag, @NonNull ConstraintLayout layoutSheetDialog,
            @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvOnlyUser,
            @NonNull FakeBoldTextView tvTitle, @NonNull FakeBoldTextView tvTitle2,
            @NonNull AppCompatTextView tvTokens, @NonNull AppCompatTextView tvUnLockedPeople,
            @NonNull AppCompatTextView tvValue, @NonNull View vBottomLine, @NonNull View vTopLine,
            @NonNull View vTransLineBottom, @NonNull View vTransLineTop) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.clSuperAtm = clSuperAtm;
        this.dimView = dimView;
        this.flBg = flBg;
        this.flPrize1 = flPrize1;
        this.flPrize2 = flPrize2;
        this.flPrize3 = flPrize3;
        this.flPrizeAll = flPrizeAll;
        this.flTip = flTip;
        this.flUser = flUser;
        this.ivAtm = ivAtm;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBorder = ivAvatarBorder;
        this.ivStar = ivStar;
        this.ivSuperTokensBag = ivSuperTokensBag;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvButton = tvButton;
        this.tvOnlyUser = tvOnlyUser;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTokens = tvTokens;
        this.tvUnLockedPeople = tvUnLockedPeople;
        this.tvValue = tvValue;
        this.vBottomLine = vBottomLine;
        this.vTopLine = vTopLine;
        this.vTransLineBottom = vTransLineBottom;
        this.vTransLineTop = vTransLineTop;
    }

    /**
     * Narrows ViewBinding.getRoot() to ConstraintLayout so callers need no cast; the result is the
     * same instance as layoutSheetDialog.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless form, equivalent to inflate(inflater, null, false), which leaves the caller to
     * attach the returned root.
     */
    @NonNull
    public static SheetHighValueUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached to parent only when attachToParent is true; otherwise it stays
     * detached, and parent only shapes its layout params.
     */
    @NonNull
    public static SheetHighValueUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind always gets the layout root, which it casts to
        // ConstraintLayout; with a parent given, the inflater can still create matching layout
        // params. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.sheet_high_value_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a view inflated elsewhere, as long as it is this layout's
     * ConstraintLayout root with all twenty-six ids present; otherwise it throws rather than
     * returning a partial binding.
     */
    @NonNull
    public static SheetHighValueUserGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run top to bottom and stop at the first failure. For example, if iv_star and
        // tv_value are both absent, the lookups from cl_detail through iv_avatar_border succeed
        // and iv_star fails. id is left as R.id.iv_star, and tv_value is never checked.
        missingId: {
            id = R.id.cl_detail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.cl_super_atm;
            ConstraintLayout clSuperAtm = ViewBindings.findChildViewById(rootView, id);
            if (clSuperAtm == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_bg;
            FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            id = R.id.fl_prize_1;
            SuperAtmPrizeItemView flPrize1 = ViewBindings.findChildViewById(rootView, id);
            if (flPrize1 == null) {
                break missingId;
            }

            id = R.id.fl_prize_2;
            SuperAtmPrizeItemView flPrize2 = ViewBindings.findChildViewById(rootView, id);
            if (flPrize2 == null) {
                break missingId;
            }

            id = R.id.fl_prize_3;
            SuperAtmPrizeItemView flPrize3 = ViewBindings.findChildViewById(rootView, id);
            if (flPrize3 == null) {
                break missingId;
            }

            id = R.id.fl_prize_all;
            FrameLayout flPrizeAll = ViewBindings.findChildViewById(rootView, id);
            if (flPrizeAll == null) {
                break missingId;
            }

            id = R.id.fl_tip;
            FrameLayout flTip = ViewBindings.findChildViewById(rootView, id);
            if (flTip == null) {
                break missingId;
            }

            id = R.id.fl_user;
            FrameLayout flUser = ViewBindings.findChildViewById(rootView, id);
            if (flUser == null) {
                break missingId;
            }

            id = R.id.iv_atm;
            AppCompatImageView ivAtm = ViewBindings.findChildViewById(rootView, id);
            if (ivAtm == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_border;
            AppCompatImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarBorder == null) {
                break missingId;
            }

            id = R.id.iv_star;
            AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.iv_super_tokens_bag;
            AppCompatImageView ivSuperTokensBag = ViewBindings.findChildViewById(rootView, id);
            if (ivSuperTokensBag == null) {
                break missingId;
            }

            // Not looked up: the root view is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type. This happens after the fifteen lookups
            // above but before tv_button is tried.
            ConstraintLayout layoutSheetDialog = (ConstraintLayout) rootView;

            id = R.id.tv_button;
            AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tv_only_user;
            AppCompatTextView tvOnlyUser = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlyUser == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // tv_title_2 is a separate id from tv_title; both are required and both are cast to
            // FakeBoldTextView.
            id = R.id.tv_title_2;
            FakeBoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_tokens;
            AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
            if (tvTokens == null) {
                break missingId;
            }

            id = R.id.tv_unLocked_people;
            AppCompatTextView tvUnLockedPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvUnLockedPeople == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.v_bottom_line;
            View vBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (vBottomLine == null) {
                break missingId;
            }

            id = R.id.v_top_line;
            View vTopLine = ViewBindings.findChildViewById(rootView, id);
            if (vTopLine == null) {
                break missingId;
            }

            id = R.id.v_trans_line_bottom;
            View vTransLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vTransLineBottom == null) {
                break missingId;
            }

            id = R.id.v_trans_line_top;
            View vTransLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vTransLineTop == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null views.
            return new SheetHighValueUserGuideBinding((ConstraintLayout) rootView, clDetail,
                    clSuperAtm, dimView, flBg, flPrize1, flPrize2, flPrize3, flPrizeAll, flTip,
                    flUser, ivAtm, ivAvatar, ivAvatarBorder, ivStar, ivSuperTokensBag,
                    layoutSheetDialog, tvButton, tvOnlyUser, tvTitle, tvTitle2, tvTokens,
                    tvUnLockedPeople, tvValue, vBottomLine, vTopLine, vTransLineBottom,
                    vTransLineTop);
        }
        // Translates the failed id into its full resource name so the exception says which view
        // the layout lacks; bind never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
