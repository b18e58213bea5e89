/*
 * Binds the sheet_guide_rush_step1 layout: the FrameLayout root serves as both rootView and
 * layoutSheetDialog, and an ImageView, a LinearLayout and a TextView are looked up by id under it.
 * inflate builds the view tree and passes it to bind. bind returns a binding whose fields are all
 * non-null, or throws before any instance exists.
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

public final class SheetGuideRushStep1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; only bind reaches it, after its checks pass.
   */
  private SheetGuideRushStep1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutSheetDialog, @NonNull ImageView ivArrow, @NonNull LinearLayout llContent, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetGuideRushStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetGuideRushStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView below attaches, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_guide_rush_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetGuideRushStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is set for this step because the root is reused; rootView and layoutSheetDialog are
      // one object.
      FrameLayout layoutSheetDialog = (FrameLayout) rootView;

      // If tv_next alone is missing, id is R.id.tv_next when the block breaks, and the message
      // names that id.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new SheetGuideRushStep1Binding((FrameLayout) rootView, layoutSheetDialog, ivArrow, llContent, tvNext);
    }
    // Reached only after a break; getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
