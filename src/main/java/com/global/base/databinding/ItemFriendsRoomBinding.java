/*
 * Holds typed references to the views of the item_friends_room layout, so callers can reach each
 * child without repeated lookups. The inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds every required child by id, stops at the first one that is
 * absent, and only then calls the private constructor. The resulting object keeps the root plus
 * one final field per child and does not change afterwards.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.base.home.NestedSmallAvatarLayout;
import com.global.base.home.hometabv3.RoomTypeV3View;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.FlowLayout;
import com.global.live.widget.ImgCardView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletLinearLayout;

import org.libpag.PAGImageView;

/**
 * Each public field points into the same view tree that getRoot() returns, and the binding creates
 * no views of its own; every call to inflate or bind yields a separate binding for the tree it was
 * given.
 */
public final class ItemFriendsRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with its concrete layout
   * type.
   */
  @NonNull
  private final FilletConstraintLayout rootView;

  /**
   * Refers to the root view itself rather than a separate child, because bind passes the same cast
   * root for both this field and rootView; changes made through it affect the whole item.
   */
  @NonNull
  public final FilletConstraintLayout clRoomEntrance;

  @NonNull
  public final AppCompatImageView ivAvatarCover;

  @NonNull
  public final AppCompatImageView ivCardSkinSingle;

  @NonNull
  public final RtlImageView ivLivePag;

  @NonNull
  public final AppCompatImageView ivLuckyBag;

  @NonNull
  public final AppCompatImageView ivPartyGala;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final ImgCardView ivRoomOwner;

  @NonNull
  public final AppCompatImageView ivRoomStatus;

  @NonNull
  public final RtlImageView ivRoomTypeCover;

  @NonNull
  public final RtlImageView ivVs;

  @NonNull
  public final RoomTypeV3View layoutRoomTypeTag;

  @NonNull
  public final FilletLinearLayout llRoomStatus;

  @NonNull
  public final FlowLayout llRoomTag;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final NestedSmallAvatarLayout nllMemberHead;

  @NonNull
  public final PAGImageView pagVs;

  @NonNull
  public final FakeBoldTextView tvLineSingle;

  @NonNull
  public final FilletLabelTextView tvOfwLabel;

  @NonNull
  public final FakeBoldTextView tvOwnerName;

  @NonNull
  public final FilletLabelTextView tvPartyGala;

  @NonNull
  public final FakeBoldTextView tvRoomMemberCountMic;

  @NonNull
  public final FakeBoldTextView tvRoomMemberCountRoom;

  @NonNull
  public final FakeBoldTextView tvRoomName;

  @NonNull
  public final FakeBoldTextView tvRoomStatusDescription;

  @NonNull
  public final FakeBoldTextView tvRoomTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null by then;
   * the constructor just stores the references and makes no checks of its own.
   */
  private ItemFriendsRoomBinding(@NonNull FilletConstraintLayout rootView,
      @NonNull FilletConstraintLayout clRoomEntrance, @NonNull AppCompatImageView ivAvatarCover,
      @NonNull AppCompatImageView ivCardSkinSingle, @NonNull RtlImageView ivLivePag,
      @NonNull AppCompatImageView ivLuckyBag, @NonNull AppCompatImageView ivPartyGala,
      @NonNull AppCompatImageView ivRegion, @NonNull AppCompatImageView ivRocket,
      @NonNull ImgCardView ivRoomOwner, @NonNull AppCompatImageView ivRoomStatus,
      @NonNull RtlImageView ivRoomTypeCover, @NonNull RtlImageView ivVs,
      @NonNull RoomTypeV3View layoutRoomTypeTag, @NonNull FilletLinearLayout llRoomStatus,
      @NonNull FlowLayout llRoomTag, @NonNull LinearLayout llTag,
      @NonNull NestedSmallAvatarLayout nllMemberHead, @NonNull PAGImageView pagVs,
      @NonNull FakeBoldTextView tvLineSingle, @NonNull FilletLabelTextView tvOfwLabel,
      @NonNull FakeBoldTextView tvOwnerName, @NonNull FilletLabelTextView tvPartyGala,
      @NonNull FakeBoldTextView tvRoomMemberCountMic,
      @NonNull FakeBoldTextView tvRoomMemberCountRoom, @NonNull FakeBoldTextView tvRoomName,
      @NonNull FakeBoldTextView tvRoomStatusDescription, @NonNull FakeBoldTextView tvRoomTip) {
    this.rootView = rootView;
    this.clRoomEntrance = clRoomEntrance;
    this.ivAvatarCover = ivAvatarCover;
    this.ivCardSkinSingle = ivCardSkinSingle;
    this.ivLivePag = ivLivePag;
    this.ivLuckyBag = ivLuckyBag;
    this.ivPartyGala = ivPartyGala;
    this.ivRegion = ivRegion;
    this.ivRocket = ivRocket;
    this.ivRoomOwner = ivRoomOwner;
    this.ivRoomStatus = ivRoomStatus;
    this.ivRoomTypeCover = ivRoomTypeCover;
    this.ivVs = ivVs;
    this.layoutRoomTypeTag = layoutRoomTypeTag;
    this.llRoomStatus = llRoomStatus;
    this.llRoomTag = llRoomTag;
    this.llTag = llTag;
    this.nllMemberHead = nllMemberHead;
    this.pagVs = pagVs;
    this.tvLineSingle = tvLineSingle;
    this.tvOfwLabel = tvOfwLabel;
    this.tvOwnerName = tvOwnerName;
    this.tvPartyGala = tvPartyGala;
    this.tvRoomMemberCountMic = tvRoomMemberCountMic;
    this.tvRoomMemberCountRoom = tvRoomMemberCountRoom;
    this.tvRoomName = tvRoomName;
    this.tvRoomStatusDescription = tvRoomStatusDescription;
    this.tvRoomTip = tvRoomTip;
  }

  @Override
  @NonNull
  public FilletConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout parameters from a container, and
    // the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so LayoutInflater can build layout parameters
    // for it while attaching stays under this method's control; the returned root is therefore the
    // inflated item, never the parent.
    View root = inflater.inflate(R.layout.item_friends_room, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from item_friends_room; the root must be a
   * FilletConstraintLayout or the casts in the final return throw ClassCastException.
   */
  @NonNull
  public static ItemFriendsRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup jump past the return to the error path, with id
    // still holding the id that was being sought.
    missingId: {
      // Lookups run in this fixed order, so if both iv_avatar_cover and tv_room_tip are absent,
      // only iv_avatar_cover is named in the exception.
      id = R.id.iv_avatar_cover;
      // findChildViewById searches below rootView and returns null when no view carries the id; a
      // view of another class under this id fails with ClassCastException at this assignment
      // rather than with the missing-view error.
      AppCompatImageView ivAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCover == null) {
        break missingId;
      }

      id = R.id.iv_card_skin_single;
      AppCompatImageView ivCardSkinSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivCardSkinSingle == null) {
        break missingId;
      }

      id = R.id.iv_live_pag;
      RtlImageView ivLivePag = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePag == null) {
        break missingId;
      }

      id = R.id.iv_lucky_bag;
      AppCompatImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.iv_party_gala;
      AppCompatImageView ivPartyGala = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyGala == null) {
        break missingId;
      }

      id = R.id.iv_region;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.iv_room_owner;
      ImgCardView ivRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomOwner == null) {
        break missingId;
      }

      id = R.id.iv_room_status;
      AppCompatImageView ivRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomStatus == null) {
        break missingId;
      }

      id = R.id.iv_room_type_cover;
      RtlImageView ivRoomTypeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTypeCover == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      RtlImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.layout_room_type_tag;
      RoomTypeV3View layoutRoomTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomTypeTag == null) {
        break missingId;
      }

      id = R.id.ll_room_status;
      FilletLinearLayout llRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRoomStatus == null) {
        break missingId;
      }

      id = R.id.ll_room_tag;
      FlowLayout llRoomTag = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTag == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.nll_member_head;
      NestedSmallAvatarLayout nllMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (nllMemberHead == null) {
        break missingId;
      }

      id = R.id.pag_vs;
      PAGImageView pagVs = ViewBindings.findChildViewById(rootView, id);
      if (pagVs == null) {
        break missingId;
      }

      id = R.id.tv_line_single;
      FakeBoldTextView tvLineSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSingle == null) {
        break missingId;
      }

      id = R.id.tv_ofw_label;
      FilletLabelTextView tvOfwLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfwLabel == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      FakeBoldTextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_party_gala;
      FilletLabelTextView tvPartyGala = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyGala == null) {
        break missingId;
      }

      id = R.id.tv_room_member_count_mic;
      FakeBoldTextView tvRoomMemberCountMic = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberCountMic == null) {
        break missingId;
      }

      id = R.id.tv_room_member_count_room;
      FakeBoldTextView tvRoomMemberCountRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMemberCountRoom == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FakeBoldTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_status_description;
      FakeBoldTextView tvRoomStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_room_tip;
      FakeBoldTextView tvRoomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTip == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast twice because clRoomEntrance is
      // bound to the root instead of being looked up.
      return new ItemFriendsRoomBinding((FilletConstraintLayout) rootView,
          (FilletConstraintLayout) rootView, ivAvatarCover, ivCardSkinSingle, ivLivePag, ivLuckyBag,
          ivPartyGala, ivRegion, ivRocket, ivRoomOwner, ivRoomStatus, ivRoomTypeCover, ivVs,
          layoutRoomTypeTag, llRoomStatus, llRoomTag, llTag, nllMemberHead, pagVs, tvLineSingle,
          tvOfwLabel, tvOwnerName, tvPartyGala, tvRoomMemberCountMic, tvRoomMemberCountRoom, tvRoomName,
          tvRoomStatusDescription, tvRoomTip);
    }
    // getResourceName turns the integer id into its full name; for example, if iv_card_skin_single
    // was the first child not found, the message ends with "<package>:id/iv_card_skin_single".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
