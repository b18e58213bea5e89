/*
 * Binds the sheet_bottom_pk layout: a FrameLayout root with a dim view, a RoundClipLinearLayout
 * sheet body, two image, title and info groups for combat and room PK, and a tvPkNew label.
 * Instances come only from the inflate overloads or bind, and bind throws if any of the nine child
 * views is absent, so every public field of an instance refers to a real view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RoundClipLinearLayout;

public final class SheetBottomPkBinding implements ViewBinding {
    /**
     * Typed as plain View, so any view class carrying dim_view satisfies bind, while the other
     * fields need their exact classes because of the casts in bind.
     */
    @NonNull
    public final View dimView;
    @NonNull
    public final ImageView imCombat;
    @NonNull
    public final ImageView imRoomPk;
    @NonNull
    public final RoundClipLinearLayout layoutSheetDialog;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FakeBoldTextView tvCombat;
    @NonNull
    public final FakeBoldTextView tvCombatInfo;
    @NonNull
    public final FilletTextView tvPkNew;
    @NonNull
    public final FakeBoldTextView tvRoomPk;
    @NonNull
    public final FakeBoldTextView tvRoomPkInfo;

    private SheetBottomPkBinding(@NonNull FrameLayout rootView, @NonNull View dimView, @NonNull ImageView imCombat, @NonNull ImageView imRoomPk, @NonNull RoundClipLinearLayout layoutSheetDialog, @NonNull FakeBoldTextView tvCombat, @NonNull FakeBoldTextView tvCombatInfo, @NonNull FilletTextView tvPkNew, @NonNull FakeBoldTextView tvRoomPk, @NonNull FakeBoldTextView tvRoomPkInfo) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.imCombat = imCombat;
        this.imRoomPk = imRoomPk;
        this.layoutSheetDialog = layoutSheetDialog;
        this.tvCombat = tvCombat;
        this.tvCombatInfo = tvCombatInfo;
        this.tvPkNew = tvPkNew;
        this.tvRoomPk = tvRoomPk;
        this.tvRoomPkInfo = tvRoomPkInfo;
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attach, leaving the root without LayoutParams until the
     * caller adds it somewhere.
     */
    @NonNull
    public static SheetBottomPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it;
     * inflation itself never attaches, so the root is added at most once.
     */
    @NonNull
    public static SheetBottomPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sheet_bottom_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups run in field order and stop at the first null, with id left at that view; for
     * example, if tv_pk_new is missing after the first six are found, the exception names
     * tv_pk_new and the last two views are never looked up.
     */
    @NonNull
    public static SheetBottomPkBinding bind(@NonNull View rootView) {
        int id = R.id.dim_view;
        View dimView = ViewBindings.findChildViewById(rootView, id);
        if (dimView != null) {
            id = R.id.im_combat;
            // A view with this id but of another class throws ClassCastException here rather than
            // the missing-view NullPointerException.
            ImageView imCombat = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imCombat != null) {
                id = R.id.im_room_pk;
                ImageView imRoomPk = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imRoomPk != null) {
                    id = R.id.layout_sheet_dialog;
                    RoundClipLinearLayout layoutSheetDialog = (RoundClipLinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (layoutSheetDialog != null) {
                        id = R.id.tv_combat;
                        FakeBoldTextView tvCombat = (FakeBoldTextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvCombat != null) {
                            id = R.id.tv_combat_info;
                            FakeBoldTextView tvCombatInfo = (FakeBoldTextView)ViewBindings.findChildViewById(rootView, id);
                            if (tvCombatInfo != null) {
                                id = R.id.tv_pk_new;
                                FilletTextView tvPkNew = (FilletTextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvPkNew != null) {
                                    id = R.id.tv_room_pk;
                                    FakeBoldTextView tvRoomPk = (FakeBoldTextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvRoomPk != null) {
                                        id = R.id.tv_room_pk_info;
                                        FakeBoldTextView tvRoomPkInfo = (FakeBoldTextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvRoomPkInfo != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a non-FrameLayout root fails at this
                                            // point.
                                            return new SheetBottomPkBinding((FrameLayout)rootView, dimView, imCombat, imRoomPk, layoutSheetDialog, tvCombat, tvCombatInfo, tvPkNew, tvRoomPk, tvRoomPkInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
