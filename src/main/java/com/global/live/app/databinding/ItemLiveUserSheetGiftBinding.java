/*
 * Binds the item_live_user_sheet_gift layout, whose root is a FilletLayout, to typed references
 * for its gift image, price text and five ImageView badges. The inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then call bind. bind treats the root itself
 * as the flGift view, looks up the seven children in order, and builds the holder only when all
 * are found; otherwise it throws and names the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.RatioImageView;

public final class ItemLiveUserSheetGiftBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    public final FilletLayout flGift;
    private final FilletLayout rootView;
    public final ImageView ivGiftRelation;
    public final ImageView ivGiftVideo;
    public final ImageView ivGiftWorld;
    public final ImageView ivGold;
    public final ImageView ivNocost;
    public final TextView tvPrice;
    public final RatioImageView wivGift;

    private ItemLiveUserSheetGiftBinding(FilletLayout rootView, FilletLayout flGift, ImageView ivGiftRelation, ImageView ivGiftVideo, ImageView ivGiftWorld, ImageView ivGold, ImageView ivNocost, TextView tvPrice, RatioImageView wivGift) {
        this.rootView = rootView;
        this.flGift = flGift;
        this.ivGiftRelation = ivGiftRelation;
        this.ivGiftVideo = ivGiftVideo;
        this.ivGiftWorld = ivGiftWorld;
        this.ivGold = ivGold;
        this.ivNocost = ivNocost;
        this.tvPrice = tvPrice;
        this.wivGift = wivGift;
    }

    @Override
    public FilletLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent, leaving the root detached.
     */
    public static ItemLiveUserSheetGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLiveUserSheetGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching happens below rather than through the inflater, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_user_sheet_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveUserSheetGiftBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a FilletLayout fails with
        // ClassCastException even if every child exists.
        FilletLayout flGift = (FilletLayout) rootView;
        // id tracks the id currently being looked up so the exception can name the first missing
        // view; for example, if the first three badges are found and iv_gold is missing, id is
        // left at R.id.iv_gold.
        int id = R.id.iv_gift_relation;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_gift_video;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.iv_gift_world;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView3 != null) {
                    id = R.id.iv_gold;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView4 != null) {
                        id = R.id.iv_nocost;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView5 != null) {
                            id = R.id.tv_price;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.wiv_gift;
                                RatioImageView ratioImageView = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ratioImageView != null) {
                                    return new ItemLiveUserSheetGiftBinding(flGift, flGift, imageView, imageView2, imageView3, imageView4, imageView5, textView, ratioImageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
