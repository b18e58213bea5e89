/*
 * Wraps the sheet_first_topup_pay_success layout, where the FrameLayout root doubles as
 * layoutSheetDialog and a single TextView child is looked up by id. inflate creates the tree and
 * delegates to bind, which returns the binding or throws when tv_right is missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout sheet_first_topup_pay_success.xml: its root and each view with an id. */
public final class SheetFirstTopupPaySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final TextView tvRight;

  private SheetFirstTopupPaySuccessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSheetDialog, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFirstTopupPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the result stands alone until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFirstTopupPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the addView below does it, so a true flag with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.sheet_first_topup_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFirstTopupPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is this view, so no id lookup is done; rootView and layoutSheetDialog
      // refer to the same object.
      FrameLayout layoutSheetDialog = (FrameLayout) rootView;

      // This is the only id assigned, so the failure path below can only report tv_right.
      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new SheetFirstTopupPaySuccessBinding((FrameLayout) rootView, layoutSheetDialog, tvRight);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
