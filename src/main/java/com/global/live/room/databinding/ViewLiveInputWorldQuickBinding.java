/*
 * Binds the view_live_input_world_quick layout, a FrameLayout root holding one RecyclerView. Both
 * inflate overloads end in bind, which looks up rv_quick, throws naming it when absent, and
 * otherwise wraps the cast root and the list.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ViewLiveInputWorldQuickBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvQuick;

    private ViewLiveInputWorldQuickBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvQuick) {
        this.rootView = rootView;
        this.rvQuick = rvQuick;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveInputWorldQuickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveInputWorldQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so inflate returns the layout's own root; it is added to parent
        // only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_live_input_world_quick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveInputWorldQuickBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block; a failed lookup throws right here.
        int id = R.id.rv_quick;
        RecyclerView rvQuick = ViewBindings.findChildViewById(rootView, id);
        if (rvQuick == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after rv_quick is found, so a missing list is reported before a
        // wrong root type would be.
        return new ViewLiveInputWorldQuickBinding((FrameLayout) rootView, rvQuick);
    }
}
