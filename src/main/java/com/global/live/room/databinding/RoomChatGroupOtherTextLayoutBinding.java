/*
 * Holds the views of the room_chat_group_other_text_layout layout, a LinearLayout root with five
 * required children. A caller either inflates through one of the inflate methods, which delegate
 * to bind, or calls bind directly on a root it already has. bind resolves the children in order
 * and builds the binding only when none is missing, otherwise it throws with the missing id's
 * name.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.UserGenderAndVipLayout2;

public final class RoomChatGroupOtherTextLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type kept.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivAvatar;

  public final LinearLayout llName;

  public final FakeBoldTextView tvContent;

  public final FakeBoldTextView tvName;

  public final UserGenderAndVipLayout2 userGenderAndVipLayout;

  /**
   * Reachable only from bind, so all five child fields are non-null in any instance.
   */
  private RoomChatGroupOtherTextLayoutBinding(LinearLayout rootView,
      AppCompatImageView ivAvatar, LinearLayout llName, FakeBoldTextView tvContent,
      FakeBoldTextView tvName, UserGenderAndVipLayout2 userGenderAndVipLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.userGenderAndVipLayout = userGenderAndVipLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no LayoutParams from a container, and attaching it is
   * left to the caller.
   */
  public static RoomChatGroupOtherTextLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupOtherTextLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation here. Attaching is a separate step, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_chat_group_other_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have this layout's children beneath it and must itself be a LinearLayout, or the
   * cast at the end fails.
   */
  public static RoomChatGroupOtherTextLayoutBinding bind(View rootView) {
    // Required children are looked up in order; on the first missing one the block is
    // left with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userGenderAndVipLayout;
      UserGenderAndVipLayout2 userGenderAndVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderAndVipLayout == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views.
      return new RoomChatGroupOtherTextLayoutBinding((LinearLayout) rootView, ivAvatar, llName,
          tvContent, tvName, userGenderAndVipLayout);
    }
    // For example, with iv_avatar and ll_name found but tv_content missing, the message names
    // tv_content through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
