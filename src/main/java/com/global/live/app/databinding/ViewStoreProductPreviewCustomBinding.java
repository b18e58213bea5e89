/*
 * Wraps one inflated copy of the view_store_product_preview_custom layout and exposes its
 * ConstraintLayout root and six required child views of five classes as final fields. inflate
 * builds the tree and passes it to bind. bind resolves every child in a fixed order and then
 * either builds the instance through the private constructor or throws, so no field of a returned
 * binding is null.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewStoreProductPreviewCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilletLabelTextView btnBuy;

  @NonNull
  public final FilletTextView btnSend;

  @NonNull
  public final LinearLayout flButton;

  @NonNull
  public final LinearLayout llGroups;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final FakeBoldTextView tvCustomTitle;

  private ViewStoreProductPreviewCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilletLabelTextView btnBuy, @NonNull FilletTextView btnSend,
      @NonNull LinearLayout flButton, @NonNull LinearLayout llGroups,
      @NonNull NestedScrollView scrollContent, @NonNull FakeBoldTextView tvCustomTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnSend = btnSend;
    this.flButton = flButton;
    this.llGroups = llGroups;
    this.scrollContent = scrollContent;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent LayoutParams, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up LayoutParams from it.
    // The flag then decides whether addView runs, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_store_product_preview_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewCustomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_buy;
      FilletLabelTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_send;
      FilletTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.fl_button;
      // Assigning to a LinearLayout local checks the found view's class. A child with ID fl_button
      // of another class throws ClassCastException here rather than taking the missing-view path.
      LinearLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.ll_groups;
      LinearLayout llGroups = ViewBindings.findChildViewById(rootView, id);
      if (llGroups == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_custom_title;
      FakeBoldTextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast then requires the inflated
      // top view to be a ConstraintLayout.
      return new ViewStoreProductPreviewCustomBinding((ConstraintLayout) rootView, btnBuy, btnSend,
          flButton, llGroups, scrollContent, tvCustomTitle);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.ll_groups when the first three were
    // found. getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
