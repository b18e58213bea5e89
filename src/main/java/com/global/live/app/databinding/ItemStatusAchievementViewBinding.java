/*
 * Binds the item_status_achievement_view layout, whose root is a FilletCropConstraintLayout
 * holding four required children: two AppCompatImageViews, a FakeBoldTextView and a
 * FilletTextView. The inflate overloads build the layout and pass its root to bind. bind finds the
 * children by id in a fixed order and throws, naming the first missing id, if any is absent.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletCropConstraintLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemStatusAchievementViewBinding implements ViewBinding {
  /**
   * bind casts the received root to FilletCropConstraintLayout, so binding any other view type
   * throws ClassCastException.
   */
  @NonNull
  private final FilletCropConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final FakeBoldTextView tvName;

  @NonNull
  public final FilletTextView tvRedDot;

  /**
   * Private, so only bind creates instances. ivBg and ivTag share a type, so the order here must
   * match the call in bind, since a swap would compile silently.
   */
  private ItemStatusAchievementViewBinding(@NonNull FilletCropConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivTag,
      @NonNull FakeBoldTextView tvName, @NonNull FilletTextView tvRedDot) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTag = ivTag;
    this.tvName = tvName;
    this.tvRedDot = tvRedDot;
  }

  @Override
  @NonNull
  public FilletCropConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusAchievementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusAchievementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the inflater always returns the layout root itself;
    // the parent is passed only for layout params.
    View root = inflater.inflate(R.layout.item_status_achievement_view, parent, false);
    // Needs a non-null parent when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusAchievementViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view. For example,
    // with iv_tag missing, iv_bg is found and iv_tag is reported.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      FilletTextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      return new ItemStatusAchievementViewBinding((FilletCropConstraintLayout) rootView, ivBg, ivTag,
          tvName, tvRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
