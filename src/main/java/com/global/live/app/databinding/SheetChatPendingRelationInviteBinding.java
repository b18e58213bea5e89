/*
 * Binds the sheet_chat_pending_relation_invite layout to typed fields: a FrameLayout root holding
 * a ViewPager2, three RtlImageView controls, a dim view and a sheet container. inflate creates the
 * tree and passes it to bind. bind resolves the six ids in declaration order and calls the private
 * constructor only after all are found, so a returned binding never carries a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.app.R;
import com.global.live.widget.RtlImageView;

public final class SheetChatPendingRelationInviteBinding implements ViewBinding {
    @NonNull
    public final View dimView;
    @NonNull
    public final RtlImageView ivClose;
    @NonNull
    public final RtlImageView ivNext;
    @NonNull
    public final RtlImageView ivPrevious;
    @NonNull
    public final FrameLayout layoutSheetDialog;
    /**
     * Exposed only through getRoot; it is the view given to bind, cast to FrameLayout.
     */
    private final FrameLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    private SheetChatPendingRelationInviteBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull RtlImageView ivClose, @NonNull RtlImageView ivNext, @NonNull RtlImageView ivPrevious, @NonNull FrameLayout layoutSheetDialog, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.layoutSheetDialog = layoutSheetDialog;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SheetChatPendingRelationInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetChatPendingRelationInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, reaches bind; parent only
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.sheet_chat_pending_relation_invite, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetChatPendingRelationInviteBinding bind(@NonNull View rootView) {
        // id is updated just before every lookup, so a miss that breaks out of this single-pass
        // loop leaves id naming the absent view.
        int id = R.id.dim_view;
        do {
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break;
            }
            id = R.id.iv_close;
            RtlImageView ivClose = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break;
            }
            id = R.id.iv_next;
            RtlImageView ivNext = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break;
            }
            id = R.id.iv_previous;
            RtlImageView ivPrevious = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break;
            }
            id = R.id.layout_sheet_dialog;
            FrameLayout layoutSheetDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSheetDialog == null) {
                break;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The cast of rootView throws ClassCastException if the layout root is not a
                // FrameLayout.
                return new SheetChatPendingRelationInviteBinding((FrameLayout) rootView, dimView, ivClose, ivNext, ivPrevious, layoutSheetDialog, viewPager);
            }
        } while (false);
        // For example, a layout without iv_next stops right after ivClose is found, leaves id at
        // R.id.iv_next and produces a message ending in that resource's full name; iv_previous and
        // the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
