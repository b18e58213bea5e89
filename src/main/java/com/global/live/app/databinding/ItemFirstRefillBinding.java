/*
 * Gives typed access to the three child views of the item_first_refill layout, whose root is a
 * RatioConstraintLayout. Inflation passes the root to bind, which checks each child in order and
 * throws a NullPointerException naming the first missing id. If all three are found, it returns an
 * instance holding them.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.RatioConstraintLayout;

/**
 * The private constructor means instances exist only after bind has found all three views.
 */
public final class ItemFirstRefillBinding implements ViewBinding {
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final FakeBoldTextView tvFirstPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebImageView wivCover;

  private ItemFirstRefillBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull FakeBoldTextView tvFirstPrice, @NonNull TextView tvTitle,
      @NonNull WebImageView wivCover) {
    this.rootView = rootView;
    this.tvFirstPrice = tvFirstPrice;
    this.tvTitle = tvTitle;
    this.wivCover = wivCover;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, so bind gets
    // the item root; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRefillBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The order tv_first_price, tv_title, wiv_cover decides which id is reported. With tv_title
    // and wiv_cover both absent, the message names tv_title.
    missingId: {
      id = R.id.tv_first_price;
      FakeBoldTextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wiv_cover;
      WebImageView wivCover = ViewBindings.findChildViewById(rootView, id);
      if (wivCover == null) {
        break missingId;
      }

      // If the root is some other layout class, the cast raises ClassCastException even after
      // every child lookup has succeeded.
      return new ItemFirstRefillBinding((RatioConstraintLayout) rootView, tvFirstPrice, tvTitle,
          wivCover);
    }
    // This is reached only by a break, and resolves the last stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
