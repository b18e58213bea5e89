/*
 * Gives typed, ready-made references to the views of the sheet_wheel_game layout, whose root is a
 * FrameLayout. Callers either call an inflate overload, which inflates the layout and hands the
 * root to bind, or call bind directly on a root that is already inflated. bind looks up 24
 * required child views by ID, one after another, and builds the holder only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID. The fields are final and assigned
 * once in the private constructor, so a binding never changes after bind returns.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.game.wheel.WheelFrameLayout;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.SafeLottieAnimationView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletLabelLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RatioLayout;

/**
 * Every public field is non-null on any instance, because the only constructor is private and bind
 * calls it just after checking each lookup result against null.
 */
public final class SheetWheelGameBinding implements ViewBinding {
    /**
     * Declared as plain View, so bind stores whatever view carries dim_view without a cast, and
     * any view type is accepted for it.
     */
    public final View dimView;
    public final RtlImageView ivLiveWheelClose;
    public final AppCompatImageView ivLiveWheelGold;
    public final AppCompatImageView ivLiveWheelReport;
    public final SafeLottieAnimationView ivLottieBackground;
    public final SafeLottieAnimationView ivLottieCountdown;
    public final RatioLayout ivWheelRoulettePlate;
    public final StretchedImageView ivWheelRouletteStart;
    /**
     * Typed FilletLabelLayout here, while the other wheel sheet bindings type their
     * layout_sheet_dialog view as ConstraintLayout; each binding follows the classes declared in
     * its own layout.
     */
    public final FilletLabelLayout layoutSheetDialog;
    public final FilletTextView llLottieCountdownBg;
    public final LinearLayout llRemainSec;
    public final LinearLayout llWheelBottom;
    public final LinearLayout llWheelJoinPrize;
    public final LinearLayout llWheelStart;
    public final ConstraintLayout llWheelTop;
    public final WheelFrameLayout rlWheel;
    /**
     * The view passed to bind, kept private and exposed only through getRoot; it is the object the
     * caller shows or adds, and every other field refers to a view found below it.
     */
    private final FrameLayout rootView;
    public final FakeBoldTextView tvRemainSec;
    public final FakeBoldTextView tvTwoPeopleCanStart;
    public final FilletLabelTextView tvWheelCloseGame;
    public final FakeBoldTextView tvWheelJoin;
    public final FakeBoldTextView tvWheelJoinPrize;
    public final FakeBoldTextView tvWheelPrizes;
    public final FilletLabelTextView tvWheelStart;
    public final FakeBoldTextView tvWheelTitle;

    /**
     * Only bind calls this, after all 24 lookups have returned non-null; the argument order has to
     * match bind's call exactly, since neighbouring parameters share a type and a swap would
     * compile but wire the wrong views.
     */
    private SheetWheelGameBinding(FrameLayout rootView, View dimView, RtlImageView ivLiveWheelClose, AppCompatImageView ivLiveWheelGold, AppCompatImageView ivLiveWheelReport, SafeLottieAnimationView ivLottieBackground, SafeLottieAnimationView ivLottieCountdown, RatioLayout ivWheelRoulettePlate, StretchedImageView ivWheelRouletteStart, FilletLabelLayout layoutSheetDialog, FilletTextView llLottieCountdownBg, LinearLayout llRemainSec, LinearLayout llWheelBottom, LinearLayout llWheelJoinPrize, LinearLayout llWheelStart, ConstraintLayout llWheelTop, WheelFrameLayout rlWheel, FakeBoldTextView tvRemainSec, FakeBoldTextView tvTwoPeopleCanStart, FilletLabelTextView tvWheelCloseGame, FakeBoldTextView tvWheelJoin, FakeBoldTextView tvWheelJoinPrize, FakeBoldTextView tvWheelPrizes, FilletLabelTextView tvWheelStart, FakeBoldTextView tvWheelTitle) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivLiveWheelClose = ivLiveWheelClose;
        this.ivLiveWheelGold = ivLiveWheelGold;
        this.ivLiveWheelReport = ivLiveWheelReport;
        this.ivLottieBackground = ivLottieBackground;
        this.ivLottieCountdown = ivLottieCountdown;
        this.ivWheelRoulettePlate = ivWheelRoulettePlate;
        this.ivWheelRouletteStart = ivWheelRouletteStart;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llLottieCountdownBg = llLottieCountdownBg;
        this.llRemainSec = llRemainSec;
        this.llWheelBottom = llWheelBottom;
        this.llWheelJoinPrize = llWheelJoinPrize;
        this.llWheelStart = llWheelStart;
        this.llWheelTop = llWheelTop;
        this.rlWheel = rlWheel;
        this.tvRemainSec = tvRemainSec;
        this.tvTwoPeopleCanStart = tvTwoPeopleCanStart;
        this.tvWheelCloseGame = tvWheelCloseGame;
        this.tvWheelJoin = tvWheelJoin;
        this.tvWheelJoinPrize = tvWheelJoinPrize;
        this.tvWheelPrizes = tvWheelPrizes;
        this.tvWheelStart = tvWheelStart;
        this.tvWheelTitle = tvWheelTitle;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to FrameLayout, so callers can use
     * FrameLayout methods on the root without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout's root is created without LayoutParams derived for a
     * parent, and the caller decides where to add it.
     */
    public static SheetWheelGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the parent.addView call below
     * would otherwise throw a NullPointerException; with false, parent may be null and is only
     * used during inflation.
     */
    public static SheetWheelGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: passing parent still lets the inflater build LayoutParams
        // of the parent's kind from the root's layout_ attributes, but the call returns the layout
        // root instead of parent.
        View root = inflater.inflate(R.layout.sheet_wheel_game, parent, false);
        // Adding the root afterwards, rather than letting inflate attach it, keeps root pointing
        // at the inflated layout, so bind below receives the right view in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws even though the root has
        // already been attached to parent.
        return bind(root);
    }

    /**
     * Checks the 24 IDs in alphabetical order, dim_view first and tv_wheel_title last, with each
     * lookup nested inside the success of the previous one. Only the first missing ID is reported:
     * if both ll_remain_sec and tv_wheel_title were absent, the exception names ll_remain_sec,
     * because the chain stops there and never reaches the later lookup.
     */
    public static SheetWheelGameBinding bind(View rootView) {
        // id holds the ID of the lookup being attempted; when a lookup fails, the nesting falls
        // through with id unchanged, which is how the message at the end knows which view is
        // missing.
        int id = R.id.dim_view;
        // ViewBindings.findChildViewById returns null when no view under rootView carries the ID,
        // and the null check then turns that into the missing-view path.
        View dimView = ViewBindings.findChildViewById(rootView, id);
        if (dimView != null) {
            id = R.id.iv_live_wheel_close;
            // The cast runs before the null check: a view that exists with this ID but is not an
            // RtlImageView fails here with ClassCastException, not with the missing-view
            // exception.
            RtlImageView ivLiveWheelClose = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLiveWheelClose != null) {
                id = R.id.iv_live_wheel_gold;
                AppCompatImageView ivLiveWheelGold = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivLiveWheelGold != null) {
                    id = R.id.iv_live_wheel_report;
                    AppCompatImageView ivLiveWheelReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivLiveWheelReport != null) {
                        id = R.id.iv_lottie_background;
                        SafeLottieAnimationView ivLottieBackground = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (ivLottieBackground != null) {
                            id = R.id.iv_lottie_countdown;
                            SafeLottieAnimationView ivLottieCountdown = (SafeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                            if (ivLottieCountdown != null) {
                                id = R.id.iv_wheel_roulette_plate;
                                RatioLayout ivWheelRoulettePlate = (RatioLayout) ViewBindings.findChildViewById(rootView, id);
                                if (ivWheelRoulettePlate != null) {
                                    id = R.id.iv_wheel_roulette_start;
                                    StretchedImageView ivWheelRouletteStart = (StretchedImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivWheelRouletteStart != null) {
                                        id = R.id.layout_sheet_dialog;
                                        FilletLabelLayout layoutSheetDialog = (FilletLabelLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (layoutSheetDialog != null) {
                                            id = R.id.ll_lottie_countdown_bg;
                                            FilletTextView llLottieCountdownBg = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (llLottieCountdownBg != null) {
                                                id = R.id.ll_remain_sec;
                                                LinearLayout llRemainSec = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llRemainSec != null) {
                                                    id = R.id.ll_wheel_bottom;
                                                    LinearLayout llWheelBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llWheelBottom != null) {
                                                        id = R.id.ll_wheel_join_prize;
                                                        LinearLayout llWheelJoinPrize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llWheelJoinPrize != null) {
                                                            id = R.id.ll_wheel_start;
                                                            LinearLayout llWheelStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llWheelStart != null) {
                                                                id = R.id.ll_wheel_top;
                                                                ConstraintLayout llWheelTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (llWheelTop != null) {
                                                                    id = R.id.rl_wheel;
                                                                    // rlWheel must be a WheelFrameLayout; the same cast
                                                                    // rule applies to every typed lookup in this chain,
                                                                    // so changing a view's class in the layout XML
                                                                    // requires changing its field type here too.
                                                                    WheelFrameLayout rlWheel = (WheelFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlWheel != null) {
                                                                        id = R.id.tv_remain_sec;
                                                                        FakeBoldTextView tvRemainSec = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvRemainSec != null) {
                                                                            id = R.id.tv_two_people_can_start;
                                                                            FakeBoldTextView tvTwoPeopleCanStart = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTwoPeopleCanStart != null) {
                                                                                id = R.id.tv_wheel_close_game;
                                                                                FilletLabelTextView tvWheelCloseGame = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvWheelCloseGame != null) {
                                                                                    id = R.id.tv_wheel_join;
                                                                                    FakeBoldTextView tvWheelJoin = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvWheelJoin != null) {
                                                                                        id = R.id.tv_wheel_join_prize;
                                                                                        FakeBoldTextView tvWheelJoinPrize = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvWheelJoinPrize != null) {
                                                                                            id = R.id.tv_wheel_prizes;
                                                                                            FakeBoldTextView tvWheelPrizes = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvWheelPrizes != null) {
                                                                                                id = R.id.tv_wheel_start;
                                                                                                FilletLabelTextView tvWheelStart = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvWheelStart != null) {
                                                                                                    id = R.id.tv_wheel_title;
                                                                                                    FakeBoldTextView tvWheelTitle = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvWheelTitle != null) {
                                                                                                        // Reached only when all 24 lookups succeeded. The
                                                                                                        // root itself is cast to FrameLayout here, so a root
                                                                                                        // of any other type throws ClassCastException even
                                                                                                        // after every child was found.
                                                                                                        return new SheetWheelGameBinding((FrameLayout) rootView, dimView, ivLiveWheelClose, ivLiveWheelGold, ivLiveWheelReport, ivLottieBackground, ivLottieCountdown, ivWheelRoulettePlate, ivWheelRouletteStart, layoutSheetDialog, llLottieCountdownBg, llRemainSec, llWheelBottom, llWheelJoinPrize, llWheelStart, llWheelTop, rlWheel, tvRemainSec, tvTwoPeopleCanStart, tvWheelCloseGame, tvWheelJoin, tvWheelJoinPrize, tvWheelPrizes, tvWheelStart, tvWheelTitle);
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
                    }
                }
            }
        }
        // Reached only through a failed lookup. Example: if every view up to tv_wheel_close_game
        // exists but tv_wheel_join does not, id equals R.id.tv_wheel_join, and getResourceName
        // yields its full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as a NullPointerException whose message carries the resource
        // name, so the missing view can be traced from the exception text alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
