/*
 * Binds R.layout.view_indicator_line, whose root is itself a LinePagerIndicator with no id'd
 * children. bind therefore does no child lookups and simply wraps the view it receives.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.global.live.room.R;
import com.global.live.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class ViewIndicatorLineBinding implements ViewBinding {
  @NonNull
  private final LinePagerIndicator rootView;

  private ViewIndicatorLineBinding(@NonNull LinePagerIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinePagerIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for the root. Attaching happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_indicator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndicatorLineBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this explicit check is what rejects a null root, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinePagerIndicator fails this cast with ClassCastException.
    return new ViewIndicatorLineBinding((LinePagerIndicator) rootView);
  }
}
