/*
 * Binds R.layout.view_live_music_indacator_title, a FrameLayout root with one TextView whose id is
 * title. bind looks up that child, throws a NullPointerException naming the id if it is missing,
 * and otherwise wraps root and child.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ViewLiveMusicIndacatorTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private ViewLiveMusicIndacatorTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMusicIndacatorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params, so its XML layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMusicIndacatorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The explicit addView below attaches when asked,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_live_music_indacator_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMusicIndacatorTitleBinding bind(@NonNull View rootView) {
    int id;
    // The label exists so the single null check can jump to the throw below with id still holding
    // R.id.title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the child is found, so a root of another type fails
      // here with ClassCastException.
      return new ViewLiveMusicIndacatorTitleBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
