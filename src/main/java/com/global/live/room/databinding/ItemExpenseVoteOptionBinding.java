/*
 * Holds the views of an expense vote option row: a LinearLayout root with a vote button, avatar,
 * crown and gift images, a gift container, and name, rank and score text views. inflate creates
 * the tree and hands it to bind. bind checks all eight children in a fixed order and builds the
 * instance only if none is missing. The first missing child ends the checks, and its resource name
 * goes into a NullPointerException. Because the fields are final, a binding always refers to the
 * tree it was built from.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.user.GradientVerticalTextView;

/**
 * Class for the binding of the layout file: item_expense_vote_option.xml
 */
public final class ItemExpenseVoteOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FakeBoldTextView btnVote;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCrown;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final GradientVerticalTextView tvName;

  @NonNull
  public final GradientVerticalTextView tvRank;

  @NonNull
  public final GradientVerticalTextView tvScore;

  private ItemExpenseVoteOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FakeBoldTextView btnVote, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivCrown, @NonNull AppCompatImageView ivGift,
      @NonNull LinearLayout llGift, @NonNull GradientVerticalTextView tvName,
      @NonNull GradientVerticalTextView tvRank, @NonNull GradientVerticalTextView tvScore) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.ivAvatar = ivAvatar;
    this.ivCrown = ivCrown;
    this.ivGift = ivGift;
    this.llGift = llGift;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching is done by addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_expense_vote_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ItemExpenseVoteOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The checks run in this order: btn_vote, iv_avatar, iv_crown, iv_gift, ll_gift, tv_name,
      // tv_rank, tv_score. If only tv_rank and tv_score are missing, the message names tv_rank.
      id = R.id.btn_vote;
      FakeBoldTextView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GradientVerticalTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      GradientVerticalTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      GradientVerticalTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemExpenseVoteOptionBinding((LinearLayout) rootView, btnVote, ivAvatar, ivCrown,
          ivGift, llGift, tvName, tvRank, tvScore);
    }
    // id still holds the failed lookup's ID because every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a resource exception, so callers catching
    // missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
