/*
 * Binds the view_friends_tab_create_room layout, whose root is a RatioConstraintLayout holding an
 * image view and a FilletCropTextView. inflate delegates to bind. Here the root doubles as
 * clCreateRoom, so bind casts it rather than looking it up, then finds the two children by id and
 * fails on the first one missing.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.fillet.FilletCropTextView;
import com.global.live.widget.fillet.RatioConstraintLayout;

public final class ViewFriendsTabCreateRoomBinding implements ViewBinding {
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final RatioConstraintLayout clCreateRoom;

  @NonNull
  public final AppCompatImageView ivIconRoom;

  @NonNull
  public final FilletCropTextView tvCreateNow;

  /**
   * rootView and clCreateRoom receive the same object from bind.
   */
  private ViewFriendsTabCreateRoomBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull RatioConstraintLayout clCreateRoom, @NonNull AppCompatImageView ivIconRoom,
      @NonNull FilletCropTextView tvCreateNow) {
    this.rootView = rootView;
    this.clCreateRoom = clCreateRoom;
    this.ivIconRoom = ivIconRoom;
    this.tvCreateNow = tvCreateNow;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendsTabCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendsTabCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. With attachToParent true, a null
    // parent would make addView throw.
    View root = inflater.inflate(R.layout.view_friends_tab_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to RatioConstraintLayout happens before any lookup, so a root of another
   * type fails with ClassCastException before the missing-view check runs.
   */
  @NonNull
  public static ViewFriendsTabCreateRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RatioConstraintLayout clCreateRoom = (RatioConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_icon_room;
      AppCompatImageView ivIconRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRoom == null) {
        break missingId;
      }

      id = R.id.tv_create_now;
      FilletCropTextView tvCreateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNow == null) {
        break missingId;
      }

      return new ViewFriendsTabCreateRoomBinding((RatioConstraintLayout) rootView, clCreateRoom,
          ivIconRoom, tvCreateNow);
    }
    // For example, if iv_icon_room is present but tv_create_now is not, id still holds
    // R.id.tv_create_now here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
