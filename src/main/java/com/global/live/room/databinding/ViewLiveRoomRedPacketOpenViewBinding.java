/*
 * Gives typed access to the views of layout view_live_room_red_packet_open_view, whose root is a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root straight to bind. Both paths end in bind, which finds fourteen child views by id
 * and hands them to the private constructor. Every field is final and set once, so a binding keeps
 * the views it found at bind time. If any one id is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import com.global.live.ui.live.sheet.redpacket.gallery.RedPacketOpenProgressView;
import com.global.live.widget.FakeBoldTextView;

public final class ViewLiveRoomRedPacketOpenViewBinding implements ViewBinding {
  /**
   * The inflated root itself, not one of its children; it is kept private and reached through
   * getRoot, which returns it as a FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRedPacketGalleryBg;

  @NonNull
  public final ImageView ivRedPacketHeader;

  @NonNull
  public final TextView tvRedPacketName;

  @NonNull
  public final LinearLayout llCoinsLayout;

  @NonNull
  public final TextView tvRedPacketGold;

  @NonNull
  public final TextView tvRedPacketMsg;

  @NonNull
  public final FrameLayout flRedPacketOpen;

  @NonNull
  public final ImageView ivRedPacketOpenIcon;

  @NonNull
  public final ImageView ivRedPacketOpenLoadingIcon;

  /**
   * Declared with the project's own progress view type, so callers reach its methods without a
   * cast. If the layout puts a view of another type under this id, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RedPacketOpenProgressView circleRedPacketOpenProgress;

  @NonNull
  public final FakeBoldTextView tvRedPacketOpenText;

  @NonNull
  public final TextView tvRedPacketCountDownText;

  @NonNull
  public final TextView tvRedPacketBottomText;

  @NonNull
  public final TextView tvRedPacketSchemeText;

  /**
   * Only bind calls this private constructor, so the non-null promise on every field rests on the
   * null checks in bind; the arguments are stored as given.
   */
  private ViewLiveRoomRedPacketOpenViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRedPacketGalleryBg, @NonNull ImageView ivRedPacketHeader, @NonNull TextView tvRedPacketName, @NonNull LinearLayout llCoinsLayout, @NonNull TextView tvRedPacketGold, @NonNull TextView tvRedPacketMsg, @NonNull FrameLayout flRedPacketOpen, @NonNull ImageView ivRedPacketOpenIcon, @NonNull ImageView ivRedPacketOpenLoadingIcon, @NonNull RedPacketOpenProgressView circleRedPacketOpenProgress, @NonNull FakeBoldTextView tvRedPacketOpenText, @NonNull TextView tvRedPacketCountDownText, @NonNull TextView tvRedPacketBottomText, @NonNull TextView tvRedPacketSchemeText) {
    this.rootView = rootView;
    this.ivRedPacketGalleryBg = ivRedPacketGalleryBg;
    this.ivRedPacketHeader = ivRedPacketHeader;
    this.tvRedPacketName = tvRedPacketName;
    this.llCoinsLayout = llCoinsLayout;
    this.tvRedPacketGold = tvRedPacketGold;
    this.tvRedPacketMsg = tvRedPacketMsg;
    this.flRedPacketOpen = flRedPacketOpen;
    this.ivRedPacketOpenIcon = ivRedPacketOpenIcon;
    this.ivRedPacketOpenLoadingIcon = ivRedPacketOpenLoadingIcon;
    this.circleRedPacketOpenProgress = circleRedPacketOpenProgress;
    this.tvRedPacketOpenText = tvRedPacketOpenText;
    this.tvRedPacketCountDownText = tvRedPacketCountDownText;
    this.tvRedPacketBottomText = tvRedPacketBottomText;
    this.tvRedPacketSchemeText = tvRedPacketSchemeText;
  }

  /**
   * Returns the same FrameLayout on every call; after inflating without attaching, this is the
   * view the caller must add to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ViewLiveRoomRedPacketOpenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so a non-null parent only supplies layout params
   * during inflation. The root joins the parent only through the addView call below, so
   * attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ViewLiveRoomRedPacketOpenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_room_red_packet_open_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed on is the layout's own root, not the parent, even when it was just attached.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and writes its id into id before the lookup. The
   * labeled block lets any failed lookup jump to the error path with id still naming the missing
   * view. When several are absent, only the earliest in this order is reported.
   */
  @NonNull
  public static ViewLiveRoomRedPacketOpenViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_red_packet_gallery_bg;
      ImageView ivRedPacketGalleryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketGalleryBg == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_header;
      ImageView ivRedPacketHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketHeader == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_name;
      TextView tvRedPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketName == null) {
        break missingId;
      }

      id = R.id.ll_coins_layout;
      LinearLayout llCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsLayout == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_gold;
      TextView tvRedPacketGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketGold == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_msg;
      TextView tvRedPacketMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketMsg == null) {
        break missingId;
      }

      id = R.id.fl_red_packet_open;
      FrameLayout flRedPacketOpen = ViewBindings.findChildViewById(rootView, id);
      if (flRedPacketOpen == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_open_icon;
      ImageView ivRedPacketOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketOpenIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_open_loading_icon;
      ImageView ivRedPacketOpenLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacketOpenLoadingIcon == null) {
        break missingId;
      }

      id = R.id.circle_red_packet_open_progress;
      RedPacketOpenProgressView circleRedPacketOpenProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleRedPacketOpenProgress == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_open_text;
      FakeBoldTextView tvRedPacketOpenText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketOpenText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_count_down_text;
      TextView tvRedPacketCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketCountDownText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_bottom_text;
      TextView tvRedPacketBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketBottomText == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_scheme_text;
      TextView tvRedPacketSchemeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketSchemeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast needs the root to be a
      // FrameLayout.
      return new ViewLiveRoomRedPacketOpenViewBinding((FrameLayout) rootView, ivRedPacketGalleryBg, ivRedPacketHeader, tvRedPacketName, llCoinsLayout, tvRedPacketGold, tvRedPacketMsg, flRedPacketOpen, ivRedPacketOpenIcon, ivRedPacketOpenLoadingIcon, circleRedPacketOpenProgress, tvRedPacketOpenText, tvRedPacketCountDownText, tvRedPacketBottomText, tvRedPacketSchemeText);
    }
    // For example, if tv_red_packet_name is absent, the first two lookups succeed, the third
    // returns null, and id still holds R.id.tv_red_packet_name. getResourceName then gives its
    // full name in package:type/entry form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
