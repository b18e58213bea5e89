/*
 * Binds the item_room_decoration_cover_skin_compact_preview layout. inflate builds the tree and
 * passes its FrameLayout root to bind, which looks up five required children by id in a fixed
 * order and wraps them in a binding. A missing child stops bind at once with a
 * NullPointerException naming that id, so a returned binding holds no null fields.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.fillet.FilletCropLayout;

public final class ItemRoomDecorationCoverSkinCompactPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final FilletCropLayout flHead;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final AppCompatImageView ivRoomPeopleNum;

    /**
     * Reached only from bind, after all five lookups succeed.
     */
    private ItemRoomDecorationCoverSkinCompactPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull FilletCropLayout flHead,
            @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHead,
            @NonNull AppCompatImageView ivRoomPeopleNum) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.flHead = flHead;
        this.ivBg = ivBg;
        this.ivHead = ivHead;
        this.ivRoomPeopleNum = ivRoomPeopleNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinCompactPreviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without a parent's layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinCompactPreviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the preview's own root; parent, when given, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.item_room_decoration_cover_skin_compact_preview, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomDecorationCoverSkinCompactPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check skips to the break, with id still holding the id that was not found.
        missingId: {
            // Lookups go cl_root, fl_head, iv_bg, iv_head, then iv_room_people_num; the first
            // absent one in this order is the one reported.
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot != null) {
                id = R.id.fl_head;
                FilletCropLayout flHead = ViewBindings.findChildViewById(rootView, id);
                if (flHead != null) {
                    id = R.id.iv_bg;
                    AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                    if (ivBg != null) {
                        id = R.id.iv_head;
                        AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
                        if (ivHead != null) {
                            id = R.id.iv_room_people_num;
                            AppCompatImageView ivRoomPeopleNum = ViewBindings.findChildViewById(rootView, id);
                            if (ivRoomPeopleNum != null) {
                                // Throws ClassCastException if the layout's root is not a
                                // FrameLayout.
                                return new ItemRoomDecorationCoverSkinCompactPreviewBinding((FrameLayout) rootView, clRoot, flHead, ivBg, ivHead, ivRoomPeopleNum);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds the message from the resource name of the missing id, not from its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
