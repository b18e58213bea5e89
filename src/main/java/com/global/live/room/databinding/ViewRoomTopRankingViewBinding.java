/*
 * Gives typed access to four views that layout view_room_top_ranking_view adds into an existing
 * parent. inflate has no detached form: it inflates the layout straight into the given parent and
 * then binds the parent itself. getRoot therefore returns that parent rather than a view created
 * by inflation. bind can also be called on any view whose children carry the four ids.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ViewRoomTopRankingViewBinding implements ViewBinding {
  /**
   * Plain View because bind stores whatever view it was given without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fllLiveTopUserRank;

  @NonNull
  public final TextView tvLiveTopUserIncome;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView tvLiveTopUserHour;

  private ViewRoomTopRankingViewBinding(@NonNull View rootView, @NonNull LinearLayout fllLiveTopUserRank, @NonNull TextView tvLiveTopUserIncome, @NonNull ViewFlipper viewFlipper, @NonNull TextView tvLiveTopUserHour) {
    this.rootView = rootView;
    this.fllLiveTopUserRank = fllLiveTopUserRank;
    this.tvLiveTopUserIncome = tvLiveTopUserIncome;
    this.viewFlipper = viewFlipper;
    this.tvLiveTopUserHour = tvLiveTopUserHour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with a NullPointerException whose message is parent, before anything
   * is inflated.
   */
  @NonNull
  public static ViewRoomTopRankingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to it, so each
    // call adds another copy of the layout's views.
    inflater.inflate(R.layout.view_room_top_ranking_view, parent);
    // Binds the parent, not an inflated root; the four lookups search below the parent.
    return bind(parent);
  }

  /**
   * Checks fll_live_top_user_rank, tv_live_top_user_income, view_flipper and tv_live_top_user_hour
   * in that order and stops at the first null.
   */
  @NonNull
  public static ViewRoomTopRankingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fll_live_top_user_rank;
      LinearLayout fllLiveTopUserRank = ViewBindings.findChildViewById(rootView, id);
      if (fllLiveTopUserRank == null) {
        break missingId;
      }

      id = R.id.tv_live_top_user_income;
      TextView tvLiveTopUserIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTopUserIncome == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.tv_live_top_user_hour;
      TextView tvLiveTopUserHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTopUserHour == null) {
        break missingId;
      }

      return new ViewRoomTopRankingViewBinding(rootView, fllLiveTopUserRank, tvLiveTopUserIncome, viewFlipper, tvLiveTopUserHour);
    }
    // If only view_flipper is absent, two lookups pass, id holds R.id.view_flipper, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
