/*
 * Gives typed access to the views of the silver wallet fragment layout: a LinearLayout root
 * holding a balance header, an EmptyView, a gold balance row, a product RecyclerView and three
 * text views. Both inflate overloads build the view tree and pass it to bind, and bind can also be
 * called on a view that already holds the layout. bind looks up each required child in a fixed
 * order and creates the instance only when all seven are found. Otherwise it throws, naming the
 * first missing ID. The fields are final, so a binding always points into the same tree that
 * getRoot returns.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.EmptyView;

/**
 * Class for the binding of the layout file: fragment_wallet_silver.xml
 */
public final class FragmentWalletSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBalanceHeader;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llGoldBalance;

  @NonNull
  public final RecyclerView rvSilverProducts;

  @NonNull
  public final TextView tvGoldBalance;

  @NonNull
  public final TextView tvSilverBalance;

  @NonNull
  public final TextView tvSilverLabel;

  private FragmentWalletSilverBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBalanceHeader, @NonNull EmptyView emptyView,
      @NonNull LinearLayout llGoldBalance, @NonNull RecyclerView rvSilverProducts,
      @NonNull TextView tvGoldBalance, @NonNull TextView tvSilverBalance,
      @NonNull TextView tvSilverLabel) {
    this.rootView = rootView;
    this.clBalanceHeader = clBalanceHeader;
    this.emptyView = emptyView;
    this.llGoldBalance = llGoldBalance;
    this.rvSilverProducts = rvSilverProducts;
    this.tvGoldBalance = tvGoldBalance;
    this.tvSilverBalance = tvSilverBalance;
    this.tvSilverLabel = tvSilverLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletSilverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; the third
    // argument is always false, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_wallet_silver, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletSilverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it still holds the ID that failed. For
      // example, if cl_balance_header and empty_view are found but ll_gold_balance is not, the
      // message names ll_gold_balance and the last four are never looked up.
      id = R.id.cl_balance_header;
      ConstraintLayout clBalanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBalanceHeader == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_gold_balance;
      LinearLayout llGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (llGoldBalance == null) {
        break missingId;
      }

      id = R.id.rv_silver_products;
      RecyclerView rvSilverProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSilverProducts == null) {
        break missingId;
      }

      id = R.id.tv_gold_balance;
      TextView tvGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBalance == null) {
        break missingId;
      }

      id = R.id.tv_silver_balance;
      TextView tvSilverBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverBalance == null) {
        break missingId;
      }

      id = R.id.tv_silver_label;
      TextView tvSilverLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new FragmentWalletSilverBinding((LinearLayout) rootView, clBalanceHeader, emptyView,
          llGoldBalance, rvSilverProducts, tvGoldBalance, tvSilverBalance, tvSilverLabel);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
