/*
 * Inflates or wraps the voice panel layout, whose root must be a FrameLayout. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.live.app.R;

/**
 * Holds the views of view_chat_voice_pannel. No code reaches a view inside it, so only the root is held.
 */
public final class ViewChatVoicePannelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The constructor is private, so every instance has passed through bind's null check and cast.
     */
    private ViewChatVoicePannelBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatVoicePannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatVoicePannelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from the parent without
        // adding the view. The view is added next, and only when asked.
        View root = inflater.inflate(R.layout.view_chat_voice_pannel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatVoicePannelBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, and a cast of null succeeds. Without this
        // check, the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewChatVoicePannelBinding((FrameLayout) rootView);
    }
}
