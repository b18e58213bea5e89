/*
 * Holds direct references to the views of the sheet_selected_pk_competition layout, so callers can
 * reach them without repeated lookups. A caller gets an instance either from inflate, which builds
 * the layout and hands its root to bind, or by calling bind on a root that is already inflated.
 * bind resolves all eleven child views, and the private constructor only stores them. Every field
 * is final and set once, so an instance reflects the view tree as it was when bind ran. The root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.user.GradientVerticalTextView;

import org.libpag.PAGView;

public final class SheetSelectedPkCompetitionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View dimView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPriceCount;

  @NonNull
  public final AppCompatImageView ivPrizes;

  @NonNull
  public final PAGView pagCoins;

  @NonNull
  public final PAGView pagLoin;

  @NonNull
  public final FakeBoldTextView tvClose;

  @NonNull
  public final GradientVerticalTextView tvPkTime;

  @NonNull
  public final GradientVerticalTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so the NonNull
   * annotations hold for every field.
   */
  private SheetSelectedPkCompetitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull View dimView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPriceCount,
      @NonNull AppCompatImageView ivPrizes, @NonNull PAGView pagCoins, @NonNull PAGView pagLoin,
      @NonNull FakeBoldTextView tvClose, @NonNull GradientVerticalTextView tvPkTime,
      @NonNull GradientVerticalTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dimView = dimView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivPriceCount = ivPriceCount;
    this.ivPrizes = ivPrizes;
    this.pagCoins = pagCoins;
    this.pagLoin = pagLoin;
    this.tvClose = tvClose;
    this.tvPkTime = tvPkTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSelectedPkCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from any container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSelectedPkCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and bind always receives that root. Attaching is done by hand in the next step,
    // so when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.sheet_selected_pk_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view in a fixed order and stops at the first one that is absent, so no
   * binding is ever built with a field left unset.
   */
  @NonNull
  public static SheetSelectedPkCompetitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the identifier of the most recent lookup, so when a break leaves this block
    // it names exactly the view that was missing. For example, if cl_content and dim_view are
    // found but iv_bg is not, id is R.id.iv_bg and the later lookups are never tried.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.dim_view;
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_price_count;
      AppCompatImageView ivPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCount == null) {
        break missingId;
      }

      id = R.id.iv_prizes;
      AppCompatImageView ivPrizes = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizes == null) {
        break missingId;
      }

      id = R.id.pag_coins;
      PAGView pagCoins = ViewBindings.findChildViewById(rootView, id);
      if (pagCoins == null) {
        break missingId;
      }

      id = R.id.pag_loin;
      PAGView pagLoin = ViewBindings.findChildViewById(rootView, id);
      if (pagLoin == null) {
        break missingId;
      }

      id = R.id.tv_close;
      FakeBoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      GradientVerticalTextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GradientVerticalTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a
      // ConstraintLayout.
      return new SheetSelectedPkCompetitionBinding((ConstraintLayout) rootView, clContent, dimView,
          ivBg, ivIcon, ivPriceCount, ivPrizes, pagCoins, pagLoin, tvClose, tvPkTime, tvTitle);
    }
    // Reached only through a break. The resource name, in package:id/entry form, makes the
    // exception message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
