/*
 * Wraps the item_live_room_group_chat_mic layout: a FrameLayout root, a LiveAvatarView, a mic
 * status image, and four plain views named as rings: inner, outer, overlay and white. inflate
 * creates the tree and hands it to bind. bind can also be used on an existing tree and checks six
 * ids in order. The binding is built only when all six are found; otherwise it throws and names
 * the first missing id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveAvatarView;

/**
 * Every field is non-null after construction. The four ring fields are typed only as View, so
 * callers get nothing more specific than View methods on them.
 */
public final class ItemLiveRoomGroupChatMicBinding implements ViewBinding {
    public final LiveAvatarView avatarView;
    public final AppCompatImageView ivMicStatus;
    private final FrameLayout rootView;
    /**
     * These four ring fields are typed as View, so the layout may use any view class for them
     * without breaking the binding.
     */
    public final View vRingInner;
    public final View vRingOuter;
    public final View vRingOverlay;
    public final View vRingWhite;

    /**
     * Argument order must match the call in bind. The four trailing View arguments are
     * interchangeable by type, so a misordered call would compile and silently swap the rings.
     */
    private ItemLiveRoomGroupChatMicBinding(FrameLayout rootView, LiveAvatarView avatarView, AppCompatImageView ivMicStatus, View vRingInner, View vRingOuter, View vRingOverlay, View vRingWhite) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivMicStatus = ivMicStatus;
        this.vRingInner = vRingInner;
        this.vRingOuter = vRingOuter;
        this.vRingOverlay = vRingOverlay;
        this.vRingWhite = vRingWhite;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemLiveRoomGroupChatMicBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout_* attributes are not turned into
        // LayoutParams.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemLiveRoomGroupChatMicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. Attaching is done with addView, which throws
        // NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_live_room_group_chat_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveRoomGroupChatMicBinding bind(View rootView) {
        int id = R.id.avatar_view;
        LiveAvatarView avatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.iv_mic_status;
            // The AppCompatImageView cast throws ClassCastException if iv_mic_status names a view
            // that is not an AppCompatImageView.
            AppCompatImageView ivMicStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMicStatus != null) {
                id = R.id.v_ring_inner;
                // No cast is needed here because the field is a plain View, so any view class with
                // this id is accepted.
                View vRingInner = ViewBindings.findChildViewById(rootView, id);
                if (vRingInner != null) {
                    id = R.id.v_ring_outer;
                    View vRingOuter = ViewBindings.findChildViewById(rootView, id);
                    if (vRingOuter != null) {
                        id = R.id.v_ring_overlay;
                        View vRingOverlay = ViewBindings.findChildViewById(rootView, id);
                        if (vRingOverlay != null) {
                            id = R.id.v_ring_white;
                            // This is the last lookup. If only v_ring_white is absent, id equals
                            // R.id.v_ring_white when the exception is built.
                            View vRingWhite = ViewBindings.findChildViewById(rootView, id);
                            if (vRingWhite != null) {
                                // The root is cast to FrameLayout only after all six children have
                                // been found.
                                return new ItemLiveRoomGroupChatMicBinding((FrameLayout) rootView, avatarView, ivMicStatus, vRingInner, vRingOuter, vRingOverlay, vRingWhite);
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup returned null, and reports that id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
