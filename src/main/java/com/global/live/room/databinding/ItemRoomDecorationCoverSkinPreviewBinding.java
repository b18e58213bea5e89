/*
 * Binds the item_room_decoration_cover_skin_preview layout, holding its FrameLayout root and five
 * required children: a ConstraintLayout, three image views and a text view. inflate builds the
 * tree from the layout and passes its root to bind. bind finds each child by id in a fixed order,
 * and either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;

public final class ItemRoomDecorationCoverSkinPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final AppCompatImageView ivRoomFriend;
    @NonNull
    public final AppCompatTextView tvRoomName;

    /**
     * Only bind calls this, and only once all five views have been found.
     */
    private ItemRoomDecorationCoverSkinPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivRoomFriend,
            @NonNull AppCompatTextView tvRoomName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBg = ivBg;
        this.ivHead = ivHead;
        this.ivRoomFriend = ivRoomFriend;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without parent layout params; the caller adds getRoot()
        // where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attachment, if asked
        // for, happens on the next lines.
        View root = inflater.inflate(R.layout.item_room_decoration_cover_skin_preview, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Falling through any null check reaches the break, with id naming the view that was not
        // found.
        missingId: {
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot != null) {
                id = R.id.iv_bg;
                AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                if (ivBg != null) {
                    id = R.id.iv_head;
                    AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
                    if (ivHead != null) {
                        id = R.id.iv_room_friend;
                        AppCompatImageView ivRoomFriend = ViewBindings.findChildViewById(rootView, id);
                        if (ivRoomFriend != null) {
                            // tv_room_name is checked last, so it is reported only when the four
                            // earlier views were all present.
                            id = R.id.tv_room_name;
                            AppCompatTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
                            if (tvRoomName != null) {
                                // The root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                return new ItemRoomDecorationCoverSkinPreviewBinding((FrameLayout) rootView, clRoot, ivBg, ivHead, ivRoomFriend, tvRoomName);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
