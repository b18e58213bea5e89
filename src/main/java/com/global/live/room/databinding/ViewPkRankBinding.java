/*
 * Binds view_pk_rank, a FrameLayout-rooted layout, to 21 typed child fields. bind looks the
 * children up one after another in a nested chain, where each step runs only if the previous view
 * was found. It calls the private constructor only at the innermost level; any absent child ends
 * the chain at the single exception after the nesting. inflate is the usual front end: it creates
 * the tree, optionally attaches it, and delegates to bind.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletConstraintLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;

public final class ViewPkRankBinding implements ViewBinding {
    /**
     * Eight fields share the FakeBoldTextView type, and the casts in bind cannot tell them apart,
     * so whether each field gets the intended view rests on the ids alone.
     */
    public final FakeBoldTextView bannerTime;
    public final FakeBoldTextView bannerTitle;
    public final ImageView imAcceptInvite;
    public final LinearLayout llAccepteInvite;
    public final TextView lockView;
    /**
     * pkInfo, llAccepteInvite, rankRankingLink and winStreakLink are all LinearLayouts, so, like
     * the FakeBoldTextView fields, they depend on correct ids rather than on type checks.
     */
    public final LinearLayout pkInfo;
    public final ImageView pkRankBg;
    public final FakeBoldTextView pkSeason;
    public final CardView rankBanner;
    public final FilletTextView rankCurEx;
    public final FakeBoldTextView rankEx;
    public final WebImageView rankIcon;
    public final FilletConstraintLayout rankLevel;
    public final FakeBoldTextView rankName;
    public final FakeBoldTextView rankRanking;
    public final LinearLayout rankRankingLink;
    public final FilletTextView rankTotalEx;
    /**
     * The root FrameLayout; it is not found by lookup but cast from the view passed to bind.
     */
    private final FrameLayout rootView;
    public final FilletLabelTextView tvMatch;
    public final FakeBoldTextView winRate;
    public final FakeBoldTextView winStreak;
    public final LinearLayout winStreakLink;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // Returns the cast FrameLayout, the same view that was passed to bind or created by
        // inflate.
        return this.rootView;
    }

    /**
     * All 22 arguments are assigned by position. Runs of the same type, such as fakeBoldTextView5
     * and fakeBoldTextView6 or fakeBoldTextView7 and fakeBoldTextView8, would still compile if
     * swapped, so this order must stay matched with the call in bind.
     */
    private ViewPkRankBinding(FrameLayout frameLayout, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, ImageView imageView, LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, ImageView imageView2, FakeBoldTextView fakeBoldTextView3, CardView cardView, FilletTextView filletTextView, FakeBoldTextView fakeBoldTextView4, WebImageView webImageView, FilletConstraintLayout filletConstraintLayout, FakeBoldTextView fakeBoldTextView5, FakeBoldTextView fakeBoldTextView6, LinearLayout linearLayout3, FilletTextView filletTextView2, FilletLabelTextView filletLabelTextView, FakeBoldTextView fakeBoldTextView7, FakeBoldTextView fakeBoldTextView8, LinearLayout linearLayout4) {
        this.rootView = frameLayout;
        this.bannerTime = fakeBoldTextView;
        this.bannerTitle = fakeBoldTextView2;
        this.imAcceptInvite = imageView;
        this.llAccepteInvite = linearLayout;
        this.lockView = textView;
        this.pkInfo = linearLayout2;
        this.pkRankBg = imageView2;
        this.pkSeason = fakeBoldTextView3;
        this.rankBanner = cardView;
        this.rankCurEx = filletTextView;
        this.rankEx = fakeBoldTextView4;
        this.rankIcon = webImageView;
        this.rankLevel = filletConstraintLayout;
        this.rankName = fakeBoldTextView5;
        this.rankRanking = fakeBoldTextView6;
        this.rankRankingLink = linearLayout3;
        this.rankTotalEx = filletTextView2;
        this.tvMatch = filletLabelTextView;
        this.winRate = fakeBoldTextView7;
        this.winStreak = fakeBoldTextView8;
        this.winStreakLink = linearLayout4;
    }

    public static ViewPkRankBinding inflate(LayoutInflater layoutInflater) {
        // With no parent the returned binding's root is detached, and the caller must add it to a
        // container itself.
        return inflate(layoutInflater, null, false);
    }

    public static ViewPkRankBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the FrameLayout root, which bind casts;
        // attaching happens afterwards through addView, and only when requested.
        View inflate = layoutInflater.inflate(R.layout.view_pk_rank, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPkRankBinding bind(View view) {
        // The checks run in the alphabetical order of their id names, and id is rewritten just
        // before each lookup. That order decides which id is reported when several children are
        // absent, since only the first gap is reached.
        int id = R.id.banner_time;
        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
        if (fakeBoldTextView != null) {
            id = R.id.banner_title;
            FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
            if (fakeBoldTextView2 != null) {
                id = R.id.im_accept_invite;
                // Casts to ImageView and LinearLayout also accept subclasses, so the layout may
                // use a more specific class for these ids without breaking bind.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ll_accepte_invite;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.lock_view;
                        // lock_view only needs to be some TextView; any TextView subclass with
                        // this id also passes.
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.pk_info;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.pk_rank_bg;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView2 != null) {
                                    id = R.id.pk_season;
                                    FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                    if (fakeBoldTextView3 != null) {
                                        id = R.id.rank_banner;
                                        // Needs the AndroidX CardView class or a subclass of it;
                                        // another class with this id throws ClassCastException
                                        // here rather than the missing-view exception.
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                        if (cardView != null) {
                                            id = R.id.rank_cur_ex;
                                            FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                            if (filletTextView != null) {
                                                id = R.id.rank_ex;
                                                FakeBoldTextView fakeBoldTextView4 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                if (fakeBoldTextView4 != null) {
                                                    id = R.id.rank_icon;
                                                    // rank_icon must be a WebImageView. Its lookup comes
                                                    // after rank_ex, so if both are absent the error
                                                    // names rank_ex.
                                                    WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(view, id);
                                                    if (webImageView != null) {
                                                        id = R.id.rank_level;
                                                        // Every view is looked up from the root through all
                                                        // descendants, so children nested inside rank_level
                                                        // or other containers are still found by id alone.
                                                        FilletConstraintLayout filletConstraintLayout = (FilletConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (filletConstraintLayout != null) {
                                                            id = R.id.rank_name;
                                                            FakeBoldTextView fakeBoldTextView5 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                            if (fakeBoldTextView5 != null) {
                                                                id = R.id.rank_ranking;
                                                                FakeBoldTextView fakeBoldTextView6 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                if (fakeBoldTextView6 != null) {
                                                                    id = R.id.rank_ranking_link;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout3 != null) {
                                                                        id = R.id.rank_total_ex;
                                                                        FilletTextView filletTextView2 = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (filletTextView2 != null) {
                                                                            id = R.id.tv_match;
                                                                            // tv_match is the only FilletLabelTextView, so any
                                                                            // view with this id of another class is rejected by
                                                                            // the cast.
                                                                            FilletLabelTextView filletLabelTextView = (FilletLabelTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (filletLabelTextView != null) {
                                                                                id = R.id.win_rate;
                                                                                FakeBoldTextView fakeBoldTextView7 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (fakeBoldTextView7 != null) {
                                                                                    id = R.id.win_streak;
                                                                                    FakeBoldTextView fakeBoldTextView8 = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (fakeBoldTextView8 != null) {
                                                                                        id = R.id.win_streak_link;
                                                                                        // win_streak_link is the last of the 21 checks, so
                                                                                        // reaching the constructor means none of the lookups
                                                                                        // returned null.
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (linearLayout4 != null) {
                                                                                            // The root is cast to FrameLayout only here, so a
                                                                                            // wrong root type is reported after the 21 child
                                                                                            // checks, not before them.
                                                                                            return new ViewPkRankBinding((FrameLayout) view, fakeBoldTextView, fakeBoldTextView2, imageView, linearLayout, textView, linearLayout2, imageView2, fakeBoldTextView3, cardView, filletTextView, fakeBoldTextView4, webImageView, filletConstraintLayout, fakeBoldTextView5, fakeBoldTextView6, linearLayout3, filletTextView2, filletLabelTextView, fakeBoldTextView7, fakeBoldTextView8, linearLayout4);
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
        // Every failed check in the chain falls through to this single throw, and id holds the
        // first absent child's id; for example, with all children present except win_rate and
        // win_streak, the message names win_rate.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
