/*
 * Binds the view_live_gift_combo_num_low_anim layout, a FrameLayout root holding three ImageViews,
 * to typed fields. Both inflate overloads end in bind. bind takes the root as flContainer, then
 * requires each image child by id and throws on the first one missing.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewLiveGiftComboNumLowAnimBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Same view as rootView; bind fills it by casting the root, not by id.
     */
    public final FrameLayout flContainer;

    public final ImageView ivAvatar;

    public final ImageView ivBg;

    public final ImageView ivNum;

    private ViewLiveGiftComboNumLowAnimBinding(FrameLayout rootView, FrameLayout flContainer,
            ImageView ivAvatar, ImageView ivBg, ImageView ivNum) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivNum = ivNum;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveGiftComboNumLowAnimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveGiftComboNumLowAnimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching by hand after inflation means the returned binding still wraps the layout
        // root; passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_live_gift_combo_num_low_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order iv_avatar, iv_bg, iv_num, and the first null stops the sequence, so
     * later ids are not searched.
     */
    public static ViewLiveGiftComboNumLowAnimBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            FrameLayout flContainer = (FrameLayout) rootView;

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_num;
            ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
            if (ivNum == null) {
                break missingId;
            }

            return new ViewLiveGiftComboNumLowAnimBinding((FrameLayout) rootView, flContainer, ivAvatar, ivBg,
                    ivNum);
        }
        // The id left in place by the break is turned into its full resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
