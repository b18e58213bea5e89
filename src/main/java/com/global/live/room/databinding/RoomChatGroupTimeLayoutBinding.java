/*
 * Binds the room_chat_group_time_layout layout, whose FrameLayout root holds a single required
 * TextView, through the same inflate-then-bind path as the other bindings.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class RoomChatGroupTimeLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the other bindings.
   */
  private final FrameLayout rootView;

  public final TextView tvTime;

  private RoomChatGroupTimeLayoutBinding(FrameLayout rootView, TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller must add the returned root to a container.
   */
  public static RoomChatGroupTimeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomChatGroupTimeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_chat_group_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child there is no labelled block, and a missing tv_time throws at once.
   */
  public static RoomChatGroupTimeLayoutBinding bind(View rootView) {
    int id = R.id.tv_time;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new RoomChatGroupTimeLayoutBinding((FrameLayout) rootView, tvTime);
  }
}
