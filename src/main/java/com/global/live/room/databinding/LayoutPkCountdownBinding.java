/*
 * Binds the single countdown TextView of a layout that is inflated straight into a caller-supplied
 * parent, and that parent then serves as the binding's root.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class LayoutPkCountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPkCountdown;

  private LayoutPkCountdownBinding(@NonNull View rootView, @NonNull TextView tvPkCountdown) {
    this.rootView = rootView;
    this.tvPkCountdown = tvPkCountdown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null
    // parent into a NullPointerException labeled parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and bind(parent) then
    // searches the parent. As a result, getRoot returns the caller's own container rather than a
    // newly created view.
    inflater.inflate(R.layout.layout_pk_countdown, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPkCountdownBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_pk_countdown;
      TextView tvPkCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCountdown == null) {
        break missingId;
      }

      return new LayoutPkCountdownBinding(rootView, tvPkCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
