/*
 * Binds the item_send_select_user layout to typed fields so callers reach its four child views
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. A built object holds only final references set once.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.ui.live.view.AvatarView;

public final class ItemSendSelectUserBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ConstraintLayout, so binding a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final RtlImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvMid;

  @NonNull
  public final FakeBoldTextView tvName;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a found, non-null view
   * for every field.
   */
  private ItemSendSelectUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull RtlImageView ivCheck,
      @NonNull AppCompatTextView tvMid, @NonNull FakeBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvMid = tvMid;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. With attach
    // set to false the inflater returns the root itself, and attaching is done below.
    View root = inflater.inflate(R.layout.item_send_select_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendSelectUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the first absent view. For
    // example, if iv_check is missing, iv_avatar is still found and the message names iv_check.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      RtlImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      AppCompatTextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSendSelectUserBinding((ConstraintLayout) rootView, ivAvatar, ivCheck, tvMid,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
