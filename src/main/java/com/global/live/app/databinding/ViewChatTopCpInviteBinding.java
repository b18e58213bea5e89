/*
 * Binds the views of the view_chat_top_cp_invite layout to typed fields. bind looks up five
 * children by id and exposes the root twice, as the private value behind getRoot and as the public
 * rootContainer. The inflate overloads create the view tree and end in bind. bind throws on the
 * first missing child, so a returned binding has every field set.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

public final class ViewChatTopCpInviteBinding implements ViewBinding {
    /**
     * Typed as RtlImageView, so the iv_arrow element must be that class or a subclass, or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RtlImageView ivArrow;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivIncome;
    /**
     * Not looked up: bind casts the root view into this field, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FakeBoldTextView tvCountdown;
    @NonNull
    public final FakeBoldTextView tvInviteContent;

    private ViewChatTopCpInviteBinding(@NonNull ConstraintLayout rootView, @NonNull RtlImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull ImageView ivIncome, @NonNull ConstraintLayout rootContainer, @NonNull FakeBoldTextView tvCountdown, @NonNull FakeBoldTextView tvInviteContent) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivIncome = ivIncome;
        this.rootContainer = rootContainer;
        this.tvCountdown = tvCountdown;
        this.tvInviteContent = tvInviteContent;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewChatTopCpInviteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates against the parent with attach false, so the parent only supplies layout params and
     * attaching happens by hand. attachToParent true with a null viewGroup fails at addView with a
     * NullPointerException.
     */
    @NonNull
    public static ViewChatTopCpInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = inflater.inflate(R.layout.view_chat_top_cp_invite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewChatTopCpInviteBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw names the first missing view in the order
        // iv_arrow, iv_avatar, iv_income, tv_countdown, tv_invite_content. For example, if only
        // tv_countdown is missing, the first three lookups succeed, id becomes R.id.tv_countdown,
        // and the message names it.
        int id = R.id.iv_arrow;
        RtlImageView ivArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivArrow != null) {
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar != null) {
                id = R.id.iv_income;
                ImageView ivIncome = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIncome != null) {
                    // Placed after the iv_income check. A root that is not a ConstraintLayout
                    // throws ClassCastException here, before tv_countdown is looked up.
                    ConstraintLayout rootContainer = (ConstraintLayout) rootView;
                    id = R.id.tv_countdown;
                    FakeBoldTextView tvCountdown = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCountdown != null) {
                        id = R.id.tv_invite_content;
                        FakeBoldTextView tvInviteContent = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvInviteContent != null) {
                            // Reached only when all five lookups returned non-null. rootView and
                            // rootContainer are passed as the same object.
                            return new ViewChatTopCpInviteBinding((ConstraintLayout) rootView, ivArrow, ivAvatar, ivIncome, rootContainer, tvCountdown, tvInviteContent);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
