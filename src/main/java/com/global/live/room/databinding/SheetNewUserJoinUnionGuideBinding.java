/*
 * Binds the sheet_new_user_join_union_guide layout: a FrameLayout root holding a View, an
 * ImageView and a TextView. inflate creates the tree from the resource and delegates to bind. bind
 * searches the three ids in order and either returns a fully populated binding or throws.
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

/** View binding of layout sheet_new_user_join_union_guide.xml: its root and each view with an id. */
public final class SheetNewUserJoinUnionGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the dim_view id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  private SheetNewUserJoinUnionGuideBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull ImageView ivArrow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetNewUserJoinUnionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNewUserJoinUnionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_new_user_join_union_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetNewUserJoinUnionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dim_view is checked first; if it is absent the search ends here, and the error names
      // dim_view even when iv_arrow and tv_content are missing too.
      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new SheetNewUserJoinUnionGuideBinding((FrameLayout) rootView, dimView, ivArrow, tvContent);
    }
    // getResourceName yields the full package:type/entry form of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
