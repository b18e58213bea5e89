/*
 * Binds the sixteen named child views of the sheet_vip_come_back layout to final fields under a
 * FrameLayout root. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id in a set order, and only when all sixteen are present does it call the private
 * constructor, which stores them. A missing view ends binding with a NullPointerException naming
 * that view, so a caller never receives an instance with an unset field. Callers that inflate the
 * layout some other way can call bind directly with its root.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.pag.MyPAGView;

public final class SheetVipComeBackBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout. bind casts the root to that type, so a root of any
   * other type is rejected with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clStage1;

  @NonNull
  public final ConstraintLayout clStage3;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivStage3Bg;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivWheelPrize;

  @NonNull
  public final ConstraintLayout layoutSheetDialog;

  @NonNull
  public final MyPAGView pagBox;

  @NonNull
  public final MyPAGView pagOpen;

  @NonNull
  public final MyPAGView pagWheelBg;

  @NonNull
  public final MyPAGView pagWheelBg1;

  @NonNull
  public final TextView tvButtonMsg;

  @NonNull
  public final FilletTextView tvClickBottom;

  @NonNull
  public final FakeBoldTextView tvMes;

  @NonNull
  public final FakeBoldTextView tvTopic;

  /**
   * Reached only from bind, once every lookup has succeeded; it copies references and does no
   * checking of its own.
   */
  private SheetVipComeBackBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clStage1, @NonNull ConstraintLayout clStage3, @NonNull View dimView,
      @NonNull ImageView ivGo, @NonNull ImageView ivStage3Bg, @NonNull ImageView ivTopic,
      @NonNull ImageView ivWheelPrize, @NonNull ConstraintLayout layoutSheetDialog,
      @NonNull MyPAGView pagBox, @NonNull MyPAGView pagOpen, @NonNull MyPAGView pagWheelBg,
      @NonNull MyPAGView pagWheelBg1, @NonNull TextView tvButtonMsg,
      @NonNull FilletTextView tvClickBottom, @NonNull FakeBoldTextView tvMes,
      @NonNull FakeBoldTextView tvTopic) {
    this.rootView = rootView;
    this.clStage1 = clStage1;
    this.clStage3 = clStage3;
    this.dimView = dimView;
    this.ivGo = ivGo;
    this.ivStage3Bg = ivStage3Bg;
    this.ivTopic = ivTopic;
    this.ivWheelPrize = ivWheelPrize;
    this.layoutSheetDialog = layoutSheetDialog;
    this.pagBox = pagBox;
    this.pagOpen = pagOpen;
    this.pagWheelBg = pagWheelBg;
    this.pagWheelBg1 = pagWheelBg1;
    this.tvButtonMsg = tvButtonMsg;
    this.tvClickBottom = tvClickBottom;
    this.tvMes = tvMes;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVipComeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVipComeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which is what bind
    // expects. Attaching happens only in the next step, and then parent must not be null.
    View root = inflater.inflate(R.layout.sheet_vip_come_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVipComeBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its identifier in id and breaks out of this block on a null result,
    // so the code after the block knows which view was absent. Order matters only for reporting:
    // if both pag_open and tv_mes were missing, the message would name pag_open, the earlier one.
    missingId: {
      id = R.id.cl_stage_1;
      ConstraintLayout clStage1 = ViewBindings.findChildViewById(rootView, id);
      if (clStage1 == null) {
        break missingId;
      }

      id = R.id.cl_stage_3;
      ConstraintLayout clStage3 = ViewBindings.findChildViewById(rootView, id);
      if (clStage3 == null) {
        break missingId;
      }

      id = R.id.dim_view;
      // dimView is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_stage3_bg;
      ImageView ivStage3Bg = ViewBindings.findChildViewById(rootView, id);
      if (ivStage3Bg == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_wheel_prize;
      ImageView ivWheelPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivWheelPrize == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.pag_box;
      MyPAGView pagBox = ViewBindings.findChildViewById(rootView, id);
      if (pagBox == null) {
        break missingId;
      }

      id = R.id.pag_open;
      MyPAGView pagOpen = ViewBindings.findChildViewById(rootView, id);
      if (pagOpen == null) {
        break missingId;
      }

      id = R.id.pag_wheel_bg;
      MyPAGView pagWheelBg = ViewBindings.findChildViewById(rootView, id);
      if (pagWheelBg == null) {
        break missingId;
      }

      id = R.id.pag_wheel_bg1;
      MyPAGView pagWheelBg1 = ViewBindings.findChildViewById(rootView, id);
      if (pagWheelBg1 == null) {
        break missingId;
      }

      id = R.id.tv_button_msg;
      TextView tvButtonMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonMsg == null) {
        break missingId;
      }

      id = R.id.tv_click_bottom;
      FilletTextView tvClickBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvClickBottom == null) {
        break missingId;
      }

      id = R.id.tv_mes;
      FakeBoldTextView tvMes = ViewBindings.findChildViewById(rootView, id);
      if (tvMes == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      FakeBoldTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // All sixteen children are non-null at this point, which matches the constructor's NonNull
      // parameters.
      return new SheetVipComeBackBinding((FrameLayout) rootView, clStage1, clStage3, dimView, ivGo,
          ivStage3Bg, ivTopic, ivWheelPrize, layoutSheetDialog, pagBox, pagOpen, pagWheelBg,
          pagWheelBg1, tvButtonMsg, tvClickBottom, tvMes, tvTopic);
    }
    // Only reached through a break. getResourceName turns id into its full resource name, so when
    // tv_topic is missing the message shows an entry ending in id/tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
