/*
 * Binds the hot tab layout's views to typed final fields, including a nested binding for an
 * included section. The inflate methods produce the root and hand it to bind, which can also be
 * called directly on an inflated view. bind checks each required child in a fixed order. It builds
 * the instance only when all children are present; otherwise it throws with the first missing id.
 * The root FrameLayout is stored both as rootView and as flHotRoot.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotTabBinding implements ViewBinding {
    /**
     * Outermost view of the layout, returned by getRoot; the same object is exposed as flHotRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ClassicsHeader chHeaderRefresh;

    @NonNull
    public final RelativeLayout clListSwitch;

    @NonNull
    public final FrameLayout flCountry2;

    @NonNull
    public final FrameLayout flHotRoot;

    @NonNull
    public final SmartRefreshLayout hotRefreshLayout;

    /**
     * Held as a binding object, not a View, so callers reach the included layout's children
     * through it.
     */
    @NonNull
    public final ViewMyAttentionBinding includeMyAttention;

    @NonNull
    public final ImageView ivArrowHome;

    @NonNull
    public final AppCompatImageView ivCountry;

    @NonNull
    public final AppCompatImageView ivCountry2;

    @NonNull
    public final AppCompatImageView ivListSwitch;

    @NonNull
    public final EmptyView layoutEmpty;

    @NonNull
    public final FilletLinearLayout llCountry;

    @NonNull
    public final BaseLoadLayout rvRecommended;

    @NonNull
    public final FakeBoldTextView tvRecommended;

    @NonNull
    public final View viewNav2;

    /**
     * Private; bind supplies arguments it has already null-checked, and it passes the include as
     * its binding rather than as the View it found.
     */
    private FragmentHotTabBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ClassicsHeader chHeaderRefresh, @NonNull RelativeLayout clListSwitch,
            @NonNull FrameLayout flCountry2, @NonNull FrameLayout flHotRoot,
            @NonNull SmartRefreshLayout hotRefreshLayout,
            @NonNull ViewMyAttentionBinding includeMyAttention, @NonNull ImageView ivArrowHome,
            @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivCountry2,
            @NonNull AppCompatImageView ivListSwitch, @NonNull EmptyView layoutEmpty,
            @NonNull FilletLinearLayout llCountry, @NonNull BaseLoadLayout rvRecommended,
            @NonNull FakeBoldTextView tvRecommended, @NonNull View viewNav2) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.chHeaderRefresh = chHeaderRefresh;
        this.clListSwitch = clListSwitch;
        this.flCountry2 = flCountry2;
        this.flHotRoot = flHotRoot;
        this.hotRefreshLayout = hotRefreshLayout;
        this.includeMyAttention = includeMyAttention;
        this.ivArrowHome = ivArrowHome;
        this.ivCountry = ivCountry;
        this.ivCountry2 = ivCountry2;
        this.ivListSwitch = ivListSwitch;
        this.layoutEmpty = layoutEmpty;
        this.llCountry = llCountry;
        this.rvRecommended = rvRecommended;
        this.tvRecommended = tvRecommended;
        this.viewNav2 = viewNav2;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static FragmentHotTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself rather than parent;
        // parent, if present, only supplies layout params here, and attaching happens just below.
        View root = inflater.inflate(R.layout.fragment_hot_tab, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotTabBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the error after the block names the view that was
        // missing.
        int id;
        // Leaving this block by a break, or by failing either of the two outer null checks,
        // reaches the exception; the only other exit is the return.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            // appbar and ch_header_refresh are tested with nested ifs rather than breaks; a null
            // at either level still ends at the same exception, with id left at that view's id.
            if (appbar != null) {
                id = R.id.ch_header_refresh;
                ClassicsHeader chHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
                if (chHeaderRefresh != null) {
                    id = R.id.cl_list_switch;
                    RelativeLayout clListSwitch = ViewBindings.findChildViewById(rootView, id);
                    // From here on a null result breaks out at once, so later ids are never
                    // searched.
                    if (clListSwitch == null) {
                        break missingId;
                    }

                    id = R.id.fl_country_2;
                    FrameLayout flCountry2 = ViewBindings.findChildViewById(rootView, id);
                    if (flCountry2 == null) {
                        break missingId;
                    }

                    // The root is cast rather than looked up; a root that is not a FrameLayout
                    // fails here with ClassCastException, after fl_country_2 was already found.
                    FrameLayout flHotRoot = (FrameLayout) rootView;

                    id = R.id.hot_refreshLayout;
                    SmartRefreshLayout hotRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (hotRefreshLayout == null) {
                        break missingId;
                    }

                    id = R.id.include_my_attention;
                    // Found as a plain View because only its id is known here; its typed binding
                    // is built right after the null check.
                    View includeMyAttention = ViewBindings.findChildViewById(rootView, id);
                    if (includeMyAttention == null) {
                        break missingId;
                    }
                    // Bound before the remaining lookups, so any exception raised here comes
                    // before iv_arrow_home is checked.
                    ViewMyAttentionBinding binding_includeMyAttention = ViewMyAttentionBinding.bind(includeMyAttention);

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

                    id = R.id.iv_list_switch;
                    AppCompatImageView ivListSwitch = ViewBindings.findChildViewById(rootView, id);
                    if (ivListSwitch == null) {
                        break missingId;
                    }

                    id = R.id.layout_empty;
                    EmptyView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (layoutEmpty == null) {
                        break missingId;
                    }

                    id = R.id.ll_country;
                    FilletLinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
                    if (llCountry == null) {
                        break missingId;
                    }

                    id = R.id.rv_recommended;
                    BaseLoadLayout rvRecommended = ViewBindings.findChildViewById(rootView, id);
                    if (rvRecommended == null) {
                        break missingId;
                    }

                    id = R.id.tv_recommended;
                    FakeBoldTextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
                    if (tvRecommended == null) {
                        break missingId;
                    }

                    id = R.id.view_nav_2;
                    View viewNav2 = ViewBindings.findChildViewById(rootView, id);
                    if (viewNav2 == null) {
                        break missingId;
                    }

                    // Reached only when all fifteen lookups succeeded; the include is stored as
                    // binding_includeMyAttention, not as the raw View found earlier.
                    return new FragmentHotTabBinding((FrameLayout) rootView, appbar, chHeaderRefresh,
                            clListSwitch, flCountry2, flHotRoot, hotRefreshLayout, binding_includeMyAttention,
                            ivArrowHome, ivCountry, ivCountry2, ivListSwitch, layoutEmpty, llCountry,
                            rvRecommended, tvRecommended, viewNav2);
                }
            }
        }
        // For example, if the layout lacks ll_country, the scan breaks with id equal to
        // R.id.ll_country, and the message ends in id/ll_country, the entry part of the
        // package:type/entry name that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
