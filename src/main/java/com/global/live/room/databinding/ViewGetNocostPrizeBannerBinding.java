/*
 * Exposes a LinearLayout root and five required children: an ImageView, two TextViews and two
 * PAGView instances from libpag. Instances come from inflate, which delegates to bind, or from
 * bind alone on a tree inflated elsewhere; both paths end in the same all-or-nothing lookup.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import org.libpag.PAGView;

/** View binding of layout view_get_nocost_prize_banner.xml: its root and each view with an id. */
public final class ViewGetNocostPrizeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final PAGView pagTicket;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final PAGView pagCoin;

  /**
   * Only bind calls this, and only with arguments it has already checked for null.
   */
  private ViewGetNocostPrizeBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg, @NonNull TextView tvTicket, @NonNull PAGView pagTicket, @NonNull TextView tvCoin, @NonNull PAGView pagCoin) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTicket = tvTicket;
    this.pagTicket = pagTicket;
    this.tvCoin = tvCoin;
    this.pagCoin = pagCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetNocostPrizeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetNocostPrizeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent when one is
    // given; attaching is done here only when asked.
    View root = inflater.inflate(R.layout.view_get_nocost_prize_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetNocostPrizeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_bg, tv_ticket, pag_ticket, tv_coin, pag_coin; when two are missing only the
    // earlier one is reported, because the first null exits the block.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.pag_ticket;
      PAGView pagTicket = ViewBindings.findChildViewById(rootView, id);
      if (pagTicket == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.pag_coin;
      PAGView pagCoin = ViewBindings.findChildViewById(rootView, id);
      if (pagCoin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a wrongly typed root surfaces as
      // ClassCastException only when all five children exist.
      return new ViewGetNocostPrizeBannerBinding((LinearLayout) rootView, ivBg, tvTicket, pagTicket, tvCoin, pagCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the missing view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
