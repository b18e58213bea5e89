/*
 * Wraps an inflated sheet_live_create_announcement layout and exposes eight of its views as typed
 * final fields. Both inflate overloads funnel into bind. bind looks up each id in turn and throws
 * on the first one that is absent. Otherwise it casts the root to FrameLayout and calls the
 * private constructor. Nothing is kept beyond those references.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoEditTextView;

public final class SheetLiveCreateAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  /**
   * Typed as ProtoEditTextView, unlike etTitle, which is a plain EditText; the lookup in bind
   * throws ClassCastException if the view with this id has another class.
   */
  @NonNull
  public final ProtoEditTextView etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutSheetDialog;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private SheetLiveCreateAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull View dimView,
      @NonNull ProtoEditTextView etContent, @NonNull EditText etTitle, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutSheetDialog, @NonNull TextView tvConfirm,
      @NonNull TextView tvContentCount, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvConfirm = tvConfirm;
    this.tvContentCount = tvContentCount;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveCreateAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent;
    // parent is passed only so matching layout params are built.
    View root = inflater.inflate(R.layout.sheet_live_create_announcement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveCreateAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check leaves id set to the missing view's id, since each id is
    // assigned just before its lookup; e.g. if et_title is absent, the message names et_title and
    // the later ids are never searched.
    missingId: {
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.et_content;
      ProtoEditTextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs last, after all eight lookups succeed.
      return new SheetLiveCreateAnnouncementBinding((FrameLayout) rootView, dimView, etContent,
          etTitle, ivClose, layoutSheetDialog, tvConfirm, tvContentCount, tvTitleCount);
    }
    // getResourceName turns the numeric id into a readable name for the exception message, only
    // when a view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
