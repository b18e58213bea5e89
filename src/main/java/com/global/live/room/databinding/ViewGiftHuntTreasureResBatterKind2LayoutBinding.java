/*
 * Binds view_gift_hunt_treasure_res_batter_kind2_layout: a LinearLayout root plus six required
 * children, two ImageViews and four TextViews. Callers get an instance through inflate, which
 * turns the layout resource into a view tree and hands it to bind, or through bind on an existing
 * root. bind resolves the six ids in a fixed order and either returns a binding with every field
 * set or throws at the first absent id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout view_gift_hunt_treasure_res_batter_kind2_layout.xml: its root and each view with an id. */
public final class ViewGiftHuntTreasureResBatterKind2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHuntTreasureIcon;

  @NonNull
  public final TextView tvHuntTreasureCurRank;

  @NonNull
  public final TextView tvHuntTreasureCurRate;

  @NonNull
  public final TextView tvHuntTreasureCurStone;

  @NonNull
  public final ImageView ivHuntTreasureCurTicket;

  @NonNull
  public final TextView tvHuntTreasureCurTicket;

  /**
   * Private; the argument order matches the lookup order in bind.
   */
  private ViewGiftHuntTreasureResBatterKind2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHuntTreasureIcon, @NonNull TextView tvHuntTreasureCurRank, @NonNull TextView tvHuntTreasureCurRate, @NonNull TextView tvHuntTreasureCurStone, @NonNull ImageView ivHuntTreasureCurTicket, @NonNull TextView tvHuntTreasureCurTicket) {
    this.rootView = rootView;
    this.ivHuntTreasureIcon = ivHuntTreasureIcon;
    this.tvHuntTreasureCurRank = tvHuntTreasureCurRank;
    this.tvHuntTreasureCurRate = tvHuntTreasureCurRate;
    this.tvHuntTreasureCurStone = tvHuntTreasureCurStone;
    this.ivHuntTreasureCurTicket = ivHuntTreasureCurTicket;
    this.tvHuntTreasureCurTicket = tvHuntTreasureCurTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftHuntTreasureResBatterKind2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftHuntTreasureResBatterKind2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift_hunt_treasure_res_batter_kind2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftHuntTreasureResBatterKind2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Shared exit for every failed lookup: id is reassigned before each lookup, so when a check
    // breaks out it still names the view that was missing.
    missingId: {
      id = R.id.iv_hunt_treasure_icon;
      ImageView ivHuntTreasureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHuntTreasureIcon == null) {
        break missingId;
      }

      id = R.id.tv_hunt_treasure_cur_rank;
      TextView tvHuntTreasureCurRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntTreasureCurRank == null) {
        break missingId;
      }

      id = R.id.tv_hunt_treasure_cur_rate;
      TextView tvHuntTreasureCurRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntTreasureCurRate == null) {
        break missingId;
      }

      id = R.id.tv_hunt_treasure_cur_stone;
      TextView tvHuntTreasureCurStone = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntTreasureCurStone == null) {
        break missingId;
      }

      // iv_hunt_treasure_cur_ticket and tv_hunt_treasure_cur_ticket are separate ids with
      // different declared types; each result is cast on assignment, so swapping their view types
      // in the layout would throw ClassCastException rather than the missing-view message.
      id = R.id.iv_hunt_treasure_cur_ticket;
      ImageView ivHuntTreasureCurTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivHuntTreasureCurTicket == null) {
        break missingId;
      }

      id = R.id.tv_hunt_treasure_cur_ticket;
      TextView tvHuntTreasureCurTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntTreasureCurTicket == null) {
        break missingId;
      }

      // Once all six children are present, the root cast to LinearLayout is the last step that can
      // fail.
      return new ViewGiftHuntTreasureResBatterKind2LayoutBinding((LinearLayout) rootView, ivHuntTreasureIcon, tvHuntTreasureCurRank, tvHuntTreasureCurRate, tvHuntTreasureCurStone, ivHuntTreasureCurTicket, tvHuntTreasureCurTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with iv_hunt_treasure_icon missing, the first check breaks at once, id equals
    // R.id.iv_hunt_treasure_icon, and the remaining five lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
