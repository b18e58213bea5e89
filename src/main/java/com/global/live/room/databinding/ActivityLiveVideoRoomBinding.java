/*
 * Binds the activity_live_video_room layout, whose root is a FrameLayout, to four typed references
 * to its child views. inflate builds the tree without letting the inflater attach it, adds it to
 * the given parent if asked, and passes the root to bind. bind finds each required id in turn and
 * throws on the first one missing, so a returned instance never holds null.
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
import com.global.live.ui.live.view.LiveVideoContentView;
import com.global.live.ui.live.view.TimeWaterMarkingView;

public final class ActivityLiveVideoRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPkBackground;

  @NonNull
  public final LiveVideoContentView liveVideoContent;

  @NonNull
  public final FrameLayout liveVideoRenderContainer;

  @NonNull
  public final TimeWaterMarkingView viewTime;

  private ActivityLiveVideoRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoPkBackground, @NonNull LiveVideoContentView liveVideoContent,
      @NonNull FrameLayout liveVideoRenderContainer, @NonNull TimeWaterMarkingView viewTime) {
    this.rootView = rootView;
    this.ivVideoPkBackground = ivVideoPkBackground;
    this.liveVideoContent = liveVideoContent;
    this.liveVideoRenderContainer = liveVideoRenderContainer;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_live_video_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked in declaration order: if live_video_content and view_time were both absent, the
      // error names live_video_content, and view_time is never looked up.
      id = R.id.iv_video_pk_background;
      ImageView ivVideoPkBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPkBackground == null) {
        break missingId;
      }

      id = R.id.live_video_content;
      LiveVideoContentView liveVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoContent == null) {
        break missingId;
      }

      id = R.id.live_video_render_container;
      FrameLayout liveVideoRenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoRenderContainer == null) {
        break missingId;
      }

      id = R.id.view_time;
      TimeWaterMarkingView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new ActivityLiveVideoRoomBinding((FrameLayout) rootView, ivVideoPkBackground,
          liveVideoContent, liveVideoRenderContainer, viewTime);
    }
    // Converts the id left in id by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
