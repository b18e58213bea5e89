/*
 * Gives typed access to the sheet_pk_gain_buff layout: a ConstraintLayout, a plain View, two
 * libpag PAGViews and two TextViews, all under a FrameLayout root. inflate builds the tree from
 * the resource and calls bind. bind resolves the six children in the order the fields are
 * declared, throws on the first absent one, and only then creates the binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;
import org.libpag.PAGView;

/**
 * Instances are immutable; the private constructor is called only from bind, after every lookup
 * has succeeded.
 */
public final class SheetPkGainBuffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as plain View, so the card_bg id may sit on any view class without a cast failure.
   */
  @NonNull
  public final View cardBg;

  /**
   * Both PAGView fields are only resolved here; nothing in this class starts or stops their
   * playback.
   */
  @NonNull
  public final PAGView pagBg;

  @NonNull
  public final PAGView pagRocket;

  @NonNull
  public final TextView tvGainNum;

  @NonNull
  public final TextView tvMultiply;

  private SheetPkGainBuffBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull View cardBg, @NonNull PAGView pagBg, @NonNull PAGView pagRocket, @NonNull TextView tvGainNum, @NonNull TextView tvMultiply) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cardBg = cardBg;
    this.pagBg = pagBg;
    this.pagRocket = pagRocket;
    this.tvGainNum = tvGainNum;
    this.tvMultiply = tvMultiply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPkGainBuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPkGainBuffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_pk_gain_buff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPkGainBuffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_root is searched first, so a layout without it reports cl_root no matter which other
      // ids exist.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.card_bg;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.pag_bg;
      PAGView pagBg = ViewBindings.findChildViewById(rootView, id);
      if (pagBg == null) {
        break missingId;
      }

      id = R.id.pag_rocket;
      PAGView pagRocket = ViewBindings.findChildViewById(rootView, id);
      if (pagRocket == null) {
        break missingId;
      }

      id = R.id.tv_gain_num;
      TextView tvGainNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGainNum == null) {
        break missingId;
      }

      id = R.id.tv_multiply;
      TextView tvMultiply = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiply == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView is the last step; reaching it means all six ids were
      // found beneath the root.
      return new SheetPkGainBuffBinding((FrameLayout) rootView, clRoot, cardBg, pagBg, pagRocket, tvGainNum, tvMultiply);
    }
    // id still holds the id of the failed lookup. For example, it is pag_rocket when cl_root,
    // card_bg and pag_bg exist but pag_rocket does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
