/*
 * Binds the web share layout: a LinearLayout root with a RatioImageView and a nested LinearLayout,
 * both required. Inflate creates the tree and passes it to bind. Bind finds the two children by id
 * and fails with the first missing one's name.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.RatioImageView;

public final class ViewGeneralShareWebShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioImageView ivGeneralShareWeb;

  @NonNull
  public final LinearLayout llGeneralShareLogo;

  /**
   * The constructor is private; bind is its sole caller and has checked both views.
   */
  private ViewGeneralShareWebShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivGeneralShareWeb, @NonNull LinearLayout llGeneralShareLogo) {
    this.rootView = rootView;
    this.ivGeneralShareWeb = ivGeneralShareWeb;
    this.llGeneralShareLogo = llGeneralShareLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralShareWebShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralShareWebShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_general_share_web_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralShareWebShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are two ordered lookups. If iv_general_share_web is absent, the break comes before
    // ll_general_share_logo is searched, so id and the message name the first one.
    missingId: {
      id = R.id.iv_general_share_web;
      RatioImageView ivGeneralShareWeb = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralShareWeb == null) {
        break missingId;
      }

      id = R.id.ll_general_share_logo;
      LinearLayout llGeneralShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralShareLogo == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new ViewGeneralShareWebShareLayoutBinding((LinearLayout) rootView, ivGeneralShareWeb, llGeneralShareLogo);
    }
    // This line is reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
