/*
 * Turns the sheet_weekly_card_detain layout into one object holding typed references to its
 * FrameLayout root and nine child views. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up each id in a fixed order and constructs the object only if all nine
 * are present, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletTextView;

/**
 * The constructor is private, so every instance comes from bind and none of its public fields is
 * null.
 */
public final class SheetWeeklyCardDetainBinding implements ViewBinding {
    /**
     * btBuyNow is bound as an ImageView, so the bt_buy_now element must be an ImageView or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btBuyNow;
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final ImageView ivWeeklyCardClose;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    /**
     * percentNum and the three tv fields below it are all FilletTextView, so the layout elements
     * with those ids must be that class or a subclass.
     */
    @NonNull
    public final FilletTextView percentNum;
    private final FrameLayout rootView;
    @NonNull
    public final FilletTextView tvPercentAddtional;
    @NonNull
    public final FilletTextView tvPrizeCount;
    @NonNull
    public final FilletTextView tvSecondTopic;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetWeeklyCardDetainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SheetWeeklyCardDetainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root, not the parent. When
        // attachToParent is true, viewGroup must be non-null for the addView call.
        View inflate = layoutInflater.inflate(R.layout.sheet_weekly_card_detain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SheetWeeklyCardDetainBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If iv_light is absent, the chain stops with id equal
        // to R.id.iv_light, and the message names it.
        int id = R.id.bt_buy_now;
        ImageView btBuyNow = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btBuyNow != null) {
            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(view, id);
            if (dimView != null) {
                id = R.id.iv_light;
                ImageView ivLight = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivLight != null) {
                    id = R.id.iv_weekly_card_close;
                    ImageView ivWeeklyCardClose = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivWeeklyCardClose != null) {
                        id = R.id.layout_sheet_dialog;
                        FrameLayout layoutSheetDialog = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutSheetDialog != null) {
                            id = R.id.percent_num;
                            FilletTextView percentNum = (FilletTextView) ViewBindings.findChildViewById(view, id);
                            if (percentNum != null) {
                                // The id R.id.tv_percent_addtional must match the layout's
                                // spelling exactly. If the layout is renamed and this lookup is
                                // not, bind throws on every call.
                                id = R.id.tv_percent_addtional;
                                FilletTextView tvPercentAddtional = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                if (tvPercentAddtional != null) {
                                    id = R.id.tv_prize_count;
                                    FilletTextView tvPrizeCount = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPrizeCount != null) {
                                        id = R.id.tv_second_topic;
                                        FilletTextView tvSecondTopic = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvSecondTopic != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a non-FrameLayout root fails here with
                                            // ClassCastException.
                                            return new SheetWeeklyCardDetainBinding((FrameLayout) view, btBuyNow, dimView, ivLight, ivWeeklyCardClose, layoutSheetDialog, percentNum, tvPercentAddtional, tvPrizeCount, tvSecondTopic);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message holds the failing id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Four parameters share the FilletTextView type and three share ImageView, so their order must
     * match the call in bind, or fields would silently hold the wrong views.
     */
    private SheetWeeklyCardDetainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btBuyNow, @NonNull View dimView, @NonNull ImageView ivLight, @NonNull ImageView ivWeeklyCardClose, @NonNull FrameLayout layoutSheetDialog, @NonNull FilletTextView percentNum, @NonNull FilletTextView tvPercentAddtional, @NonNull FilletTextView tvPrizeCount, @NonNull FilletTextView tvSecondTopic) {
        this.rootView = rootView;
        this.btBuyNow = btBuyNow;
        this.dimView = dimView;
        this.ivLight = ivLight;
        this.ivWeeklyCardClose = ivWeeklyCardClose;
        this.layoutSheetDialog = layoutSheetDialog;
        this.percentNum = percentNum;
        this.tvPercentAddtional = tvPercentAddtional;
        this.tvPrizeCount = tvPrizeCount;
        this.tvSecondTopic = tvSecondTopic;
    }
}
