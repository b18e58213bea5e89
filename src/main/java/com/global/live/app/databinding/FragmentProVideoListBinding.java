/*
 * Binds the fragment_pro_video_list layout, a LinearLayout root with five required children, to
 * final fields. Both inflate overloads funnel into bind, which checks each child in a fixed order
 * and throws on the first one absent. The root is cast only after all five are found.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseLoadLayout;

public final class FragmentProVideoListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llCoinRefill;
    /**
     * BaseLoadLayout is this project's type. bind casts R.id.refreshLayout to it, so the layout
     * element must be that class or a subclass.
     */
    @NonNull
    public final BaseLoadLayout refreshLayout;
    @NonNull
    public final TextView tvCoinRefill;
    @NonNull
    public final TextView tvNocostTimes;

    private FragmentProVideoListBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout llBtn2, @NonNull LinearLayout llCoinRefill2, @NonNull BaseLoadLayout refreshLayout2, @NonNull TextView tvCoinRefill2, @NonNull TextView tvNocostTimes2) {
        this.rootView = rootView2;
        this.llBtn = llBtn2;
        this.llCoinRefill = llCoinRefill2;
        this.refreshLayout = refreshLayout2;
        this.tvCoinRefill = tvCoinRefill2;
        this.tvNocostTimes = tvNocostTimes2;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentProVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the view afterwards, so the binding's root is the inflated
     * LinearLayout, never the parent. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static FragmentProVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pro_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProVideoListBinding bind(@NonNull View rootView2) {
        // The lookup order ll_btn, ll_coin_refill, refreshLayout, tv_coin_refill, tv_nocost_times
        // decides which ID is reported when several are missing: only the first absent one is
        // named.
        int id = R.id.ll_btn;
        LinearLayout llBtn2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
        if (llBtn2 != null) {
            id = R.id.ll_coin_refill;
            LinearLayout llCoinRefill2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
            if (llCoinRefill2 != null) {
                id = R.id.refreshLayout;
                BaseLoadLayout refreshLayout2 = (BaseLoadLayout) ViewBindings.findChildViewById(rootView2, id);
                if (refreshLayout2 != null) {
                    id = R.id.tv_coin_refill;
                    TextView tvCoinRefill2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (tvCoinRefill2 != null) {
                        id = R.id.tv_nocost_times;
                        TextView tvNocostTimes2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                        if (tvNocostTimes2 != null) {
                            // The cast of the root to LinearLayout runs only here, after all five
                            // lookups succeed.
                            return new FragmentProVideoListBinding((LinearLayout) rootView2, llBtn2, llCoinRefill2, refreshLayout2, tvCoinRefill2, tvNocostTimes2);
                        }
                    }
                }
            }
        }
        // Example: if ll_btn is present but ll_coin_refill is absent, id stays
        // R.id.ll_coin_refill, and getResourceName turns it into the readable name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
