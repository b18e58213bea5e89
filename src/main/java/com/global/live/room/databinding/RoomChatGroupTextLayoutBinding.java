/*
 * Binds the room_chat_group_text_layout layout, a LinearLayout root with three required children.
 * inflate builds the tree and passes it to bind, which finds each child by id and returns the
 * binding only if all are present, otherwise it throws naming the missing id.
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

public final class RoomChatGroupTextLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivAvatar;

  public final FakeBoldTextView tvContent;

  public final FakeBoldTextView tvName;

  /**
   * Called only by bind once all three lookups have succeeded.
   */
  private RoomChatGroupTextLayoutBinding(LinearLayout rootView, AppCompatImageView ivAvatar,
      FakeBoldTextView tvContent, FakeBoldTextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes are not resolved into LayoutParams until the
   * caller adds it to a container.
   */
  public static RoomChatGroupTextLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.room_chat_group_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated here or elsewhere; children are found among rootView's descendants.
   */
  public static RoomChatGroupTextLayoutBinding bind(View rootView) {
    // Required children are looked up in order; on the first missing one the block is
    // left with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // The cast requires the root of this layout to be a LinearLayout.
      return new RoomChatGroupTextLayoutBinding((LinearLayout) rootView, ivAvatar, tvContent,
          tvName);
    }
    // Example: with iv_avatar found but tv_content missing, id is R.id.tv_content and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
