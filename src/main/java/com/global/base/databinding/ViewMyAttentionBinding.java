/*
 * Wraps the inflated view_my_attention root and nothing else. The one-argument inflate() uses no
 * parent and does not attach, and bind() only checks the root and casts it.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.base.R;

/**
 * Holds the views of view_my_attention. No code reaches a view inside it, so only the root is held.
 */
public final class ViewMyAttentionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewMyAttentionBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_my_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMyAttentionBinding bind(@NonNull View rootView) {
        // Gives an explicit message when a null root is passed despite the annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ViewMyAttentionBinding((FrameLayout) rootView);
    }
}
