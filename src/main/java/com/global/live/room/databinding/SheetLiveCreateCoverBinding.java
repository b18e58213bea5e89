/*
 * Wraps an inflated sheet_live_create_cover layout and exposes ten of its views as typed final
 * fields. Three of them are containers: a LinearLayout, a FrameLayout and a ConstraintLayout. Both
 * inflate overloads end in bind, which looks up each id in the order the fields are declared and
 * throws on the first one that is absent. Otherwise bind casts the root to FrameLayout and calls
 * the private constructor. The object holds only these references and never replaces them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class SheetLiveCreateCoverBinding implements ViewBinding {
  /**
   * Private layout root, returned by getRoot; bind requires the view it receives to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout coverExamplesList;

  @NonNull
  public final FrameLayout coverExamplesPanel;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoverPreview;

  /**
   * Typed as ConstraintLayout here, while the layout_sheet_dialog id is held as LinearLayout or
   * FilletLabelLinearLayout in the other bindings, so code handling several of these sheets can
   * only rely on it being a View.
   */
  @NonNull
  public final ConstraintLayout layoutSheetDialog;

  @NonNull
  public final TextView tvCoverExamples;

  @NonNull
  public final TextView tvFaceHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadCover;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private SheetLiveCreateCoverBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout coverExamplesList, @NonNull FrameLayout coverExamplesPanel,
      @NonNull View dimView, @NonNull ImageView ivClose, @NonNull ImageView ivCoverPreview,
      @NonNull ConstraintLayout layoutSheetDialog, @NonNull TextView tvCoverExamples,
      @NonNull TextView tvFaceHint, @NonNull TextView tvTitle, @NonNull TextView tvUploadCover) {
    this.rootView = rootView;
    this.coverExamplesList = coverExamplesList;
    this.coverExamplesPanel = coverExamplesPanel;
    this.dimView = dimView;
    this.ivClose = ivClose;
    this.ivCoverPreview = ivCoverPreview;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvCoverExamples = tvCoverExamples;
    this.tvFaceHint = tvFaceHint;
    this.tvTitle = tvTitle;
    this.tvUploadCover = tvUploadCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveCreateCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveCreateCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.sheet_live_create_cover, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveCreateCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found; e.g. if
    // cover_examples_list is present but cover_examples_panel is absent, the exception names
    // cover_examples_panel and no further ids are checked.
    missingId: {
      id = R.id.cover_examples_list;
      // The generic lookup casts to the declared type at assignment, so a view with this id that
      // is not a LinearLayout throws ClassCastException instead of being reported missing.
      LinearLayout coverExamplesList = ViewBindings.findChildViewById(rootView, id);
      if (coverExamplesList == null) {
        break missingId;
      }

      id = R.id.cover_examples_panel;
      FrameLayout coverExamplesPanel = ViewBindings.findChildViewById(rootView, id);
      if (coverExamplesPanel == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover_preview;
      ImageView ivCoverPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverPreview == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      ConstraintLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.tv_cover_examples;
      TextView tvCoverExamples = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverExamples == null) {
        break missingId;
      }

      id = R.id.tv_face_hint;
      TextView tvFaceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_cover;
      TextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      // Casting the root is the last step, so a missing child is reported before a wrong root type
      // could throw ClassCastException.
      return new SheetLiveCreateCoverBinding((FrameLayout) rootView, coverExamplesList,
          coverExamplesPanel, dimView, ivClose, ivCoverPreview, layoutSheetDialog, tvCoverExamples,
          tvFaceHint, tvTitle, tvUploadCover);
    }
    // Only the failure path pays for resolving the id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
