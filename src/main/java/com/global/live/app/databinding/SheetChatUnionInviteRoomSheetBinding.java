/*
 * Binds the sheet_chat_union_invite_room_sheet layout, a FrameLayout root with two ImageViews and
 * three TextViews. inflate builds the tree and calls bind, which finds the five children in a
 * fixed order and constructs the binding only when all are present. The first missing child raises
 * NullPointerException with its resource name instead of returning a binding.
 */
package com.global.live.app.databinding;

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

import com.global.live.app.R;

public final class SheetChatUnionInviteRoomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvBubbleMsg;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMessage;

  private SheetChatUnionInviteRoomSheetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull TextView tvBubbleMsg, @NonNull TextView tvGo, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.tvBubbleMsg = tvBubbleMsg;
    this.tvGo = tvGo;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChatUnionInviteRoomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with a null parent and no attachment, so the caller adds
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChatUnionInviteRoomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_chat_union_invite_room_sheet, parent, false);
    // A true flag with a null parent would throw here, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChatUnionInviteRoomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is updated first so the error path knows which one
      // failed.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_bubble_msg;
      TextView tvBubbleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleMsg == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // If tv_go and the views before it exist but tv_message does not, control breaks with id
      // equal to R.id.tv_message.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views.
      return new SheetChatUnionInviteRoomSheetBinding((FrameLayout) rootView, ivClose, ivHeader, tvBubbleMsg, tvGo, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
