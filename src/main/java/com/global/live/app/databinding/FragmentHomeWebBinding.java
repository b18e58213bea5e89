/*
 * Binds the fragment_home_web layout and exposes its MlWebView under the root FrameLayout. inflate
 * builds the tree and delegates to bind. bind returns a binding only when home_activity_webview is
 * found under the root; otherwise it throws NullPointerException with that id's resource name.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.webview.MlWebView;

public final class FragmentHomeWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MlWebView homeActivityWebview;

  private FragmentHomeWebBinding(@NonNull FrameLayout rootView, @NonNull MlWebView homeActivityWebview) {
    this.rootView = rootView;
    this.homeActivityWebview = homeActivityWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_activity_webview;
      // This is null when no view under rootView carries this id, which sends control to the throw
      // after the block.
      MlWebView homeActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (homeActivityWebview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentHomeWebBinding((FrameLayout) rootView, homeActivityWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
