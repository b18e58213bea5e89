/*
 * Binds the first top-up game gift item, a FrameLayout root with a gift image and a
 * FakeBoldTextView. The child IDs match ItemFirstTopupDowngradeGiftItemViewBinding; only the
 * inflated layout differs. Every path ends in bind, which checks both children and throws with the
 * first missing ID's name.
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
 * Class for the binding of the layout file: item_first_topup_game_gift_item_view.xml
 */
public final class ItemFirstTopupGameGiftItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirstTopupGift;

  @NonNull
  public final FakeBoldTextView tvFirstTopupGift;

  private ItemFirstTopupGameGiftItemViewBinding(@NonNull FrameLayout rootView,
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
  public static ItemFirstTopupGameGiftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstTopupGameGiftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; when attachToParent is true, the addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_topup_game_gift_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachment happens first, a lookup failure in bind leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemFirstTopupGameGiftItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup. With the image found and tv_first_topup_gift missing,
      // id is R.id.tv_first_topup_gift at the break.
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

      // Reached only after both lookups returned non-null; the cast throws ClassCastException
      // unless the root is a FrameLayout.
      return new ItemFirstTopupGameGiftItemViewBinding((FrameLayout) rootView, ivFirstTopupGift,
          tvFirstTopupGift);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
