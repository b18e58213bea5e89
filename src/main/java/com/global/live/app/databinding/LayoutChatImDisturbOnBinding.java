/*
 * Binds R.layout.layout_chat_im_disturb_on, a FrameLayout root holding an ImageView, a
 * LinearLayout and a ProtoTextView. inflate creates the tree and hands it to bind, which finds the
 * three children by ID in order. bind throws on the first one absent, so a binding never holds a
 * null view.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.ProtoTextView;

public final class LayoutChatImDisturbOnBinding implements ViewBinding {
    @NonNull
    public final ImageView ivTipClose;
    @NonNull
    public final LinearLayout llMvpEnter;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProtoTextView tvTipText;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutChatImDisturbOnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutChatImDisturbOnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is this layout's root and can be bound.
        // The manual addView then attaches it when z is true, which requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_chat_im_disturb_on, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutChatImDisturbOnBinding bind(@NonNull View view) {
        // i always holds the ID being searched, so the exception message names the failing child.
        // For example, a layout lacking ll_mvp_enter stops at that ID and never looks for
        // tv_tip_text.
        int i = R.id.iv_tip_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.ll_mvp_enter;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.tv_tip_text;
                ProtoTextView protoTextView = (ProtoTextView) ViewBindings.findChildViewById(view, i);
                if (protoTextView != null) {
                    // The root is cast only after every child is found, so a wrong root type shows
                    // up as ClassCastException rather than as the missing-ID message.
                    return new LayoutChatImDisturbOnBinding((FrameLayout) view, imageView, linearLayout, protoTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private LayoutChatImDisturbOnBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull ProtoTextView protoTextView) {
        this.rootView = frameLayout;
        this.ivTipClose = imageView;
        this.llMvpEnter = linearLayout;
        this.tvTipText = protoTextView;
    }
}
