/*
 * Binds the live tab layout's views to typed final fields. Both inflate methods hand the inflated
 * root to bind, which can also be called directly on an inflated view. bind checks the required
 * children in a fixed order and builds the instance only when all are found. Otherwise it throws,
 * naming the first missing id. The root FrameLayout serves both as rootView and as flLiveRoot.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.widget.EmptyView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveTabBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; flLiveRoot refers to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCountry2;

    @NonNull
    public final FrameLayout flLiveRoot;

    /**
     * A plain container with no nested binding built for it, so anything placed inside is reached
     * through this FrameLayout.
     */
    @NonNull
    public final FrameLayout flMyAttentionContainer;

    @NonNull
    public final ImageView ivArrowHome;

    @NonNull
    public final AppCompatImageView ivCountry;

    @NonNull
    public final AppCompatImageView ivCountry2;

    @NonNull
    public final AppBarLayout liveAppbar;

    @NonNull
    public final EmptyView liveEmpty;

    @NonNull
    public final SmartRefreshLayout liveRefreshLayout;

    @NonNull
    public final FilletLinearLayout llCountry;

    @NonNull
    public final BaseLoadLayout rvLiveList;

    @NonNull
    public final FakeBoldTextView tvLiveRecommended;

    @NonNull
    public final View viewNav2;

    /**
     * Private; bind passes it only views it has already null-checked.
     */
    private FragmentLiveTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCountry2,
            @NonNull FrameLayout flLiveRoot, @NonNull FrameLayout flMyAttentionContainer,
            @NonNull ImageView ivArrowHome, @NonNull AppCompatImageView ivCountry,
            @NonNull AppCompatImageView ivCountry2, @NonNull AppBarLayout liveAppbar,
            @NonNull EmptyView liveEmpty, @NonNull SmartRefreshLayout liveRefreshLayout,
            @NonNull FilletLinearLayout llCountry, @NonNull BaseLoadLayout rvLiveList,
            @NonNull FakeBoldTextView tvLiveRecommended, @NonNull View viewNav2) {
        this.rootView = rootView;
        this.flCountry2 = flCountry2;
        this.flLiveRoot = flLiveRoot;
        this.flMyAttentionContainer = flMyAttentionContainer;
        this.ivArrowHome = ivArrowHome;
        this.ivCountry = ivCountry;
        this.ivCountry2 = ivCountry2;
        this.liveAppbar = liveAppbar;
        this.liveEmpty = liveEmpty;
        this.liveRefreshLayout = liveRefreshLayout;
        this.llCountry = llCountry;
        this.rvLiveList = rvLiveList;
        this.tvLiveRecommended = tvLiveRecommended;
        this.viewNav2 = viewNav2;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false.
     */
    @NonNull
    public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root rather than parent, which bind
        // requires; parent, if present, gives the root its layout params.
        View root = inflater.inflate(R.layout.fragment_live_tab, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveTabBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the exception names the first view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block to the exception; the only normal exit is
        // the return.
        missingId: {
            id = R.id.fl_country_2;
            // fl_country_2 is checked first, so in a layout missing it and others, the message
            // names fl_country_2.
            FrameLayout flCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (flCountry2 == null) {
                break missingId;
            }

            // Taken from the root itself by a cast; a root of another type throws
            // ClassCastException here, after fl_country_2 was found.
            FrameLayout flLiveRoot = (FrameLayout) rootView;

            id = R.id.fl_my_attention_container;
            FrameLayout flMyAttentionContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMyAttentionContainer == null) {
                break missingId;
            }

            id = R.id.iv_arrow_home;
            ImageView ivArrowHome = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowHome == null) {
                break missingId;
            }

            id = R.id.iv_country;
            AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.iv_country_2;
            AppCompatImageView ivCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry2 == null) {
                break missingId;
            }

            id = R.id.live_appbar;
            AppBarLayout liveAppbar = ViewBindings.findChildViewById(rootView, id);
            if (liveAppbar == null) {
                break missingId;
            }

            id = R.id.live_empty;
            EmptyView liveEmpty = ViewBindings.findChildViewById(rootView, id);
            if (liveEmpty == null) {
                break missingId;
            }

            id = R.id.live_refresh_layout;
            SmartRefreshLayout liveRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveRefreshLayout == null) {
                break missingId;
            }

            id = R.id.ll_country;
            FilletLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
            if (llCountry == null) {
                break missingId;
            }

            id = R.id.rv_live_list;
            BaseLoadLayout rvLiveList = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveList == null) {
                break missingId;
            }

            id = R.id.tv_live_recommended;
            FakeBoldTextView tvLiveRecommended = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveRecommended == null) {
                break missingId;
            }

            id = R.id.view_nav_2;
            View viewNav2 = ViewBindings.findChildViewById(rootView, id);
            if (viewNav2 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; rootView is cast a second time for
            // the root field, the same object as flLiveRoot.
            return new FragmentLiveTabBinding((FrameLayout) rootView, flCountry2, flLiveRoot,
                    flMyAttentionContainer, ivArrowHome, ivCountry, ivCountry2, liveAppbar, liveEmpty,
                    liveRefreshLayout, llCountry, rvLiveList, tvLiveRecommended, viewNav2);
        }
        // getResourceName gives the full package:type/entry name. For example, a missing
        // live_empty yields a message ending in id/live_empty. An id unknown to these resources
        // would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
