/*
 * Inflates or wraps the fragment_square_tab layout and hands out typed references to its views, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, which looks up every
 * required child id in a fixed order and builds the holder only if all of them are found. The root
 * must be a SmartRefreshLayout, and it is exposed both through getRoot and the smartRefresh field.
 * A missing child stops binding with a NullPointerException naming the first absent id, so no
 * partly filled holder is ever returned.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.base.R;
import com.global.live.widget.ImgCardView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.indicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSquareTabBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy and the same object as smartRefresh, because bind casts the
     * one root view for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ClassicsHeader classicsHeader;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout flCountry2;

    @NonNull
    public final LinearLayout flIndicator;

    @NonNull
    public final ImgCardView imgView;

    @NonNull
    public final ImgCardView imgView2;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ImageView ivArrowHome;

    @NonNull
    public final FilletLinearLayout llCountry;

    /**
     * Not looked up by id: bind takes it by casting the root view, so callers can use either this
     * field or getRoot and get the same instance.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final LinearLayout viewAppbarTop;

    @NonNull
    public final FrameLayout viewEnterContainer;

    @NonNull
    public final View viewNav1;

    @NonNull
    public final View viewNav2;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling; each field is final and set once here.
     */
    private FragmentSquareTabBinding(@NonNull SmartRefreshLayout rootView,
                                     @NonNull AppBarLayout appbar, @NonNull ClassicsHeader classicsHeader,
                                     @NonNull CoordinatorLayout coordinatorLayout,
                                     @NonNull FrameLayout flCountry2,
                                     @NonNull LinearLayout flIndicator, @NonNull ImgCardView imgView,
                                     @NonNull ImgCardView imgView2, @NonNull MagicIndicator indicator,
                                     @NonNull ImageView ivArrowHome, @NonNull FilletLinearLayout llCountry,
                                     @NonNull SmartRefreshLayout smartRefresh,
                                     @NonNull LinearLayout viewAppbarTop,
                                     @NonNull FrameLayout viewEnterContainer, @NonNull View viewNav1,
                                     @NonNull View viewNav2, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.classicsHeader = classicsHeader;
        this.coordinatorLayout = coordinatorLayout;
        this.flCountry2 = flCountry2;
        this.flIndicator = flIndicator;
        this.imgView = imgView;
        this.imgView2 = imgView2;
        this.indicator = indicator;
        this.ivArrowHome = ivArrowHome;
        this.llCountry = llCountry;
        this.smartRefresh = smartRefresh;
        this.viewAppbarTop = viewAppbarTop;
        this.viewEnterContainer = viewEnterContainer;
        this.viewNav1 = viewNav1;
        this.viewNav2 = viewNav2;
        this.viewpager = viewpager;
    }

    /**
     * Returns the root typed as SmartRefreshLayout rather than plain View, which the ViewBinding
     * contract allows through a covariant return type.
     */
    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so parent only supplies layout
        // params and the returned view is the layout root rather than parent; attaching then needs
        // a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_square_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child id is missing the exception is thrown with the
        // view already added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view; each lookup goes through ViewBindings.findChildViewById,
     * which searches only the descendants of rootView and not rootView itself.
     */
    @NonNull
    public static FragmentSquareTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes the id it is about to check into id before the lookup, so when a lookup
        // returns null the break leaves id naming that view; if appbar is found but classicsHeader
        // is absent, id holds R.id.classicsHeader at the break and the message names it.
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.classicsHeader;
            ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
            if (classicsHeader == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fl_country_2;
            FrameLayout flCountry2 = ViewBindings.findChildViewById(rootView, id);
            if (flCountry2 == null) {
                break missingId;
            }

            id = R.id.fl_indicator;
            LinearLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flIndicator == null) {
                break missingId;
            }

            id = R.id.img_view;
            ImgCardView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }

            id = R.id.img_view_2;
            ImgCardView imgView2 = ViewBindings.findChildViewById(rootView, id);
            if (imgView2 == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_arrow_home;
            ImageView ivArrowHome = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowHome == null) {
                break missingId;
            }

            id = R.id.ll_country;
            FilletLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
            if (llCountry == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, which skips the view it is given, so
            // the refresh layout is taken by cast instead; a root of any other type throws
            // ClassCastException here, after the first ten lookups have succeeded.
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

            id = R.id.view_appbar_top;
            LinearLayout viewAppbarTop = ViewBindings.findChildViewById(rootView, id);
            if (viewAppbarTop == null) {
                break missingId;
            }

            id = R.id.view_enter_container;
            FrameLayout viewEnterContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewEnterContainer == null) {
                break missingId;
            }

            id = R.id.view_nav_1;
            View viewNav1 = ViewBindings.findChildViewById(rootView, id);
            if (viewNav1 == null) {
                break missingId;
            }

            id = R.id.view_nav_2;
            View viewNav2 = ViewBindings.findChildViewById(rootView, id);
            if (viewNav2 == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups return non-null; the root is cast again for
            // the rootView field, so rootView and smartRefresh end up as one object.
            return new FragmentSquareTabBinding((SmartRefreshLayout) rootView, appbar, classicsHeader,
                    coordinatorLayout, flCountry2, flIndicator, imgView, imgView2, indicator, ivArrowHome,
                    llCountry, smartRefresh, viewAppbarTop, viewEnterContainer, viewNav1, viewNav2,
                    viewpager);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message and throws Resources.NotFoundException if the id
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
