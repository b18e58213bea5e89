/*
 * Binds an inflated view_live_room_group_chat_dnd_guide tree with a ConstraintLayout root to its
 * two required children, an arrow image and a label text view. Every path ends in bind, which
 * either finds both by id or throws.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletLabelTextView;

public final class ViewLiveRoomGroupChatDndGuideBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivDndGuideArrow;

    @NonNull
    public final FilletLabelTextView tvDndGuideText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private ViewLiveRoomGroupChatDndGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDndGuideArrow, @NonNull FilletLabelTextView tvDndGuideText) {
        this.rootView = rootView;
        this.ivDndGuideArrow = ivDndGuideArrow;
        this.tvDndGuideText = tvDndGuideText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLiveRoomGroupChatDndGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveRoomGroupChatDndGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params, and attaching is done by hand below. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_live_room_group_chat_dnd_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveRoomGroupChatDndGuideBinding bind(@NonNull View rootView) {
        int id = R.id.iv_dnd_guide_arrow;
        AppCompatImageView ivDndGuideArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivDndGuideArrow != null) {
            id = R.id.tv_dnd_guide_text;
            FilletLabelTextView tvDndGuideText = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDndGuideText != null) {
                // The root is cast only here, after both lookups succeed, so a root of another
                // class fails with ClassCastException instead.
                return new ViewLiveRoomGroupChatDndGuideBinding((ConstraintLayout) rootView, ivDndGuideArrow, tvDndGuideText);
            }
        }
        // Turns the failing id into its resource name so the exception says which required view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
