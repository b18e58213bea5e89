/*
 * Wraps one inflated copy of the view_store_product_preview_bubble layout and gives typed access
 * to its ConstraintLayout root and two required child views. Both inflate overloads build a new
 * tree and hand it to bind, and callers with an existing tree call bind directly. Every route ends
 * in the private constructor, so each instance holds views from one tree and none of its fields is
 * null.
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
import com.global.live.ui.live.view.PropsView;

public final class ViewStoreProductPreviewBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final PropsView propsView;

  /**
   * Private so that instances come only from bind, after every required lookup has succeeded.
   */
  private ViewStoreProductPreviewBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull PropsView propsView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.propsView = propsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams for the root, so its
    // layout_ attributes are dropped and the caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams. Attaching is done by hand
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_store_product_preview_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewBubbleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.props_view;
      PropsView propsView = ViewBindings.findChildViewById(rootView, id);
      if (propsView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. The cast requires the inflated top view to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new ViewStoreProductPreviewBubbleBinding((ConstraintLayout) rootView, ivBg, propsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
