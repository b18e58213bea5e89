/*
 * Binds the fragment_vip_honor_history layout, whose root is a FrameLayout, to typed fields.
 * inflate creates the tree, and bind checks the three required children by id before it builds the
 * binding, throwing a NullPointerException that names the first missing id.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.EmptyView;

public final class FragmentVipHonorHistoryBinding implements ViewBinding {
    public final EmptyView emptyView;
    /**
     * Is the same FrameLayout object as the root, because bind passes the cast root both for
     * rootView and for this field.
     */
    public final FrameLayout flVipHonorHistoryContainer;
    private final FrameLayout rootView;
    public final RecyclerView rvVipHonorList;
    public final NestedScrollView scrollViewContainer;

    private FragmentVipHonorHistoryBinding(FrameLayout rootView, EmptyView emptyView, FrameLayout flVipHonorHistoryContainer, RecyclerView rvVipHonorList, NestedScrollView scrollViewContainer) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.flVipHonorHistoryContainer = flVipHonorHistoryContainer;
        this.rvVipHonorList = rvVipHonorList;
        this.scrollViewContainer = scrollViewContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentVipHonorHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent as true needs a non-null parent; otherwise the parent only lends layout
     * params to the inflated root.
     */
    public static FragmentVipHonorHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_honor_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentVipHonorHistoryBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        missingId:
        {
            id = R.id.emptyView;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root that is not a FrameLayout throws
            // ClassCastException once emptyView has been found.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.rv_vip_honor_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.scroll_view_container;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }
            // frameLayout fills both the rootView and the flVipHonorHistoryContainer parameters.
            return new FragmentVipHonorHistoryBinding(frameLayout, emptyView, frameLayout, recyclerView, nestedScrollView);
        }
        // For example, if scroll_view_container is absent, id still holds that value from its last
        // assignment, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
