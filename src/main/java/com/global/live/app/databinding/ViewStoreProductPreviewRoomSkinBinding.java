/*
 * Wraps one inflated copy of the view_store_product_preview_room_skin layout, exposing its
 * ConstraintLayout root and three required AppCompatImageView children as final fields. Both
 * inflate overloads build the tree and pass it to bind. bind finds each child by ID in a fixed
 * order and returns a binding only when all three are present; otherwise it throws naming the
 * first one missing.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class ViewStoreProductPreviewRoomSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivRoomSkin;

  @NonNull
  public final AppCompatImageView ivSub;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewStoreProductPreviewRoomSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivRoomSkin,
      @NonNull AppCompatImageView ivSub) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivRoomSkin = ivRoomSkin;
    this.ivSub = ivSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewRoomSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attach, so the root's layout_ attributes get no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewRoomSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root LayoutParams from it.
    // addView then runs only when attachToParent is true, and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.view_store_product_preview_room_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewRoomSkinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_room_skin;
      AppCompatImageView ivRoomSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSkin == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      // Example: with iv_bg and iv_room_skin present but iv_sub absent, id is R.id.iv_sub when the
      // block exits, and the message names iv_sub.
      AppCompatImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the top view of the tree
      // to be a ConstraintLayout.
      return new ViewStoreProductPreviewRoomSkinBinding((ConstraintLayout) rootView, ivBg,
          ivRoomSkin, ivSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
