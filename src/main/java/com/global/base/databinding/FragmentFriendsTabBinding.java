/*
 * Inflates fragment_friends_tab and looks up its seven required child views by id, failing at once
 * when any is missing. inflate() never lets the inflater attach the root. It adds the root to the
 * parent itself when asked and hands it to bind(). bind() checks the views one at a time in a
 * fixed order, and the constructor stores them in public final fields.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import android.widget.FrameLayout;
import com.global.live.base.refresh.BaseLoadLayout;
import com.global.live.widget.EmptyView;
import com.global.live.widget.indicator.MagicIndicator;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for fragment_friends_tab: the refresh layout, sub-tab indicator, room list and empty view. */
public final class FragmentFriendsTabBinding implements ViewBinding {
    /**
     * The layout's root, which bind() casts to FrameLayout, so a different root type throws
     * ClassCastException there.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ClassicsHeader chHeaderRefresh;
    @NonNull
    public final EmptyView flEmptyView;
    @NonNull
    public final FrameLayout flMyRoomHeader;
    @NonNull
    public final FrameLayout flRoomsContainer;
    @NonNull
    public final SmartRefreshLayout llRefreshLayout;
    @NonNull
    public final MagicIndicator miSelectTab;
    @NonNull
    public final BaseLoadLayout rvRooms;

    /**
     * Private, so instances come only from bind(), which has checked that each view is non-null.
     */
    private FragmentFriendsTabBinding(@NonNull FrameLayout rootView, @NonNull ClassicsHeader chHeaderRefresh, @NonNull EmptyView flEmptyView, @NonNull FrameLayout flMyRoomHeader, @NonNull FrameLayout flRoomsContainer, @NonNull SmartRefreshLayout llRefreshLayout, @NonNull MagicIndicator miSelectTab, @NonNull BaseLoadLayout rvRooms) {
        this.rootView = rootView;
        this.chHeaderRefresh = chHeaderRefresh;
        this.flEmptyView = flEmptyView;
        this.flMyRoomHeader = flMyRoomHeader;
        this.flRoomsContainer = flRoomsContainer;
        this.llRefreshLayout = llRefreshLayout;
        this.miSelectTab = miSelectTab;
        this.rvRooms = rvRooms;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still takes layout params from the parent, and it
        // returns the root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_friends_tab, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendsTabBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so the exception below names the first view that
        // was not found.
        int id;
        id = R.id.ch_header_refresh;
        // findChildViewById searches the root's descendants, and the first lookup that returns
        // null stops the chain.
        ClassicsHeader chHeaderRefresh = ViewBindings.findChildViewById(rootView, id);
        if (chHeaderRefresh != null) {
            id = R.id.fl_empty_view;
            EmptyView flEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (flEmptyView != null) {
                id = R.id.fl_my_room_header;
                FrameLayout flMyRoomHeader = ViewBindings.findChildViewById(rootView, id);
                if (flMyRoomHeader != null) {
                    id = R.id.fl_rooms_container;
                    FrameLayout flRoomsContainer = ViewBindings.findChildViewById(rootView, id);
                    if (flRoomsContainer != null) {
                        id = R.id.ll_refreshLayout;
                        SmartRefreshLayout llRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                        if (llRefreshLayout != null) {
                            id = R.id.mi_select_tab;
                            MagicIndicator miSelectTab = ViewBindings.findChildViewById(rootView, id);
                            if (miSelectTab != null) {
                                id = R.id.rv_rooms;
                                BaseLoadLayout rvRooms = ViewBindings.findChildViewById(rootView, id);
                                if (rvRooms != null) {
                                    return new FragmentFriendsTabBinding((FrameLayout) rootView, chHeaderRefresh, flEmptyView, flMyRoomHeader, flRoomsContainer, llRefreshLayout, miSelectTab, rvRooms);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
