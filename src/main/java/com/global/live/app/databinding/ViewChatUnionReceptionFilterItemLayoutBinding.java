/*
 * Binds the view_chat_union_reception_filter_item_layout layout, a LinearLayout root with an
 * ImageView iv_filter_icon and a TextView tv_filter_title. inflate creates the tree, and bind
 * resolves both children. It builds the binding only if both exist and otherwise throws
 * NullPointerException with the missing id's resource name.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class ViewChatUnionReceptionFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final TextView tvFilterTitle;

  private ViewChatUnionReceptionFilterItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFilterIcon, @NonNull TextView tvFilterTitle) {
    this.rootView = rootView;
    this.ivFilterIcon = ivFilterIcon;
    this.tvFilterTitle = tvFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatUnionReceptionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatUnionReceptionFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_union_reception_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatUnionReceptionFilterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first. If iv_filter_icon is missing, tv_filter_title is never
      // searched and the message names iv_filter_icon.
      id = R.id.iv_filter_icon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      // Requires the layout's top view to be a LinearLayout, or the cast throws.
      return new ViewChatUnionReceptionFilterItemLayoutBinding((LinearLayout) rootView, ivFilterIcon, tvFilterTitle);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
