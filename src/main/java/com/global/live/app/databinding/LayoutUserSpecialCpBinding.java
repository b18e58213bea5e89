/*
 * Binds the layout_user_special_cp layout, a FrameLayout root with fourteen children: several
 * ImageViews, two AvatarViews, three TextViews and two FakeBoldTextViews, many in left and right
 * pairs. bind resolves the children in declaration order and hands them to the private
 * constructor, which stores each in a final field, so the binding never changes afterwards. If any
 * child is missing, bind stops at that child and throws NullPointerException naming it, so callers
 * never see a partial binding.
 */
package com.global.live.app.databinding;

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

import com.global.live.app.R;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.FakeBoldTextView;

public final class LayoutUserSpecialCpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatarCoverLeft;

  @NonNull
  public final ImageView ivAvatarCoverRight;

  /**
   * These two are declared as AvatarView, not ImageView, despite the iv prefix, so use them
   * through that type.
   */
  @NonNull
  public final AvatarView ivAvatarLeft;

  @NonNull
  public final AvatarView ivAvatarRight;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgMid;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView tvExperienceDay;

  @NonNull
  public final TextView tvPeopleLeft;

  @NonNull
  public final TextView tvPeopleRight;

  @NonNull
  public final FakeBoldTextView tvRelationDays;

  @NonNull
  public final FakeBoldTextView tvRelationLevel;

  /**
   * Fourteen parameters share only four types, so the order in bind's call must match this list
   * exactly. Swapping a left and right argument would compile and bind the wrong views.
   */
  private LayoutUserSpecialCpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatarCoverLeft, @NonNull ImageView ivAvatarCoverRight, @NonNull AvatarView ivAvatarLeft, @NonNull AvatarView ivAvatarRight, @NonNull ImageView ivBg, @NonNull ImageView ivBgMid, @NonNull ImageView ivChain, @NonNull ImageView ivTitle, @NonNull ImageView ivTitleIcon, @NonNull TextView tvExperienceDay, @NonNull TextView tvPeopleLeft, @NonNull TextView tvPeopleRight, @NonNull FakeBoldTextView tvRelationDays, @NonNull FakeBoldTextView tvRelationLevel) {
    this.rootView = rootView;
    this.ivAvatarCoverLeft = ivAvatarCoverLeft;
    this.ivAvatarCoverRight = ivAvatarCoverRight;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBg = ivBg;
    this.ivBgMid = ivBgMid;
    this.ivChain = ivChain;
    this.ivTitle = ivTitle;
    this.ivTitleIcon = ivTitleIcon;
    this.tvExperienceDay = tvExperienceDay;
    this.tvPeopleLeft = tvPeopleLeft;
    this.tvPeopleRight = tvPeopleRight;
    this.tvRelationDays = tvRelationDays;
    this.tvRelationLevel = tvRelationLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSpecialCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSpecialCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment, when requested, happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_special_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSpecialCpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes id first, so the break path reports whichever child was being
    // searched for.
    missingId: {
      id = R.id.iv_avatar_cover_left;
      ImageView ivAvatarCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCoverLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_cover_right;
      ImageView ivAvatarCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCoverRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      // The lookup result is cast to the declared AvatarView type on assignment. A view of an
      // unrelated class at this id therefore fails with ClassCastException rather than the
      // missing-id error.
      AvatarView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      AvatarView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_mid;
      ImageView ivBgMid = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMid == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_experience_day;
      TextView tvExperienceDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceDay == null) {
        break missingId;
      }

      id = R.id.tv_people_left;
      TextView tvPeopleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleLeft == null) {
        break missingId;
      }

      id = R.id.tv_people_right;
      TextView tvPeopleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleRight == null) {
        break missingId;
      }

      id = R.id.tv_relation_days;
      // The same cast rule applies here: the views at tv_relation_days and tv_relation_level must
      // be FakeBoldTextView instances.
      FakeBoldTextView tvRelationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationDays == null) {
        break missingId;
      }

      id = R.id.tv_relation_level;
      FakeBoldTextView tvRelationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationLevel == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new LayoutUserSpecialCpBinding((FrameLayout) rootView, ivAvatarCoverLeft, ivAvatarCoverRight, ivAvatarLeft, ivAvatarRight, ivBg, ivBgMid, ivChain, ivTitle, ivTitleIcon, tvExperienceDay, tvPeopleLeft, tvPeopleRight, tvRelationDays, tvRelationLevel);
    }
    // For example, if only iv_chain is absent, the six earlier lookups pass, id is R.id.iv_chain
    // here, and the exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
