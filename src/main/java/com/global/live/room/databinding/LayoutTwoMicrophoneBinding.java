/*
 * Binds the layout_two_microphone layout, rooted in a ConstraintLayout, to fourteen typed
 * child-view fields. inflate builds the view tree and hands it to bind. bind searches for each
 * child ID in a fixed order and calls the private constructor only when every lookup succeeds;
 * otherwise it throws with the name of the first missing ID. As a result, every public field is
 * non-null for the life of a binding, and the layout must keep all fourteen IDs for bind to
 * succeed.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.MicrophoneNickContainer;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.pag.RatioPAGImageView;
import com.global.live.widget.user.AvatarFrameView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

public final class LayoutTwoMicrophoneBinding implements ViewBinding {
    public final AvatarFrameView avatarFrameView;
    public final LiveAvatarView avatarView;
    public final ImageView emojiView;
    /**
     * Declared as FilletTextView, so the cast in bind fails unless the view under fl_avatar_stroke
     * is that class or a subclass.
     */
    public final FilletTextView flAvatarStroke;
    public final FilletImageView ivEmpty;
    public final RatioPAGImageView ivLottieVoice;
    public final StretchedImageView ivMicOff;
    /**
     * ivUpMic and luckGiftGetAni share the type PAGImageView and are told apart only by their IDs,
     * iv_up_mic and luck_gift_get_ani.
     */
    public final PAGImageView ivUpMic;
    public final PAGImageView luckGiftGetAni;
    public final MicrophoneNickContainer nickContainer;
    public final RatioLayout rlAvatar;
    public final RatioLayout rlAvatarCrown;
    private final ConstraintLayout rootView;
    public final FilletLabelTextView tvScoreboard;
    /**
     * Typed as android.widget.Space, a view that draws nothing; the cast in bind requires the
     * layout to keep a Space under view_avatar_stroke_bottom.
     */
    public final Space viewAvatarStrokeBottom;

    /**
     * Parameter order must match the argument order in bind. Several parameters share a type (two
     * PAGImageView, two RatioLayout), so swapping them would still compile and bind the wrong
     * views.
     */
    private LayoutTwoMicrophoneBinding(ConstraintLayout rootView, AvatarFrameView avatarFrameView, LiveAvatarView avatarView, ImageView emojiView, FilletTextView flAvatarStroke, FilletImageView ivEmpty, RatioPAGImageView ivLottieVoice, StretchedImageView ivMicOff, PAGImageView ivUpMic, PAGImageView luckGiftGetAni, MicrophoneNickContainer nickContainer, RatioLayout rlAvatar, RatioLayout rlAvatarCrown, FilletLabelTextView tvScoreboard, Space viewAvatarStrokeBottom) {
        this.rootView = rootView;
        this.avatarFrameView = avatarFrameView;
        this.avatarView = avatarView;
        this.emojiView = emojiView;
        this.flAvatarStroke = flAvatarStroke;
        this.ivEmpty = ivEmpty;
        this.ivLottieVoice = ivLottieVoice;
        this.ivMicOff = ivMicOff;
        this.ivUpMic = ivUpMic;
        this.luckGiftGetAni = luckGiftGetAni;
        this.nickContainer = nickContainer;
        this.rlAvatar = rlAvatar;
        this.rlAvatarCrown = rlAvatarCrown;
        this.tvScoreboard = tvScoreboard;
        this.viewAvatarStrokeBottom = viewAvatarStrokeBottom;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTwoMicrophoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root rather than the
     * parent, then adds it to parent when attachToParent is true; parent must be non-null in that
     * case.
     */
    public static LayoutTwoMicrophoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_two_microphone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from avatar_frame_view to view_avatar_stroke_bottom, each nested in the previous
     * null check, with _id updated before each search. If, say, everything through nick_container
     * is found but rl_avatar is missing, control leaves the nest with _id set to rl_avatar, and
     * the four later IDs are never searched.
     */
    public static LayoutTwoMicrophoneBinding bind(View rootView) {
        int _id = R.id.avatar_frame_view;
        // findChildViewById searches beneath rootView only; a view of the wrong class under this
        // ID throws ClassCastException at the cast rather than reaching the null check.
        AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, _id);
        if (avatarFrameView != null) {
            _id = R.id.avatar_view;
            LiveAvatarView liveAvatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, _id);
            if (liveAvatarView != null) {
                _id = R.id.emoji_view;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
                if (imageView != null) {
                    _id = R.id.fl_avatar_stroke;
                    FilletTextView filletTextView = (FilletTextView) ViewBindings.findChildViewById(rootView, _id);
                    if (filletTextView != null) {
                        _id = R.id.iv_empty;
                        FilletImageView filletImageView = (FilletImageView) ViewBindings.findChildViewById(rootView, _id);
                        if (filletImageView != null) {
                            _id = R.id.iv_lottie_voice;
                            RatioPAGImageView ratioPAGImageView = (RatioPAGImageView) ViewBindings.findChildViewById(rootView, _id);
                            if (ratioPAGImageView != null) {
                                _id = R.id.iv_mic_off;
                                StretchedImageView stretchedImageView = (StretchedImageView) ViewBindings.findChildViewById(rootView, _id);
                                if (stretchedImageView != null) {
                                    _id = R.id.iv_up_mic;
                                    PAGImageView pAGImageView = (PAGImageView) ViewBindings.findChildViewById(rootView, _id);
                                    if (pAGImageView != null) {
                                        _id = R.id.luck_gift_get_ani;
                                        PAGImageView pAGImageView2 = (PAGImageView) ViewBindings.findChildViewById(rootView, _id);
                                        if (pAGImageView2 != null) {
                                            _id = R.id.nick_container;
                                            MicrophoneNickContainer microphoneNickContainer = (MicrophoneNickContainer) ViewBindings.findChildViewById(rootView, _id);
                                            if (microphoneNickContainer != null) {
                                                _id = R.id.rl_avatar;
                                                RatioLayout ratioLayout = (RatioLayout) ViewBindings.findChildViewById(rootView, _id);
                                                if (ratioLayout != null) {
                                                    // rl_avatar and rl_avatar_crown are both
                                                    // RatioLayout, so each field depends on its own ID
                                                    // rather than its type.
                                                    _id = R.id.rl_avatar_crown;
                                                    RatioLayout ratioLayout2 = (RatioLayout) ViewBindings.findChildViewById(rootView, _id);
                                                    if (ratioLayout2 != null) {
                                                        _id = R.id.tv_scoreboard;
                                                        FilletLabelTextView filletLabelTextView = (FilletLabelTextView) ViewBindings.findChildViewById(rootView, _id);
                                                        if (filletLabelTextView != null) {
                                                            _id = R.id.view_avatar_stroke_bottom;
                                                            Space space = (Space) ViewBindings.findChildViewById(rootView, _id);
                                                            if (space != null) {
                                                                // Casts the root to ConstraintLayout only after all
                                                                // fourteen children are found; a different root type
                                                                // throws ClassCastException here.
                                                                return new LayoutTwoMicrophoneBinding((ConstraintLayout) rootView, avatarFrameView, liveAvatarView, imageView, filletTextView, filletImageView, ratioPAGImageView, stretchedImageView, pAGImageView, pAGImageView2, microphoneNickContainer, ratioLayout, ratioLayout2, filletLabelTextView, space);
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
        // Reached only through a null lookup; getResourceName turns the stored _id into a readable
        // name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
