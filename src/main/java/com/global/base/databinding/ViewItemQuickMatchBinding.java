/*
 * Binds a quick-match item layout inflated directly into a caller-supplied container, which then
 * serves as the binding's root. inflate requires a non-null parent, adds the layout's views to it
 * and passes that parent to bind. bind resolves the background image, music icon, count text and
 * topic text in that order. It throws a NullPointerException naming the first view it cannot find;
 * otherwise it returns a binding whose getRoot() is the parent.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletImageView;

public final class ViewItemQuickMatchBinding implements ViewBinding {

  @NonNull
  public final FilletImageView ivBg;

  @NonNull
  public final ImageView ivNumberMusic;

  @NonNull
  public final TextView tvNumberCount;

  @NonNull
  public final FakeBoldTextView tvTopic;

  @NonNull
  private final View rootView;

  private ViewItemQuickMatchBinding(@NonNull View rootView, @NonNull FilletImageView ivBg,
      @NonNull ImageView ivNumberMusic, @NonNull TextView tvNumberCount,
      @NonNull FakeBoldTextView tvTopic) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivNumberMusic = ivNumberMusic;
    this.tvNumberCount = tvNumberCount;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemQuickMatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull alone does not stop a null argument; the exception fires
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_item_quick_match, parent);
    // parent, not the inflated child, becomes the root passed to bind, so all four lookups search
    // inside the container.
    return bind(parent);
  }

  @NonNull
  public static ViewItemQuickMatchBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return; id then holds the ID that was not found.
    missingId: {
      id = R.id.iv_bg;
      FilletImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_number_music;
      ImageView ivNumberMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberMusic == null) {
        break missingId;
      }

      id = R.id.tv_number_count;
      TextView tvNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCount == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      FakeBoldTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ViewItemQuickMatchBinding(rootView, ivBg, ivNumberMusic, tvNumberCount, tvTopic);
    }
    // For example, with only tv_number_count absent, the lookups of iv_bg and iv_number_music
    // succeed and the message names tv_number_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
