/*
 * Gives typed access to seven views that layout view_video_link_mic_application adds into an
 * existing parent. inflate requires the parent, inflates the layout straight into it and binds the
 * parent itself, so getRoot returns that parent. bind can also be called directly on any view
 * whose children carry the seven ids. Like the other bindings, bind checks each id in turn and
 * throws, naming the first one missing, rather than building a partial binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;

public final class ViewVideoLinkMicApplicationBinding implements ViewBinding {
  /**
   * Stored as a plain View with no cast, because bind accepts any root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPendingCountTip;

  @NonNull
  public final TextView tvPendingCount;

  /**
   * Typed as BaseLoadLayout; a view of another type under rv_applications makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BaseLoadLayout rvApplications;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final LinearLayout llOpenMicLink;

  /**
   * Typed as the project's ProtoTextView, so callers reach its methods without a cast; the same
   * type rule holds in bind.
   */
  @NonNull
  public final ProtoTextView tvOpenMicLink;

  private ViewVideoLinkMicApplicationBinding(@NonNull View rootView, @NonNull TextView tvPendingCountTip, @NonNull TextView tvPendingCount, @NonNull BaseLoadLayout rvApplications, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyTitle, @NonNull LinearLayout llOpenMicLink, @NonNull ProtoTextView tvOpenMicLink) {
    this.rootView = rootView;
    this.tvPendingCountTip = tvPendingCountTip;
    this.tvPendingCount = tvPendingCount;
    this.rvApplications = rvApplications;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
    this.llOpenMicLink = llOpenMicLink;
    this.tvOpenMicLink = tvOpenMicLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException whose message is parent, before
   * inflation starts.
   */
  @NonNull
  public static ViewVideoLinkMicApplicationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent is non-null, so this call attaches the views to it, and each further call adds
    // another copy of the layout's views.
    inflater.inflate(R.layout.view_video_link_mic_application, parent);
    // Binds the parent itself, so the lookups search below the parent, and the parent becomes the
    // binding's root.
    return bind(parent);
  }

  /**
   * Looks up the seven ids in field order and stops at the first missing one.
   */
  @NonNull
  public static ViewVideoLinkMicApplicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pending_count_tip;
      TextView tvPendingCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCountTip == null) {
        break missingId;
      }

      id = R.id.tv_pending_count;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.rv_applications;
      BaseLoadLayout rvApplications = ViewBindings.findChildViewById(rootView, id);
      if (rvApplications == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.ll_open_mic_link;
      LinearLayout llOpenMicLink = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMicLink == null) {
        break missingId;
      }

      id = R.id.tv_open_mic_link;
      ProtoTextView tvOpenMicLink = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMicLink == null) {
        break missingId;
      }

      // No cast is applied, so any view type works as the root here.
      return new ViewVideoLinkMicApplicationBinding(rootView, tvPendingCountTip, tvPendingCount, rvApplications, ivEmpty, tvEmptyTitle, llOpenMicLink, tvOpenMicLink);
    }
    // If iv_empty is absent while the first three exist, the fourth lookup returns null, id holds
    // R.id.iv_empty, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
