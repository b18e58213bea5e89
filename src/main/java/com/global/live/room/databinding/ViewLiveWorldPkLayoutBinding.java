/*
 * Binds the view_live_world_pk_layout resource to a holder object that exposes each of its views
 * as a typed, non-null final field. Callers get an instance through inflate, which inflates the
 * layout and can attach it to a parent, or through bind when the view tree already exists; both
 * routes end in bind. bind looks up every required id in a fixed order and calls the private
 * constructor only after all lookups have succeeded, so a constructed binding never holds a null
 * view. If any id is absent, bind throws instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.RtlImageView;

/**
 * Instances never change after construction: every field is final and is set once by the private
 * constructor. Only bind calls that constructor, after checking that each view is non-null.
 * getRoot and clWorldPkRoot refer to the same ConstraintLayout object.
 */
public final class ViewLiveWorldPkLayoutBinding implements ViewBinding {
    /**
     * Not looked up by id: bind passes the root view itself for this field, so it is the same
     * reference that getRoot returns and the layout needs no id for it.
     */
    @NonNull
    public final ConstraintLayout clWorldPkRoot;
    /**
     * Resolved from R.id.fl_score_container and cast to LinearLayout. It is the first lookup in
     * bind, so if it is absent it is the id reported, even when later ids are missing too.
     */
    @NonNull
    public final LinearLayout flScoreContainer;
    /**
     * This field and the next three FrameLayout fields come from the fl_team_blue,
     * fl_team_blue_vote, fl_team_red and fl_team_red_vote ids. The layout must declare a
     * FrameLayout or a subclass under each of these ids, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FrameLayout flTeamBlue;
    @NonNull
    public final FrameLayout flTeamBlueVote;
    @NonNull
    public final FrameLayout flTeamRed;
    @NonNull
    public final FrameLayout flTeamRedVote;
    /**
     * Guideline is ConstraintLayout's helper view for positioning constraints. It is still a
     * required child here: if guideline_center is absent, bind fails exactly as it would for a
     * missing visible view.
     */
    @NonNull
    public final Guideline guidelineCenter;
    /**
     * Resolved from R.id.iv_amount as an ImageView. Any ImageView subclass in the layout passes
     * the cast, including AppCompatImageView.
     */
    @NonNull
    public final ImageView ivAmount;
    @NonNull
    public final ImageView ivClose;
    /**
     * Declared as AppCompatImageView, so the widget under R.id.iv_fold must be that class or a
     * subclass. A plain ImageView there would pass the null check but throw ClassCastException
     * during the cast in bind.
     */
    @NonNull
    public final AppCompatImageView ivFold;
    /**
     * ivProgressBarBlue, ivProgressBarRed, ivTeamBg and both arrow fields are typed as
     * RtlImageView from com.global.live.widget. bind casts to that class, so declaring a plain
     * ImageView under these ids in the layout fails at bind time.
     */
    @NonNull
    public final RtlImageView ivProgressBarBlue;
    @NonNull
    public final RtlImageView ivProgressBarRed;
    @NonNull
    public final ImageView ivProgressLight;
    @NonNull
    public final ImageView ivStateStartIcon;
    @NonNull
    public final RtlImageView ivTeamBg;
    @NonNull
    public final RtlImageView ivTeamBlueArrow;
    /**
     * The team fields come in blue and red pairs: icon background, icon progress, vote image,
     * arrow, name, score and vote text each exist once per side under their own id. Within each
     * group, bind looks up the blue id before the matching red one.
     */
    @NonNull
    public final ImageView ivTeamBlueIconBg;
    @NonNull
    public final ImageView ivTeamBlueIconProgress;
    @NonNull
    public final ImageView ivTeamBlueVote;
    @NonNull
    public final RtlImageView ivTeamRedArrow;
    @NonNull
    public final ImageView ivTeamRedIconBg;
    @NonNull
    public final ImageView ivTeamRedIconProgress;
    @NonNull
    public final ImageView ivTeamRedVote;
    /**
     * llStateLayout and llTeamScoreLayout must be LinearLayout instances under ll_state_layout and
     * ll_team_score_layout. Both are looked up after all image views and before any text view.
     */
    @NonNull
    public final LinearLayout llStateLayout;
    @NonNull
    public final LinearLayout llTeamScoreLayout;
    /**
     * The score and vote texts use FakeBoldTextView while names, dates and labels are plain
     * TextView. Each field's declared type must match the widget class in the layout, because bind
     * casts without checking the type.
     */
    @NonNull
    public final FakeBoldTextView tvBluePkScore;
    @NonNull
    public final TextView tvBlueScore;
    @NonNull
    public final FakeBoldTextView tvBottomPoint;
    /**
     * Plain TextView fields such as this one accept any TextView subclass from the layout,
     * including AppCompatTextView and FakeBoldTextView if it extends TextView.
     */
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final FakeBoldTextView tvRedPkScore;
    @NonNull
    public final TextView tvRedScore;
    @NonNull
    public final FakeBoldTextView tvScoreCancel;
    @NonNull
    public final TextView tvStateStartContext;
    @NonNull
    public final TextView tvTeamBlueName;
    @NonNull
    public final FakeBoldTextView tvTeamBlueScore;
    @NonNull
    public final FakeBoldTextView tvTeamBlueVote;
    @NonNull
    public final TextView tvTeamRedName;
    @NonNull
    public final FakeBoldTextView tvTeamRedScore;
    @NonNull
    public final FakeBoldTextView tvTeamRedVote;
    @NonNull
    public final TextView tvTitle;
    /**
     * This is the last TextView that bind looks up; only view_line and view_score_line are checked
     * after it.
     */
    @NonNull
    public final TextView tvUnstartTimeLeft;
    /**
     * viewLine and viewScoreLine are plain View fields, so bind assigns them without a cast. Any
     * widget type under view_line and view_score_line is accepted, and only its absence can fail.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewScoreLine;
    /**
     * Private root that getRoot returns. When the binding is built by bind, it holds the same
     * reference as clWorldPkRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ViewLiveWorldPkLayoutBinding(@NonNull ConstraintLayout rootView2, @NonNull ConstraintLayout clWorldPkRoot2, @NonNull LinearLayout flScoreContainer2, @NonNull FrameLayout flTeamBlue2, @NonNull FrameLayout flTeamBlueVote2, @NonNull FrameLayout flTeamRed2, @NonNull FrameLayout flTeamRedVote2, @NonNull Guideline guidelineCenter2, @NonNull ImageView ivAmount2, @NonNull ImageView ivClose2, @NonNull AppCompatImageView ivFold2, @NonNull RtlImageView ivProgressBarBlue2, @NonNull RtlImageView ivProgressBarRed2, @NonNull ImageView ivProgressLight2, @NonNull ImageView ivStateStartIcon2, @NonNull RtlImageView ivTeamBg2, @NonNull RtlImageView ivTeamBlueArrow2, @NonNull ImageView ivTeamBlueIconBg2, @NonNull ImageView ivTeamBlueIconProgress2, @NonNull ImageView ivTeamBlueVote2, @NonNull RtlImageView ivTeamRedArrow2, @NonNull ImageView ivTeamRedIconBg2, @NonNull ImageView ivTeamRedIconProgress2, @NonNull ImageView ivTeamRedVote2, @NonNull LinearLayout llStateLayout2, @NonNull LinearLayout llTeamScoreLayout2, @NonNull FakeBoldTextView tvBluePkScore2, @NonNull TextView tvBlueScore2, @NonNull FakeBoldTextView tvBottomPoint2, @NonNull TextView tvDate2, @NonNull FakeBoldTextView tvRedPkScore2, @NonNull TextView tvRedScore2, @NonNull FakeBoldTextView tvScoreCancel2, @NonNull TextView tvStateStartContext2, @NonNull TextView tvTeamBlueName2, @NonNull FakeBoldTextView tvTeamBlueScore2, @NonNull FakeBoldTextView tvTeamBlueVote2, @NonNull TextView tvTeamRedName2, @NonNull FakeBoldTextView tvTeamRedScore2, @NonNull FakeBoldTextView tvTeamRedVote2, @NonNull TextView tvTitle2, @NonNull TextView tvUnstartTimeLeft2, @NonNull View viewLine2, @NonNull View viewScoreLine2) {
        // rootView and clWorldPkRoot receive the same object when the binding is constructed from
        // bind.
        this.rootView = rootView2;
        this.clWorldPkRoot = clWorldPkRoot2;
        this.flScoreContainer = flScoreContainer2;
        this.flTeamBlue = flTeamBlue2;
        this.flTeamBlueVote = flTeamBlueVote2;
        this.flTeamRed = flTeamRed2;
        this.flTeamRedVote = flTeamRedVote2;
        this.guidelineCenter = guidelineCenter2;
        this.ivAmount = ivAmount2;
        this.ivClose = ivClose2;
        this.ivFold = ivFold2;
        this.ivProgressBarBlue = ivProgressBarBlue2;
        this.ivProgressBarRed = ivProgressBarRed2;
        this.ivProgressLight = ivProgressLight2;
        this.ivStateStartIcon = ivStateStartIcon2;
        this.ivTeamBg = ivTeamBg2;
        this.ivTeamBlueArrow = ivTeamBlueArrow2;
        this.ivTeamBlueIconBg = ivTeamBlueIconBg2;
        this.ivTeamBlueIconProgress = ivTeamBlueIconProgress2;
        this.ivTeamBlueVote = ivTeamBlueVote2;
        this.ivTeamRedArrow = ivTeamRedArrow2;
        this.ivTeamRedIconBg = ivTeamRedIconBg2;
        this.ivTeamRedIconProgress = ivTeamRedIconProgress2;
        this.ivTeamRedVote = ivTeamRedVote2;
        this.llStateLayout = llStateLayout2;
        this.llTeamScoreLayout = llTeamScoreLayout2;
        this.tvBluePkScore = tvBluePkScore2;
        this.tvBlueScore = tvBlueScore2;
        this.tvBottomPoint = tvBottomPoint2;
        this.tvDate = tvDate2;
        this.tvRedPkScore = tvRedPkScore2;
        this.tvRedScore = tvRedScore2;
        this.tvScoreCancel = tvScoreCancel2;
        this.tvStateStartContext = tvStateStartContext2;
        this.tvTeamBlueName = tvTeamBlueName2;
        this.tvTeamBlueScore = tvTeamBlueScore2;
        this.tvTeamBlueVote = tvTeamBlueVote2;
        this.tvTeamRedName = tvTeamRedName2;
        this.tvTeamRedScore = tvTeamRedScore2;
        this.tvTeamRedVote = tvTeamRedVote2;
        this.tvTitle = tvTitle2;
        this.tvUnstartTimeLeft = tvUnstartTimeLeft2;
        this.viewLine = viewLine2;
        this.viewScoreLine = viewScoreLine2;
    }

    /**
     * Implements ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers
     * can use ConstraintLayout methods without a cast. It returns the top-level view that inflate
     * created or that was passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and nothing is attached. The caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static ViewLiveWorldPkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.view_live_world_pk_layout and binds the result. When attachToParent is
     * true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ViewLiveWorldPkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still passing parent lets the inflater build layout parameters
        // suited to parent without attaching the view. Attaching is done separately below, so bind
        // always receives the inflated root rather than the parent, which LayoutInflater.inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.view_live_world_pk_layout, parent, false);
        if (attachToParent) {
            // Appends the root as the last child of parent, using the layout parameters generated
            // during inflation.
            parent.addView(root);
        }
        // If the inflated layout lacks any required id, that surfaces here as the
        // NullPointerException thrown by bind; when attachToParent was true, the root is already
        // attached to parent at that point.
        return bind(root);
    }

    /**
     * Builds a binding for an existing view tree. rootView2 must itself be a ConstraintLayout: it
     * is cast unconditionally, and any other type throws ClassCastException before any lookup.
     * Views are found one id at a time with ViewBindings.findChildViewById. The nested checks stop
     * at the first null, and only the innermost branch constructs the binding.
     */
    @NonNull
    public static ViewLiveWorldPkLayoutBinding bind(@NonNull View rootView2) {
        // i always holds the id of the lookup in progress. When a check fails, control falls out
        // of every nested block to the throw with i still set to that id, which is how the error
        // message names the missing view.
        int i = R.id.fl_score_container;
        // The root becomes the clWorldPkRoot field directly instead of being searched for by id.
        ConstraintLayout clWorldPkRoot2 = (ConstraintLayout) rootView2;
        // The cast happens before the null check. Casting null is allowed, so an absent view
        // reaches the null check, while a present view of the wrong class throws
        // ClassCastException here.
        LinearLayout flScoreContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
        // From here the checks form a chain in which each found view lets the next id be tried.
        // For example, a layout missing both fl_team_red and tv_title reports fl_team_red, because
        // the chain never reaches tv_title.
        if (flScoreContainer2 != null) {
            i = R.id.fl_team_blue;
            FrameLayout flTeamBlue2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
            if (flTeamBlue2 != null) {
                i = R.id.fl_team_blue_vote;
                FrameLayout flTeamBlueVote2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                if (flTeamBlueVote2 != null) {
                    i = R.id.fl_team_red;
                    FrameLayout flTeamRed2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                    if (flTeamRed2 != null) {
                        i = R.id.fl_team_red_vote;
                        FrameLayout flTeamRedVote2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, i);
                        if (flTeamRedVote2 != null) {
                            i = R.id.guideline_center;
                            Guideline guidelineCenter2 = (Guideline) ViewBindings.findChildViewById(rootView2, i);
                            if (guidelineCenter2 != null) {
                                i = R.id.iv_amount;
                                ImageView ivAmount2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                if (ivAmount2 != null) {
                                    i = R.id.iv_close;
                                    ImageView ivClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                    if (ivClose2 != null) {
                                        i = R.id.iv_fold;
                                        AppCompatImageView ivFold2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, i);
                                        if (ivFold2 != null) {
                                            i = R.id.iv_progress_bar_blue;
                                            // Custom widget types are cast in the same way, so the
                                            // inflated view class must be RtlImageView or a
                                            // subclass for this id and for the other RtlImageView
                                            // ids.
                                            RtlImageView ivProgressBarBlue2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, i);
                                            if (ivProgressBarBlue2 != null) {
                                                i = R.id.iv_progress_bar_red;
                                                RtlImageView ivProgressBarRed2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, i);
                                                if (ivProgressBarRed2 != null) {
                                                    i = R.id.iv_progress_light;
                                                    ImageView ivProgressLight2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                    if (ivProgressLight2 != null) {
                                                        i = R.id.iv_state_start_icon;
                                                        ImageView ivStateStartIcon2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                        if (ivStateStartIcon2 != null) {
                                                            i = R.id.iv_team_bg;
                                                            RtlImageView ivTeamBg2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, i);
                                                            if (ivTeamBg2 != null) {
                                                                i = R.id.iv_team_blue_arrow;
                                                                RtlImageView ivTeamBlueArrow2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                if (ivTeamBlueArrow2 != null) {
                                                                    i = R.id.iv_team_blue_icon_bg;
                                                                    ImageView ivTeamBlueIconBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                    if (ivTeamBlueIconBg2 != null) {
                                                                        i = R.id.iv_team_blue_icon_progress;
                                                                        ImageView ivTeamBlueIconProgress2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                        if (ivTeamBlueIconProgress2 != null) {
                                                                            i = R.id.iv_team_blue_vote;
                                                                            ImageView ivTeamBlueVote2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                            if (ivTeamBlueVote2 != null) {
                                                                                i = R.id.iv_team_red_arrow;
                                                                                RtlImageView ivTeamRedArrow2 = (RtlImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                                if (ivTeamRedArrow2 != null) {
                                                                                    i = R.id.iv_team_red_icon_bg;
                                                                                    ImageView ivTeamRedIconBg2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                                    if (ivTeamRedIconBg2 != null) {
                                                                                        i = R.id.iv_team_red_icon_progress;
                                                                                        ImageView ivTeamRedIconProgress2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                                        if (ivTeamRedIconProgress2 != null) {
                                                                                            i = R.id.iv_team_red_vote;
                                                                                            ImageView ivTeamRedVote2 = (ImageView) ViewBindings.findChildViewById(rootView2, i);
                                                                                            if (ivTeamRedVote2 != null) {
                                                                                                i = R.id.ll_state_layout;
                                                                                                LinearLayout llStateLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                if (llStateLayout2 != null) {
                                                                                                    i = R.id.ll_team_score_layout;
                                                                                                    LinearLayout llTeamScoreLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, i);
                                                                                                    if (llTeamScoreLayout2 != null) {
                                                                                                        i = R.id.tv_blue_pk_score;
                                                                                                        // The FakeBoldTextView lookups begin here.
                                                                                                        // tv_blue_pk_score, tv_bottom_point,
                                                                                                        // tv_red_pk_score, tv_score_cancel and the team
                                                                                                        // score and vote texts must each be that class in
                                                                                                        // the layout.
                                                                                                        FakeBoldTextView tvBluePkScore2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                        if (tvBluePkScore2 != null) {
                                                                                                            i = R.id.tv_blue_score;
                                                                                                            TextView tvBlueScore2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                            if (tvBlueScore2 != null) {
                                                                                                                i = R.id.tv_bottom_point;
                                                                                                                FakeBoldTextView tvBottomPoint2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                if (tvBottomPoint2 != null) {
                                                                                                                    i = R.id.tv_date;
                                                                                                                    TextView tvDate2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                    if (tvDate2 != null) {
                                                                                                                        i = R.id.tv_red_pk_score;
                                                                                                                        FakeBoldTextView tvRedPkScore2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                        if (tvRedPkScore2 != null) {
                                                                                                                            i = R.id.tv_red_score;
                                                                                                                            TextView tvRedScore2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                            if (tvRedScore2 != null) {
                                                                                                                                i = R.id.tv_score_cancel;
                                                                                                                                FakeBoldTextView tvScoreCancel2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                if (tvScoreCancel2 != null) {
                                                                                                                                    i = R.id.tv_state_start_context;
                                                                                                                                    TextView tvStateStartContext2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                    if (tvStateStartContext2 != null) {
                                                                                                                                        i = R.id.tv_team_blue_name;
                                                                                                                                        TextView tvTeamBlueName2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                        if (tvTeamBlueName2 != null) {
                                                                                                                                            i = R.id.tv_team_blue_score;
                                                                                                                                            FakeBoldTextView tvTeamBlueScore2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                            if (tvTeamBlueScore2 != null) {
                                                                                                                                                i = R.id.tv_team_blue_vote;
                                                                                                                                                FakeBoldTextView tvTeamBlueVote2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                if (tvTeamBlueVote2 != null) {
                                                                                                                                                    i = R.id.tv_team_red_name;
                                                                                                                                                    TextView tvTeamRedName2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                    if (tvTeamRedName2 != null) {
                                                                                                                                                        i = R.id.tv_team_red_score;
                                                                                                                                                        FakeBoldTextView tvTeamRedScore2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                        if (tvTeamRedScore2 != null) {
                                                                                                                                                            i = R.id.tv_team_red_vote;
                                                                                                                                                            FakeBoldTextView tvTeamRedVote2 = (FakeBoldTextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                            if (tvTeamRedVote2 != null) {
                                                                                                                                                                i = R.id.tv_title;
                                                                                                                                                                TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                                if (tvTitle2 != null) {
                                                                                                                                                                    i = R.id.tv_unstart_time_left;
                                                                                                                                                                    TextView tvUnstartTimeLeft2 = (TextView) ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                                    if (tvUnstartTimeLeft2 != null) {
                                                                                                                                                                        // The last two lookups use plain View, so no cast
                                                                                                                                                                        // can fail for them; only their absence is checked.
                                                                                                                                                                        i = R.id.view_line;
                                                                                                                                                                        View viewLine2 = ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                                        if (viewLine2 != null) {
                                                                                                                                                                            i = R.id.view_score_line;
                                                                                                                                                                            View viewScoreLine2 = ViewBindings.findChildViewById(rootView2, i);
                                                                                                                                                                            if (viewScoreLine2 != null) {
                                                                                                                                                                                // Reached only when every lookup returned non-null.
                                                                                                                                                                                // clWorldPkRoot2 is passed twice, once as the
                                                                                                                                                                                // private root and once as the public field.
                                                                                                                                                                                // Arguments are positional, so this list must stay
                                                                                                                                                                                // in the same order as the constructor parameters.
                                                                                                                                                                                return new ViewLiveWorldPkLayoutBinding(clWorldPkRoot2, clWorldPkRoot2, flScoreContainer2, flTeamBlue2, flTeamBlueVote2, flTeamRed2, flTeamRedVote2, guidelineCenter2, ivAmount2, ivClose2, ivFold2, ivProgressBarBlue2, ivProgressBarRed2, ivProgressLight2, ivStateStartIcon2, ivTeamBg2, ivTeamBlueArrow2, ivTeamBlueIconBg2, ivTeamBlueIconProgress2, ivTeamBlueVote2, ivTeamRedArrow2, ivTeamRedIconBg2, ivTeamRedIconProgress2, ivTeamRedVote2, llStateLayout2, llTeamScoreLayout2, tvBluePkScore2, tvBlueScore2, tvBottomPoint2, tvDate2, tvRedPkScore2, tvRedScore2, tvScoreCancel2, tvStateStartContext2, tvTeamBlueName2, tvTeamBlueScore2, tvTeamBlueVote2, tvTeamRedName2, tvTeamRedScore2, tvTeamRedVote2, tvTitle2, tvUnstartTimeLeft2, viewLine2, viewScoreLine2);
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
        // Reached whenever any lookup returned null. getResourceName turns i into a
        // package:type/entry name; for example, if tv_title is missing, i was last set to
        // R.id.tv_title, so the message ends with id/tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
