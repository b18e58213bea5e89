/*
 * Binds the activity_live_game layout. inflate creates it, and bind resolves its three child ids
 * in order. The binding is built only when all three are present; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.global.live.room.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ActivityLiveGameBinding implements ViewBinding {
    public final FrameLayout flContainer;

    public final ImageView ivRoomBg;

    /**
     * Typed as plain View, so any view class at view_bg_top_need_obscuration passes bind without a
     * cast.
     */
    public final View viewBgTopNeedObscuration;

    private final FrameLayout rootView;

    private ActivityLiveGameBinding(FrameLayout rootView, FrameLayout flContainer, ImageView ivRoomBg, View viewBgTopNeedObscuration) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivRoomBg = ivRoomBg;
        this.viewBgTopNeedObscuration = viewBgTopNeedObscuration;
    }

    /**
     * Here the root parameter is named rootView and the found child is the local named view. Only
     * the root is cast at the end, and it must be a FrameLayout.
     */
    public static ActivityLiveGameBinding bind(View rootView) {
        int id;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id = R.id.fl_container);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv_room_bg);
            if (imageView != null) {
                View view = ViewBindings.findChildViewById(rootView, id = R.id.view_bg_top_need_obscuration);
                if (view != null)
                    return new ActivityLiveGameBinding((FrameLayout) rootView, frameLayout, imageView, view);
            }
        }
        // id holds the last id tried, which is the one that came back null.
        Resources resources = rootView.getResources();
        String resourceName = resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityLiveGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLiveGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_live_game, parent, false);
        // The view is attached after inflating with attachToRoot false, so bind gets the inflated
        // FrameLayout rather than parent. A true flag needs a non-null parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
