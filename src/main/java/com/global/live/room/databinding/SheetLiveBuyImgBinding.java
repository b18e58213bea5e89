/*
 * Wraps an inflated sheet_live_buy_img layout and exposes twenty-two of its views as typed final
 * fields, so callers avoid repeated id lookups. Both inflate overloads end in bind, which is the
 * only caller of the private constructor. bind looks up each id in a fixed order and throws on the
 * first one that is absent. Otherwise it casts the root to FrameLayout and builds the object. Once
 * built, the instance holds no other state, and each field keeps the view it was given for the
 * life of the object.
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
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelLayout;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class SheetLiveBuyImgBinding implements ViewBinding {
  /**
   * Private layout root, reached through getRoot; bind casts the view it receives to FrameLayout,
   * so any other root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectShow;

  @NonNull
  public final View dimView;

  @NonNull
  public final FilletLabelLayout flNocost;

  @NonNull
  public final RtlImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FilletImageView ivTitleImg;

  @NonNull
  public final FilletLabelLinearLayout layoutSheetDialog;

  @NonNull
  public final LinearLayout llFirstSelect;

  @NonNull
  public final FilletLinearLayout llOne;

  @NonNull
  public final FilletLinearLayout llTwo;

  @NonNull
  public final FilletTextView tvBecomeAri;

  /**
   * Held as a FilletLinearLayout despite the tv prefix, so TextView methods are not available on
   * this field.
   */
  @NonNull
  public final FilletLinearLayout tvBuy;

  @NonNull
  public final FilletTextView tvBuyMes;

  @NonNull
  public final FakeBoldTextView tvDay1Time;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final FilletLabelTextView tvNocost;

  @NonNull
  public final FilletTextView tvOpenLockBuy1;

  @NonNull
  public final FilletTextView tvOpenLockBuy2;

  @NonNull
  public final FakeBoldTextView tvOpneLockDaya1Price;

  @NonNull
  public final FakeBoldTextView tvOpneLockDaya30;

  @NonNull
  public final FakeBoldTextView tvOpneLockDaya30Price;

  @NonNull
  public final FakeBoldTextView tvTitle;

  private SheetLiveBuyImgBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSelectShow, @NonNull View dimView,
      @NonNull FilletLabelLayout flNocost, @NonNull RtlImageView ivBack, @NonNull ImageView ivClose,
      @NonNull FilletImageView ivTitleImg, @NonNull FilletLabelLinearLayout layoutSheetDialog,
      @NonNull LinearLayout llFirstSelect, @NonNull FilletLinearLayout llOne,
      @NonNull FilletLinearLayout llTwo, @NonNull FilletTextView tvBecomeAri,
      @NonNull FilletLinearLayout tvBuy, @NonNull FilletTextView tvBuyMes,
      @NonNull FakeBoldTextView tvDay1Time, @NonNull TextView tvDetail,
      @NonNull FilletLabelTextView tvNocost, @NonNull FilletTextView tvOpenLockBuy1,
      @NonNull FilletTextView tvOpenLockBuy2, @NonNull FakeBoldTextView tvOpneLockDaya1Price,
      @NonNull FakeBoldTextView tvOpneLockDaya30, @NonNull FakeBoldTextView tvOpneLockDaya30Price,
      @NonNull FakeBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clSelectShow = clSelectShow;
    this.dimView = dimView;
    this.flNocost = flNocost;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTitleImg = ivTitleImg;
    this.layoutSheetDialog = layoutSheetDialog;
    this.llFirstSelect = llFirstSelect;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.tvBecomeAri = tvBecomeAri;
    this.tvBuy = tvBuy;
    this.tvBuyMes = tvBuyMes;
    this.tvDay1Time = tvDay1Time;
    this.tvDetail = tvDetail;
    this.tvNocost = tvNocost;
    this.tvOpenLockBuy1 = tvOpenLockBuy1;
    this.tvOpenLockBuy2 = tvOpenLockBuy2;
    this.tvOpneLockDaya1Price = tvOpneLockDaya1Price;
    this.tvOpneLockDaya30 = tvOpneLockDaya30;
    this.tvOpneLockDaya30Price = tvOpneLockDaya30Price;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveBuyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveBuyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search the wrong view; passing parent
    // still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.sheet_live_buy_img, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes this addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveBuyImgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, assigned before each lookup so that after a break it names
    // exactly the view that was missing.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and falling through to
    // the exception below; lookups run in field order, so only the first absent id is reported,
    // e.g. if cl_select_show is found but dim_view is not, id equals R.id.dim_view when the block
    // is left.
    missingId: {
      id = R.id.cl_select_show;
      // The lookup is generic, so the assignment target fixes the expected type; a view with this
      // id but an incompatible class fails with ClassCastException rather than being treated as
      // missing.
      ConstraintLayout clSelectShow = ViewBindings.findChildViewById(rootView, id);
      if (clSelectShow == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fl_nocost;
      FilletLabelLayout flNocost = ViewBindings.findChildViewById(rootView, id);
      if (flNocost == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RtlImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title_img;
      FilletImageView ivTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleImg == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      FilletLabelLinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.ll_first_select;
      LinearLayout llFirstSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFirstSelect == null) {
        break missingId;
      }

      id = R.id.ll_one;
      FilletLinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_two;
      FilletLinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_become_ari;
      FilletTextView tvBecomeAri = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeAri == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      FilletLinearLayout tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_mes;
      FilletTextView tvBuyMes = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMes == null) {
        break missingId;
      }

      id = R.id.tv_day1_time;
      FakeBoldTextView tvDay1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1Time == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_nocost;
      FilletLabelTextView tvNocost = ViewBindings.findChildViewById(rootView, id);
      if (tvNocost == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_buy1;
      FilletTextView tvOpenLockBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockBuy1 == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_buy2;
      FilletTextView tvOpenLockBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_opne_lock_daya1_price;
      FakeBoldTextView tvOpneLockDaya1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvOpneLockDaya1Price == null) {
        break missingId;
      }

      id = R.id.tv_opne_lock_daya30;
      FakeBoldTextView tvOpneLockDaya30 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpneLockDaya30 == null) {
        break missingId;
      }

      id = R.id.tv_opne_lock_daya30_price;
      FakeBoldTextView tvOpneLockDaya30Price = ViewBindings.findChildViewById(rootView, id);
      if (tvOpneLockDaya30Price == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type could throw ClassCastException.
      return new SheetLiveBuyImgBinding((FrameLayout) rootView, clSelectShow, dimView, flNocost,
          ivBack, ivClose, ivTitleImg, layoutSheetDialog, llFirstSelect, llOne, llTwo, tvBecomeAri,
          tvBuy, tvBuyMes, tvDay1Time, tvDetail, tvNocost, tvOpenLockBuy1, tvOpenLockBuy2,
          tvOpneLockDaya1Price, tvOpneLockDaya30, tvOpneLockDaya30Price, tvTitle);
    }
    // Converts the numeric id to its full resource name (package, type and entry) so the message
    // identifies the view; this work is done only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null binding, when the layout lacks any of the ids
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
