/*
 * Holds typed references to the FrameLayout root of sheet_room_common_vip_gift_guide and its two
 * id-bearing children, a plain View and a ComposeView. Callers either go through inflate, which
 * ends in bind, or pass an already inflated root straight to bind. bind fails fast if either child
 * id is absent, so a returned binding never holds a null field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class SheetRoomCommonVipGiftGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final ComposeView composeView;

  private SheetRoomCommonVipGiftGuideBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRoomCommonVipGiftGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRoomCommonVipGiftGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets parent supply layout params only; when
    // attachToParent is true the root is added here instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sheet_room_common_vip_gift_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRoomCommonVipGiftGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so the
    // message names the first missing view, and dim_view is checked before compose_view.
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new SheetRoomCommonVipGiftGuideBinding((FrameLayout) rootView, dimView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
