/*
 * Binds R.layout.item_user_special_friend, a ConstraintLayout holding an AvatarView, five
 * AppCompatImageViews and four further views typed FakeBoldTextView, FilletTextView and
 * AppCompatTextView. Callers get an instance from an inflate overload, which inflates the layout
 * and hands the root to bind, or they call bind directly on an already inflated view. bind
 * resolves eleven child IDs one after another and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final, so
 * a binding keeps the same views for its whole life.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.AvatarView;

public final class ItemUserSpecialFriendBinding implements ViewBinding {
    @NonNull
    public final AvatarView ivAvatar;
    @NonNull
    public final AppCompatImageView ivAvatarCover;
    @NonNull
    public final AppCompatImageView ivBg;
    @NonNull
    public final AppCompatImageView ivBgMid;
    @NonNull
    public final AppCompatImageView ivTitle;
    @NonNull
    public final AppCompatImageView ivTitleIcon;
    /**
     * Private and reachable only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FakeBoldTextView tvDays;
    @NonNull
    public final FilletTextView tvExperienceDay;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final FakeBoldTextView tvRelationLevel;
    @NonNull
    public final AppCompatTextView tvWaiting;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserSpecialFriendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserSpecialFriendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false to the inflater keeps the return value as the new root. Attaching, if z
        // asks for it, happens through addView, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_user_special_friend, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemUserSpecialFriendBinding bind(@NonNull View view) {
        // The lookup order follows the constructor's parameter order, and i is updated before each
        // step so the exception can report which ID failed. For example, when only tv_waiting is
        // absent, ten lookups succeed and the message names tv_waiting.
        int i = R.id.iv_avatar;
        // findChildViewById searches the descendants of view, not only its direct children, and
        // returns null rather than throwing when nothing matches.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            i = R.id.iv_avatar_cover;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.iv_bg;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.iv_bg_mid;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView3 != null) {
                        i = R.id.iv_title;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView4 != null) {
                            i = R.id.iv_title_icon;
                            AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView5 != null) {
                                i = R.id.tv_days;
                                FakeBoldTextView fakeBoldTextView = (FakeBoldTextView) ViewBindings.findChildViewById(view, i);
                                if (fakeBoldTextView != null) {
                                    i = R.id.tv_experience_day;
                                    FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(view, i);
                                    if (filletTextView != null) {
                                        i = R.id.tv_name;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (appCompatTextView != null) {
                                            i = R.id.tv_relation_level;
                                            FakeBoldTextView fakeBoldTextView2 = (FakeBoldTextView) ViewBindings.findChildViewById(view, i);
                                            if (fakeBoldTextView2 != null) {
                                                i = R.id.tv_waiting;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView2 != null) {
                                                    // The root cast happens only after all eleven
                                                    // children are found, so a missing child is reported
                                                    // before a wrong root type would cause a
                                                    // ClassCastException.
                                                    return new ItemUserSpecialFriendBinding((ConstraintLayout) view, avatarView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, fakeBoldTextView, filletTextView, appCompatTextView, fakeBoldTextView2, appCompatTextView2);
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
        // getResourceName resolves the int ID to its package:type/entry name, which makes the
        // message readable in crash logs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null.
     */
    private ItemUserSpecialFriendBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AvatarView avatarView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull AppCompatImageView appCompatImageView5, @NonNull FakeBoldTextView fakeBoldTextView, @NonNull FilletTextView filletTextView, @NonNull AppCompatTextView appCompatTextView, @NonNull FakeBoldTextView fakeBoldTextView2, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.ivAvatar = avatarView;
        this.ivAvatarCover = appCompatImageView;
        this.ivBg = appCompatImageView2;
        this.ivBgMid = appCompatImageView3;
        this.ivTitle = appCompatImageView4;
        this.ivTitleIcon = appCompatImageView5;
        this.tvDays = fakeBoldTextView;
        this.tvExperienceDay = filletTextView;
        this.tvName = appCompatTextView;
        this.tvRelationLevel = fakeBoldTextView2;
        this.tvWaiting = appCompatTextView2;
    }
}
