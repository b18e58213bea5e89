/*
 * Gives typed access to the sheet_pk_create layout: under a FrameLayout root sit a View, a
 * RoundClipFrameLayout, three LinearLayouts, two TextViews and a FilletLabelTextView. inflate
 * builds the tree and forwards it to bind. bind resolves the eight children in declaration order
 * and constructs the binding only when every one is present; otherwise it throws, naming the first
 * missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.RoundClipFrameLayout;

/**
 * Every field is final and non-null once constructed, and the constructor is private, so bind is
 * the only way to obtain an instance.
 */
public final class SheetPkCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dimView;

  @NonNull
  public final RoundClipFrameLayout layoutSheetDialog;

  @NonNull
  public final LinearLayout llPkType;

  @NonNull
  public final TextView tvPkTypeFaction;

  @NonNull
  public final TextView tvPkTypeCompetition;

  @NonNull
  public final LinearLayout llPkDuration;

  @NonNull
  public final LinearLayout llDurationList;

  @NonNull
  public final FilletLabelTextView tvStart;

  private SheetPkCreateBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull RoundClipFrameLayout layoutSheetDialog, @NonNull LinearLayout llPkType, @NonNull TextView tvPkTypeFaction, @NonNull TextView tvPkTypeCompetition, @NonNull LinearLayout llPkDuration, @NonNull LinearLayout llDurationList, @NonNull FilletLabelTextView tvStart) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.llPkType = llPkType;
    this.tvPkTypeFaction = tvPkTypeFaction;
    this.tvPkTypeCompetition = tvPkTypeCompetition;
    this.llPkDuration = llPkDuration;
    this.llDurationList = llDurationList;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, parent.addView below
    // does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sheet_pk_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPkCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; id is reassigned before each one so that a break carries the
      // id of the view that failed.
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      // layoutSheetDialog is found by id and typed RoundClipFrameLayout, not taken from the root.
      // A view with this id of another class throws ClassCastException at this assignment.
      id = R.id.layout_sheet_dialog;
      RoundClipFrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.ll_pk_type;
      LinearLayout llPkType = ViewBindings.findChildViewById(rootView, id);
      if (llPkType == null) {
        break missingId;
      }

      id = R.id.tv_pk_type_faction;
      TextView tvPkTypeFaction = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTypeFaction == null) {
        break missingId;
      }

      id = R.id.tv_pk_type_competition;
      TextView tvPkTypeCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTypeCompetition == null) {
        break missingId;
      }

      id = R.id.ll_pk_duration;
      LinearLayout llPkDuration = ViewBindings.findChildViewById(rootView, id);
      if (llPkDuration == null) {
        break missingId;
      }

      id = R.id.ll_duration_list;
      LinearLayout llDurationList = ViewBindings.findChildViewById(rootView, id);
      if (llDurationList == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // This is the last lookup; reaching the constructor below requires all eight searches to
      // return non-null.
      FilletLabelTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only now, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new SheetPkCreateBinding((FrameLayout) rootView, dimView, layoutSheetDialog, llPkType, tvPkTypeFaction, tvPkTypeCompetition, llPkDuration, llDurationList, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
