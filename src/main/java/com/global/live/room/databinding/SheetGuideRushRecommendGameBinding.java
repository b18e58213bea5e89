/*
 * Binds the sheet_guide_rush_recommend_game layout: a FrameLayout root with a View, a
 * LinearLayout, a TextView, a RecyclerView and an ImageView, all found by id under the root.
 * inflate produces the tree and bind resolves the five ids in field order, constructing the
 * binding only when all are present. Callers read the public fields after inflate or bind returns;
 * the fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class SheetGuideRushRecommendGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so it can be any view class in the layout.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout layoutSheetDialog;

  @NonNull
  public final TextView tvRushTitle;

  @NonNull
  public final RecyclerView recyclerRushGameView;

  @NonNull
  public final ImageView ivRushClose;

  /**
   * Private; bind calls it only after all five lookups returned non-null.
   */
  private SheetGuideRushRecommendGameBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull LinearLayout layoutSheetDialog, @NonNull TextView tvRushTitle, @NonNull RecyclerView recyclerRushGameView, @NonNull ImageView ivRushClose) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.tvRushTitle = tvRushTitle;
    this.recyclerRushGameView = recyclerRushGameView;
    this.ivRushClose = ivRushClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetGuideRushRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetGuideRushRecommendGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the parent only contributes layout params, and
    // addView attaches when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sheet_guide_rush_recommend_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetGuideRushRecommendGameBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so dim_view and
    // layout_sheet_dialog must be children. The first null ends the block with id still set to
    // that lookup; for example, a missing recycler_rush_game_view is reported while iv_rush_close
    // is never searched.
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

      id = R.id.tv_rush_title;
      TextView tvRushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRushTitle == null) {
        break missingId;
      }

      id = R.id.recycler_rush_game_view;
      RecyclerView recyclerRushGameView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRushGameView == null) {
        break missingId;
      }

      id = R.id.iv_rush_close;
      ImageView ivRushClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRushClose == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new SheetGuideRushRecommendGameBinding((FrameLayout) rootView, dimView, layoutSheetDialog, tvRushTitle, recyclerRushGameView, ivRushClose);
    }
    // The message comes from getResourceName of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
