/*
 * Binds the PK title layout, a LinearLayout root holding an AppCompatImageView and two
 * FakeBoldTextView children. Both inflate overloads inflate the layout and then call bind. bind
 * resolves the three ids in order and builds the binding only when all three are found; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

/**
 * ViewBinding class for the resource file {@code res/layout/view_live_video_pk_title.xml}
 * with the corresponding root {@link LinearLayout} component.
 */
public final class ViewLiveVideoPkTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPkIcon;

  @NonNull
  public final FakeBoldTextView tvPkTime;

  @NonNull
  public final FakeBoldTextView tvPunishing;

  /**
   * Private and only called from bind, which has already checked all three references for null.
   */
  private ViewLiveVideoPkTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPkIcon, @NonNull FakeBoldTextView tvPkTime,
      @NonNull FakeBoldTextView tvPunishing) {
    this.rootView = rootView;
    this.ivPkIcon = ivPkIcon;
    this.tvPkTime = tvPkTime;
    this.tvPunishing = tvPunishing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveVideoPkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveVideoPkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout's LinearLayout root and not the
    // parent. Attaching happens in the next step, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.view_live_video_pk_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveVideoPkTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Order here is icon, then time, then punishing text, so if both text views are missing the
      // error names tv_pk_time.
      id = R.id.iv_pk_icon;
      AppCompatImageView ivPkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      FakeBoldTextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tv_punishing;
      FakeBoldTextView tvPunishing = ViewBindings.findChildViewById(rootView, id);
      if (tvPunishing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found; a different
      // root type throws ClassCastException here.
      return new ViewLiveVideoPkTitleBinding((LinearLayout) rootView, ivPkIcon, tvPkTime,
          tvPunishing);
    }
    // The failing id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
