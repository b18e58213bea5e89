/*
 * Gives typed access to fifteen child views of layout view_room_random_pk, whose root is a
 * LinearLayout. The views have several types, among them an EditText, a ProgressBar, a
 * BaseLoadLayout, a FilletLabelLinearLayout and a CrossRoomPkSearchResultView. The two inflate
 * methods load the layout and pass its root to bind, which can also be called on an existing root.
 * bind looks up every id, then builds the binding through the private constructor. A missing id or
 * a root that is not a LinearLayout makes bind throw rather than return a binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.room.R;
import com.global.live.ui.live.view.CrossRoomPkSearchResultView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;

public final class ViewRoomRandomPkBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPkSearch;

  @NonNull
  public final EditText etPkSearch;

  @NonNull
  public final TextView tvPkSearch;

  @NonNull
  public final TextView tvPkSearchNotice;

  /**
   * Typed as the project's own result view so its methods need no cast. A view of another type
   * under pk_search_result_view makes bind throw ClassCastException.
   */
  @NonNull
  public final CrossRoomPkSearchResultView pkSearchResultView;

  /**
   * Typed as FilletLabelLinearLayout, so a plain LinearLayout under ll_match would fail the typed
   * assignment in bind.
   */
  @NonNull
  public final FilletLabelLinearLayout llMatch;

  @NonNull
  public final FrameLayout speedDating;

  @NonNull
  public final ImageView imAcceptInvite;

  /**
   * Typed as BaseLoadLayout; the same rule applies, so the layout must use that class or a
   * subclass under refresh_layout.
   */
  @NonNull
  public final BaseLoadLayout refreshLayout;

  @NonNull
  public final FrameLayout flListState;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Only bind reaches this private constructor, so every field it sets has already passed a null
   * check there.
   */
  private ViewRoomRandomPkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPkSearch, @NonNull EditText etPkSearch, @NonNull TextView tvPkSearch, @NonNull TextView tvPkSearchNotice, @NonNull CrossRoomPkSearchResultView pkSearchResultView, @NonNull FilletLabelLinearLayout llMatch, @NonNull FrameLayout speedDating, @NonNull ImageView imAcceptInvite, @NonNull BaseLoadLayout refreshLayout, @NonNull FrameLayout flListState, @NonNull ProgressBar loadingProgressBar, @NonNull TextView tvEmpty, @NonNull LinearLayout llError, @NonNull TextView tvError, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.llPkSearch = llPkSearch;
    this.etPkSearch = etPkSearch;
    this.tvPkSearch = tvPkSearch;
    this.tvPkSearchNotice = tvPkSearchNotice;
    this.pkSearchResultView = pkSearchResultView;
    this.llMatch = llMatch;
    this.speedDating = speedDating;
    this.imAcceptInvite = imAcceptInvite;
    this.refreshLayout = refreshLayout;
    this.flListState = flListState;
    this.loadingProgressBar = loadingProgressBar;
    this.tvEmpty = tvEmpty;
    this.llError = llError;
    this.tvError = tvError;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Returns the same LinearLayout each time; after a detached inflate, this is the view to add to
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no parent layout params until the
   * caller adds it.
   */
  @NonNull
  public static ViewRoomRandomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so a given parent only supplies layout params during inflation. The
   * root is attached through addView only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ViewRoomRandomPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_room_random_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the order of the fields and stops at the first one missing. id is assigned
   * before each lookup so the error path can name the view that failed.
   */
  @NonNull
  public static ViewRoomRandomPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_pk_search;
      LinearLayout llPkSearch = ViewBindings.findChildViewById(rootView, id);
      if (llPkSearch == null) {
        break missingId;
      }

      id = R.id.et_pk_search;
      EditText etPkSearch = ViewBindings.findChildViewById(rootView, id);
      if (etPkSearch == null) {
        break missingId;
      }

      id = R.id.tv_pk_search;
      TextView tvPkSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvPkSearch == null) {
        break missingId;
      }

      id = R.id.tv_pk_search_notice;
      TextView tvPkSearchNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvPkSearchNotice == null) {
        break missingId;
      }

      id = R.id.pk_search_result_view;
      CrossRoomPkSearchResultView pkSearchResultView = ViewBindings.findChildViewById(rootView, id);
      if (pkSearchResultView == null) {
        break missingId;
      }

      id = R.id.ll_match;
      FilletLabelLinearLayout llMatch = ViewBindings.findChildViewById(rootView, id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.speed_dating;
      FrameLayout speedDating = ViewBindings.findChildViewById(rootView, id);
      if (speedDating == null) {
        break missingId;
      }

      id = R.id.im_accept_invite;
      ImageView imAcceptInvite = ViewBindings.findChildViewById(rootView, id);
      if (imAcceptInvite == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      BaseLoadLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.fl_list_state;
      FrameLayout flListState = ViewBindings.findChildViewById(rootView, id);
      if (flListState == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast then needs the root to be a
      // LinearLayout.
      return new ViewRoomRandomPkBinding((LinearLayout) rootView, llPkSearch, etPkSearch, tvPkSearch, tvPkSearchNotice, pkSearchResultView, llMatch, speedDating, imAcceptInvite, refreshLayout, flListState, loadingProgressBar, tvEmpty, llError, tvError, tvRefresh);
    }
    // For example, if ll_error exists but tv_error does not, thirteen lookups succeed, the
    // fourteenth returns null, and id holds R.id.tv_error. getResourceName turns that into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
