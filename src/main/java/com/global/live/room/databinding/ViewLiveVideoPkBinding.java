/*
 * Binds the video PK layout into one object that holds final references to its ConstraintLayout
 * root and thirty-two child views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * bind resolves every child id under the root and hands the results to the private constructor. A
 * binding therefore exists only when every child was found; otherwise bind throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * read views from the binding instead of looking them up again.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.PkProgressBarTextView;
import com.global.live.ui.live.view.videopk.LiveVideoPKTitleView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

/**
 * ViewBinding class for the resource file {@code res/layout/view_live_video_pk.xml}
 * with the corresponding root {@link androidx.constraintlayout.widget.ConstraintLayout} component.
 */
public final class ViewLiveVideoPkBinding implements ViewBinding {
  /**
   * Root view that getRoot returns. It is cast from the View given to bind, so the layout's root
   * must be a ConstraintLayout; any other root type makes bind throw ClassCastException, and only
   * after all thirty-two children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBomb;

  @NonNull
  public final FrameLayout flBossSeatLayout;

  @NonNull
  public final FrameLayout flDrinks;

  @NonNull
  public final FrameLayout flExtendLayout;

  @NonNull
  public final FrameLayout flPkBuffLeft;

  @NonNull
  public final FrameLayout flPkBuffRight;

  @NonNull
  public final FrameLayout flPkProgressBarLeft;

  @NonNull
  public final FrameLayout flPkProgressBarRight;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, so it
   * is looked up and bound like any other child even though it draws nothing itself.
   */
  @NonNull
  public final Group groupPkProgress;

  @NonNull
  public final FrameLayout hostVideoContainer;

  @NonNull
  public final ImageView ivExtendArrow;

  @NonNull
  public final ImageView ivHostAtted;

  @NonNull
  public final ImageView ivHostWin;

  @NonNull
  public final ImageView ivPkAtted;

  @NonNull
  public final ImageView ivPkBuffLeft;

  @NonNull
  public final ImageView ivPkBuffRight;

  @NonNull
  public final ImageView ivPkWin;

  @NonNull
  public final ImageView ivProgressBarLeft;

  @NonNull
  public final ImageView ivProgressBarRight;

  @NonNull
  public final LinearLayout llBossSeatViewLeft;

  @NonNull
  public final LinearLayout llBossSeatViewRight;

  @NonNull
  public final FilletLinearLayout llHostName;

  @NonNull
  public final FilletLinearLayout llPkName;

  @NonNull
  public final FrameLayout pkVideoContainer;

  @NonNull
  public final FilletTextView tvHostName;

  @NonNull
  public final FilletTextView tvPkName;

  @NonNull
  public final PkProgressBarTextView tvProgressBarLeft;

  @NonNull
  public final PkProgressBarTextView tvProgressBarRight;

  @NonNull
  public final LiveVideoPKTitleView viewPkTitle;

  /**
   * The three wiv fields are declared as plain ImageView, so callers get only ImageView methods on
   * them without a cast.
   */
  @NonNull
  public final ImageView wivProgressBarCenter;

  @NonNull
  public final ImageView wivProgressBarStimulateLeft;

  @NonNull
  public final ImageView wivProgressBarStimulateRight;

  /**
   * Private, so bind is the only caller. It stores each reference without checking it, relying on
   * bind having already rejected any null lookup.
   */
  private ViewLiveVideoPkBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBomb,
      @NonNull FrameLayout flBossSeatLayout, @NonNull FrameLayout flDrinks,
      @NonNull FrameLayout flExtendLayout, @NonNull FrameLayout flPkBuffLeft,
      @NonNull FrameLayout flPkBuffRight, @NonNull FrameLayout flPkProgressBarLeft,
      @NonNull FrameLayout flPkProgressBarRight, @NonNull Group groupPkProgress,
      @NonNull FrameLayout hostVideoContainer, @NonNull ImageView ivExtendArrow,
      @NonNull ImageView ivHostAtted, @NonNull ImageView ivHostWin, @NonNull ImageView ivPkAtted,
      @NonNull ImageView ivPkBuffLeft, @NonNull ImageView ivPkBuffRight,
      @NonNull ImageView ivPkWin, @NonNull ImageView ivProgressBarLeft,
      @NonNull ImageView ivProgressBarRight, @NonNull LinearLayout llBossSeatViewLeft,
      @NonNull LinearLayout llBossSeatViewRight, @NonNull FilletLinearLayout llHostName,
      @NonNull FilletLinearLayout llPkName, @NonNull FrameLayout pkVideoContainer,
      @NonNull FilletTextView tvHostName, @NonNull FilletTextView tvPkName,
      @NonNull PkProgressBarTextView tvProgressBarLeft,
      @NonNull PkProgressBarTextView tvProgressBarRight, @NonNull LiveVideoPKTitleView viewPkTitle,
      @NonNull ImageView wivProgressBarCenter, @NonNull ImageView wivProgressBarStimulateLeft,
      @NonNull ImageView wivProgressBarStimulateRight) {
    this.rootView = rootView;
    this.flBomb = flBomb;
    this.flBossSeatLayout = flBossSeatLayout;
    this.flDrinks = flDrinks;
    this.flExtendLayout = flExtendLayout;
    this.flPkBuffLeft = flPkBuffLeft;
    this.flPkBuffRight = flPkBuffRight;
    this.flPkProgressBarLeft = flPkProgressBarLeft;
    this.flPkProgressBarRight = flPkProgressBarRight;
    this.groupPkProgress = groupPkProgress;
    this.hostVideoContainer = hostVideoContainer;
    this.ivExtendArrow = ivExtendArrow;
    this.ivHostAtted = ivHostAtted;
    this.ivHostWin = ivHostWin;
    this.ivPkAtted = ivPkAtted;
    this.ivPkBuffLeft = ivPkBuffLeft;
    this.ivPkBuffRight = ivPkBuffRight;
    this.ivPkWin = ivPkWin;
    this.ivProgressBarLeft = ivProgressBarLeft;
    this.ivProgressBarRight = ivProgressBarRight;
    this.llBossSeatViewLeft = llBossSeatViewLeft;
    this.llBossSeatViewRight = llBossSeatViewRight;
    this.llHostName = llHostName;
    this.llPkName = llPkName;
    this.pkVideoContainer = pkVideoContainer;
    this.tvHostName = tvHostName;
    this.tvPkName = tvPkName;
    this.tvProgressBarLeft = tvProgressBarLeft;
    this.tvProgressBarRight = tvProgressBarRight;
    this.viewPkTitle = viewPkTitle;
    this.wivProgressBarCenter = wivProgressBarCenter;
    this.wivProgressBarStimulateLeft = wivProgressBarStimulateLeft;
    this.wivProgressBarStimulateRight = wivProgressBarStimulateRight;
  }

  /**
   * Returns the same root instance on every call; the binding never swaps or clears it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is not attached to anything, and the layout_
   * attributes on the XML root have no parent to resolve against.
   */
  @NonNull
  public static ViewLiveVideoPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly; with a null parent that call throws NullPointerException.
   */
  @NonNull
  public static ViewLiveVideoPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search from the wrong view.
    View root = inflater.inflate(R.layout.view_live_video_pk, parent, false);
    if (attachToParent) {
      // The view is added manually after inflation, so the returned binding still wraps the layout
      // root and not the parent.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a child is missing, the exception is thrown
    // with the view already attached to parent.
    return bind(root);
  }

  /**
   * Every id is looked up below rootView with ViewBindings.findChildViewById. All lookups must
   * succeed before the constructor is reached.
   */
  @NonNull
  public static ViewLiveVideoPkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // A successful pass returns from inside the labelled block, so the code after the block runs
    // only when some break left id holding the id that failed.
    missingId: {
      // Checks run in field order, which decides which id the error names when several are
      // missing. For example, if iv_host_win is absent, the twelve ids before it pass, id is
      // R.id.iv_host_win at the break, and the message names that id.
      id = R.id.fl_bomb;
      FrameLayout flBomb = ViewBindings.findChildViewById(rootView, id);
      if (flBomb == null) {
        break missingId;
      }

      id = R.id.fl_boss_seat_layout;
      FrameLayout flBossSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBossSeatLayout == null) {
        break missingId;
      }

      id = R.id.fl_drinks;
      FrameLayout flDrinks = ViewBindings.findChildViewById(rootView, id);
      if (flDrinks == null) {
        break missingId;
      }

      id = R.id.fl_extend_layout;
      FrameLayout flExtendLayout = ViewBindings.findChildViewById(rootView, id);
      if (flExtendLayout == null) {
        break missingId;
      }

      id = R.id.fl_pk_buff_left;
      FrameLayout flPkBuffLeft = ViewBindings.findChildViewById(rootView, id);
      if (flPkBuffLeft == null) {
        break missingId;
      }

      id = R.id.fl_pk_buff_right;
      FrameLayout flPkBuffRight = ViewBindings.findChildViewById(rootView, id);
      if (flPkBuffRight == null) {
        break missingId;
      }

      id = R.id.fl_pk_progress_bar_left;
      FrameLayout flPkProgressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (flPkProgressBarLeft == null) {
        break missingId;
      }

      id = R.id.fl_pk_progress_bar_right;
      FrameLayout flPkProgressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (flPkProgressBarRight == null) {
        break missingId;
      }

      id = R.id.group_pk_progress;
      Group groupPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupPkProgress == null) {
        break missingId;
      }

      id = R.id.host_video_container;
      FrameLayout hostVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_extend_arrow;
      ImageView ivExtendArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendArrow == null) {
        break missingId;
      }

      id = R.id.iv_host_atted;
      ImageView ivHostAtted = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAtted == null) {
        break missingId;
      }

      id = R.id.iv_host_win;
      ImageView ivHostWin = ViewBindings.findChildViewById(rootView, id);
      if (ivHostWin == null) {
        break missingId;
      }

      id = R.id.iv_pk_atted;
      ImageView ivPkAtted = ViewBindings.findChildViewById(rootView, id);
      if (ivPkAtted == null) {
        break missingId;
      }

      id = R.id.iv_pk_buff_left;
      ImageView ivPkBuffLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBuffLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_buff_right;
      ImageView ivPkBuffRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBuffRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_win;
      ImageView ivPkWin = ViewBindings.findChildViewById(rootView, id);
      if (ivPkWin == null) {
        break missingId;
      }

      id = R.id.iv_progress_bar_left;
      ImageView ivProgressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBarLeft == null) {
        break missingId;
      }

      id = R.id.iv_progress_bar_right;
      ImageView ivProgressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressBarRight == null) {
        break missingId;
      }

      id = R.id.ll_boss_seat_view_left;
      LinearLayout llBossSeatViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBossSeatViewLeft == null) {
        break missingId;
      }

      id = R.id.ll_boss_seat_view_right;
      LinearLayout llBossSeatViewRight = ViewBindings.findChildViewById(rootView, id);
      if (llBossSeatViewRight == null) {
        break missingId;
      }

      id = R.id.ll_host_name;
      FilletLinearLayout llHostName = ViewBindings.findChildViewById(rootView, id);
      if (llHostName == null) {
        break missingId;
      }

      id = R.id.ll_pk_name;
      FilletLinearLayout llPkName = ViewBindings.findChildViewById(rootView, id);
      if (llPkName == null) {
        break missingId;
      }

      id = R.id.pk_video_container;
      FrameLayout pkVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkVideoContainer == null) {
        break missingId;
      }

      id = R.id.tv_host_name;
      FilletTextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      FilletTextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar_left;
      PkProgressBarTextView tvProgressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar_right;
      PkProgressBarTextView tvProgressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBarRight == null) {
        break missingId;
      }

      id = R.id.view_pk_title;
      LiveVideoPKTitleView viewPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPkTitle == null) {
        break missingId;
      }

      id = R.id.wiv_progress_bar_center;
      ImageView wivProgressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (wivProgressBarCenter == null) {
        break missingId;
      }

      id = R.id.wiv_progress_bar_stimulate_left;
      ImageView wivProgressBarStimulateLeft = ViewBindings.findChildViewById(rootView, id);
      if (wivProgressBarStimulateLeft == null) {
        break missingId;
      }

      id = R.id.wiv_progress_bar_stimulate_right;
      ImageView wivProgressBarStimulateRight = ViewBindings.findChildViewById(rootView, id);
      if (wivProgressBarStimulateRight == null) {
        break missingId;
      }

      // The cast happens only here, after all child lookups have passed, so a wrong root type
      // fails at this point and not at the start.
      return new ViewLiveVideoPkBinding((ConstraintLayout) rootView, flBomb, flBossSeatLayout,
          flDrinks, flExtendLayout, flPkBuffLeft, flPkBuffRight, flPkProgressBarLeft,
          flPkProgressBarRight, groupPkProgress, hostVideoContainer, ivExtendArrow, ivHostAtted,
          ivHostWin, ivPkAtted, ivPkBuffLeft, ivPkBuffRight, ivPkWin, ivProgressBarLeft,
          ivProgressBarRight, llBossSeatViewLeft, llBossSeatViewRight, llHostName, llPkName,
          pkVideoContainer, tvHostName, tvPkName, tvProgressBarLeft, tvProgressBarRight,
          viewPkTitle, wivProgressBarCenter, wivProgressBarStimulateLeft,
          wivProgressBarStimulateRight);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch it see a missing layout child as a
    // null failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
