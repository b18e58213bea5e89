/*
 * Binds the item_chat_pending_relation_invite layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree, and bind finds each of the fifteen required children by id,
 * stopping at the first absent one with a NullPointerException that names it. When every child is
 * found, bind passes them to the private constructor. The root is stored twice: as the private
 * rootView returned by getRoot, and as the public clCard field.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ItemChatPendingRelationInviteBinding implements ViewBinding {
    public final FilletTextView btnAccept;
    public final FilletTextView btnReject;
    /**
     * Same object as rootView, because bind casts the root and passes it for both parameters.
     */
    public final ConstraintLayout clCard;
    public final ImageView ivAvatar;
    public final RtlImageView ivCardBackground;
    public final RtlImageView ivDiamond;
    public final ImageView ivRelationIcon;
    public final FilletLinearLayout layoutIncomeBadge;
    public final LinearLayout layoutSender;
    /**
     * Layout root, exposed through getRoot with the narrowed ConstraintLayout return type.
     */
    private final ConstraintLayout rootView;
    public final FakeBoldTextView tvAcceptTickets;
    public final FakeBoldTextView tvContent;
    public final TextView tvCountdown;
    public final FilletTextView tvExperienceDays;
    public final FakeBoldTextView tvFromName;
    public final ProtoTextView tvIncome;
    public final FilletTextView tvRule;

    /**
     * Private, so an instance exists only after bind has checked all fifteen children; the
     * constructor itself stores the arguments without checks.
     */
    private ItemChatPendingRelationInviteBinding(ConstraintLayout rootView, FilletTextView btnAccept, FilletTextView btnReject, ConstraintLayout clCard, ImageView ivAvatar, RtlImageView ivCardBackground, RtlImageView ivDiamond, ImageView ivRelationIcon, FilletLinearLayout layoutIncomeBadge, LinearLayout layoutSender, FakeBoldTextView tvAcceptTickets, FakeBoldTextView tvContent, TextView tvCountdown, FilletTextView tvExperienceDays, FakeBoldTextView tvFromName, ProtoTextView tvIncome, FilletTextView tvRule) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.clCard = clCard;
        this.ivAvatar = ivAvatar;
        this.ivCardBackground = ivCardBackground;
        this.ivDiamond = ivDiamond;
        this.ivRelationIcon = ivRelationIcon;
        this.layoutIncomeBadge = layoutIncomeBadge;
        this.layoutSender = layoutSender;
        this.tvAcceptTickets = tvAcceptTickets;
        this.tvContent = tvContent;
        this.tvCountdown = tvCountdown;
        this.tvExperienceDays = tvExperienceDays;
        this.tvFromName = tvFromName;
        this.tvIncome = tvIncome;
        this.tvRule = tvRule;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemChatPendingRelationInviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because addView is called on it
     * directly.
     */
    public static ItemChatPendingRelationInviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a given parent supply layout params while
        // attaching stays under the control of the flag.
        View root = inflater.inflate(R.layout.item_chat_pending_relation_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root; lookups search only below it, so no
     * child id can match the root itself.
     */
    public static ItemChatPendingRelationInviteBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any failed lookup breaks out of this block to the throw, with id left at the id that
        // failed.
        missingId:
        {
            id = R.id.btn_accept;
            FilletTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            id = R.id.btn_reject;
            FilletTextView btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }
            // The root is cast rather than looked up. Because the cast comes after the two button
            // lookups, a root of the wrong type throws ClassCastException only once both buttons
            // were found.
            ConstraintLayout clCard = (ConstraintLayout) rootView;
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_card_background;
            RtlImageView ivCardBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackground == null) {
                break missingId;
            }
            id = R.id.iv_diamond;
            RtlImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }
            id = R.id.iv_relation_icon;
            ImageView ivRelationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationIcon == null) {
                break missingId;
            }
            id = R.id.layout_income_badge;
            FilletLinearLayout layoutIncomeBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutIncomeBadge == null) {
                break missingId;
            }
            id = R.id.layout_sender;
            LinearLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
            if (layoutSender == null) {
                break missingId;
            }
            id = R.id.tv_accept_tickets;
            FakeBoldTextView tvAcceptTickets = ViewBindings.findChildViewById(rootView, id);
            if (tvAcceptTickets == null) {
                break missingId;
            }
            id = R.id.tv_content;
            FakeBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }
            id = R.id.tv_experience_days;
            FilletTextView tvExperienceDays = ViewBindings.findChildViewById(rootView, id);
            if (tvExperienceDays == null) {
                break missingId;
            }
            id = R.id.tv_from_name;
            FakeBoldTextView tvFromName = ViewBindings.findChildViewById(rootView, id);
            if (tvFromName == null) {
                break missingId;
            }
            id = R.id.tv_income;
            ProtoTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }
            id = R.id.tv_rule;
            FilletTextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }
            // clCard is passed as the first argument, becoming rootView, and again as the fourth,
            // becoming the clCard field.
            return new ItemChatPendingRelationInviteBinding(clCard, btnAccept, btnReject, clCard, ivAvatar, ivCardBackground, ivDiamond, ivRelationIcon, layoutIncomeBadge, layoutSender, tvAcceptTickets, tvContent, tvCountdown, tvExperienceDays, tvFromName, tvIncome, tvRule);
        }
        // For example, if tv_countdown is absent, the ten lookups before it succeed, id stays at
        // R.id.tv_countdown, and the message ends with that id's resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
