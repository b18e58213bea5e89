/*
 * Keeps typed references to the eighteen child views of the sheet_super_atm_mission_guide layout,
 * with a ConstraintLayout as root. Both inflate overloads inflate that layout and pass the root on
 * to bind, which callers can also use directly on a view they inflated themselves. bind checks
 * each id in turn, and only when all are present does it build an instance through the private
 * constructor. The first id not found stops the lookups and is turned into a NullPointerException
 * carrying its resource name.
 */
package com.global.live.room.databinding;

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

import com.global.live.room.R;
import com.global.live.ui.live.view.SuperAtmBagProgressView;

import org.libpag.PAGView;

/**
 * An instance exists only through bind, so every public field below is guaranteed non-null and
 * stays the same view for the life of the binding.
 */
public final class SheetSuperAtmMissionGuideBinding implements ViewBinding {
    /**
     * Not public like the child fields; reached through getRoot so the type matches what the
     * ViewBinding interface asks for while keeping the ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the same custom progress type as in the bag sheet; a view of another class under this
     * id makes bind throw a ClassCastException at the assignment.
     */
    @NonNull
    public final SuperAtmBagProgressView customProgress;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flCenter;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final FrameLayout flTokensBag;

    @NonNull
    public final AppCompatImageView ivPic;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatImageView ivTokensBag;

    /**
     * Only stored here; no PAG file is set and no playback is started by the binding.
     */
    @NonNull
    public final PAGView pagCoins;

    @NonNull
    public final PAGView pagLight;

    @NonNull
    public final AppCompatTextView tvAddCoin;

    @NonNull
    public final AppCompatTextView tvButton;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final AppCompatTextView tvTokens;

    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * Parameter order follows the order of lookups in bind, and the single call there must be kept
     * in step with any change to this list.
     */
    private SheetSuperAtmMissionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull SuperAtmBagProgressView customProgress, @NonNull View dimView, @NonNull FrameLayout flCenter, @NonNull FrameLayout flProgress, @NonNull FrameLayout flTokensBag, @NonNull AppCompatImageView ivPic, @NonNull AppCompatImageView ivStar, @NonNull AppCompatImageView ivTokensBag, @NonNull PAGView pagCoins, @NonNull PAGView pagLight, @NonNull AppCompatTextView tvAddCoin, @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTokens, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.customProgress = customProgress;
        this.dimView = dimView;
        this.flCenter = flCenter;
        this.flProgress = flProgress;
        this.flTokensBag = flTokensBag;
        this.ivPic = ivPic;
        this.ivStar = ivStar;
        this.ivTokensBag = ivTokensBag;
        this.pagCoins = pagCoins;
        this.pagLight = pagLight;
        this.tvAddCoin = tvAddCoin;
        this.tvButton = tvButton;
        this.tvCountDown = tvCountDown;
        this.tvDes = tvDes;
        this.tvName = tvName;
        this.tvTip = tvTip;
        this.tvTokens = tvTokens;
        this.tvValue = tvValue;
    }

    /**
     * Gives back the view bind was called with, so callers add or show that view rather than a
     * child.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Without a parent the inflated root has no LayoutParams from a container and is not attached
     * anywhere until the caller does so.
     */
    @NonNull
    public static SheetSuperAtmMissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only so LayoutParams fit it; attaching happens
     * separately through addView, and a true attachToParent with a null parent throws a
     * NullPointerException there.
     */
    @NonNull
    public static SheetSuperAtmMissionGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_super_atm_mission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after attaching, so a layout missing one of the ids is already inside
        // parent when bind throws.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere, as long as it is a ConstraintLayout holding all
     * eighteen ids below it; a root of another class passes every lookup and then fails the cast
     * with a ClassCastException.
     */
    @NonNull
    public static SheetSuperAtmMissionGuideBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that after a break it still holds the id that was
        // being looked up.
        int id;
        // Each lookup leaves the block on a missing view, keeping its id for the error message
        missing: {
            // Only the first missing id is ever reported: if tv_des and tv_name are both gone, the
            // break at tv_des means tv_name is never looked up.
            id = R.id.custom_progress;
            SuperAtmBagProgressView customProgress = ViewBindings.findChildViewById(rootView, id);
            if (customProgress == null) {
                break missing;
            }
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missing;
            }
            id = R.id.fl_center;
            FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
            if (flCenter == null) {
                break missing;
            }
            id = R.id.fl_progress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missing;
            }
            id = R.id.fl_tokens_bag;
            FrameLayout flTokensBag = ViewBindings.findChildViewById(rootView, id);
            if (flTokensBag == null) {
                break missing;
            }
            id = R.id.iv_pic;
            AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missing;
            }
            id = R.id.iv_star;
            AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missing;
            }
            id = R.id.iv_tokens_bag;
            AppCompatImageView ivTokensBag = ViewBindings.findChildViewById(rootView, id);
            if (ivTokensBag == null) {
                break missing;
            }
            id = R.id.pag_coins;
            PAGView pagCoins = ViewBindings.findChildViewById(rootView, id);
            if (pagCoins == null) {
                break missing;
            }
            id = R.id.pag_light;
            PAGView pagLight = ViewBindings.findChildViewById(rootView, id);
            if (pagLight == null) {
                break missing;
            }
            id = R.id.tv_add_coin;
            AppCompatTextView tvAddCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCoin == null) {
                break missing;
            }
            id = R.id.tv_button;
            AppCompatTextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missing;
            }
            id = R.id.tv_count_down;
            AppCompatTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missing;
            }
            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missing;
            }
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missing;
            }
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missing;
            }
            id = R.id.tv_tokens;
            AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
            if (tvTokens == null) {
                break missing;
            }
            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missing;
            }
            // Reached only when all eighteen lookups succeeded; the cast is the last point where a
            // wrong root type can fail.
            return new SheetSuperAtmMissionGuideBinding((ConstraintLayout) rootView, customProgress, dimView, flCenter, flProgress, flTokensBag, ivPic, ivStar, ivTokensBag, pagCoins, pagLight, tvAddCoin, tvButton, tvCountDown, tvDes, tvName, tvTip, tvTokens, tvValue);
        }
        // Converts the failed numeric id to its readable resource name, of the form
        // package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so callers see it without declaring it; the text is the fixed prefix
        // plus the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
