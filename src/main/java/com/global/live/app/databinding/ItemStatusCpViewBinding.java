/*
 * Binds the item_status_cp_view layout: a FilletCropConstraintLayout root and ten required
 * children, including a ConstraintLayout Group and seven AppCompatImageViews. Both inflate
 * overloads create the layout and hand its root to bind. bind resolves each child by id in
 * declaration order and builds the binding only when every one is found. The first id that cannot
 * be found stops the search and is reported by resource name. All references are final and set
 * once, so the binding carries no mutable state of its own.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletCropConstraintLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemStatusCpViewBinding implements ViewBinding {
  /**
   * bind casts the received root to FilletCropConstraintLayout, so binding a view of another type
   * throws ClassCastException.
   */
  @NonNull
  private final FilletCropConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupRelation;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatImageView ivMeFrame;

  @NonNull
  public final AppCompatImageView ivMeIcon;

  @NonNull
  public final AppCompatImageView ivOtherFrame;

  @NonNull
  public final AppCompatImageView ivOtherIcon;

  @NonNull
  public final AppCompatImageView ivRelationIcon;

  @NonNull
  public final FilletTextView tvExperienceDay;

  @NonNull
  public final FakeBoldTextView tvName;

  /**
   * Private, so only bind creates instances. Seven parameters share the AppCompatImageView type,
   * so their order must match the call in bind, as a swap would still compile.
   */
  private ItemStatusCpViewBinding(@NonNull FilletCropConstraintLayout rootView,
      @NonNull Group groupRelation, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEmptyIcon, @NonNull AppCompatImageView ivMeFrame,
      @NonNull AppCompatImageView ivMeIcon, @NonNull AppCompatImageView ivOtherFrame,
      @NonNull AppCompatImageView ivOtherIcon, @NonNull AppCompatImageView ivRelationIcon,
      @NonNull FilletTextView tvExperienceDay, @NonNull FakeBoldTextView tvName) {
    this.rootView = rootView;
    this.groupRelation = groupRelation;
    this.ivBg = ivBg;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivMeFrame = ivMeFrame;
    this.ivMeIcon = ivMeIcon;
    this.ivOtherFrame = ivOtherFrame;
    this.ivOtherIcon = ivOtherIcon;
    this.ivRelationIcon = ivRelationIcon;
    this.tvExperienceDay = tvExperienceDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FilletCropConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusCpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_* attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusCpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attach set to false the inflater returns the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_status_cp_view, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusCpViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view. For example, with
    // iv_me_icon absent, group_relation, iv_bg, iv_empty_icon and iv_me_frame are found and the
    // message names iv_me_icon; later ids are not checked.
    missingId: {
      id = R.id.group_relation;
      // findChildViewById returns an unchecked generic. A view of another type under
      // group_relation therefore fails here with ClassCastException, not as a missing view.
      Group groupRelation = ViewBindings.findChildViewById(rootView, id);
      if (groupRelation == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_empty_icon;
      AppCompatImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_me_frame;
      AppCompatImageView ivMeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMeFrame == null) {
        break missingId;
      }

      id = R.id.iv_me_icon;
      AppCompatImageView ivMeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMeIcon == null) {
        break missingId;
      }

      id = R.id.iv_other_frame;
      AppCompatImageView ivOtherFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherFrame == null) {
        break missingId;
      }

      id = R.id.iv_other_icon;
      AppCompatImageView ivOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherIcon == null) {
        break missingId;
      }

      id = R.id.iv_relation_icon;
      AppCompatImageView ivRelationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationIcon == null) {
        break missingId;
      }

      id = R.id.tv_experience_day;
      FilletTextView tvExperienceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FakeBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ItemStatusCpViewBinding((FilletCropConstraintLayout) rootView, groupRelation, ivBg,
          ivEmptyIcon, ivMeFrame, ivMeIcon, ivOtherFrame, ivOtherIcon, ivRelationIcon,
          tvExperienceDay, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name from getResourceName, in the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
