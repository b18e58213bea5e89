/*
 * Binds one inflated double-column hot-tab item layout to typed fields, so callers can reach its
 * child views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated root to bind, and both paths end in bind. bind
 * finds each required child by id in a fixed order and fails on the first one that is absent, so
 * every binding it returns has all fields non-null. The root FrameLayout is held twice, as
 * rootView and as clItemDouble, so both names refer to the same view object.
 */
package com.global.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.base.R;
import com.global.base.home.NestedSmallAvatarLayout;
import com.global.base.home.hometabv3.RoomTypeV3View;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.FlowLayout;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.fillet.FilletLabelTextView;

import org.libpag.PAGImageView;

/**
 * Every reference is final and set once in the private constructor, so a binding always points at
 * the views of the one root it was built from; bind again to get fields for another inflated item.
 */
public final class ItemHotTabDoubleColumnBinding implements ViewBinding {
    /**
     * Found as a descendant of the root, not the root itself; it is the first lookup bind makes.
     */
    public final FrameLayout cardCoverDouble;
    /**
     * The same FrameLayout instance as rootView, because bind casts the root view itself rather
     * than searching for a child.
     */
    public final FrameLayout clItemDouble;
    public final ConstraintLayout clRoomBg;
    public final RtlImageView ivBgCover;
    public final AppCompatImageView ivCardSkinDouble;
    public final AppCompatImageView ivLuckyBagDouble;
    public final AppCompatImageView ivPartyGalaDouble;
    public final AppCompatImageView ivRocketDouble;
    public final RtlImageView ivVsDouble;
    public final RoomTypeV3View layoutRoomTypeDouble;
    public final LinearLayout llRoomMemberCount;
    public final FlowLayout llRoomTagDouble;
    public final NestedSmallAvatarLayout nllRoomFriendsDouble;
    /**
     * Typed as RtlImageView, and bind casts the found view to that type, so the layout must
     * declare this id with a compatible view class.
     */
    public final RtlImageView pagView;
    public final PAGImageView pagVsDouble;
    public final FakeBoldTextView tvLineDouble;
    public final FilletLabelTextView tvOfwLabelDouble;
    public final FilletLabelTextView tvPartyGalaDouble;
    public final FakeBoldTextView tvRoomMemberCountDoubleMic;
    public final FakeBoldTextView tvRoomMemberCountDoubleRoom;
    public final FakeBoldTextView tvRoomNameDouble;
    public final FakeBoldTextView tvRoomTipsDouble;
    public final AppCompatImageView wivAvatarBroder;
    public final AppCompatImageView wivRoomCover;
    /**
     * Returned by getRoot; it is the view that inflate optionally attaches to a parent.
     */
    private final FrameLayout rootView;

    /**
     * Private, so bind is the only way to build an instance and the not-null checks there always
     * run first; the argument order must match the field order used in the call at the end of
     * bind.
     */
    private ItemHotTabDoubleColumnBinding(FrameLayout rootView, FrameLayout cardCoverDouble, FrameLayout clItemDouble, ConstraintLayout clRoomBg, RtlImageView ivBgCover, AppCompatImageView ivCardSkinDouble, AppCompatImageView ivLuckyBagDouble, AppCompatImageView ivPartyGalaDouble, AppCompatImageView ivRocketDouble, RtlImageView ivVsDouble, RoomTypeV3View layoutRoomTypeDouble, LinearLayout llRoomMemberCount, FlowLayout llRoomTagDouble, NestedSmallAvatarLayout nllRoomFriendsDouble, RtlImageView pagView, PAGImageView pagVsDouble, FakeBoldTextView tvLineDouble, FilletLabelTextView tvOfwLabelDouble, FilletLabelTextView tvPartyGalaDouble, FakeBoldTextView tvRoomMemberCountDoubleMic, FakeBoldTextView tvRoomMemberCountDoubleRoom, FakeBoldTextView tvRoomNameDouble, FakeBoldTextView tvRoomTipsDouble, AppCompatImageView wivAvatarBroder, AppCompatImageView wivRoomCover) {
        this.rootView = rootView;
        this.cardCoverDouble = cardCoverDouble;
        this.clItemDouble = clItemDouble;
        this.clRoomBg = clRoomBg;
        this.ivBgCover = ivBgCover;
        this.ivCardSkinDouble = ivCardSkinDouble;
        this.ivLuckyBagDouble = ivLuckyBagDouble;
        this.ivPartyGalaDouble = ivPartyGalaDouble;
        this.ivRocketDouble = ivRocketDouble;
        this.ivVsDouble = ivVsDouble;
        this.layoutRoomTypeDouble = layoutRoomTypeDouble;
        this.llRoomMemberCount = llRoomMemberCount;
        this.llRoomTagDouble = llRoomTagDouble;
        this.nllRoomFriendsDouble = nllRoomFriendsDouble;
        this.pagView = pagView;
        this.pagVsDouble = pagVsDouble;
        this.tvLineDouble = tvLineDouble;
        this.tvOfwLabelDouble = tvOfwLabelDouble;
        this.tvPartyGalaDouble = tvPartyGalaDouble;
        this.tvRoomMemberCountDoubleMic = tvRoomMemberCountDoubleMic;
        this.tvRoomMemberCountDoubleRoom = tvRoomMemberCountDoubleRoom;
        this.tvRoomNameDouble = tvRoomNameDouble;
        this.tvRoomTipsDouble = tvRoomTipsDouble;
        this.wivAvatarBroder = wivAvatarBroder;
        this.wivRoomCover = wivRoomCover;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so the item is never attached, and LayoutInflater builds no
     * layout params for the root from a parent.
     */
    public static ItemHotTabDoubleColumnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The boolean z says whether to attach the new root to viewGroup; viewGroup may be null only
     * when z is false.
     */
    public static ItemHotTabDoubleColumnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, so the inflater returns the item root rather
        // than the parent; a non-null viewGroup still supplies the layout params for the root.
        View inflate = layoutInflater.inflate(R.layout.item_hot_tab_double_column, viewGroup, false);
        // With z true and a null viewGroup this line throws NullPointerException, because addView
        // is called on null.
        if (z) {
            // Attaches only after inflation, so the root keeps the layout params generated from
            // viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs on the detached or newly attached root alike; attaching does not change which
        // children it can find.
        return bind(inflate);
    }

    /**
     * Accepts a root inflated from item_hot_tab_double_column or an equivalent layout; the root
     * must be a FrameLayout and hold every listed id among its descendants, or this method throws.
     */
    public static ItemHotTabDoubleColumnBinding bind(View view) {
        // id always holds the most recent id tried, so when a lookup returns null the exception
        // message after the nested checks can name exactly that view.
        int id = R.id.card_cover_double;
        // findChildViewById looks only through the root's children and their descendants, so a
        // root that itself carried this id would not count.
        FrameLayout cardCoverDouble = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (cardCoverDouble != null) {
            // The cast comes after the first lookup, so a root that is not a FrameLayout only
            // throws ClassCastException here if card_cover_double was found first.
            FrameLayout clItemDouble = (FrameLayout) view;
            id = R.id.cl_room_bg;
            ConstraintLayout clRoomBg = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clRoomBg != null) {
                id = R.id.iv_bg_cover;
                RtlImageView ivBgCover = (RtlImageView) ViewBindings.findChildViewById(view, id);
                if (ivBgCover != null) {
                    id = R.id.iv_card_skin_double;
                    AppCompatImageView ivCardSkinDouble = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivCardSkinDouble != null) {
                        id = R.id.iv_lucky_bag_double;
                        AppCompatImageView ivLuckyBagDouble = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (ivLuckyBagDouble != null) {
                            id = R.id.iv_party_gala_double;
                            AppCompatImageView ivPartyGalaDouble = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (ivPartyGalaDouble != null) {
                                id = R.id.iv_rocket_double;
                                AppCompatImageView ivRocketDouble = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (ivRocketDouble != null) {
                                    id = R.id.iv_vs_double;
                                    RtlImageView ivVsDouble = (RtlImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivVsDouble != null) {
                                        id = R.id.layout_room_type_double;
                                        RoomTypeV3View layoutRoomTypeDouble = (RoomTypeV3View) ViewBindings.findChildViewById(view, id);
                                        if (layoutRoomTypeDouble != null) {
                                            id = R.id.ll_room_member_count;
                                            LinearLayout llRoomMemberCount = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (llRoomMemberCount != null) {
                                                id = R.id.ll_room_tag_double;
                                                FlowLayout llRoomTagDouble = (FlowLayout) ViewBindings.findChildViewById(view, id);
                                                if (llRoomTagDouble != null) {
                                                    id = R.id.nll_room_friends_double;
                                                    NestedSmallAvatarLayout nllRoomFriendsDouble = (NestedSmallAvatarLayout) ViewBindings.findChildViewById(view, id);
                                                    if (nllRoomFriendsDouble != null) {
                                                        id = R.id.pag_view;
                                                        // Lookup order follows the constructor parameters;
                                                        // if both pag_view and pag_vs_double were missing,
                                                        // only pag_view would be reported, because the chain
                                                        // stops at the first null.
                                                        RtlImageView pagView = (RtlImageView) ViewBindings.findChildViewById(view, id);
                                                        if (pagView != null) {
                                                            id = R.id.pag_vs_double;
                                                            PAGImageView pagVsDouble = (PAGImageView) ViewBindings.findChildViewById(view, id);
                                                            if (pagVsDouble != null) {
                                                                id = R.id.tv_line_double;
                                                                FakeBoldTextView tvLineDouble = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvLineDouble != null) {
                                                                    id = R.id.tv_ofw_label_double;
                                                                    FilletLabelTextView tvOfwLabelDouble = (FilletLabelTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvOfwLabelDouble != null) {
                                                                        id = R.id.tv_party_gala_double;
                                                                        FilletLabelTextView tvPartyGalaDouble = (FilletLabelTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvPartyGalaDouble != null) {
                                                                            id = R.id.tv_room_member_count_double_mic;
                                                                            FakeBoldTextView tvRoomMemberCountDoubleMic = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvRoomMemberCountDoubleMic != null) {
                                                                                id = R.id.tv_room_member_count_double_room;
                                                                                FakeBoldTextView tvRoomMemberCountDoubleRoom = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvRoomMemberCountDoubleRoom != null) {
                                                                                    id = R.id.tv_room_name_double;
                                                                                    FakeBoldTextView tvRoomNameDouble = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvRoomNameDouble != null) {
                                                                                        id = R.id.tv_room_tips_double;
                                                                                        FakeBoldTextView tvRoomTipsDouble = (FakeBoldTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvRoomTipsDouble != null) {
                                                                                            id = R.id.wiv_avatar_broder;
                                                                                            AppCompatImageView wivAvatarBroder = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (wivAvatarBroder != null) {
                                                                                                id = R.id.wiv_room_cover;
                                                                                                AppCompatImageView wivRoomCover = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (wivRoomCover != null) {
                                                                                                    // Reached only when all 23 child lookups returned
                                                                                                    // non-null; clItemDouble is passed twice, once as
                                                                                                    // rootView and once as its own field.
                                                                                                    return new ItemHotTabDoubleColumnBinding(clItemDouble, cardCoverDouble, clItemDouble, clRoomBg, ivBgCover, ivCardSkinDouble, ivLuckyBagDouble, ivPartyGalaDouble, ivRocketDouble, ivVsDouble, layoutRoomTypeDouble, llRoomMemberCount, llRoomTagDouble, nllRoomFriendsDouble, pagView, pagVsDouble, tvLineDouble, tvOfwLabelDouble, tvPartyGalaDouble, tvRoomMemberCountDoubleMic, tvRoomMemberCountDoubleRoom, tvRoomNameDouble, tvRoomTipsDouble, wivAvatarBroder, wivRoomCover);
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
        // For example, if iv_rocket_double is absent, id still holds R.id.iv_rocket_double,
        // getResourceName yields a name ending in id/iv_rocket_double, and the message names that
        // view; a type mismatch for a present id throws ClassCastException instead and never
        // reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
