/*
 * Binds the sheet_general_share_layout layout, whose LinearLayout root contains FrameLayout
 * containers, a MagicIndicator, a ViewPager2 and six LinearLayouts. inflate produces the tree, and
 * bind resolves all eleven children by id before building the binding through the private
 * constructor. A child that cannot be found stops bind with a NullPointerException naming it, so
 * every field of a returned binding refers to a view in the inflated tree.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.app.R;
import com.global.live.widget.indicator.MagicIndicator;

/**
 * Fields are final and set once in the constructor, so a binding always points at the same views.
 */
public final class SheetGeneralShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGeneralShareIndicator;

  @NonNull
  public final FrameLayout flShareImageContainer;

  @NonNull
  public final MagicIndicator indicatorGeneral;

  /**
   * layoutSheetDialog is a FrameLayout found by id under the root, and it is distinct from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutSheetDialog;

  @NonNull
  public final LinearLayout llGeneralShareContent;

  @NonNull
  public final LinearLayout llGeneralShareCopy;

  @NonNull
  public final LinearLayout llGeneralShareMoment;

  @NonNull
  public final LinearLayout llGeneralShareMore;

  @NonNull
  public final LinearLayout llGeneralShareSave;

  @NonNull
  public final LinearLayout llShareContentContainer;

  /**
   * viewpagerGeneral and indicatorGeneral are separate fields, and nothing in this class links
   * them.
   */
  @NonNull
  public final ViewPager2 viewpagerGeneral;

  /**
   * Six parameters are LinearLayout and three are FrameLayout, so the compiler cannot catch a
   * reordered argument. Keep bind's call in this order.
   */
  private SheetGeneralShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGeneralShareIndicator, @NonNull FrameLayout flShareImageContainer, @NonNull MagicIndicator indicatorGeneral, @NonNull FrameLayout layoutSheetDialog, @NonNull LinearLayout llGeneralShareContent, @NonNull LinearLayout llGeneralShareCopy, @NonNull LinearLayout llGeneralShareMoment, @NonNull LinearLayout llGeneralShareMore, @NonNull LinearLayout llGeneralShareSave, @NonNull LinearLayout llShareContentContainer, @NonNull ViewPager2 viewpagerGeneral) {
    this.rootView = rootView;
    this.flGeneralShareIndicator = flGeneralShareIndicator;
    this.flShareImageContainer = flShareImageContainer;
    this.indicatorGeneral = indicatorGeneral;
    this.layoutSheetDialog = layoutSheetDialog;
    this.llGeneralShareContent = llGeneralShareContent;
    this.llGeneralShareCopy = llGeneralShareCopy;
    this.llGeneralShareMoment = llGeneralShareMoment;
    this.llGeneralShareMore = llGeneralShareMore;
    this.llGeneralShareSave = llGeneralShareSave;
    this.llShareContentContainer = llShareContentContainer;
    this.viewpagerGeneral = viewpagerGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetGeneralShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetGeneralShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment is controlled solely by attachToParent
    // below.
    View root = inflater.inflate(R.layout.sheet_general_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetGeneralShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so on a break id identifies the missing view.
    missingId: {
      id = R.id.fl_general_share_indicator;
      FrameLayout flGeneralShareIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flGeneralShareIndicator == null) {
        break missingId;
      }

      id = R.id.fl_share_image_container;
      FrameLayout flShareImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShareImageContainer == null) {
        break missingId;
      }

      id = R.id.indicator_general;
      // The lookup is cast to MagicIndicator on assignment. A different view class at
      // indicator_general throws ClassCastException here instead of the missing-id error.
      MagicIndicator indicatorGeneral = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGeneral == null) {
        break missingId;
      }

      id = R.id.layout_sheet_dialog;
      FrameLayout layoutSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetDialog == null) {
        break missingId;
      }

      id = R.id.ll_general_share_content;
      LinearLayout llGeneralShareContent = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareContent == null) {
        break missingId;
      }

      id = R.id.ll_general_share_copy;
      LinearLayout llGeneralShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareCopy == null) {
        break missingId;
      }

      id = R.id.ll_general_share_moment;
      LinearLayout llGeneralShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareMoment == null) {
        break missingId;
      }

      id = R.id.ll_general_share_more;
      LinearLayout llGeneralShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareMore == null) {
        break missingId;
      }

      id = R.id.ll_general_share_save;
      LinearLayout llGeneralShareSave = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareSave == null) {
        break missingId;
      }

      id = R.id.ll_share_content_container;
      LinearLayout llShareContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContentContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_general;
      // This is the last lookup. If the ten earlier children exist and viewpager_general does not,
      // id is R.id.viewpager_general at the break.
      ViewPager2 viewpagerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerGeneral == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new SheetGeneralShareLayoutBinding((LinearLayout) rootView, flGeneralShareIndicator, flShareImageContainer, indicatorGeneral, layoutSheetDialog, llGeneralShareContent, llGeneralShareCopy, llGeneralShareMoment, llGeneralShareMore, llGeneralShareSave, llShareContentContainer, viewpagerGeneral);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
