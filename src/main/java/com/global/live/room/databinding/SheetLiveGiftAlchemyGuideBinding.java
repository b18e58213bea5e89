/*
 * Wraps the sheet_live_gift_alchemy_guide layout: the FrameLayout root doubles as
 * layoutSheetDialog, and an ImageView and a TextView are resolved by id beneath it. inflate
 * produces the tree and bind either builds the binding with both children non-null, or throws a
 * NullPointerException naming whichever id was not found first.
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

/** View binding of layout sheet_live_gift_alchemy_guide.xml: its root and each view with an id. */
public final class SheetLiveGiftAlchemyGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtn;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private SheetLiveGiftAlchemyGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSheetDialog, @NonNull ImageView ivClose, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveGiftAlchemyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveGiftAlchemyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches, so a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.sheet_live_gift_alchemy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveGiftAlchemyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused with no lookup, so rootView and layoutSheetDialog are the same view.
      FrameLayout layoutSheetDialog = (FrameLayout) rootView;

      // iv_close is checked before tv_btn, so if both are missing the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new SheetLiveGiftAlchemyGuideBinding((FrameLayout) rootView, layoutSheetDialog, ivClose, tvBtn);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
