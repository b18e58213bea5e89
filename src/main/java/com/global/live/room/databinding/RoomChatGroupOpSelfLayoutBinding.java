/*
 * Gives typed access to the views of the room_chat_group_op_self_layout layout, whose root is a
 * LinearLayout with eight required children. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every child by id and creates the binding only when all
 * of them are found, and it can also wrap a root that was inflated elsewhere. Once built, the
 * binding holds nothing but these final references.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.user.ChatAvatarView;

public final class RoomChatGroupOpSelfLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ChatAvatarView avatarView;

  public final CardView cardView;

  public final RtlImageView ivArrow;

  public final AppCompatImageView ivImage;

  public final LinearLayout llOpContent;

  public final FakeBoldTextView tvGo;

  public final FakeBoldTextView tvText;

  public final FakeBoldTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is null.
   */
  private RoomChatGroupOpSelfLayoutBinding(LinearLayout rootView, ChatAvatarView avatarView,
      CardView cardView, RtlImageView ivArrow, AppCompatImageView ivImage,
      LinearLayout llOpContent, FakeBoldTextView tvGo, FakeBoldTextView tvText,
      FakeBoldTextView tvTitle) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.llOpContent = llOpContent;
    this.tvGo = tvGo;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies LayoutParams for the root, and the caller
   * must add the root to a parent itself.
   */
  public static RoomChatGroupOpSelfLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupOpSelfLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable LayoutParams, and attaching
    // happens separately below. parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.room_chat_group_op_self_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: children are searched for among its descendants, and it
   * is cast to LinearLayout when the binding is built.
   */
  public static RoomChatGroupOpSelfLayoutBinding bind(View rootView) {
    // Required children are looked up in order; on the first missing one the block is
    // left with its id still in "id".
    int id;
    missingId: {
      id = R.id.avatar_view;
      ChatAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      RtlImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_op_content;
      LinearLayout llOpContent = ViewBindings.findChildViewById(rootView, id);
      if (llOpContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      FakeBoldTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FakeBoldTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RoomChatGroupOpSelfLayoutBinding((LinearLayout) rootView, avatarView, cardView,
          ivArrow, ivImage, llOpContent, tvGo, tvText, tvTitle);
    }
    // Reached only through a break. For example, if avatar_view and card_view are found but
    // iv_arrow is not, id still holds R.id.iv_arrow and the message carries that resource name. A
    // layout that lacks a child therefore fails here instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
