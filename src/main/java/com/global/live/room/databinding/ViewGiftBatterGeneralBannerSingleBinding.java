/*
 * Holds the ten id-bearing child views of view_gift_batter_general_banner_single under its
 * FrameLayout root: five ImageViews, three FakeBoldTextViews, a FrameLayout and a LinearLayout.
 * Construction runs through bind, reached either from inflate or with a root inflated elsewhere.
 * bind resolves the ten ids one after another and throws on the first one missing, so a returned
 * binding never holds a null field. The fields are final, so the binding stays tied to the tree it
 * was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

/** View binding of layout view_gift_batter_general_banner_single.xml: its root and each view with an id. */
public final class ViewGiftBatterGeneralBannerSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBatterBannerBg;

  @NonNull
  public final FrameLayout flBatterBannerLeftLayout;

  @NonNull
  public final ImageView ivBatterBannerBigIcon;

  @NonNull
  public final LinearLayout llBatterBannerLeftBottom;

  @NonNull
  public final ImageView ivBatterBannerLeftBottomIcon;

  @NonNull
  public final FakeBoldTextView tvBatterBannerLeftBottomText;

  @NonNull
  public final ImageView ivBatterBannerMidIcon1Icon;

  @NonNull
  public final FakeBoldTextView tvBatterBannerMidNumber1Text;

  @NonNull
  public final ImageView ivBatterBannerIncrementIcon1Icon;

  @NonNull
  public final FakeBoldTextView tvBatterBannerIncrementNumber1Text;

  /**
   * Takes the root and the ten children in the same order bind looks them up; private so only bind
   * creates instances.
   */
  private ViewGiftBatterGeneralBannerSingleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBatterBannerBg, @NonNull FrameLayout flBatterBannerLeftLayout, @NonNull ImageView ivBatterBannerBigIcon, @NonNull LinearLayout llBatterBannerLeftBottom, @NonNull ImageView ivBatterBannerLeftBottomIcon, @NonNull FakeBoldTextView tvBatterBannerLeftBottomText, @NonNull ImageView ivBatterBannerMidIcon1Icon, @NonNull FakeBoldTextView tvBatterBannerMidNumber1Text, @NonNull ImageView ivBatterBannerIncrementIcon1Icon, @NonNull FakeBoldTextView tvBatterBannerIncrementNumber1Text) {
    this.rootView = rootView;
    this.ivBatterBannerBg = ivBatterBannerBg;
    this.flBatterBannerLeftLayout = flBatterBannerLeftLayout;
    this.ivBatterBannerBigIcon = ivBatterBannerBigIcon;
    this.llBatterBannerLeftBottom = llBatterBannerLeftBottom;
    this.ivBatterBannerLeftBottomIcon = ivBatterBannerLeftBottomIcon;
    this.tvBatterBannerLeftBottomText = tvBatterBannerLeftBottomText;
    this.ivBatterBannerMidIcon1Icon = ivBatterBannerMidIcon1Icon;
    this.tvBatterBannerMidNumber1Text = tvBatterBannerMidNumber1Text;
    this.ivBatterBannerIncrementIcon1Icon = ivBatterBannerIncrementIcon1Icon;
    this.tvBatterBannerIncrementNumber1Text = tvBatterBannerIncrementNumber1Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBatterGeneralBannerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBatterGeneralBannerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the root is added afterwards only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_gift_batter_general_banner_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBatterGeneralBannerSingleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw: each check breaks with id
    // naming the view just looked up.
    missingId: {
      id = R.id.iv_batter_banner_bg;
      ImageView ivBatterBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterBannerBg == null) {
        break missingId;
      }

      id = R.id.fl_batter_banner_left_layout;
      FrameLayout flBatterBannerLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBatterBannerLeftLayout == null) {
        break missingId;
      }

      id = R.id.iv_batter_banner_big_icon;
      ImageView ivBatterBannerBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterBannerBigIcon == null) {
        break missingId;
      }

      // llBatterBannerLeftBottom and flBatterBannerLeftLayout are looked up from the root like
      // every other view; findChildViewById searches each child's subtree below the root, so views
      // nested inside these layouts are found the same way.
      id = R.id.ll_batter_banner_left_bottom;
      LinearLayout llBatterBannerLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBatterBannerLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_batter_banner_left_bottom_icon;
      ImageView ivBatterBannerLeftBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterBannerLeftBottomIcon == null) {
        break missingId;
      }

      id = R.id.tv_batter_banner_left_bottom_text;
      FakeBoldTextView tvBatterBannerLeftBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterBannerLeftBottomText == null) {
        break missingId;
      }

      id = R.id.iv_batter_banner_mid_icon1_icon;
      ImageView ivBatterBannerMidIcon1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterBannerMidIcon1Icon == null) {
        break missingId;
      }

      // Each lookup result is cast to its declared type on assignment, so a view with this id that
      // is not a FakeBoldTextView throws ClassCastException instead of being reported as missing.
      id = R.id.tv_batter_banner_mid_number1_text;
      FakeBoldTextView tvBatterBannerMidNumber1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterBannerMidNumber1Text == null) {
        break missingId;
      }

      id = R.id.iv_batter_banner_increment_icon1_icon;
      ImageView ivBatterBannerIncrementIcon1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterBannerIncrementIcon1Icon == null) {
        break missingId;
      }

      id = R.id.tv_batter_banner_increment_number1_text;
      FakeBoldTextView tvBatterBannerIncrementNumber1Text = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterBannerIncrementNumber1Text == null) {
        break missingId;
      }

      // Every argument has passed its null check; the root cast to FrameLayout is the last step
      // that can fail.
      return new ViewGiftBatterGeneralBannerSingleBinding((FrameLayout) rootView, ivBatterBannerBg, flBatterBannerLeftLayout, ivBatterBannerBigIcon, llBatterBannerLeftBottom, ivBatterBannerLeftBottomIcon, tvBatterBannerLeftBottomText, ivBatterBannerMidIcon1Icon, tvBatterBannerMidNumber1Text, ivBatterBannerIncrementIcon1Icon, tvBatterBannerIncrementNumber1Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only iv_batter_banner_increment_icon1_icon is absent, the eight earlier lookups
    // succeed, id holds that ninth id, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
