/*
 * Binds the room share card layout, a LinearLayout root with seven required descendant views, and
 * exposes each one as a final field. Inflate builds the view tree and hands it to bind. Bind looks
 * the children up by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. No other path creates an instance, so every field of a returned
 * binding is non-null.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.user.GendeLinearLayout;

public final class ViewGeneralShareRoomShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GendeLinearLayout gendeLinearLayout2;

  @NonNull
  public final ImageView ivGeneralShareRoomIcon;

  @NonNull
  public final AvatarView ivGeneralShareUserIcon;

  @NonNull
  public final TextView tvGeneralRoomDesc;

  @NonNull
  public final TextView tvGeneralShareRoomId;

  @NonNull
  public final TextView tvGeneralShareRoomTitle;

  @NonNull
  public final TextView tvGeneralShareUserName;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ViewGeneralShareRoomShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull GendeLinearLayout gendeLinearLayout2, @NonNull ImageView ivGeneralShareRoomIcon, @NonNull AvatarView ivGeneralShareUserIcon, @NonNull TextView tvGeneralRoomDesc, @NonNull TextView tvGeneralShareRoomId, @NonNull TextView tvGeneralShareRoomTitle, @NonNull TextView tvGeneralShareUserName) {
    this.rootView = rootView;
    this.gendeLinearLayout2 = gendeLinearLayout2;
    this.ivGeneralShareRoomIcon = ivGeneralShareRoomIcon;
    this.ivGeneralShareUserIcon = ivGeneralShareUserIcon;
    this.tvGeneralRoomDesc = tvGeneralRoomDesc;
    this.tvGeneralShareRoomId = tvGeneralShareRoomId;
    this.tvGeneralShareRoomTitle = tvGeneralShareRoomTitle;
    this.tvGeneralShareUserName = tvGeneralShareUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralShareRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralShareRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it gets matching layout params. The
    // add below happens only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_general_share_room_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralShareRoomShareLayoutBinding bind(@NonNull View rootView) {
    // The id is declared outside the labelled block so that after a break it still holds the id
    // that was not found.
    int id;
    // Each lookup sets id first and breaks on null, so only the first missing view is reported.
    // For example, if the three views up to iv_general_share_user_icon exist and
    // tv_general_room_desc is absent, id ends as R.id.tv_general_room_desc and the three lookups
    // after it never run.
    missingId: {
      id = R.id.gende_linear_layout2;
      GendeLinearLayout gendeLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (gendeLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_general_share_room_icon;
      ImageView ivGeneralShareRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralShareRoomIcon == null) {
        break missingId;
      }

      id = R.id.iv_general_share_user_icon;
      AvatarView ivGeneralShareUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralShareUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_general_room_desc;
      TextView tvGeneralRoomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_general_share_room_id;
      TextView tvGeneralShareRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareRoomId == null) {
        break missingId;
      }

      id = R.id.tv_general_share_room_title;
      TextView tvGeneralShareRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_general_share_user_name;
      TextView tvGeneralShareUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if all
      // seven children were found.
      return new ViewGeneralShareRoomShareLayoutBinding((LinearLayout) rootView, gendeLinearLayout2, ivGeneralShareRoomIcon, ivGeneralShareUserIcon, tvGeneralRoomDesc, tvGeneralShareRoomId, tvGeneralShareRoomTitle, tvGeneralShareUserName);
    }
    // This line is reached only by a break. getResourceName gives the full package:id/entry name,
    // so the message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
