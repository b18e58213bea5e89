/*
 * Binds the view_indicator_game_rush_title layout: a FrameLayout root holding a nested
 * FrameLayout, two image views, a GameCountDownTextView, a FakeBoldTextView and three views kept
 * as plain View. The inflate overloads load the layout and end in bind. bind resolves the eight
 * ids in field order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException that names the missing one. The fields are final and set only in the
 * private constructor, so the references cannot be swapped after binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.game.GameCountDownTextView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

public final class ViewIndicatorGameRushTitleBinding implements ViewBinding {
    public final FrameLayout flGameTabContainer;
    public final RtlImageView ivGameTabBg;
    public final AppCompatImageView ivGameTabIcon;
    private final FrameLayout rootView;
    public final GameCountDownTextView tvCountdown;
    /**
     * Plain View rather than a text view class: bind looks this id up without a cast, so whatever
     * view class the layout uses is accepted.
     */
    public final View tvGameTabRedDot;
    public final FakeBoldTextView tvTitle;
    /**
     * Also uncast in bind, like vGameTabSelectedBorder below.
     */
    public final View vGameTabMask;
    public final View vGameTabSelectedBorder;

    public static ViewIndicatorGameRushTitleBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root stays detached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ViewIndicatorGameRushTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind needs; the
        // manual addView below requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_indicator_game_rush_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewIndicatorGameRushTitleBinding bind(View view) {
        // id is reset before every lookup so the throw reports the first failing one. For example,
        // if v_game_tab_mask is missing, six lookups succeed and id is left at
        // R.id.v_game_tab_mask.
        int id = R.id.fl_game_tab_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.iv_game_tab_bg;
            RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, id);
            if (rtlImageView != null) {
                id = R.id.iv_game_tab_icon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = R.id.tv_countdown;
                    GameCountDownTextView gameCountDownTextView = (GameCountDownTextView) ViewBindings.findChildViewById(view, id);
                    if (gameCountDownTextView != null) {
                        id = R.id.tv_game_tab_red_dot;
                        // This lookup and the two other uncast ones succeed for any view class at
                        // their ids.
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            id = R.id.tv_title;
                            FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                            if (fakeBoldTextView != null) {
                                id = R.id.v_game_tab_mask;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                if (findChildViewById2 != null) {
                                    id = R.id.v_game_tab_selected_border;
                                    View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                                    if (findChildViewById3 != null) {
                                        // The root is the first constructor argument, so the
                                        // locals shift one place: frameLayout arrives as
                                        // frameLayout2 for flGameTabContainer. findChildViewById,
                                        // findChildViewById2 and findChildViewById3 fill
                                        // tvGameTabRedDot, vGameTabMask and
                                        // vGameTabSelectedBorder. A non-FrameLayout root throws
                                        // ClassCastException here.
                                        return new ViewIndicatorGameRushTitleBinding((FrameLayout) view, frameLayout, rtlImageView, appCompatImageView, gameCountDownTextView, findChildViewById, fakeBoldTextView, findChildViewById2, findChildViewById3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after all eight lookups succeeded, so no field is null.
     */
    private ViewIndicatorGameRushTitleBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RtlImageView rtlImageView, AppCompatImageView appCompatImageView, GameCountDownTextView gameCountDownTextView, View view, FakeBoldTextView fakeBoldTextView, View view2, View view3) {
        this.rootView = frameLayout;
        this.flGameTabContainer = frameLayout2;
        this.ivGameTabBg = rtlImageView;
        this.ivGameTabIcon = appCompatImageView;
        this.tvCountdown = gameCountDownTextView;
        this.tvGameTabRedDot = view;
        this.tvTitle = fakeBoldTextView;
        this.vGameTabMask = view2;
        this.vGameTabSelectedBorder = view3;
    }
}
