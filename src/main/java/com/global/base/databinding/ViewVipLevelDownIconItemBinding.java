/*
 * Binds an item layout made of an icon image and a text label inside a LinearLayout root. inflate
 * either returns a detached view or adds it to the given parent, then bind finds the icon and the
 * label by ID. If either is absent, bind throws a NullPointerException with the resource name of
 * the missing ID; otherwise it casts the root to LinearLayout and builds the binding.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.fillet.RatioImageView;

public final class ViewVipLevelDownIconItemBinding implements ViewBinding {

  @NonNull
  public final RatioImageView ivIcon;

  @NonNull
  public final TextView tvText;

  @NonNull
  private final LinearLayout rootView;

  private ViewVipLevelDownIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioImageView ivIcon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipLevelDownIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipLevelDownIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, so the returned view is always the layout's own root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_vip_level_down_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipLevelDownIconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is checked first, so when both views are missing the exception names iv_icon.
      id = R.id.iv_icon;
      RatioImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewVipLevelDownIconItemBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
