/*
 * Gives typed access to the twenty child views of the item_family_room layout, with a
 * ConstraintLayout as its root. The inflate overloads build the view tree and pass the root to
 * bind. bind checks each child in a fixed order and throws a NullPointerException naming the first
 * id it cannot find; otherwise it returns an instance that holds all twenty views plus the root.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.LevelTextView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.ani.ThreePillarsView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances come only from bind through the private constructor, so a caller holding one can use
 * every field without a null check.
 */
public final class ItemFamilyRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flRegion;

  @NonNull
  public final FilletImageView ivLock;

  @NonNull
  public final StretchedImageView ivPkRoomBg;

  @NonNull
  public final WebImageView ivRightTag;

  @NonNull
  public final ImageView ivRocketStatus;

  @NonNull
  public final ThreePillarsView ivVoice;

  @NonNull
  public final ImageView ivWheel;

  @NonNull
  public final LinearLayout llRoomStatus;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView onlineRecyclerView;

  @NonNull
  public final CardView tagCardView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LevelTextView tvLevel;

  @NonNull
  public final FilletTextView tvMarkInfo;

  @NonNull
  public final FakeBoldTextView tvTitle;

  @NonNull
  public final TextView tvUserTheme;

  @NonNull
  public final WebImageView wivCover;

  @NonNull
  public final ImageView wivCoverExt;

  @NonNull
  public final WebImageView wivRegion;

  /**
   * The constructor only stores references and checks nothing. The non-null guarantee rests
   * entirely on bind having found every view first.
   */
  private ItemFamilyRoomBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flRegion, @NonNull FilletImageView ivLock,
      @NonNull StretchedImageView ivPkRoomBg, @NonNull WebImageView ivRightTag,
      @NonNull ImageView ivRocketStatus, @NonNull ThreePillarsView ivVoice,
      @NonNull ImageView ivWheel, @NonNull LinearLayout llRoomStatus, @NonNull LinearLayout llTag,
      @NonNull RecyclerView onlineRecyclerView, @NonNull CardView tagCardView,
      @NonNull TextView tvCount, @NonNull LevelTextView tvLevel,
      @NonNull FilletTextView tvMarkInfo, @NonNull FakeBoldTextView tvTitle,
      @NonNull TextView tvUserTheme, @NonNull WebImageView wivCover,
      @NonNull ImageView wivCoverExt, @NonNull WebImageView wivRegion) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flRegion = flRegion;
    this.ivLock = ivLock;
    this.ivPkRoomBg = ivPkRoomBg;
    this.ivRightTag = ivRightTag;
    this.ivRocketStatus = ivRocketStatus;
    this.ivVoice = ivVoice;
    this.ivWheel = ivWheel;
    this.llRoomStatus = llRoomStatus;
    this.llTag = llTag;
    this.onlineRecyclerView = onlineRecyclerView;
    this.tagCardView = tagCardView;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvMarkInfo = tvMarkInfo;
    this.tvTitle = tvTitle;
    this.tvUserTheme = tvUserTheme;
    this.wivCover = wivCover;
    this.wivCoverExt = wivCoverExt;
    this.wivRegion = wivRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root is detached and lacks
    // parent layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the inflater returns the item
    // root itself. The view is added by hand afterwards, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_family_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each lookup either assigns a local or breaks out of the block, so every find must succeed
    // for the constructor call to run. If only wiv_region is absent, all nineteen earlier lookups
    // run first and the message then names wiv_region.
    missingId: {
      id = R.id.fl_cover;
      // findChildViewById is generic, so assigning its result casts it to the declared type. A
      // view with this id but of another class throws ClassCastException here instead of being
      // treated as missing.
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_region;
      FrameLayout flRegion = ViewBindings.findChildViewById(rootView, id);
      if (flRegion == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      FilletImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pk_room_bg;
      StretchedImageView ivPkRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPkRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_right_tag;
      WebImageView ivRightTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTag == null) {
        break missingId;
      }

      id = R.id.iv_rocket_status;
      ImageView ivRocketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRocketStatus == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ThreePillarsView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_wheel;
      ImageView ivWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWheel == null) {
        break missingId;
      }

      id = R.id.ll_room_status;
      LinearLayout llRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRoomStatus == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      // The same rule applies to every step: the id is written to the shared variable before the
      // search, so the catch-all message below always names the exact view that failed.
      id = R.id.onlineRecyclerView;
      RecyclerView onlineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (onlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_card_view;
      CardView tagCardView = ViewBindings.findChildViewById(rootView, id);
      if (tagCardView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      LevelTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_mark_info;
      FilletTextView tvMarkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_theme;
      TextView tvUserTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTheme == null) {
        break missingId;
      }

      id = R.id.wiv_cover;
      WebImageView wivCover = ViewBindings.findChildViewById(rootView, id);
      if (wivCover == null) {
        break missingId;
      }

      id = R.id.wiv_cover_ext;
      ImageView wivCoverExt = ViewBindings.findChildViewById(rootView, id);
      if (wivCoverExt == null) {
        break missingId;
      }

      id = R.id.wiv_region;
      WebImageView wivRegion = ViewBindings.findChildViewById(rootView, id);
      if (wivRegion == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many of the parameters share
      // a type (three WebImageViews, three ImageViews, two TextViews, two LinearLayouts, two
      // FrameLayouts), so a swap would still compile and bind the wrong view.
      return new ItemFamilyRoomBinding((ConstraintLayout) rootView, flCover, flRegion, ivLock,
          ivPkRoomBg, ivRightTag, ivRocketStatus, ivVoice, ivWheel, llRoomStatus, llTag,
          onlineRecyclerView, tagCardView, tvCount, tvLevel, tvMarkInfo, tvTitle, tvUserTheme,
          wivCover, wivCoverExt, wivRegion);
    }
    // This is reached only through a break, with id holding the lookup that failed;
    // getResourceName turns that integer into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
