/*
 * Binds the sheet_influence_lucky_bag layout to typed fields, so callers can reach its views
 * without repeated lookups. Either inflate overload inflates the layout without attaching it,
 * attaches it to the parent only on request, and passes the root to bind. bind finds each required
 * view by id under the root, casts it to its declared type, and passes the whole set to the
 * private constructor. A binding therefore exists only when every view was found, and its fields
 * are final. The root FrameLayout also serves as layoutSheetDialog.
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
import com.global.live.widget.ProtoTextView;

import org.libpag.PAGView;

public final class SheetInfluenceLuckyBagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clAfterOpen;
    @NonNull
    public final ConstraintLayout clBeforeOpen;
    @NonNull
    public final View dimView;
    @NonNull
    public final FrameLayout flBagRoot;
    @NonNull
    public final FrameLayout flTicket;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivBag;
    @NonNull
    public final AppCompatImageView ivBagBg;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivCloseAfter;
    @NonNull
    public final AppCompatImageView ivTicket;
    /**
     * Same object as the root returned by getRoot: bind casts the root itself instead of searching
     * for a child with this id.
     */
    @NonNull
    public final FrameLayout layoutSheetDialog;
    @NonNull
    public final PAGView pagOpen;
    @NonNull
    public final AppCompatTextView tvDetails;
    @NonNull
    public final AppCompatTextView tvGet;
    @NonNull
    public final AppCompatTextView tvGetCoins;
    @NonNull
    public final AppCompatTextView tvLuckyBagResult;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvOk;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final ProtoTextView tvSendBag;
    @NonNull
    public final ProtoTextView tvVoteMore;

    /**
     * Private, so bind is the only way to build a binding, and bind passes only views it has
     * already checked for null.
     */
    private SheetInfluenceLuckyBagBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAfterOpen,
            @NonNull ConstraintLayout clBeforeOpen, @NonNull View dimView, @NonNull FrameLayout flBagRoot,
            @NonNull FrameLayout flTicket, @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBag,
            @NonNull AppCompatImageView ivBagBg, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivCloseAfter, @NonNull AppCompatImageView ivTicket,
            @NonNull FrameLayout layoutSheetDialog, @NonNull PAGView pagOpen, @NonNull AppCompatTextView tvDetails,
            @NonNull AppCompatTextView tvGet, @NonNull AppCompatTextView tvGetCoins,
            @NonNull AppCompatTextView tvLuckyBagResult, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvPrice, @NonNull ProtoTextView tvSendBag,
            @NonNull ProtoTextView tvVoteMore) {
        this.rootView = rootView;
        this.clAfterOpen = clAfterOpen;
        this.clBeforeOpen = clBeforeOpen;
        this.dimView = dimView;
        this.flBagRoot = flBagRoot;
        this.flTicket = flTicket;
        this.ivAvatar = ivAvatar;
        this.ivBag = ivBag;
        this.ivBagBg = ivBagBg;
        this.ivClose = ivClose;
        this.ivCloseAfter = ivCloseAfter;
        this.ivTicket = ivTicket;
        this.layoutSheetDialog = layoutSheetDialog;
        this.pagOpen = pagOpen;
        this.tvDetails = tvDetails;
        this.tvGet = tvGet;
        this.tvGetCoins = tvGetCoins;
        this.tvLuckyBagResult = tvLuckyBagResult;
        this.tvName = tvName;
        this.tvOk = tvOk;
        this.tvPrice = tvPrice;
        this.tvSendBag = tvSendBag;
        this.tvVoteMore = tvVoteMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Set once, by the constructor, from the view given to bind; every other field points into
     * this view's subtree.
     */
    private final FrameLayout rootView;

    /**
     * With no parent, the root's layout_ attributes are not resolved against any container, and
     * the view stays unattached for the caller to place.
     */
    @NonNull
    public static SheetInfluenceLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static SheetInfluenceLuckyBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the layout root rather than the
        // parent, while a non-null parent still supplies matching layout params for that root.
        View root = inflater.inflate(R.layout.sheet_influence_lucky_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a root supplied to bind
        // directly.
        return bind(root);
    }

    /**
     * Expects the root of this layout. The root must be a FrameLayout, because it is cast twice.
     * Every id below must exist among the root's descendants, or a ClassCastException or the
     * NullPointerException at the end is thrown.
     */
    @NonNull
    public static SheetInfluenceLuckyBagBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break the exception can name the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the return and falls through
        // to the throw. For example, if tv_get is absent, id still equals R.id.tv_get, later
        // lookups such as tv_get_coins never run, and the message names tv_get.
        missingId: {
            id = R.id.cl_after_open;
            // findChildViewById searches only the root's children and their subtrees, never the
            // root itself. The cast fails with ClassCastException if the view with this id has a
            // different type.
            ConstraintLayout clAfterOpen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAfterOpen == null) {
                break missingId;
            }

            id = R.id.cl_before_open;
            ConstraintLayout clBeforeOpen = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBeforeOpen == null) {
                break missingId;
            }

            id = R.id.dim_view;
            View dimView = ViewBindings.findChildViewById(rootView, id);
            if (dimView == null) {
                break missingId;
            }

            id = R.id.fl_bag_root;
            FrameLayout flBagRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBagRoot == null) {
                break missingId;
            }

            id = R.id.fl_ticket;
            FrameLayout flTicket = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTicket == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_bag;
            AppCompatImageView ivBag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBag == null) {
                break missingId;
            }

            id = R.id.iv_bag_bg;
            AppCompatImageView ivBagBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBagBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_after;
            AppCompatImageView ivCloseAfter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAfter == null) {
                break missingId;
            }

            id = R.id.iv_ticket;
            AppCompatImageView ivTicket = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTicket == null) {
                break missingId;
            }

            // No lookup happens at this step, so it cannot trigger a break. The root is reused as
            // layoutSheetDialog.
            FrameLayout layoutSheetDialog = (FrameLayout) rootView;

            id = R.id.pag_open;
            PAGView pagOpen = (PAGView) ViewBindings.findChildViewById(rootView, id);
            if (pagOpen == null) {
                break missingId;
            }

            id = R.id.tv_details;
            AppCompatTextView tvDetails = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_get;
            AppCompatTextView tvGet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_get_coins;
            AppCompatTextView tvGetCoins = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGetCoins == null) {
                break missingId;
            }

            id = R.id.tv_lucky_bag_result;
            AppCompatTextView tvLuckyBagResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyBagResult == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            AppCompatTextView tvOk = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_send_bag;
            ProtoTextView tvSendBag = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendBag == null) {
                break missingId;
            }

            id = R.id.tv_vote_more;
            ProtoTextView tvVoteMore = (ProtoTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVoteMore == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed, so every argument is non-null as
            // the annotations require.
            return new SheetInfluenceLuckyBagBinding((FrameLayout) rootView, clAfterOpen, clBeforeOpen, dimView,
                    flBagRoot, flTicket, ivAvatar, ivBag, ivBagBg, ivClose, ivCloseAfter, ivTicket, layoutSheetDialog,
                    pagOpen, tvDetails, tvGet, tvGetCoins, tvLuckyBagResult, tvName, tvOk, tvPrice, tvSendBag,
                    tvVoteMore);
        }
        // getResourceName turns the numeric id into its full name, in the form package:id/entry,
        // which makes the message readable. It throws Resources.NotFoundException if the id has no
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
