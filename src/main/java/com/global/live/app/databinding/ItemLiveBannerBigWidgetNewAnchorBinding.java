/*
 * Gives typed access to the six child views of the item_live_banner_big_widget_new_anchor layout,
 * whose root is a FrameLayout. The inflate overloads build the view tree and pass the root to
 * bind. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. If all six are found, it returns an instance holding them.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Only bind calls the private constructor, so every field is guaranteed to hold a view that was
 * found.
 */
public final class ItemLiveBannerBigWidgetNewAnchorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTextBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FilletTextView tvText;

  @NonNull
  public final FilletTextView vRedDot;

  @NonNull
  public final FilletTextView vRedDotText;

  /**
   * Three parameters are FilletTextViews and two are AppCompatImageViews. Their positions must
   * match the argument order in bind, or views would be bound to the wrong fields without any
   * compile error.
   */
  private ItemLiveBannerBigWidgetNewAnchorBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTextBg,
      @NonNull ProgressBar progressBar, @NonNull FilletTextView tvText,
      @NonNull FilletTextView vRedDot, @NonNull FilletTextView vRedDotText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivTextBg = ivTextBg;
    this.progressBar = progressBar;
    this.tvText = tvText;
    this.vRedDot = vRedDot;
    this.vRedDotText = vRedDotText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBigWidgetNewAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBigWidgetNewAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the inflater returns the item root; it is then added by
    // hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_banner_big_widget_new_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBigWidgetNewAnchorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The lookup order is iv_icon, iv_text_bg, progress_bar, tv_text, v_red_dot, v_red_dot_text.
    // If progress_bar and v_red_dot are both absent, the search stops at progress_bar and the
    // message names only that id.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_bg;
      AppCompatImageView ivTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic result is cast to ProgressBar on assignment. A view with this id but of
      // another class throws ClassCastException rather than counting as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FilletTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      FilletTextView vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.v_red_dot_text;
      FilletTextView vRedDotText = ViewBindings.findChildViewById(rootView, id);
      if (vRedDotText == null) {
        break missingId;
      }

      // If the layout's root is not a FrameLayout, this cast throws ClassCastException even after
      // all six lookups have succeeded.
      return new ItemLiveBannerBigWidgetNewAnchorBinding((FrameLayout) rootView, ivIcon, ivTextBg,
          progressBar, tvText, vRedDot, vRedDotText);
    }
    // This is reached only through a break; it resolves the last stored id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
