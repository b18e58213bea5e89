/*
 * Holds the views of R.layout.layout_chat_job_switch: a FrameLayout root with three RtlImageViews,
 * an ImageView, two LinearLayouts, an AppSwitch, a TextView and a ProtoTextView. The two inflate
 * overloads create the tree, optionally attach it, and pass it to bind; bind can also be called
 * directly on a view inflated elsewhere. bind looks up nine child IDs in a fixed order and
 * constructs the binding only when every one is found; otherwise it throws naming the first absent
 * ID. getRoot returns the same FrameLayout that bind received.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.AppSwitch;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlImageView;

public final class LayoutChatJobSwitchBinding implements ViewBinding {
    @NonNull
    public final RtlImageView ivChatLeft;
    @NonNull
    public final ImageView ivChatLevel;
    @NonNull
    public final RtlImageView ivChatMid;
    @NonNull
    public final RtlImageView ivChatRight;
    @NonNull
    public final LinearLayout llChatTips;
    @NonNull
    public final LinearLayout llRight;
    /**
     * Not found by ID: it is the view given to bind itself, and it is exposed only through
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppSwitch switchJob;
    @NonNull
    public final TextView tvChatCoins;
    @NonNull
    public final ProtoTextView tvChatStatus;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutChatJobSwitchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attachment, so the root receives
        // no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutChatJobSwitchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // false makes the inflater return the new root; with true it would return viewGroup, and
        // bind would receive the parent instead.
        View inflate = layoutInflater.inflate(R.layout.layout_chat_job_switch, viewGroup, false);
        if (z) {
            // z true with a null viewGroup throws NullPointerException at addView.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutChatJobSwitchBinding bind(@NonNull View view) {
        // Each lookup overwrites i before searching, so when a child is missing i still names it
        // for the exception. For example, with every view but switch_job present, the first six
        // lookups succeed, i stops at R.id.switch_job, and tv_chat_coins and tv_chat_status are
        // never searched.
        int i = R.id.iv_chat_left;
        RtlImageView rtlImageView = (RtlImageView) ViewBindings.findChildViewById(view, i);
        if (rtlImageView != null) {
            i = R.id.iv_chat_level;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.iv_chat_mid;
                RtlImageView rtlImageView2 = (RtlImageView) ViewBindings.findChildViewById(view, i);
                if (rtlImageView2 != null) {
                    i = R.id.iv_chat_right;
                    RtlImageView rtlImageView3 = (RtlImageView) ViewBindings.findChildViewById(view, i);
                    if (rtlImageView3 != null) {
                        i = R.id.ll_chat_tips;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.ll_right;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.switch_job;
                                AppSwitch appSwitch = (AppSwitch) ViewBindings.findChildViewById(view, i);
                                if (appSwitch != null) {
                                    i = R.id.tv_chat_coins;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.tv_chat_status;
                                        ProtoTextView protoTextView = (ProtoTextView) ViewBindings.findChildViewById(view, i);
                                        if (protoTextView != null) {
                                            // The arguments must be in the constructor's parameter
                                            // order. Several share a type, so swapping
                                            // rtlImageView2 and rtlImageView3 would still compile
                                            // yet bind ivChatMid to the view with ID
                                            // iv_chat_right.
                                            return new LayoutChatJobSwitchBinding((FrameLayout) view, rtlImageView, imageView, rtlImageView2, rtlImageView3, linearLayout, linearLayout2, appSwitch, textView, protoTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private LayoutChatJobSwitchBinding(@NonNull FrameLayout frameLayout, @NonNull RtlImageView rtlImageView, @NonNull ImageView imageView, @NonNull RtlImageView rtlImageView2, @NonNull RtlImageView rtlImageView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull AppSwitch appSwitch, @NonNull TextView textView, @NonNull ProtoTextView protoTextView) {
        this.rootView = frameLayout;
        this.ivChatLeft = rtlImageView;
        this.ivChatLevel = imageView;
        this.ivChatMid = rtlImageView2;
        this.ivChatRight = rtlImageView3;
        this.llChatTips = linearLayout;
        this.llRight = linearLayout2;
        this.switchJob = appSwitch;
        this.tvChatCoins = textView;
        this.tvChatStatus = protoTextView;
    }
}
