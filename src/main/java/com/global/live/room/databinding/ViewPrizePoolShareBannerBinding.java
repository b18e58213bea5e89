/*
 * Inflating and binding both end in bind. bind needs four child views, iv_bg, iv_pic, tv_top and
 * tv_bottom, and a FrameLayout root. The private constructor only stores what bind found, so each
 * public field is non-null once an instance exists.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout view_prize_pool_share_banner.xml: its root and each view with an id. */
public final class ViewPrizePoolShareBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvBottom;

  private ViewPrizePoolShareBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivPic, @NonNull TextView tvTop, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPic = ivPic;
    this.tvTop = tvTop;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ViewPrizePoolShareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrizePoolShareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params here. The root joins it
    // through addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_prize_pool_share_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four ids in declaration order and stops at the first null, so one call reports
   * only one missing view.
   */
  @NonNull
  public static ViewPrizePoolShareBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      return new ViewPrizePoolShareBannerBinding((FrameLayout) rootView, ivBg, ivPic, tvTop, tvBottom);
    }
    // If iv_pic alone is absent, the first lookup passes and id still holds R.id.iv_pic, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
