/*
 * Binds the sheet_expense_vote layout to typed fields: both inflate variants inflate the resource
 * and delegate to bind, which looks up twelve required children and passes them, with the
 * FrameLayout root, to the private constructor. Every field of a returned binding is therefore
 * non-null. A layout missing any of the twelve ids throws instead of producing a partial binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;

public final class SheetExpenseVoteBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FakeBoldTextView btnClose;
    public final FakeBoldTextView btnEndVote;
    public final CardView cvTitle;
    public final View dimView;
    public final AppCompatImageView ivRule;
    /**
     * layoutSheetDialog is typed as ConstraintLayout and llVoteInfo as FrameLayout; bind casts to
     * exactly these classes, so changing them in the layout requires changing the field types here
     * too.
     */
    public final ConstraintLayout layoutSheetDialog;
    public final FrameLayout llVoteInfo;
    public final RecyclerView rvOptions;
    public final TextView tvEndTime;
    public final TextView tvMyVotes;
    public final FakeBoldTextView tvTitle;
    /**
     * Like dimView, held as a plain View, so bind stores it without a cast and any view class at
     * v_bg is accepted.
     */
    public final View vBg;

    /**
     * Parameter order follows the field order, with the two plain Views arriving in the fifth and
     * last positions; bind relies on this order when it builds the instance.
     */
    private SheetExpenseVoteBinding(FrameLayout frameLayout, FakeBoldTextView fakeBoldTextView, FakeBoldTextView fakeBoldTextView2, CardView cardView, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, FrameLayout frameLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, FakeBoldTextView fakeBoldTextView3, View view2) {
        this.rootView = frameLayout;
        this.btnClose = fakeBoldTextView;
        this.btnEndVote = fakeBoldTextView2;
        this.cvTitle = cardView;
        this.dimView = view;
        this.ivRule = appCompatImageView;
        this.layoutSheetDialog = constraintLayout;
        this.llVoteInfo = frameLayout2;
        this.rvOptions = recyclerView;
        this.tvEndTime = textView;
        this.tvMyVotes = textView2;
        this.tvTitle = fakeBoldTextView3;
        this.vBg = view2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SheetExpenseVoteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Requires a non-null viewGroup when attachToParent is true; inflation always uses
     * attachToRoot false so the returned view is the sheet root that bind expects, and any
     * attaching is done by addView afterwards.
     */
    public static SheetExpenseVoteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.sheet_expense_vote, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks ids in the order btn_close, btn_end_vote, cv_title, dim_view, iv_rule,
     * layout_sheet_dialog, ll_vote_info, rv_options, tv_end_time, tv_my_votes, tv_title, v_bg,
     * descending one level per success; the first null result skips every later lookup.
     */
    public static SheetExpenseVoteBinding bind(View view) {
        // Updated before each lookup so the value at the throw is the id that failed; e.g. with
        // btn_close present but btn_end_vote absent, it stays R.id.btn_end_vote.
        int missingId = R.id.btn_close;
        FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (fakeBoldTextView != null) {
            missingId = R.id.btn_end_vote;
            FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.btn_end_vote);
            if (fakeBoldTextView2 != null) {
                missingId = R.id.cv_title;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_title);
                if (cardView != null) {
                    missingId = R.id.dim_view;
                    // No cast is applied to dim_view or v_bg, so their lookups cannot throw
                    // ClassCastException; every other lookup casts and fails that way on a type
                    // mismatch.
                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.dim_view);
                    if (findChildViewById != null) {
                        missingId = R.id.iv_rule;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_rule);
                        if (appCompatImageView != null) {
                            missingId = R.id.layout_sheet_dialog;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_sheet_dialog);
                            if (constraintLayout != null) {
                                missingId = R.id.ll_vote_info;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ll_vote_info);
                                if (frameLayout != null) {
                                    missingId = R.id.rv_options;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_options);
                                    if (recyclerView != null) {
                                        missingId = R.id.tv_end_time;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_end_time);
                                        if (textView != null) {
                                            missingId = R.id.tv_my_votes;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_my_votes);
                                            if (textView2 != null) {
                                                missingId = R.id.tv_title;
                                                FakeBoldTextView fakeBoldTextView3 = (FakeBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (fakeBoldTextView3 != null) {
                                                    missingId = R.id.v_bg;
                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.v_bg);
                                                    if (findChildViewById2 != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // views; the root cast requires the bound view
                                                        // itself to be a FrameLayout.
                                                        return new SheetExpenseVoteBinding((FrameLayout) view, fakeBoldTextView, fakeBoldTextView2, cardView, findChildViewById, appCompatImageView, constraintLayout, frameLayout, recyclerView, textView, textView2, fakeBoldTextView3, findChildViewById2);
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
        // Turns missingId into its full resource name through the view's Resources, so the message
        // identifies the absent child in the sheet_expense_vote layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
