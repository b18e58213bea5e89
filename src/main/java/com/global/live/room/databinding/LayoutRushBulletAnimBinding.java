/*
 * Binds the rush bullet animation layout, a FrameLayout root holding five required children whose
 * names all end in 1. Callers inflate through either overload, which creates the tree detached and
 * optionally adds it to a parent. bind then resolves the children in field declaration order
 * before the private constructor stores them. A missing child stops binding with a
 * NullPointerException naming that child's resource, and a root of another type fails the
 * FrameLayout cast.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveRushMsgView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class LayoutRushBulletAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveAvatarView avatarView1;

  @NonNull
  public final ImageView emojiView1;

  @NonNull
  public final LinearLayout flBullet1;

  @NonNull
  public final LiveRushMsgView rushMsgView1;

  @NonNull
  public final ImageView wivAvatarExt1;

  private LayoutRushBulletAnimBinding(@NonNull FrameLayout rootView,
      @NonNull LiveAvatarView avatarView1, @NonNull ImageView emojiView1,
      @NonNull LinearLayout flBullet1, @NonNull LiveRushMsgView rushMsgView1,
      @NonNull ImageView wivAvatarExt1) {
    this.rootView = rootView;
    this.avatarView1 = avatarView1;
    this.emojiView1 = emojiView1;
    this.flBullet1 = flBullet1;
    this.rushMsgView1 = rushMsgView1;
    this.wivAvatarExt1 = wivAvatarExt1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushBulletAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushBulletAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here; attaching happens below by hand,
    // so the returned root stays the FrameLayout.
    View root = inflater.inflate(R.layout.layout_rush_bullet_anim, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException from addView, and bind is
      // never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushBulletAnimBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_view_1;
      LiveAvatarView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.emoji_view_1;
      ImageView emojiView1 = ViewBindings.findChildViewById(rootView, id);
      if (emojiView1 == null) {
        break missingId;
      }

      id = R.id.fl_bullet_1;
      LinearLayout flBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (flBullet1 == null) {
        break missingId;
      }

      id = R.id.rush_msg_view_1;
      LiveRushMsgView rushMsgView1 = ViewBindings.findChildViewById(rootView, id);
      if (rushMsgView1 == null) {
        break missingId;
      }

      id = R.id.wiv_avatar_ext_1;
      ImageView wivAvatarExt1 = ViewBindings.findChildViewById(rootView, id);
      if (wivAvatarExt1 == null) {
        break missingId;
      }

      // All five children are known to be non-null here. The FrameLayout cast is the last check
      // and throws ClassCastException for a different root type.
      return new LayoutRushBulletAnimBinding((FrameLayout) rootView, avatarView1, emojiView1,
          flBullet1, rushMsgView1, wivAvatarExt1);
    }
    // id still holds the lookup that failed. For example, a tree lacking only rush_msg_view_1
    // reports that name, because the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
