/*
 * Exposes the sheet_pk_frist_blood layout as typed fields: a FrameLayout, an ImageView, an
 * AvatarView and a TextView, all found by id under a FrameLayout root. inflate turns the layout
 * resource into a view tree and forwards it to bind. bind finds the four children in order and
 * builds the binding only after the last lookup succeeds.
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
import com.global.live.ui.live.view.AvatarView;

/**
 * Construction goes only through bind, so the root and all four children are set and non-null.
 */
public final class SheetPkFristBloodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AvatarView userIcon;

  @NonNull
  public final TextView userName;

  private SheetPkFristBloodBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSheetDialog, @NonNull ImageView ivBg, @NonNull AvatarView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.ivBg = ivBg;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPkFristBloodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPkFristBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is left to the explicit addView, so the view
    // passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.sheet_pk_frist_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPkFristBloodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutSheetDialog is searched for by id here, unlike SheetLuckyBagTicketDetailBinding,
      // where that field is the root itself. If it is not found, the error names
      // layout_sheet_dialog and no other view is checked.
      id = R.id.layout_sheet_dialog;
      FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new SheetPkFristBloodBinding((FrameLayout) rootView, layoutSheetDialog, ivBg, userIcon, userName);
    }
    // getResourceName maps the failed id to its resource name, which is appended to a fixed prefix
    // for the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
