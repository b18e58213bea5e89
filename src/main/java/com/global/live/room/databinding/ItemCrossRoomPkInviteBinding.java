/*
 * Binds the cross-room PK invite item: a ConstraintLayout root with a LiveAvatarView, a
 * FilletLayout, a FilletTextView and two FakeBoldTextViews for user ID and name. Both inflate
 * overloads end in bind, which resolves the five children in declaration order and builds the
 * instance only when all exist. A missing child stops the chain and raises a NullPointerException
 * carrying that child's resource name. The private constructor can be reached only through bind,
 * so every field of a built instance is non-null.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.LiveAvatarView;

/**
 * Class for the binding of the layout file: item_cross_room_pk_invite.xml
 */
public final class ItemCrossRoomPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveAvatarView avatarView;

  @NonNull
  public final FilletLayout flAvatar;

  @NonNull
  public final FilletTextView tvPk;

  @NonNull
  public final FakeBoldTextView tvUserId;

  @NonNull
  public final FakeBoldTextView tvUserName;

  private ItemCrossRoomPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveAvatarView avatarView, @NonNull FilletLayout flAvatar,
      @NonNull FilletTextView tvPk, @NonNull FakeBoldTextView tvUserId,
      @NonNull FakeBoldTextView tvUserName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.flAvatar = flAvatar;
    this.tvPk = tvPk;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrossRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrossRoomPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the third argument stays false so the inflater
    // never attaches, leaving that to addView below.
    View root = inflater.inflate(R.layout.item_cross_room_pk_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrossRoomPkInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Each step stores the ID before the lookup. For example, if avatar_view and fl_avatar are
      // found but tv_pk is absent, the break leaves id at R.id.tv_pk, and tv_user_id and
      // tv_user_name are skipped.
      id = R.id.avatar_view;
      LiveAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FilletLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      FilletTextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      FakeBoldTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FakeBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every local is non-null here because each null result broke out earlier; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemCrossRoomPkInviteBinding((ConstraintLayout) rootView, avatarView, flAvatar,
          tvPk, tvUserId, tvUserName);
    }
    // Turns the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
