/*
 * Binds the view_live_gift_combo_num_anim layout to typed fields: the RatioLayout root, also
 * exposed as flContainer, plus an ImageView and a PAGView. Its structure matches the big-prizes
 * binding, but it inflates a different layout resource, so the two are not interchangeable.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.RatioLayout;

import org.libpag.PAGView;

public final class ViewLiveGiftComboNumAnimBinding implements ViewBinding {
    private final RatioLayout rootView;

    /**
     * Alias of the root, filled by casting rather than by id lookup.
     */
    public final RatioLayout flContainer;

    public final ImageView ivBg;

    public final PAGView pagView;

    private ViewLiveGiftComboNumAnimBinding(RatioLayout rootView, RatioLayout flContainer,
            ImageView ivBg, PAGView pagView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBg = ivBg;
        this.pagView = pagView;
    }

    @Override
    public RatioLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveGiftComboNumAnimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveGiftComboNumAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps the returned
        // root as the inflated RatioLayout that bind expects, not the parent.
        View root = inflater.inflate(R.layout.view_live_gift_combo_num_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveGiftComboNumAnimBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // A root of any other class throws ClassCastException here, instead of the
            // NullPointerException used for absent children.
            RatioLayout flContainer = (RatioLayout) rootView;

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            return new ViewLiveGiftComboNumAnimBinding((RatioLayout) rootView, flContainer, ivBg, pagView);
        }
        // Example: if iv_bg is found but pag_view is not, id still holds R.id.pag_view and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
