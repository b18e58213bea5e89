/*
 * Binds item_wallet_silver_product, a ConstraintLayout root with two text views. inflate produces
 * the tree and hands the root to bind, which looks up tv_silver_amount and then tv_gold_cost. bind
 * returns an instance only when both exist and throws, naming the first missing ID, otherwise.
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

/** View binding of layout item_wallet_silver_product.xml: its root and each view with an id. */
public final class ItemWalletSilverProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSilverAmount;

  @NonNull
  public final TextView tvGoldCost;

  private ItemWalletSilverProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSilverAmount, @NonNull TextView tvGoldCost) {
    this.rootView = rootView;
    this.tvSilverAmount = tvSilverAmount;
    this.tvGoldCost = tvGoldCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletSilverProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflater has no parent to derive layout parameters from, so
    // the root's own layout attributes are dropped. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletSilverProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_silver_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletSilverProductBinding bind(@NonNull View rootView) {
    int id;
    // Leaving through break keeps id at the ID whose lookup failed. A layout that lacks only
    // tv_gold_cost runs both lookups and reports tv_gold_cost.
    missingId: {
      id = R.id.tv_silver_amount;
      TextView tvSilverAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverAmount == null) {
        break missingId;
      }

      id = R.id.tv_gold_cost;
      TextView tvGoldCost = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCost == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only once both children have been found.
      return new ItemWalletSilverProductBinding((ConstraintLayout) rootView, tvSilverAmount, tvGoldCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
