/*
 * Binds the views of R.layout.activity_special, whose root is a ConstraintLayout, to ten typed
 * final fields. Both inflate methods build the tree and hand its root to bind. bind resolves each
 * child by id in declaration order and calls the private constructor only after all ten are found.
 * Otherwise it throws with the resource name of the first missing id. The fields are exposed
 * directly, and getRoot returns the root as a ConstraintLayout.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.app.R;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.indicator.MagicIndicator;

public final class ActivitySpecialBinding implements ViewBinding {
  /**
   * The root is private; getRoot is its only accessor and returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, non-null by construction, because bind checked this view before
   * calling the constructor.
   */
  @NonNull
  public final FrameLayout flSpecialBack;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RtlImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSpecialBack;

  @NonNull
  public final LinearLayout llSpecialContent;

  @NonNull
  public final AppCompatTextView tvApplySpecial;

  @NonNull
  public final AppCompatTextView tvExtend;

  @NonNull
  public final FilletTextView tvSpecialBackRed;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private ActivitySpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSpecialBack, @NonNull MagicIndicator indicator,
      @NonNull RtlImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivSpecialBack,
      @NonNull LinearLayout llSpecialContent, @NonNull AppCompatTextView tvApplySpecial,
      @NonNull AppCompatTextView tvExtend, @NonNull FilletTextView tvSpecialBackRed,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flSpecialBack = flSpecialBack;
    this.indicator = indicator;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSpecialBack = ivSpecialBack;
    this.llSpecialContent = llSpecialContent;
    this.tvApplySpecial = tvApplySpecial;
    this.tvExtend = tvExtend;
    this.tvSpecialBackRed = tvSpecialBackRed;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, which is what bind needs. Attaching happens separately below and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the return if rootView is not a ConstraintLayout, and with
   * NullPointerException if any of the ten ids has no descendant.
   */
  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks stop at the first miss. If both indicator and viewpager were absent, only indicator
      // would be named.
      id = R.id.fl_special_back;
      FrameLayout flSpecialBack = ViewBindings.findChildViewById(rootView, id);
      if (flSpecialBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_left;
      RtlImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_special_back;
      ImageView ivSpecialBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialBack == null) {
        break missingId;
      }

      id = R.id.ll_special_content;
      LinearLayout llSpecialContent = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialContent == null) {
        break missingId;
      }

      id = R.id.tv_apply_special;
      AppCompatTextView tvApplySpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvApplySpecial == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      AppCompatTextView tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_special_back_red;
      FilletTextView tvSpecialBackRed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialBackRed == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySpecialBinding((ConstraintLayout) rootView, flSpecialBack, indicator,
          ivLeft, ivRight, ivSpecialBack, llSpecialContent, tvApplySpecial, tvExtend,
          tvSpecialBackRed, viewpager);
    }
    // getResourceName turns the int id into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
