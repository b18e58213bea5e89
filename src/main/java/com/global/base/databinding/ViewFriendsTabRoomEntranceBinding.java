/*
 * Wraps the room-entrance card layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID and calls the private constructor only when all of them are found.
 * bind can also be called directly on a view inflated elsewhere, as long as its root is a
 * CardView. The binding only holds references and never queries the tree again, so views replaced
 * later are not reflected in the fields.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.base.home.NestedSmallAvatarLayout;
import com.global.live.widget.FakeBoldTextView;

public final class ViewFriendsTabRoomEntranceBinding implements ViewBinding {

  /**
   * Same object as the root: bind casts rootView itself into this field, so getRoot() and this
   * field return one CardView.
   */
  @NonNull
  public final CardView clFriendsTabRoomEntrance;

  @NonNull
  public final ConstraintLayout clRoomEntranceContent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEnterButton;

  @NonNull
  public final AppCompatImageView ivLivePag;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivRoomOwner;

  @NonNull
  public final NestedSmallAvatarLayout nllMemberHead;

  @NonNull
  public final FakeBoldTextView tvRoomMemberCount;

  @NonNull
  public final FakeBoldTextView tvRoomName;

  @NonNull
  public final FakeBoldTextView tvRoomTip;

  /**
   * Backing value for getRoot(). bind casts the root to CardView, so a layout with another root
   * type fails with a ClassCastException before any child lookup.
   */
  @NonNull
  private final CardView rootView;

  private ViewFriendsTabRoomEntranceBinding(@NonNull CardView rootView,
      @NonNull CardView clFriendsTabRoomEntrance,
      @NonNull ConstraintLayout clRoomEntranceContent, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEnterButton, @NonNull AppCompatImageView ivLivePag,
      @NonNull AppCompatImageView ivRegion, @NonNull AppCompatImageView ivRoomOwner,
      @NonNull NestedSmallAvatarLayout nllMemberHead,
      @NonNull FakeBoldTextView tvRoomMemberCount, @NonNull FakeBoldTextView tvRoomName,
      @NonNull FakeBoldTextView tvRoomTip) {
    this.rootView = rootView;
    this.clFriendsTabRoomEntrance = clFriendsTabRoomEntrance;
    this.clRoomEntranceContent = clRoomEntranceContent;
    this.ivBg = ivBg;
    this.ivEnterButton = ivEnterButton;
    this.ivLivePag = ivLivePag;
    this.ivRegion = ivRegion;
    this.ivRoomOwner = ivRoomOwner;
    this.nllMemberHead = nllMemberHead;
    this.tvRoomMemberCount = tvRoomMemberCount;
    this.tvRoomName = tvRoomName;
    this.tvRoomTip = tvRoomTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendsTabRoomEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied to any container, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendsTabRoomEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching layout parameters
    // while still returning the layout's own root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_friends_tab_room_entrance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFriendsTabRoomEntranceBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. When the labeled block is left by break, it still names the
    // view that was not found, which the code after the block reports.
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup and can never be the cause of a
      // missing-ID failure.
      CardView clFriendsTabRoomEntrance = (CardView) rootView;

      // Lookups run in a fixed order and stop at the first absent view; for example, if both iv_bg
      // and tv_room_tip are missing, only iv_bg is reported.
      id = R.id.cl_room_entrance_content;
      ConstraintLayout clRoomEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (clRoomEntranceContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_enter_button;
      AppCompatImageView ivEnterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterButton == null) {
        break missingId;
      }

      id = R.id.iv_live_pag;
      AppCompatImageView ivLivePag = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePag == null) {
        break missingId;
      }

      id = R.id.iv_region;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.iv_room_owner;
      AppCompatImageView ivRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomOwner == null) {
        break missingId;
      }

      id = R.id.nll_member_head;
      NestedSmallAvatarLayout nllMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (nllMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_room_member_count;
      FakeBoldTextView tvRoomMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FakeBoldTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_tip;
      FakeBoldTextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every @NonNull field is set.
      return new ViewFriendsTabRoomEntranceBinding((CardView) rootView, clFriendsTabRoomEntrance,
          clRoomEntranceContent, ivBg, ivEnterButton, ivLivePag, ivRegion, ivRoomOwner,
          nllMemberHead, tvRoomMemberCount, tvRoomName, tvRoomTip);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
