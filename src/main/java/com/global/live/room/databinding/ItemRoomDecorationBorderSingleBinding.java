/*
 * Binds item_room_decoration_border_single: a FrameLayout root with a ConstraintLayout clRoot, a
 * border ImageView and a border extension ImageView. The inflate overloads create the root and
 * pass it to bind. bind finds the three views by id and throws naming the first one that is
 * missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout item_room_decoration_border_single.xml: its root and each view with an id. */
public final class ItemRoomDecorationBorderSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child with id cl_root; getRoot returns the outer FrameLayout, not this view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivBorderExt;

  private ItemRoomDecorationBorderSingleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBorder, @NonNull ImageView ivBorderExt) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBorder = ivBorder;
    this.ivBorderExt = ivBorderExt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDecorationBorderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDecorationBorderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params. The root is added below, and only in that case must parent
    // be non-null.
    View root = inflater.inflate(R.layout.item_room_decoration_border_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDecorationBorderSingleBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id just looked up, so the message names the missing view.
    // Example: iv_border_ext when only that view is absent.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_border_ext;
      ImageView ivBorderExt = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderExt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemRoomDecorationBorderSingleBinding((FrameLayout) rootView, clRoot, ivBorder, ivBorderExt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
