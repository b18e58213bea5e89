/*
 * Binds view_gift_hunt_treasure_res_kind1_layout, a LinearLayout root with a PAGView and three
 * TextViews, all required. inflate builds the tree and passes it to bind. bind looks up each child
 * id in turn and returns a binding only when every lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import org.libpag.PAGView;

/** View binding of layout view_gift_hunt_treasure_res_kind1_layout.xml: its root and each view with an id. */
public final class ViewGiftHuntTreasureResKind1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PAGView pagHuntTreasureRes;

  @NonNull
  public final TextView tvHuntTreasureCurRank;

  @NonNull
  public final TextView tvHuntTreasureCurRate;

  @NonNull
  public final TextView tvHuntTreasureCurStone;

  /**
   * Only bind constructs instances, after its null checks.
   */
  private ViewGiftHuntTreasureResKind1LayoutBinding(@NonNull LinearLayout rootView, @NonNull PAGView pagHuntTreasureRes, @NonNull TextView tvHuntTreasureCurRank, @NonNull TextView tvHuntTreasureCurRate, @NonNull TextView tvHuntTreasureCurStone) {
    this.rootView = rootView;
    this.pagHuntTreasureRes = pagHuntTreasureRes;
    this.tvHuntTreasureCurRank = tvHuntTreasureCurRank;
    this.tvHuntTreasureCurRate = tvHuntTreasureCurRate;
    this.tvHuntTreasureCurStone = tvHuntTreasureCurStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftHuntTreasureResKind1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller may add the returned root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftHuntTreasureResKind1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below instead of by the inflater, so a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_gift_hunt_treasure_res_kind1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftHuntTreasureResKind1LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four checks run in declared order; the first null breaks out with id left at that view's id.
    missingId: {
      id = R.id.pag_hunt_treasure_res;
      PAGView pagHuntTreasureRes = ViewBindings.findChildViewById(rootView, id);
      if (pagHuntTreasureRes == null) {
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

      // The root is cast to LinearLayout only here, after all four children are found.
      return new ViewGiftHuntTreasureResKind1LayoutBinding((LinearLayout) rootView, pagHuntTreasureRes, tvHuntTreasureCurRank, tvHuntTreasureCurRate, tvHuntTreasureCurStone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the missing view's resource name, for example the name
    // of tv_hunt_treasure_cur_stone when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
