/*
 * Binds the views of layout_microphone_parent_world to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up five required children in a fixed order and raises a
 * NullPointerException naming the first id it cannot find. The root doubles as llContainer, so
 * getRoot and that field hold the same object.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.RatioLayout;

public final class LayoutMicrophoneParentWorldBinding implements ViewBinding {
  @NonNull
  private final FilletLinearLayout rootView;

  @NonNull
  public final RatioLayout flWeb;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final FilletLinearLayout llContainer;

  @NonNull
  public final LinearLayout llMicContainer;

  @NonNull
  public final LinearLayout llTopLayout;

  private LayoutMicrophoneParentWorldBinding(@NonNull FilletLinearLayout rootView,
      @NonNull RatioLayout flWeb, @NonNull ImageView ivChange, @NonNull ImageView ivExit,
      @NonNull FilletLinearLayout llContainer, @NonNull LinearLayout llMicContainer,
      @NonNull LinearLayout llTopLayout) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.ivChange = ivChange;
    this.ivExit = ivExit;
    this.llContainer = llContainer;
    this.llMicContainer = llMicContainer;
    this.llTopLayout = llTopLayout;
  }

  @Override
  @NonNull
  public FilletLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneParentWorldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneParentWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_microphone_parent_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneParentWorldBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_web;
      RatioLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      // This view is not looked up, because ViewBindings.findChildViewById walks only the children
      // of rootView; the container that is the root itself is taken by casting the argument. This
      // cast and the one in the constructor call fail with ClassCastException unless the root is a
      // FilletLinearLayout.
      FilletLinearLayout llContainer = (FilletLinearLayout) rootView;

      id = R.id.ll_mic_container;
      LinearLayout llMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMicContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      return new LayoutMicrophoneParentWorldBinding((FilletLinearLayout) rootView, flWeb, ivChange,
          ivExit, llContainer, llMicContainer, llTopLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing iv_exit yields
    // a message ending in ":id/iv_exit". If no resource has that id, getResourceName itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
