/*
 * Binds the layout_rush_rate_anim layout, whose root is a FrameLayout, to typed fields. inflate
 * creates the tree and passes it to bind, which checks five child IDs in order and throws on the
 * first one missing, so a constructed binding has no null fields. The root view is stored twice,
 * as rootView and as guideRoot.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class LayoutRushRateAnimBinding implements ViewBinding {
    public final FrameLayout flRushGold;
    public final FrameLayout flRushRate;
    /**
     * Is the same object as rootView: bind passes the cast root for both constructor arguments
     * rather than searching for it, since findChildViewById only looks beneath the root.
     */
    public final FrameLayout guideRoot;
    public final ImageView ivRushBg;
    private final FrameLayout rootView;
    public final TextView tvRushGold;
    public final TextView tvRushRate;

    private LayoutRushRateAnimBinding(FrameLayout rootView, FrameLayout flRushGold, FrameLayout flRushRate, FrameLayout guideRoot, ImageView ivRushBg, TextView tvRushGold, TextView tvRushRate) {
        this.rootView = rootView;
        this.flRushGold = flRushGold;
        this.flRushRate = flRushRate;
        this.guideRoot = guideRoot;
        this.ivRushBg = ivRushBg;
        this.tvRushGold = tvRushGold;
        this.tvRushRate = tvRushRate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutRushRateAnimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout root, then adds it to
     * parent only when asked; parent must be non-null in that case.
     */
    public static LayoutRushRateAnimBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rush_rate_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRushRateAnimBinding bind(View rootView) {
        int _id = R.id.fl_rush_gold;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
        if (frameLayout != null) {
            _id = R.id.fl_rush_rate;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
            if (frameLayout2 != null) {
                // Cast before the remaining lookups, so a root that is not a FrameLayout throws
                // ClassCastException here, after fl_rush_gold and fl_rush_rate were already found.
                FrameLayout frameLayout3 = (FrameLayout) rootView;
                _id = R.id.iv_rush_bg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
                if (imageView != null) {
                    _id = R.id.tv_rush_gold;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
                    if (textView != null) {
                        _id = R.id.tv_rush_rate;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                        if (textView2 != null) {
                            // frameLayout3 fills both the rootView and guideRoot parameters.
                            return new LayoutRushRateAnimBinding(frameLayout3, frameLayout, frameLayout2, frameLayout3, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // _id still holds the first ID whose lookup returned null; for example, tv_rush_gold when
        // both text views are absent. Its resource name goes into the exception.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
