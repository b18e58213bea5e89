/*
 * Wraps one inflated copy of the view_store_product_preview_profile layout and exposes its
 * ConstraintLayout root plus nine required child views of four classes. Both inflate overloads end
 * in bind, which looks each child up in a fixed order. It builds the instance only if all nine are
 * present; otherwise it throws with the name of the first one missing. Once built, the binding
 * never changes, and every field refers to a view inside the same root.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ViewStoreProductPreviewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by ID; it is a separate object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LiveAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final AppCompatImageView ivDynamic;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewStoreProductPreviewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull FrameLayout flTop, @NonNull LiveAvatarView ivAvatar,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivCard,
      @NonNull AppCompatImageView ivDynamic, @NonNull AppCompatImageView ivInfo,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivCard = ivCard;
    this.ivDynamic = ivDynamic;
    this.ivInfo = ivInfo;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent and no attach, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root even though the inflater does not attach it.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_product_preview_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both cl_card and iv_right reports cl_card.
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The assignment to a LiveAvatarView local checks the found view's class, so a child with
      // this ID of another class throws ClassCastException rather than reaching the null check.
      LiveAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_card;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_dynamic;
      AppCompatImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.iv_info;
      // Example: if only iv_info is absent, the six lookups above succeed, this check breaks out
      // with id set to R.id.iv_info, and the message names that ID.
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // All nine children were found. The cast requires the top view of the tree to be a
      // ConstraintLayout.
      return new ViewStoreProductPreviewProfileBinding((ConstraintLayout) rootView, clCard, flTop,
          ivAvatar, ivBg, ivCard, ivDynamic, ivInfo, ivLeft, ivRight);
    }
    // getResourceName expands the failed ID into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
