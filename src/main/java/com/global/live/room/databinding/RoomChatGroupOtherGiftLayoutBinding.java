/*
 * Wraps the room_chat_group_other_gift_layout layout, a LinearLayout root with eight required
 * child views, in a binding with one public final field per child. inflate creates the tree from
 * the layout resource and delegates to bind, so the same lookup runs whether the caller inflates
 * here or binds an existing root. bind resolves the children in a fixed order and stops at the
 * first one it cannot find, so a returned binding never has a null field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.UserGenderAndVipLayout2;

public final class RoomChatGroupOtherGiftLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach or measure the whole row through it.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivAvatar;

  public final AppCompatImageView ivGift;

  public final LinearLayout llContent;

  public final LinearLayout llName;

  public final FakeBoldTextView tvContent;

  /**
   * Typed as a plain TextView, unlike the other text fields, so the view under tv_count only has
   * to be a TextView.
   */
  public final TextView tvCount;

  public final FakeBoldTextView tvName;

  public final UserGenderAndVipLayout2 userGenderAndVipLayout;

  /**
   * Private so that the only way to get an instance is through bind's checked lookups.
   */
  private RoomChatGroupOtherGiftLayoutBinding(LinearLayout rootView,
      AppCompatImageView ivAvatar, AppCompatImageView ivGift, LinearLayout llContent,
      LinearLayout llName, FakeBoldTextView tvContent, TextView tvCount,
      FakeBoldTextView tvName, UserGenderAndVipLayout2 userGenderAndVipLayout) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.llContent = llContent;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.userGenderAndVipLayout = userGenderAndVipLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching. The root then has
   * no LayoutParams from a container until it is added somewhere.
   */
  public static RoomChatGroupOtherGiftLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupOtherGiftLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When requested, attaching is done by the explicit addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.room_chat_group_other_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reuses the single id variable, so whatever value it holds at a break identifies
   * the child that was missing.
   */
  public static RoomChatGroupOtherGiftLayoutBinding bind(View rootView) {
    // Required children are looked up in order; on the first missing one the block is
    // left with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new RoomChatGroupOtherGiftLayoutBinding((LinearLayout) rootView, ivAvatar, ivGift,
          llContent, llName, tvContent, tvCount, tvName, userGenderAndVipLayout);
    }
    // getResourceName gives the package:type/name form. For example, if only iv_avatar and iv_gift
    // are found, the message ends with the name of ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
