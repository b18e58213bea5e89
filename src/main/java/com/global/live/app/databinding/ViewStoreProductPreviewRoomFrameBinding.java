/*
 * Wraps one inflated copy of the view_store_product_preview_room_frame layout, exposing its
 * ConstraintLayout root and two required image views as final fields. Both inflate overloads hand
 * the new tree to bind, which checks each child by ID and either builds the binding or throws. A
 * returned binding never holds a null view.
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

public final class ViewStoreProductPreviewRoomFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFrame;

  /**
   * Private; only bind creates instances, after both lookups succeed.
   */
  private ViewStoreProductPreviewRoomFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivFrame) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewRoomFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewRoomFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. addView below attaches the root when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_store_product_preview_room_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewRoomFrameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // The generic lookup is checked on assignment, so a child with ID iv_bg that is not an
      // AppCompatImageView throws ClassCastException here.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      return new ViewStoreProductPreviewRoomFrameBinding((ConstraintLayout) rootView, ivBg,
          ivFrame);
    }
    // id is R.id.iv_bg or R.id.iv_frame, depending on which check failed. getResourceName expands
    // it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
