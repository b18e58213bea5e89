/*
 * Binds item_room_decoration_border_double, whose FrameLayout root holds a ConstraintLayout clRoot
 * and four ImageViews: people count, head, border and border extension. inflate creates the root
 * from the layout and hands it to bind, which finds the five views by id. The binding is built
 * only when all five exist. A failed lookup leaves the labelled block and throws with the resource
 * name of the missing id.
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

/** View binding of layout item_room_decoration_border_double.xml: its root and each view with an id. */
public final class ItemRoomDecorationBorderDoubleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the child with id cl_root, separate from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivRoomPeopleNum;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRoomBorder;

  @NonNull
  public final ImageView ivRoomBorderExt;

  private ItemRoomDecorationBorderDoubleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivRoomPeopleNum, @NonNull ImageView ivHead, @NonNull ImageView ivRoomBorder, @NonNull ImageView ivRoomBorderExt) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivRoomPeopleNum = ivRoomPeopleNum;
    this.ivHead = ivHead;
    this.ivRoomBorder = ivRoomBorder;
    this.ivRoomBorderExt = ivRoomBorderExt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDecorationBorderDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomDecorationBorderDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; addView below does it instead, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_decoration_border_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDecorationBorderDoubleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and its value at a break picks the view named in the
    // exception. Example: if iv_room_border is missing, the first three lookups succeed and the
    // message names iv_room_border.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_room_people_num;
      ImageView ivRoomPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomPeopleNum == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_room_border;
      ImageView ivRoomBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBorder == null) {
        break missingId;
      }

      id = R.id.iv_room_border_ext;
      ImageView ivRoomBorderExt = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBorderExt == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemRoomDecorationBorderDoubleBinding((FrameLayout) rootView, clRoot, ivRoomPeopleNum, ivHead, ivRoomBorder, ivRoomBorderExt);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
