/*
 * Binds the view_live_gift_pendant_banner layout, a LinearLayout root, to typed fields. These
 * cover a FrameLayout, three RtlImageViews, a FilletLabelLinearLayout, a LinearLayout, a
 * RecyclerView, a FakeBoldTextView and a TextView. Each inflate path ends in bind, which searches
 * nine child ids in a fixed order. Only when all nine are present does bind build the holder;
 * otherwise it throws with the first absent id's resource name. The root is kept only as rootView,
 * with no second field for it.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;

public final class ViewLiveGiftPendantBannerBinding implements ViewBinding {
    /**
     * The only view taken without a lookup; bind gets it by casting, so the layout root must be a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final FrameLayout flDetailClick;

    public final RtlImageView ivBlindBg;

    public final RtlImageView ivBlindCoverLeft;

    public final RtlImageView ivBlindCoverRight;

    public final FilletLabelLinearLayout llBlindDetail;

    public final LinearLayout llCriticalTime;

    public final RecyclerView rcyBlindOpenGift;

    public final FakeBoldTextView tvBlindStart;

    public final TextView tvCriticalTime;

    /**
     * Private; every argument has already passed bind's null check, so the public fields are never
     * null once the holder is built.
     */
    private ViewLiveGiftPendantBannerBinding(LinearLayout rootView, FrameLayout flDetailClick,
            RtlImageView ivBlindBg, RtlImageView ivBlindCoverLeft, RtlImageView ivBlindCoverRight,
            FilletLabelLinearLayout llBlindDetail, LinearLayout llCriticalTime,
            RecyclerView rcyBlindOpenGift, FakeBoldTextView tvBlindStart, TextView tvCriticalTime) {
        this.rootView = rootView;
        this.flDetailClick = flDetailClick;
        this.ivBlindBg = ivBlindBg;
        this.ivBlindCoverLeft = ivBlindCoverLeft;
        this.ivBlindCoverRight = ivBlindCoverRight;
        this.llBlindDetail = llBlindDetail;
        this.llCriticalTime = llCriticalTime;
        this.rcyBlindOpenGift = rcyBlindOpenGift;
        this.tvBlindStart = tvBlindStart;
        this.tvCriticalTime = tvCriticalTime;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveGiftPendantBannerBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is returned unattached and,
        // lacking a parent, without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    public static ViewLiveGiftPendantBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false here so that inflate returns the layout root, which bind needs; the
        // attach itself is the addView below, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.view_live_gift_pendant_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveGiftPendantBannerBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Nine lookups run in declaration order, fl_detail_click first and tv_critical_time last,
        // and the search stops at the first null.
        missingId: {
            id = R.id.fl_detail_click;
            FrameLayout flDetailClick = ViewBindings.findChildViewById(rootView, id);
            if (flDetailClick == null) {
                break missingId;
            }

            id = R.id.iv_blind_bg;
            RtlImageView ivBlindBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBlindBg == null) {
                break missingId;
            }

            id = R.id.iv_blind_cover_left;
            RtlImageView ivBlindCoverLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivBlindCoverLeft == null) {
                break missingId;
            }

            id = R.id.iv_blind_cover_right;
            RtlImageView ivBlindCoverRight = ViewBindings.findChildViewById(rootView, id);
            if (ivBlindCoverRight == null) {
                break missingId;
            }

            id = R.id.ll_blind_detail;
            FilletLabelLinearLayout llBlindDetail = ViewBindings.findChildViewById(rootView, id);
            if (llBlindDetail == null) {
                break missingId;
            }

            id = R.id.ll_critical_time;
            LinearLayout llCriticalTime = ViewBindings.findChildViewById(rootView, id);
            if (llCriticalTime == null) {
                break missingId;
            }

            // The RecyclerView is located like any other child; no adapter or layout manager is
            // set on it here.
            id = R.id.rcy_blind_open_gift;
            RecyclerView rcyBlindOpenGift = ViewBindings.findChildViewById(rootView, id);
            if (rcyBlindOpenGift == null) {
                break missingId;
            }

            id = R.id.tv_blind_start;
            FakeBoldTextView tvBlindStart = ViewBindings.findChildViewById(rootView, id);
            if (tvBlindStart == null) {
                break missingId;
            }

            id = R.id.tv_critical_time;
            TextView tvCriticalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCriticalTime == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all nine children are found, so a
            // wrong root type surfaces as ClassCastException only when every child exists.
            return new ViewLiveGiftPendantBannerBinding((LinearLayout) rootView, flDetailClick, ivBlindBg,
                    ivBlindCoverLeft, ivBlindCoverRight, llBlindDetail, llCriticalTime, rcyBlindOpenGift,
                    tvBlindStart, tvCriticalTime);
        }
        // Example: with fl_detail_click through ll_critical_time found but rcy_blind_open_gift
        // absent, id equals R.id.rcy_blind_open_gift and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
