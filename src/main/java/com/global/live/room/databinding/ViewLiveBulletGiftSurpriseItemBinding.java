/*
 * Binds R.layout.view_live_bullet_gift_surprise_item: a FrameLayout root holding one
 * FakeBoldTextView with id tv_msg. bind looks that child up and throws a NullPointerException
 * naming the id when it is absent. Otherwise it wraps the root and the child in the binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class ViewLiveBulletGiftSurpriseItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FakeBoldTextView tvMsg;

  private ViewLiveBulletGiftSurpriseItemBinding(@NonNull FrameLayout rootView, @NonNull FakeBoldTextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBulletGiftSurpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBulletGiftSurpriseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by addView below. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_live_bullet_gift_surprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBulletGiftSurpriseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg;
      // The generic lookup result is cast to FakeBoldTextView at this assignment, so a tv_msg view
      // of another type fails here with ClassCastException.
      FakeBoldTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found.
      return new ViewLiveBulletGiftSurpriseItemBinding((FrameLayout) rootView, tvMsg);
    }
    // The message carries the resource name of the missing id rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
