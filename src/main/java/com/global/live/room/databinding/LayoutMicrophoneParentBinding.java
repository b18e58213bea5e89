/*
 * Gives typed access to the nine child views of layout_microphone_parent and to its
 * ConstraintLayout root; its ids include the three bound by LayoutMicrophoneParent2Binding.
 * Callers reach it through inflate, which always ends in bind, or by passing an inflated root to
 * bind directly. bind checks the ids in declaration order and constructs the holder only when all
 * of them are present, so every public field is non-null. The first missing id is reported by name
 * in a NullPointerException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.PkCountdownView;
import com.global.live.widget.FlowLayout;

public final class LayoutMicrophoneParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCpLinkContainer;

  @NonNull
  public final FlowLayout flGod;

  /**
   * The Guideline is looked up like any other child, so the layout must declare a view with the id
   * guideline_pk_center or bind fails.
   */
  @NonNull
  public final Guideline guidelinePkCenter;

  @NonNull
  public final LinearLayout llBossSeatViewLeft;

  @NonNull
  public final LinearLayout llBossSeatViewRight;

  @NonNull
  public final LinearLayout llMicrophoneHost;

  @NonNull
  public final PkCountdownView llPkCountdown;

  @NonNull
  public final View viewProgressBarAnchor;

  @NonNull
  public final View viewProgressBarTop;

  private LayoutMicrophoneParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCpLinkContainer, @NonNull FlowLayout flGod,
      @NonNull Guideline guidelinePkCenter, @NonNull LinearLayout llBossSeatViewLeft,
      @NonNull LinearLayout llBossSeatViewRight, @NonNull LinearLayout llMicrophoneHost,
      @NonNull PkCountdownView llPkCountdown, @NonNull View viewProgressBarAnchor,
      @NonNull View viewProgressBarTop) {
    this.rootView = rootView;
    this.flCpLinkContainer = flCpLinkContainer;
    this.flGod = flGod;
    this.guidelinePkCenter = guidelinePkCenter;
    this.llBossSeatViewLeft = llBossSeatViewLeft;
    this.llBossSeatViewRight = llBossSeatViewRight;
    this.llMicrophoneHost = llMicrophoneHost;
    this.llPkCountdown = llPkCountdown;
    this.viewProgressBarAnchor = viewProgressBarAnchor;
    this.viewProgressBarTop = viewProgressBarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are ignored until the caller
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the new root for bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_microphone_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneParentBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    // Nine lookups run in a fixed order, and the first null breaks out with id naming that view.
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

      id = R.id.guideline_pk_center;
      Guideline guidelinePkCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePkCenter == null) {
        break missingId;
      }

      // Resource ids are case sensitive, so the layout must spell ll_bossSeatViewLeft and
      // ll_bossSeatViewRight exactly as written. Both are LinearLayout, so swapped ids would bind
      // without error.
      id = R.id.ll_bossSeatViewLeft;
      LinearLayout llBossSeatViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBossSeatViewLeft == null) {
        break missingId;
      }

      id = R.id.ll_bossSeatViewRight;
      LinearLayout llBossSeatViewRight = ViewBindings.findChildViewById(rootView, id);
      if (llBossSeatViewRight == null) {
        break missingId;
      }

      id = R.id.ll_microphone_host;
      LinearLayout llMicrophoneHost = ViewBindings.findChildViewById(rootView, id);
      if (llMicrophoneHost == null) {
        break missingId;
      }

      id = R.id.ll_pk_countdown;
      PkCountdownView llPkCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llPkCountdown == null) {
        break missingId;
      }

      // For example, if the root has every id except view_progress_bar_anchor, the first seven
      // checks pass and the eighth breaks out. The message then names view_progress_bar_anchor,
      // and view_progress_bar_top is never checked.
      id = R.id.view_progress_bar_anchor;
      View viewProgressBarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBarAnchor == null) {
        break missingId;
      }

      id = R.id.view_progress_bar_top;
      View viewProgressBarTop = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBarTop == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The ConstraintLayout cast here throws
      // ClassCastException if the root is some other type.
      return new LayoutMicrophoneParentBinding((ConstraintLayout) rootView, flCpLinkContainer, flGod,
          guidelinePkCenter, llBossSeatViewLeft, llBossSeatViewRight, llMicrophoneHost,
          llPkCountdown, viewProgressBarAnchor, viewProgressBarTop);
    }
    // getResourceName gives the id's full package:type/entry name, which the next line appends to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
