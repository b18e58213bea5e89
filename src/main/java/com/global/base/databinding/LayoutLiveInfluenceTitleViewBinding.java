/*
 * Inflates layout_live_influence_title_view and turns its root into a binding with eight required
 * child views: seven ImageViews and one TextView. inflate() never lets the inflater attach the
 * root. It adds the root to the parent itself when asked and then calls bind(). bind() looks each
 * view up in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. A binding that is returned therefore has every field set.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding for layout_live_influence_title_view: the plate images, their covers and animations, and the title. */
public final class LayoutLiveInfluenceTitleViewBinding implements ViewBinding {
    /**
     * The inflated root. bind() casts it, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView ivInfluenceCenter;
    @NonNull
    public final ImageView ivInfluenceCoverLeft;
    @NonNull
    public final ImageView ivInfluenceCoverRight;
    @NonNull
    public final ImageView ivInfluenceLeft;
    @NonNull
    public final ImageView ivInfluenceRight;
    @NonNull
    public final ImageView ivWebpInfluenceLeft;
    @NonNull
    public final ImageView ivWebpInfluenceRight;
    @NonNull
    public final TextView tvInfluenceTitle;

    /**
     * Private, so instances are built only by bind() after every lookup has succeeded.
     */
    private LayoutLiveInfluenceTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivInfluenceCenter, @NonNull ImageView ivInfluenceCoverLeft, @NonNull ImageView ivInfluenceCoverRight, @NonNull ImageView ivInfluenceLeft, @NonNull ImageView ivInfluenceRight, @NonNull ImageView ivWebpInfluenceLeft, @NonNull ImageView ivWebpInfluenceRight, @NonNull TextView tvInfluenceTitle) {
        this.rootView = rootView;
        this.ivInfluenceCenter = ivInfluenceCenter;
        this.ivInfluenceCoverLeft = ivInfluenceCoverLeft;
        this.ivInfluenceCoverRight = ivInfluenceCoverRight;
        this.ivInfluenceLeft = ivInfluenceLeft;
        this.ivInfluenceRight = ivInfluenceRight;
        this.ivWebpInfluenceLeft = ivWebpInfluenceLeft;
        this.ivWebpInfluenceRight = ivWebpInfluenceRight;
        this.tvInfluenceTitle = tvInfluenceTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveInfluenceTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes the inflater use the parent only for layout params and return
        // the root itself.
        View root = inflater.inflate(R.layout.layout_live_influence_title_view, parent, false);
        // When true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveInfluenceTitleViewBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it holds the id that was not found.
        int id;
        id = R.id.iv_influence_center;
        // The lookup order is the field order. For example, if both covers are missing, only
        // iv_influence_cover_left is named.
        ImageView ivInfluenceCenter = ViewBindings.findChildViewById(rootView, id);
        if (ivInfluenceCenter != null) {
            id = R.id.iv_influence_cover_left;
            ImageView ivInfluenceCoverLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivInfluenceCoverLeft != null) {
                id = R.id.iv_influence_cover_right;
                ImageView ivInfluenceCoverRight = ViewBindings.findChildViewById(rootView, id);
                if (ivInfluenceCoverRight != null) {
                    id = R.id.iv_influence_left;
                    ImageView ivInfluenceLeft = ViewBindings.findChildViewById(rootView, id);
                    if (ivInfluenceLeft != null) {
                        id = R.id.iv_influence_right;
                        ImageView ivInfluenceRight = ViewBindings.findChildViewById(rootView, id);
                        if (ivInfluenceRight != null) {
                            id = R.id.iv_webp_influence_left;
                            ImageView ivWebpInfluenceLeft = ViewBindings.findChildViewById(rootView, id);
                            // Each check sits inside the previous one, so a later view is only
                            // looked up once all the views before it were found.
                            if (ivWebpInfluenceLeft != null) {
                                id = R.id.iv_webp_influence_right;
                                ImageView ivWebpInfluenceRight = ViewBindings.findChildViewById(rootView, id);
                                if (ivWebpInfluenceRight != null) {
                                    id = R.id.tv_influence_title;
                                    TextView tvInfluenceTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvInfluenceTitle != null) {
                                        // All eight lookups passed, and the cast holds only for a
                                        // FrameLayout root.
                                        return new LayoutLiveInfluenceTitleViewBinding((FrameLayout) rootView, ivInfluenceCenter, ivInfluenceCoverLeft, ivInfluenceCoverRight, ivInfluenceLeft, ivInfluenceRight, ivWebpInfluenceLeft, ivWebpInfluenceRight, tvInfluenceTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name of the failing id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
