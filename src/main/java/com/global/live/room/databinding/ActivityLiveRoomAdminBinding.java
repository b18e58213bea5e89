/*
 * Binds the activity_live_room_admin layout to typed fields for refreshLayout, titleView and
 * tvAddAdmin. Callers either go through inflate, which hands the new tree to bind, or call bind on
 * an existing tree. bind either returns a binding with all three views set, or throws naming the
 * first view it could not find.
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

import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;
import com.global.live.room.R;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.fillet.FilletTextView;

public final class ActivityLiveRoomAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSmartRefreshLoadLayout refreshLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final FilletTextView tvAddAdmin;

  private ActivityLiveRoomAdminBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSmartRefreshLoadLayout refreshLayout, @NonNull CommonTitleView titleView,
      @NonNull FilletTextView tvAddAdmin) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvAddAdmin = tvAddAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout's own root rather than
    // the parent. The parent is attached manually only on request.
    View root = inflater.inflate(R.layout.activity_live_room_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomAdminBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path after the block, with id left at the view that
    // was missing. A pass with no failures reaches the return and never runs that path.
    missingId: {
      id = R.id.refreshLayout;
      BaseSmartRefreshLoadLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_add_admin;
      FilletTextView tvAddAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAdmin == null) {
        break missingId;
      }

      return new ActivityLiveRoomAdminBinding((LinearLayout) rootView, refreshLayout, titleView,
          tvAddAdmin);
    }
    // getResourceName gives a readable name for the missing id. The exception means a binding is
    // never returned with a view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
