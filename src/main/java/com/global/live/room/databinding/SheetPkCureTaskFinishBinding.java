/*
 * Binds the sheet_pk_cure_task_finish layout: a FrameLayout root with two ImageViews, a TextView
 * and an AvatarView located by id. inflate creates the tree and passes it to bind. bind checks the
 * four ids in order and either constructs the binding with all four views or throws, naming the
 * first absent one.
 */
package com.global.live.room.databinding;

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
import com.global.live.room.R;
import com.global.live.ui.live.view.AvatarView;

/**
 * Read-only view holder; getRoot returns the FrameLayout passed to bind.
 */
public final class SheetPkCureTaskFinishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCureTask;

  @NonNull
  public final ImageView ivCureTask1;

  @NonNull
  public final TextView tvGetCureTask;

  @NonNull
  public final AvatarView icGetCureTask;

  private SheetPkCureTaskFinishBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCureTask, @NonNull ImageView ivCureTask1, @NonNull TextView tvGetCureTask, @NonNull AvatarView icGetCureTask) {
    this.rootView = rootView;
    this.ivCureTask = ivCureTask;
    this.ivCureTask1 = ivCureTask1;
    this.tvGetCureTask = tvGetCureTask;
    this.icGetCureTask = icGetCureTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPkCureTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPkCureTaskFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_pk_cure_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPkCureTaskFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cure_task;
      ImageView ivCureTask = ViewBindings.findChildViewById(rootView, id);
      if (ivCureTask == null) {
        break missingId;
      }

      // iv_cure_task1 is a separate id from iv_cure_task, so each image needs its own lookup and
      // its own null check.
      id = R.id.iv_cure_task1;
      ImageView ivCureTask1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCureTask1 == null) {
        break missingId;
      }

      id = R.id.tv_get_cure_task;
      TextView tvGetCureTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCureTask == null) {
        break missingId;
      }

      // The lookup result is cast to AvatarView, so the id must belong to an AvatarView or a
      // subclass of it.
      id = R.id.ic_get_cure_task;
      AvatarView icGetCureTask = ViewBindings.findChildViewById(rootView, id);
      if (icGetCureTask == null) {
        break missingId;
      }

      return new SheetPkCureTaskFinishBinding((FrameLayout) rootView, ivCureTask, ivCureTask1, tvGetCureTask, icGetCureTask);
    }
    // This is reached only through a break, with id left at the failed lookup. For example, it
    // holds ic_get_cure_task if the first three views exist but the AvatarView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
