/*
 * Binds a small avatar layout whose root is a FrameLayout holding an avatar image and a second
 * image drawn with it. The one-argument inflate returns a detached view, while the three-argument
 * form can also attach it to a parent. Both end in bind, which finds the two children by ID, casts
 * the root to FrameLayout and throws a NullPointerException naming the first missing ID.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;

public final class ViewRoomFreindAvatarBinding implements ViewBinding {

  @NonNull
  public final ImageView ivFriendAvatar;

  @NonNull
  public final AppCompatImageView ivShaderBroder;

  @NonNull
  private final FrameLayout rootView;

  private ViewRoomFreindAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFriendAvatar, @NonNull AppCompatImageView ivShaderBroder) {
    this.rootView = rootView;
    this.ivFriendAvatar = ivFriendAvatar;
    this.ivShaderBroder = ivShaderBroder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFreindAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller gets a standalone view and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFreindAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching, when requested, happens on the next lines, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.view_room_freind_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFreindAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_friend_avatar;
      ImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_shader_broder;
      AppCompatImageView ivShaderBroder = ViewBindings.findChildViewById(rootView, id);
      if (ivShaderBroder == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails here with a
      // ClassCastException rather than the missing-ID error.
      return new ViewRoomFreindAvatarBinding((FrameLayout) rootView, ivFriendAvatar,
          ivShaderBroder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
