/*
 * Binds the view_lucky_gift_win_prize layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind looks up five required children under the ConstraintLayout root and
 * passes them, with the root, to the private constructor. Callers can inflate fresh or call bind
 * on a view they already hold; both paths end in the same checks, so a binding object only exists
 * when every field is non-null.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.pag.RtlPAGPlayerView;
import com.global.live.widget.user.GradientHorizenTextView;
import com.global.live.widget.user.GradientVerticalTextView;

public final class ViewLuckyGiftWinPrizeBinding implements ViewBinding {
    public final View ivHead;
    public final RtlPAGPlayerView pagBox;
    private final ConstraintLayout rootView;
    public final GradientVerticalTextView tvAdd;
    public final AppCompatTextView tvTime;
    public final GradientHorizenTextView tvTotal;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ViewLuckyGiftWinPrizeBinding(ConstraintLayout constraintLayout, View view, RtlPAGPlayerView rtlPAGPlayerView, GradientVerticalTextView gradientVerticalTextView, AppCompatTextView appCompatTextView, GradientHorizenTextView gradientHorizenTextView) {
        this.rootView = constraintLayout;
        this.ivHead = view;
        this.pagBox = rtlPAGPlayerView;
        this.tvAdd = gradientVerticalTextView;
        this.tvTime = appCompatTextView;
        this.tvTotal = gradientHorizenTextView;
    }

    public static ViewLuckyGiftWinPrizeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewLuckyGiftWinPrizeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned value the layout root (with true, inflate would return
        // the parent), while a non-null parent can still supply layout params; attaching is done
        // separately below.
        View inflate = layoutInflater.inflate(R.layout.view_lucky_gift_win_prize, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewLuckyGiftWinPrizeBinding bind(View view) {
        // Each lookup first stores its id in id, so when a child is absent the exception below
        // names that child; for example, a layout without tv_add stops at the third check with id
        // equal to R.id.tv_add.
        int id = R.id.iv_head;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.pag_box;
            RtlPAGPlayerView rtlPAGPlayerView = (RtlPAGPlayerView) ViewBindings.findChildViewById(view, id);
            if (rtlPAGPlayerView != null) {
                id = R.id.tv_add;
                GradientVerticalTextView gradientVerticalTextView = (GradientVerticalTextView) ViewBindings.findChildViewById(view, id);
                if (gradientVerticalTextView != null) {
                    id = R.id.tv_time;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = R.id.tv_total;
                        GradientHorizenTextView gradientHorizenTextView = (GradientHorizenTextView) ViewBindings.findChildViewById(view, id);
                        if (gradientHorizenTextView != null) {
                            // The root is cast to ConstraintLayout only here, after all five
                            // children were found.
                            return new ViewLuckyGiftWinPrizeBinding((ConstraintLayout) view, findChildViewById, rtlPAGPlayerView, gradientVerticalTextView, appCompatTextView, gradientHorizenTextView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored int id into its readable resource name, ending in id/
        // plus the entry name, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
