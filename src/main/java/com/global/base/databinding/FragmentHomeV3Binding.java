/*
 * Binds the home screen layout's views to typed final fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up each required
 * child by id in a fixed order. It builds the instance only when every child is found; otherwise
 * it throws, naming the first id that was absent. The root view doubles as the clRoot field, so
 * the two references are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.global.base.R;
import com.global.live.widget.indicator.MagicIndicator;

public final class FragmentHomeV3Binding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot; bind stores the same object in clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flEnterRoomContainer;

    @NonNull
    public final FrameLayout flHeadContainer;

    @NonNull
    public final FrameLayout flTabContainer;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final AppCompatImageView ivCup;

    @NonNull
    public final AppCompatImageView ivGala;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final AppCompatImageView ivLive;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final MagicIndicator miTab;

    @NonNull
    public final View viewTabShadow;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentHomeV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clHeader,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flEnterRoomContainer,
            @NonNull FrameLayout flHeadContainer, @NonNull FrameLayout flTabContainer, @NonNull ImageView ivBg,
            @NonNull AppCompatImageView ivCup, @NonNull AppCompatImageView ivGala, @NonNull ImageView ivHeadBg,
            @NonNull AppCompatImageView ivLive, @NonNull AppCompatImageView ivSearch,
            @NonNull MagicIndicator miTab, @NonNull View viewTabShadow, @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.clRoot = clRoot;
        this.flEnterRoomContainer = flEnterRoomContainer;
        this.flHeadContainer = flHeadContainer;
        this.flTabContainer = flTabContainer;
        this.ivBg = ivBg;
        this.ivCup = ivCup;
        this.ivGala = ivGala;
        this.ivHeadBg = ivHeadBg;
        this.ivLive = ivLive;
        this.ivSearch = ivSearch;
        this.miTab = miTab;
        this.viewTabShadow = viewTabShadow;
        this.vpContent = vpContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root gets no layout
     * params from a container.
     */
    @NonNull
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root itself rather than the parent, and
        // bind needs that root; a given parent still supplies layout params for the root.
        // Attaching is then done by hand just below.
        View root = inflater.inflate(R.layout.fragment_home_v3, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeV3Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after any break it still names the view that was not
        // found, and the error message relies on that.
        int id;
        // A break out of this labeled block skips the constructor call and falls through to the
        // exception below; the normal path leaves only by the return.
        missingId: {
            id = R.id.cl_header;
            // findChildViewById returns null when no descendant has this id; the result is
            // assigned to the declared type, so a view of another class carrying this id fails
            // with ClassCastException instead.
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            // A missing cl_header skips the whole branch and reaches the exception with id still
            // set to R.id.cl_header.
            if (clHeader != null) {
                // The root view itself is the cl_root layout
                ConstraintLayout clRoot = (ConstraintLayout) rootView;

                // From here on each lookup breaks out on null, so the first absent id stops the
                // scan and later views are never searched.
                id = R.id.fl_enter_room_container;
                FrameLayout flEnterRoomContainer = ViewBindings.findChildViewById(rootView, id);
                if (flEnterRoomContainer == null) {
                    break missingId;
                }

                id = R.id.fl_head_container;
                FrameLayout flHeadContainer = ViewBindings.findChildViewById(rootView, id);
                if (flHeadContainer == null) {
                    break missingId;
                }

                id = R.id.fl_tab_container;
                FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
                if (flTabContainer == null) {
                    break missingId;
                }

                id = R.id.iv_bg;
                ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                if (ivBg == null) {
                    break missingId;
                }

                id = R.id.iv_cup;
                AppCompatImageView ivCup = ViewBindings.findChildViewById(rootView, id);
                if (ivCup == null) {
                    break missingId;
                }

                id = R.id.iv_gala;
                AppCompatImageView ivGala = ViewBindings.findChildViewById(rootView, id);
                if (ivGala == null) {
                    break missingId;
                }

                id = R.id.iv_head_bg;
                ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
                if (ivHeadBg == null) {
                    break missingId;
                }

                id = R.id.iv_live;
                AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
                if (ivLive == null) {
                    break missingId;
                }

                id = R.id.iv_search;
                AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                if (ivSearch == null) {
                    break missingId;
                }

                id = R.id.mi_tab;
                MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
                if (miTab == null) {
                    break missingId;
                }

                id = R.id.view_tab_shadow;
                View viewTabShadow = ViewBindings.findChildViewById(rootView, id);
                if (viewTabShadow == null) {
                    break missingId;
                }

                id = R.id.vp_content;
                ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
                if (vpContent == null) {
                    break missingId;
                }

                // Reached only when all thirteen lookups succeeded; rootView is cast again for the
                // root field, which is the same object as clRoot.
                return new FragmentHomeV3Binding((ConstraintLayout) rootView, clHeader, clRoot,
                        flEnterRoomContainer, flHeadContainer, flTabContainer, ivBg, ivCup, ivGala,
                        ivHeadBg, ivLive, ivSearch, miTab, viewTabShadow, vpContent);
            }
        }
        // getResourceName turns the id into its full package:type/entry name. For example, a
        // layout lacking iv_bg fails with a message ending in id/iv_bg. An id unknown to these
        // resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning, so callers never receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
