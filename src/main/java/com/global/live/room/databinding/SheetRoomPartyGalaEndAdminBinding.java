/*
 * Binds the sheet_room_party_gala_end_admin layout, whose root is a FrameLayout, to nine typed
 * child views: a View, a ConstraintLayout, a TextView, five LinearLayouts and an ImageView. Both
 * inflate overloads funnel into bind, which is also the entry point for a root inflated elsewhere.
 * All references are final and set at construction, so a binding reflects one inflated view tree
 * for its whole life.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class SheetRoomPartyGalaEndAdminBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final ConstraintLayout layoutSheetDialog;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llRewardsContainer;

  @NonNull
  public final LinearLayout llRewards1;

  @NonNull
  public final LinearLayout llRewards2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private so that instances come only from bind, after every child lookup has returned non-null.
   */
  private SheetRoomPartyGalaEndAdminBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull ConstraintLayout layoutSheetDialog, @NonNull TextView tvTitle, @NonNull LinearLayout llBenefit, @NonNull LinearLayout llRewardsContainer, @NonNull LinearLayout llRewards1, @NonNull LinearLayout llRewards2, @NonNull LinearLayout llBottom, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvTitle = tvTitle;
    this.llBenefit = llBenefit;
    this.llRewardsContainer = llRewardsContainer;
    this.llRewards1 = llRewards1;
    this.llRewards2 = llRewards2;
    this.llBottom = llBottom;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRoomPartyGalaEndAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root receives no layout params from a parent, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRoomPartyGalaEndAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_room_party_gala_end_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRoomPartyGalaEndAdminBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this block with id still set to
    // that view's id, and the code after the block turns it into a resource name for the
    // exception.
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_benefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.ll_rewards_container;
      LinearLayout llRewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRewardsContainer == null) {
        break missingId;
      }

      id = R.id.ll_rewards1;
      LinearLayout llRewards1 = ViewBindings.findChildViewById(rootView, id);
      if (llRewards1 == null) {
        break missingId;
      }

      id = R.id.ll_rewards2;
      LinearLayout llRewards2 = ViewBindings.findChildViewById(rootView, id);
      if (llRewards2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new SheetRoomPartyGalaEndAdminBinding((FrameLayout) rootView, dimView, layoutSheetDialog, tvTitle, llBenefit, llRewardsContainer, llRewards1, llRewards2, llBottom, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only tv_title is absent, id equals R.id.tv_title and the message ends with that
    // id's full resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
