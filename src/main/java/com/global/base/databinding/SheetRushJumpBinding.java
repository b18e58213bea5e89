/*
 * Inflates sheet_rush_jump and binds its close icon, button text, body text and web image, which
 * bind() looks up in that order. inflate() adds the root to the parent itself only when asked.
 * flRoot needs no lookup, so no id is checked for it.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.live.widget.WebImageView;

/** Binding for sheet_rush_jump; the root FrameLayout is also flRoot. */
public final class SheetRushJumpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same object as rootView, so changes made through either field reach the same view.
     */
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvRushBtn;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final WebImageView wivRush;

    /**
     * Private, so only bind() builds it, after each lookup has returned non-null.
     */
    private SheetRushJumpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot, @NonNull ImageView ivClose,
            @NonNull TextView tvRushBtn, @NonNull TextView tvText, @NonNull WebImageView wivRush) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.ivClose = ivClose;
        this.tvRushBtn = tvRushBtn;
        this.tvText = tvText;
        this.wivRush = wivRush;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetRushJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the root by hand gives it layout params from the
        // parent, and the returned value stays the root itself.
        View root = inflater.inflate(R.layout.sheet_rush_jump, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetRushJumpBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failure names the first missing view.
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.tv_rush_btn;
            TextView tvRushBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRushBtn != null) {
                id = R.id.tv_text;
                TextView tvText = ViewBindings.findChildViewById(rootView, id);
                if (tvText != null) {
                    id = R.id.wiv_rush;
                    WebImageView wivRush = ViewBindings.findChildViewById(rootView, id);
                    if (wivRush != null) {
                        // The cast needs the layout's root to be a FrameLayout and throws
                        // ClassCastException otherwise.
                        FrameLayout root = (FrameLayout) rootView;
                        return new SheetRushJumpBinding(root, root, ivClose, tvRushBtn, tvText, wivRush);
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
