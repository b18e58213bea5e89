/*
 * Inflates and binds the activity_live_set layout: it turns a view tree with a LinearLayout root
 * into a holder of typed, final references to the views found under that root. Callers either use
 * inflate, which builds the tree from the layout resource and hands the root to bind, or call bind
 * on a tree they inflated themselves. bind looks up each required id in a fixed order. It either
 * returns a fully populated instance or throws, so code holding an instance can use every field
 * without null checks. The object keeps no state beyond these references, which the private
 * constructor sets once.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.AppSwitch;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MenuItemView2;
import com.global.live.widget.fillet.FilletTextView;

public final class ActivityLiveSetBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind casts the view it was given to
   * LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned only in the constructor, which bind reaches only
   * after each lookup returned a view, so none of them is ever null on a returned instance.
   */
  @NonNull
  public final FilletTextView ivRoomModeRed;

  @NonNull
  public final LinearLayout llChangeRoomDecoration;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llNumMic;

  @NonNull
  public final LinearLayout llPermissionMic;

  @NonNull
  public final LinearLayout llSendDice;

  @NonNull
  public final LinearLayout llSendEmotions;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final MenuItemView2 menuAnnounce;

  @NonNull
  public final MenuItemView2 menuBlockedList;

  @NonNull
  public final MenuItemView2 menuProfile;

  @NonNull
  public final MenuItemView2 menuRoomAdmin;

  @NonNull
  public final LinearLayout menuRoomMode;

  @NonNull
  public final MenuItemView2 menuRoomName;

  @NonNull
  public final MenuItemView2 menuRoomPrize;

  @NonNull
  public final MenuItemView2 menuTag;

  @NonNull
  public final MenuItemView2 menuTheme;

  @NonNull
  public final AppSwitch switchPermissionMic;

  @NonNull
  public final AppSwitch switchRoomVisible;

  @NonNull
  public final AppSwitch switchViewChangeRoomDecoration;

  @NonNull
  public final AppSwitch switchViewChangeRoomGame;

  @NonNull
  public final AppSwitch switchViewHistoricalMessages;

  @NonNull
  public final AppSwitch switchViewSendDice;

  @NonNull
  public final AppSwitch switchViewSendEmotions;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final AutoResizeTextView tvEffect;

  @NonNull
  public final FakeBoldTextView tvEffectStatus;

  @NonNull
  public final FakeBoldTextView tvLeaveTheRoom;

  @NonNull
  public final FakeBoldTextView tvNumMic;

  @NonNull
  public final AutoResizeTextView tvPermissionMic;

  @NonNull
  public final FakeBoldTextView tvRoomModeRight;

  @NonNull
  public final FakeBoldTextView tvRoomVisible;

  @NonNull
  public final FakeBoldTextView tvTicket;

  /**
   * Typed as plain View, so any view class at this id is accepted; for the other fields the view
   * must be of the declared class or its subclass.
   */
  @NonNull
  public final View viewSetMiddleGap;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. Parameter order must match the argument order in bind's return statement: many
   * parameters share a type, and a swap would still compile.
   */
  private ActivityLiveSetBinding(@NonNull LinearLayout rootView, @NonNull FilletTextView ivRoomModeRed,
      @NonNull LinearLayout llChangeRoomDecoration, @NonNull LinearLayout llEffect,
      @NonNull LinearLayout llNumMic, @NonNull LinearLayout llPermissionMic,
      @NonNull LinearLayout llSendDice, @NonNull LinearLayout llSendEmotions,
      @NonNull LinearLayout llTicket, @NonNull MenuItemView2 menuAnnounce,
      @NonNull MenuItemView2 menuBlockedList, @NonNull MenuItemView2 menuProfile,
      @NonNull MenuItemView2 menuRoomAdmin, @NonNull LinearLayout menuRoomMode,
      @NonNull MenuItemView2 menuRoomName, @NonNull MenuItemView2 menuRoomPrize,
      @NonNull MenuItemView2 menuTag, @NonNull MenuItemView2 menuTheme,
      @NonNull AppSwitch switchPermissionMic, @NonNull AppSwitch switchRoomVisible,
      @NonNull AppSwitch switchViewChangeRoomDecoration,
      @NonNull AppSwitch switchViewChangeRoomGame,
      @NonNull AppSwitch switchViewHistoricalMessages, @NonNull AppSwitch switchViewSendDice,
      @NonNull AppSwitch switchViewSendEmotions, @NonNull CommonTitleView titleView,
      @NonNull AutoResizeTextView tvEffect, @NonNull FakeBoldTextView tvEffectStatus,
      @NonNull FakeBoldTextView tvLeaveTheRoom, @NonNull FakeBoldTextView tvNumMic,
      @NonNull AutoResizeTextView tvPermissionMic, @NonNull FakeBoldTextView tvRoomModeRight,
      @NonNull FakeBoldTextView tvRoomVisible, @NonNull FakeBoldTextView tvTicket,
      @NonNull View viewSetMiddleGap) {
    this.rootView = rootView;
    this.ivRoomModeRed = ivRoomModeRed;
    this.llChangeRoomDecoration = llChangeRoomDecoration;
    this.llEffect = llEffect;
    this.llNumMic = llNumMic;
    this.llPermissionMic = llPermissionMic;
    this.llSendDice = llSendDice;
    this.llSendEmotions = llSendEmotions;
    this.llTicket = llTicket;
    this.menuAnnounce = menuAnnounce;
    this.menuBlockedList = menuBlockedList;
    this.menuProfile = menuProfile;
    this.menuRoomAdmin = menuRoomAdmin;
    this.menuRoomMode = menuRoomMode;
    this.menuRoomName = menuRoomName;
    this.menuRoomPrize = menuRoomPrize;
    this.menuTag = menuTag;
    this.menuTheme = menuTheme;
    this.switchPermissionMic = switchPermissionMic;
    this.switchRoomVisible = switchRoomVisible;
    this.switchViewChangeRoomDecoration = switchViewChangeRoomDecoration;
    this.switchViewChangeRoomGame = switchViewChangeRoomGame;
    this.switchViewHistoricalMessages = switchViewHistoricalMessages;
    this.switchViewSendDice = switchViewSendDice;
    this.switchViewSendEmotions = switchViewSendEmotions;
    this.titleView = titleView;
    this.tvEffect = tvEffect;
    this.tvEffectStatus = tvEffectStatus;
    this.tvLeaveTheRoom = tvLeaveTheRoom;
    this.tvNumMic = tvNumMic;
    this.tvPermissionMic = tvPermissionMic;
    this.tvRoomModeRight = tvRoomModeRight;
    this.tvRoomVisible = tvRoomVisible;
    this.tvTicket = tvTicket;
    this.viewSetMiddleGap = viewSetMiddleGap;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * ViewBinding contract asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: with no parent, the inflater has no container to build layout params
   * for the root from, and nothing is attached.
   */
  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityLiveSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent instead of the layout's root, and bind would then be handed the wrong view.
    // Passing parent still lets the root take layout params built by that container.
    View root = inflater.inflate(R.layout.activity_live_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown while
    // the new tree stays added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout and every
   * required id is present under it.
   */
  @NonNull
  public static ActivityLiveSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block gives a single failure exit. A null lookup breaks out with id still
    // holding the id that was not found, which skips the constructor call, and the lines after the
    // block turn that id into the error. Views already found are simply dropped.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the earliest missing id is
      // reported. If both ll_effect and tv_ticket were absent, the break happens at ll_effect and
      // tv_ticket is never searched.
      id = R.id.iv_room_mode_red;
      // findChildViewById returns null for an absent id. If the id exists on a view of another
      // class, the assignment to the declared type throws ClassCastException instead of taking the
      // missing-view path.
      FilletTextView ivRoomModeRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomModeRed == null) {
        break missingId;
      }

      id = R.id.ll_change_room_decoration;
      LinearLayout llChangeRoomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (llChangeRoomDecoration == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_num_mic;
      LinearLayout llNumMic = ViewBindings.findChildViewById(rootView, id);
      if (llNumMic == null) {
        break missingId;
      }

      id = R.id.ll_permission_mic;
      LinearLayout llPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionMic == null) {
        break missingId;
      }

      id = R.id.ll_send_dice;
      LinearLayout llSendDice = ViewBindings.findChildViewById(rootView, id);
      if (llSendDice == null) {
        break missingId;
      }

      id = R.id.ll_send_emotions;
      LinearLayout llSendEmotions = ViewBindings.findChildViewById(rootView, id);
      if (llSendEmotions == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.menu_announce;
      MenuItemView2 menuAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (menuAnnounce == null) {
        break missingId;
      }

      id = R.id.menu_Blocked_List;
      MenuItemView2 menuBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (menuBlockedList == null) {
        break missingId;
      }

      id = R.id.menu_Profile;
      MenuItemView2 menuProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuProfile == null) {
        break missingId;
      }

      id = R.id.menu_room_admin;
      MenuItemView2 menuRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (menuRoomAdmin == null) {
        break missingId;
      }

      id = R.id.menu_room_mode;
      LinearLayout menuRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (menuRoomMode == null) {
        break missingId;
      }

      id = R.id.menu_Room_Name;
      MenuItemView2 menuRoomName = ViewBindings.findChildViewById(rootView, id);
      if (menuRoomName == null) {
        break missingId;
      }

      id = R.id.menu_room_prize;
      MenuItemView2 menuRoomPrize = ViewBindings.findChildViewById(rootView, id);
      if (menuRoomPrize == null) {
        break missingId;
      }

      id = R.id.menu_Tag;
      MenuItemView2 menuTag = ViewBindings.findChildViewById(rootView, id);
      if (menuTag == null) {
        break missingId;
      }

      id = R.id.menu_Theme;
      MenuItemView2 menuTheme = ViewBindings.findChildViewById(rootView, id);
      if (menuTheme == null) {
        break missingId;
      }

      id = R.id.switch_permission_mic;
      AppSwitch switchPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionMic == null) {
        break missingId;
      }

      id = R.id.switch_room_visible;
      AppSwitch switchRoomVisible = ViewBindings.findChildViewById(rootView, id);
      if (switchRoomVisible == null) {
        break missingId;
      }

      id = R.id.switch_view_change_room_decoration;
      AppSwitch switchViewChangeRoomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (switchViewChangeRoomDecoration == null) {
        break missingId;
      }

      id = R.id.switch_view_change_room_game;
      AppSwitch switchViewChangeRoomGame = ViewBindings.findChildViewById(rootView, id);
      if (switchViewChangeRoomGame == null) {
        break missingId;
      }

      id = R.id.switch_view_historical_messages;
      AppSwitch switchViewHistoricalMessages = ViewBindings.findChildViewById(rootView, id);
      if (switchViewHistoricalMessages == null) {
        break missingId;
      }

      id = R.id.switch_view_send_dice;
      AppSwitch switchViewSendDice = ViewBindings.findChildViewById(rootView, id);
      if (switchViewSendDice == null) {
        break missingId;
      }

      id = R.id.switch_view_send_emotions;
      AppSwitch switchViewSendEmotions = ViewBindings.findChildViewById(rootView, id);
      if (switchViewSendEmotions == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      AutoResizeTextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tv_effect_status;
      FakeBoldTextView tvEffectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectStatus == null) {
        break missingId;
      }

      id = R.id.tv_leave_the_room;
      FakeBoldTextView tvLeaveTheRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveTheRoom == null) {
        break missingId;
      }

      id = R.id.tv_num_mic;
      FakeBoldTextView tvNumMic = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMic == null) {
        break missingId;
      }

      id = R.id.tv_permission_mic;
      AutoResizeTextView tvPermissionMic = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMic == null) {
        break missingId;
      }

      id = R.id.tv_room_mode_right;
      FakeBoldTextView tvRoomModeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomModeRight == null) {
        break missingId;
      }

      id = R.id.tv_room_visible;
      FakeBoldTextView tvRoomVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomVisible == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      FakeBoldTextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // Last check; reaching the constructor below means every lookup above returned a view.
      id = R.id.view_set_middle_gap;
      View viewSetMiddleGap = ViewBindings.findChildViewById(rootView, id);
      if (viewSetMiddleGap == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind was given a tree whose root is not a
      // LinearLayout, even when every child was found.
      return new ActivityLiveSetBinding((LinearLayout) rootView, ivRoomModeRed,
          llChangeRoomDecoration, llEffect, llNumMic, llPermissionMic, llSendDice, llSendEmotions,
          llTicket, menuAnnounce, menuBlockedList, menuProfile, menuRoomAdmin, menuRoomMode,
          menuRoomName, menuRoomPrize, menuTag, menuTheme, switchPermissionMic, switchRoomVisible,
          switchViewChangeRoomDecoration, switchViewChangeRoomGame, switchViewHistoricalMessages,
          switchViewSendDice, switchViewSendEmotions, titleView, tvEffect, tvEffectStatus,
          tvLeaveTheRoom, tvNumMic, tvPermissionMic, tvRoomModeRight, tvRoomVisible, tvTicket,
          viewSetMiddleGap);
    }
    // Reached only through a break, so id names the first view that was not found; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
