/*
 * Gives typed access to the views of the item_first_refill_success layout. It looks up the same
 * three ids and view types as ItemFirstRefillBinding but inflates a different layout resource. The
 * two are separate types and cannot replace each other. bind either finds every child or throws a
 * NullPointerException naming the first missing id.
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
 * Instances are built only by bind, so all three view fields are known to be present.
 */
public final class ItemFirstRefillSuccessBinding implements ViewBinding {
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final FakeBoldTextView tvFirstPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebImageView wivCover;

  private ItemFirstRefillSuccessBinding(@NonNull RatioConstraintLayout rootView,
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
  public static ItemFirstRefillSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstRefillSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so bind receives the item root.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_first_refill_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstRefillSuccessBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The first missing view in the order tv_first_price, tv_title, wiv_cover ends the search.
    // Later ids are not checked, and the message names only that first one.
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

      // This cast requires the layout's root to be a RatioConstraintLayout; any other class throws
      // ClassCastException here.
      return new ItemFirstRefillSuccessBinding((RatioConstraintLayout) rootView, tvFirstPrice,
          tvTitle, wivCover);
    }
    // This is reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
