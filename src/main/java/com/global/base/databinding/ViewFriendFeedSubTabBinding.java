/*
 * Binds the view_friend_feed_sub_tab layout, whose root is a FilletLinearLayout holding a
 * FakeBoldTextView. bind treats the root view itself as fllTab and looks up only the text child,
 * so the same object ends up in both rootView and fllTab.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;

public final class ViewFriendFeedSubTabBinding implements ViewBinding {
  @NonNull
  private final FilletLinearLayout rootView;

  @NonNull
  public final FilletLinearLayout fllTab;

  @NonNull
  public final FakeBoldTextView tvTabName;

  private ViewFriendFeedSubTabBinding(@NonNull FilletLinearLayout rootView,
      @NonNull FilletLinearLayout fllTab, @NonNull FakeBoldTextView tvTabName) {
    this.rootView = rootView;
    this.fllTab = fllTab;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public FilletLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFriendFeedSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFriendFeedSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the FilletLinearLayout root; attaching it by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_friend_feed_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fllTab is not found by id: it is the root itself, cast directly, which throws
   * ClassCastException if the root is not a FilletLinearLayout.
   */
  @NonNull
  public static ViewFriendFeedSubTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FilletLinearLayout fllTab = (FilletLinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_tab_name;
      FakeBoldTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ViewFriendFeedSubTabBinding((FilletLinearLayout) rootView, fllTab, tvTabName);
    }
    // Only reached when tv_tab_name is absent, since it is the only child this binding looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
