/*
 * Binds a bullet item whose root is a FrameLayout holding sixteen required descendants: frames,
 * image views, label and bold text views, a linear row and an AvatarView. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each descendant by id in
 * a fixed order and constructs the binding only when all sixteen are non-null. Callers reach the
 * tree through getRoot and the public final fields; nothing is held beyond these references. Any
 * absent id ends in a NullPointerException naming that id.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.ui.live.view.AvatarView;

public final class ViewLiveBulletItemPkRoomResultBinding implements ViewBinding {
    public final FrameLayout flLeftText;
    public final FrameLayout flRightText;
    public final ImageView ivBossSeatMvp;
    /**
     * Typed as FilletLabelTextView even though its name starts with iv, and ivRightText is the
     * same. Code that treats either one as an ImageView will not compile.
     */
    public final FilletLabelTextView ivLeftText;
    public final ImageView ivPkResultExt;
    public final ImageView ivPkRoomResult;
    public final ImageView ivPkRoomVictoryLeft;
    public final ImageView ivPkRoomVictoryRight;
    public final FilletLabelTextView ivRightText;
    public final LinearLayout llPkRank;
    public final AvatarView pkRankAvatar;
    /**
     * The inflated FrameLayout itself. It is kept private and returned by getRoot, while the child
     * references are public.
     */
    private final FrameLayout rootView;
    public final FakeBoldTextView tvLeftText;
    public final FakeBoldTextView tvNoPrize;
    public final FakeBoldTextView tvPkCount;
    public final FakeBoldTextView tvPkRankName;
    public final FakeBoldTextView tvRightText;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once one
     * exists.
     */
    private ViewLiveBulletItemPkRoomResultBinding(FrameLayout rootView, FrameLayout flLeftText, FrameLayout flRightText, ImageView ivBossSeatMvp, FilletLabelTextView ivLeftText, ImageView ivPkResultExt, ImageView ivPkRoomResult, ImageView ivPkRoomVictoryLeft, ImageView ivPkRoomVictoryRight, FilletLabelTextView ivRightText, LinearLayout llPkRank, AvatarView pkRankAvatar, FakeBoldTextView tvLeftText, FakeBoldTextView tvNoPrize, FakeBoldTextView tvPkCount, FakeBoldTextView tvPkRankName, FakeBoldTextView tvRightText) {
        this.rootView = rootView;
        this.flLeftText = flLeftText;
        this.flRightText = flRightText;
        this.ivBossSeatMvp = ivBossSeatMvp;
        this.ivLeftText = ivLeftText;
        this.ivPkResultExt = ivPkResultExt;
        this.ivPkRoomResult = ivPkRoomResult;
        this.ivPkRoomVictoryLeft = ivPkRoomVictoryLeft;
        this.ivPkRoomVictoryRight = ivPkRoomVictoryRight;
        this.ivRightText = ivRightText;
        this.llPkRank = llPkRank;
        this.pkRankAvatar = pkRankAvatar;
        this.tvLeftText = tvLeftText;
        this.tvNoPrize = tvNoPrize;
        this.tvPkCount = tvPkCount;
        this.tvPkRankName = tvPkRankName;
        this.tvRightText = tvRightText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attaching. The root comes
     * back detached, with no layout params taken from a container.
     */
    public static ViewLiveBulletItemPkRoomResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLiveBulletItemPkRoomResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent so the item root gets layout params suited to it.
        // attachToRoot is false so the call returns the item root itself, and adding it by hand
        // below keeps that return value. A true attachToParent with a null parent fails at addView
        // with NullPointerException.
        View root = inflater.inflate(R.layout.view_live_bullet_item_pk_room_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewLiveBulletItemPkRoomResultBinding bind(View rootView) {
        // Each step stores its id in i before the lookup, so when a check fails, i identifies the
        // first missing view and later ids are never checked. A view found under an id but of a
        // different class makes that cast throw ClassCastException rather than reach the message
        // below.
        int i = R.id.fl_left_text;
        FrameLayout fl_left_text = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (fl_left_text != null) {
            i = R.id.fl_right_text;
            FrameLayout fl_right_text = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (fl_right_text != null) {
                i = R.id.iv_boss_seat_mvp;
                ImageView iv_boss_seat_mvp = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (iv_boss_seat_mvp != null) {
                    i = R.id.iv_left_text;
                    FilletLabelTextView iv_left_text = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, i);
                    if (iv_left_text != null) {
                        i = R.id.iv_pk_result_ext;
                        ImageView iv_pk_result_ext = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (iv_pk_result_ext != null) {
                            i = R.id.iv_pk_room_result;
                            ImageView iv_pk_room_result = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (iv_pk_room_result != null) {
                                i = R.id.iv_pk_room_victory_left;
                                ImageView iv_pk_room_victory_left = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (iv_pk_room_victory_left != null) {
                                    i = R.id.iv_pk_room_victory_right;
                                    ImageView iv_pk_room_victory_right = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (iv_pk_room_victory_right != null) {
                                        i = R.id.iv_right_text;
                                        FilletLabelTextView iv_right_text = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (iv_right_text != null) {
                                            i = R.id.ll_pk_rank;
                                            LinearLayout ll_pk_rank = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (ll_pk_rank != null) {
                                                i = R.id.pk_rank_avatar;
                                                AvatarView pk_rank_avatar = (AvatarView) ViewBindings.findChildViewById(rootView, i);
                                                if (pk_rank_avatar != null) {
                                                    i = R.id.tv_left_text;
                                                    FakeBoldTextView tv_left_text = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (tv_left_text != null) {
                                                        i = R.id.tv_no_prize;
                                                        FakeBoldTextView tv_no_prize = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (tv_no_prize != null) {
                                                            i = R.id.tv_pk_count;
                                                            FakeBoldTextView tv_pk_count = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (tv_pk_count != null) {
                                                                i = R.id.tv_pk_rank_name;
                                                                FakeBoldTextView tv_pk_rank_name = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (tv_pk_rank_name != null) {
                                                                    i = R.id.tv_right_text;
                                                                    FakeBoldTextView tv_right_text = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tv_right_text != null) {
                                                                        // The root is cast to FrameLayout only here, after
                                                                        // all sixteen lookups succeed. A root of another
                                                                        // type therefore fails with ClassCastException only
                                                                        // once every child has been found.
                                                                        return new ViewLiveBulletItemPkRoomResultBinding((FrameLayout) rootView, fl_left_text, fl_right_text, iv_boss_seat_mvp, iv_left_text, iv_pk_result_ext, iv_pk_room_result, iv_pk_room_victory_left, iv_pk_room_victory_right, iv_right_text, ll_pk_rank, pk_rank_avatar, tv_left_text, tv_no_prize, tv_pk_count, tv_pk_rank_name, tv_right_text);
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
        // Example: if fl_left_text and fl_right_text are present but iv_boss_seat_mvp is absent, i
        // is R.id.iv_boss_seat_mvp at this point. The exception message is "Missing required view
        // with ID: " followed by a name of the form package:id/iv_boss_seat_mvp.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
