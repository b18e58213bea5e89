/*
 * Binds the sheet_first_bold_task layout, whose FrameLayout root holds one FrameLayout and two
 * ImageView children resolved by id. inflate builds the view tree and hands it to bind. bind
 * checks the three ids in field order and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class SheetFirstBoldTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFirstBlood;

  @NonNull
  public final ImageView ivFirstBlood;

  @NonNull
  public final ImageView ivLanguage;

  private SheetFirstBoldTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFirstBlood, @NonNull ImageView ivFirstBlood, @NonNull ImageView ivLanguage) {
    this.rootView = rootView;
    this.flFirstBlood = flFirstBlood;
    this.ivFirstBlood = ivFirstBlood;
    this.ivLanguage = ivLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFirstBoldTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFirstBoldTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_first_bold_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFirstBoldTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can report which one was absent. A view
    // found with the wrong class fails with a ClassCastException at the assignment instead.
    missingId: {
      id = R.id.fl_first_blood;
      FrameLayout flFirstBlood = ViewBindings.findChildViewById(rootView, id);
      if (flFirstBlood == null) {
        break missingId;
      }

      id = R.id.iv_first_blood;
      ImageView ivFirstBlood = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBlood == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type fails this cast.
      return new SheetFirstBoldTaskBinding((FrameLayout) rootView, flFirstBlood, ivFirstBlood, ivLanguage);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
