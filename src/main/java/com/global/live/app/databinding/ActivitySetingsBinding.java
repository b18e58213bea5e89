/*
 * Binds the views of R.layout.activity_setings to typed, non-null fields so callers do not look
 * views up one by one. Every path ends in bind. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up fourteen child views by id in a fixed order and builds the
 * binding through the private constructor only when every one is found. If any id has no matching
 * descendant, bind throws instead of returning a partial binding.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MenuItemView2;

/**
 * Every field is final and assigned once, so a binding always refers to the view tree passed to
 * bind and cannot be repointed at another one.
 */
public final class ActivitySetingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null because bind constructs the binding only after the lookup
   * for that id succeeded.
   */
  @NonNull
  public final MenuItemView2 menuAccountSecurity;

  @NonNull
  public final MenuItemView2 menuAppearance;

  @NonNull
  public final MenuItemView2 menuCleanUpTheCache;

  @NonNull
  public final MenuItemView2 menuGameMsgBroadcastShield;

  @NonNull
  public final MenuItemView2 menuInfoUrl;

  @NonNull
  public final MenuItemView2 menuLanguage;

  @NonNull
  public final MenuItemView2 menuNetLog;

  @NonNull
  public final MenuItemView2 menuNetOptimization;

  @NonNull
  public final MenuItemView2 menuPermissionToReceiveMessages;

  @NonNull
  public final MenuItemView2 menuPrivacySetting;

  @NonNull
  public final MenuItemView2 menuPush;

  @NonNull
  public final MenuItemView2 menuWebHardware;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final FakeBoldTextView tvLogOut;

  /**
   * Private, so bind is the only way to create a binding, and every argument reaching here has
   * already passed its null check.
   */
  private ActivitySetingsBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView2 menuAccountSecurity, @NonNull MenuItemView2 menuAppearance,
      @NonNull MenuItemView2 menuCleanUpTheCache, @NonNull MenuItemView2 menuGameMsgBroadcastShield,
      @NonNull MenuItemView2 menuInfoUrl, @NonNull MenuItemView2 menuLanguage,
      @NonNull MenuItemView2 menuNetLog, @NonNull MenuItemView2 menuNetOptimization,
      @NonNull MenuItemView2 menuPermissionToReceiveMessages,
      @NonNull MenuItemView2 menuPrivacySetting, @NonNull MenuItemView2 menuPush,
      @NonNull MenuItemView2 menuWebHardware, @NonNull CommonTitleView titleView,
      @NonNull FakeBoldTextView tvLogOut) {
    this.rootView = rootView;
    this.menuAccountSecurity = menuAccountSecurity;
    this.menuAppearance = menuAppearance;
    this.menuCleanUpTheCache = menuCleanUpTheCache;
    this.menuGameMsgBroadcastShield = menuGameMsgBroadcastShield;
    this.menuInfoUrl = menuInfoUrl;
    this.menuLanguage = menuLanguage;
    this.menuNetLog = menuNetLog;
    this.menuNetOptimization = menuNetOptimization;
    this.menuPermissionToReceiveMessages = menuPermissionToReceiveMessages;
    this.menuPrivacySetting = menuPrivacySetting;
    this.menuPush = menuPush;
    this.menuWebHardware = menuWebHardware;
    this.titleView = titleView;
    this.tvLogOut = tvLogOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the root is then added through
   * parent.addView.
   */
  @NonNull
  public static ActivitySetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller wants attachment. The parent only supplies
    // layout params here, and the explicit addView below does the attaching, so the inflated root
    // rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.activity_setings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may come from inflate or from a layout inflated elsewhere. Its descendants are
   * searched by id, and it must itself be a LinearLayout because of the cast in the return
   * statement.
   */
  @NonNull
  public static ActivitySetingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, which fixes which id is reported. If both menu_language and
      // tv_log_out were absent, the exception would name menu_language and the later lookups would
      // not run.
      id = R.id.menu_account_security;
      MenuItemView2 menuAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (menuAccountSecurity == null) {
        break missingId;
      }

      id = R.id.menu_appearance;
      MenuItemView2 menuAppearance = ViewBindings.findChildViewById(rootView, id);
      if (menuAppearance == null) {
        break missingId;
      }

      id = R.id.menu_clean_up_the_cache;
      MenuItemView2 menuCleanUpTheCache = ViewBindings.findChildViewById(rootView, id);
      if (menuCleanUpTheCache == null) {
        break missingId;
      }

      id = R.id.menu_game_msg_broadcast_shield;
      MenuItemView2 menuGameMsgBroadcastShield = ViewBindings.findChildViewById(rootView, id);
      if (menuGameMsgBroadcastShield == null) {
        break missingId;
      }

      id = R.id.menu_info_url;
      MenuItemView2 menuInfoUrl = ViewBindings.findChildViewById(rootView, id);
      if (menuInfoUrl == null) {
        break missingId;
      }

      id = R.id.menu_language;
      MenuItemView2 menuLanguage = ViewBindings.findChildViewById(rootView, id);
      if (menuLanguage == null) {
        break missingId;
      }

      id = R.id.menu_net_log;
      MenuItemView2 menuNetLog = ViewBindings.findChildViewById(rootView, id);
      if (menuNetLog == null) {
        break missingId;
      }

      id = R.id.menu_net_optimization;
      MenuItemView2 menuNetOptimization = ViewBindings.findChildViewById(rootView, id);
      if (menuNetOptimization == null) {
        break missingId;
      }

      id = R.id.menu_permission_to_receive_messages;
      MenuItemView2 menuPermissionToReceiveMessages = ViewBindings.findChildViewById(rootView, id);
      if (menuPermissionToReceiveMessages == null) {
        break missingId;
      }

      id = R.id.menu_privacy_Setting;
      MenuItemView2 menuPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacySetting == null) {
        break missingId;
      }

      id = R.id.menu_push;
      MenuItemView2 menuPush = ViewBindings.findChildViewById(rootView, id);
      if (menuPush == null) {
        break missingId;
      }

      id = R.id.menu_web_hardware;
      MenuItemView2 menuWebHardware = ViewBindings.findChildViewById(rootView, id);
      if (menuWebHardware == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      FakeBoldTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivitySetingsBinding((LinearLayout) rootView, menuAccountSecurity, menuAppearance,
          menuCleanUpTheCache, menuGameMsgBroadcastShield, menuInfoUrl, menuLanguage, menuNetLog,
          menuNetOptimization, menuPermissionToReceiveMessages, menuPrivacySetting, menuPush,
          menuWebHardware, titleView, tvLogOut);
    }
    // Resolves the integer id back to its full resource name in package:type/entry form, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; callers get an exception rather than a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
