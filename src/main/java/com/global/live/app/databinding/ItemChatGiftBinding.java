/*
 * Binds the item_chat_gift layout, whose root is a FrameLayout, to typed fields for its eleven
 * child views. inflate builds the tree from the resource, and bind looks up each child by id in
 * field order. bind breaks out at the first absent view and throws a NullPointerException naming
 * it. Only when all views are present does it call the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.WebImageView;

public final class ItemChatGiftBinding implements ViewBinding {
    public final ConstraintLayout giftView;
    public final ImageView ivGiftRelation;
    public final ImageView ivGiftVideo;
    public final ImageView ivGiftWorld;
    public final ImageView ivGold;
    public final ImageView ivNocost;
    public final LinearLayout llPrice;
    /**
     * Root of the item, reached only through getRoot; no public field refers to it, since giftView
     * is a child found by id rather than the root.
     */
    private final FrameLayout rootView;
    public final TextView tvName;
    public final TextView tvPrice;
    public final View viewBg;
    public final WebImageView wivGift;

    /**
     * Private, so instances come only from bind once all eleven lookups succeed; the arguments are
     * stored without further checks.
     */
    private ItemChatGiftBinding(FrameLayout rootView, ConstraintLayout giftView, ImageView ivGiftRelation, ImageView ivGiftVideo, ImageView ivGiftWorld, ImageView ivGold, ImageView ivNocost, LinearLayout llPrice, TextView tvName, TextView tvPrice, View viewBg, WebImageView wivGift) {
        this.rootView = rootView;
        this.giftView = giftView;
        this.ivGiftRelation = ivGiftRelation;
        this.ivGiftVideo = ivGiftVideo;
        this.ivGiftWorld = ivGiftWorld;
        this.ivGold = ivGold;
        this.ivNocost = ivNocost;
        this.llPrice = llPrice;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.viewBg = viewBg;
        this.wivGift = wivGift;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent from which to build layout params for
     * the root, and nothing is attached.
     */
    public static ItemChatGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called on it without
     * a check.
     */
    public static ItemChatGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that attaching stays under the control of the flag
        // below, while a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout root of this layout. The cast happens only in the final
     * constructor call, so a root of the wrong type is detected after all eleven lookups succeed.
     */
    public static ItemChatGiftBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId:
        {
            // giftView is looked up as a descendant, so the tree must contain a child with
            // gift_view below the root; the root itself does not count.
            id = R.id.gift_view;
            ConstraintLayout giftView = ViewBindings.findChildViewById(rootView, id);
            if (giftView == null) {
                break missingId;
            }
            id = R.id.iv_gift_relation;
            ImageView ivGiftRelation = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftRelation == null) {
                break missingId;
            }
            id = R.id.iv_gift_video;
            ImageView ivGiftVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftVideo == null) {
                break missingId;
            }
            id = R.id.iv_gift_world;
            ImageView ivGiftWorld = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftWorld == null) {
                break missingId;
            }
            id = R.id.iv_gold;
            ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }
            id = R.id.iv_nocost;
            ImageView ivNocost = ViewBindings.findChildViewById(rootView, id);
            if (ivNocost == null) {
                break missingId;
            }
            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }
            id = R.id.wiv_gift;
            WebImageView wivGift = ViewBindings.findChildViewById(rootView, id);
            if (wivGift == null) {
                break missingId;
            }
            // The cast root becomes rootView; the other arguments follow the constructor's
            // parameter order exactly.
            return new ItemChatGiftBinding((FrameLayout) rootView, giftView, ivGiftRelation, ivGiftVideo, ivGiftWorld, ivGold, ivNocost, llPrice, tvName, tvPrice, viewBg, wivGift);
        }
        // For example, if iv_nocost is missing, the first five lookups succeed, id is left at
        // R.id.iv_nocost, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
