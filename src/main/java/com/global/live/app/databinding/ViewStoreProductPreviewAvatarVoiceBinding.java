/*
 * Binds the store preview of an avatar voice item: a ConstraintLayout root with six required
 * views, including two RtlImageViews, a LiveAvatarView and a FakeBoldTextView. Either inflate
 * overload passes the new tree to bind. Bind resolves the six ids in field order and returns a
 * binding only if all are found; otherwise it throws naming the first absent id.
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
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

public final class ViewStoreProductPreviewAvatarVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPreviewContainer;

  @NonNull
  public final LiveAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final RtlImageView ivFlagBottom;

  @NonNull
  public final RtlImageView ivFlagTop;

  @NonNull
  public final FakeBoldTextView tvCustomText;

  /**
   * The constructor is private; bind calls it only after all six lookups return non-null.
   */
  private ViewStoreProductPreviewAvatarVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPreviewContainer, @NonNull LiveAvatarView ivAvatar, @NonNull AppCompatImageView ivBg, @NonNull RtlImageView ivFlagBottom, @NonNull RtlImageView ivFlagTop, @NonNull FakeBoldTextView tvCustomText) {
    this.rootView = rootView;
    this.flPreviewContainer = flPreviewContainer;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivFlagBottom = ivFlagBottom;
    this.ivFlagTop = ivFlagTop;
    this.tvCustomText = tvCustomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewAvatarVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so no container turns the root's layout_ attributes into
    // params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewAvatarVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. For attachToParent true it is added below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_store_product_preview_avatar_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewAvatarVoiceBinding bind(@NonNull View rootView) {
    // The id outlives the block so the failure path can name the missing view.
    int id;
    // The order is container, avatar, background, bottom flag, top flag, text, and the first null
    // breaks out. If iv_flag_bottom is missing, id holds R.id.iv_flag_bottom and the last two
    // views are never searched. A found view of another class throws ClassCastException on
    // assignment instead.
    missingId: {
      id = R.id.fl_preview_container;
      FrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      LiveAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_flag_bottom;
      RtlImageView ivFlagBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagBottom == null) {
        break missingId;
      }

      // Both flags are RtlImageViews, so only their ids keep them apart; a layout that swaps the
      // two ids would still bind.
      id = R.id.iv_flag_top;
      RtlImageView ivFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagTop == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      FakeBoldTextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      // Unlike the other share layouts, the root here must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ViewStoreProductPreviewAvatarVoiceBinding((ConstraintLayout) rootView, flPreviewContainer, ivAvatar, ivBg, ivFlagBottom, ivFlagTop, tvCustomText);
    }
    // This line is reached only by a break. The full resource name replaces the bare integer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
