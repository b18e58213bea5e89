/*
 * Binds the view_capture_share_render layout so its background frame, two image views and
 * description text can be used directly. inflate builds the tree detached, optionally adds it to a
 * parent, then passes the root to bind. bind looks up all four children by id in a fixed order and
 * constructs the binding only if none is missing. The root is cast to ConstraintLayout, so this
 * binding accepts only a root of that type.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;

public final class ViewCaptureShareRenderBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is private because callers reach it through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final AppCompatImageView ivCapture;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ViewCaptureShareRenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBg, @NonNull AppCompatImageView ivCapture,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivCapture = ivCapture;
    this.ivQrCode = ivQrCode;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptureShareRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptureShareRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, which is the view bind expects,
    // even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.view_capture_share_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptureShareRenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, id is left at that view's identifier and control jumps past the
    // return to the exception below. For instance, a missing iv_qr_code yields a message naming
    // iv_qr_code, and tv_desc is never checked.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      AppCompatImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ViewCaptureShareRenderBinding((ConstraintLayout) rootView, flBg, ivCapture,
          ivQrCode, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
