/*
 * Binds R.layout.layout_session_exit_button, whose root is itself a SessionExitButtonView
 * containing an ImageView. bind finds that one child by ID and then exposes the root under two
 * names: getRoot and the public llExitBtn field.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.chat.view.SessionExitButtonView;

public final class LayoutSessionExitButtonBinding implements ViewBinding {
    @NonNull
    private final SessionExitButtonView rootView;
    @NonNull
    public final ImageView ivProfile;
    /**
     * Same object as rootView, so either reference reaches the one SessionExitButtonView.
     */
    @NonNull
    public final SessionExitButtonView llExitBtn;

    @Override
    @NonNull
    public SessionExitButtonView getRoot() {
        return this.rootView;
    }

    public static LayoutSessionExitButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutSessionExitButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so the returned view is the button root. When z is true, viewGroup
        // must be non-null for the addView call.
        View inflate = layoutInflater.inflate(R.layout.layout_session_exit_button, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutSessionExitButtonBinding bind(@NonNull View view) {
        int i = R.id.iv_profile;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // Cast only after iv_profile is found; a root of any other type throws
            // ClassCastException here.
            SessionExitButtonView sessionExitButtonView = (SessionExitButtonView) view;
            return new LayoutSessionExitButtonBinding(sessionExitButtonView, imageView, sessionExitButtonView);
        }
        // Reached only when iv_profile is absent, so the message always names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private LayoutSessionExitButtonBinding(@NonNull SessionExitButtonView sessionExitButtonView, @NonNull ImageView imageView, @NonNull SessionExitButtonView sessionExitButtonView2) {
        this.rootView = sessionExitButtonView;
        this.ivProfile = imageView;
        this.llExitBtn = sessionExitButtonView2;
    }
}
