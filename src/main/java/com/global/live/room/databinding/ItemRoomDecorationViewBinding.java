/*
 * Binds item_room_decoration_view: a FrameLayout root with a ConstraintLayout clRoot, picture,
 * check and lock icons, use, coins and time texts, and a tag row. Both inflate overloads end in
 * bind, which looks up the eight views in a fixed order. The binding is built only when every view
 * is found. The first missing id leaves the labelled block, and the exception names it by resource
 * name.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout item_room_decoration_view.xml: its root and each view with an id. */
public final class ItemRoomDecorationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child with id cl_root, distinct from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llTag;

  private ItemRoomDecorationViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPic, @NonNull ImageView ivCheck, @NonNull ImageView ivLock, @NonNull TextView tvUse, @NonNull TextView tvCoins, @NonNull TextView tvTime, @NonNull LinearLayout llTag) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPic = ivPic;
    this.ivCheck = ivCheck;
    this.ivLock = ivLock;
    this.tvUse = tvUse;
    this.tvCoins = tvCoins;
    this.tvTime = tvTime;
    this.llTag = llTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDecorationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDecorationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by inflate, and a true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_room_decoration_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDecorationViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the id of the missing view. Example: if tv_coins
    // is absent, the five earlier lookups succeeded and the message names tv_coins.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      // A view with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment.
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemRoomDecorationViewBinding((FrameLayout) rootView, clRoot, ivPic, ivCheck, ivLock, tvUse, tvCoins, tvTime, llTag);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
