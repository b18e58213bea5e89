/*
 * Binds the room_chat_group_other_image_layout layout: a LinearLayout root with six required
 * children, among them a card and two image views. inflate builds the tree and hands it to bind,
 * which checks each child id in turn and either returns a fully populated binding or throws naming
 * the first absent id. The fields are final and set once in the private constructor.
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
import com.global.live.widget.UserGenderAndVipLayout2;

public final class RoomChatGroupOtherImageLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View.
   */
  private final LinearLayout rootView;

  public final CardView cardImage;

  public final AppCompatImageView ivAvatar;

  public final AppCompatImageView ivImage;

  public final LinearLayout llName;

  public final FakeBoldTextView tvName;

  public final UserGenderAndVipLayout2 userGenderAndVipLayout;

  /**
   * Only bind constructs instances, after confirming every view is present.
   */
  private RoomChatGroupOtherImageLayoutBinding(LinearLayout rootView, CardView cardImage,
      AppCompatImageView ivAvatar, AppCompatImageView ivImage, LinearLayout llName,
      FakeBoldTextView tvName, UserGenderAndVipLayout2 userGenderAndVipLayout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.llName = llName;
    this.tvName = tvName;
    this.userGenderAndVipLayout = userGenderAndVipLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root's own layout attributes then have no container to
   * resolve against, so the caller adds the root itself.
   */
  public static RoomChatGroupOtherImageLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupOtherImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater without attaching lets it produce LayoutParams for that
    // parent. The add is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_chat_group_other_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root of this layout, whether it was inflated here or elsewhere. Lookups search
   * among rootView's descendants.
   */
  public static RoomChatGroupOtherImageLayoutBinding bind(View rootView) {
    // Required children are looked up in order; on the first missing one the block is
    // left with its id still in "id".
    int id;
    missingId: {
      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      // Every lookup has passed here; the root cast requires the layout's top element to be a
      // LinearLayout.
      return new RoomChatGroupOtherImageLayoutBinding((LinearLayout) rootView, cardImage, ivAvatar,
          ivImage, llName, tvName, userGenderAndVipLayout);
    }
    // Example: if card_image, iv_avatar and iv_image are found but ll_name is not, id is
    // R.id.ll_name and its full resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
