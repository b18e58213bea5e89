/*
 * Inflates R.layout.view_live_room_group_chat_mic_content through either inflate overload and
 * passes the FrameLayout root to bind. bind resolves an ImageView, a RecyclerView and a TextView
 * by id in that order. The first id it fails to find is named in a NullPointerException, and the
 * constructor never runs in that case. The binding keeps only the final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout view_live_room_group_chat_mic_content.xml: its root and each view with an id. */
public final class ViewLiveRoomGroupChatMicContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RecyclerView rvMic;

  @NonNull
  public final TextView tvPeopleNum;

  private ViewLiveRoomGroupChatMicContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull RecyclerView rvMic, @NonNull TextView tvPeopleNum) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rvMic = rvMic;
    this.tvPeopleNum = tvPeopleNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveRoomGroupChatMicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params are generated, so the root's XML layout_
    // attributes do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveRoomGroupChatMicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. Attachment, when requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.view_live_room_group_chat_mic_content, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveRoomGroupChatMicContentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id unchanged. For example, if iv_bg is found but
    // rv_mic is not, the message names rv_mic and tv_people_num is never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_mic;
      // The generic result is cast to RecyclerView at this assignment, so an rv_mic of another
      // type throws ClassCastException here.
      RecyclerView rvMic = ViewBindings.findChildViewById(rootView, id);
      if (rvMic == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      // All three children exist at this point. Casting the root comes last.
      return new ViewLiveRoomGroupChatMicContentBinding((FrameLayout) rootView, ivBg, rvMic, tvPeopleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
