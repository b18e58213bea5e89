/*
 * Wraps an inflated sheet_live_room_game_shop_guide_layout view tree and exposes its FrameLayout
 * root plus two child views as final fields, so callers skip repeated findViewById calls. Callers
 * get an instance either from inflate, which builds the tree from the layout resource and then
 * hands it to bind, or from bind directly with a view tree they already own. bind resolves every
 * child before it constructs the object, so a returned binding never holds a null field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout sheet_live_room_game_shop_guide_layout.xml: its root and each view with an id. */
public final class SheetLiveRoomGameShopGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flArrow;

  @NonNull
  public final TextView tvContent;

  private SheetLiveRoomGameShopGuideLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flArrow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flArrow = flArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveRoomGameShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveRoomGameShopGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it, while the attach flag given to
    // the inflater is always false. Attaching is done separately below, so bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.sheet_live_room_game_shop_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveRoomGameShopGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new SheetLiveRoomGameShopGuideLayoutBinding((FrameLayout) rootView, flArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
