/*
 * Binds item_wallet_product, a ConstraintLayout root with two text views. inflate creates the tree
 * and hands the root to bind; bind looks up tv_coin_amount and then tv_price, and builds the
 * binding only when both are present. Otherwise it throws, naming the first ID not found.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout item_wallet_product.xml: its root and each view with an id. */
public final class ItemWalletProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvPrice;

  private ItemWalletProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoinAmount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCoinAmount = tvCoinAmount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters during inflation. The root is added to it only
    // when attachToParent is true, so a null parent works only with false.
    View root = inflater.inflate(R.layout.item_wallet_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletProductBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this block with id at the failed ID. With both views
    // absent, the message names tv_coin_amount, because tv_price is never looked up.
    missingId: {
      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after both lookups succeed.
      return new ItemWalletProductBinding((ConstraintLayout) rootView, tvCoinAmount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
