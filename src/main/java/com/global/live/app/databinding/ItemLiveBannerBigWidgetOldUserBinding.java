/*
 * Holds typed references to the views of the item_live_banner_big_widget_old_user layout, whose
 * root is a FrameLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on an already inflated view. bind resolves four
 * AppCompatImageView children and three FilletTextView children by id, and builds an instance only
 * once all seven are found, so every public field is non-null. The holder only keeps references;
 * the views stay in the hierarchy they were inflated into.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemLiveBannerBigWidgetOldUserBinding implements ViewBinding {
    /**
     * The inflated layout root, which getRoot returns; bind obtains it by casting the view it was
     * given rather than by lookup.
     */
    private final FrameLayout rootView;
    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivLight;
    public final AppCompatImageView ivLock;
    public final AppCompatImageView ivTextBg;
    public final FilletTextView tvText;
    public final FilletTextView vRedDot;
    public final FilletTextView vRedDotText;

    private ItemLiveBannerBigWidgetOldUserBinding(FrameLayout rootView, AppCompatImageView ivIcon, AppCompatImageView ivLight, AppCompatImageView ivLock, AppCompatImageView ivTextBg, FilletTextView tvText, FilletTextView vRedDot, FilletTextView vRedDotText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivLight = ivLight;
        this.ivLock = ivLock;
        this.ivTextBg = ivTextBg;
        this.tvText = tvText;
        this.vRedDot = vRedDot;
        this.vRedDotText = vRedDotText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout params from a
     * container.
     */
    public static ItemLiveBannerBigWidgetOldUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLiveBannerBigWidgetOldUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens explicitly below; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_live_banner_big_widget_old_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveBannerBigWidgetOldUserBinding bind(View rootView) {
        // id is overwritten before each lookup, so on a miss it still holds that view's id; for
        // example, if iv_icon and iv_light are found but iv_lock is not, the message names
        // iv_lock. Lookups run in a fixed order and stop at the first miss.
        int id = R.id.iv_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.iv_light;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 != null) {
                id = R.id.iv_lock;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView3 != null) {
                    id = R.id.iv_text_bg;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatImageView4 != null) {
                        id = R.id.tv_text;
                        FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                        if (filletTextView != null) {
                            id = R.id.v_red_dot;
                            FilletTextView filletTextView2 = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                            if (filletTextView2 != null) {
                                id = R.id.v_red_dot_text;
                                FilletTextView filletTextView3 = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                if (filletTextView3 != null) {
                                    // This cast throws ClassCastException if the root is not a
                                    // FrameLayout.
                                    return new ItemLiveBannerBigWidgetOldUserBinding((FrameLayout) rootView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, filletTextView, filletTextView2, filletTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
