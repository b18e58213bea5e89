/*
 * Binds the activity_create_live3 layout to typed fields: inflate builds the tree and calls bind.
 * bind finds eight child views by ID in order and returns a binding holding them with the
 * FrameLayout root. If a view is absent, it throws naming the first ID not found.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;

public final class ActivityCreateLive3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout createTabs;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View indicatorLive;

  @NonNull
  public final View indicatorParty;

  @NonNull
  public final TextView labelLive;

  @NonNull
  public final TextView labelParty;

  @NonNull
  public final FrameLayout tabLive;

  @NonNull
  public final FrameLayout tabParty;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Receives views that bind has already found; it performs no lookups or null checks.
   */
  private ActivityCreateLive3Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout createTabs, @NonNull View indicatorLive, @NonNull View indicatorParty,
      @NonNull TextView labelLive, @NonNull TextView labelParty, @NonNull FrameLayout tabLive,
      @NonNull FrameLayout tabParty, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.createTabs = createTabs;
    this.indicatorLive = indicatorLive;
    this.indicatorParty = indicatorParty;
    this.labelLive = labelLive;
    this.labelParty = labelParty;
    this.tabLive = tabLive;
    this.tabParty = tabParty;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLive3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLive3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true, inflate would return
    // the parent instead and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_create_live3, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLive3Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // A lookup returning null breaks here with id naming that view; when all eight succeed, the
    // method returns from within the block.
    missingId: {
      id = R.id.create_tabs;
      LinearLayout createTabs = ViewBindings.findChildViewById(rootView, id);
      if (createTabs == null) {
        break missingId;
      }

      id = R.id.indicator_live;
      View indicatorLive = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLive == null) {
        break missingId;
      }

      id = R.id.indicator_party;
      View indicatorParty = ViewBindings.findChildViewById(rootView, id);
      if (indicatorParty == null) {
        break missingId;
      }

      id = R.id.label_live;
      TextView labelLive = ViewBindings.findChildViewById(rootView, id);
      if (labelLive == null) {
        break missingId;
      }

      id = R.id.label_party;
      TextView labelParty = ViewBindings.findChildViewById(rootView, id);
      if (labelParty == null) {
        break missingId;
      }

      id = R.id.tab_live;
      FrameLayout tabLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLive == null) {
        break missingId;
      }

      id = R.id.tab_party;
      FrameLayout tabParty = ViewBindings.findChildViewById(rootView, id);
      if (tabParty == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's top view is a FrameLayout.
      return new ActivityCreateLive3Binding((FrameLayout) rootView, createTabs, indicatorLive,
          indicatorParty, labelLive, labelParty, tabLive, tabParty, viewPager);
    }
    // Only reached via break; getResourceName turns the int into a package:id/name string, e.g. a
    // missing tab_party gives a name ending in id/tab_party.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
