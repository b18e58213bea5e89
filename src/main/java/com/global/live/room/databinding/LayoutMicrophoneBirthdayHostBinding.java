/*
 * Binds the views of R.layout.layout_microphone_birthday_host to fifteen typed child fields and
 * its ConstraintLayout root. inflate produces the root and passes it to bind, which finds each
 * child by ID in a fixed order and throws on the first one that is absent, so a built binding
 * always holds all fifteen. Unlike LayoutMicrophoneBirthdayBinding, it has no tv_mic_tag lookup,
 * and it accepts view_avatar_stroke_bottom as any View rather than a Space. getRoot returns the
 * root that bind was given.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.MicrophoneNickContainer2;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.RatioImageView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.pag.RatioPAGImageView;
import com.global.live.widget.user.AvatarFrameView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

public final class LayoutMicrophoneBirthdayHostBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final LiveAvatarView avatarView;

  @NonNull
  public final RatioImageView emojiView;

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
  public final FilletLabelTextView tvScoreboard;

  /**
   * Typed as a plain View, so whatever class the layout uses for view_avatar_stroke_bottom passes
   * the lookup cast.
   */
  @NonNull
  public final View viewAvatarStrokeBottom;

  /**
   * Private, so instances come only from bind, after every argument was found to be non-null.
   */
  private LayoutMicrophoneBirthdayHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull LiveAvatarView avatarView,
      @NonNull RatioImageView emojiView, @NonNull FilletTextView flAvatarStroke,
      @NonNull FilletImageView ivEmpty, @NonNull RatioPAGImageView ivLottieVoice,
      @NonNull StretchedImageView ivMicOff, @NonNull PAGImageView ivUpMic,
      @NonNull LinearLayout llNickContainer, @NonNull PAGImageView luckGiftGetAni,
      @NonNull MicrophoneNickContainer2 nickContainer, @NonNull RatioLayout rlAvatar,
      @NonNull RatioLayout rlAvatarCrown, @NonNull FilletLabelTextView tvScoreboard,
      @NonNull View viewAvatarStrokeBottom) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.avatarView = avatarView;
    this.emojiView = emojiView;
    this.flAvatarStroke = flAvatarStroke;
    this.ivEmpty = ivEmpty;
    this.ivLottieVoice = ivLottieVoice;
    this.ivMicOff = ivMicOff;
    this.ivUpMic = ivUpMic;
    this.llNickContainer = llNickContainer;
    this.luckGiftGetAni = luckGiftGetAni;
    this.nickContainer = nickContainer;
    this.rlAvatar = rlAvatar;
    this.rlAvatarCrown = rlAvatarCrown;
    this.tvScoreboard = tvScoreboard;
    this.viewAvatarStrokeBottom = viewAvatarStrokeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneBirthdayHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the root's LayoutParams then come only from whatever
    // it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneBirthdayHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, and the parent only supplies LayoutParams.
    // The explicit addView below is what attaches, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.layout_microphone_birthday_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneBirthdayHostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the code after this block
    // knows exactly which child was missing.
    missingId: {
      id = R.id.avatar_frame_view;
      // The generic lookup's result is cast to the local's type on assignment. A wrongly typed
      // view under this ID throws ClassCastException here rather than reaching the null check.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      LiveAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      RatioImageView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.fl_avatar_stroke;
      FilletTextView flAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarStroke == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      FilletImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_lottie_voice;
      RatioPAGImageView ivLottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieVoice == null) {
        break missingId;
      }

      id = R.id.iv_mic_off;
      StretchedImageView ivMicOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOff == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      PAGImageView ivUpMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.ll_nick_container;
      LinearLayout llNickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNickContainer == null) {
        break missingId;
      }

      id = R.id.luck_gift_get_ani;
      PAGImageView luckGiftGetAni = ViewBindings.findChildViewById(rootView, id);
      if (luckGiftGetAni == null) {
        break missingId;
      }

      id = R.id.nick_container;
      MicrophoneNickContainer2 nickContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickContainer == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RatioLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rl_avatar_crown;
      RatioLayout rlAvatarCrown = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarCrown == null) {
        break missingId;
      }

      // No tv_mic_tag lookup comes before this one, so a host layout that lacks that ID still
      // passes bind.
      id = R.id.tv_scoreboard;
      FilletLabelTextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboard == null) {
        break missingId;
      }

      id = R.id.view_avatar_stroke_bottom;
      View viewAvatarStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStrokeBottom == null) {
        break missingId;
      }

      // Only reached after all fifteen lookups passed; a root that is not a ConstraintLayout fails
      // this cast.
      return new LayoutMicrophoneBirthdayHostBinding((ConstraintLayout) rootView, avatarFrameView,
          avatarView, emojiView, flAvatarStroke, ivEmpty, ivLottieVoice, ivMicOff, ivUpMic,
          llNickContainer, luckGiftGetAni, nickContainer, rlAvatar, rlAvatarCrown, tvScoreboard,
          viewAvatarStrokeBottom);
    }
    // For example, if the layout lacks only rl_avatar_crown, the first twelve lookups succeed and
    // id equals R.id.rl_avatar_crown. The message then carries its full package:type/entry name,
    // and tv_scoreboard and view_avatar_stroke_bottom are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
