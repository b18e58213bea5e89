/*
 * Holds typed references to the child views of the layout_rush_microphone_user layout, whose root
 * is a ConstraintLayout, under the androidx ViewBinding contract. Both inflate methods build the
 * view tree from the layout resource and pass it to bind. bind looks up each required child by ID
 * and calls the private constructor only after every lookup succeeds, so every public field of a
 * binding is non-null. A caller may also call bind directly on a tree inflated elsewhere; in
 * either case a missing child makes bind throw instead of returning a partial binding.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletAutoResizeTextView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

/**
 * Instances never change: each view field is final and set once by the constructor, which bind
 * reaches only after all thirteen child lookups return non-null.
 */
public final class LayoutRushMicrophoneUserBinding implements ViewBinding {
    public final LiveAvatarView avatarView;
    public final ImageView emojiView;
    public final FrameLayout flBottom;
    public final FrameLayout flVoice;
    public final FilletImageView ivEmpty;
    public final PAGImageView ivLottieVoice;
    public final StretchedImageView ivMicOff;
    public final ImageView ivRushFangzhu;
    public final RatioLayout rlAvatar;
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final FilletAutoResizeTextView tvJoinText;
    public final TextView tvMicPos;
    public final TextView tvRushHost;
    /**
     * Typed as plain View, so bind accepts any view class under view_avatar_stroke and applies no
     * cast to it.
     */
    public final View viewAvatarStroke;

    private LayoutRushMicrophoneUserBinding(ConstraintLayout rootView, LiveAvatarView avatarView, ImageView emojiView, FrameLayout flBottom, FrameLayout flVoice, FilletImageView ivEmpty, PAGImageView ivLottieVoice, StretchedImageView ivMicOff, ImageView ivRushFangzhu, RatioLayout rlAvatar, FilletAutoResizeTextView tvJoinText, TextView tvMicPos, TextView tvRushHost, View viewAvatarStroke) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.emojiView = emojiView;
        this.flBottom = flBottom;
        this.flVoice = flVoice;
        this.ivEmpty = ivEmpty;
        this.ivLottieVoice = ivLottieVoice;
        this.ivMicOff = ivMicOff;
        this.ivRushFangzhu = ivRushFangzhu;
        this.rlAvatar = rlAvatar;
        this.tvJoinText = tvJoinText;
        this.tvMicPos = tvMicPos;
        this.tvRushHost = tvRushHost;
        this.viewAvatarStroke = viewAvatarStroke;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the XML root's layout parameters are not resolved against any
     * container; the caller attaches the returned root itself.
     */
    public static LayoutRushMicrophoneUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand afterwards, because with
     * true the inflater would return the parent instead of the layout root that bind needs.
     * Passing attachToParent true with a null parent fails at addView with a NullPointerException.
     */
    public static LayoutRushMicrophoneUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rush_microphone_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, and _id always holds the ID searched
     * last, so when a lookup returns null control drops out with _id naming the first missing
     * view. For example, if avatar_view and emoji_view are found but fl_bottom is absent, the
     * message names fl_bottom and later IDs are never searched.
     */
    public static LayoutRushMicrophoneUserBinding bind(View rootView) {
        View _viewById;
        int _id = R.id.avatar_view;
        // ViewBindings.findChildViewById searches beneath rootView, not rootView itself; the cast
        // throws ClassCastException if the view under this ID has a different type.
        LiveAvatarView liveAvatarView = (LiveAvatarView) ViewBindings.findChildViewById(rootView, _id);
        if (liveAvatarView != null) {
            _id = R.id.emoji_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, _id);
            if (imageView != null) {
                _id = R.id.fl_bottom;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
                if (frameLayout != null) {
                    _id = R.id.fl_voice;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, _id);
                    if (frameLayout2 != null) {
                        _id = R.id.iv_empty;
                        FilletImageView filletImageView = (FilletImageView) ViewBindings.findChildViewById(rootView, _id);
                        if (filletImageView != null) {
                            _id = R.id.iv_lottie_voice;
                            PAGImageView pAGImageView = (PAGImageView) ViewBindings.findChildViewById(rootView, _id);
                            if (pAGImageView != null) {
                                _id = R.id.iv_mic_off;
                                StretchedImageView stretchedImageView = (StretchedImageView) ViewBindings.findChildViewById(rootView, _id);
                                if (stretchedImageView != null) {
                                    _id = R.id.iv_rush_fangzhu;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, _id);
                                    if (imageView2 != null) {
                                        _id = R.id.rl_avatar;
                                        RatioLayout ratioLayout = (RatioLayout) ViewBindings.findChildViewById(rootView, _id);
                                        if (ratioLayout != null) {
                                            _id = R.id.tv_join_text;
                                            FilletAutoResizeTextView filletAutoResizeTextView = (FilletAutoResizeTextView) ViewBindings.findChildViewById(rootView, _id);
                                            if (filletAutoResizeTextView != null) {
                                                _id = R.id.tv_mic_pos;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                                if (textView != null) {
                                                    _id = R.id.tv_rush_host;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, _id);
                                                    // The last two lookups share one condition, and _id
                                                    // is assigned inside the expression, so the message
                                                    // still names view_avatar_stroke when only that view
                                                    // is missing.
                                                    if (textView2 != null && (_viewById = ViewBindings.findChildViewById(rootView, (_id = R.id.view_avatar_stroke))) != null) {
                                                        // The root cast assumes a ConstraintLayout root; any
                                                        // other root type throws ClassCastException here
                                                        // even though every child was found.
                                                        return new LayoutRushMicrophoneUserBinding((ConstraintLayout) rootView, liveAvatarView, imageView, frameLayout, frameLayout2, filletImageView, pAGImageView, stretchedImageView, imageView2, ratioLayout, filletAutoResizeTextView, textView, textView2, _viewById);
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
        // Reached only when a lookup returned null; the failure is reported as a
        // NullPointerException carrying the resource name of that ID, not as a null binding.
        String missingId = rootView.getResources().getResourceName(_id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
