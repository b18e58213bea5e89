/*
 * Binds the activity_room_decorate_setting layout to a holder of its ConstraintLayout root and
 * five child views, including a ViewPager2 and an indicator. Instances come only from bind,
 * reached directly or through inflate. bind searches each required id in order, and the first
 * absent one ends it with an exception naming that id, so the fields are never null.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.indicator.MagicIndicator;

public final class ActivityRoomDecorateSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShop;

  @NonNull
  public final FakeBoldTextView tvRoomTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityRoomDecorateSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShop, @NonNull FakeBoldTextView tvRoomTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivShop = ivShop;
    this.tvRoomTitle = tvRoomTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomDecorateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomDecorateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the ConstraintLayout root itself; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_room_decorate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomDecorateSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Break-out block: a null lookup exits with id set to that view's id, and the code after the
    // block builds the error from it.
    missingId: {
      // R.id values are shared by name across a package's layouts, so iv_back here is the same id
      // as in other bindings; the search stays scoped to rootView.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      AppCompatImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      FakeBoldTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityRoomDecorateSettingBinding((ConstraintLayout) rootView, indicator, ivBack,
          ivShop, tvRoomTitle, viewpager);
    }
    // Only the first missing id in order is named; a missing viewpager, for example, is reported
    // only after the four earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
