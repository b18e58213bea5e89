/*
 * Binds R.layout.view_live_room_red_packet_open_result_view, exposing its FrameLayout root and
 * fourteen id'd descendants: four LinearLayouts, four ImageViews and six TextViews. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks the children up by id
 * strictly in declaration order and stops at the first that is missing, reporting its resource
 * name in a NullPointerException. The constructor runs only after all fourteen lookups succeed and
 * the root has been cast to FrameLayout. Each public field is therefore non-null and refers to a
 * view inside the given root, and the binding keeps no other state.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ViewLiveRoomRedPacketOpenResultViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRedPacketRoot;

  @NonNull
  public final ImageView ivResultIcon;

  @NonNull
  public final TextView tvRedPacketResultTitle;

  @NonNull
  public final TextView tvRedPacketResultName;

  @NonNull
  public final LinearLayout llRedPacketResultCoins;

  @NonNull
  public final ImageView ivRedPacketResultIcon;

  @NonNull
  public final TextView tvRedPacketResultCoins;

  @NonNull
  public final LinearLayout llRedPacketResultMsg;

  @NonNull
  public final TextView tvRedPacketResultMsg;

  @NonNull
  public final LinearLayout llRedPacketResultSend;

  @NonNull
  public final ImageView ivRedPacketResultSendIcon;

  @NonNull
  public final TextView tvRedPacketResultSendText;

  @NonNull
  public final ImageView ivRedPacketResultCheck;

  @NonNull
  public final TextView tvRedPacketResultInfo;

  private ViewLiveRoomRedPacketOpenResultViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRedPacketRoot, @NonNull ImageView ivResultIcon, @NonNull TextView tvRedPacketResultTitle, @NonNull TextView tvRedPacketResultName, @NonNull LinearLayout llRedPacketResultCoins, @NonNull ImageView ivRedPacketResultIcon, @NonNull TextView tvRedPacketResultCoins, @NonNull LinearLayout llRedPacketResultMsg, @NonNull TextView tvRedPacketResultMsg, @NonNull LinearLayout llRedPacketResultSend, @NonNull ImageView ivRedPacketResultSendIcon, @NonNull TextView tvRedPacketResultSendText, @NonNull ImageView ivRedPacketResultCheck, @NonNull TextView tvRedPacketResultInfo) {
    this.rootView = rootView;
    this.llRedPacketRoot = llRedPacketRoot;
    this.ivResultIcon = ivResultIcon;
    this.tvRedPacketResultTitle = tvRedPacketResultTitle;
    this.tvRedPacketResultName = tvRedPacketResultName;
    this.llRedPacketResultCoins = llRedPacketResultCoins;
    this.ivRedPacketResultIcon = ivRedPacketResultIcon;
    this.tvRedPacketResultCoins = tvRedPacketResultCoins;
    this.llRedPacketResultMsg = llRedPacketResultMsg;
    this.tvRedPacketResultMsg = tvRedPacketResultMsg;
    this.llRedPacketResultSend = llRedPacketResultSend;
    this.ivRedPacketResultSendIcon = ivRedPacketResultSendIcon;
    this.tvRedPacketResultSendText = tvRedPacketResultSendText;
    this.ivRedPacketResultCheck = ivRedPacketResultCheck;
    this.tvRedPacketResultInfo = tvRedPacketResultInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomRedPacketOpenResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params, so the root's XML layout_
    // attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomRedPacketOpenResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive layout params suited to it. Attaching is kept
    // off here and done by addView below, so the root is what gets bound either way.
    View root = inflater.inflate(R.layout.view_live_room_red_packet_open_result_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomRedPacketOpenResultViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found.
    int id;
    // A null from any lookup breaks out of this labeled block, skipping the remaining lookups and
    // the constructor. For example, if the first four views are found but
    // R.id.ll_red_packet_result_coins is not, id holds that coins-row id at the throw, and the
    // nine lookups after it never run.
    missingId: {
      id = R.id.ll_red_packet_root;
      // findChildViewById is generic, so its result is cast to LinearLayout at this assignment. A
      // view with this id but another type throws ClassCastException here, and the same holds for
      // each typed lookup below.
      LinearLayout llRedPacketRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketRoot == null) {
        break missingId;
      }

      id = R.id.iv_result_icon;
      ImageView ivResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_title;
      TextView tvRedPacketResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_name;
      TextView tvRedPacketResultName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultName == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_result_coins;
      LinearLayout llRedPacketResultCoins = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketResultCoins == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_result_icon;
      ImageView ivRedPacketResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_coins;
      TextView tvRedPacketResultCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultCoins == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_result_msg;
      LinearLayout llRedPacketResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketResultMsg == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_msg;
      TextView tvRedPacketResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultMsg == null) {
        break missingId;
      }

      id = R.id.ll_red_packet_result_send;
      LinearLayout llRedPacketResultSend = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketResultSend == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_result_send_icon;
      ImageView ivRedPacketResultSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketResultSendIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_send_text;
      TextView tvRedPacketResultSendText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultSendText == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_result_check;
      ImageView ivRedPacketResultCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketResultCheck == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_result_info;
      TextView tvRedPacketResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketResultInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return non-null. The root cast comes last, so a
      // missing child is reported ahead of a wrong root type.
      return new ViewLiveRoomRedPacketOpenResultViewBinding((FrameLayout) rootView, llRedPacketRoot, ivResultIcon, tvRedPacketResultTitle, tvRedPacketResultName, llRedPacketResultCoins, ivRedPacketResultIcon, tvRedPacketResultCoins, llRedPacketResultMsg, tvRedPacketResultMsg, llRedPacketResultSend, ivRedPacketResultSendIcon, tvRedPacketResultSendText, ivRedPacketResultCheck, tvRedPacketResultInfo);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
