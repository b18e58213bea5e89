/*
 * Wraps an inflated view_live_normal_room_top_user tree, whose root is a FrameLayout, and exposes
 * twenty-six of its views as non-null typed fields. Both inflate overloads create the tree and
 * hand it to bind. bind runs twenty-five id lookups in the same order the fields are declared,
 * takes one more field straight from the root, and calls the private constructor only when every
 * lookup has succeeded. If any id is absent, the chain stops there and bind throws with that id's
 * resource name. Every field is final, so the instance describes one fixed view tree.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MarqueeTextView;
import com.global.live.widget.MaxWidthRecyclerView;
import com.global.live.widget.fillet.FilletCropImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.pag.MyPAGFrameLayout;
import com.global.live.widget.user.LevelLayout;

public final class ViewLiveNormalRoomTopUserBinding implements ViewBinding {

    /**
     * Each field's declared type is the cast bind applies to its lookup result. If a view of an
     * unrelated class carries that id, bind fails with ClassCastException instead of returning.
     */
    @NonNull
    public final ConstraintLayout clRoomTopUerRightContainer;

    @NonNull
    public final LinearLayout flLiveUserTop;

    @NonNull
    public final FrameLayout flLock;

    @NonNull
    public final ImageView ivAnnouncement;

    /**
     * Declared as a plain View, so bind stores the lookup result without a cast and accepts any
     * view class under iv_dot.
     */
    @NonNull
    public final View ivDot;

    @NonNull
    public final FilletCropImageView ivGameRoomGame;

    @NonNull
    public final ImageView ivLiveAddGroup;

    @NonNull
    public final ImageView ivLiveClose;

    @NonNull
    public final ImageView ivLiveUserId;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final MyPAGFrameLayout ivPublisher;

    @NonNull
    public final LevelLayout levelView;

    @NonNull
    public final FrameLayout llGameRoomGame;

    @NonNull
    public final LinearLayout llRoomId;

    @NonNull
    public final LinearLayout llRoomName;

    @NonNull
    public final LinearLayout llRoomTopUserLeftContainer;

    /**
     * Unlike the other fields, this is not found by id: bind assigns the root FrameLayout itself
     * here, so this field and getRoot() refer to the same object.
     */
    @NonNull
    public final FrameLayout llTopTitle;

    @NonNull
    public final LinearLayout llUserTitle;

    /**
     * Typed as MaxWidthRecyclerView, so the view under rv_online_user must be that class or a
     * subclass for the cast in bind to pass.
     */
    @NonNull
    public final MaxWidthRecyclerView rvOnlineUser;

    @NonNull
    public final Space spaceRv;

    @NonNull
    public final TextView tvBroadcastTime;

    @NonNull
    public final FilletTextView tvGameRoomNewRed;

    @NonNull
    public final FakeBoldTextView tvRoomId;

    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final FilletTextView tvUserCount;

    /**
     * The same object bind stores in llTopTitle. It is kept private and exposed through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so the only way to get an instance is bind, which has already null-checked every
     * view passed here. The argument order must match the field list, because several parameters
     * share a type and a swap would still compile.
     */
    private ViewLiveNormalRoomTopUserBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoomTopUerRightContainer, @NonNull LinearLayout flLiveUserTop, @NonNull FrameLayout flLock, @NonNull ImageView ivAnnouncement, @NonNull View ivDot, @NonNull FilletCropImageView ivGameRoomGame, @NonNull ImageView ivLiveAddGroup, @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveUserId, @NonNull ImageView ivLock, @NonNull ImageView ivProfile, @NonNull MyPAGFrameLayout ivPublisher, @NonNull LevelLayout levelView, @NonNull FrameLayout llGameRoomGame, @NonNull LinearLayout llRoomId, @NonNull LinearLayout llRoomName, @NonNull LinearLayout llRoomTopUserLeftContainer, @NonNull FrameLayout llTopTitle, @NonNull LinearLayout llUserTitle, @NonNull MaxWidthRecyclerView rvOnlineUser, @NonNull Space spaceRv, @NonNull TextView tvBroadcastTime, @NonNull FilletTextView tvGameRoomNewRed, @NonNull FakeBoldTextView tvRoomId, @NonNull MarqueeTextView tvTitle, @NonNull FilletTextView tvUserCount) {
        this.rootView = rootView;
        this.clRoomTopUerRightContainer = clRoomTopUerRightContainer;
        this.flLiveUserTop = flLiveUserTop;
        this.flLock = flLock;
        this.ivAnnouncement = ivAnnouncement;
        this.ivDot = ivDot;
        this.ivGameRoomGame = ivGameRoomGame;
        this.ivLiveAddGroup = ivLiveAddGroup;
        this.ivLiveClose = ivLiveClose;
        this.ivLiveUserId = ivLiveUserId;
        this.ivLock = ivLock;
        this.ivProfile = ivProfile;
        this.ivPublisher = ivPublisher;
        this.levelView = levelView;
        this.llGameRoomGame = llGameRoomGame;
        this.llRoomId = llRoomId;
        this.llRoomName = llRoomName;
        this.llRoomTopUserLeftContainer = llRoomTopUserLeftContainer;
        this.llTopTitle = llTopTitle;
        this.llUserTitle = llUserTitle;
        this.rvOnlineUser = rvOnlineUser;
        this.spaceRv = spaceRv;
        this.tvBroadcastTime = tvBroadcastTime;
        this.tvGameRoomNewRed = tvGameRoomNewRed;
        this.tvRoomId = tvRoomId;
        this.tvTitle = tvTitle;
        this.tvUserCount = tvUserCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, which is also the value of llTopTitle.
        return this.rootView;
    }

    @NonNull
    public static ViewLiveNormalRoomTopUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root then has no container-derived layout params and is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveNormalRoomTopUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Instead the view is added by hand
        // when the flag is true, so in that case parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_live_normal_room_top_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Funnels the fresh tree through the same checks as binding an existing view, so both
        // entry points enforce the same required ids.
        return bind(root);
    }

    @NonNull
    public static ViewLiveNormalRoomTopUserBinding bind(@NonNull View rootView) {
        int id = R.id.cl_room_top_uer_right_container;
        ConstraintLayout clRoomTopUerRightContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clRoomTopUerRightContainer != null) {
            id = R.id.fl_live_user_top;
            LinearLayout flLiveUserTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLiveUserTop != null) {
                id = R.id.fl_lock;
                FrameLayout flLock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flLock != null) {
                    id = R.id.iv_announcement;
                    ImageView ivAnnouncement = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAnnouncement != null) {
                        id = R.id.iv_dot;
                        // No cast here, so any view class with the iv_dot id satisfies this step.
                        View ivDot = ViewBindings.findChildViewById(rootView, id);
                        if (ivDot != null) {
                            id = R.id.iv_game_room_game;
                            FilletCropImageView ivGameRoomGame = (FilletCropImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivGameRoomGame != null) {
                                id = R.id.iv_live_add_group;
                                ImageView ivLiveAddGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivLiveAddGroup != null) {
                                    id = R.id.iv_live_close;
                                    ImageView ivLiveClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivLiveClose != null) {
                                        id = R.id.iv_live_user_id;
                                        ImageView ivLiveUserId = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivLiveUserId != null) {
                                            id = R.id.iv_lock;
                                            // Example of an early exit: if the ten lookups before
                                            // this one succeed and iv_lock is missing, the null
                                            // check below is false. id is still R.id.iv_lock when
                                            // control reaches the throw, so the message names
                                            // iv_lock.
                                            ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivLock != null) {
                                                id = R.id.iv_profile;
                                                ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivProfile != null) {
                                                    id = R.id.iv_publisher;
                                                    MyPAGFrameLayout ivPublisher = (MyPAGFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivPublisher != null) {
                                                        id = R.id.level_view;
                                                        // LevelLayout is cast here, so a view with
                                                        // level_view must be that class or a subclass.
                                                        LevelLayout levelView = (LevelLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (levelView != null) {
                                                            id = R.id.ll_game_room_game;
                                                            FrameLayout llGameRoomGame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llGameRoomGame != null) {
                                                                id = R.id.ll_room_id;
                                                                LinearLayout llRoomId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (llRoomId != null) {
                                                                    id = R.id.ll_room_name;
                                                                    LinearLayout llRoomName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (llRoomName != null) {
                                                                        id = R.id.ll_room_top_user_left_container;
                                                                        LinearLayout llRoomTopUserLeftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (llRoomTopUserLeftContainer != null) {
                                                                            // The root is cast to FrameLayout at this point,
                                                                            // after seventeen lookups have passed and before the
                                                                            // rest run. A root of another class throws
                                                                            // ClassCastException here, not the missing-view
                                                                            // exception. This step does not change id.
                                                                            FrameLayout llTopTitle = (FrameLayout) rootView;
                                                                            id = R.id.ll_user_title;
                                                                            LinearLayout llUserTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (llUserTitle != null) {
                                                                                id = R.id.rv_online_user;
                                                                                MaxWidthRecyclerView rvOnlineUser = (MaxWidthRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rvOnlineUser != null) {
                                                                                    id = R.id.space_rv;
                                                                                    // A Space is a required entry in the layout just
                                                                                    // like the visible views, and its absence aborts
                                                                                    // binding the same way.
                                                                                    Space spaceRv = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (spaceRv != null) {
                                                                                        id = R.id.tv_broadcast_time;
                                                                                        TextView tvBroadcastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvBroadcastTime != null) {
                                                                                            id = R.id.tv_game_room_new_red;
                                                                                            FilletTextView tvGameRoomNewRed = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvGameRoomNewRed != null) {
                                                                                                id = R.id.tv_room_id;
                                                                                                FakeBoldTextView tvRoomId = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRoomId != null) {
                                                                                                    id = R.id.tv_title;
                                                                                                    MarqueeTextView tvTitle = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvTitle != null) {
                                                                                                        id = R.id.tv_user_count;
                                                                                                        FilletTextView tvUserCount = (FilletTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvUserCount != null) {
                                                                                                            // Reached only when all twenty-five lookups returned
                                                                                                            // non-null. The root cast is repeated for the
                                                                                                            // constructor, and the root also goes in as
                                                                                                            // llTopTitle.
                                                                                                            return new ViewLiveNormalRoomTopUserBinding((FrameLayout) rootView, clRoomTopUerRightContainer, flLiveUserTop, flLock, ivAnnouncement, ivDot, ivGameRoomGame, ivLiveAddGroup, ivLiveClose, ivLiveUserId, ivLock, ivProfile, ivPublisher, levelView, llGameRoomGame, llRoomId, llRoomName, llRoomTopUserLeftContainer, llTopTitle, llUserTitle, rvOnlineUser, spaceRv, tvBroadcastTime, tvGameRoomNewRed, tvRoomId, tvTitle, tvUserCount);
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
        // Resolves the failing id to its full resource name so the message says which view is
        // missing. The NullPointerException reports that the layout lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
