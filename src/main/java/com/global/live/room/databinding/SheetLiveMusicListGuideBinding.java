/*
 * Binds the sheet_live_music_list_guide layout: a FrameLayout root holding eight children found by
 * id, among them a ViewPager2, two LinearLayouts, three TextViews, an ImageView and a plain View.
 * Both inflate overloads delegate to bind, which checks the eight ids in field order. It stops at
 * the first one not found and throws a NullPointerException with its resource name; only when all
 * eight are present does the private constructor run. The fields are final and public, set once,
 * and stay non-null for the binding's lifetime.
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
import androidx.viewpager2.widget.ViewPager2;
import com.global.live.room.R;

public final class SheetLiveMusicListGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so the lookup accepts any view class at dim_view.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final LinearLayout layoutSheetDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final LinearLayout llGuideLine;

  @NonNull
  public final TextView tvPrePage;

  @NonNull
  public final TextView tvNextPage;

  /**
   * Private; reached only from bind after all eight checks pass.
   */
  private SheetLiveMusicListGuideBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull LinearLayout layoutSheetDialog, @NonNull ImageView ivClose, @NonNull ViewPager2 viewpager2, @NonNull TextView tvGuideDesc, @NonNull LinearLayout llGuideLine, @NonNull TextView tvPrePage, @NonNull TextView tvNextPage) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.layoutSheetDialog = layoutSheetDialog;
    this.ivClose = ivClose;
    this.viewpager2 = viewpager2;
    this.tvGuideDesc = tvGuideDesc;
    this.llGuideLine = llGuideLine;
    this.tvPrePage = tvPrePage;
    this.tvNextPage = tvNextPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveMusicListGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveMusicListGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the parent's layout params without adding the view. addView below
    // does that when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_live_music_list_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveMusicListGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, and each id is stored before its search
      // so the break leaves the failing one in id. For example, if ll_guide_line is absent, id
      // equals R.id.ll_guide_line, and tv_pre_page and tv_next_page are never searched.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A view at viewpager2 that is not a ViewPager2 fails with a ClassCastException here, not
      // with the missing-id message.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.tv_guide_desc;
      TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.ll_guide_line;
      LinearLayout llGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (llGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_pre_page;
      TextView tvPrePage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePage == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      return new SheetLiveMusicListGuideBinding((FrameLayout) rootView, dimView, layoutSheetDialog, ivClose, viewpager2, tvGuideDesc, llGuideLine, tvPrePage, tvNextPage);
    }
    // Runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
