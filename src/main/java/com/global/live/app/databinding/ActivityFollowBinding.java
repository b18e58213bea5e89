/*
 * Binds the activity_follow layout, a LinearLayout root holding a ViewPager, a RecyclerView, an
 * edit text, an indicator and several text, image and layout views, to eleven typed final fields.
 * inflate creates the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind searches for the views one id at a time. It returns an instance only if all
 * eleven exist and otherwise throws, naming the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.live.app.R;
import com.global.live.widget.CleanableEditText;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.indicator.MagicIndicator;

public final class ActivityFollowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so the layout's top element
   * must be one. It is a different view from layoutTabs, which is also a LinearLayout but is found
   * by id below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilletTextView btnSend;

  @NonNull
  public final CleanableEditText etSearch;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RtlImageView ivArrowLeft;

  @NonNull
  public final FilletLayout layoutSearch;

  @NonNull
  public final FrameLayout layoutSearchResult;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final FakeBoldTextView tvCancel;

  @NonNull
  public final FakeBoldTextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private: instances exist only through bind, after every view has been found, which is why all
   * the fields can be marked NonNull.
   */
  private ActivityFollowBinding(@NonNull LinearLayout rootView, @NonNull FilletTextView btnSend,
      @NonNull CleanableEditText etSearch, @NonNull MagicIndicator indicator,
      @NonNull RtlImageView ivArrowLeft, @NonNull FilletLayout layoutSearch,
      @NonNull FrameLayout layoutSearchResult, @NonNull LinearLayout layoutTabs,
      @NonNull RecyclerView rvSelected, @NonNull FakeBoldTextView tvCancel,
      @NonNull FakeBoldTextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etSearch = etSearch;
    this.indicator = indicator;
    this.ivArrowLeft = ivArrowLeft;
    this.layoutSearch = layoutSearch;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutTabs = layoutTabs;
    this.rvSelected = rvSelected;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching: the root receives no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build fitting layout params. Attaching happens
    // through addView, so attachToParent true needs a non-null parent, and the returned binding's
    // root is then already a child of it.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the listed order and the first null breaks out, so later ids are not
    // searched. If et_search is absent, id still holds R.id.et_search, and indicator through
    // viewpager are never looked up.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById is generic, so the found view is cast to the declared type. A view with
      // this id but another class throws ClassCastException rather than breaking out.
      FilletTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_search;
      CleanableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      RtlImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.layout_search;
      FilletLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_result;
      FrameLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FakeBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FakeBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once every lookup has succeeded.
      return new ActivityFollowBinding((LinearLayout) rootView, btnSend, etSearch, indicator,
          ivArrowLeft, layoutSearch, layoutSearchResult, layoutTabs, rvSelected, tvCancel, tvTitle,
          viewpager);
    }
    // getResourceName gives a package:type/entry string for the id, so the exception text names
    // the missing view, for example ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
