/*
 * Binds the video render layout, a FrameLayout root holding three FilletTextView labels, a
 * FrameLayout render container and an ImageView cover. Both inflate overloads inflate the layout
 * without attaching it, attach it manually when asked, and then call bind. bind checks the five
 * child ids in a fixed order and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException with the first missing id's resource name.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletTextView;

/**
 * ViewBinding class for the resource file {@code res/layout/view_live_video_render.xml}
 * with the corresponding root {@link FrameLayout} component.
 */
public final class ViewLiveVideoRenderBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast from the view given to bind, so the layout root must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilletTextView tvNetworkTip;

  @NonNull
  public final FilletTextView tvWaitMsg;

  @NonNull
  public final FilletTextView videoNetworkStatus;

  @NonNull
  public final FrameLayout videoRenderContainer;

  @NonNull
  public final ImageView viewWaitCover;

  /**
   * Private, so the only instances come from bind after it has checked each of the five views for
   * null.
   */
  private ViewLiveVideoRenderBinding(@NonNull FrameLayout rootView,
      @NonNull FilletTextView tvNetworkTip, @NonNull FilletTextView tvWaitMsg,
      @NonNull FilletTextView videoNetworkStatus, @NonNull FrameLayout videoRenderContainer,
      @NonNull ImageView viewWaitCover) {
    this.rootView = rootView;
    this.tvNetworkTip = tvNetworkTip;
    this.tvWaitMsg = tvWaitMsg;
    this.videoNetworkStatus = videoNetworkStatus;
    this.videoRenderContainer = videoRenderContainer;
    this.viewWaitCover = viewWaitCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveVideoRenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveVideoRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the FrameLayout root itself. A non-null
    // parent here only supplies layout params, and attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_live_video_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveVideoRenderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run from tv_network_tip to view_wait_cover. If tv_wait_msg and view_wait_cover are
      // both missing, the break happens at the second lookup, so the error names tv_wait_msg.
      id = R.id.tv_network_tip;
      FilletTextView tvNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTip == null) {
        break missingId;
      }

      id = R.id.tv_wait_msg;
      FilletTextView tvWaitMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMsg == null) {
        break missingId;
      }

      id = R.id.video_network_status;
      FilletTextView videoNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoNetworkStatus == null) {
        break missingId;
      }

      id = R.id.video_render_container;
      FrameLayout videoRenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRenderContainer == null) {
        break missingId;
      }

      id = R.id.view_wait_cover;
      ImageView viewWaitCover = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitCover == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The FrameLayout cast can still throw
      // ClassCastException if the root type differs.
      return new ViewLiveVideoRenderBinding((FrameLayout) rootView, tvNetworkTip, tvWaitMsg,
          videoNetworkStatus, videoRenderContainer, viewWaitCover);
    }
    // id still holds the constant set just before the failing lookup, so the message names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
