/*
 * Wraps one inflated copy of the view_store_product_preview_car layout, exposing its
 * ConstraintLayout root and two required children as final fields. Both inflate overloads funnel
 * into bind, which looks the children up by ID and either builds the instance or throws. A
 * returned binding therefore always holds a complete set of views from the same tree.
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
import com.global.live.ui.live.view.LiveEnterView;

public final class ViewStoreProductPreviewCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LiveEnterView liveEnterView;

  private ViewStoreProductPreviewCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull LiveEnterView liveEnterView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.liveEnterView = liveEnterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent and no attach, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take LayoutParams from it. The flag then
    // decides whether addView runs, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_store_product_preview_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewCarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findChildViewById is generic, so the type is checked when assigning to this local. A child
      // with this ID but another class throws ClassCastException here instead of reaching the null
      // check.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.live_enter_view;
      LiveEnterView liveEnterView = ViewBindings.findChildViewById(rootView, id);
      if (liveEnterView == null) {
        break missingId;
      }

      return new ViewStoreProductPreviewCarBinding((ConstraintLayout) rootView, ivBg, liveEnterView
          );
    }
    // If both iv_bg and live_enter_view are absent, only iv_bg is reported, since the block exits
    // at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
