/*
 * Gives typed access to the FrameLayout root of R.layout.view_gift_tab and its three id'd
 * children, which are an ImageView and two TextViews. Both inflate overloads end in bind, which
 * finds the children by id in order and throws a NullPointerException naming the first absent one.
 * The binding keeps only these final references.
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

/**
 * The views of R.layout.view_gift_tab: a gift board tab's title, its sort icon and its red dot.
 */
public final class ViewGiftTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftSorting;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftTabRedDot;

  private ViewGiftTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGiftSorting,
      @NonNull TextView tvGift, @NonNull TextView tvGiftTabRedDot) {
    this.rootView = rootView;
    this.ivGiftSorting = ivGiftSorting;
    this.tvGift = tvGift;
    this.tvGiftTabRedDot = tvGiftTabRedDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its XML layout_ attributes
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that addView below decides attachment. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_gift_tab, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftTabBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call with id still naming the
    // missing view. For example, if the sorting icon is found but the title is not, the message
    // names R.id.tv_gift and the red-dot lookup is never tried.
    missingId: {
      id = R.id.iv_gift_sorting;
      ImageView ivGiftSorting = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSorting == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_tab_red_dot;
      TextView tvGiftTabRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTabRedDot == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a missing child is
      // reported ahead of a wrong root type.
      return new ViewGiftTabBinding((FrameLayout) rootView, ivGiftSorting, tvGift, tvGiftTabRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
