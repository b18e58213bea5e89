/*
 * Builds a holder for the wealth-level banner: its background and medal images, the current, next
 * and locked level texts, and the wealth progress bar. The two inflate methods create the layout
 * and then call bind, and bind is the one place that finds the views and builds an instance. The
 * banner's root must be a FrameLayout, because bind casts to it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout view_wealth_level_banner.xml: its root and each view with an id. */
public final class ViewWealthLevelBannerBinding implements ViewBinding {
  /**
   * Kept as the FrameLayout bind casts to, so getRoot returns that type without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvCurLevel;

  @NonNull
  public final ProgressBar pbWealthValue;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvLockLevel;

  /**
   * Private, so every instance has passed bind's checks for all six views.
   */
  private ViewWealthLevelBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivMedal, @NonNull TextView tvCurLevel, @NonNull ProgressBar pbWealthValue, @NonNull TextView tvNextLevel, @NonNull TextView tvLockLevel) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivMedal = ivMedal;
    this.tvCurLevel = tvCurLevel;
    this.pbWealthValue = pbWealthValue;
    this.tvNextLevel = tvNextLevel;
    this.tvLockLevel = tvLockLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWealthLevelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWealthLevelBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent: the parent only supplies layout params, and
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.view_wealth_level_banner, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind, so an inflated banner missing a view fails the same
    // way.
    return bind(root);
  }

  @NonNull
  public static ViewWealthLevelBannerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so breaking out leaves the id of the first view not found;
    // the lookups run in layout field order.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_cur_level;
      TextView tvCurLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurLevel == null) {
        break missingId;
      }

      id = R.id.pb_wealth_value;
      ProgressBar pbWealthValue = ViewBindings.findChildViewById(rootView, id);
      if (pbWealthValue == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_lock_level;
      TextView tvLockLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockLevel == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a FrameLayout, even when all
      // six views were found.
      return new ViewWealthLevelBannerBinding((FrameLayout) rootView, ivBg, ivMedal, tvCurLevel, pbWealthValue, tvNextLevel, tvLockLevel);
    }
    // Resolves the id to its resource name, for example the name of pb_wealth_value, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
