/*
 * Keeps typed references to the nineteen child views of the sheet_super_atm_bag layout, plus its
 * ConstraintLayout root, so callers can reach each one without their own id lookups. A caller
 * either inflates the layout through one of the inflate overloads, which pass the new root to
 * bind, or hands an already inflated root straight to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only once all of them are found. A missing child
 * ends in a NullPointerException naming that id, so no instance is ever built with a null view.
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
import com.global.live.widget.FakeBoldTextView;

import org.libpag.PAGView;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so a built
 * instance never changes which views it points to.
 */
public final class SheetSuperAtmBagBinding implements ViewBinding {
    /**
     * Held privately and handed out through getRoot, so the ViewBinding contract returns the exact
     * view bind received, typed as a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Found with the app's own progress view type; if the layout puts another class under
     * custom_progress, the assignment in bind fails with a ClassCastException rather than a null.
     */
    @NonNull
    public final SuperAtmBagProgressView customProgress;

    @NonNull
    public final View dimView;

    @NonNull
    public final FrameLayout flTokensBag;

    @NonNull
    public final AppCompatImageView ivLightingBag;

    @NonNull
    public final AppCompatImageView ivStar;

    @NonNull
    public final AppCompatImageView ivTokensBag;

    @NonNull
    public final FrameLayout llProgress;

    /**
     * The binding only stores this PAGView; nothing here starts, stops or loads an animation on
     * it, so that is left to whoever holds the binding.
     */
    @NonNull
    public final PAGView pagBubble;

    @NonNull
    public final PAGView pagCoins;

    @NonNull
    public final PAGView pagLight;

    @NonNull
    public final View topLine;

    @NonNull
    public final AppCompatTextView tvCollectButton;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final FakeBoldTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTokens;

    @NonNull
    public final AppCompatTextView tvUpdateTip;

    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * Takes the views in the same order bind finds them; if a parameter is added or moved, the
     * constructor call at the end of bind must change with it.
     */
    private SheetSuperAtmBagBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine, @NonNull SuperAtmBagProgressView customProgress, @NonNull View dimView, @NonNull FrameLayout flTokensBag, @NonNull AppCompatImageView ivLightingBag, @NonNull AppCompatImageView ivStar, @NonNull AppCompatImageView ivTokensBag, @NonNull FrameLayout llProgress, @NonNull PAGView pagBubble, @NonNull PAGView pagCoins, @NonNull PAGView pagLight, @NonNull View topLine, @NonNull AppCompatTextView tvCollectButton, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTip, @NonNull FakeBoldTextView tvTitle, @NonNull AppCompatTextView tvTokens, @NonNull AppCompatTextView tvUpdateTip, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.customProgress = customProgress;
        this.dimView = dimView;
        this.flTokensBag = flTokensBag;
        this.ivLightingBag = ivLightingBag;
        this.ivStar = ivStar;
        this.ivTokensBag = ivTokensBag;
        this.llProgress = llProgress;
        this.pagBubble = pagBubble;
        this.pagCoins = pagCoins;
        this.pagLight = pagLight;
        this.topLine = topLine;
        this.tvCollectButton = tvCollectButton;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTokens = tvTokens;
        this.tvUpdateTip = tvUpdateTip;
        this.tvValue = tvValue;
    }

    /**
     * Returns the root given to bind, not a copy or a fresh lookup, so callers can attach it or
     * set it as content.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container to build LayoutParams for, so the root's own
     * layout attributes are not applied until a caller adds it somewhere.
     */
    @NonNull
    public static SheetSuperAtmBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater with attach set to false, so LayoutParams match the parent while
     * attaching stays under this method's control; when attachToParent is true, parent must not be
     * null or addView throws a NullPointerException.
     */
    @NonNull
    public static SheetSuperAtmBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_super_atm_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown with the
        // root already attached to parent.
        return bind(root);
    }

    /**
     * Works on any root whose layout carries these ids, not only one made by inflate; each id is
     * searched for below rootView, and rootView must itself be a ConstraintLayout or the cast at
     * the end throws a ClassCastException.
     */
    @NonNull
    public static SheetSuperAtmBagBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and tells the
        // error path which lookup failed.
        int id;
        // Each lookup leaves the block on a missing view, keeping its id for the error message
        missing: {
            // Lookups run in field order and stop at the first miss: if both bottom_line and
            // tv_value are absent, only bottom_line is reported, because the block is left before
            // tv_value is tried.
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missing;
            }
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
            id = R.id.fl_tokens_bag;
            FrameLayout flTokensBag = ViewBindings.findChildViewById(rootView, id);
            if (flTokensBag == null) {
                break missing;
            }
            id = R.id.iv_lighting_bag;
            AppCompatImageView ivLightingBag = ViewBindings.findChildViewById(rootView, id);
            if (ivLightingBag == null) {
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
            id = R.id.ll_progress;
            FrameLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missing;
            }
            id = R.id.pag_bubble;
            PAGView pagBubble = ViewBindings.findChildViewById(rootView, id);
            if (pagBubble == null) {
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
            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missing;
            }
            id = R.id.tv_collect_button;
            AppCompatTextView tvCollectButton = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectButton == null) {
                break missing;
            }
            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missing;
            }
            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missing;
            }
            id = R.id.tv_title;
            FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missing;
            }
            id = R.id.tv_tokens;
            AppCompatTextView tvTokens = ViewBindings.findChildViewById(rootView, id);
            if (tvTokens == null) {
                break missing;
            }
            id = R.id.tv_update_tip;
            AppCompatTextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTip == null) {
                break missing;
            }
            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missing;
            }
            // Reached only after all nineteen lookups returned non-null views, which is what makes
            // every @NonNull field hold.
            return new SheetSuperAtmBagBinding((ConstraintLayout) rootView, bottomLine, customProgress, dimView, flTokensBag, ivLightingBag, ivStar, ivTokensBag, llProgress, pagBubble, pagCoins, pagLight, topLine, tvCollectButton, tvTime, tvTip, tvTitle, tvTokens, tvUpdateTip, tvValue);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, so the
        // message names the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name; the unchecked exception
        // reaches callers without any declared throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
