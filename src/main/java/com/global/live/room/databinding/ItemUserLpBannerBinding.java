/*
 * Binds item_user_lp_banner, a FrameLayout root holding an image and a text view, in two steps.
 * inflate builds the view tree and passes its root to bind, which looks up both children by ID and
 * builds the binding only when both exist.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout item_user_lp_banner.xml: its root and each view with an id. */
public final class ItemUserLpBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCountDown;

  private ItemUserLpBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater apply the root's layout parameters, while false leaves
    // the adding to the next step. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_lp_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLpBannerBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out here with id still naming that view. A missing
    // tv_count_down yields a message naming tv_count_down, while a missing iv_img stops bind
    // before tv_count_down is looked up at all.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new ItemUserLpBannerBinding((FrameLayout) rootView, ivImg, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
