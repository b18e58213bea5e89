/*
 * Binds the layout_user_lp_banner layout, rooted in a FrameLayout, to six typed child-view fields,
 * including a Banner and a CircleIndicator from the com.youth.banner library. inflate creates the
 * tree and passes it to bind. bind finds each child by ID and builds the binding only when all six
 * exist, throwing on the first missing one.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class LayoutUserLpBannerBinding implements ViewBinding {
    public final Banner bannerLp;
    /**
     * Typed as ConstraintLayout; bind casts the view under fl_sliver_bubble to that class, so the
     * layout must keep a ConstraintLayout there.
     */
    public final ConstraintLayout flSliverBubble;
    public final CircleIndicator indicatorLp;
    public final AppCompatImageView ivSliverIcon;
    public final LinearLayout llBubbleContent;
    private final FrameLayout rootView;
    public final AppCompatTextView tvSliverText;

    private LayoutUserLpBannerBinding(FrameLayout rootView, Banner bannerLp, ConstraintLayout flSliverBubble, CircleIndicator indicatorLp, AppCompatImageView ivSliverIcon, LinearLayout llBubbleContent, AppCompatTextView tvSliverText) {
        this.rootView = rootView;
        this.bannerLp = bannerLp;
        this.flSliverBubble = flSliverBubble;
        this.indicatorLp = indicatorLp;
        this.ivSliverIcon = ivSliverIcon;
        this.llBubbleContent = llBubbleContent;
        this.tvSliverText = tvSliverText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutUserLpBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false so the inflater returns the layout root; when attachToParent is
     * true the root is added to parent, which must then be non-null.
     */
    public static LayoutUserLpBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_user_lp_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in the order banner_lp, fl_sliver_bubble, indicator_lp, iv_sliver_icon,
     * ll_bubble_content, tv_sliver_text, stopping at the first null.
     */
    public static LayoutUserLpBannerBinding bind(View rootView) {
        int _id = R.id.banner_lp;
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, _id);
        if (banner != null) {
            // _id is assigned inside the call argument, so it already names fl_sliver_bubble if
            // this lookup returns null.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, _id = R.id.fl_sliver_bubble);
            if (constraintLayout != null) {
                _id = R.id.indicator_lp;
                CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, _id);
                if (circleIndicator != null) {
                    _id = R.id.iv_sliver_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, _id);
                    if (appCompatImageView != null) {
                        _id = R.id.ll_bubble_content;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, _id);
                        if (linearLayout != null) {
                            _id = R.id.tv_sliver_text;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, _id);
                            if (appCompatTextView != null) {
                                // The root cast assumes a FrameLayout root and throws
                                // ClassCastException otherwise, even with every child present.
                                return new LayoutUserLpBannerBinding((FrameLayout) rootView, banner, constraintLayout, circleIndicator, appCompatImageView, linearLayout, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // _id names the first missing view; for example, iv_sliver_icon when banner_lp,
        // fl_sliver_bubble and indicator_lp exist but it does not.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
