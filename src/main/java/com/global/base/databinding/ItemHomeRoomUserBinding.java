/*
 * Holds typed references to the views of the item_home_room_user layout, whose root is a
 * FrameLayout. The inflate overloads create that tree and pass its root to bind. bind looks up
 * fourteen children by id in a fixed order and throws on the first absent one, so only a complete
 * set of views reaches the private constructor.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ImgCardView;
import com.global.live.widget.ani.ThreePillarsView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Unlike the friends-room binding, every public field here is a distinct child found in bind, and
 * none of them refers to the root.
 */
public final class ItemHomeRoomUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final FrameLayout flNewWelcome;

  @NonNull
  public final FilletLinearLayout fllHomeDate;

  @NonNull
  public final ThreePillarsView ivVoice;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final FakeBoldTextView tvInRoom;

  @NonNull
  public final FilletTextView tvMode;

  @NonNull
  public final FakeBoldTextView tvTitle;

  @NonNull
  public final ImgCardView wivCover;

  @NonNull
  public final ImageView wivCoverExt;

  @NonNull
  public final AppCompatImageView wivRegion;

  /**
   * Called only from bind once every lookup has returned a view; it stores the references without
   * further checks.
   */
  private ItemHomeRoomUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCover,
      @NonNull FrameLayout flLock, @NonNull FrameLayout flNewWelcome,
      @NonNull FilletLinearLayout fllHomeDate, @NonNull ThreePillarsView ivVoice,
      @NonNull LinearLayout llUser, @NonNull LinearLayout llUserContainer, @NonNull TextView tvCount,
      @NonNull FakeBoldTextView tvInRoom, @NonNull FilletTextView tvMode,
      @NonNull FakeBoldTextView tvTitle, @NonNull ImgCardView wivCover, @NonNull ImageView wivCoverExt,
      @NonNull AppCompatImageView wivRegion) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.flLock = flLock;
    this.flNewWelcome = flNewWelcome;
    this.fllHomeDate = fllHomeDate;
    this.ivVoice = ivVoice;
    this.llUser = llUser;
    this.llUserContainer = llUserContainer;
    this.tvCount = tvCount;
    this.tvInRoom = tvInRoom;
    this.tvMode = tvMode;
    this.tvTitle = tvTitle;
    this.wivCover = wivCover;
    this.wivCoverExt = wivCoverExt;
    this.wivRegion = wivRegion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself;
    // parent must be non-null in that case or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRoomUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the constructor call and leaves id set to the lookup that
    // failed, which the code after the block reports.
    missingId: {
      // The search order decides which id is named when several are absent: with fl_cover present
      // and both fl_lock and tv_title missing, the exception names fl_lock.
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.fl_lock;
      FrameLayout flLock = ViewBindings.findChildViewById(rootView, id);
      if (flLock == null) {
        break missingId;
      }

      id = R.id.fl_new_welcome;
      FrameLayout flNewWelcome = ViewBindings.findChildViewById(rootView, id);
      if (flNewWelcome == null) {
        break missingId;
      }

      id = R.id.fll_home_date;
      FilletLinearLayout fllHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (fllHomeDate == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ThreePillarsView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // tvCount is declared as a plain TextView, so any TextView or subclass under tv_count
      // satisfies this lookup.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_in_room;
      FakeBoldTextView tvInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoom == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      FilletTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wiv_cover;
      ImgCardView wivCover = ViewBindings.findChildViewById(rootView, id);
      if (wivCover == null) {
        break missingId;
      }

      id = R.id.wiv_cover_ext;
      ImageView wivCoverExt = ViewBindings.findChildViewById(rootView, id);
      if (wivCoverExt == null) {
        break missingId;
      }

      id = R.id.wiv_region;
      AppCompatImageView wivRegion = ViewBindings.findChildViewById(rootView, id);
      if (wivRegion == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the inflated root to be
      // a FrameLayout, otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new ItemHomeRoomUserBinding((FrameLayout) rootView, flCover, flLock, flNewWelcome,
          fllHomeDate, ivVoice, llUser, llUserContainer, tvCount, tvInRoom, tvMode, tvTitle,
          wivCover, wivCoverExt, wivRegion);
    }
    // For example, a missing wiv_region yields a message ending in "<package>:id/wiv_region",
    // since getResourceName returns the package, type and entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
