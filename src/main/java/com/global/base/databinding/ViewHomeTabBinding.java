/*
 * Binds a tab layout that is inflated straight into a caller-supplied container, with the
 * container itself acting as the binding's root. inflate adds the layout's views to parent, then
 * bind looks up the indicator image and the tab label inside it and throws if either is missing.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;

public final class ViewHomeTabBinding implements ViewBinding {

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final FakeBoldTextView tvTabName;

  @NonNull
  private final View rootView;

  private ViewHomeTabBinding(@NonNull View rootView, @NonNull AppCompatImageView ivIndicator,
      @NonNull FakeBoldTextView tvTabName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so this explicit test gives a null parent a
    // NullPointerException naming "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // is needed.
    inflater.inflate(R.layout.view_home_tab, parent);
    // Binding parent rather than the inflated view means getRoot() returns the container that was
    // passed in.
    return bind(parent);
  }

  @NonNull
  public static ViewHomeTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      FakeBoldTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ViewHomeTabBinding(rootView, ivIndicator, tvTabName);
    }
    // id still holds the lookup that failed, e.g. tv_tab_name when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
