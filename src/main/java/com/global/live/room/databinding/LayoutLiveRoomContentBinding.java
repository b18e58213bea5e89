/*
 * Binds the views of the layout_live_room_content layout to typed final fields, so callers can
 * reach each child without repeated findViewById calls and casts. The inflate overloads inflate
 * that layout and pass the resulting root to bind. bind looks up 60 children by ID, casts each to
 * its declared type and stops at the first one it cannot find. Only when every lookup succeeds
 * does bind call the private constructor, so each instance holds a full set of non-null
 * references. The root must be a TouchClearLayout; it is stored both as the private root that
 * getRoot returns and as the public touchClearLayout field.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.CrossRoomPkMicView;
import com.global.live.ui.live.view.LiveAnnouncementView;
import com.global.live.ui.live.view.LiveBlindGiftMsgView;
import com.global.live.ui.live.view.LiveBulletView;
import com.global.live.ui.live.view.LiveExtendFunctionLayout;
import com.global.live.ui.live.view.LiveFlyDmkView2;
import com.global.live.ui.live.view.LiveGiftNewView;
import com.global.live.ui.live.view.LiveGuizuView;
import com.global.live.ui.live.view.LivePropsMsgView;
import com.global.live.ui.live.view.LiveWheelPushView;
import com.global.live.ui.live.view.PartyGalaProgramListView;
import com.global.live.ui.live.view.PkVictoryAnimView;
import com.global.live.ui.live.view.RoomEnterView;
import com.global.live.ui.live.view.RushBulletAnimView;
import com.global.live.ui.live.view.UserLpBannerView;
import com.global.live.ui.live.view.pendant.LiveRoomPendantWeightContainer;
import com.global.live.ui.live.width.InputBulletView;
import com.global.live.ui.live.width.InputEmojiView;
import com.global.live.ui.live.width.TouchClearLayout;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletCropLayout;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Implements the androidx ViewBinding interface, whose single method getRoot is overridden below
 * with a narrower return type. Every public field is final and is assigned once in the private
 * constructor. A binding therefore keeps pointing at the views it was bound to, even if children
 * are later swapped or removed at runtime; code that replaces a child must not expect these fields
 * to follow. Holding a binding keeps every referenced view, and so its context, reachable for as
 * long as the binding is referenced.
 */
public final class LayoutLiveRoomContentBinding implements ViewBinding {
    /**
     * Two separate Banner views, bound from the banner1 and banner5 IDs. banner1 is the very first
     * lookup in bind, so a layout without it fails with that ID named, even if other children are
     * also absent.
     */
    public final Banner banner1;
    public final Banner banner5;
    /**
     * Looked up by the cl_content ID anywhere under the root, not only among its direct children,
     * because the lookup walks each child's whole subtree.
     */
    public final ConstraintLayout clContent;
    public final ConstraintLayout clFirstRefillPendant;
    /**
     * Declared as plain View, so bind stores whatever class the layout puts under content_top
     * without a cast. Callers get only View methods unless they cast it themselves; the same holds
     * for viewPkRoomTop.
     */
    public final View contentTop;
    public final CrossRoomPkMicView crossRoomPkMicView;
    /**
     * FrameLayout fields such as flBanner1 are cast only to FrameLayout, so any FrameLayout
     * subclass placed in the layout under the same ID also binds.
     */
    public final FrameLayout flBanner1;
    public final FrameLayout flBanner5;
    /**
     * Typed as ConstraintLayout, although most neighbouring fl fields are FrameLayout. bind casts
     * to the declared type. If the layout element for fl_banner5_bubble changes class, this type
     * and the cast in bind must change with it; otherwise binding throws ClassCastException
     * instead of the missing-view exception.
     */
    public final ConstraintLayout flBanner5Bubble;
    public final FrameLayout flBaseAnimView;
    public final FrameLayout flContentGuide;
    public final FrameLayout flDrag;
    public final FrameLayout flLiveUserContainer;
    public final FrameLayout flMicrophone;
    public final FilletCropLayout flMvpWeb;
    /**
     * Bound from fl_party_programme_list as a PartyGalaProgramListView rather than a plain
     * container; the field name follows the ID, not the type.
     */
    public final PartyGalaProgramListView flPartyProgrammeList;
    public final FrameLayout flPartyRankingLayoutContainer;
    /**
     * A LiveRoomPendantWeightContainer from fl_pendant_weight_container. Like every field, it is
     * non-null once bind returns, so callers need no null check.
     */
    public final LiveRoomPendantWeightContainer flPendantWeightContainer;
    public final FrameLayout flPkAnContainer;
    public final FrameLayout flPkRoomView;
    /**
     * Typed as PkVictoryAnimView even though its ID starts with fl; this follows the cast applied
     * to fl_pk_victory_anim in bind.
     */
    public final PkVictoryAnimView flPkVictoryAnim;
    public final FrameLayout flRush;
    public final FrameLayout flRushBannerContainer;
    public final FrameLayout flRushBullet;
    public final FrameLayout flSaleMessagePassage;
    public final FrameLayout flSongMission;
    /**
     * Typed FilletLinearLayout and bound from the fll_live_income ID. tvLiveIncome is looked up
     * separately by its own ID, and bind does not check that one sits inside the other.
     */
    public final FilletLinearLayout fllLiveIncome;
    /**
     * A RushBulletAnimView bound from greed_bullet_anim_view; the field name follows that ID
     * rather than the view class.
     */
    public final RushBulletAnimView greedBulletAnimView;
    /**
     * indicator1 and indicator5 are CircleIndicator views bound by their own IDs. bind does not
     * connect either of them to a Banner, so any link between them has to be made by the code that
     * uses this binding.
     */
    public final CircleIndicator indicator1;
    public final CircleIndicator indicator5;
    /**
     * inputBulletView and inputEmojiView are bound from input_bullet_view and input_emoji_view.
     * Like every field here, they exist for the life of the binding; this class only stores them,
     * and all showing, hiding or wiring is done by callers.
     */
    public final InputBulletView inputBulletView;
    public final InputEmojiView inputEmojiView;
    public final AppCompatImageView ivBanner5BubbleIcon;
    public final ImageView ivClearScrees;
    public final ImageView ivClose1;
    /**
     * Typed as FrameLayout despite the iv prefix, matching the cast applied to iv_game_score in
     * bind, so ImageView methods are not available on it.
     */
    public final FrameLayout ivGameScore;
    public final ImageView ivGiftRed;
    public final ImageView ivMission;
    public final LiveAnnouncementView liveAnnouncementView;
    public final LiveBlindGiftMsgView liveBlindGiftView;
    /**
     * liveBulletView and liveBulletViewRush share the LiveBulletView type but come from different
     * IDs, live_bullet_view and live_bullet_view_rush, so they are two distinct views. Swapping
     * them in the constructor call would still compile.
     */
    public final LiveBulletView liveBulletView;
    public final LiveBulletView liveBulletViewRush;
    /**
     * A RoomEnterView bound from live_enter_view; the field name follows the ID rather than the
     * class name.
     */
    public final RoomEnterView liveEnterView;
    public final LiveFlyDmkView2 liveFlyView;
    public final LiveGiftNewView liveGiftNewView;
    public final LiveGuizuView liveGuizuView;
    public final LivePropsMsgView livePropsView;
    public final LiveWheelPushView livePushView;
    public final LinearLayout llBanner5BubbleContent;
    public final LinearLayout llBanners;
    /**
     * Typed as FrameLayout despite the ll prefix, following the cast applied to ll_bottom in bind.
     */
    public final FrameLayout llBottom;
    public final LiveExtendFunctionLayout llExtendFunction;
    /**
     * Space views are kept in the binding even though a Space draws nothing. Callers can still
     * read or change their layout params and visibility through these fields.
     */
    public final Space spBulletBgTop;
    public final Space spacePartyBanner1Space;
    /**
     * The same object as rootView. bind casts the root once and passes that single reference for
     * both constructor parameters, so this public field is the way to reach the root by name, and
     * a change made through either reference affects one view.
     */
    public final TouchClearLayout touchClearLayout;
    public final AppCompatTextView tvBanner5BubbleText;
    /**
     * An AutoResizeTextView from tv_game_score_entrance, kept with its own class so callers can
     * use its methods beyond those of TextView without casting.
     */
    public final AutoResizeTextView tvGameScoreEntrance;
    public final TextView tvLiveIncome;
    public final UserLpBannerView userLpBanner;
    public final View viewPkRoomTop;
    /**
     * A WebImageView bound from the winDressWebViewStage ID; it is the last view looked up in
     * bind, so its presence is checked only after all others pass.
     */
    public final WebImageView winDressWebViewStage;
    /**
     * The root of the bound tree, kept private and exposed through getRoot. bind reaches the
     * constructor only after successful lookups under this root. A root that is null or not a
     * ViewGroup has no children to search, so its first lookup fails.
     */
    private final TouchClearLayout rootView;

    /**
     * Private, so only bind can create a binding; this keeps the rule that every argument is a
     * non-null view found under the root. Parameters are positional. A new view must be added at
     * the same position in the field list, this parameter list and the call in bind. Otherwise two
     * same-typed views, such as the many FrameLayout ones, could be swapped without a compile
     * error.
     */
    private LayoutLiveRoomContentBinding(TouchClearLayout rootView, Banner banner1, Banner banner5, ConstraintLayout clContent, ConstraintLayout clFirstRefillPendant, View contentTop, CrossRoomPkMicView crossRoomPkMicView, FrameLayout flBanner1, FrameLayout flBanner5, ConstraintLayout flBanner5Bubble, FrameLayout flBaseAnimView, FrameLayout flContentGuide, FrameLayout flDrag, FrameLayout flLiveUserContainer, FrameLayout flMicrophone, FilletCropLayout flMvpWeb, PartyGalaProgramListView flPartyProgrammeList, FrameLayout flPartyRankingLayoutContainer, LiveRoomPendantWeightContainer flPendantWeightContainer, FrameLayout flPkAnContainer, FrameLayout flPkRoomView, PkVictoryAnimView flPkVictoryAnim, FrameLayout flRush, FrameLayout flRushBannerContainer, FrameLayout flRushBullet, FrameLayout flSaleMessagePassage, FrameLayout flSongMission, FilletLinearLayout fllLiveIncome, RushBulletAnimView greedBulletAnimView, CircleIndicator indicator1, CircleIndicator indicator5, InputBulletView inputBulletView, InputEmojiView inputEmojiView, AppCompatImageView ivBanner5BubbleIcon, ImageView ivClearScrees, ImageView ivClose1, FrameLayout ivGameScore, ImageView ivGiftRed, ImageView ivMission, LiveAnnouncementView liveAnnouncementView, LiveBlindGiftMsgView liveBlindGiftView, LiveBulletView liveBulletView, LiveBulletView liveBulletViewRush, RoomEnterView liveEnterView, LiveFlyDmkView2 liveFlyView, LiveGiftNewView liveGiftNewView, LiveGuizuView liveGuizuView, LivePropsMsgView livePropsView, LiveWheelPushView livePushView, LinearLayout llBanner5BubbleContent, LinearLayout llBanners, FrameLayout llBottom, LiveExtendFunctionLayout llExtendFunction, Space spBulletBgTop, Space spacePartyBanner1Space, TouchClearLayout touchClearLayout, AppCompatTextView tvBanner5BubbleText, AutoResizeTextView tvGameScoreEntrance, TextView tvLiveIncome, UserLpBannerView userLpBanner, View viewPkRoomTop, WebImageView winDressWebViewStage) {
        // rootView is stored first, but the order of these assignments carries no meaning, since
        // nothing reads the fields during construction.
        this.rootView = rootView;
        this.banner1 = banner1;
        this.banner5 = banner5;
        this.clContent = clContent;
        this.clFirstRefillPendant = clFirstRefillPendant;
        this.contentTop = contentTop;
        this.crossRoomPkMicView = crossRoomPkMicView;
        this.flBanner1 = flBanner1;
        this.flBanner5 = flBanner5;
        this.flBanner5Bubble = flBanner5Bubble;
        this.flBaseAnimView = flBaseAnimView;
        this.flContentGuide = flContentGuide;
        this.flDrag = flDrag;
        this.flLiveUserContainer = flLiveUserContainer;
        this.flMicrophone = flMicrophone;
        this.flMvpWeb = flMvpWeb;
        this.flPartyProgrammeList = flPartyProgrammeList;
        this.flPartyRankingLayoutContainer = flPartyRankingLayoutContainer;
        this.flPendantWeightContainer = flPendantWeightContainer;
        this.flPkAnContainer = flPkAnContainer;
        this.flPkRoomView = flPkRoomView;
        this.flPkVictoryAnim = flPkVictoryAnim;
        this.flRush = flRush;
        this.flRushBannerContainer = flRushBannerContainer;
        this.flRushBullet = flRushBullet;
        this.flSaleMessagePassage = flSaleMessagePassage;
        this.flSongMission = flSongMission;
        this.fllLiveIncome = fllLiveIncome;
        this.greedBulletAnimView = greedBulletAnimView;
        this.indicator1 = indicator1;
        this.indicator5 = indicator5;
        this.inputBulletView = inputBulletView;
        this.inputEmojiView = inputEmojiView;
        this.ivBanner5BubbleIcon = ivBanner5BubbleIcon;
        this.ivClearScrees = ivClearScrees;
        this.ivClose1 = ivClose1;
        this.ivGameScore = ivGameScore;
        this.ivGiftRed = ivGiftRed;
        this.ivMission = ivMission;
        this.liveAnnouncementView = liveAnnouncementView;
        this.liveBlindGiftView = liveBlindGiftView;
        this.liveBulletView = liveBulletView;
        this.liveBulletViewRush = liveBulletViewRush;
        this.liveEnterView = liveEnterView;
        this.liveFlyView = liveFlyView;
        this.liveGiftNewView = liveGiftNewView;
        this.liveGuizuView = liveGuizuView;
        this.livePropsView = livePropsView;
        this.livePushView = livePushView;
        this.llBanner5BubbleContent = llBanner5BubbleContent;
        this.llBanners = llBanners;
        this.llBottom = llBottom;
        this.llExtendFunction = llExtendFunction;
        this.spBulletBgTop = spBulletBgTop;
        this.spacePartyBanner1Space = spacePartyBanner1Space;
        // Receives the same reference as rootView, as passed by bind. Keeping both in step is what
        // makes binding.touchClearLayout and getRoot return one object.
        this.touchClearLayout = touchClearLayout;
        this.tvBanner5BubbleText = tvBanner5BubbleText;
        this.tvGameScoreEntrance = tvGameScoreEntrance;
        this.tvLiveIncome = tvLiveIncome;
        this.userLpBanner = userLpBanner;
        this.viewPkRoomTop = viewPkRoomTop;
        this.winDressWebViewStage = winDressWebViewStage;
    }

    /**
     * Overrides ViewBinding.getRoot with the covariant return type TouchClearLayout. Callers
     * holding this class get the root without a cast, while callers holding a plain ViewBinding
     * still see a View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public TouchClearLayout getRoot() {
        // Returns the stored root on every call without any lookup; it is the same object as
        // touchClearLayout.
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
     * container to build LayoutParams from, so layout_width, layout_height and other layout
     * attributes on the root element are not applied. The root only gets params from whatever
     * container the caller later adds it to.
     */
    public static LayoutLiveRoomContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates layout_live_room_content and binds it. viewGroup may be null only when
     * attachToParent is false; when attachToParent is true it must be non-null, because it
     * receives the new root.
     */
    public static LayoutLiveRoomContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then treat the parent as the root. Passing
        // viewGroup still lets it create LayoutParams from the root element's layout attributes,
        // which addView below reuses.
        View view = layoutInflater.inflate(R.layout.layout_live_room_content, viewGroup, false);
        // Attaching is done by hand so that the local variable holds the inflated view, not its
        // parent. addView appends it after the parent's existing children.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding happens after the optional attach, so the same tree is searched either way. The
        // lookups only look below this root, so the parent plays no part in them.
        return bind(view);
    }

    /**
     * Accepts a root already inflated from this layout and returns a binding only when every
     * required child is found. rootView must be a TouchClearLayout whose descendants carry all 60
     * IDs looked up below; otherwise this method throws rather than returning null. Each lookup
     * sits inside the previous one's null check. The first absent ID therefore skips all later
     * lookups, and control falls straight to the throw at the end.
     */
    public static LayoutLiveRoomContentBinding bind(View rootView) {
        // id is reassigned just before each lookup and is read only by the final throw. Because it
        // always holds the ID of the lookup in progress, it still names the missing view when a
        // check fails. Any new lookup must follow the same pattern, or the message would name the
        // previous view.
        int id = R.id.banner1;
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise
        // it calls findViewById on each direct child in index order and returns the first match,
        // so rootView's own ID is never matched, and a duplicated ID resolves to the first child
        // subtree containing it. The cast runs before the null check: null passes any cast, but a
        // found view of the wrong class throws ClassCastException right here.
        Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
        if (banner != null) {
            id = R.id.banner5;
            // banner2 is the local holding banner5. Local names are numbered by type in lookup
            // order and do not match the field names, so the constructor call at the end must be
            // read against the parameter order, not by name.
            Banner banner2 = (Banner) ViewBindings.findChildViewById(rootView, id);
            if (banner2 != null) {
                id = R.id.cl_content;
                // Every further step repeats the same pattern: set id, look up, cast, and go one
                // level deeper only if the result is non-null.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.cl_first_refill_pendant;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayout2 != null) {
                        id = R.id.content_top;
                        // No cast for content_top, because the field is declared as View; any
                        // class found under that ID is accepted.
                        View contentTop = ViewBindings.findChildViewById(rootView, id);
                        if (contentTop != null) {
                            id = R.id.cross_room_pk_mic_view;
                            CrossRoomPkMicView crossRoomPkMicView = (CrossRoomPkMicView) ViewBindings.findChildViewById(rootView, id);
                            if (crossRoomPkMicView != null) {
                                id = R.id.fl_banner1;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (frameLayout != null) {
                                    id = R.id.fl_banner5;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (frameLayout2 != null) {
                                        id = R.id.fl_banner5_bubble;
                                        // Cast to ConstraintLayout to match flBanner5Bubble, so
                                        // the layout element for fl_banner5_bubble must be a
                                        // ConstraintLayout or a subclass of it.
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (constraintLayout3 != null) {
                                            id = R.id.fl_base_anim_view;
                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (frameLayout3 != null) {
                                                id = R.id.fl_content_guide;
                                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (frameLayout4 != null) {
                                                    id = R.id.fl_drag;
                                                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (frameLayout5 != null) {
                                                        id = R.id.fl_live_user_container;
                                                        FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (frameLayout6 != null) {
                                                            id = R.id.fl_microphone;
                                                            FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameLayout7 != null) {
                                                                id = R.id.fl_mvp_web;
                                                                // Custom view classes such as FilletCropLayout are
                                                                // cast the same way as platform ones. A layout that
                                                                // declared a plain FrameLayout under fl_mvp_web
                                                                // would fail here with ClassCastException.
                                                                FilletCropLayout filletCropLayout = (FilletCropLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (filletCropLayout != null) {
                                                                    id = R.id.fl_party_programme_list;
                                                                    PartyGalaProgramListView partyGalaProgramListView = (PartyGalaProgramListView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (partyGalaProgramListView != null) {
                                                                        id = R.id.fl_party_ranking_layout_container;
                                                                        FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (frameLayout8 != null) {
                                                                            id = R.id.fl_pendant_weight_container;
                                                                            LiveRoomPendantWeightContainer liveRoomPendantWeightContainer = (LiveRoomPendantWeightContainer) ViewBindings.findChildViewById(rootView, id);
                                                                            if (liveRoomPendantWeightContainer != null) {
                                                                                id = R.id.fl_pk_an_container;
                                                                                FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (frameLayout9 != null) {
                                                                                    // Unlike most IDs here, flPkRoomView is written in
                                                                                    // camel case in the layout resources. The lookup
                                                                                    // uses R.id.flPkRoomView exactly, so renaming the ID
                                                                                    // in the layout requires changing this constant.
                                                                                    id = R.id.flPkRoomView;
                                                                                    FrameLayout frameLayout10 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (frameLayout10 != null) {
                                                                                        id = R.id.fl_pk_victory_anim;
                                                                                        PkVictoryAnimView pkVictoryAnimView = (PkVictoryAnimView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (pkVictoryAnimView != null) {
                                                                                            id = R.id.fl_rush;
                                                                                            FrameLayout frameLayout11 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (frameLayout11 != null) {
                                                                                                id = R.id.fl_rush_banner_container;
                                                                                                FrameLayout frameLayout12 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (frameLayout12 != null) {
                                                                                                    id = R.id.fl_rush_bullet;
                                                                                                    FrameLayout frameLayout13 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (frameLayout13 != null) {
                                                                                                        id = R.id.fl_sale_message_passage;
                                                                                                        FrameLayout frameLayout14 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (frameLayout14 != null) {
                                                                                                            id = R.id.fl_song_mission;
                                                                                                            FrameLayout frameLayout15 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (frameLayout15 != null) {
                                                                                                                id = R.id.fll_live_income;
                                                                                                                FilletLinearLayout filletLinearLayout = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (filletLinearLayout != null) {
                                                                                                                    id = R.id.greed_bullet_anim_view;
                                                                                                                    RushBulletAnimView rushBulletAnimView = (RushBulletAnimView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rushBulletAnimView != null) {
                                                                                                                        id = R.id.indicator1;
                                                                                                                        CircleIndicator circleIndicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (circleIndicator != null) {
                                                                                                                            id = R.id.indicator5;
                                                                                                                            CircleIndicator circleIndicator2 = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (circleIndicator2 != null) {
                                                                                                                                id = R.id.input_bullet_view;
                                                                                                                                InputBulletView inputBulletView = (InputBulletView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (inputBulletView != null) {
                                                                                                                                    id = R.id.input_emoji_view;
                                                                                                                                    InputEmojiView inputEmojiView = (InputEmojiView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (inputEmojiView != null) {
                                                                                                                                        id = R.id.iv_banner5_bubble_icon;
                                                                                                                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (appCompatImageView != null) {
                                                                                                                                            id = R.id.iv_clear_screes;
                                                                                                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (imageView != null) {
                                                                                                                                                id = R.id.iv_close1;
                                                                                                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (imageView2 != null) {
                                                                                                                                                    id = R.id.iv_game_score;
                                                                                                                                                    // iv_game_score is cast to FrameLayout, which is why
                                                                                                                                                    // ivGameScore has that type; a subclass of
                                                                                                                                                    // FrameLayout in the layout would also pass the
                                                                                                                                                    // cast.
                                                                                                                                                    FrameLayout frameLayout16 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (frameLayout16 != null) {
                                                                                                                                                        id = R.id.iv_gift_red;
                                                                                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (imageView3 != null) {
                                                                                                                                                            id = R.id.iv_mission;
                                                                                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                                id = R.id.liveAnnouncementView;
                                                                                                                                                                LiveAnnouncementView liveAnnouncementView = (LiveAnnouncementView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (liveAnnouncementView != null) {
                                                                                                                                                                    id = R.id.live_blind_gift_view;
                                                                                                                                                                    LiveBlindGiftMsgView liveBlindGiftMsgView = (LiveBlindGiftMsgView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (liveBlindGiftMsgView != null) {
                                                                                                                                                                        id = R.id.live_bullet_view;
                                                                                                                                                                        // Two lookups with the same class follow:
                                                                                                                                                                        // live_bullet_view, then live_bullet_view_rush.
                                                                                                                                                                        // Their locals, liveBulletView and liveBulletView2,
                                                                                                                                                                        // are easy to swap in the final constructor call,
                                                                                                                                                                        // and the compiler would not catch it.
                                                                                                                                                                        LiveBulletView liveBulletView = (LiveBulletView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (liveBulletView != null) {
                                                                                                                                                                            id = R.id.live_bullet_view_rush;
                                                                                                                                                                            LiveBulletView liveBulletView2 = (LiveBulletView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (liveBulletView2 != null) {
                                                                                                                                                                                id = R.id.live_enter_view;
                                                                                                                                                                                RoomEnterView roomEnterView = (RoomEnterView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (roomEnterView != null) {
                                                                                                                                                                                    id = R.id.live_fly_view;
                                                                                                                                                                                    LiveFlyDmkView2 liveFlyDmkView2 = (LiveFlyDmkView2) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (liveFlyDmkView2 != null) {
                                                                                                                                                                                        id = R.id.live_gift_new_view;
                                                                                                                                                                                        LiveGiftNewView liveGiftNewView = (LiveGiftNewView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (liveGiftNewView != null) {
                                                                                                                                                                                            id = R.id.live_guizu_view;
                                                                                                                                                                                            LiveGuizuView liveGuizuView = (LiveGuizuView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (liveGuizuView != null) {
                                                                                                                                                                                                id = R.id.live_props_view;
                                                                                                                                                                                                LivePropsMsgView livePropsMsgView = (LivePropsMsgView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (livePropsMsgView != null) {
                                                                                                                                                                                                    id = R.id.live_push_view;
                                                                                                                                                                                                    LiveWheelPushView liveWheelPushView = (LiveWheelPushView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (liveWheelPushView != null) {
                                                                                                                                                                                                        id = R.id.ll_banner5_bubble_content;
                                                                                                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (linearLayout != null) {
                                                                                                                                                                                                            id = R.id.ll_banners;
                                                                                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                                                                                id = R.id.ll_bottom;
                                                                                                                                                                                                                // ll_bottom is cast to FrameLayout, matching
                                                                                                                                                                                                                // llBottom's declared type; a LinearLayout under
                                                                                                                                                                                                                // this ID would not pass the cast.
                                                                                                                                                                                                                FrameLayout frameLayout17 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (frameLayout17 != null) {
                                                                                                                                                                                                                    id = R.id.ll_extend_function;
                                                                                                                                                                                                                    LiveExtendFunctionLayout liveExtendFunctionLayout = (LiveExtendFunctionLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (liveExtendFunctionLayout != null) {
                                                                                                                                                                                                                        id = R.id.sp_bullet_bg_top;
                                                                                                                                                                                                                        // Space lookups are required like any other.
                                                                                                                                                                                                                        // Removing either Space from the layout makes bind
                                                                                                                                                                                                                        // throw, so layout edits and this method must change
                                                                                                                                                                                                                        // together.
                                                                                                                                                                                                                        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (space != null) {
                                                                                                                                                                                                                            id = R.id.space_party_banner1_space;
                                                                                                                                                                                                                            Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (space2 != null) {
                                                                                                                                                                                                                                // The root itself is not looked up: it is cast
                                                                                                                                                                                                                                // directly, and id is left at
                                                                                                                                                                                                                                // space_party_banner1_space. The cast happens only
                                                                                                                                                                                                                                // after the 54 lookups before it have passed. A root
                                                                                                                                                                                                                                // of another class with all those children present
                                                                                                                                                                                                                                // throws ClassCastException here, while one missing
                                                                                                                                                                                                                                // an earlier child throws the missing-view exception
                                                                                                                                                                                                                                // first.
                                                                                                                                                                                                                                TouchClearLayout touchClearLayout = (TouchClearLayout) rootView;
                                                                                                                                                                                                                                id = R.id.tv_banner5_bubble_text;
                                                                                                                                                                                                                                // Lookups resume after the root cast with
                                                                                                                                                                                                                                // tv_banner5_bubble_text. id is reassigned here, so
                                                                                                                                                                                                                                // from now on a failure names these later IDs.
                                                                                                                                                                                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (appCompatTextView != null) {
                                                                                                                                                                                                                                    id = R.id.tv_game_score_entrance;
                                                                                                                                                                                                                                    AutoResizeTextView autoResizeTextView = (AutoResizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (autoResizeTextView != null) {
                                                                                                                                                                                                                                        id = R.id.tv_live_income;
                                                                                                                                                                                                                                        // Cast to plain TextView. A subclass in the layout
                                                                                                                                                                                                                                        // still binds, but only TextView methods are
                                                                                                                                                                                                                                        // reachable through tvLiveIncome.
                                                                                                                                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textView != null) {
                                                                                                                                                                                                                                            id = R.id.user_lp_banner;
                                                                                                                                                                                                                                            UserLpBannerView userLpBannerView = (UserLpBannerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (userLpBannerView != null) {
                                                                                                                                                                                                                                                id = R.id.view_pk_room_top;
                                                                                                                                                                                                                                                // Stored as plain View like contentTop, so no cast
                                                                                                                                                                                                                                                // is applied to view_pk_room_top.
                                                                                                                                                                                                                                                View viewPkRoomTop = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (viewPkRoomTop != null) {
                                                                                                                                                                                                                                                    id = R.id.winDressWebViewStage;
                                                                                                                                                                                                                                                    // Last lookup; only after winDressWebViewStage is
                                                                                                                                                                                                                                                    // found are all 60 children known to be present.
                                                                                                                                                                                                                                                    WebImageView webImageView = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (webImageView != null) {
                                                                                                                                                                                                                                                        // Arguments follow the constructor's parameter
                                                                                                                                                                                                                                                        // order, with touchClearLayout given twice: first as
                                                                                                                                                                                                                                                        // the private root, then for the public
                                                                                                                                                                                                                                                        // touchClearLayout field. Many neighbours share a
                                                                                                                                                                                                                                                        // type, such as the 17 FrameLayout locals, so a
                                                                                                                                                                                                                                                        // misordered argument among them would compile and
                                                                                                                                                                                                                                                        // bind a field to the wrong view.
                                                                                                                                                                                                                                                        return new LayoutLiveRoomContentBinding(touchClearLayout, banner, banner2, constraintLayout, constraintLayout2, contentTop, crossRoomPkMicView, frameLayout, frameLayout2, constraintLayout3, frameLayout3, frameLayout4, frameLayout5, frameLayout6, frameLayout7, filletCropLayout, partyGalaProgramListView, frameLayout8, liveRoomPendantWeightContainer, frameLayout9, frameLayout10, pkVictoryAnimView, frameLayout11, frameLayout12, frameLayout13, frameLayout14, frameLayout15, filletLinearLayout, rushBulletAnimView, circleIndicator, circleIndicator2, inputBulletView, inputEmojiView, appCompatImageView, imageView, imageView2, frameLayout16, imageView3, imageView4, liveAnnouncementView, liveBlindGiftMsgView, liveBulletView, liveBulletView2, roomEnterView, liveFlyDmkView2, liveGiftNewView, liveGuizuView, livePropsMsgView, liveWheelPushView, linearLayout, linearLayout2, frameLayout17, liveExtendFunctionLayout, space, space2, touchClearLayout, appCompatTextView, autoResizeTextView, textView, userLpBannerView, viewPkRoomTop, webImageView);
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
        // Reached whenever any lookup returns null, with id holding that lookup's ID. For example,
        // if banner1, banner5 and cl_content are found but cl_first_refill_pendant is not, id was
        // last set to R.id.cl_first_refill_pendant. getResourceName turns it into its full
        // resource name for the message. A missing view is reported as NullPointerException, while
        // a wrong view class surfaces earlier as ClassCastException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
