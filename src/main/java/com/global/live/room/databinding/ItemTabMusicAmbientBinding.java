/*
 * Wraps the inflated item_tab_music_ambient layout, whose root is a FrameLayout, and exposes four
 * required child views found by ID. Callers either use inflate, which builds the view tree and
 * hands its root to bind, or call bind on a view they already have. bind looks up each child in
 * turn and either returns an instance with every field set or throws before any instance exists.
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

public final class ItemTabMusicAmbientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMusicAmbient;

  @NonNull
  public final ImageView ivBottomMusicAmbient;

  @NonNull
  public final FrameLayout flBottomMusicAmbientLock;

  @NonNull
  public final TextView tvMusicAmbientName;

  private ItemTabMusicAmbientBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMusicAmbient, @NonNull ImageView ivBottomMusicAmbient, @NonNull FrameLayout flBottomMusicAmbientLock, @NonNull TextView tvMusicAmbientName) {
    this.rootView = rootView;
    this.ivMusicAmbient = ivMusicAmbient;
    this.ivBottomMusicAmbient = ivBottomMusicAmbient;
    this.flBottomMusicAmbientLock = flBottomMusicAmbientLock;
    this.tvMusicAmbientName = tvMusicAmbientName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMusicAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMusicAmbientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build the root's layout
    // parameters for that parent without adding it. The add happens below only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_tab_music_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMusicAmbientBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding the ID
    // just tried. Control then skips the constructor and reaches the throw, so the message names
    // that view.
    missingId: {
      id = R.id.iv_music_ambient;
      ImageView ivMusicAmbient = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAmbient == null) {
        break missingId;
      }

      id = R.id.iv_bottom_music_ambient;
      ImageView ivBottomMusicAmbient = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMusicAmbient == null) {
        break missingId;
      }

      id = R.id.fl_bottom_music_ambient_lock;
      FrameLayout flBottomMusicAmbientLock = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMusicAmbientLock == null) {
        break missingId;
      }

      id = R.id.tv_music_ambient_name;
      TextView tvMusicAmbientName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAmbientName == null) {
        break missingId;
      }

      // The cast succeeds only if the given root is a FrameLayout, and it runs only after all four
      // lookups have passed.
      return new ItemTabMusicAmbientBinding((FrameLayout) rootView, ivMusicAmbient, ivBottomMusicAmbient, flBottomMusicAmbientLock, tvMusicAmbientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
