/*
 * Binds the view_avatar_ext layout, a ConstraintLayout root holding an AvatarFrameView and an
 * AvatarView, to final fields. inflate builds the tree and delegates to bind, which finds both
 * children by id and fails with a NullPointerException naming the first one that is absent.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.user.AvatarFrameView;
import com.global.live.ui.live.view.AvatarView;

public final class ViewAvatarExtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final AvatarView wivExtCover;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ViewAvatarExtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull AvatarView wivExtCover) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.wivExtCover = wivExtCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root. When attachToParent is true it
    // is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_avatar_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarExtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If avatar_frame_view is missing, the break happens with id still set to it, so wiv_ext_cover
    // is never looked up and the message names avatar_frame_view.
    missingId: {
      id = R.id.avatar_frame_view;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.wiv_ext_cover;
      AvatarView wivExtCover = ViewBindings.findChildViewById(rootView, id);
      if (wivExtCover == null) {
        break missingId;
      }

      return new ViewAvatarExtBinding((ConstraintLayout) rootView, avatarFrameView, wivExtCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
