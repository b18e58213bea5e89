/*
 * Binds the item_rush_invite layout. inflate builds the view tree and passes its ConstraintLayout
 * root to bind, which looks up thirteen required child views by id and stores them in public final
 * fields. Lookups run in a fixed order, and the first id not found ends bind with a
 * NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.UserGenderAndVipLayout;
import com.global.live.widget.UserNameGendeLayout;
import com.global.live.widget.user.GendeLinearLayout;
import com.global.live.ui.live.view.LiveAvatarView;
import com.global.live.widget.user.UserGradeTextLayout;

public final class ItemRushInviteBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; the thirteen children below are public final fields set
     * once by the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LiveAvatarView avatarView;
    @NonNull
    public final FrameLayout flAvatar;
    @NonNull
    public final GendeLinearLayout gendeLinearLayout;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivInviteUp;
    @NonNull
    public final LinearLayout llInvite;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final FakeBoldTextView tvInvite;
    @NonNull
    public final TextView tvInviteTime;
    @NonNull
    public final UserGradeTextLayout tvUsername;
    @NonNull
    public final UserGenderAndVipLayout userGenderAndVipLayout;
    @NonNull
    public final UserNameGendeLayout userNameGendeLayout;
    @NonNull
    public final AppCompatImageView wivAvatarExt1;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view.
     */
    private ItemRushInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveAvatarView avatarView, @NonNull FrameLayout flAvatar,
            @NonNull GendeLinearLayout gendeLinearLayout, @NonNull ImageView ivGender,
            @NonNull ImageView ivInviteUp, @NonNull LinearLayout llInvite,
            @NonNull TextView tvGender, @NonNull FakeBoldTextView tvInvite,
            @NonNull TextView tvInviteTime, @NonNull UserGradeTextLayout tvUsername,
            @NonNull UserGenderAndVipLayout userGenderAndVipLayout,
            @NonNull UserNameGendeLayout userNameGendeLayout,
            @NonNull AppCompatImageView wivAvatarExt1) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.flAvatar = flAvatar;
        this.gendeLinearLayout = gendeLinearLayout;
        this.ivGender = ivGender;
        this.ivInviteUp = ivInviteUp;
        this.llInvite = llInvite;
        this.tvGender = tvGender;
        this.tvInvite = tvInvite;
        this.tvInviteTime = tvInviteTime;
        this.tvUsername = tvUsername;
        this.userGenderAndVipLayout = userGenderAndVipLayout;
        this.userNameGendeLayout = userNameGendeLayout;
        this.wivAvatarExt1 = wivAvatarExt1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, as a ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ItemRushInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no parent layout params and left detached;
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRushInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item's own root instead of parent; a
        // non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.item_rush_invite, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a lookup failure throws with the root already added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ItemRushInviteBinding bind(@NonNull View rootView) {
        int id;
        // Every failed null check falls out to the break, so the code after the block runs only
        // when a lookup has failed, with id naming that view.
        missingId: {
            // id is updated before each lookup. With thirteen checks in sequence, if both
            // fl_avatar and tv_username were missing, the error would name fl_avatar, because it
            // is checked second.
            id = R.id.avatar_view;
            LiveAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                id = R.id.fl_avatar;
                FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
                if (flAvatar != null) {
                    // Some ids here are camelCase and others snake_case; each must match the
                    // layout's id exactly, or the lookup returns null.
                    id = R.id.gendeLinearLayout;
                    GendeLinearLayout gendeLinearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (gendeLinearLayout != null) {
                        id = R.id.iv_gender;
                        ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
                        if (ivGender != null) {
                            id = R.id.iv_invite_up;
                            ImageView ivInviteUp = ViewBindings.findChildViewById(rootView, id);
                            if (ivInviteUp != null) {
                                id = R.id.ll_invite;
                                LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
                                if (llInvite != null) {
                                    id = R.id.tv_gender;
                                    TextView tvGender = ViewBindings.findChildViewById(rootView, id);
                                    if (tvGender != null) {
                                        id = R.id.tv_invite;
                                        FakeBoldTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
                                        if (tvInvite != null) {
                                            id = R.id.tv_invite_time;
                                            TextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
                                            if (tvInviteTime != null) {
                                                id = R.id.tv_username;
                                                UserGradeTextLayout tvUsername = ViewBindings.findChildViewById(rootView, id);
                                                if (tvUsername != null) {
                                                    id = R.id.userGenderAndVipLayout;
                                                    UserGenderAndVipLayout userGenderAndVipLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (userGenderAndVipLayout != null) {
                                                        id = R.id.userNameGendeLayout;
                                                        UserNameGendeLayout userNameGendeLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (userNameGendeLayout != null) {
                                                            id = R.id.wiv_avatar_ext1;
                                                            AppCompatImageView wivAvatarExt1 = ViewBindings.findChildViewById(rootView, id);
                                                            // wiv_avatar_ext1 is checked last, so it is reported
                                                            // only when all twelve earlier views were found.
                                                            if (wivAvatarExt1 != null) {
                                                                // The cast requires the layout's root to be a
                                                                // ConstraintLayout; otherwise a ClassCastException
                                                                // is thrown instead of a binding being returned.
                                                                return new ItemRushInviteBinding((ConstraintLayout) rootView, avatarView, flAvatar, gendeLinearLayout, ivGender, ivInviteUp, llInvite, tvGender, tvInvite, tvInviteTime, tvUsername, userGenderAndVipLayout, userNameGendeLayout, wivAvatarExt1);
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
            // Reached whenever any of the thirteen lookups returns null.
            break missingId;
        }
        // Converts the missing numeric id to its resource name, so the message identifies the view
        // in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
