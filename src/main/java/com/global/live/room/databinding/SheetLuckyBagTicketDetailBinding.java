/*
 * Exposes the views of the sheet_lucky_bag_ticket_detail layout: a FrameLayout root, a
 * LinearLayout, an ImageView and seven TextViews. inflate builds the tree from the resource and
 * passes it to bind. bind resolves the nine children in declaration order, stops at the first one
 * that is absent, and only then constructs the binding. layoutSheetDialog is never looked up; bind
 * assigns it the root view itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout sheet_lucky_bag_ticket_detail.xml: its root and each view with an id. */
public final class SheetLuckyBagTicketDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUse;

  private SheetLuckyBagTicketDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSheetDialog, @NonNull LinearLayout llBg, @NonNull ImageView ivGiftPic, @NonNull TextView tvGiftName, @NonNull TextView tvGiftCount, @NonNull TextView tvTime, @NonNull TextView tvDes, @NonNull TextView tvTip, @NonNull TextView tvCancel, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.llBg = llBg;
    this.ivGiftPic = ivGiftPic;
    this.tvGiftName = tvGiftName;
    this.tvGiftCount = tvGiftCount;
    this.tvTime = tvTime;
    this.tvDes = tvDes;
    this.tvTip = tvTip;
    this.tvCancel = tvCancel;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLuckyBagTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLuckyBagTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_lucky_bag_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLuckyBagTicketDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here: layoutSheetDialog is the root itself, so getRoot() and
      // layoutSheetDialog return the same object. A root that is not a FrameLayout fails with
      // ClassCastException before any child is searched.
      FrameLayout layoutSheetDialog = (FrameLayout) rootView;

      // From here on each lookup sets id first, so a break reports the exact view that was not
      // found. For example, a layout with ll_bg and iv_gift_pic but no tv_gift_name stops after
      // three searches and names tv_gift_name.
      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast again here, which cannot fail because the
      // same cast already passed above.
      return new SheetLuckyBagTicketDetailBinding((FrameLayout) rootView, layoutSheetDialog, llBg, ivGiftPic, tvGiftName, tvGiftCount, tvTime, tvDes, tvTip, tvCancel, tvUse);
    }
    // The first missing view ends the search, so later ids are never checked; a layout missing
    // several views reports only the earliest in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
