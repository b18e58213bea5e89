/*
 * Binds a panel whose root is a LinearLayout holding a ViewPager2, a MagicIndicator, a crop
 * layout, an RtlImageView, a text view and plain background views. inflate builds the tree, and
 * bind looks up seven required descendants by id in a fixed order, constructing the binding only
 * when all of them are present. The root is exposed both through getRoot and through the public
 * root field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletCropLayout;
import com.global.live.widget.indicator.MagicIndicator;

public final class ViewLiveEmojiBinding implements ViewBinding {
    public final ViewPager2 emojiPager;
    public final LinearLayout emojiView;
    public final FilletCropLayout flLiveEmojiBg;
    public final MagicIndicator indicatorEmojiTab;
    public final RtlImageView ivAmbient;
    /**
     * Same object as rootView, because bind passes its cast root for both arguments.
     */
    public final LinearLayout root;
    private final LinearLayout rootView;
    public final ProtoTextView tvSet;
    public final View viewBg;

    private ViewLiveEmojiBinding(LinearLayout rootView, ViewPager2 emojiPager, LinearLayout emojiView, FilletCropLayout flLiveEmojiBg, MagicIndicator indicatorEmojiTab, RtlImageView ivAmbient, LinearLayout root, ProtoTextView tvSet, View viewBg) {
        this.rootView = rootView;
        this.emojiPager = emojiPager;
        this.emojiView = emojiView;
        this.flLiveEmojiBg = flLiveEmojiBg;
        this.indicatorEmojiTab = indicatorEmojiTab;
        this.ivAmbient = ivAmbient;
        this.root = root;
        this.tvSet = tvSet;
        this.viewBg = viewBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewLiveEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns this panel's root with layout params
        // based on the parent. If attachToParent is true, the root is added below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_live_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * i holds the id under lookup, so when a null check fails, control skips to the throw with i
     * still naming that view.
     */
    public static ViewLiveEmojiBinding bind(View rootView) {
        int i = R.id.emoji_pager;
        ViewPager2 emoji_pager = (ViewPager2) ViewBindings.findChildViewById(rootView, i);
        if (emoji_pager != null) {
            i = R.id.emoji_view;
            LinearLayout emoji_view = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (emoji_view != null) {
                i = R.id.fl_live_emoji_bg;
                FilletCropLayout fl_live_emoji_bg = (FilletCropLayout) ViewBindings.findChildViewById(rootView, i);
                if (fl_live_emoji_bg != null) {
                    i = R.id.indicator_emoji_tab;
                    MagicIndicator indicator_emoji_tab = (MagicIndicator) ViewBindings.findChildViewById(rootView, i);
                    if (indicator_emoji_tab != null) {
                        i = R.id.iv_ambient;
                        RtlImageView iv_ambient = (RtlImageView) ViewBindings.findChildViewById(rootView, i);
                        if (iv_ambient != null) {
                            // The root is cast only after five lookups succeed. A root that is not
                            // a LinearLayout therefore throws ClassCastException here rather than
                            // on entry.
                            LinearLayout root = (LinearLayout) rootView;
                            i = R.id.tv_set;
                            ProtoTextView tv_set = (ProtoTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tv_set != null) {
                                i = R.id.view_bg;
                                // Looked up as a plain View, so a view of any class with this id
                                // is accepted with no cast that could fail.
                                View view_bg = ViewBindings.findChildViewById(rootView, i);
                                if (view_bg != null) {
                                    return new ViewLiveEmojiBinding(root, emoji_pager, emoji_view, fl_live_emoji_bg, indicator_emoji_tab, iv_ambient, root, tv_set, view_bg);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if emoji_pager is present but emoji_view is absent, i stays at R.id.emoji_view,
        // and the message names a resource of the form package:id/emoji_view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
