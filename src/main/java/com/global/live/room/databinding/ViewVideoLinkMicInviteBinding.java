/*
 * Builds a holder for the link-mic invite layout's search box, cancel button, audience list and
 * empty-state views, reached through inflate or bind. The views are not under a root of their own:
 * inflate adds the layout's views straight into the caller's parent, and bind looks them up under
 * that parent. bind is the one path that builds an instance, so both ways of getting one check all
 * five views the same way.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.room.R;

public final class ViewVideoLinkMicInviteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final BaseLoadLayout listAudience;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private, so an instance only comes from bind, after all five views have been found.
   */
  private ViewVideoLinkMicInviteBinding(@NonNull View rootView, @NonNull EditText etSearch, @NonNull TextView tvCancelSearch, @NonNull BaseLoadLayout listAudience, @NonNull ImageView ivEmpty, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvCancelSearch = tvCancelSearch;
    this.listAudience = listAudience;
    this.ivEmpty = ivEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given; after inflate this is the caller's parent, not a view of
    // this layout.
    return rootView;
  }

  @NonNull
  public static ViewVideoLinkMicInviteBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views become children of
    // parent.
    inflater.inflate(R.layout.view_video_link_mic_invite, parent);
    // Binding parent, not the inflated view, finds the added children under the parent's tree.
    return bind(parent);
  }

  @NonNull
  public static ViewVideoLinkMicInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves in id the
    // first view that was not found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.list_audience;
      BaseLoadLayout listAudience = ViewBindings.findChildViewById(rootView, id);
      if (listAudience == null) {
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

      return new ViewVideoLinkMicInviteBinding(rootView, etSearch, tvCancelSearch, listAudience, ivEmpty, tvEmptyTitle);
    }
    // Turns the missing id into its resource name for the message, for example the name of
    // et_search when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
