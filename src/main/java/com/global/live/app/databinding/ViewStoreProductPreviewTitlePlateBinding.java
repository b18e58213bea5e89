/*
 * Wraps one inflated copy of the view_store_product_preview_title_plate layout, exposing its
 * ConstraintLayout root and four required child views as final fields. Both inflate overloads
 * build the tree and hand it to bind. bind looks each child up by ID in a fixed order and returns
 * a complete binding, or throws with the name of the first missing ID.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.InfluenceTitleCardView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ViewStoreProductPreviewTitlePlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveAvatarView ivAvatar;

  @NonNull
  public final InfluenceTitleCardView titlePlateView;

  /**
   * Typed only as View, so any view class with ID v_blank satisfies the lookup; only its absence
   * can fail bind. The same holds for vCard.
   */
  @NonNull
  public final View vBlank;

  @NonNull
  public final View vCard;

  /**
   * Private; only bind calls it, with views already checked for null.
   */
  private ViewStoreProductPreviewTitlePlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveAvatarView ivAvatar, @NonNull InfluenceTitleCardView titlePlateView,
      @NonNull View vBlank, @NonNull View vCard) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.titlePlateView = titlePlateView;
    this.vBlank = vBlank;
    this.vCard = vCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreProductPreviewTitlePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller gets a root with no parent LayoutParams and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreProductPreviewTitlePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams for the root without attaching it. addView below attaches
    // only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_product_preview_title_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreProductPreviewTitlePlateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      LiveAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.title_plate_view;
      // The assignment to an InfluenceTitleCardView local checks the class, so a child with this
      // ID of another class throws ClassCastException instead of reaching the null check.
      InfluenceTitleCardView titlePlateView = ViewBindings.findChildViewById(rootView, id);
      if (titlePlateView == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      id = R.id.v_card;
      View vCard = ViewBindings.findChildViewById(rootView, id);
      if (vCard == null) {
        break missingId;
      }

      // All four children were found. The root cast requires the inflated top view to be a
      // ConstraintLayout.
      return new ViewStoreProductPreviewTitlePlateBinding((ConstraintLayout) rootView, ivAvatar,
          titlePlateView, vBlank, vCard);
    }
    // id holds the first ID that failed, e.g. R.id.v_blank when iv_avatar and title_plate_view
    // were found. It is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
