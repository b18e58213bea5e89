/*
 * Binds the view_cross_room_pk_mic layout, whose root is a ConstraintLayout, to fifteen typed
 * child views. Twelve of them form six Blue/Red pairs, and three are unpaired: ivCrossRoomPkBg,
 * viewProgressBarTop and wivProgressBarCenter. Both inflate overloads end in bind, and callers
 * holding an inflated root can call bind directly. bind resolves every child by id in a fixed
 * order and either builds the holder with all of them or throws, so a constructed instance never
 * has a null field. The holder only keeps references and sets no view state.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.PkProgressBarTextView;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.StretchedRtlImageView;
import com.global.live.widget.pag.RtlPAGPlayerView;

public final class ViewCrossRoomPkMicBinding implements ViewBinding {
    /**
     * The layout root, typed as ConstraintLayout because bind casts the view it is given; getRoot
     * hands back this same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field is a final reference resolved once in bind. Removing its id from the
     * layout, or changing the view's type, makes bind fail instead of leaving the field null.
     */
    @NonNull
    public final FrameLayout flProgressBarBlue;
    @NonNull
    public final FrameLayout flProgressBarRed;
    @NonNull
    public final StretchedRtlImageView ivCrossRoomPkBg;
    @NonNull
    public final StretchedRtlImageView ivPkMicBlueBg;
    @NonNull
    public final StretchedRtlImageView ivPkMicRedBg;
    @NonNull
    public final RtlImageView ivProgressBarBlue;
    @NonNull
    public final RtlImageView ivProgressBarRed;
    /**
     * Both RtlPAGPlayerView fields are stored exactly as found; nothing in this class starts,
     * stops or loads them.
     */
    @NonNull
    public final RtlPAGPlayerView pagExtraScoreBlue;
    @NonNull
    public final RtlPAGPlayerView pagExtraScoreRed;
    @NonNull
    public final PkProgressBarTextView tvProgressBarBlue;
    @NonNull
    public final PkProgressBarTextView tvProgressBarRed;
    /**
     * Typed as a plain View, so the lookup for this id can only fail by absence, never by a failed
     * cast.
     */
    @NonNull
    public final View viewProgressBarTop;
    /**
     * Typed as a plain ImageView, so bind accepts any ImageView subclass under this id.
     */
    @NonNull
    public final ImageView wivProgressBarCenter;
    @NonNull
    public final RtlImageView wivProgressBarStimulateBlue;
    @NonNull
    public final RtlImageView wivProgressBarStimulateRed;

    /**
     * Private, so instances only come from bind, which has already checked every argument against
     * null.
     */
    private ViewCrossRoomPkMicBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flProgressBarBlue, @NonNull FrameLayout flProgressBarRed, @NonNull StretchedRtlImageView ivCrossRoomPkBg, @NonNull StretchedRtlImageView ivPkMicBlueBg, @NonNull StretchedRtlImageView ivPkMicRedBg, @NonNull RtlImageView ivProgressBarBlue, @NonNull RtlImageView ivProgressBarRed, @NonNull RtlPAGPlayerView pagExtraScoreBlue, @NonNull RtlPAGPlayerView pagExtraScoreRed, @NonNull PkProgressBarTextView tvProgressBarBlue, @NonNull PkProgressBarTextView tvProgressBarRed, @NonNull View viewProgressBarTop, @NonNull ImageView wivProgressBarCenter, @NonNull RtlImageView wivProgressBarStimulateBlue, @NonNull RtlImageView wivProgressBarStimulateRed) {
        this.rootView = rootView;
        this.flProgressBarBlue = flProgressBarBlue;
        this.flProgressBarRed = flProgressBarRed;
        this.ivCrossRoomPkBg = ivCrossRoomPkBg;
        this.ivPkMicBlueBg = ivPkMicBlueBg;
        this.ivPkMicRedBg = ivPkMicRedBg;
        this.ivProgressBarBlue = ivProgressBarBlue;
        this.ivProgressBarRed = ivProgressBarRed;
        this.pagExtraScoreBlue = pagExtraScoreBlue;
        this.pagExtraScoreRed = pagExtraScoreRed;
        this.tvProgressBarBlue = tvProgressBarBlue;
        this.tvProgressBarRed = tvProgressBarRed;
        this.viewProgressBarTop = viewProgressBarTop;
        this.wivProgressBarCenter = wivProgressBarCenter;
        this.wivProgressBarStimulateBlue = wivProgressBarStimulateBlue;
        this.wivProgressBarStimulateRed = wivProgressBarStimulateRed;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewCrossRoomPkMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCrossRoomPkMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
        // parent, while still returning the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.view_cross_room_pk_mic, parent, false);
        if (attachToParent) {
            // Adding the view by hand attaches it like attachToRoot true would, but keeps root
            // pointing at the inflated ConstraintLayout, which is what bind must receive.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCrossRoomPkMicBinding bind(@NonNull View rootView) {
        int id = R.id.fl_progress_bar_blue;
        FrameLayout flProgressBarBlue = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flProgressBarBlue != null) {
            id = R.id.fl_progress_bar_red;
            FrameLayout flProgressBarRed = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProgressBarRed != null) {
                id = R.id.iv_cross_room_pk_bg;
                StretchedRtlImageView ivCrossRoomPkBg = (StretchedRtlImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivCrossRoomPkBg != null) {
                    id = R.id.iv_pk_mic_blue_bg;
                    StretchedRtlImageView ivPkMicBlueBg = (StretchedRtlImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPkMicBlueBg != null) {
                        id = R.id.iv_pk_mic_red_bg;
                        StretchedRtlImageView ivPkMicRedBg = (StretchedRtlImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivPkMicRedBg != null) {
                            id = R.id.iv_progress_bar_blue;
                            RtlImageView ivProgressBarBlue = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivProgressBarBlue != null) {
                                id = R.id.iv_progress_bar_red;
                                RtlImageView ivProgressBarRed = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivProgressBarRed != null) {
                                    id = R.id.pag_extra_score_blue;
                                    RtlPAGPlayerView pagExtraScoreBlue = (RtlPAGPlayerView) ViewBindings.findChildViewById(rootView, id);
                                    if (pagExtraScoreBlue != null) {
                                        id = R.id.pag_extra_score_red;
                                        RtlPAGPlayerView pagExtraScoreRed = (RtlPAGPlayerView) ViewBindings.findChildViewById(rootView, id);
                                        if (pagExtraScoreRed != null) {
                                            id = R.id.tv_progress_bar_blue;
                                            PkProgressBarTextView tvProgressBarBlue = (PkProgressBarTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvProgressBarBlue != null) {
                                                id = R.id.tv_progress_bar_red;
                                                PkProgressBarTextView tvProgressBarRed = (PkProgressBarTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvProgressBarRed != null) {
                                                    id = R.id.view_progress_bar_top;
                                                    View viewProgressBarTop = ViewBindings.findChildViewById(rootView, id);
                                                    if (viewProgressBarTop != null) {
                                                        id = R.id.wiv_progress_bar_center;
                                                        ImageView wivProgressBarCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (wivProgressBarCenter != null) {
                                                            id = R.id.wiv_progress_bar_stimulate_blue;
                                                            RtlImageView wivProgressBarStimulateBlue = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (wivProgressBarStimulateBlue != null) {
                                                                id = R.id.wiv_progress_bar_stimulate_red;
                                                                RtlImageView wivProgressBarStimulateRed = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (wivProgressBarStimulateRed != null) {
                                                                    // Reached only once all fifteen lookups succeed. The
                                                                    // cast still throws ClassCastException if rootView
                                                                    // itself is not a ConstraintLayout.
                                                                    return new ViewCrossRoomPkMicBinding((ConstraintLayout) rootView, flProgressBarBlue, flProgressBarRed, ivCrossRoomPkBg, ivPkMicBlueBg, ivPkMicRedBg, ivProgressBarBlue, ivProgressBarRed, pagExtraScoreBlue, pagExtraScoreRed, tvProgressBarBlue, tvProgressBarRed, viewProgressBarTop, wivProgressBarCenter, wivProgressBarStimulateBlue, wivProgressBarStimulateRed);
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
        // Example: if fl_progress_bar_blue, fl_progress_bar_red and iv_cross_room_pk_bg are found
        // but iv_pk_mic_blue_bg is not, id still equals that id. The message then ends with its
        // full resource name from getResourceName, in package:type/entry form. A found view of the
        // wrong type throws ClassCastException at its cast instead and never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
