/*
 * Binds item_room_decoration_preview_bg, a FrameLayout root holding a LiveBgView preview and an
 * ImageView cover. The inflate overloads create the root from the layout and hand it to bind. bind
 * finds both views by id or throws naming the missing one.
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
import com.global.live.ui.live.view.LiveBgView;

/** View binding of layout item_room_decoration_preview_bg.xml: its root and each view with an id. */
public final class ItemRoomDecorationPreviewBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LiveBgView, so a view with id iv_preview of another class makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LiveBgView ivPreview;

  @NonNull
  public final ImageView ivPreviewCover;

  private ItemRoomDecorationPreviewBgBinding(@NonNull FrameLayout rootView, @NonNull LiveBgView ivPreview, @NonNull ImageView ivPreviewCover) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivPreviewCover = ivPreviewCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDecorationPreviewBgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDecorationPreviewBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is added below when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_room_decoration_preview_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDecorationPreviewBgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Example: if iv_preview_cover is missing, iv_preview
    // was found and the exception names iv_preview_cover.
    int id;
    missingId: {
      id = R.id.iv_preview;
      LiveBgView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_cover;
      ImageView ivPreviewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemRoomDecorationPreviewBgBinding((FrameLayout) rootView, ivPreview, ivPreviewCover);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
