/*
 * Binds the sheet_user_get_invite_union layout to typed fields, so callers reach its seventeen
 * public views without repeated lookups. The two inflate overloads both end in bind, and a caller
 * can also pass an already inflated root to bind directly. bind looks up each required child by ID
 * in a fixed order and builds the binding only when every lookup succeeds. The first missing child
 * stops it with an exception that names that child's resource ID. The root FrameLayout is stored
 * twice, as the private root and as layoutSheetDialog.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.ProtoTextView;

public final class SheetUserGetInviteUnionBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final View dimView;
    public final AppCompatImageView ivBg;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivCountry;
    public final AppCompatImageView ivPeople;
    public final AppCompatImageView ivUnion;
    /**
     * Holds the same FrameLayout object as rootView, because bind passes the root view for both
     * parameters, so changes to one show up in the other.
     */
    public final FrameLayout layoutSheetDialog;
    public final LinearLayout llMedal;
    /**
     * Returned by getRoot and set from the view given to bind, which must be a FrameLayout or the
     * cast in bind throws ClassCastException.
     */
    private final FrameLayout rootView;
    public final RecyclerView rvList;
    public final ProtoTextView tvGuildDetails;
    public final ProtoTextView tvJoinGuild;
    public final AppCompatTextView tvPeopleNum;
    public final ProtoTextView tvSecTitle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvUnionId;
    public final AppCompatTextView tvUnionName;

    /**
     * Private, so instances come only from bind, and bind calls this only after every argument has
     * passed its null check.
     */
    private SheetUserGetInviteUnionBinding(FrameLayout rootView, ConstraintLayout clRoot, View dimView, AppCompatImageView ivBg, AppCompatImageView ivClose, AppCompatImageView ivCountry, AppCompatImageView ivPeople, AppCompatImageView ivUnion, FrameLayout layoutSheetDialog, LinearLayout llMedal, RecyclerView rvList, ProtoTextView tvGuildDetails, ProtoTextView tvJoinGuild, AppCompatTextView tvPeopleNum, ProtoTextView tvSecTitle, AppCompatTextView tvTitle, AppCompatTextView tvUnionId, AppCompatTextView tvUnionName) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.dimView = dimView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivCountry = ivCountry;
        this.ivPeople = ivPeople;
        this.ivUnion = ivUnion;
        this.layoutSheetDialog = layoutSheetDialog;
        this.llMedal = llMedal;
        this.rvList = rvList;
        this.tvGuildDetails = tvGuildDetails;
        this.tvJoinGuild = tvJoinGuild;
        this.tvPeopleNum = tvPeopleNum;
        this.tvSecTitle = tvSecTitle;
        this.tvTitle = tvTitle;
        this.tvUnionId = tvUnionId;
        this.tvUnionName = tvUnionName;
    }

    /**
     * Gives the outermost view of the layout, which is the same object as layoutSheetDialog.
     */
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; the caller must add getRoot() to a hierarchy itself.
     */
    public static SheetUserGetInviteUnionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SheetUserGetInviteUnionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. Giving viewGroup still
        // lets the inflater build layout params for the root that match the parent's type.
        View inflate = layoutInflater.inflate(R.layout.sheet_user_get_invite_union, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, or this call fails.
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a layout missing a required ID throws here
        // while the view may already be attached to viewGroup.
        return bind(inflate);
    }

    public static SheetUserGetInviteUnionBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so when a check fails the exception
        // below reports exactly the view that was missing.
        int id = R.id.cl_root;
        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        View dimView;
        // The dim_view lookup and its reassignment of id run only when clRoot was found, because
        // && short-circuits. If cl_root is missing, id still names cl_root for the error message.
        if (clRoot != null && (dimView = ViewBindings.findChildViewById(view, (id = R.id.dim_view))) != null) {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivBg != null) {
                id = R.id.iv_close;
                AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.iv_country;
                    AppCompatImageView ivCountry = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivCountry != null) {
                        id = R.id.iv_people;
                        AppCompatImageView ivPeople = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (ivPeople != null) {
                            id = R.id.iv_union;
                            AppCompatImageView ivUnion = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivUnion != null) {
                                // layoutSheetDialog is the root itself, not a looked-up child.
                                // findChildViewById searches only below the given view, so the
                                // root's own ID could not be found that way. This cast fails if
                                // the layout's root is not a FrameLayout.
                                FrameLayout layoutSheetDialog = (FrameLayout) view;
                                id = R.id.ll_medal;
                                LinearLayout llMedal = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llMedal != null) {
                                    id = R.id.rv_list;
                                    RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (rvList != null) {
                                        id = R.id.tv_guild_details;
                                        ProtoTextView tvGuildDetails = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvGuildDetails != null) {
                                            id = R.id.tv_join_guild;
                                            ProtoTextView tvJoinGuild = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvJoinGuild != null) {
                                                id = R.id.tv_people_num;
                                                AppCompatTextView tvPeopleNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvPeopleNum != null) {
                                                    id = R.id.tv_sec_title;
                                                    ProtoTextView tvSecTitle = (ProtoTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvSecTitle != null) {
                                                        id = R.id.tv_title;
                                                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvTitle != null) {
                                                            id = R.id.tv_union_id;
                                                            AppCompatTextView tvUnionId = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvUnionId != null) {
                                                                id = R.id.tv_union_name;
                                                                AppCompatTextView tvUnionName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvUnionName != null) {
                                                                    // The root appears twice in this call: first as
                                                                    // rootView for getRoot, then as layoutSheetDialog.
                                                                    return new SheetUserGetInviteUnionBinding(layoutSheetDialog, clRoot, dimView, ivBg, ivClose, ivCountry, ivPeople, ivUnion, layoutSheetDialog, llMedal, rvList, tvGuildDetails, tvJoinGuild, tvPeopleNum, tvSecTitle, tvTitle, tvUnionId, tvUnionName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns the numeric ID into its full
        // resource name, so a missing tv_title gives a message ending in id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
