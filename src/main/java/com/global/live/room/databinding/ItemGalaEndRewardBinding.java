/*
 * Holds the reward icon and count views of the item_gala_end_reward layout, found once in bind.
 * Both inflate overloads end in bind, which stops at the first missing view and throws with its
 * resource name.
 */
package com.global.live.room.databinding;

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
import com.global.live.room.R;

public final class ItemGalaEndRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final TextView tvRewardCount;

  private ItemGalaEndRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardIcon, @NonNull TextView tvRewardCount) {
    this.rootView = rootView;
    this.ivRewardIcon = ivRewardIcon;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalaEndRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalaEndRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the check below adds the root, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gala_end_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalaEndRewardBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the missing view. Example: if
    // tv_reward_count is absent, the message names tv_reward_count, not iv_reward_icon.
    int id;
    missingId: {
      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemGalaEndRewardBinding((LinearLayout) rootView, ivRewardIcon, tvRewardCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
