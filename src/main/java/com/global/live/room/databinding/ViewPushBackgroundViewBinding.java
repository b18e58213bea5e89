/*
 * Gives typed access to the two views of layout view_push_background_view, an ImageView and a
 * MyPAGView, under a FrameLayout root. inflate loads the layout and defers to bind, which finds
 * both views by id and throws naming the first one missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.pag.MyPAGView;

public final class ViewPushBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPushBackgroundBg;

  /**
   * Typed as MyPAGView so callers use its own methods directly. If the layout puts a view of
   * another type under this id, bind throws ClassCastException.
   */
  @NonNull
  public final MyPAGView pagPushBackgroundBg;

  private ViewPushBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPushBackgroundBg, @NonNull MyPAGView pagPushBackgroundBg) {
    this.rootView = rootView;
    this.ivPushBackgroundBg = ivPushBackgroundBg;
    this.pagPushBackgroundBg = pagPushBackgroundBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added by addView after inflation, so parent must then be
   * non-null; otherwise the parent only supplies layout params.
   */
  @NonNull
  public static ViewPushBackgroundViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_push_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushBackgroundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_push_background_bg;
      ImageView ivPushBackgroundBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPushBackgroundBg == null) {
        break missingId;
      }

      id = R.id.pag_push_background_bg;
      MyPAGView pagPushBackgroundBg = ViewBindings.findChildViewById(rootView, id);
      if (pagPushBackgroundBg == null) {
        break missingId;
      }

      return new ViewPushBackgroundViewBinding((FrameLayout) rootView, ivPushBackgroundBg, pagPushBackgroundBg);
    }
    // If iv_push_background_bg is present but pag_push_background_bg is not, id holds
    // R.id.pag_push_background_bg here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
