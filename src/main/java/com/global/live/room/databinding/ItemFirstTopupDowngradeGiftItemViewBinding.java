/*
 * Binds the first top-up downgrade gift item, a FrameLayout root with a gift image and a
 * FakeBoldTextView. inflate builds the tree and calls bind. bind looks up both children and throws
 * a NullPointerException naming the first one it cannot find.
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
import com.global.live.widget.FakeBoldTextView;

/**
 * Class for the binding of the layout file: item_first_topup_downgrade_gift_item_view.xml
 */
public final class ItemFirstTopupDowngradeGiftItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirstTopupGift;

  @NonNull
  public final FakeBoldTextView tvFirstTopupGift;

  private ItemFirstTopupDowngradeGiftItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFirstTopupGift, @NonNull FakeBoldTextView tvFirstTopupGift) {
    this.rootView = rootView;
    this.ivFirstTopupGift = ivFirstTopupGift;
    this.tvFirstTopupGift = tvFirstTopupGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstTopupDowngradeGiftItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstTopupDowngradeGiftItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is left to the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_first_topup_downgrade_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemFirstTopupDowngradeGiftItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // If iv_first_topup_gift is absent, the check ends here and the message names it, even when
      // tv_first_topup_gift is missing too.
      id = R.id.iv_first_topup_gift;
      ImageView ivFirstTopupGift = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstTopupGift == null) {
        break missingId;
      }

      id = R.id.tv_first_topup_gift;
      FakeBoldTextView tvFirstTopupGift = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTopupGift == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new ItemFirstTopupDowngradeGiftItemViewBinding((FrameLayout) rootView,
          ivFirstTopupGift, tvFirstTopupGift);
    }
    // The message carries the full resource name of the ID the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
