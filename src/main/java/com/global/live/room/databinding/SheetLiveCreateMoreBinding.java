/*
 * Wraps an inflated sheet_live_create_more layout and exposes eight of its views as typed final
 * fields. Both inflate overloads end in bind. bind looks up each id in declaration order and
 * throws on the first one that is absent. Otherwise it casts the root to FrameLayout and builds
 * the object through the private constructor.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class SheetLiveCreateMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSheetDialog;

  @NonNull
  public final LinearLayout llModes;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvStandard;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private SheetLiveCreateMoreBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutSheetDialog, @NonNull LinearLayout llModes,
      @NonNull TextView tvConfirm, @NonNull TextView tvHd, @NonNull TextView tvStandard) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.layoutSheetDialog = layoutSheetDialog;
    this.llModes = llModes;
    this.tvConfirm = tvConfirm;
    this.tvHd = tvHd;
    this.tvStandard = tvStandard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveCreateMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveCreateMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and then bound.
    View root = inflater.inflate(R.layout.sheet_live_create_more, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveCreateMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id; e.g. if only
    // tv_hd is absent, the message names tv_hd and tv_standard is never searched.
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      LinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.ll_modes;
      LinearLayout llModes = ViewBindings.findChildViewById(rootView, id);
      if (llModes == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hd;
      // The generic lookup casts to the declared type at assignment, so a view with this id that
      // is not a TextView throws ClassCastException instead of being reported missing.
      TextView tvHd = ViewBindings.findChildViewById(rootView, id);
      if (tvHd == null) {
        break missingId;
      }

      id = R.id.tv_standard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found.
      return new SheetLiveCreateMoreBinding((FrameLayout) rootView, dimView, flTitle, ivClose,
          layoutSheetDialog, llModes, tvConfirm, tvHd, tvStandard);
    }
    // The numeric id becomes a full resource name for the message, and only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
