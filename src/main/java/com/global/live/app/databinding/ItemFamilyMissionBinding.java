/*
 * Gives typed access to the five child views of the item_family_mission layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child and
 * throws a NullPointerException naming the first id it cannot find; otherwise it wraps the views
 * in an instance whose fields never change.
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
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances come only from bind because the constructor is private, so every field refers to a
 * view that bind found.
 */
public final class ItemFamilyMissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FilletImageView ivTaskFinish;

  @NonNull
  public final FilletTextView tvTaskGo;

  @NonNull
  public final FakeBoldTextView tvTaskName;

  @NonNull
  public final FakeBoldTextView tvTaskPrizeCount;

  @NonNull
  public final FakeBoldTextView tvTaskPrizeDesc;

  private ItemFamilyMissionBinding(@NonNull FrameLayout rootView,
      @NonNull FilletImageView ivTaskFinish, @NonNull FilletTextView tvTaskGo,
      @NonNull FakeBoldTextView tvTaskName, @NonNull FakeBoldTextView tvTaskPrizeCount,
      @NonNull FakeBoldTextView tvTaskPrizeDesc) {
    this.rootView = rootView;
    this.ivTaskFinish = ivTaskFinish;
    this.tvTaskGo = tvTaskGo;
    this.tvTaskName = tvTaskName;
    this.tvTaskPrizeCount = tvTaskPrizeCount;
    this.tvTaskPrizeDesc = tvTaskPrizeDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout is inflated without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the view is added to the parent afterwards. This way bind
    // always receives the item root rather than the parent, but a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_family_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first miss leaves the block with id still holding that
    // entry. For example, if tv_task_name and tv_task_prize_desc are both absent, the message
    // names tv_task_name.
    missingId: {
      id = R.id.iv_task_finish;
      FilletImageView ivTaskFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskFinish == null) {
        break missingId;
      }

      id = R.id.tv_task_go;
      FilletTextView tvTaskGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGo == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      FakeBoldTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_prize_count;
      FakeBoldTextView tvTaskPrizeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrizeCount == null) {
        break missingId;
      }

      id = R.id.tv_task_prize_desc;
      FakeBoldTextView tvTaskPrizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskPrizeDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all five
      // children were found.
      return new ItemFamilyMissionBinding((FrameLayout) rootView, ivTaskFinish, tvTaskGo,
          tvTaskName, tvTaskPrizeCount, tvTaskPrizeDesc);
    }
    // This is reached only through a break; it turns the integer id stored last into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
