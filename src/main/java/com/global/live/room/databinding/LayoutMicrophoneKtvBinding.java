/*
 * Holds typed references to the 23 child views of the layout_microphone_ktv layout, whose root is
 * a ConstraintLayout. Callers obtain an instance either from inflate, which builds the view tree
 * and passes it to bind, or from bind on a tree that is already inflated. bind resolves each id in
 * a fixed order and constructs the binding only when every view is present. The first id it cannot
 * find ends the lookup with a NullPointerException carrying that id's resource name, so the layout
 * XML and this class must be changed together.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.MicrophoneNickContainer;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletAutoResizeTextView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RatioImageView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.fillet.RatioTextView;
import com.global.live.widget.pag.RatioPAGView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

/**
 * Every public field is final and is assigned once in the private constructor, which only bind
 * calls, so a binding instance never holds a null view reference.
 */
public final class LayoutMicrophoneKtvBinding implements ViewBinding {
    public final LiveAvatarView avatarView;
    public final RatioImageView emojiView;
    public final FilletImageView ivEmpty;
    public final RatioImageView ivKtvSwitchMic;
    /**
     * Declared as a plain ImageView, unlike the custom widget types around it, so the cast in bind
     * accepts any ImageView subclass declared in the layout.
     */
    public final ImageView ivLiveMicSong;
    /**
     * A libpag PAGImageView, the same type as ivUpMic and luckGiftGetAni; the cast in bind
     * requires the layout to declare this class or a subclass.
     */
    public final PAGImageView ivLottieVoice;
    public final StretchedImageView ivMicOff;
    public final FilletImageView ivOfflineEmpty;
    public final FilletTextView ivSwitchChoice;
    public final PAGImageView ivUpMic;
    /**
     * A RatioPAGView, a different type from the PAGImageView fields, so the two must not be
     * swapped when editing the layout or the casts.
     */
    public final RatioPAGView lottieMicSong;
    public final PAGImageView luckGiftGetAni;
    public final MicrophoneNickContainer nickContainer;
    /**
     * The root is private and read only through getRoot, while the other 23 fields are public.
     */
    private final ConstraintLayout rootView;
    public final RatioLayout rlAvatar;
    public final FilletAutoResizeTextView tvKtvApplyingMic;
    public final RatioTextView tvKtvMicOfflineBg;
    public final FilletAutoResizeTextView tvKtvSwitchMic;
    public final FilletLabelTextView tvMicHost;
    public final FilletAutoResizeTextView tvScoreboard;
    /**
     * viewEndBottom1, viewEndBottom2 and viewMicHostBottom are typed as plain View, so bind does
     * no cast for them and they can fail only by being absent.
     */
    public final View viewEndBottom1;
    public final View viewEndBottom2;
    public final View viewMicHostBottom;
    public final RatioImageView wivAvatarExt;

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint APIs
     * on the root without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments arrive in the same order in which bind finds them. Several parameters share a
     * type, for example three RatioImageView, three PAGImageView, three FilletAutoResizeTextView
     * and three View slots. A swap between two of them would still compile, so this parameter
     * order and the call in bind must match exactly.
     */
    private LayoutMicrophoneKtvBinding(ConstraintLayout rootView, LiveAvatarView avatarView, RatioImageView emojiView, FilletImageView ivEmpty, RatioImageView ivKtvSwitchMic, ImageView ivLiveMicSong, PAGImageView ivLottieVoice, StretchedImageView ivMicOff, FilletImageView ivOfflineEmpty, FilletTextView ivSwitchChoice, PAGImageView ivUpMic, RatioPAGView lottieMicSong, PAGImageView luckGiftGetAni, MicrophoneNickContainer nickContainer, RatioLayout rlAvatar, FilletAutoResizeTextView tvKtvApplyingMic, RatioTextView tvKtvMicOfflineBg, FilletAutoResizeTextView tvKtvSwitchMic, FilletLabelTextView tvMicHost, FilletAutoResizeTextView tvScoreboard, View viewEndBottom1, View viewEndBottom2, View viewMicHostBottom, RatioImageView wivAvatarExt) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.emojiView = emojiView;
        this.ivEmpty = ivEmpty;
        this.ivKtvSwitchMic = ivKtvSwitchMic;
        this.ivLiveMicSong = ivLiveMicSong;
        this.ivLottieVoice = ivLottieVoice;
        this.ivMicOff = ivMicOff;
        this.ivOfflineEmpty = ivOfflineEmpty;
        this.ivSwitchChoice = ivSwitchChoice;
        this.ivUpMic = ivUpMic;
        this.lottieMicSong = lottieMicSong;
        this.luckGiftGetAni = luckGiftGetAni;
        this.nickContainer = nickContainer;
        this.rlAvatar = rlAvatar;
        this.tvKtvApplyingMic = tvKtvApplyingMic;
        this.tvKtvMicOfflineBg = tvKtvMicOfflineBg;
        this.tvKtvSwitchMic = tvKtvSwitchMic;
        this.tvMicHost = tvMicHost;
        this.tvScoreboard = tvScoreboard;
        this.viewEndBottom1 = viewEndBottom1;
        this.viewEndBottom2 = viewEndBottom2;
        this.viewMicHostBottom = viewMicHostBottom;
        this.wivAvatarExt = wivAvatarExt;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are left to whoever
     * adds it to a container later.
     */
    public static LayoutMicrophoneKtvBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because addView is
     * then called on it.
     */
    public static LayoutMicrophoneKtvBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets LayoutInflater build layout params for the
        // root from parent while leaving the root detached.
        View root = layoutInflater.inflate(R.layout.layout_microphone_ktv, parent, false);
        if (attachToParent) {
            // Attaching here, rather than through the inflater, keeps the inflated
            // ConstraintLayout as the view handed to bind; an attaching inflate would return
            // parent instead.
            parent.addView(root);
        }
        // bind checks the whole tree, so a missing child throws before any binding exists and
        // before the caller gets a reference.
        return bind(root);
    }

    /**
     * Works on any already inflated view. Each successful lookup nests the next one, and only the
     * innermost branch constructs the binding; any failed check falls straight out to the throw at
     * the end.
     */
    public static LayoutMicrophoneKtvBinding bind(View view) {
        // id always holds the id currently being searched, so when a lookup fails, the
        // fall-through to the throw still knows which view was missing.
        int id = R.id.avatar_view;
        // findChildViewById returns null when view is not a ViewGroup, and otherwise searches the
        // subtrees of its children, not view itself.
        LiveAvatarView avatarView = (LiveAvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.emoji_view;
            RatioImageView emojiView = (RatioImageView) ViewBindings.findChildViewById(view, id);
            if (emojiView != null) {
                id = R.id.iv_empty;
                FilletImageView ivEmpty = (FilletImageView) ViewBindings.findChildViewById(view, id);
                if (ivEmpty != null) {
                    id = R.id.iv_ktv_switch_mic;
                    // A view found under this id but of another class fails the cast with
                    // ClassCastException, not with the NullPointerException at the end.
                    RatioImageView ivKtvSwitchMic = (RatioImageView) ViewBindings.findChildViewById(view, id);
                    if (ivKtvSwitchMic != null) {
                        id = R.id.iv_live_mic_song;
                        ImageView ivLiveMicSong = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivLiveMicSong != null) {
                            id = R.id.iv_lottie_voice;
                            // This cast and the ones for iv_up_mic and luck_gift_get_ani all
                            // require libpag's PAGImageView or a subclass.
                            PAGImageView ivLottieVoice = (PAGImageView) ViewBindings.findChildViewById(view, id);
                            if (ivLottieVoice != null) {
                                id = R.id.iv_mic_off;
                                StretchedImageView ivMicOff = (StretchedImageView) ViewBindings.findChildViewById(view, id);
                                if (ivMicOff != null) {
                                    id = R.id.iv_offline_empty;
                                    FilletImageView ivOfflineEmpty = (FilletImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivOfflineEmpty != null) {
                                        id = R.id.iv_switch_choice;
                                        FilletTextView ivSwitchChoice = (FilletTextView) ViewBindings.findChildViewById(view, id);
                                        if (ivSwitchChoice != null) {
                                            id = R.id.iv_up_mic;
                                            PAGImageView ivUpMic = (PAGImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivUpMic != null) {
                                                id = R.id.lottieMicSong;
                                                // This lookup uses the camel-case id lottieMicSong,
                                                // unlike the snake-case ids around it, so a rename
                                                // in the layout must keep this exact spelling.
                                                RatioPAGView lottieMicSong = (RatioPAGView) ViewBindings.findChildViewById(view, id);
                                                if (lottieMicSong != null) {
                                                    id = R.id.luck_gift_get_ani;
                                                    PAGImageView luckGiftGetAni = (PAGImageView) ViewBindings.findChildViewById(view, id);
                                                    if (luckGiftGetAni != null) {
                                                        id = R.id.nick_container;
                                                        // The layout must declare MicrophoneNickContainer, a
                                                        // project type, or a subclass of it under
                                                        // nick_container, or the cast fails.
                                                        MicrophoneNickContainer nickContainer = (MicrophoneNickContainer) ViewBindings.findChildViewById(view, id);
                                                        if (nickContainer != null) {
                                                            id = R.id.rl_avatar;
                                                            RatioLayout rlAvatar = (RatioLayout) ViewBindings.findChildViewById(view, id);
                                                            if (rlAvatar != null) {
                                                                id = R.id.tv_ktv_applying_mic;
                                                                // tvKtvApplyingMic, tvKtvSwitchMic and tvScoreboard
                                                                // share the FilletAutoResizeTextView type, so a
                                                                // mix-up between their ids would not be caught by a
                                                                // cast.
                                                                FilletAutoResizeTextView tvKtvApplyingMic = (FilletAutoResizeTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvKtvApplyingMic != null) {
                                                                    id = R.id.tv_ktv_mic_offline_bg;
                                                                    RatioTextView tvKtvMicOfflineBg = (RatioTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvKtvMicOfflineBg != null) {
                                                                        id = R.id.tv_ktv_switch_mic;
                                                                        FilletAutoResizeTextView tvKtvSwitchMic = (FilletAutoResizeTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvKtvSwitchMic != null) {
                                                                            id = R.id.tv_mic_host;
                                                                            FilletLabelTextView tvMicHost = (FilletLabelTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvMicHost != null) {
                                                                                id = R.id.tv_scoreboard;
                                                                                FilletAutoResizeTextView tvScoreboard = (FilletAutoResizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvScoreboard != null) {
                                                                                    id = R.id.view_end_bottom1;
                                                                                    // The three plain View lookups that follow need no
                                                                                    // cast.
                                                                                    View viewEndBottom1 = ViewBindings.findChildViewById(view, id);
                                                                                    if (viewEndBottom1 != null) {
                                                                                        id = R.id.view_end_bottom2;
                                                                                        View viewEndBottom2 = ViewBindings.findChildViewById(view, id);
                                                                                        if (viewEndBottom2 != null) {
                                                                                            id = R.id.view_mic_host_bottom;
                                                                                            View viewMicHostBottom = ViewBindings.findChildViewById(view, id);
                                                                                            if (viewMicHostBottom != null) {
                                                                                                id = R.id.wiv_avatar_ext;
                                                                                                RatioImageView wivAvatarExt = (RatioImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (wivAvatarExt != null) {
                                                                                                    // All 23 lookups have succeeded at this point. The
                                                                                                    // root cast requires view itself to be a
                                                                                                    // ConstraintLayout; binding a view of another class
                                                                                                    // throws ClassCastException here, after all the
                                                                                                    // children were found.
                                                                                                    return new LayoutMicrophoneKtvBinding((ConstraintLayout) view, avatarView, emojiView, ivEmpty, ivKtvSwitchMic, ivLiveMicSong, ivLottieVoice, ivMicOff, ivOfflineEmpty, ivSwitchChoice, ivUpMic, lottieMicSong, luckGiftGetAni, nickContainer, rlAvatar, tvKtvApplyingMic, tvKtvMicOfflineBg, tvKtvSwitchMic, tvMicHost, tvScoreboard, viewEndBottom1, viewEndBottom2, viewMicHostBottom, wivAvatarExt);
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
        // Example: if avatar_view through iv_mic_off are found but iv_offline_empty is not, id
        // equals R.id.iv_offline_empty here, and the message ends with that id's full
        // package:id/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
