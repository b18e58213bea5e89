/*
 * Binds the activity_te_beauty_preview layout, a FrameLayout root holding an ImageView, a TextView
 * and a TXCloudVideoView from the imported com.tencent.rtmp.ui package. bind checks the three ids
 * in order and throws on the first missing one. inflate builds the tree detached, attaches it if
 * asked, and then delegates to bind.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityTeBeautyPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityTeBeautyPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvBeauty, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBeauty = tvBeauty;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeBeautyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeBeautyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_te_beauty_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeBeautyPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The local is declared as TXCloudVideoView, so a view of a different class at video_view
      // throws ClassCastException here.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; otherwise the cast throws.
      return new ActivityTeBeautyPreviewBinding((FrameLayout) rootView, ivBack, tvBeauty,
          videoView);
    }
    // Reached only through a break, with id holding the missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
