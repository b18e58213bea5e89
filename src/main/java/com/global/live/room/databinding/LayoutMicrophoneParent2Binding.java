/*
 * Binds the three child views of layout_microphone_parent2 to typed public fields, alongside a
 * ConstraintLayout root. Both inflate methods funnel into bind, which looks up
 * fl_cp_link_container, fl_god and ll_microphone_host in that order. It builds the holder only
 * when all three exist; otherwise it throws, naming the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FlowLayout;

public final class LayoutMicrophoneParent2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCpLinkContainer;

  @NonNull
  public final FlowLayout flGod;

  @NonNull
  public final LinearLayout llMicrophoneHost;

  private LayoutMicrophoneParent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCpLinkContainer, @NonNull FlowLayout flGod,
      @NonNull LinearLayout llMicrophoneHost) {
    this.rootView = rootView;
    this.flCpLinkContainer = flCpLinkContainer;
    this.flGod = flGod;
    this.llMicrophoneHost = llMicrophoneHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneParent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneParent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind receives the new root rather
    // than parent. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_microphone_parent2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneParent2Binding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    // For example, a root that holds fl_god and ll_microphone_host but not fl_cp_link_container
    // breaks out at the first check, so the message names fl_cp_link_container.
    missingId: {
      id = R.id.fl_cp_link_container;
      FrameLayout flCpLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCpLinkContainer == null) {
        break missingId;
      }

      id = R.id.fl_god;
      FlowLayout flGod = ViewBindings.findChildViewById(rootView, id);
      if (flGod == null) {
        break missingId;
      }

      id = R.id.ll_microphone_host;
      LinearLayout llMicrophoneHost = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophoneHost == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new LayoutMicrophoneParent2Binding((ConstraintLayout) rootView, flCpLinkContainer,
          flGod, llMicrophoneHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
