/*
 * Binds the view_first_topup_downgrade_enter_layout layout, rooted at a ConstraintLayout, to five
 * typed child references: two LinearLayout containers, two TextViews and a PAGView from the libpag
 * library. Both inflate overloads funnel into bind. bind looks up every child by id and only then
 * calls the private constructor, so a successful result never holds a null. Nothing here sets
 * text, starts the PAGView or changes visibility.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

import org.libpag.PAGView;

public final class ViewFirstTopupDowngradeEnterLayoutBinding implements ViewBinding {
    /**
     * The inflated root, kept as ConstraintLayout because bind casts to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llFirstTopupEnterTvPriceLayout;
    @NonNull
    public final LinearLayout llFirstTopupEnterTvTimeLayout;
    /**
     * The org.libpag PAGView is bound like any other view; this class neither loads nor plays
     * content in it.
     */
    @NonNull
    public final PAGView pagFirstTopupEnter;
    @NonNull
    public final TextView tvFirstTopupEnterTvPrice;
    @NonNull
    public final TextView tvFirstTopupEnterTvTime;

    private ViewFirstTopupDowngradeEnterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llFirstTopupEnterTvPriceLayout, @NonNull LinearLayout llFirstTopupEnterTvTimeLayout, @NonNull PAGView pagFirstTopupEnter, @NonNull TextView tvFirstTopupEnterTvPrice, @NonNull TextView tvFirstTopupEnterTvTime) {
        this.rootView = rootView;
        this.llFirstTopupEnterTvPriceLayout = llFirstTopupEnterTvPriceLayout;
        this.llFirstTopupEnterTvTimeLayout = llFirstTopupEnterTvTimeLayout;
        this.pagFirstTopupEnter = pagFirstTopupEnter;
        this.tvFirstTopupEnterTvPrice = tvFirstTopupEnterTvPrice;
        this.tvFirstTopupEnterTvTime = tvFirstTopupEnterTvTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFirstTopupDowngradeEnterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFirstTopupDowngradeEnterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_first_topup_downgrade_enter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFirstTopupDowngradeEnterLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.ll_first_topup_enter_tv_price_layout;
        LinearLayout llFirstTopupEnterTvPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llFirstTopupEnterTvPriceLayout != null) {
            id = R.id.ll_first_topup_enter_tv_time_layout;
            LinearLayout llFirstTopupEnterTvTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFirstTopupEnterTvTimeLayout != null) {
                id = R.id.pag_first_topup_enter;
                PAGView pagFirstTopupEnter = (PAGView) ViewBindings.findChildViewById(rootView, id);
                if (pagFirstTopupEnter != null) {
                    id = R.id.tv_first_topup_enter_tv_price;
                    TextView tvFirstTopupEnterTvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvFirstTopupEnterTvPrice != null) {
                        id = R.id.tv_first_topup_enter_tv_time;
                        TextView tvFirstTopupEnterTvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFirstTopupEnterTvTime != null) {
                            return new ViewFirstTopupDowngradeEnterLayoutBinding((ConstraintLayout) rootView, llFirstTopupEnterTvPriceLayout, llFirstTopupEnterTvTimeLayout, pagFirstTopupEnter, tvFirstTopupEnterTvPrice, tvFirstTopupEnterTvTime);
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. For example, if both LinearLayouts and the PAGView
        // are found but tv_first_topup_enter_tv_price is not, id holds that id and the message
        // ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
