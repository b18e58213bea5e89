/*
 * Binds R.layout.view_item_mrt_card_content_view, exposing its FrameLayout root and ten id'd
 * descendants: three ImageViews, six TextViews and one FrameLayout. The inflate overloads inflate
 * the layout and delegate to bind. bind looks each child up by id in declaration order and stops
 * at the first one it cannot find, reporting that id by name in a NullPointerException. The
 * binding is constructed only when all ten exist, so each public field is non-null from then on,
 * and the object holds no other state.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ViewItemMrtCardContentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMrtBgIcon;

  @NonNull
  public final ImageView ivMrtTopTitleIcon;

  @NonNull
  public final TextView tvMrtTopTitle;

  @NonNull
  public final ImageView ivMrtUserIcon;

  @NonNull
  public final TextView tvMrtUserName;

  @NonNull
  public final TextView tvMrtCoinCurrent;

  @NonNull
  public final TextView tvMrtCoinCoin;

  @NonNull
  public final TextView tvMrtLabel;

  @NonNull
  public final FrameLayout flMrtReceiveLayout;

  @NonNull
  public final TextView tvMrtReceive;

  private ViewItemMrtCardContentViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMrtBgIcon, @NonNull ImageView ivMrtTopTitleIcon, @NonNull TextView tvMrtTopTitle, @NonNull ImageView ivMrtUserIcon, @NonNull TextView tvMrtUserName, @NonNull TextView tvMrtCoinCurrent, @NonNull TextView tvMrtCoinCoin, @NonNull TextView tvMrtLabel, @NonNull FrameLayout flMrtReceiveLayout, @NonNull TextView tvMrtReceive) {
    this.rootView = rootView;
    this.ivMrtBgIcon = ivMrtBgIcon;
    this.ivMrtTopTitleIcon = ivMrtTopTitleIcon;
    this.tvMrtTopTitle = tvMrtTopTitle;
    this.ivMrtUserIcon = ivMrtUserIcon;
    this.tvMrtUserName = tvMrtUserName;
    this.tvMrtCoinCurrent = tvMrtCoinCurrent;
    this.tvMrtCoinCoin = tvMrtCoinCoin;
    this.tvMrtLabel = tvMrtLabel;
    this.flMrtReceiveLayout = flMrtReceiveLayout;
    this.tvMrtReceive = tvMrtReceive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMrtCardContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, so its XML layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMrtCardContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create fitting layout params for the root.
    // Attaching is deferred to addView below.
    View root = inflater.inflate(R.layout.view_item_mrt_card_content_view, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMrtCardContentViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, which is still set when a break leaves the block.
    int id;
    // A null result breaks straight to the throw and skips later lookups. For example, if the five
    // views before R.id.tv_mrt_coin_current are found and that one is not, id holds the
    // coin-current id and the last four lookups never run.
    missingId: {
      id = R.id.iv_mrt_bg_icon;
      ImageView ivMrtBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMrtBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_mrt_top_title_icon;
      ImageView ivMrtTopTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMrtTopTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_mrt_top_title;
      TextView tvMrtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtTopTitle == null) {
        break missingId;
      }

      id = R.id.iv_mrt_user_icon;
      ImageView ivMrtUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMrtUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_mrt_user_name;
      TextView tvMrtUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtUserName == null) {
        break missingId;
      }

      id = R.id.tv_mrt_coin_current;
      TextView tvMrtCoinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtCoinCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mrt_coin_coin;
      TextView tvMrtCoinCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtCoinCoin == null) {
        break missingId;
      }

      id = R.id.tv_mrt_label;
      TextView tvMrtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtLabel == null) {
        break missingId;
      }

      id = R.id.fl_mrt_receive_layout;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment. A
      // view with this id but another type fails here with ClassCastException, before the
      // remaining lookup.
      FrameLayout flMrtReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMrtReceiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_mrt_receive;
      TextView tvMrtReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMrtReceive == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast comes last.
      return new ViewItemMrtCardContentViewBinding((FrameLayout) rootView, ivMrtBgIcon, ivMrtTopTitleIcon, tvMrtTopTitle, ivMrtUserIcon, tvMrtUserName, tvMrtCoinCurrent, tvMrtCoinCoin, tvMrtLabel, flMrtReceiveLayout, tvMrtReceive);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
