/*
 * Binds the sheet_video_pk_result layout: a dim view, a result image over two stretched
 * backgrounds, a close button, a LinearLayout container, an empty-state LinearLayout and a ranking
 * RecyclerView. Callers inflate through either overload or call bind on an existing root, which
 * must be a FrameLayout. bind checks eight children in order and throws with the first missing ID
 * instead of returning a partial binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.RatioImageView;

public final class SheetVideoPkResultBinding implements ViewBinding {
    public final View dimView;
    /**
     * bind casts to RatioImageView, so the layout's iv_pk_room_result must be that class or a
     * subclass.
     */
    public final RatioImageView ivPkRoomResult;
    public final StretchedImageView ivPkRoomResultBg1;
    public final StretchedImageView ivPkRoomResultBg2;
    public final ImageView ivSheetClose;
    /**
     * A LinearLayout child found by ID, distinct from the FrameLayout root returned by getRoot().
     */
    public final LinearLayout layoutSheetDialog;
    /**
     * ll_empty is required like every other ID, and bind throws if the layout lacks it.
     */
    public final LinearLayout llEmpty;
    public final RecyclerView rankRecyclerView;
    private final FrameLayout rootView;

    private SheetVideoPkResultBinding(FrameLayout rootView, View dimView, RatioImageView ivPkRoomResult, StretchedImageView ivPkRoomResultBg1, StretchedImageView ivPkRoomResultBg2, ImageView ivSheetClose, LinearLayout layoutSheetDialog, LinearLayout llEmpty, RecyclerView rankRecyclerView) {
        this.rootView = rootView;
        this.dimView = dimView;
        this.ivPkRoomResult = ivPkRoomResult;
        this.ivPkRoomResultBg1 = ivPkRoomResultBg1;
        this.ivPkRoomResultBg2 = ivPkRoomResultBg2;
        this.ivSheetClose = ivSheetClose;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llEmpty = llEmpty;
        this.rankRecyclerView = rankRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and leaves attaching the root to the caller.
     */
    public static SheetVideoPkResultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SheetVideoPkResultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Adds the view to viewGroup itself when attachToParent is true, so viewGroup must then be
        // non-null. bind runs after that add.
        View inflate = layoutInflater.inflate(R.layout.sheet_video_pk_result, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SheetVideoPkResultBinding bind(View view) {
        // dim_view is accepted as a plain View without a cast.
        int id = R.id.dim_view;
        View dimView = ViewBindings.findChildViewById(view, id);
        if (dimView != null) {
            id = R.id.iv_pk_room_result;
            RatioImageView ivPkRoomResult = (RatioImageView) ViewBindings.findChildViewById(view, id);
            if (ivPkRoomResult != null) {
                id = R.id.iv_pk_room_result_bg1;
                StretchedImageView ivPkRoomResultBg1 = (StretchedImageView) ViewBindings.findChildViewById(view, id);
                if (ivPkRoomResultBg1 != null) {
                    id = R.id.iv_pk_room_result_bg2;
                    StretchedImageView ivPkRoomResultBg2 = (StretchedImageView) ViewBindings.findChildViewById(view, id);
                    if (ivPkRoomResultBg2 != null) {
                        id = R.id.iv_sheet_close;
                        ImageView ivSheetClose = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivSheetClose != null) {
                            id = R.id.layout_sheet_dialog;
                            LinearLayout layoutSheetDialog = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutSheetDialog != null) {
                                id = R.id.ll_empty;
                                LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llEmpty != null) {
                                    id = R.id.rankRecyclerView;
                                    RecyclerView rankRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rankRecyclerView != null) {
                                        // The root is cast to FrameLayout only after all lookups
                                        // succeed, so a wrong root type shows up here as
                                        // ClassCastException.
                                        return new SheetVideoPkResultBinding((FrameLayout) view, dimView, ivPkRoomResult, ivPkRoomResultBg1, ivPkRoomResultBg2, ivSheetClose, layoutSheetDialog, llEmpty, rankRecyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried. If ll_empty is missing, the six views before it were
        // found and the message names ll_empty.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
