/*
 * Binds one item of the chat input's more panel: a LinearLayout root holding an ImageView, a
 * nested LinearLayout and a TextView, all required. Inflate produces the tree and defers to bind.
 * Bind checks the three ids in order and either returns a binding whose fields are all non-null or
 * throws naming the absent view.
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

public final class ViewInputChatMoreItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatMoreItemContentIcon;

  @NonNull
  public final LinearLayout llTopIconLayout;

  @NonNull
  public final TextView tvChatMoreItemContentName;

  /**
   * The constructor is private, so bind's checks are the only way in.
   */
  private ViewInputChatMoreItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChatMoreItemContentIcon, @NonNull LinearLayout llTopIconLayout, @NonNull TextView tvChatMoreItemContentName) {
    this.rootView = rootView;
    this.ivChatMoreItemContentIcon = ivChatMoreItemContentIcon;
    this.llTopIconLayout = llTopIconLayout;
    this.tvChatMoreItemContentName = tvChatMoreItemContentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputChatMoreItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputChatMoreItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching. When attachToParent is true, the root is added just
    // below and parent must not be null.
    View root = inflater.inflate(R.layout.view_input_chat_more_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputChatMoreItemViewBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so the failure path can report which lookup broke.
    int id;
    // The lookups stop at the first null. With the icon and ll_top_icon_layout present but
    // tv_chat_more_item_content_name missing, id ends as that last id and the message names it. A
    // found view of the wrong class throws ClassCastException at its assignment.
    missingId: {
      id = R.id.iv_chat_more_item_content_icon;
      ImageView ivChatMoreItemContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMoreItemContentIcon == null) {
        break missingId;
      }

      id = R.id.ll_top_icon_layout;
      LinearLayout llTopIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopIconLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_more_item_content_name;
      TextView tvChatMoreItemContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMoreItemContentName == null) {
        break missingId;
      }

      // This throws ClassCastException when the root is not a LinearLayout.
      return new ViewInputChatMoreItemViewBinding((LinearLayout) rootView, ivChatMoreItemContentIcon, llTopIconLayout, tvChatMoreItemContentName);
    }
    // This line is reached only by a break. The full resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
