/*
 * Binds view_party_gala_traffic_summon to typed fields. bind casts the root to ConstraintLayout
 * and checks five children in a fixed order. The constructor stores the root twice, as rootView
 * and as clRoot, plus the five children. inflate only creates the tree and, if asked, attaches it
 * before calling bind.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewPartyGalaTrafficSummonBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivBg;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvGalaContent;
    public final AppCompatTextView tvLater;
    public final AppCompatTextView tvSummon;
    /**
     * Typed as plain View, so any view class carrying v_bg is accepted without a cast.
     */
    public final View vBg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Three AppCompatTextView parameters sit next to each other and are assigned by position only,
     * so swapping them in a call would compile and silently mix up tvGalaContent, tvLater and
     * tvSummon.
     */
    private ViewPartyGalaTrafficSummonBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view) {
        this.rootView = constraintLayout;
        this.clRoot = constraintLayout2;
        this.ivBg = appCompatImageView;
        this.tvGalaContent = appCompatTextView;
        this.tvLater = appCompatTextView2;
        this.tvSummon = appCompatTextView3;
        this.vBg = view;
    }

    public static ViewPartyGalaTrafficSummonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewPartyGalaTrafficSummonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which is what bind
        // needs; with true it would return the parent.
        View inflate = layoutInflater.inflate(R.layout.view_party_gala_traffic_summon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewPartyGalaTrafficSummonBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.iv_bg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.tv_gala_content;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.tv_later;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = R.id.tv_summon;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        // v_bg is checked last, so it is the id named in the error only when the
                        // four earlier children were all present.
                        id = R.id.v_bg;
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            return new ViewPartyGalaTrafficSummonBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, findChildViewById);
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name for id; for example, one ending
        // in id/tv_later when that child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
