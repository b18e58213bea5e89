/*
 * Binds the sheet_live_random_pk layout: a FrameLayout root with a plain View and four project
 * widgets (RoundClipLinearLayout, SafeLottieAnimationView, FilletTextView, FilletLabelTextView)
 * resolved by id. inflate builds the tree and bind checks the five ids in field order. It builds
 * the binding only if all are found, and otherwise throws a NullPointerException that names the
 * first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.SafeLottieAnimationView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipLinearLayout;

public final class SheetLiveRandomPkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final RoundClipLinearLayout layoutSheetDialog;

  @NonNull
  public final SafeLottieAnimationView ivRandomPk;

  @NonNull
  public final FilletTextView tvInviteTime;

  @NonNull
  public final FilletLabelTextView inviteButton;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private SheetLiveRandomPkBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull RoundClipLinearLayout layoutSheetDialog, @NonNull SafeLottieAnimationView ivRandomPk, @NonNull FilletTextView tvInviteTime, @NonNull FilletLabelTextView inviteButton) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.ivRandomPk = ivRandomPk;
    this.tvInviteTime = tvInviteTime;
    this.inviteButton = inviteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveRandomPkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; addView attaches when the flag is true,
    // so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_live_random_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveRandomPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its search so the failure path can name it. For example, a
      // missing tv_invite_time breaks out with id equal to R.id.tv_invite_time, leaving
      // invite_button unchecked.
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      RoundClipLinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.iv_random_pk;
      // The declared type decides the cast; a view of another class at iv_random_pk throws a
      // ClassCastException rather than the missing-id error.
      SafeLottieAnimationView ivRandomPk = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomPk == null) {
        break missingId;
      }

      id = R.id.tv_invite_time;
      FilletTextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTime == null) {
        break missingId;
      }

      id = R.id.invite_button;
      FilletLabelTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new SheetLiveRandomPkBinding((FrameLayout) rootView, dimView, layoutSheetDialog, ivRandomPk, tvInviteTime, inviteButton);
    }
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
