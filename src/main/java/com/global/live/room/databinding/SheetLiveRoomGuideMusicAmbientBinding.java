/*
 * Wraps the sheet_live_room_guide_music_ambient layout, whose only id-bound view is one ImageView
 * under a FrameLayout root. inflate builds the tree and delegates to bind, and bind returns a
 * binding only when that ImageView is found.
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

/**
 * Holds the root and the one ImageView; getRoot returns the same FrameLayout that bind received.
 */
public final class SheetLiveRoomGuideMusicAmbientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMusicAmbientGuideArrowView;

  private SheetLiveRoomGuideMusicAmbientBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMusicAmbientGuideArrowView) {
    this.rootView = rootView;
    this.ivMusicAmbientGuideArrowView = ivMusicAmbientGuideArrowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveRoomGuideMusicAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveRoomGuideMusicAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_live_room_guide_music_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveRoomGuideMusicAmbientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_music_ambient_guide_arrow_view;
      ImageView ivMusicAmbientGuideArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAmbientGuideArrowView == null) {
        break missingId;
      }

      return new SheetLiveRoomGuideMusicAmbientBinding((FrameLayout) rootView, ivMusicAmbientGuideArrowView);
    }
    // This line is reached only by the break above, so id is always
    // iv_music_ambient_guide_arrow_view here. getResourceName turns it into the full resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
