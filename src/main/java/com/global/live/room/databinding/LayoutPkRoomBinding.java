/*
 * Holds the ConstraintLayout root of layout_pk_room and 55 child views found under it, each in a
 * public final field set once by a private constructor. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind runs 55 lookups in a fixed order, casting
 * each result to its field type, and calls the constructor only when every lookup returned a view.
 * Adding or removing a view means changing its field, constructor parameter, assignment and lookup
 * together, since the final constructor call passes all 55 views by position.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.PkProgressBarTextView;
import com.global.live.ui.live.view.AvatarView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.pag.RtlPAGPlayerView;

/**
 * Binding for layout_pk_room, the panel of a PK between rooms. Every bound view is found by ID
 * below the root; bind throws NullPointerException naming the first one that is missing.
 */
public final class LayoutPkRoomBinding implements ViewBinding {
    /**
     * Returned by getRoot, this is the view passed to bind itself, not a looked-up child. The cast
     * to ConstraintLayout that fills it runs only after all 55 lookups succeed, so a root of
     * another type fails late with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Filled from R.id.avatar_pk_left by the first lookup in bind. If the view handed to bind is
     * not a ViewGroup, ViewBindings.findChildViewById returns null for it. bind then fails right
     * here, and the message names avatar_pk_left even though the real problem is the root.
     */
    @NonNull
    public final AvatarView avatarPkLeft;
    /**
     * Filled by the second lookup, from R.id.avatar_pk_right. As with the other casts in bind, a
     * view under that ID of a type other than AvatarView throws ClassCastException there rather
     * than the missing-view NullPointerException.
     */
    @NonNull
    public final AvatarView avatarPkRight;
    /**
     * The nine FrameLayout fields from flBomb to flPkProgressBarRight are filled by lookups three
     * to eleven, in declaration order. A layout lacking only fl_pk_countdown makes bind stop after
     * seven lookups and report fl_pk_countdown.
     */
    @NonNull
    public final FrameLayout flBomb;
    @NonNull
    public final FrameLayout flDrinks;
    /**
     * flPkBuffLeft and flPkBuffRight are lookups five and six. With both missing, the message
     * names only fl_pk_buff_left, so a second failing run is needed to reveal the next gap.
     */
    @NonNull
    public final FrameLayout flPkBuffLeft;
    @NonNull
    public final FrameLayout flPkBuffRight;
    @NonNull
    public final FrameLayout flPkCountdown;
    /**
     * flPkGiftPrice1 and flPkGiftPrice2 sit next to each other as constructor parameters of one
     * type, so the compiler would not catch them passed in swapped order. bind passes them in
     * declaration order.
     */
    @NonNull
    public final FrameLayout flPkGiftPrice1;
    @NonNull
    public final FrameLayout flPkGiftPrice2;
    /**
     * flPkProgressBarLeft and flPkProgressBarRight, lookups ten and eleven, close the FrameLayout
     * group. ivProgressBarLeft, ivProgressBarRight, tvProgressBarLeft and tvProgressBarRight
     * further down are other views with their own IDs.
     */
    @NonNull
    public final FrameLayout flPkProgressBarLeft;
    @NonNull
    public final FrameLayout flPkProgressBarRight;
    /**
     * The sixteen ImageView fields from ivBarLeftArrow1 to ivTopLine are filled by lookups twelve
     * to twenty-seven. ivFold, for instance, is lookup seventeen and is reached only after the two
     * AvatarView, nine FrameLayout and five earlier ImageView lookups pass.
     */
    @NonNull
    public final ImageView ivBarLeftArrow1;
    @NonNull
    public final ImageView ivBarLeftArrow2;
    /**
     * ivBarRightArrow1 and ivBarRightArrow2 are lookups fourteen and fifteen, so both left arrows
     * are checked before either right one.
     */
    @NonNull
    public final ImageView ivBarRightArrow1;
    @NonNull
    public final ImageView ivBarRightArrow2;
    /**
     * Lookup sixteen, from iv_battle_royale. ivPkRoyaleBg, lookup twenty-three, is a separate
     * field with a separate ID.
     */
    @NonNull
    public final ImageView ivBattleRoyale;
    @NonNull
    public final ImageView ivFold;
    /**
     * ivPkBuffLeft and ivPkBuffRight, lookups eighteen and nineteen, are separate from the
     * FrameLayout fields flPkBuffLeft and flPkBuffRight; all four must exist.
     */
    @NonNull
    public final ImageView ivPkBuffLeft;
    @NonNull
    public final ImageView ivPkBuffRight;
    @NonNull
    public final ImageView ivPkRoomBg;
    /**
     * ivPkRoomLeftBg and ivPkRoomRightBg are lookups twenty-one and twenty-two. With ivPkRoomBg,
     * viewPkRoomBg and wivPkRoomBg, five required views have IDs containing pk_room, each checked
     * on its own.
     */
    @NonNull
    public final ImageView ivPkRoomLeftBg;
    @NonNull
    public final ImageView ivPkRoomRightBg;
    @NonNull
    public final ImageView ivPkRoyaleBg;
    /**
     * ivProgressBarLeft and ivProgressBarRight are lookups twenty-four and twenty-five, cast to
     * ImageView. The PkProgressBarTextView fields with similar names are cast separately later.
     */
    @NonNull
    public final ImageView ivProgressBarLeft;
    @NonNull
    public final ImageView ivProgressBarRight;
    /**
     * Lookup twenty-six. ivSendGift, llSendGift and tvSendGift are three fields bound from three
     * IDs, at lookups twenty-six, thirty-one and forty-eight.
     */
    @NonNull
    public final ImageView ivSendGift;
    /**
     * Lookup twenty-seven, the last ImageView before the LinearLayout group.
     */
    @NonNull
    public final ImageView ivTopLine;
    /**
     * The four LinearLayout fields from llBossSeatViewLeft to llSendGift come from lookups
     * twenty-eight to thirty-one. A FrameLayout placed under one of these IDs would be found but
     * fail the LinearLayout cast.
     */
    @NonNull
    public final LinearLayout llBossSeatViewLeft;
    @NonNull
    public final LinearLayout llBossSeatViewRight;
    @NonNull
    public final LinearLayout llPkRank;
    @NonNull
    public final LinearLayout llSendGift;
    /**
     * RtlPAGPlayerView is a project type. The blue field is filled by lookup thirty-two and the
     * red one by lookup thirty-three, so with both views absent the message names
     * pag_extra_score_blue only.
     */
    @NonNull
    public final RtlPAGPlayerView pagExtraScoreBlue;
    @NonNull
    public final RtlPAGPlayerView pagExtraScoreRed;
    /**
     * Although declared as ImageView, pkGiftIcon1 and pkGiftIcon2 come after the RtlPAGPlayerView
     * fields, as lookups thirty-four and thirty-five. Fields and lookups follow name order, not
     * type order.
     */
    @NonNull
    public final ImageView pkGiftIcon1;
    /**
     * Lookup thirty-five. The numbered gift fields pkGiftIcon1, pkGiftIcon2, flPkGiftPrice1,
     * flPkGiftPrice2, tvPkGiftPrice1 and tvPkGiftPrice2 are all required.
     */
    @NonNull
    public final ImageView pkGiftIcon2;
    /**
     * Filled by lookup thirty-six and typed as HorizontalScrollView. The view under
     * scroll_view_pk_rank must be that class or a subclass for the cast in bind to pass.
     */
    @NonNull
    public final HorizontalScrollView scrollViewPkRank;
    /**
     * The nine plain TextView fields from tvGainPkValueLeft to tvPointsForThisVictory come from
     * lookups thirty-seven to forty-five.
     */
    @NonNull
    public final TextView tvGainPkValueLeft;
    @NonNull
    public final TextView tvGainPkValueRight;
    /**
     * tvPkGiftPrice1 and tvPkGiftPrice2 are lookups thirty-nine and forty. They are TextView
     * fields, separate from the FrameLayout fields flPkGiftPrice1 and flPkGiftPrice2 checked much
     * earlier.
     */
    @NonNull
    public final TextView tvPkGiftPrice1;
    @NonNull
    public final TextView tvPkGiftPrice2;
    @NonNull
    public final TextView tvPkPoints;
    /**
     * tvPkRank is lookup forty-two and tvPkRanking forty-three. llPkRank and scrollViewPkRank,
     * looked up earlier, are other views.
     */
    @NonNull
    public final TextView tvPkRank;
    @NonNull
    public final TextView tvPkRanking;
    @NonNull
    public final TextView tvPkVip;
    /**
     * Lookup forty-five, the last plain TextView before the PkProgressBarTextView pair.
     */
    @NonNull
    public final TextView tvPointsForThisVictory;
    /**
     * PkProgressBarTextView is a project type. The left and right fields are lookups forty-six and
     * forty-seven, and tvSendGift after them, lookup forty-eight, is a plain TextView again.
     */
    @NonNull
    public final PkProgressBarTextView tvProgressBarLeft;
    @NonNull
    public final PkProgressBarTextView tvProgressBarRight;
    @NonNull
    public final TextView tvSendGift;
    /**
     * Declared as plain View, so any view type under view_pk_room_bg is accepted. Its lookup, the
     * forty-ninth, is the only one in bind without a cast.
     */
    @NonNull
    public final View viewPkRoomBg;
    /**
     * wivPkProgressBar and wivPkRoomBg are WebImageView, a project type, and fill lookups fifty
     * and fifty-one.
     */
    @NonNull
    public final WebImageView wivPkProgressBar;
    @NonNull
    public final WebImageView wivPkRoomBg;
    /**
     * Declared as ImageView, unlike the two WebImageView fields before it, so bind casts its view
     * only to ImageView. This field and the three after it fill lookups fifty-two to fifty-five,
     * with wivRankIcon last.
     */
    @NonNull
    public final ImageView wivProgressBarCenter;
    @NonNull
    public final ImageView wivProgressBarStimulateLeft;
    @NonNull
    public final ImageView wivProgressBarStimulateRight;
    /**
     * Filled by the fifty-fifth and final lookup, so it is the last view whose absence can stop
     * bind.
     */
    @NonNull
    public final ImageView wivRankIcon;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is non-null once one
     * exists. The 56 parameters are positional, and many neighbours share a type. A reordering
     * here that is not mirrored in the call at the end of bind could still compile and bind views
     * to the wrong fields.
     */
    private LayoutPkRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView avatarPkLeft,
            @NonNull AvatarView avatarPkRight,
            @NonNull FrameLayout flBomb,
            @NonNull FrameLayout flDrinks,
            @NonNull FrameLayout flPkBuffLeft,
            @NonNull FrameLayout flPkBuffRight,
            @NonNull FrameLayout flPkCountdown,
            @NonNull FrameLayout flPkGiftPrice1,
            @NonNull FrameLayout flPkGiftPrice2,
            @NonNull FrameLayout flPkProgressBarLeft,
            @NonNull FrameLayout flPkProgressBarRight,
            @NonNull ImageView ivBarLeftArrow1,
            @NonNull ImageView ivBarLeftArrow2,
            @NonNull ImageView ivBarRightArrow1,
            @NonNull ImageView ivBarRightArrow2,
            @NonNull ImageView ivBattleRoyale,
            @NonNull ImageView ivFold,
            @NonNull ImageView ivPkBuffLeft,
            @NonNull ImageView ivPkBuffRight,
            @NonNull ImageView ivPkRoomBg,
            @NonNull ImageView ivPkRoomLeftBg,
            @NonNull ImageView ivPkRoomRightBg,
            @NonNull ImageView ivPkRoyaleBg,
            @NonNull ImageView ivProgressBarLeft,
            @NonNull ImageView ivProgressBarRight,
            @NonNull ImageView ivSendGift,
            @NonNull ImageView ivTopLine,
            @NonNull LinearLayout llBossSeatViewLeft,
            @NonNull LinearLayout llBossSeatViewRight,
            @NonNull LinearLayout llPkRank,
            @NonNull LinearLayout llSendGift,
            @NonNull RtlPAGPlayerView pagExtraScoreBlue,
            @NonNull RtlPAGPlayerView pagExtraScoreRed,
            @NonNull ImageView pkGiftIcon1,
            @NonNull ImageView pkGiftIcon2,
            @NonNull HorizontalScrollView scrollViewPkRank,
            @NonNull TextView tvGainPkValueLeft,
            @NonNull TextView tvGainPkValueRight,
            @NonNull TextView tvPkGiftPrice1,
            @NonNull TextView tvPkGiftPrice2,
            @NonNull TextView tvPkPoints,
            @NonNull TextView tvPkRank,
            @NonNull TextView tvPkRanking,
            @NonNull TextView tvPkVip,
            @NonNull TextView tvPointsForThisVictory,
            @NonNull PkProgressBarTextView tvProgressBarLeft,
            @NonNull PkProgressBarTextView tvProgressBarRight,
            @NonNull TextView tvSendGift,
            @NonNull View viewPkRoomBg,
            @NonNull WebImageView wivPkProgressBar,
            @NonNull WebImageView wivPkRoomBg,
            @NonNull ImageView wivProgressBarCenter,
            @NonNull ImageView wivProgressBarStimulateLeft,
            @NonNull ImageView wivProgressBarStimulateRight,
            @NonNull ImageView wivRankIcon) {
        // Each parameter is stored as given with no further checks. bind has already rejected null
        // for all 55 child views, and rootView is the argument bind received.
        this.rootView = rootView;
        this.avatarPkLeft = avatarPkLeft;
        this.avatarPkRight = avatarPkRight;
        this.flBomb = flBomb;
        this.flDrinks = flDrinks;
        this.flPkBuffLeft = flPkBuffLeft;
        this.flPkBuffRight = flPkBuffRight;
        this.flPkCountdown = flPkCountdown;
        this.flPkGiftPrice1 = flPkGiftPrice1;
        this.flPkGiftPrice2 = flPkGiftPrice2;
        this.flPkProgressBarLeft = flPkProgressBarLeft;
        this.flPkProgressBarRight = flPkProgressBarRight;
        this.ivBarLeftArrow1 = ivBarLeftArrow1;
        this.ivBarLeftArrow2 = ivBarLeftArrow2;
        this.ivBarRightArrow1 = ivBarRightArrow1;
        this.ivBarRightArrow2 = ivBarRightArrow2;
        this.ivBattleRoyale = ivBattleRoyale;
        this.ivFold = ivFold;
        this.ivPkBuffLeft = ivPkBuffLeft;
        this.ivPkBuffRight = ivPkBuffRight;
        this.ivPkRoomBg = ivPkRoomBg;
        this.ivPkRoomLeftBg = ivPkRoomLeftBg;
        this.ivPkRoomRightBg = ivPkRoomRightBg;
        this.ivPkRoyaleBg = ivPkRoyaleBg;
        this.ivProgressBarLeft = ivProgressBarLeft;
        this.ivProgressBarRight = ivProgressBarRight;
        this.ivSendGift = ivSendGift;
        this.ivTopLine = ivTopLine;
        this.llBossSeatViewLeft = llBossSeatViewLeft;
        this.llBossSeatViewRight = llBossSeatViewRight;
        this.llPkRank = llPkRank;
        this.llSendGift = llSendGift;
        this.pagExtraScoreBlue = pagExtraScoreBlue;
        this.pagExtraScoreRed = pagExtraScoreRed;
        this.pkGiftIcon1 = pkGiftIcon1;
        this.pkGiftIcon2 = pkGiftIcon2;
        this.scrollViewPkRank = scrollViewPkRank;
        this.tvGainPkValueLeft = tvGainPkValueLeft;
        this.tvGainPkValueRight = tvGainPkValueRight;
        this.tvPkGiftPrice1 = tvPkGiftPrice1;
        this.tvPkGiftPrice2 = tvPkGiftPrice2;
        this.tvPkPoints = tvPkPoints;
        this.tvPkRank = tvPkRank;
        this.tvPkRanking = tvPkRanking;
        this.tvPkVip = tvPkVip;
        this.tvPointsForThisVictory = tvPointsForThisVictory;
        this.tvProgressBarLeft = tvProgressBarLeft;
        this.tvProgressBarRight = tvProgressBarRight;
        this.tvSendGift = tvSendGift;
        this.viewPkRoomBg = viewPkRoomBg;
        this.wivPkProgressBar = wivPkProgressBar;
        this.wivPkRoomBg = wivPkRoomBg;
        this.wivProgressBarCenter = wivProgressBarCenter;
        this.wivProgressBarStimulateLeft = wivProgressBarStimulateLeft;
        this.wivProgressBarStimulateRight = wivProgressBarStimulateRight;
        this.wivRankIcon = wivRankIcon;
    }

    /**
     * Returns the view given to bind, which after inflate is the top element of layout_pk_room.
     * The return type narrows ViewBinding's View to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflater has no parent to build layout parameters
     * from and the root's own layout attributes are dropped. The caller must add the returned root
     * to a container itself.
     */
    @NonNull
    public static LayoutPkRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used to add the root. When
     * false, parent may be null and serves only for layout parameters during inflation.
     */
    @NonNull
    public static LayoutPkRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding below, instead of letting the inflater attach, keeps
        // root pointing at the inflated top element itself; with true the inflater would return
        // the parent instead.
        View root = inflater.inflate(R.layout.layout_pk_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before bind runs, so if a required view is missing, the
        // exception is thrown with the root already attached.
        return bind(root);
    }

    /**
     * Accepts a view built elsewhere as well as one from inflate. It returns a binding only when
     * the view is a ConstraintLayout with all 55 IDs somewhere under its children; otherwise it
     * throws NullPointerException or ClassCastException. If two children carry the same ID,
     * findChildViewById returns the match in the earliest child subtree.
     */
    @NonNull
    public static LayoutPkRoomBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so a failed lookup reports the view that is missing.
        int id;
        // The checks run in a fixed order and stop at the first null. For a layout missing both
        // avatar_pk_left and wiv_rank_icon, only one lookup runs and the message names
        // avatar_pk_left; a successful run makes all 55 lookups.
        id = R.id.avatar_pk_left;
        // findChildViewById is generic, and this explicit cast is checked at run time, so a view
        // of another type under avatar_pk_left throws ClassCastException at this point.
        AvatarView avatarPkLeft = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarPkLeft != null) {
            id = R.id.avatar_pk_right;
            AvatarView avatarPkRight = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarPkRight != null) {
                // Third lookup; reaching it means both AvatarView lookups passed. Each level of
                // nesting adds one required view, so the depth of these if statements equals the
                // number of views checked before the constructor call.
                id = R.id.fl_bomb;
                FrameLayout flBomb = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flBomb != null) {
                    id = R.id.fl_drinks;
                    FrameLayout flDrinks = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flDrinks != null) {
                        // Lookup five. Each step first stores the ID in id and then looks it up
                        // through that same variable, which keeps the reported name and the failed
                        // lookup the same even if steps are reordered.
                        id = R.id.fl_pk_buff_left;
                        FrameLayout flPkBuffLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (flPkBuffLeft != null) {
                            id = R.id.fl_pk_buff_right;
                            FrameLayout flPkBuffRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (flPkBuffRight != null) {
                                id = R.id.fl_pk_countdown;
                                FrameLayout flPkCountdown = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (flPkCountdown != null) {
                                    id = R.id.fl_pk_gift_price1;
                                    FrameLayout flPkGiftPrice1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (flPkGiftPrice1 != null) {
                                        id = R.id.fl_pk_gift_price2;
                                        FrameLayout flPkGiftPrice2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (flPkGiftPrice2 != null) {
                                            id = R.id.fl_pk_progress_bar_left;
                                            FrameLayout flPkProgressBarLeft = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (flPkProgressBarLeft != null) {
                                                id = R.id.fl_pk_progress_bar_right;
                                                FrameLayout flPkProgressBarRight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (flPkProgressBarRight != null) {
                                                    // Twelfth lookup, the first ImageView. If only
                                                    // iv_bar_left_arrow1 is absent, eleven views have
                                                    // already been found and are discarded when the
                                                    // throw is reached, since nothing is stored until
                                                    // the constructor runs.
                                                    id = R.id.iv_bar_left_arrow1;
                                                    ImageView ivBarLeftArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivBarLeftArrow1 != null) {
                                                        id = R.id.iv_bar_left_arrow2;
                                                        ImageView ivBarLeftArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivBarLeftArrow2 != null) {
                                                            // Lookup fourteen. The view found under
                                                            // iv_bar_right_arrow1 is cast to ImageView, so any
                                                            // ImageView subclass is accepted.
                                                            id = R.id.iv_bar_right_arrow1;
                                                            ImageView ivBarRightArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivBarRightArrow1 != null) {
                                                                id = R.id.iv_bar_right_arrow2;
                                                                ImageView ivBarRightArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivBarRightArrow2 != null) {
                                                                    id = R.id.iv_battle_royale;
                                                                    ImageView ivBattleRoyale = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (ivBattleRoyale != null) {
                                                                        id = R.id.iv_fold;
                                                                        ImageView ivFold = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ivFold != null) {
                                                                            id = R.id.iv_pk_buff_left;
                                                                            ImageView ivPkBuffLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ivPkBuffLeft != null) {
                                                                                id = R.id.iv_pk_buff_right;
                                                                                ImageView ivPkBuffRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (ivPkBuffRight != null) {
                                                                                    // Lookup twenty. A layout variant without
                                                                                    // iv_pk_room_bg fails here even when all later views
                                                                                    // exist, because bind has no optional path.
                                                                                    id = R.id.iv_pk_room_bg;
                                                                                    ImageView ivPkRoomBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ivPkRoomBg != null) {
                                                                                        id = R.id.iv_pk_room_left_bg;
                                                                                        ImageView ivPkRoomLeftBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ivPkRoomLeftBg != null) {
                                                                                            id = R.id.iv_pk_room_right_bg;
                                                                                            ImageView ivPkRoomRightBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ivPkRoomRightBg != null) {
                                                                                                id = R.id.iv_pk_royale_bg;
                                                                                                ImageView ivPkRoyaleBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ivPkRoyaleBg != null) {
                                                                                                    id = R.id.iv_progress_bar_left;
                                                                                                    ImageView ivProgressBarLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ivProgressBarLeft != null) {
                                                                                                        id = R.id.iv_progress_bar_right;
                                                                                                        ImageView ivProgressBarRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (ivProgressBarRight != null) {
                                                                                                            id = R.id.iv_send_gift;
                                                                                                            ImageView ivSendGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ivSendGift != null) {
                                                                                                                id = R.id.iv_top_line;
                                                                                                                ImageView ivTopLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ivTopLine != null) {
                                                                                                                    // Lookup twenty-eight, the first LinearLayout. id is
                                                                                                                    // reassigned before every lookup, so at the throw it
                                                                                                                    // holds the ID whose lookup returned null, not one
                                                                                                                    // from an earlier successful step.
                                                                                                                    id = R.id.ll_boss_seat_view_left;
                                                                                                                    LinearLayout llBossSeatViewLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (llBossSeatViewLeft != null) {
                                                                                                                        id = R.id.ll_boss_seat_view_right;
                                                                                                                        LinearLayout llBossSeatViewRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (llBossSeatViewRight != null) {
                                                                                                                            // Lookup thirty. The search for each ID starts again
                                                                                                                            // from the root's children, so lookups are
                                                                                                                            // independent of one another and a view may sit at
                                                                                                                            // any depth.
                                                                                                                            id = R.id.ll_pk_rank;
                                                                                                                            LinearLayout llPkRank = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (llPkRank != null) {
                                                                                                                                id = R.id.ll_send_gift;
                                                                                                                                LinearLayout llSendGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (llSendGift != null) {
                                                                                                                                    id = R.id.pag_extra_score_blue;
                                                                                                                                    RtlPAGPlayerView pagExtraScoreBlue = (RtlPAGPlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (pagExtraScoreBlue != null) {
                                                                                                                                        id = R.id.pag_extra_score_red;
                                                                                                                                        RtlPAGPlayerView pagExtraScoreRed = (RtlPAGPlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (pagExtraScoreRed != null) {
                                                                                                                                            id = R.id.pk_gift_icon1;
                                                                                                                                            ImageView pkGiftIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (pkGiftIcon1 != null) {
                                                                                                                                                id = R.id.pk_gift_icon2;
                                                                                                                                                ImageView pkGiftIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (pkGiftIcon2 != null) {
                                                                                                                                                    // Lookup thirty-six. The cast to
                                                                                                                                                    // HorizontalScrollView runs before the null check,
                                                                                                                                                    // which is harmless because casting null never
                                                                                                                                                    // throws.
                                                                                                                                                    id = R.id.scroll_view_pk_rank;
                                                                                                                                                    HorizontalScrollView scrollViewPkRank = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (scrollViewPkRank != null) {
                                                                                                                                                        id = R.id.tv_gain_pk_value_left;
                                                                                                                                                        TextView tvGainPkValueLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvGainPkValueLeft != null) {
                                                                                                                                                            id = R.id.tv_gain_pk_value_right;
                                                                                                                                                            TextView tvGainPkValueRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvGainPkValueRight != null) {
                                                                                                                                                                // Lookup thirty-nine. Like every lookup, it searches
                                                                                                                                                                // below the root's children, so an ID carried only
                                                                                                                                                                // by the root view itself is not found.
                                                                                                                                                                id = R.id.tv_pk_gift_price1;
                                                                                                                                                                TextView tvPkGiftPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvPkGiftPrice1 != null) {
                                                                                                                                                                    id = R.id.tv_pk_gift_price2;
                                                                                                                                                                    TextView tvPkGiftPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvPkGiftPrice2 != null) {
                                                                                                                                                                        id = R.id.tv_pk_points;
                                                                                                                                                                        TextView tvPkPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvPkPoints != null) {
                                                                                                                                                                            id = R.id.tv_pk_rank;
                                                                                                                                                                            TextView tvPkRank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvPkRank != null) {
                                                                                                                                                                                id = R.id.tv_pk_ranking;
                                                                                                                                                                                TextView tvPkRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvPkRanking != null) {
                                                                                                                                                                                    id = R.id.tv_pk_vip;
                                                                                                                                                                                    TextView tvPkVip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvPkVip != null) {
                                                                                                                                                                                        id = R.id.tv_points_for_this_victory;
                                                                                                                                                                                        TextView tvPointsForThisVictory = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tvPointsForThisVictory != null) {
                                                                                                                                                                                            // Lookups forty-six and forty-seven cast to
                                                                                                                                                                                            // PkProgressBarTextView. A plain TextView under
                                                                                                                                                                                            // tv_progress_bar_left would be found but fail this
                                                                                                                                                                                            // cast.
                                                                                                                                                                                            id = R.id.tv_progress_bar_left;
                                                                                                                                                                                            PkProgressBarTextView tvProgressBarLeft = (PkProgressBarTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tvProgressBarLeft != null) {
                                                                                                                                                                                                id = R.id.tv_progress_bar_right;
                                                                                                                                                                                                PkProgressBarTextView tvProgressBarRight = (PkProgressBarTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tvProgressBarRight != null) {
                                                                                                                                                                                                    // Lookup forty-eight casts to plain TextView again
                                                                                                                                                                                                    // after the two PkProgressBarTextView lookups.
                                                                                                                                                                                                    id = R.id.tv_send_gift;
                                                                                                                                                                                                    TextView tvSendGift = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvSendGift != null) {
                                                                                                                                                                                                        // Lookup forty-nine. The result is assigned as View
                                                                                                                                                                                                        // without a cast, and the type argument of
                                                                                                                                                                                                        // findChildViewById is inferred from that
                                                                                                                                                                                                        // declaration.
                                                                                                                                                                                                        id = R.id.view_pk_room_bg;
                                                                                                                                                                                                        View viewPkRoomBg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (viewPkRoomBg != null) {
                                                                                                                                                                                                            id = R.id.wiv_pk_progress_bar;
                                                                                                                                                                                                            WebImageView wivPkProgressBar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (wivPkProgressBar != null) {
                                                                                                                                                                                                                // Lookup fifty-one. wiv_pk_room_bg is cast to
                                                                                                                                                                                                                // WebImageView, so a plain ImageView under that ID
                                                                                                                                                                                                                // would fail here with ClassCastException.
                                                                                                                                                                                                                id = R.id.wiv_pk_room_bg;
                                                                                                                                                                                                                WebImageView wivPkRoomBg = (WebImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (wivPkRoomBg != null) {
                                                                                                                                                                                                                    // Lookup fifty-two casts to ImageView, although the
                                                                                                                                                                                                                    // two lookups before it cast to WebImageView,
                                                                                                                                                                                                                    // matching the declared field types.
                                                                                                                                                                                                                    id = R.id.wiv_progress_bar_center;
                                                                                                                                                                                                                    ImageView wivProgressBarCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (wivProgressBarCenter != null) {
                                                                                                                                                                                                                        // Lookups fifty-three and fifty-four, left before
                                                                                                                                                                                                                        // right, each cast to ImageView.
                                                                                                                                                                                                                        id = R.id.wiv_progress_bar_stimulate_left;
                                                                                                                                                                                                                        ImageView wivProgressBarStimulateLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (wivProgressBarStimulateLeft != null) {
                                                                                                                                                                                                                            id = R.id.wiv_progress_bar_stimulate_right;
                                                                                                                                                                                                                            ImageView wivProgressBarStimulateRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (wivProgressBarStimulateRight != null) {
                                                                                                                                                                                                                                // Fifty-fifth and last lookup. If only wiv_rank_icon
                                                                                                                                                                                                                                // is absent, all 54 earlier lookups run first and
                                                                                                                                                                                                                                // the message names wiv_rank_icon.
                                                                                                                                                                                                                                id = R.id.wiv_rank_icon;
                                                                                                                                                                                                                                ImageView wivRankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (wivRankIcon != null) {
                                                                                                                                                                                                                                    // Reached only when all 55 results are non-null.
                                                                                                                                                                                                                                    // rootView is cast here, after the lookups, and the
                                                                                                                                                                                                                                    // arguments must follow the constructor's parameter
                                                                                                                                                                                                                                    // order exactly.
                                                                                                                                                                                                                                    return new LayoutPkRoomBinding((ConstraintLayout) rootView, avatarPkLeft, avatarPkRight, flBomb, flDrinks, flPkBuffLeft, flPkBuffRight, flPkCountdown, flPkGiftPrice1, flPkGiftPrice2, flPkProgressBarLeft, flPkProgressBarRight, ivBarLeftArrow1, ivBarLeftArrow2, ivBarRightArrow1, ivBarRightArrow2, ivBattleRoyale, ivFold, ivPkBuffLeft, ivPkBuffRight, ivPkRoomBg, ivPkRoomLeftBg, ivPkRoomRightBg, ivPkRoyaleBg, ivProgressBarLeft, ivProgressBarRight, ivSendGift, ivTopLine, llBossSeatViewLeft, llBossSeatViewRight, llPkRank, llSendGift, pagExtraScoreBlue, pagExtraScoreRed, pkGiftIcon1, pkGiftIcon2, scrollViewPkRank, tvGainPkValueLeft, tvGainPkValueRight, tvPkGiftPrice1, tvPkGiftPrice2, tvPkPoints, tvPkRank, tvPkRanking, tvPkVip, tvPointsForThisVictory, tvProgressBarLeft, tvProgressBarRight, tvSendGift, viewPkRoomBg, wivPkProgressBar, wivPkRoomBg, wivProgressBarCenter, wivProgressBarStimulateLeft, wivProgressBarStimulateRight, wivRankIcon);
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
        // Reached by falling out of the nested ifs at whichever check failed, with id holding that
        // ID. getResourceName gives the name in package:type/entry form, so a missing fl_drinks,
        // lookup four, yields a name ending in id/fl_drinks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. A missing view is
        // reported as NullPointerException, which callers can tell apart from the
        // ClassCastException of a view with the wrong type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
