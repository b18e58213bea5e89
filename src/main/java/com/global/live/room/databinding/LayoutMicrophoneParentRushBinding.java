/*
 * Binds the views of the layout_microphone_parent_rush layout to typed fields, so callers reach
 * them without repeated id lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind searches the root's children for four required ids and builds the binding
 * only when all of them are found. A missing child ends in a NullPointerException naming the
 * resource, so a layout that no longer matches fails at bind time rather than on first use of the
 * view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.RushMicrophoneUserView;
import com.global.live.ui.live.mic.RushMicrophoneView;

public final class LayoutMicrophoneParentRushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llGod;

  @NonNull
  public final RushMicrophoneView microphoneHost;

  @NonNull
  public final RushMicrophoneUserView microphoneUser;

  private LayoutMicrophoneParentRushBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout llGod,
      @NonNull RushMicrophoneView microphoneHost, @NonNull RushMicrophoneUserView microphoneUser) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.llGod = llGod;
    this.microphoneHost = microphoneHost;
    this.microphoneUser = microphoneUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneParentRushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneParentRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without attaching the root. The root is added afterwards only if asked, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_microphone_parent_rush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneParentRushBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_god;
      LinearLayout llGod = ViewBindings.findChildViewById(rootView, id);
      if (llGod == null) {
        break missingId;
      }

      id = R.id.microphone_host;
      RushMicrophoneView microphoneHost = ViewBindings.findChildViewById(rootView, id);
      if (microphoneHost == null) {
        break missingId;
      }

      id = R.id.microphone_user;
      RushMicrophoneUserView microphoneUser = ViewBindings.findChildViewById(rootView, id);
      if (microphoneUser == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. findChildViewById only searches
      // below the root, so the root itself is taken from the argument.
      return new LayoutMicrophoneParentRushBinding((LinearLayout) rootView, horizontalScrollView,
          llGod, microphoneHost, microphoneUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
