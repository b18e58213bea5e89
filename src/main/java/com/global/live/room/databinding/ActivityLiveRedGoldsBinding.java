/*
 * Gives typed access to the views of the activity_live_red_golds layout, so callers can reach each
 * widget without looking up ids themselves. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass the new tree to bind, or they call bind directly on a
 * tree they already have. bind resolves 28 ids in a fixed order. It either builds the binding with
 * all of them or throws, so a returned instance never has a null view field. The instance keeps no
 * state beyond these final references.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.base.refresh.BaseSmartRefreshLayout;
import com.global.live.room.R;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.EmptyView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveRedGoldsBinding implements ViewBinding {
  /**
   * The outermost view of the tree. It is the view passed to bind, cast to ConstraintLayout there,
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarView avatarViewFailed;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivRecvGoldIcon;

  @NonNull
  public final RtlImageView ivRedGoldsInfoArrow;

  @NonNull
  public final ImageView ivSuccessGoldIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTotalGoldIcon;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llRedGoldsInfoLayout;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * refreshLayout and smartRefreshLayout are resolved by different ids, so they are two distinct
   * views in the layout. Holding a reference to one does not give access to the other.
   */
  @NonNull
  public final BaseSmartRefreshLayout refreshLayout;

  /**
   * This is not rootView. It is the CoordinatorLayout found under the id root inside the tree, so
   * code that needs the top-level view must call getRoot instead.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvGoldsFromFailed;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickFailed;

  @NonNull
  public final TextView tvOpened;

  @NonNull
  public final TextView tvPacketFrom;

  @NonNull
  public final TextView tvRecvCoins;

  @NonNull
  public final FilletTextView tvRedGoldsInfo;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvYouGet;

  @NonNull
  public final TextView tvYouGetCount;

  @NonNull
  public final View viewAppbarTop;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument without
   * checking it, because bind has already rejected any missing view before calling it.
   */
  private ActivityLiveRedGoldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AvatarView avatarView,
      @NonNull AvatarView avatarViewFailed, @NonNull EmptyView emptyView,
      @NonNull ImageView ivRecvGoldIcon, @NonNull RtlImageView ivRedGoldsInfoArrow,
      @NonNull ImageView ivSuccessGoldIcon, @NonNull ImageView ivTop,
      @NonNull ImageView ivTotalGoldIcon, @NonNull LinearLayout llFailed,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRedGoldsInfoLayout,
      @NonNull LinearLayout llSuccess, @NonNull BaseSmartRefreshLayout refreshLayout,
      @NonNull CoordinatorLayout root, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CommonTitleView titleView, @NonNull TextView tvGoldsFromFailed,
      @NonNull TextView tvNick, @NonNull TextView tvNickFailed, @NonNull TextView tvOpened,
      @NonNull TextView tvPacketFrom, @NonNull TextView tvRecvCoins,
      @NonNull FilletTextView tvRedGoldsInfo, @NonNull TextView tvTotalCoins,
      @NonNull TextView tvYouGet, @NonNull TextView tvYouGetCount, @NonNull View viewAppbarTop) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.avatarView = avatarView;
    this.avatarViewFailed = avatarViewFailed;
    this.emptyView = emptyView;
    this.ivRecvGoldIcon = ivRecvGoldIcon;
    this.ivRedGoldsInfoArrow = ivRedGoldsInfoArrow;
    this.ivSuccessGoldIcon = ivSuccessGoldIcon;
    this.ivTop = ivTop;
    this.ivTotalGoldIcon = ivTotalGoldIcon;
    this.llFailed = llFailed;
    this.llHeader = llHeader;
    this.llRedGoldsInfoLayout = llRedGoldsInfoLayout;
    this.llSuccess = llSuccess;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvGoldsFromFailed = tvGoldsFromFailed;
    this.tvNick = tvNick;
    this.tvNickFailed = tvNickFailed;
    this.tvOpened = tvOpened;
    this.tvPacketFrom = tvPacketFrom;
    this.tvRecvCoins = tvRecvCoins;
    this.tvRedGoldsInfo = tvRedGoldsInfo;
    this.tvTotalCoins = tvTotalCoins;
    this.tvYouGet = tvYouGet;
    this.tvYouGetCount = tvYouGetCount;
    this.viewAppbarTop = viewAppbarTop;
  }

  /**
   * Returns the same top-level view that was given to bind. It is typed as ConstraintLayout
   * because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root of the layout gets no layout params from a parent and is not
   * attached anywhere, so placing it is left to the caller.
   */
  @NonNull
  public static ActivityLiveRedGoldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params for the root. attachToRoot is
   * always false in the inflate call, so the view is added, if at all, by the explicit addView
   * below.
   */
  @NonNull
  public static ActivityLiveRedGoldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_red_golds, parent, false);
    // Attaching here, instead of inside the inflater, keeps root as the inflated layout itself,
    // because inflating with attachToRoot true would return the parent instead. If attachToParent
    // is true while parent is null, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the descendants of rootView
   * rather than rootView itself. The ids are checked one by one, and the first one that is missing
   * ends the search. rootView must be a ConstraintLayout, or the cast before construction fails.
   */
  @NonNull
  public static ActivityLiveRedGoldsBinding bind(@NonNull View rootView) {
    // id always holds the id from the most recent lookup. When a lookup fails, it therefore names
    // the missing view for the error message after the block.
    int id;
    // Labeled block: each break skips the return and falls through to the error path. The label
    // and the later String variable share a name without clashing, because Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_view_failed;
      AvatarView avatarViewFailed = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewFailed == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_recv_gold_icon;
      ImageView ivRecvGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecvGoldIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_golds_info_arrow;
      RtlImageView ivRedGoldsInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRedGoldsInfoArrow == null) {
        break missingId;
      }

      id = R.id.iv_success_gold_icon;
      ImageView ivSuccessGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessGoldIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_total_gold_icon;
      ImageView ivTotalGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalGoldIcon == null) {
        break missingId;
      }

      id = R.id.ll_failed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_red_golds_info_layout;
      LinearLayout llRedGoldsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRedGoldsInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      BaseSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id root names a CoordinatorLayout inside the tree. If the layout gave this id to its
      // top element, the lookup would not match it, because only descendants are searched.
      id = R.id.root;
      CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_golds_from_failed;
      TextView tvGoldsFromFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldsFromFailed == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_failed;
      TextView tvNickFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvNickFailed == null) {
        break missingId;
      }

      id = R.id.tv_opened;
      TextView tvOpened = ViewBindings.findChildViewById(rootView, id);
      if (tvOpened == null) {
        break missingId;
      }

      id = R.id.tv_packet_from;
      TextView tvPacketFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketFrom == null) {
        break missingId;
      }

      id = R.id.tv_recv_coins;
      TextView tvRecvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRecvCoins == null) {
        break missingId;
      }

      id = R.id.tv_red_golds_info;
      FilletTextView tvRedGoldsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedGoldsInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_coins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tv_you_get;
      TextView tvYouGet = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGet == null) {
        break missingId;
      }

      id = R.id.tv_you_get_count;
      TextView tvYouGetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYouGetCount == null) {
        break missingId;
      }

      id = R.id.view_appbar_top;
      View viewAppbarTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAppbarTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // top-level element of the layout is not a ConstraintLayout.
      return new ActivityLiveRedGoldsBinding((ConstraintLayout) rootView, appbar, avatarView,
          avatarViewFailed, emptyView, ivRecvGoldIcon, ivRedGoldsInfoArrow, ivSuccessGoldIcon, ivTop,
          ivTotalGoldIcon, llFailed, llHeader, llRedGoldsInfoLayout, llSuccess, refreshLayout,
          root, smartRefreshLayout, titleView, tvGoldsFromFailed, tvNick, tvNickFailed, tvOpened,
          tvPacketFrom, tvRecvCoins, tvRedGoldsInfo, tvTotalCoins, tvYouGet, tvYouGetCount,
          viewAppbarTop);
    }
    // Turns the failing id into its full resource name. A layout without tv_nick, for example,
    // produces a message with that id's qualified name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to null-check the binding they
    // get back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
