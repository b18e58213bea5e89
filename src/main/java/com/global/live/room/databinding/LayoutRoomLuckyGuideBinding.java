/*
 * Gives typed access to the close ImageView of layout_room_lucky_guide, whose root is a
 * FrameLayout. Instances come from inflate, or from bind on a view that is already inflated.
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

public final class LayoutRoomLuckyGuideBinding implements ViewBinding {
    public final ImageView ivGuideClose;
    private final FrameLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private LayoutRoomLuckyGuideBinding(FrameLayout rootView, ImageView ivGuideClose) {
        this.rootView = rootView;
        this.ivGuideClose = ivGuideClose;
    }

    public static LayoutRoomLuckyGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating against parent with attach set to false lets the root receive layout params from
     * parent. The root is added to parent only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static LayoutRoomLuckyGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_room_lucky_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRoomLuckyGuideBinding bind(View view) {
        int id = R.id.iv_guide_close;
        // The lookup searches only beneath view, so the id must be on a child, not on the root.
        ImageView ivGuideClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivGuideClose != null) {
            // The cast requires the bound view to be a FrameLayout; a missing iv_guide_close child
            // instead ends at the NullPointerException below, which names that resource.
            return new LayoutRoomLuckyGuideBinding((FrameLayout) view, ivGuideClose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
