/*
 * Binds the sheet_live_room_guide_data_dash_board layout to typed fields, so callers reach its
 * image and text views directly. inflate creates the view tree from the resource and forwards it
 * to bind. bind finds each child under the given root and wraps them with the root in a new
 * instance, throwing instead of returning a partial binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/**
 * Immutable holder: every field is set once in the private constructor, which only bind calls.
 */
public final class SheetLiveRoomGuideDataDashBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBottomActivityGuideArrowView;

  @NonNull
  public final TextView tvBottomActivityContent;

  private SheetLiveRoomGuideDataDashBoardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBottomActivityGuideArrowView, @NonNull TextView tvBottomActivityContent) {
    this.rootView = rootView;
    this.ivBottomActivityGuideArrowView = ivBottomActivityGuideArrowView;
    this.tvBottomActivityContent = tvBottomActivityContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveRoomGuideDataDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveRoomGuideDataDashBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_live_room_guide_data_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveRoomGuideDataDashBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bottom_activity_guide_arrow_view;
      // findChildViewById is generic, so its result is cast to ImageView here; a view with this id
      // of another type fails with ClassCastException rather than the missing-id error.
      ImageView ivBottomActivityGuideArrowView = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomActivityGuideArrowView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_activity_content;
      TextView tvBottomActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomActivityContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException at this point.
      return new SheetLiveRoomGuideDataDashBoardBinding((FrameLayout) rootView, ivBottomActivityGuideArrowView, tvBottomActivityContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
