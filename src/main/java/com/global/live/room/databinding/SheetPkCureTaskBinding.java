/*
 * Wraps the sheet_pk_cure_task layout's FrameLayout root together with an ImageView and a
 * FilletTextView found inside it. inflate builds the tree and calls bind. bind looks both views
 * up, image first, and returns a binding only when both exist.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances come only from bind, through the private constructor, so both child fields are never
 * null.
 */
public final class SheetPkCureTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCureTask;

  @NonNull
  public final FilletTextView tvCureTask;

  private SheetPkCureTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCureTask, @NonNull FilletTextView tvCureTask) {
    this.rootView = rootView;
    this.ivCureTask = ivCureTask;
    this.tvCureTask = tvCureTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPkCureTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPkCureTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_pk_cure_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPkCureTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cure_task;
      ImageView ivCureTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCureTask == null) {
        break missingId;
      }

      id = R.id.tv_cure_task;
      // The generic lookup is cast to FilletTextView; a plain TextView with this id would throw
      // ClassCastException here rather than the missing-id exception.
      FilletTextView tvCureTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCureTask == null) {
        break missingId;
      }

      return new SheetPkCureTaskBinding((FrameLayout) rootView, ivCureTask, tvCureTask);
    }
    // id holds whichever of the two ids failed, for example tv_cure_task when only the image is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
