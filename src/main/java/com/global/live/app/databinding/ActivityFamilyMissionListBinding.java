/*
 * Binds the activity_family_mission_list layout: it inflates the layout or takes an already
 * inflated tree, then finds five child views by id and keeps them, with the LinearLayout root, in
 * final fields. Both inflate methods end in bind. bind builds an instance only when every lookup
 * succeeds and otherwise throws, so every public field is non-null on any instance.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.WebImageView;

/**
 * 家族任务
 */
public final class ActivityFamilyMissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSmartRefreshLoadLayout refreshLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final FakeBoldTextView tvTaskDesc;

  @NonNull
  public final FakeBoldTextView tvTaskPrizeCount;

  @NonNull
  public final WebImageView winCover;

  private ActivityFamilyMissionListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSmartRefreshLoadLayout refreshLayout, @NonNull CommonTitleView titleView,
      @NonNull FakeBoldTextView tvTaskDesc, @NonNull FakeBoldTextView tvTaskPrizeCount,
      @NonNull WebImageView winCover) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskPrizeCount = tvTaskPrizeCount;
    this.winCover = winCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_family_mission_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMissionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the id before searching, so a break leaves id holding the first missing
    // view's id. For example, if refreshLayout is found but titleView is not, id is R.id.titleView
    // and the later lookups are skipped.
    missingId: {
      id = R.id.refreshLayout;
      BaseSmartRefreshLoadLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      FakeBoldTextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_prize_count;
      FakeBoldTextView tvTaskPrizeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrizeCount == null) {
        break missingId;
      }

      id = R.id.win_cover;
      WebImageView winCover = ViewBindings.findChildViewById(rootView, id);
      if (winCover == null) {
        break missingId;
      }

      // The root is cast only after all five views are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityFamilyMissionListBinding((LinearLayout) rootView, refreshLayout,
          titleView, tvTaskDesc, tvTaskPrizeCount, winCover);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends
    // with something like id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
