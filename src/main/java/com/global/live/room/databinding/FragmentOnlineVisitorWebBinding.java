/*
 * Binds a layout whose root is the only bound view. bind does no child lookup: it casts the root
 * to FrameLayout and stores that one object as both rootView and flWeb.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.global.live.room.R;

public final class FragmentOnlineVisitorWebBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flWeb;

    private FragmentOnlineVisitorWebBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flWeb) {
        this.rootView = rootView;
        this.flWeb = flWeb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnlineVisitorWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineVisitorWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's own root, which
        // bind then casts.
        View root = inflater.inflate(R.layout.fragment_online_visitor_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineVisitorWebBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this check is the only missing-view error; a null root
        // throws with the message rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // flWeb and rootView refer to the same object, so changes made through flWeb also apply to
        // what getRoot() returns.
        FrameLayout flWeb = (FrameLayout) rootView;
        return new FragmentOnlineVisitorWebBinding((FrameLayout) rootView, flWeb);
    }
}
