/*
 * Binds the activity_live_room_admin_search layout, giving typed access to etSearch, flBack,
 * ivEtClear, recyclerView and tvSearch. inflate builds the tree and passes it to bind. bind finds
 * the five views below the root in a fixed order, then either builds the binding or throws with
 * the resource name of the first missing id. getRoot returns the top-level LinearLayout that bind
 * received.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.RtlImageView;

public final class ActivityLiveRoomAdminSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlEditText etSearch;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RtlImageView ivEtClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  private ActivityLiveRoomAdminSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RtlEditText etSearch, @NonNull FrameLayout flBack,
      @NonNull RtlImageView ivEtClear, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flBack = flBack;
    this.ivEtClear = ivEtClear;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomAdminSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomAdminSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout and not the parent. The parent is
    // only used for the root's layout params unless attachToParent asks for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_live_room_admin_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomAdminSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, with id updated before each one. The first view that cannot be
    // found breaks out of the block, and id then identifies it for the exception.
    missingId: {
      id = R.id.et_search;
      RtlEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_et_clear;
      RtlImageView ivEtClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEtClear == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout's top element to
      // be a LinearLayout, and throws ClassCastException otherwise.
      return new ActivityLiveRoomAdminSearchBinding((LinearLayout) rootView, etSearch, flBack,
          ivEtClear, recyclerView, tvSearch);
    }
    // Reports the missing view by resource name instead of its integer id, and throws so that no
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
