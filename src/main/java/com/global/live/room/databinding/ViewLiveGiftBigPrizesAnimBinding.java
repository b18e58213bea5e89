/*
 * Binds the view_live_gift_big_prizes_anim layout, a RatioLayout root holding an ImageView and a
 * PAGView, to typed fields. bind requires both children and reports the first absent one by its
 * resource name.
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

public final class ViewLiveGiftBigPrizesAnimBinding implements ViewBinding {
    private final RatioLayout rootView;

    /**
     * Same object as rootView; the layout's root is exposed under this second name.
     */
    public final RatioLayout flContainer;

    public final ImageView ivBg;

    public final PAGView pagView;

    private ViewLiveGiftBigPrizesAnimBinding(RatioLayout rootView, RatioLayout flContainer,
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

    /**
     * Convenience overload with no parent and no attachment, leaving the caller to place the
     * returned root.
     */
    public static ViewLiveGiftBigPrizesAnimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveGiftBigPrizesAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_gift_big_prizes_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveGiftBigPrizesAnimBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RatioLayout throws
            // ClassCastException instead of reaching the missing-id message.
            RatioLayout flContainer = (RatioLayout) rootView;

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // Checked after iv_bg, so when both children are absent the error names iv_bg.
            id = R.id.pag_view;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            return new ViewLiveGiftBigPrizesAnimBinding((RatioLayout) rootView, flContainer, ivBg, pagView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
