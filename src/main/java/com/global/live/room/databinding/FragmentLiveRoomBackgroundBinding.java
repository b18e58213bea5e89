/*
 * Looks up each required child of fragment_live_room_background once and keeps it in a final
 * field, so the fragment reads its views from this object instead of searching the tree. Every
 * construction path ends in the private constructor, which resolves the fields in declaration
 * order through find. The first missing id stops the constructor with an exception.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.EmptyView;

/**
 * Binding for fragment_live_room_background, one page of the room decoration screen: the preview
 * pager with its dots, the two tabs, the item grid and the action button.
 */
public final class FragmentLiveRoomBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout flButton;
    @NonNull
    public final EmptyView flEmpty;
    @NonNull
    public final FrameLayout flIndicator;
    @NonNull
    public final View indicator1;
    @NonNull
    public final View indicator2;
    @NonNull
    public final ImageView ivEnlarge;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RecyclerView rvPreview;
    @NonNull
    public final TextView tvButton;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;

    private FragmentLiveRoomBackgroundBinding(@NonNull View rootView) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootView = (FrameLayout) rootView;
        // find's generic result is cast to each field's type at these assignments, so a view whose
        // class does not match its field throws ClassCastException here.
        this.flButton = find(rootView, R.id.fl_button);
        this.flEmpty = find(rootView, R.id.fl_empty);
        this.flIndicator = find(rootView, R.id.fl_indicator);
        this.indicator1 = find(rootView, R.id.indicator1);
        this.indicator2 = find(rootView, R.id.indicator2);
        this.ivEnlarge = find(rootView, R.id.iv_enlarge);
        this.llTab = find(rootView, R.id.ll_tab);
        this.rvList = find(rootView, R.id.rv_list);
        this.rvPreview = find(rootView, R.id.rv_preview);
        this.tvButton = find(rootView, R.id.tv_button);
        this.tvTab1 = find(rootView, R.id.tv_tab1);
        this.tvTab2 = find(rootView, R.id.tv_tab2);
    }

    /** Finds a required view; a missing one throws NullPointerException naming its ID. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets matching layout params, but false keeps it from being
        // added; the root is added below only when asked.
        View root = inflater.inflate(R.layout.fragment_live_room_background, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveRoomBackgroundBinding bind(@NonNull View rootView) {
        // The view must already have been inflated from this layout.
        return new FragmentLiveRoomBackgroundBinding(rootView);
    }
}
