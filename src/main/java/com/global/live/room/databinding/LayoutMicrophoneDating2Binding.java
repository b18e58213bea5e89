/*
 * Inflates or wraps the layout_microphone_dating2 resource and exposes each of its required child
 * views as a typed, non-null public field. Callers either call one of the inflate methods, which
 * builds the view tree and then hands it to bind, or call bind directly on a tree that already
 * exists. bind looks up every id in a fixed order and, on the first id that is absent, throws with
 * that id's resource name instead of returning a partly filled object. Only bind calls the private
 * constructor, so every instance has all of its fields set.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.MicrophoneNickContainer2;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.pag.RatioPAGImageView;
import com.global.live.widget.user.AvatarFrameView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

/**
 * Fields are final and filled once in the constructor, so a binding stays tied to the one view
 * tree it was built from. A new tree needs a new binding from bind.
 */
public final class LayoutMicrophoneDating2Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts it to ConstraintLayout, so the
     * layout's root element must be that class or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AvatarFrameView avatarFrameView;
    @NonNull
    public final LiveAvatarView avatarView;
    @NonNull
    public final ImageView emojiView;
    @NonNull
    public final FilletTextView flAvatarStroke;
    @NonNull
    public final FilletImageView ivEmpty;
    @NonNull
    public final RatioPAGImageView ivLottieVoice;
    @NonNull
    public final StretchedImageView ivMicOff;
    @NonNull
    public final PAGImageView ivUpMic;
    @NonNull
    public final LinearLayout llCardiacValue;
    @NonNull
    public final LinearLayout llNickContainer;
    @NonNull
    public final PAGImageView luckGiftGetAni;
    @NonNull
    public final MicrophoneNickContainer2 nickContainer;
    @NonNull
    public final RatioLayout rlAvatar;
    @NonNull
    public final RatioLayout rlAvatarCrown;
    @NonNull
    public final FakeBoldTextView tvCardiacValue;
    @NonNull
    public final FilletLabelTextView tvMicTag;
    @NonNull
    public final FilletLabelTextView tvScoreboard;
    @NonNull
    public final View viewAvatarStrokeBottom;


    /**
     * Inflates with no parent and no attachment. Because no parent is passed, LayoutInflater does
     * not build layout params for the root from its XML layout_ attributes, and the caller
     * supplies them when adding the root to a container.
     */
    public static LayoutMicrophoneDating2Binding inflate(final LayoutInflater inflater) {
        return LayoutMicrophoneDating2Binding.inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. The result is the same as
     * calling bind on the inflated root.
     */
    public static LayoutMicrophoneDating2Binding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. When parent is non-null it still
        // supplies layout params for the root. Returning the inflated root itself, rather than the
        // parent, is what lets bind receive the layout's own root view.
        final View root = inflater.inflate(R.layout.layout_microphone_dating2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. Adding happens before bind, so if bind then throws, the root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutMicrophoneDating2Binding.bind(root);
    }

    /**
     * Fails fast on the first missing id rather than collecting all of them. The order of the
     * lookups below therefore decides which id the exception names when several are absent.
     */
    public static LayoutMicrophoneDating2Binding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump to a single shared error path. The
        // return at the end of the block is the only way out when every view is found.
        missingId:
        {
            // Example: if avatar_frame_view and avatar_view are found but emoji_view is not, id
            // still holds R.id.emoji_view at the break, and that id is the one reported.
            id = R.id.avatar_frame_view;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment. A view with this id but an incompatible class in the XML throws
            // ClassCastException here instead of producing the missing-view error.
            final AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameView == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            final LiveAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.emoji_view;
            final ImageView emojiView = ViewBindings.findChildViewById(rootView, id);
            if (emojiView == null) {
                break missingId;
            }

            id = R.id.fl_avatar_stroke;
            final FilletTextView flAvatarStroke = ViewBindings.findChildViewById(rootView, id);
            if (flAvatarStroke == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            final FilletImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.iv_lottie_voice;
            final RatioPAGImageView ivLottieVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivLottieVoice == null) {
                break missingId;
            }

            id = R.id.iv_mic_off;
            final StretchedImageView ivMicOff = ViewBindings.findChildViewById(rootView, id);
            if (ivMicOff == null) {
                break missingId;
            }

            id = R.id.iv_up_mic;
            final PAGImageView ivUpMic = ViewBindings.findChildViewById(rootView, id);
            if (ivUpMic == null) {
                break missingId;
            }

            id = R.id.ll_cardiac_value;
            final LinearLayout llCardiacValue = ViewBindings.findChildViewById(rootView, id);
            if (llCardiacValue == null) {
                break missingId;
            }

            id = R.id.ll_nick_container;
            final LinearLayout llNickContainer = ViewBindings.findChildViewById(rootView, id);
            if (llNickContainer == null) {
                break missingId;
            }

            id = R.id.luck_gift_get_ani;
            final PAGImageView luckGiftGetAni = ViewBindings.findChildViewById(rootView, id);
            if (luckGiftGetAni == null) {
                break missingId;
            }

            id = R.id.nick_container;
            final MicrophoneNickContainer2 nickContainer = ViewBindings.findChildViewById(rootView, id);
            if (nickContainer == null) {
                break missingId;
            }

            id = R.id.rl_avatar;
            final RatioLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rl_avatar_crown;
            final RatioLayout rlAvatarCrown = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatarCrown == null) {
                break missingId;
            }

            id = R.id.tv_cardiac_value;
            final FakeBoldTextView tvCardiacValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCardiacValue == null) {
                break missingId;
            }

            id = R.id.tv_mic_tag;
            final FilletLabelTextView tvMicTag = ViewBindings.findChildViewById(rootView, id);
            if (tvMicTag == null) {
                break missingId;
            }

            id = R.id.tv_scoreboard;
            final FilletLabelTextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreboard == null) {
                break missingId;
            }

            id = R.id.view_avatar_stroke_bottom;
            final View viewAvatarStrokeBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatarStrokeBottom == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups are non-null. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new LayoutMicrophoneDating2Binding((ConstraintLayout) rootView, avatarFrameView,
                    avatarView, emojiView, flAvatarStroke, ivEmpty, ivLottieVoice, ivMicOff, ivUpMic,
                    llCardiacValue, llNickContainer, luckGiftGetAni, nickContainer,
                    rlAvatar, rlAvatarCrown, tvCardiacValue, tvMicTag, tvScoreboard,
                    viewAvatarStrokeBottom);
        }
        // getResourceName returns the full name in the form package:id/entry, so the message names
        // the exact view, for example ending in id/emoji_view.
        final String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is used, so callers of bind and inflate are not forced to catch
        // anything, and a layout mismatch surfaces at the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private so that bind is the only way to create an instance. Each argument has already been
     * checked for null there.
     */
    private LayoutMicrophoneDating2Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final AvatarFrameView avatarFrameView,
            @NonNull final LiveAvatarView avatarView, @NonNull final ImageView emojiView,
            @NonNull final FilletTextView flAvatarStroke, @NonNull final FilletImageView ivEmpty,
            @NonNull final RatioPAGImageView ivLottieVoice,
            @NonNull final StretchedImageView ivMicOff, @NonNull final PAGImageView ivUpMic,
            @NonNull final LinearLayout llCardiacValue, @NonNull final LinearLayout llNickContainer,
            @NonNull final PAGImageView luckGiftGetAni,
            @NonNull final MicrophoneNickContainer2 nickContainer, @NonNull final RatioLayout rlAvatar,
            @NonNull final RatioLayout rlAvatarCrown, @NonNull final FakeBoldTextView tvCardiacValue,
            @NonNull final FilletLabelTextView tvMicTag,
            @NonNull final FilletLabelTextView tvScoreboard,
            @NonNull final View viewAvatarStrokeBottom) {
        this.rootView = rootView;
        this.avatarFrameView = avatarFrameView;
        this.avatarView = avatarView;
        this.emojiView = emojiView;
        this.flAvatarStroke = flAvatarStroke;
        this.ivEmpty = ivEmpty;
        this.ivLottieVoice = ivLottieVoice;
        this.ivMicOff = ivMicOff;
        this.ivUpMic = ivUpMic;
        this.llCardiacValue = llCardiacValue;
        this.llNickContainer = llNickContainer;
        this.luckGiftGetAni = luckGiftGetAni;
        this.nickContainer = nickContainer;
        this.rlAvatar = rlAvatar;
        this.rlAvatarCrown = rlAvatarCrown;
        this.tvCardiacValue = tvCardiacValue;
        this.tvMicTag = tvMicTag;
        this.tvScoreboard = tvScoreboard;
        this.viewAvatarStrokeBottom = viewAvatarStrokeBottom;
    }

    /**
     * Returns the same root view that was passed to bind or produced by inflate. This is the view
     * to add to a hierarchy or return from a fragment.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
