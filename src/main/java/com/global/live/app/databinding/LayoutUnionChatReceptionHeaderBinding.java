/*
 * Binds the layout_union_chat_reception_header layout, whose LinearLayout root contains a
 * ConstraintLayout, two LinearLayouts and five TextViews. inflate creates the tree, and bind
 * resolves all eight children by id in declaration order, then passes them with the root to the
 * private constructor. Binding is all or nothing: the first child not found aborts with a
 * NullPointerException carrying its resource name, and nothing is built.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;

/**
 * Instances come only from bind, so every public field refers to a view that existed in the bound
 * tree.
 */
public final class LayoutUnionChatReceptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderView;

  @NonNull
  public final LinearLayout llSummonLayout;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvChatHeaderMsg;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReceptionComplete;

  @NonNull
  public final TextView tvReceptionInstant;

  /**
   * Argument order must match the list that bind passes, since several parameters share a type and
   * a swap would still compile.
   */
  private LayoutUnionChatReceptionHeaderBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHeaderView, @NonNull LinearLayout llSummonLayout, @NonNull LinearLayout llTab, @NonNull TextView tvChatHeaderMsg, @NonNull TextView tvGold, @NonNull TextView tvRank, @NonNull TextView tvReceptionComplete, @NonNull TextView tvReceptionInstant) {
    this.rootView = rootView;
    this.clHeaderView = clHeaderView;
    this.llSummonLayout = llSummonLayout;
    this.llTab = llTab;
    this.tvChatHeaderMsg = tvChatHeaderMsg;
    this.tvGold = tvGold;
    this.tvRank = tvRank;
    this.tvReceptionComplete = tvReceptionComplete;
    this.tvReceptionInstant = tvReceptionInstant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnionChatReceptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnionChatReceptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_union_chat_reception_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnionChatReceptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id holding
    // the id of the lookup in progress.
    missingId: {
      id = R.id.cl_header_view;
      ConstraintLayout clHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderView == null) {
        break missingId;
      }

      id = R.id.ll_summon_layout;
      LinearLayout llSummonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSummonLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // From here on, five TextViews are resolved. If tv_gold is missing after the first four
      // lookups succeed, id is R.id.tv_gold at the break and the later ids are never checked.
      id = R.id.tv_chat_header_msg;
      TextView tvChatHeaderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHeaderMsg == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reception_complete;
      TextView tvReceptionComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionComplete == null) {
        break missingId;
      }

      id = R.id.tv_reception_instant;
      TextView tvReceptionInstant = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionInstant == null) {
        break missingId;
      }

      return new LayoutUnionChatReceptionHeaderBinding((LinearLayout) rootView, clHeaderView, llSummonLayout, llTab, tvChatHeaderMsg, tvGold, tvRank, tvReceptionComplete, tvReceptionInstant);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
