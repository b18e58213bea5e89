/*
 * Binds the super atm share layout: a LinearLayout root holding six required views, one of them a
 * nested LinearLayout. Either inflate overload produces the tree and passes it to bind. Bind
 * resolves the six ids in field order and returns a binding only when all are present; otherwise
 * it throws with the first missing id's name.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.live.view.AvatarView;

public final class ViewGeneralShareSuperAtmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivGeneralShareSuperAtmIcon;

  @NonNull
  public final ImageView ivGeneralShareSuperAtmMessage;

  @NonNull
  public final LinearLayout llGeneralShareSuperAtmContent;

  @NonNull
  public final TextView tvGeneralShareSuperAtmId;

  @NonNull
  public final TextView tvGeneralShareSuperAtmName;

  @NonNull
  public final TextView tvGeneralShareSuperAtmValue;

  /**
   * The constructor is reached only from bind, so none of these arguments can be null.
   */
  private ViewGeneralShareSuperAtmLayoutBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivGeneralShareSuperAtmIcon, @NonNull ImageView ivGeneralShareSuperAtmMessage, @NonNull LinearLayout llGeneralShareSuperAtmContent, @NonNull TextView tvGeneralShareSuperAtmId, @NonNull TextView tvGeneralShareSuperAtmName, @NonNull TextView tvGeneralShareSuperAtmValue) {
    this.rootView = rootView;
    this.ivGeneralShareSuperAtmIcon = ivGeneralShareSuperAtmIcon;
    this.ivGeneralShareSuperAtmMessage = ivGeneralShareSuperAtmMessage;
    this.llGeneralShareSuperAtmContent = llGeneralShareSuperAtmContent;
    this.tvGeneralShareSuperAtmId = tvGeneralShareSuperAtmId;
    this.tvGeneralShareSuperAtmName = tvGeneralShareSuperAtmName;
    this.tvGeneralShareSuperAtmValue = tvGeneralShareSuperAtmValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralShareSuperAtmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so no container shapes the root's layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralShareSuperAtmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does it when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_general_share_super_atm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralShareSuperAtmLayoutBinding bind(@NonNull View rootView) {
    // The id outlives the block, so after a break it names the lookup that failed.
    int id;
    // The checks run in field order and stop at the first null. If iv_general_share_super_atm_icon
    // is missing, the very first lookup breaks, the message names it, and the other five views are
    // never searched. A view that has the right id but the wrong class is not a null; it fails the
    // generic assignment with ClassCastException instead.
    missingId: {
      id = R.id.iv_general_share_super_atm_icon;
      AvatarView ivGeneralShareSuperAtmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralShareSuperAtmIcon == null) {
        break missingId;
      }

      id = R.id.iv_general_share_super_atm_message;
      ImageView ivGeneralShareSuperAtmMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralShareSuperAtmMessage == null) {
        break missingId;
      }

      id = R.id.ll_general_share_super_atm_content;
      LinearLayout llGeneralShareSuperAtmContent = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareSuperAtmContent == null) {
        break missingId;
      }

      id = R.id.tv_general_share_super_atm_id;
      TextView tvGeneralShareSuperAtmId = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareSuperAtmId == null) {
        break missingId;
      }

      id = R.id.tv_general_share_super_atm_name;
      TextView tvGeneralShareSuperAtmName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareSuperAtmName == null) {
        break missingId;
      }

      id = R.id.tv_general_share_super_atm_value;
      TextView tvGeneralShareSuperAtmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralShareSuperAtmValue == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after every child lookup has
      // succeeded.
      return new ViewGeneralShareSuperAtmLayoutBinding((LinearLayout) rootView, ivGeneralShareSuperAtmIcon, ivGeneralShareSuperAtmMessage, llGeneralShareSuperAtmContent, tvGeneralShareSuperAtmId, tvGeneralShareSuperAtmName, tvGeneralShareSuperAtmValue);
    }
    // This line runs only after a break. The resource name turns the numeric id into its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
