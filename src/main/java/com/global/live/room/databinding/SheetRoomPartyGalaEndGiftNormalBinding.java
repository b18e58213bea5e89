/*
 * Binds the sheet_room_party_gala_end_gift_normal layout: a FrameLayout root plus six required
 * children, namely a View, three LinearLayouts, a FakeBoldTextView and an ImageView. inflate
 * creates the tree from the layout resource and hands it to bind, which resolves every child and
 * either returns a fully populated binding or throws.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class SheetRoomPartyGalaEndGiftNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout layoutSheetDialog;

  @NonNull
  public final FakeBoldTextView tvTitle;

  @NonNull
  public final LinearLayout llRewards;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView ivClose;

  private SheetRoomPartyGalaEndGiftNormalBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull LinearLayout layoutSheetDialog, @NonNull FakeBoldTextView tvTitle, @NonNull LinearLayout llRewards, @NonNull LinearLayout llBottom, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvTitle = tvTitle;
    this.llRewards = llRewards;
    this.llBottom = llBottom;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRoomPartyGalaEndGiftNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRoomPartyGalaEndGiftNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is always false, so attachment is decided only by the addView
    // call below; with attachToParent true and a null parent that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.sheet_room_party_gala_end_gift_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRoomPartyGalaEndGiftNormalBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order; a missing view leaves its id in id and jumps past the return to
    // the throw. tv_title must be a FakeBoldTextView, since the generic lookup result is cast to
    // the declared type on assignment.
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      LinearLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_rewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new SheetRoomPartyGalaEndGiftNormalBinding((FrameLayout) rootView, dimView, layoutSheetDialog, tvTitle, llRewards, llBottom, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, such as the name of ll_bottom when only
    // that view is missing, signals a layout out of step with this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
