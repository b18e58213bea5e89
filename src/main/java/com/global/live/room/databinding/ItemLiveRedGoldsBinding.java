/*
 * Wraps the item_live_red_golds layout: a FrameLayout root, an AvatarView, a gold icon, the
 * llLucky container and three FakeBoldTextViews for coins, name and time. inflate creates the tree
 * and hands it to bind. bind can also take an existing tree and checks six ids in order. It
 * constructs the binding only when every id resolves; otherwise it throws and names the first id
 * that is absent.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.ui.live.view.AvatarView;

/**
 * The private constructor plus the checks in bind mean every public view field here is non-null.
 */
public final class ItemLiveRedGoldsBinding implements ViewBinding {
   public final AvatarView avatarView;
   public final ImageView ivGoldIcon;
   public final LinearLayout llLucky;
   private final FrameLayout rootView;
   public final FakeBoldTextView tvCoins;
   public final FakeBoldTextView tvName;
   public final FakeBoldTextView tvTime;

   /**
    * Argument order follows field declaration order, and bind passes its values in exactly this
    * order. Both must change together, because three arguments share the FakeBoldTextView type and
    * a swap would still compile.
    */
   private ItemLiveRedGoldsBinding(
      FrameLayout rootView,
      AvatarView avatarView,
      ImageView ivGoldIcon,
      LinearLayout llLucky,
      FakeBoldTextView tvCoins,
      FakeBoldTextView tvName,
      FakeBoldTextView tvTime
   ) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.ivGoldIcon = ivGoldIcon;
      this.llLucky = llLucky;
      this.tvCoins = tvCoins;
      this.tvName = tvName;
      this.tvTime = tvTime;
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }

   public static ItemLiveRedGoldsBinding inflate(LayoutInflater inflater) {
      // Calls the three-argument overload with no parent and without attaching, so the root's XML
      // layout_* attributes produce no LayoutParams.
      return inflate(inflater, null, false);
   }

   public static ItemLiveRedGoldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attach is always false here. When attachToParent is true, the tree joins the parent
      // through addView before binding, and a null parent makes that call throw
      // NullPointerException.
      View root = inflater.inflate(R.layout.item_live_red_golds, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemLiveRedGoldsBinding bind(View rootView) {
      // Lookups run avatar_view, iv_gold_icon, ll_lucky, tv_coins, tv_name, tv_time. If only
      // tv_time is absent, id equals R.id.tv_time at the throw.
      int id = R.id.avatar_view;
      AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView != null) {
         id = R.id.iv_gold_icon;
         ImageView ivGoldIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (ivGoldIcon != null) {
            id = R.id.ll_lucky;
            LinearLayout llLucky = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLucky != null) {
               id = R.id.tv_coins;
               FakeBoldTextView tvCoins = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
               if (tvCoins != null) {
                  id = R.id.tv_name;
                  FakeBoldTextView tvName = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvName != null) {
                     id = R.id.tv_time;
                     FakeBoldTextView tvTime = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                     if (tvTime != null) {
                        // The FrameLayout cast happens only once all six lookups have succeeded.
                        return new ItemLiveRedGoldsBinding((FrameLayout)rootView, avatarView, ivGoldIcon, llLucky, tvCoins, tvName, tvTime);
                     }
                  }
               }
            }
         }
      }

      // Builds the message from the resource name of the id that failed, so the report reads as a
      // layout name rather than a number.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
