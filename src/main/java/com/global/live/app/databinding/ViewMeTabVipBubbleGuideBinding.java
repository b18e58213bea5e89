/*
 * Binds the vip bubble guide of the me tab: a LinearLayout root with an arrow ImageView, an inner
 * LinearLayout and a TextView, all required. Inflate creates the tree and passes it on. Bind
 * resolves the three ids in order and throws with the first missing id's name if any is absent.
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

public final class ViewMeTabVipBubbleGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llVipBubbleLayout;

  @NonNull
  public final TextView tvVipBubbleText;

  /**
   * The constructor is private, so each instance comes from a bind that found all three views.
   */
  private ViewMeTabVipBubbleGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull LinearLayout llVipBubbleLayout, @NonNull TextView tvVipBubbleText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llVipBubbleLayout = llVipBubbleLayout;
    this.tvVipBubbleText = tvVipBubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMeTabVipBubbleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against a container, and it
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMeTabVipBubbleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, and only when asked. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_me_tab_vip_bubble_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMeTabVipBubbleGuideBinding bind(@NonNull View rootView) {
    int id;
    // The first null ends the search. If iv_arrow is missing, the lookups for ll_vip_bubble_layout
    // and tv_vip_bubble_text never run and the message names iv_arrow.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_vip_bubble_layout;
      LinearLayout llVipBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVipBubbleLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_bubble_text;
      TextView tvVipBubbleText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBubbleText == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ViewMeTabVipBubbleGuideBinding((LinearLayout) rootView, ivArrow, llVipBubbleLayout, tvVipBubbleText);
    }
    // This line runs only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
