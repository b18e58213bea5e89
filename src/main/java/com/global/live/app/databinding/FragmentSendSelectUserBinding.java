/*
 * Binds the fragment_send_select_user layout, a FrameLayout root holding one required
 * BaseSmartRefreshLoadLayout, to typed fields. Both inflate overloads end in bind, which either
 * returns the binding or throws, naming the missing ID.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout;

public final class FragmentSendSelectUserBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * The only child field, found under R.id.refreshLayout. Here that ID must hold a
     * BaseSmartRefreshLoadLayout, whereas in the other layouts shown it holds a BaseLoadLayout.
     */
    @NonNull
    public final BaseSmartRefreshLoadLayout refreshLayout;

    private FragmentSendSelectUserBinding(@NonNull FrameLayout rootView2, @NonNull BaseSmartRefreshLoadLayout refreshLayout2) {
        this.rootView = rootView2;
        this.refreshLayout = refreshLayout2;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSendSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the parent only supplies layout params unless
        // attachToParent is true. In that case the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_send_select_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendSelectUserBinding bind(@NonNull View rootView2) {
        int id = R.id.refreshLayout;
        BaseSmartRefreshLoadLayout refreshLayout2 = (BaseSmartRefreshLoadLayout) ViewBindings.findChildViewById(rootView2, id);
        // With a single lookup, a null result always means R.id.refreshLayout is missing. The
        // FrameLayout cast of the root happens only on success.
        if (refreshLayout2 != null) {
            return new FragmentSendSelectUserBinding((FrameLayout) rootView2, refreshLayout2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
