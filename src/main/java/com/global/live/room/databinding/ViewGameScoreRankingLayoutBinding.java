/*
 * Binds view_game_score_ranking_layout, rooted at a LinearLayout, to four children: the llEmpty
 * LinearLayout, a GameScoreRankItemView, a RecyclerView and a ProtoTextView. Both inflate
 * overloads end in bind, which returns a fully populated instance or throws. The binding stores
 * references only and configures none of the views.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.sheet.gamescore.GameScoreRankItemView;
import com.global.live.widget.ProtoTextView;

public final class ViewGameScoreRankingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final GameScoreRankItemView rankItemView;
    /**
     * Bound without an adapter or layout manager; nothing in this class sets either.
     */
    @NonNull
    public final RecyclerView rvRank;
    @NonNull
    public final ProtoTextView tvGames;

    private ViewGameScoreRankingLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty, @NonNull GameScoreRankItemView rankItemView, @NonNull RecyclerView rvRank, @NonNull ProtoTextView tvGames) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.rankItemView = rankItemView;
        this.rvRank = rvRank;
        this.tvGames = tvGames;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewGameScoreRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameScoreRankingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_game_score_ranking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameScoreRankingLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.ll_empty;
        LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llEmpty != null) {
            id = R.id.rank_item_view;
            GameScoreRankItemView rankItemView = (GameScoreRankItemView) ViewBindings.findChildViewById(rootView, id);
            if (rankItemView != null) {
                id = R.id.rv_rank;
                RecyclerView rvRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (rvRank != null) {
                    id = R.id.tv_games;
                    ProtoTextView tvGames = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvGames != null) {
                        // The root is cast to LinearLayout only after all four children are found,
                        // so a wrong root type surfaces as ClassCastException here.
                        return new ViewGameScoreRankingLayoutBinding((LinearLayout) rootView, llEmpty, rankItemView, rvRank, tvGames);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
