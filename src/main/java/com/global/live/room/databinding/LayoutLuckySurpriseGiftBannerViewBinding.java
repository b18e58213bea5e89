/*
 * Binds the views of R.layout.layout_lucky_surprise_gift_banner_view to six typed child fields
 * plus its ConstraintLayout root, so callers can reach them without doing their own lookups.
 * Either inflate overload inflates that layout and hands the root to bind, which can also be
 * called on a root inflated elsewhere. bind finds each required child by ID and fails on the first
 * absent one, so a binding is built only when all six were found. getRoot returns the same root
 * that bind received.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlImageView;

import org.libpag.PAGImageView;

public final class LayoutLuckySurpriseGiftBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView ivSurpriseTreasureBox;

  @NonNull
  public final LinearLayout llSurpriseTimes;

  @NonNull
  public final PAGImageView pagivSurpriseAnim;

  @NonNull
  public final AutoResizeTextView tvSurpriseMsg;

  @NonNull
  public final ProtoTextView tvSurpriseTimes;

  @NonNull
  public final ProtoTextView tvSurpriseWinMsg;

  private LayoutLuckySurpriseGiftBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView ivSurpriseTreasureBox, @NonNull LinearLayout llSurpriseTimes,
      @NonNull PAGImageView pagivSurpriseAnim, @NonNull AutoResizeTextView tvSurpriseMsg,
      @NonNull ProtoTextView tvSurpriseTimes, @NonNull ProtoTextView tvSurpriseWinMsg) {
    this.rootView = rootView;
    this.ivSurpriseTreasureBox = ivSurpriseTreasureBox;
    this.llSurpriseTimes = llSurpriseTimes;
    this.pagivSurpriseAnim = pagivSurpriseAnim;
    this.tvSurpriseMsg = tvSurpriseMsg;
    this.tvSurpriseTimes = tvSurpriseTimes;
    this.tvSurpriseWinMsg = tvSurpriseWinMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLuckySurpriseGiftBannerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLuckySurpriseGiftBannerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from it.
    // Attaching is always left to the check below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_lucky_surprise_gift_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLuckySurpriseGiftBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first child that was not found.
    missingId: {
      id = R.id.iv_surprise_treasure_box;
      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // but of another class fails with ClassCastException instead of reaching the null check.
      RtlImageView ivSurpriseTreasureBox = ViewBindings.findChildViewById(rootView, id);
      if (ivSurpriseTreasureBox == null) {
        break missingId;
      }

      id = R.id.ll_surprise_times;
      LinearLayout llSurpriseTimes = ViewBindings.findChildViewById(rootView, id);
      if (llSurpriseTimes == null) {
        break missingId;
      }

      id = R.id.pagiv_surprise_anim;
      PAGImageView pagivSurpriseAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagivSurpriseAnim == null) {
        break missingId;
      }

      id = R.id.tv_surprise_msg;
      AutoResizeTextView tvSurpriseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpriseMsg == null) {
        break missingId;
      }

      id = R.id.tv_surprise_times;
      ProtoTextView tvSurpriseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpriseTimes == null) {
        break missingId;
      }

      id = R.id.tv_surprise_win_msg;
      ProtoTextView tvSurpriseWinMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpriseWinMsg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new LayoutLuckySurpriseGiftBannerViewBinding((ConstraintLayout) rootView,
          ivSurpriseTreasureBox, llSurpriseTimes, pagivSurpriseAnim, tvSurpriseMsg, tvSurpriseTimes,
          tvSurpriseWinMsg);
    }
    // For example, if only tv_surprise_msg is absent, the first three lookups succeed and id holds
    // R.id.tv_surprise_msg. The message then ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
