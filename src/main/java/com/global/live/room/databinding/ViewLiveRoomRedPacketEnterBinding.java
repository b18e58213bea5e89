/*
 * Binds R.layout.view_live_room_red_packet_enter, exposing its FrameLayout root and seven id'd
 * descendants: a ConstraintLayout, a FrameLayout, four ImageViews and a TextView. The inflate
 * overloads inflate the layout and defer to bind. bind resolves the children by id in declaration
 * order and throws a NullPointerException with the first missing id's name. The binding is built
 * only when all seven are present and holds nothing but these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ViewLiveRoomRedPacketEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final FrameLayout flCoinLowDevice;

  @NonNull
  public final ImageView ivLightLowDevice;

  @NonNull
  public final ImageView ivCoinLowDevice;

  @NonNull
  public final TextView tvTime;

  private ViewLiveRoomRedPacketEnterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainerView, @NonNull ImageView ivBg, @NonNull ImageView ivCoin, @NonNull FrameLayout flCoinLowDevice, @NonNull ImageView ivLightLowDevice, @NonNull ImageView ivCoinLowDevice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContainerView = clContainerView;
    this.ivBg = ivBg;
    this.ivCoin = ivCoin;
    this.flCoinLowDevice = flCoinLowDevice;
    this.ivLightLowDevice = ivLightLowDevice;
    this.ivCoinLowDevice = ivCoinLowDevice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomRedPacketEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params, so the root's layout_ attributes from the XML
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomRedPacketEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.view_live_room_red_packet_enter, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomRedPacketEnterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id left at the failing id. For example, if the
    // container, iv_bg and iv_coin are found but fl_coin_low_device is not, the message names
    // fl_coin_low_device and the last three lookups are skipped.
    missingId: {
      id = R.id.cl_container_view;
      // The generic lookup result is cast to ConstraintLayout at this assignment, so a view with
      // this id of another type throws ClassCastException here.
      ConstraintLayout clContainerView = ViewBindings.findChildViewById(rootView, id);
      if (clContainerView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.fl_coin_low_device;
      FrameLayout flCoinLowDevice = ViewBindings.findChildViewById(rootView, id);
      if (flCoinLowDevice == null) {
        break missingId;
      }

      id = R.id.iv_light_low_device;
      ImageView ivLightLowDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivLightLowDevice == null) {
        break missingId;
      }

      id = R.id.iv_coin_low_device;
      ImageView ivCoinLowDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLowDevice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root cast to FrameLayout is done last.
      return new ViewLiveRoomRedPacketEnterBinding((FrameLayout) rootView, clContainerView, ivBg, ivCoin, flCoinLowDevice, ivLightLowDevice, ivCoinLowDevice, tvTime);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
