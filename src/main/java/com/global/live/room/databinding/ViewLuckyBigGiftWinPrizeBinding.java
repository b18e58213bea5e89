/*
 * Binds the view_lucky_big_gift_win_prize layout, whose root must be a FrameLayout, to fields for
 * a PAGPlayerView and three text views. inflate creates the tree and hands it to bind, which looks
 * up the four ids in order and throws an exception naming the first one missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.pag.PAGPlayerView;
import com.global.live.widget.user.GradientHorizenTextView;
import com.global.live.widget.user.GradientVerticalTextView;

public final class ViewLuckyBigGiftWinPrizeBinding implements ViewBinding {
    @NonNull
    public final PAGPlayerView pagBg;
    @NonNull
    public final GradientVerticalTextView tvAdd;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final GradientHorizenTextView tvTotal;
    @NonNull
    private final FrameLayout rootView;

    private ViewLuckyBigGiftWinPrizeBinding(@NonNull FrameLayout rootView2, @NonNull PAGPlayerView pagBg2, @NonNull GradientVerticalTextView tvAdd2, @NonNull AppCompatTextView tvTime2, @NonNull GradientHorizenTextView tvTotal2) {
        this.rootView = rootView2;
        this.pagBg = pagBg2;
        this.tvAdd = tvAdd2;
        this.tvTime = tvTime2;
        this.tvTotal = tvTotal2;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLuckyBigGiftWinPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation itself never attaches, so
     * bind receives the inflated root, which addView then appends to parent.
     */
    @NonNull
    public static ViewLuckyBigGiftWinPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_lucky_big_gift_win_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Here the root is cast to FrameLayout only after all four children are found. A root of the
     * wrong type therefore throws ClassCastException at construction, not before the lookups.
     */
    @NonNull
    public static ViewLuckyBigGiftWinPrizeBinding bind(@NonNull View rootView2) {
        int i = R.id.pag_bg;
        PAGPlayerView pagBg2 = (PAGPlayerView) ViewBindings.findChildViewById(rootView2, i);
        if (pagBg2 != null) {
            i = R.id.tv_add;
            GradientVerticalTextView tvAdd2 = (GradientVerticalTextView) ViewBindings.findChildViewById(rootView2, i);
            if (tvAdd2 != null) {
                i = R.id.tv_time;
                AppCompatTextView tvTime2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView2, i);
                if (tvTime2 != null) {
                    i = R.id.tv_total;
                    GradientHorizenTextView tvTotal2 = (GradientHorizenTextView) ViewBindings.findChildViewById(rootView2, i);
                    if (tvTotal2 != null) {
                        return new ViewLuckyBigGiftWinPrizeBinding((FrameLayout) rootView2, pagBg2, tvAdd2, tvTime2, tvTotal2);
                    }
                }
            }
        }
        // i holds the id of the failed lookup; for example, a missing tv_time gives a message
        // ending in id/tv_time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
