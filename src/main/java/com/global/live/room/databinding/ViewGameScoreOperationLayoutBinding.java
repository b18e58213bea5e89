/*
 * Binds view_game_score_operation_layout, rooted at a LinearLayout, to ten typed child views: a
 * TimeCountDownView, a FilletTextView, a ProtoTextView, three FakeBoldTextView fields and four
 * plain TextView fields. Both inflate overloads pass the inflated root to bind, which resolves
 * every id before calling the private constructor. The views are exposed as public final fields. A
 * returned instance therefore always has all ten set, and any missing or mistyped child stops
 * binding with an exception.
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
import com.global.live.ui.live.sheet.gamescore.TimeCountDownView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewGameScoreOperationLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only referenced here; this class does not start, stop or configure the countdown view.
     */
    @NonNull
    public final TimeCountDownView timeCountDown;
    @NonNull
    public final FilletTextView tvEndEarly;
    /**
     * The four plain TextView fields accept any TextView subclass under their ids, since bind
     * casts them only to TextView.
     */
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvGames;
    @NonNull
    public final ProtoTextView tvOfficialHint;
    @NonNull
    public final TextView tvRemainingtime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final FakeBoldTextView tvTitleEdTime;
    @NonNull
    public final FakeBoldTextView tvTitleGame;
    @NonNull
    public final FakeBoldTextView tvTitleStTime;

    /**
     * Private, so the only way to get an instance is bind, after every argument has been checked
     * against null.
     */
    private ViewGameScoreOperationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TimeCountDownView timeCountDown, @NonNull FilletTextView tvEndEarly, @NonNull TextView tvEndTime, @NonNull TextView tvGames, @NonNull ProtoTextView tvOfficialHint, @NonNull TextView tvRemainingtime, @NonNull TextView tvStartTime, @NonNull FakeBoldTextView tvTitleEdTime, @NonNull FakeBoldTextView tvTitleGame, @NonNull FakeBoldTextView tvTitleStTime) {
        this.rootView = rootView;
        this.timeCountDown = timeCountDown;
        this.tvEndEarly = tvEndEarly;
        this.tvEndTime = tvEndTime;
        this.tvGames = tvGames;
        this.tvOfficialHint = tvOfficialHint;
        this.tvRemainingtime = tvRemainingtime;
        this.tvStartTime = tvStartTime;
        this.tvTitleEdTime = tvTitleEdTime;
        this.tvTitleGame = tvTitleGame;
        this.tvTitleStTime = tvTitleStTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewGameScoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGameScoreOperationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent. That
        // root is what bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.view_game_score_operation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGameScoreOperationLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.time_count_down;
        TimeCountDownView timeCountDown = (TimeCountDownView) ViewBindings.findChildViewById(rootView, id);
        if (timeCountDown != null) {
            id = R.id.tv_end_early;
            FilletTextView tvEndEarly = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndEarly != null) {
                id = R.id.tv_end_time;
                TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvEndTime != null) {
                    id = R.id.tv_games;
                    TextView tvGames = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvGames != null) {
                        id = R.id.tv_official_hint;
                        ProtoTextView tvOfficialHint = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvOfficialHint != null) {
                            id = R.id.tv_remainingtime;
                            TextView tvRemainingtime = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvRemainingtime != null) {
                                id = R.id.tv_start_time;
                                TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvStartTime != null) {
                                    id = R.id.tv_title_ed_time;
                                    FakeBoldTextView tvTitleEdTime = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitleEdTime != null) {
                                        id = R.id.tv_title_game;
                                        FakeBoldTextView tvTitleGame = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitleGame != null) {
                                            id = R.id.tv_title_st_time;
                                            FakeBoldTextView tvTitleStTime = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitleStTime != null) {
                                                // Reached only when all ten views are present; a
                                                // rootView that is not a LinearLayout throws
                                                // ClassCastException here.
                                                return new ViewGameScoreOperationLayoutBinding((LinearLayout) rootView, timeCountDown, tvEndEarly, tvEndTime, tvGames, tvOfficialHint, tvRemainingtime, tvStartTime, tvTitleEdTime, tvTitleGame, tvTitleStTime);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if time_count_down, tv_end_early and tv_end_time are present but tv_games is
        // absent, id equals tv_games. The message is then "Missing required view with ID: "
        // followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
