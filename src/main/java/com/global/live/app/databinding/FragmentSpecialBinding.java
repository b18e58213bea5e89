/*
 * Binds the fragment_special layout, a FrameLayout root with three required children, to typed
 * fields. Either inflate overload produces the tree and passes it to bind. bind resolves
 * cl_user_special_cp, ll_root and rv_special_friend_list in that order and throws for the first
 * one missing.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.ui.user.view.UserSpecialCpView;

public final class FragmentSpecialBinding implements ViewBinding {
    @NonNull
    public final UserSpecialCpView clUserSpecialCp;
    /**
     * A LinearLayout child found under R.id.ll_root, not the binding's root. getRoot returns the
     * private FrameLayout instead.
     */
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final FrameLayout rootView;
    /**
     * The RecyclerView is handed over as found; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSpecialFriendList;

    private FragmentSpecialBinding(@NonNull FrameLayout rootView2, @NonNull UserSpecialCpView clUserSpecialCp2, @NonNull LinearLayout llRoot2, @NonNull RecyclerView rvSpecialFriendList2) {
        this.rootView = rootView2;
        this.clUserSpecialCp = clUserSpecialCp2;
        this.llRoot = llRoot2;
        this.rvSpecialFriendList = rvSpecialFriendList2;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation itself never attaches, so the
     * binding's root is always the inflated view.
     */
    @NonNull
    public static FragmentSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_special, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSpecialBinding bind(@NonNull View rootView2) {
        // UserSpecialCpView is cast directly, so the element in the layout must be that class or a
        // subclass. A different class throws ClassCastException here.
        int id = R.id.cl_user_special_cp;
        UserSpecialCpView clUserSpecialCp2 = (UserSpecialCpView) ViewBindings.findChildViewById(rootView2, id);
        if (clUserSpecialCp2 != null) {
            id = R.id.ll_root;
            LinearLayout llRoot2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
            if (llRoot2 != null) {
                id = R.id.rv_special_friend_list;
                RecyclerView rvSpecialFriendList2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (rvSpecialFriendList2 != null) {
                    return new FragmentSpecialBinding((FrameLayout) rootView2, clUserSpecialCp2, llRoot2, rvSpecialFriendList2);
                }
            }
        }
        // Example: if rv_special_friend_list is absent, id still holds R.id.rv_special_friend_list
        // from its assignment, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
