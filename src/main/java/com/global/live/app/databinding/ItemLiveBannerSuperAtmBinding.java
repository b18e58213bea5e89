/*
 * Binds the item_live_banner_super_atm layout, giving direct access to its count-down TextView and
 * the plain View v_red_dog under a FrameLayout root. bind looks the two children up in a fixed
 * order and builds the binding only after both are found. The first one missing ends binding with
 * a NullPointerException that names it.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class ItemLiveBannerSuperAtmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final View vRedDog;

  private ItemLiveBannerSuperAtmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCountDown, @NonNull View vRedDog) {
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.vRedDog = vRedDog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerSuperAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerSuperAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_banner_super_atm, parent, false);
    // The view is added only here, and a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerSuperAtmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the failing id. With tv_count_down present but
      // v_red_dog absent, the break leaves id as R.id.v_red_dog and the message names it.
      id = R.id.v_red_dog;
      View vRedDog = ViewBindings.findChildViewById(rootView, id);
      if (vRedDog == null) {
        break missingId;
      }

      return new ItemLiveBannerSuperAtmBinding((FrameLayout) rootView, tvCountDown, vRedDog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
