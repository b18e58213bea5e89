/*
 * Binds the views of the layout_live_video_content layout resource to typed final fields, so
 * callers can reach them without their own ID lookups. Callers either use one of the inflate
 * overloads, which inflate the resource and hand its root to bind, or call bind directly on a root
 * that is already inflated. bind searches the root's descendants for 41 IDs one after another and
 * casts each hit to its field's class. It then passes all of them, plus the root, to the private
 * constructor. If any ID is absent, no binding is created and bind throws a NullPointerException
 * naming the first missing ID in lookup order.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.LiveBlindGiftMsgView;
import com.global.live.ui.live.view.LiveBulletView;
import com.global.live.ui.live.view.LiveExtendFunctionLayout;
import com.global.live.ui.live.view.LiveFlyDmkView2;
import com.global.live.ui.live.view.LiveGiftNewView;
import com.global.live.ui.live.view.LiveGuizuView;
import com.global.live.ui.live.view.LivePropsMsgView;
import com.global.live.ui.live.view.LiveUserPartyRoomView;
import com.global.live.ui.live.view.LiveWheelPushView;
import com.global.live.ui.live.view.RoomEnterView;
import com.global.live.ui.live.view.UserLpBannerView;
import com.global.live.ui.live.view.pendant.LiveRoomPendantWeightContainer;
import com.global.live.ui.live.width.InputBulletView;
import com.global.live.ui.live.width.InputEmojiView;
import com.global.live.ui.live.width.TouchClearLayout;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Implements ViewBinding so that generic code can call getRoot on it. Instances are immutable:
 * each of the 43 fields is final and set once in the private constructor. The only way to get an
 * instance is through bind, either directly or via inflate. A binding holds strong references to
 * the whole view tree, so storing it in an object that outlives those views keeps them in memory.
 */
public final class LayoutLiveVideoContentBinding implements ViewBinding {
    @NonNull
    public final Banner banner1;
    @NonNull
    public final Banner banner5;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clFirstRefillPendant;
    @NonNull
    public final FrameLayout flBanner1;
    @NonNull
    public final FrameLayout flBanner5;
    /**
     * Typed as ConstraintLayout, although the fl prefix is shared with fields of type FrameLayout.
     * The field type, not the name, decides the cast in bind, so the element under
     * fl_banner5_bubble must be a ConstraintLayout or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout flBanner5Bubble;
    @NonNull
    public final FrameLayout flBaseAnimView;
    @NonNull
    public final FrameLayout flContentGuide;
    @NonNull
    public final FrameLayout flDrag;
    @NonNull
    public final FrameLayout flPartyRankingLayoutContainer;
    @NonNull
    public final LiveRoomPendantWeightContainer flPendantWeightContainer;
    @NonNull
    public final FrameLayout flSaleMessagePassage;
    @NonNull
    public final FrameLayout flVideoLinkMicContainer;
    @NonNull
    public final FrameLayout flVideoPkContainer;
    @NonNull
    public final FilletLinearLayout fllLiveIncome;
    /**
     * indicator1 and indicator5 are CircleIndicator views from the same imported banner package as
     * banner1 and banner5. bind looks each of them up by its own ID, and nothing in this class
     * connects an indicator to a banner.
     */
    @NonNull
    public final CircleIndicator indicator1;
    @NonNull
    public final CircleIndicator indicator5;
    @NonNull
    public final InputBulletView inputBulletView;
    @NonNull
    public final InputEmojiView inputEmojiView;
    @NonNull
    public final AppCompatImageView ivBanner5BubbleIcon;
    @NonNull
    public final ImageView ivClearScrees;
    @NonNull
    public final ImageView ivClose1;
    @NonNull
    public final LiveBlindGiftMsgView liveBlindGiftView;
    @NonNull
    public final LiveBulletView liveBulletView;
    @NonNull
    public final RoomEnterView liveEnterView;
    @NonNull
    public final LiveFlyDmkView2 liveFlyView;
    @NonNull
    public final LiveGiftNewView liveGiftNewView;
    @NonNull
    public final LiveGuizuView liveGuizuView;
    @NonNull
    public final LiveUserPartyRoomView livePartyroomUserView;
    @NonNull
    public final LivePropsMsgView livePropsView;
    @NonNull
    public final LiveWheelPushView livePushView;
    @NonNull
    public final LinearLayout llBanner5BubbleContent;
    @NonNull
    public final LinearLayout llBanners;
    @NonNull
    public final LiveExtendFunctionLayout llExtendFunction;
    /**
     * Kept private because ViewBinding exposes the root through getRoot. It refers to the same
     * object as touchClearLayout, since bind passes the cast root for both constructor arguments.
     */
    @NonNull
    private final TouchClearLayout rootView;
    /**
     * Public alias of the root view. bind does not search for it by ID but casts the root itself,
     * so this field and getRoot return the same instance.
     */
    @NonNull
    public final TouchClearLayout touchClearLayout;
    @NonNull
    public final AppCompatTextView tvBanner5BubbleText;
    @NonNull
    public final TextView tvLiveIncome;
    @NonNull
    public final UserLpBannerView userLpBanner;
    @NonNull
    public final LinearLayout videoBottomBar;
    /**
     * viewBgBottom and viewBgTop are declared as plain View, so bind applies no cast to them and
     * accepts any view class under view_bg_bottom and view_bg_top.
     */
    @NonNull
    public final View viewBgBottom;
    @NonNull
    public final View viewBgTop;

    /**
     * Private, so that bindings come only from bind, which guarantees non-null arguments.
     * Arguments are positional, and some neighbours share a type, such as flBanner1 and flBanner5.
     * Swapping two such arguments in the call inside bind still compiles but wires a field to the
     * wrong view. Adding a view means adding a field, a parameter here, an assignment below and a
     * lookup step in bind, all kept in matching order.
     */
    private LayoutLiveVideoContentBinding(@NonNull TouchClearLayout rootView, @NonNull Banner banner1, @NonNull Banner banner5, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clFirstRefillPendant, @NonNull FrameLayout flBanner1, @NonNull FrameLayout flBanner5, @NonNull ConstraintLayout flBanner5Bubble, @NonNull FrameLayout flBaseAnimView, @NonNull FrameLayout flContentGuide, @NonNull FrameLayout flDrag, @NonNull FrameLayout flPartyRankingLayoutContainer, @NonNull LiveRoomPendantWeightContainer flPendantWeightContainer, @NonNull FrameLayout flSaleMessagePassage, @NonNull FrameLayout flVideoLinkMicContainer, @NonNull FrameLayout flVideoPkContainer, @NonNull FilletLinearLayout fllLiveIncome, @NonNull CircleIndicator indicator1, @NonNull CircleIndicator indicator5, @NonNull InputBulletView inputBulletView, @NonNull InputEmojiView inputEmojiView, @NonNull AppCompatImageView ivBanner5BubbleIcon, @NonNull ImageView ivClearScrees, @NonNull ImageView ivClose1, @NonNull LiveBlindGiftMsgView liveBlindGiftView, @NonNull LiveBulletView liveBulletView, @NonNull RoomEnterView liveEnterView, @NonNull LiveFlyDmkView2 liveFlyView, @NonNull LiveGiftNewView liveGiftNewView, @NonNull LiveGuizuView liveGuizuView, @NonNull LiveUserPartyRoomView livePartyroomUserView, @NonNull LivePropsMsgView livePropsView, @NonNull LiveWheelPushView livePushView, @NonNull LinearLayout llBanner5BubbleContent, @NonNull LinearLayout llBanners, @NonNull LiveExtendFunctionLayout llExtendFunction, @NonNull TouchClearLayout touchClearLayout, @NonNull AppCompatTextView tvBanner5BubbleText, @NonNull TextView tvLiveIncome, @NonNull UserLpBannerView userLpBanner, @NonNull LinearLayout videoBottomBar, @NonNull View viewBgBottom, @NonNull View viewBgTop) {
        // The constructor only stores references. It does no checks of its own and relies on bind
        // for the non-null guarantee.
        this.rootView = rootView;
        this.banner1 = banner1;
        this.banner5 = banner5;
        this.clContent = clContent;
        this.clFirstRefillPendant = clFirstRefillPendant;
        this.flBanner1 = flBanner1;
        this.flBanner5 = flBanner5;
        this.flBanner5Bubble = flBanner5Bubble;
        this.flBaseAnimView = flBaseAnimView;
        this.flContentGuide = flContentGuide;
        this.flDrag = flDrag;
        this.flPartyRankingLayoutContainer = flPartyRankingLayoutContainer;
        this.flPendantWeightContainer = flPendantWeightContainer;
        this.flSaleMessagePassage = flSaleMessagePassage;
        this.flVideoLinkMicContainer = flVideoLinkMicContainer;
        this.flVideoPkContainer = flVideoPkContainer;
        this.fllLiveIncome = fllLiveIncome;
        this.indicator1 = indicator1;
        this.indicator5 = indicator5;
        this.inputBulletView = inputBulletView;
        this.inputEmojiView = inputEmojiView;
        this.ivBanner5BubbleIcon = ivBanner5BubbleIcon;
        this.ivClearScrees = ivClearScrees;
        this.ivClose1 = ivClose1;
        this.liveBlindGiftView = liveBlindGiftView;
        this.liveBulletView = liveBulletView;
        this.liveEnterView = liveEnterView;
        this.liveFlyView = liveFlyView;
        this.liveGiftNewView = liveGiftNewView;
        this.liveGuizuView = liveGuizuView;
        this.livePartyroomUserView = livePartyroomUserView;
        this.livePropsView = livePropsView;
        this.livePushView = livePushView;
        this.llBanner5BubbleContent = llBanner5BubbleContent;
        this.llBanners = llBanners;
        this.llExtendFunction = llExtendFunction;
        // Receives the same object that was stored in rootView, because bind passes the root for
        // both parameters.
        this.touchClearLayout = touchClearLayout;
        this.tvBanner5BubbleText = tvBanner5BubbleText;
        this.tvLiveIncome = tvLiveIncome;
        this.userLpBanner = userLpBanner;
        this.videoBottomBar = videoBottomBar;
        this.viewBgBottom = viewBgBottom;
        this.viewBgTop = viewBgTop;
    }

    /**
     * Overrides ViewBinding.getRoot with a covariant TouchClearLayout return type, so callers get
     * the root as TouchClearLayout without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TouchClearLayout getRoot() {
        // Returns the view that was handed to bind, which for the inflate overloads is the root of
        // the inflated resource, never the parent.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent, LayoutInflater has no
     * ViewGroup to build LayoutParams from, so the layout_ attributes on the resource's root
     * element are ignored. The returned root then carries no LayoutParams from the XML.
     */
    @NonNull
    public static LayoutLiveVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced by the
        // addView branch.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the resource and optionally adds the root to parent. When attachToParent is true,
     * parent must not be null, because addView is called on it. When attachToParent is false,
     * parent may be null or non-null and serves only for layout parameters.
     */
    @NonNull
    public static LayoutLiveVideoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when attachToParent is true. The inflater then
        // returns the layout's own root rather than parent, and that root is the view bind must
        // receive. A non-null parent still lets the inflater build the root's LayoutParams from
        // the XML.
        View root = inflater.inflate(R.layout.layout_live_video_content, parent, false);
        // The root is added to parent before bind runs. If bind later throws for a missing ID, the
        // root is already part of parent's hierarchy.
        if (attachToParent) {
            // addView without explicit params keeps the LayoutParams the inflater already set on
            // the root when parent was non-null.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the ID searches stay inside the inflated
        // layout even when parent holds other views with the same IDs.
        return bind(root);
    }

    /**
     * Works on any view, not only one produced by inflate, provided it is a TouchClearLayout and
     * its descendants carry all 41 IDs with compatible classes. The nested ifs run the lookups in
     * a fixed order. As soon as one lookup returns null, control falls through to the single throw
     * at the end; the method returns only when all of them succeed. Each call repeats all 41 tree
     * searches, so keeping the returned binding avoids running them again.
     */
    @NonNull
    public static LayoutLiveVideoContentBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried, so the throw at the end can report
        // which one failed. It is set before each search, and when a search returns null control
        // skips to the throw with id still pointing at that ID.
        int id = R.id.banner1;
        // Every step follows the same pattern: record the ID, search the descendants of rootView,
        // cast to the field's class, and go deeper only on non-null. A view of an incompatible
        // class under the right ID is not reported as missing; the cast throws ClassCastException
        // instead. If an ID occurs more than once below the root, the search returns a single
        // match, and only that view is bound.
        Banner banner1 = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner1);
        if (banner1 != null) {
            id = R.id.banner5;
            Banner banner5 = (Banner) ViewBindings.findChildViewById(rootView, R.id.banner5);
            if (banner5 != null) {
                // The order of the steps matters only for which ID is reported when several are
                // absent. For example, if both cl_content and view_bg_top are missing, the search
                // stops at cl_content, the third lookup, and view_bg_top is never searched for.
                id = R.id.cl_content;
                ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
                if (clContent != null) {
                    id = R.id.cl_first_refill_pendant;
                    ConstraintLayout clFirstRefillPendant = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_first_refill_pendant);
                    if (clFirstRefillPendant != null) {
                        id = R.id.fl_banner1;
                        FrameLayout flBanner1 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_banner1);
                        if (flBanner1 != null) {
                            id = R.id.fl_banner5;
                            FrameLayout flBanner5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_banner5);
                            if (flBanner5 != null) {
                                id = R.id.fl_banner5_bubble;
                                ConstraintLayout flBanner5Bubble = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fl_banner5_bubble);
                                if (flBanner5Bubble != null) {
                                    id = R.id.fl_base_anim_view;
                                    FrameLayout flBaseAnimView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_base_anim_view);
                                    if (flBaseAnimView != null) {
                                        id = R.id.fl_content_guide;
                                        FrameLayout flContentGuide = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content_guide);
                                        if (flContentGuide != null) {
                                            id = R.id.fl_drag;
                                            FrameLayout flDrag = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_drag);
                                            if (flDrag != null) {
                                                id = R.id.fl_party_ranking_layout_container;
                                                FrameLayout flPartyRankingLayoutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_party_ranking_layout_container);
                                                if (flPartyRankingLayoutContainer != null) {
                                                    id = R.id.fl_pendant_weight_container;
                                                    // The cast target is LiveRoomPendantWeightContainer,
                                                    // not FrameLayout, matching the field type. The
                                                    // layout must declare this class or a subclass under
                                                    // fl_pendant_weight_container.
                                                    LiveRoomPendantWeightContainer flPendantWeightContainer = (LiveRoomPendantWeightContainer) ViewBindings.findChildViewById(rootView, R.id.fl_pendant_weight_container);
                                                    if (flPendantWeightContainer != null) {
                                                        id = R.id.fl_sale_message_passage;
                                                        FrameLayout flSaleMessagePassage = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_sale_message_passage);
                                                        if (flSaleMessagePassage != null) {
                                                            id = R.id.fl_video_link_mic_container;
                                                            FrameLayout flVideoLinkMicContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_video_link_mic_container);
                                                            if (flVideoLinkMicContainer != null) {
                                                                id = R.id.fl_video_pk_container;
                                                                FrameLayout flVideoPkContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_video_pk_container);
                                                                if (flVideoPkContainer != null) {
                                                                    id = R.id.fll_live_income;
                                                                    FilletLinearLayout fllLiveIncome = (FilletLinearLayout) ViewBindings.findChildViewById(rootView, R.id.fll_live_income);
                                                                    if (fllLiveIncome != null) {
                                                                        id = R.id.indicator1;
                                                                        CircleIndicator indicator1 = (CircleIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator1);
                                                                        if (indicator1 != null) {
                                                                            id = R.id.indicator5;
                                                                            CircleIndicator indicator5 = (CircleIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator5);
                                                                            if (indicator5 != null) {
                                                                                id = R.id.input_bullet_view;
                                                                                InputBulletView inputBulletView = (InputBulletView) ViewBindings.findChildViewById(rootView, R.id.input_bullet_view);
                                                                                if (inputBulletView != null) {
                                                                                    id = R.id.input_emoji_view;
                                                                                    InputEmojiView inputEmojiView = (InputEmojiView) ViewBindings.findChildViewById(rootView, R.id.input_emoji_view);
                                                                                    if (inputEmojiView != null) {
                                                                                        id = R.id.iv_banner5_bubble_icon;
                                                                                        AppCompatImageView ivBanner5BubbleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banner5_bubble_icon);
                                                                                        if (ivBanner5BubbleIcon != null) {
                                                                                            id = R.id.iv_clear_screes;
                                                                                            ImageView ivClearScrees = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear_screes);
                                                                                            if (ivClearScrees != null) {
                                                                                                id = R.id.iv_close1;
                                                                                                ImageView ivClose1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close1);
                                                                                                if (ivClose1 != null) {
                                                                                                    id = R.id.live_blind_gift_view;
                                                                                                    LiveBlindGiftMsgView liveBlindGiftView = (LiveBlindGiftMsgView) ViewBindings.findChildViewById(rootView, R.id.live_blind_gift_view);
                                                                                                    if (liveBlindGiftView != null) {
                                                                                                        id = R.id.live_bullet_view;
                                                                                                        LiveBulletView liveBulletView = (LiveBulletView) ViewBindings.findChildViewById(rootView, R.id.live_bullet_view);
                                                                                                        if (liveBulletView != null) {
                                                                                                            id = R.id.live_enter_view;
                                                                                                            RoomEnterView liveEnterView = (RoomEnterView) ViewBindings.findChildViewById(rootView, R.id.live_enter_view);
                                                                                                            if (liveEnterView != null) {
                                                                                                                id = R.id.live_fly_view;
                                                                                                                LiveFlyDmkView2 liveFlyView = (LiveFlyDmkView2) ViewBindings.findChildViewById(rootView, R.id.live_fly_view);
                                                                                                                if (liveFlyView != null) {
                                                                                                                    id = R.id.live_gift_new_view;
                                                                                                                    LiveGiftNewView liveGiftNewView = (LiveGiftNewView) ViewBindings.findChildViewById(rootView, R.id.live_gift_new_view);
                                                                                                                    if (liveGiftNewView != null) {
                                                                                                                        id = R.id.live_guizu_view;
                                                                                                                        LiveGuizuView liveGuizuView = (LiveGuizuView) ViewBindings.findChildViewById(rootView, R.id.live_guizu_view);
                                                                                                                        if (liveGuizuView != null) {
                                                                                                                            id = R.id.live_partyroom_user_view;
                                                                                                                            LiveUserPartyRoomView livePartyroomUserView = (LiveUserPartyRoomView) ViewBindings.findChildViewById(rootView, R.id.live_partyroom_user_view);
                                                                                                                            if (livePartyroomUserView != null) {
                                                                                                                                id = R.id.live_props_view;
                                                                                                                                LivePropsMsgView livePropsView = (LivePropsMsgView) ViewBindings.findChildViewById(rootView, R.id.live_props_view);
                                                                                                                                if (livePropsView != null) {
                                                                                                                                    id = R.id.live_push_view;
                                                                                                                                    LiveWheelPushView livePushView = (LiveWheelPushView) ViewBindings.findChildViewById(rootView, R.id.live_push_view);
                                                                                                                                    if (livePushView != null) {
                                                                                                                                        id = R.id.ll_banner5_bubble_content;
                                                                                                                                        LinearLayout llBanner5BubbleContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_banner5_bubble_content);
                                                                                                                                        if (llBanner5BubbleContent != null) {
                                                                                                                                            id = R.id.ll_banners;
                                                                                                                                            LinearLayout llBanners = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_banners);
                                                                                                                                            if (llBanners != null) {
                                                                                                                                                id = R.id.ll_extend_function;
                                                                                                                                                LiveExtendFunctionLayout llExtendFunction = (LiveExtendFunctionLayout) ViewBindings.findChildViewById(rootView, R.id.ll_extend_function);
                                                                                                                                                if (llExtendFunction != null) {
                                                                                                                                                    // The root is not searched for; it is cast directly
                                                                                                                                                    // to TouchClearLayout. This step has no null check
                                                                                                                                                    // and does not update id. A root of any other class
                                                                                                                                                    // therefore fails here with ClassCastException
                                                                                                                                                    // rather than the missing-view exception, and only
                                                                                                                                                    // after the previous 35 lookups have succeeded.
                                                                                                                                                    TouchClearLayout touchClearLayout = (TouchClearLayout) rootView;
                                                                                                                                                    // Lookups resume after the root step. id still held
                                                                                                                                                    // ll_extend_function up to this assignment, which
                                                                                                                                                    // does no harm because that lookup had already
                                                                                                                                                    // succeeded.
                                                                                                                                                    id = R.id.tv_banner5_bubble_text;
                                                                                                                                                    AppCompatTextView tvBanner5BubbleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_banner5_bubble_text);
                                                                                                                                                    if (tvBanner5BubbleText != null) {
                                                                                                                                                        id = R.id.tv_live_income;
                                                                                                                                                        TextView tvLiveIncome = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_live_income);
                                                                                                                                                        if (tvLiveIncome != null) {
                                                                                                                                                            id = R.id.user_lp_banner;
                                                                                                                                                            UserLpBannerView userLpBanner = (UserLpBannerView) ViewBindings.findChildViewById(rootView, R.id.user_lp_banner);
                                                                                                                                                            if (userLpBanner != null) {
                                                                                                                                                                id = R.id.video_bottom_bar;
                                                                                                                                                                LinearLayout videoBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.video_bottom_bar);
                                                                                                                                                                if (videoBottomBar != null) {
                                                                                                                                                                    id = R.id.view_bg_bottom;
                                                                                                                                                                    // No cast is needed here because findChildViewById
                                                                                                                                                                    // already returns View, which is the declared type
                                                                                                                                                                    // of viewBgBottom and viewBgTop.
                                                                                                                                                                    View viewBgBottom = ViewBindings.findChildViewById(rootView, R.id.view_bg_bottom);
                                                                                                                                                                    if (viewBgBottom != null) {
                                                                                                                                                                        id = R.id.view_bg_top;
                                                                                                                                                                        View viewBgTop = ViewBindings.findChildViewById(rootView, R.id.view_bg_top);
                                                                                                                                                                        if (viewBgTop != null) {
                                                                                                                                                                            // Reached only when all 41 lookups returned
                                                                                                                                                                            // non-null. The root is cast again for the rootView
                                                                                                                                                                            // argument and passed a second time as
                                                                                                                                                                            // touchClearLayout, so the two fields share one
                                                                                                                                                                            // instance. The argument order mirrors the
                                                                                                                                                                            // constructor's parameter list exactly.
                                                                                                                                                                            return new LayoutLiveVideoContentBinding((TouchClearLayout) rootView, banner1, banner5, clContent, clFirstRefillPendant, flBanner1, flBanner5, flBanner5Bubble, flBaseAnimView, flContentGuide, flDrag, flPartyRankingLayoutContainer, flPendantWeightContainer, flSaleMessagePassage, flVideoLinkMicContainer, flVideoPkContainer, fllLiveIncome, indicator1, indicator5, inputBulletView, inputEmojiView, ivBanner5BubbleIcon, ivClearScrees, ivClose1, liveBlindGiftView, liveBulletView, liveEnterView, liveFlyView, liveGiftNewView, liveGuizuView, livePartyroomUserView, livePropsView, livePushView, llBanner5BubbleContent, llBanners, llExtendFunction, touchClearLayout, tvBanner5BubbleText, tvLiveIncome, userLpBanner, videoBottomBar, viewBgBottom, viewBgTop);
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
        // Single exit for every failed lookup. getResourceName turns the int in id into the
        // resource's full name in package:type/entry form. For example, for a layout missing
        // fl_drag, steps one to nine succeed, id is set to fl_drag, and that search returns null.
        // Every enclosing if then falls through to here, and the message ends in :id/fl_drag.
        // Because the method throws here, callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
