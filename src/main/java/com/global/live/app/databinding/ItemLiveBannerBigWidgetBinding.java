/*
 * Wraps the item_live_banner_big_widget layout, whose root FrameLayout is itself the container
 * view. bind looks up no children, so it cannot fail on a missing id, only on a null or wrongly
 * typed root.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.live.app.R;

public final class ItemLiveBannerBigWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field refers to the same FrameLayout object as rootView, because bind passes the root for
   * both.
   */
  @NonNull
  public final FrameLayout flBigWidgetContainer;

  private ItemLiveBannerBigWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBigWidgetContainer) {
    this.rootView = rootView;
    this.flBigWidgetContainer = flBigWidgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBigWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBigWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_live_banner_big_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBigWidgetBinding bind(@NonNull View rootView) {
    // There are no child lookups whose failure could produce an error, so this null check is the
    // only explicit failure path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, the cast throws ClassCastException.
    FrameLayout flBigWidgetContainer = (FrameLayout) rootView;

    return new ItemLiveBannerBigWidgetBinding((FrameLayout) rootView, flBigWidgetContainer);
  }
}
