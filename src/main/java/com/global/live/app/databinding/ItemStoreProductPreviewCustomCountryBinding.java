/*
 * Binds the item_store_product_preview_custom_country layout, a FilletLinearLayout root with a
 * RtlImageView and a FakeBoldTextView, both required. The inflate overloads create the layout and
 * pass its root to bind. bind finds iv_flag and then tv_name, and throws with the resource name of
 * the first one missing.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ItemStoreProductPreviewCustomCountryBinding implements ViewBinding {
  /**
   * bind casts the received root to FilletLinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FilletLinearLayout rootView;

  @NonNull
  public final RtlImageView ivFlag;

  @NonNull
  public final FakeBoldTextView tvName;

  /**
   * Private, so bind is the only way to build an instance, and both views it receives have already
   * been found.
   */
  private ItemStoreProductPreviewCustomCountryBinding(@NonNull FilletLinearLayout rootView,
      @NonNull RtlImageView ivFlag, @NonNull FakeBoldTextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FilletLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductPreviewCustomCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductPreviewCustomCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below, so the inflater returns the root itself; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_store_product_preview_custom_country, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductPreviewCustomCountryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if iv_flag is present but tv_name is not, the
    // break leaves id at tv_name and that name is reported.
    missingId: {
      id = R.id.iv_flag;
      RtlImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStoreProductPreviewCustomCountryBinding((FilletLinearLayout) rootView, ivFlag,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
