/*
 * Binds the sheet_hidden_wealth_levels layout, exposing an inner FrameLayout, two ImageViews and
 * three TextViews under a FrameLayout root. bind checks the six children in declaration order and
 * constructs the binding only when all exist. Otherwise it throws NullPointerException naming the
 * first absent id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class SheetHiddenWealthLevelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flRoot is looked up by id among the views under rootView, so it is held separately from the
   * root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two ImageView and three TextView parameters sit next to each other, so their order must match
   * bind's call.
   */
  private SheetHiddenWealthLevelsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose, @NonNull ImageView ivPic, @NonNull TextView tvButton, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHiddenWealthLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHiddenWealthLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout parameters. It is added to only when attachToParent is true
    // and must then be non-null.
    View root = inflater.inflate(R.layout.sheet_hidden_wealth_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHiddenWealthLevelsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the shared throw below reports the right view.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // For example, with fl_root, iv_close and iv_pic present and tv_button missing, the break
      // leaves id as R.id.tv_button.
      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new SheetHiddenWealthLevelsBinding((FrameLayout) rootView, flRoot, ivClose, ivPic, tvButton, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
