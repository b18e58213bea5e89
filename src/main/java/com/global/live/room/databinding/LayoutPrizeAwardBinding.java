/*
 * Binds the prize award layout, whose root is a FilletLayout, to its gift description label and
 * gift icon. inflate creates the tree, optionally adds it to a parent, and passes it to bind,
 * which checks both ids before building the binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLayout;

public final class LayoutPrizeAwardBinding implements ViewBinding {
  @NonNull
  private final FilletLayout rootView;

  @NonNull
  public final FilletLabelTextView tvGiftDesc;

  @NonNull
  public final WebImageView wivGiftIcon;

  private LayoutPrizeAwardBinding(@NonNull FilletLayout rootView,
      @NonNull FilletLabelTextView tvGiftDesc, @NonNull WebImageView wivGiftIcon) {
    this.rootView = rootView;
    this.tvGiftDesc = tvGiftDesc;
    this.wivGiftIcon = wivGiftIcon;
  }

  @Override
  @NonNull
  public FilletLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps root equal to the layout's
    // FilletLayout. With attachment, the inflater would return parent instead, and the cast in
    // bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.layout_prize_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeAwardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // tv_gift_desc is checked before wiv_gift_icon, so when both are absent the exception names
    // tv_gift_desc.
    missingId: {
      id = R.id.tv_gift_desc;
      FilletLabelTextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.wiv_gift_icon;
      WebImageView wivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivGiftIcon == null) {
        break missingId;
      }

      // The FilletLayout cast runs only after both children were found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new LayoutPrizeAwardBinding((FilletLayout) rootView, tvGiftDesc, wivGiftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
