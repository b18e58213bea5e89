/*
 * Binds item_live_input_world_quick, whose one child view tvQuick is a FakeBoldTextView under a
 * FrameLayout root. Both inflate overloads end in bind, which throws if that view is absent.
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

public final class ItemLiveInputWorldQuickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FakeBoldTextView tvQuick;

  private ItemLiveInputWorldQuickBinding(@NonNull FrameLayout rootView, @NonNull FakeBoldTextView tvQuick) {
    this.rootView = rootView;
    this.tvQuick = tvQuick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInputWorldQuickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInputWorldQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_input_world_quick, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInputWorldQuickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_quick;
      // The local variable's type fixes the cast, so a view with this id that is not a
      // FakeBoldTextView fails with ClassCastException.
      FakeBoldTextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemLiveInputWorldQuickBinding((FrameLayout) rootView, tvQuick);
    }
    // Reached only through the break, when tv_quick was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
