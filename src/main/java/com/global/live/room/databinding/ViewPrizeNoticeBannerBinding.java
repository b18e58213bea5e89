/*
 * Both inflate methods load the layout and pass its root to bind; bind can also be called directly
 * on a root that already exists. bind finds six views by id and builds the binding through the
 * private constructor, so every public field is non-null once an instance exists. The root must be
 * a FrameLayout, and a missing id ends in an exception that names it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

/** View binding of layout view_prize_notice_banner.xml: its root and each view with an id. */
public final class ViewPrizeNoticeBannerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts it to FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final RtlImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final FakeBoldTextView tvContent;

  @NonNull
  public final RtlImageView ivBtnBg;

  @NonNull
  public final FakeBoldTextView tvBtn;

  private ViewPrizeNoticeBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clBanner, @NonNull RtlImageView ivBg, @NonNull AppCompatImageView ivIcon, @NonNull FakeBoldTextView tvContent, @NonNull RtlImageView ivBtnBg, @NonNull FakeBoldTextView tvBtn) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.ivBtnBg = ivBtnBg;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the caller must add getRoot to a container.
   */
  @NonNull
  public static ViewPrizeNoticeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrizeNoticeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_prize_notice_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order cl_banner, iv_bg, iv_icon, tv_content, iv_btn_bg, tv_btn. It stops
   * at the first one missing, so only the earliest absent view is reported.
   */
  @NonNull
  public static ViewPrizeNoticeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RtlImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_btn_bg;
      RtlImageView ivBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBg == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      FakeBoldTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException after all six
      // lookups have succeeded.
      return new ViewPrizeNoticeBannerBinding((FrameLayout) rootView, clBanner, ivBg, ivIcon, tvContent, ivBtnBg, tvBtn);
    }
    // id still holds the id whose lookup returned null; if only iv_icon is absent, the first two
    // lookups pass and the name reported is that of R.id.iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
