/*
 * Binds the coin transfer completion card: a LinearLayout root with four required TextViews for
 * payee, payer, amount and time. Both inflate overloads hand the tree to bind. Bind looks up the
 * four ids in order and either returns a binding or throws naming the first missing one. The
 * TextViews are only exposed here; no text is set in this class.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

public final class ViewItemChatCoinTranslateCompleteCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPayeeUser;

  @NonNull
  public final TextView tvPayerUser;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * The constructor is private; only bind builds instances, after all four lookups succeed.
   */
  private ViewItemChatCoinTranslateCompleteCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPayeeUser, @NonNull TextView tvPayerUser, @NonNull TextView tvTransferAmount, @NonNull TextView tvTransferTime) {
    this.rootView = rootView;
    this.tvPayeeUser = tvPayeeUser;
    this.tvPayerUser = tvPayerUser;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferTime = tvTransferTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChatCoinTranslateCompleteCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChatCoinTranslateCompleteCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not added. The add below runs only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_chat_coin_translate_complete_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChatCoinTranslateCompleteCardViewBinding bind(@NonNull View rootView) {
    // The id survives the block so the failure path knows which view was missing.
    int id;
    // Checks run payee, payer, amount, time and stop at the first null. If tv_transfer_amount is
    // absent, id holds R.id.tv_transfer_amount, tv_transfer_time is never searched, and the
    // message names the amount view.
    missingId: {
      id = R.id.tv_payee_user;
      TextView tvPayeeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeUser == null) {
        break missingId;
      }

      id = R.id.tv_payer_user;
      TextView tvPayerUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPayerUser == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time;
      TextView tvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTime == null) {
        break missingId;
      }

      // All four views share one type, so a layout that swaps their ids still binds; only the ids
      // tell them apart. The root must be a LinearLayout or this cast throws.
      return new ViewItemChatCoinTranslateCompleteCardViewBinding((LinearLayout) rootView, tvPayeeUser, tvPayerUser, tvTransferAmount, tvTransferTime);
    }
    // This line is reached only after a break. getResourceName turns the id into its full name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
