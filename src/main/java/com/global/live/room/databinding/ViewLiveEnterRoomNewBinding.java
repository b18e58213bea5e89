/*
 * Binds R.layout.view_live_enter_room_new, exposing its FrameLayout root and ten id'd descendants.
 * These are four ImageViews, two MyPAGView effect views, an AvatarView, a UserMedalView and two
 * TextViews. Both inflate overloads inflate the layout and call bind. bind finds the children by
 * id in declaration order and throws a NullPointerException naming the first id it cannot find.
 * Construction happens only after all ten are found, so every public field is non-null, and the
 * binding keeps no state beyond them.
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
import com.global.live.ui.live.view.AvatarView;
import com.global.live.ui.user.view.UserMedalView;
import com.global.live.widget.pag.MyPAGView;

public final class ViewLiveEnterRoomNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MyPAGView pagBgEffect;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final MyPAGView pagLightEffect;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBorder;

  @NonNull
  public final UserMedalView userMedal;

  @NonNull
  public final ImageView ivHighValueUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEnter;

  private ViewLiveEnterRoomNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull MyPAGView pagBgEffect, @NonNull ImageView ivLight, @NonNull MyPAGView pagLightEffect, @NonNull AvatarView ivAvatar, @NonNull ImageView ivAvatarBorder, @NonNull UserMedalView userMedal, @NonNull ImageView ivHighValueUser, @NonNull TextView tvName, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.pagBgEffect = pagBgEffect;
    this.ivLight = ivLight;
    this.pagLightEffect = pagLightEffect;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBorder = ivAvatarBorder;
    this.userMedal = userMedal;
    this.ivHighValueUser = ivHighValueUser;
    this.tvName = tvName;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveEnterRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built for the root, so its layout_ attributes in the
    // XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveEnterRoomNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater derive layout params for the root without attaching it.
    // Attachment is handled explicitly below.
    View root = inflater.inflate(R.layout.view_live_enter_room_new, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveEnterRoomNewBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, with id still set to the id that
    // failed. For example, if the two background views are found but R.id.iv_light is not, the
    // message names iv_light and none of the seven later lookups run.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.pag_bg_effect;
      // The generic lookup is cast to MyPAGView at this assignment, so a pag_bg_effect view of
      // another type throws ClassCastException here, as do the AvatarView and UserMedalView
      // lookups below.
      MyPAGView pagBgEffect = ViewBindings.findChildViewById(rootView, id);
      if (pagBgEffect == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.pag_light_effect;
      MyPAGView pagLightEffect = ViewBindings.findChildViewById(rootView, id);
      if (pagLightEffect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_border;
      ImageView ivAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.user_medal;
      UserMedalView userMedal = ViewBindings.findChildViewById(rootView, id);
      if (userMedal == null) {
        break missingId;
      }

      id = R.id.iv_high_value_user;
      ImageView ivHighValueUser = ViewBindings.findChildViewById(rootView, id);
      if (ivHighValueUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. The root cast to FrameLayout is the
      // last check.
      return new ViewLiveEnterRoomNewBinding((FrameLayout) rootView, ivBg, pagBgEffect, ivLight, pagLightEffect, ivAvatar, ivAvatarBorder, userMedal, ivHighValueUser, tvName, tvEnter);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
