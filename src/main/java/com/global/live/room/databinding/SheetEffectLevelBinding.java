/*
 * Inflates or wraps the sheet_effect_level layout and holds typed references to its FrameLayout
 * root and six child views. Both inflate overloads hand the view tree to bind, which resolves each
 * child by id once and passes them all to the private constructor. Every public field is therefore
 * set only there and is non-null after a successful bind. If any required id is absent, no
 * instance is made and a NullPointerException names the missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class SheetEffectLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout flHd;

  @NonNull
  public final FrameLayout flSd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ImageView ivSelectHd;

  @NonNull
  public final ImageView ivSelectSd;

  /**
   * Private, so the only way in is bind, which has already checked every reference for null.
   */
  private SheetEffectLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull FrameLayout flHd, @NonNull FrameLayout flSd, @NonNull TextView tvConfirm, @NonNull ImageView ivSelectHd, @NonNull ImageView ivSelectSd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.flHd = flHd;
    this.flSd = flSd;
    this.tvConfirm = tvConfirm;
    this.ivSelectHd = ivSelectHd;
    this.ivSelectSd = ivSelectSd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetEffectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree: with no parent, the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEffectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // addView below does the attaching. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_effect_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEffectLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null, so after the block id holds the
    // first id that failed. For example, if fl_sd is missing, the message names fl_sd and the
    // later ids are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.fl_hd;
      FrameLayout flHd = ViewBindings.findChildViewById(rootView, id);
      if (flHd == null) {
        break missingId;
      }

      id = R.id.fl_sd;
      FrameLayout flSd = ViewBindings.findChildViewById(rootView, id);
      if (flSd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.iv_select_hd;
      ImageView ivSelectHd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectHd == null) {
        break missingId;
      }

      id = R.id.iv_select_sd;
      ImageView ivSelectSd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SheetEffectLevelBinding((FrameLayout) rootView, ivClose, flHd, flSd, tvConfirm, ivSelectHd, ivSelectSd);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
