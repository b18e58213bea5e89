/*
 * Wraps one inflated copy of the live room's top bar layout and exposes twenty-four of its views
 * as typed, non-null fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required view by id in a fixed order. It builds the binding only when every lookup succeeds and
 * throws otherwise, so callers never get a partly filled binding. The root must be a FrameLayout,
 * and it is stored twice: as the private root behind getRoot and as the public llTopTitle field.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.MarqueeTextView;
import com.global.live.widget.fillet.FilletCropImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.pag.MyPAGFrameLayout;
import com.global.live.widget.user.LevelLayout;

/**
 * Holds final references only, so a binding reflects the view tree as it was at bind time; views
 * added or replaced under the root afterwards are not picked up.
 */
public final class ViewLiveTopUserBinding implements ViewBinding {
    public final LinearLayout flLiveUserTop;
    public final FrameLayout flLock;
    public final ImageView ivCoinShop;
    public final FilletCropImageView ivGameRoomGame;
    public final ImageView ivLiveAddGroup;
    public final ImageView ivLiveClose;
    public final ImageView ivLiveSettings;
    public final ImageView ivLiveShare;
    public final ImageView ivLiveShop;
    public final ImageView ivLiveUserId;
    public final ImageView ivProfile;
    public final MyPAGFrameLayout ivPublisher;
    public final ImageView ivRushInvite;
    public final ImageView ivVoiceOff;
    public final LevelLayout levelView;
    public final FrameLayout llGameRoomGame;
    public final LinearLayout llRoomId;
    public final LinearLayout llRoomName;
    /**
     * Same object as llTopTitle; it stays private and is reached through getRoot so the typed root
     * is available through the ViewBinding interface.
     */
    private final FrameLayout rootView;
    /**
     * Set from the root view itself rather than from a child lookup, so changing its visibility or
     * layout params affects the whole bar.
     */
    public final FrameLayout llTopTitle;
    public final LinearLayout llUserTitle;
    public final TextView tvBroadcastTime;
    public final FilletTextView tvGameRoomNewRed;
    public final FakeBoldTextView tvRoomId;
    public final MarqueeTextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order differs from the field order: rootView comes first, and bind
     * passes the same root object both there and in the llTopTitle slot.
     */
    private ViewLiveTopUserBinding(FrameLayout rootView, LinearLayout flLiveUserTop, FrameLayout flLock, ImageView ivCoinShop, FilletCropImageView ivGameRoomGame, ImageView ivLiveAddGroup, ImageView ivLiveClose, ImageView ivLiveSettings, ImageView ivLiveShare, ImageView ivLiveShop, ImageView ivLiveUserId, ImageView ivProfile, MyPAGFrameLayout ivPublisher, ImageView ivRushInvite, ImageView ivVoiceOff, LevelLayout levelView, FrameLayout llGameRoomGame, LinearLayout llRoomId, LinearLayout llRoomName, FrameLayout llTopTitle, LinearLayout llUserTitle, TextView tvBroadcastTime, FilletTextView tvGameRoomNewRed, FakeBoldTextView tvRoomId, MarqueeTextView tvTitle) {
        this.rootView = rootView;
        this.flLiveUserTop = flLiveUserTop;
        this.flLock = flLock;
        this.ivCoinShop = ivCoinShop;
        this.ivGameRoomGame = ivGameRoomGame;
        this.ivLiveAddGroup = ivLiveAddGroup;
        this.ivLiveClose = ivLiveClose;
        this.ivLiveSettings = ivLiveSettings;
        this.ivLiveShare = ivLiveShare;
        this.ivLiveShop = ivLiveShop;
        this.ivLiveUserId = ivLiveUserId;
        this.ivProfile = ivProfile;
        this.ivPublisher = ivPublisher;
        this.ivRushInvite = ivRushInvite;
        this.ivVoiceOff = ivVoiceOff;
        this.levelView = levelView;
        this.llGameRoomGame = llGameRoomGame;
        this.llRoomId = llRoomId;
        this.llRoomName = llRoomName;
        this.llTopTitle = llTopTitle;
        this.llUserTitle = llUserTitle;
        this.tvBroadcastTime = tvBroadcastTime;
        this.tvGameRoomNewRed = tvGameRoomNewRed;
        this.tvRoomId = tvRoomId;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific layout
     * APIs on the root without casting.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and the caller must add it to a view tree itself.
     */
    public static ViewLiveTopUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * root; when it is false, parent may be null.
     */
    public static ViewLiveTopUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards, so the returned
        // View is the layout root rather than the parent. A non-null parent still supplies layout
        // params for that root.
        View root = inflater.inflate(R.layout.view_live_top_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views one at a time in a fixed order and stops at the first missing one. rootView is
     * expected to be this layout's FrameLayout root. Any other root type fails with a
     * ClassCastException, but only after the first eighteen lookups succeed.
     */
    public static ViewLiveTopUserBinding bind(View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, it still holds
        // that view's id for the error message. For example, if fl_lock is absent, id equals
        // R.id.fl_lock when control falls through to the throw.
        int id = R.id.fl_live_user_top;
        // Each cast assumes the layout declares the matching widget class for that id; a different
        // class there throws ClassCastException instead of the missing-view error.
        LinearLayout flLiveUserTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_live_user_top);
        if (flLiveUserTop != null) {
            id = R.id.fl_lock;
            FrameLayout flLock = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_lock);
            if (flLock != null) {
                id = R.id.iv_coin_shop;
                ImageView ivCoinShop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_coin_shop);
                if (ivCoinShop != null) {
                    id = R.id.iv_game_room_game;
                    FilletCropImageView ivGameRoomGame = (FilletCropImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_room_game);
                    if (ivGameRoomGame != null) {
                        id = R.id.iv_live_add_group;
                        ImageView ivLiveAddGroup = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_add_group);
                        if (ivLiveAddGroup != null) {
                            id = R.id.iv_live_close;
                            ImageView ivLiveClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_close);
                            if (ivLiveClose != null) {
                                id = R.id.iv_live_settings;
                                ImageView ivLiveSettings = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_settings);
                                if (ivLiveSettings != null) {
                                    id = R.id.iv_live_share;
                                    ImageView ivLiveShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_share);
                                    if (ivLiveShare != null) {
                                        id = R.id.iv_live_shop;
                                        ImageView ivLiveShop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_shop);
                                        if (ivLiveShop != null) {
                                            id = R.id.iv_live_user_id;
                                            ImageView ivLiveUserId = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_live_user_id);
                                            if (ivLiveUserId != null) {
                                                id = R.id.iv_profile;
                                                ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_profile);
                                                if (ivProfile != null) {
                                                    id = R.id.iv_publisher;
                                                    MyPAGFrameLayout ivPublisher = (MyPAGFrameLayout) ViewBindings.findChildViewById(rootView, R.id.iv_publisher);
                                                    if (ivPublisher != null) {
                                                        id = R.id.iv_rush_invite;
                                                        ImageView ivRushInvite = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rush_invite);
                                                        if (ivRushInvite != null) {
                                                            id = R.id.iv_voice_off;
                                                            ImageView ivVoiceOff = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_voice_off);
                                                            if (ivVoiceOff != null) {
                                                                id = R.id.level_view;
                                                                LevelLayout levelView = (LevelLayout) ViewBindings.findChildViewById(rootView, R.id.level_view);
                                                                if (levelView != null) {
                                                                    id = R.id.ll_game_room_game;
                                                                    FrameLayout llGameRoomGame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ll_game_room_game);
                                                                    if (llGameRoomGame != null) {
                                                                        id = R.id.ll_room_id;
                                                                        LinearLayout llRoomId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_room_id);
                                                                        if (llRoomId != null) {
                                                                            id = R.id.ll_room_name;
                                                                            LinearLayout llRoomName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_room_name);
                                                                            if (llRoomName != null) {
                                                                                // The root itself serves as llTopTitle.
                                                                                FrameLayout rootLayout = (FrameLayout) rootView;
                                                                                // No id is recorded for the root step because the
                                                                                // root cast cannot yield null, so id moves straight
                                                                                // from ll_room_name to ll_user_title.
                                                                                id = R.id.ll_user_title;
                                                                                LinearLayout llUserTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_user_title);
                                                                                if (llUserTitle != null) {
                                                                                    id = R.id.tv_broadcast_time;
                                                                                    TextView tvBroadcastTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_broadcast_time);
                                                                                    if (tvBroadcastTime != null) {
                                                                                        id = R.id.tv_game_room_new_red;
                                                                                        FilletTextView tvGameRoomNewRed = (FilletTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_room_new_red);
                                                                                        if (tvGameRoomNewRed != null) {
                                                                                            id = R.id.tv_room_id;
                                                                                            FakeBoldTextView tvRoomId = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_id);
                                                                                            if (tvRoomId != null) {
                                                                                                id = R.id.tv_title;
                                                                                                MarqueeTextView tvTitle = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                                                                if (tvTitle != null) {
                                                                                                    // Reached only when all twenty-three child lookups
                                                                                                    // succeeded; rootLayout fills both the root argument
                                                                                                    // and the llTopTitle argument.
                                                                                                    return new ViewLiveTopUserBinding(rootLayout, flLiveUserTop, flLock, ivCoinShop, ivGameRoomGame, ivLiveAddGroup, ivLiveClose, ivLiveSettings, ivLiveShare, ivLiveShop, ivLiveUserId, ivProfile, ivPublisher, ivRushInvite, ivVoiceOff, levelView, llGameRoomGame, llRoomId, llRoomName, rootLayout, llUserTitle, tvBroadcastTime, tvGameRoomNewRed, tvRoomId, tvTitle);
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
        // Every failed null check falls through to this single throw. getResourceName turns the
        // stored id into its full resource name, so the message names the first missing view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
