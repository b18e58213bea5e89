/*
 * Binds the views of R.layout.layout_microphone_birthday to sixteen typed child fields plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and hand the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up every child in a fixed order
 * and throws on the first one it cannot find. An instance therefore exists only when all sixteen
 * were found, and its public final fields are never null afterwards. getRoot returns the same root
 * view that bind received.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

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

public final class LayoutMicrophoneBirthdayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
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
  public final FilletLabelTextView tvMicTag;

  @NonNull
  public final FilletLabelTextView tvScoreboard;

  /**
   * Declared as Space, so the view with ID view_avatar_stroke_bottom in this layout must be a
   * Space or a subclass of it for the lookup's cast to succeed.
   */
  @NonNull
  public final Space viewAvatarStrokeBottom;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked there as non-null.
   */
  private LayoutMicrophoneBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull LiveAvatarView avatarView,
      @NonNull RatioImageView emojiView, @NonNull FilletTextView flAvatarStroke,
      @NonNull FilletImageView ivEmpty, @NonNull RatioPAGImageView ivLottieVoice,
      @NonNull StretchedImageView ivMicOff, @NonNull PAGImageView ivUpMic,
      @NonNull LinearLayout llNickContainer, @NonNull PAGImageView luckGiftGetAni,
      @NonNull MicrophoneNickContainer2 nickContainer, @NonNull RatioLayout rlAvatar,
      @NonNull RatioLayout rlAvatarCrown, @NonNull FilletLabelTextView tvMicTag,
      @NonNull FilletLabelTextView tvScoreboard, @NonNull Space viewAvatarStrokeBottom) {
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
    this.tvMicTag = tvMicTag;
    this.tvScoreboard = tvScoreboard;
    this.viewAvatarStrokeBottom = viewAvatarStrokeBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent-derived LayoutParams are created
    // for the root; it gets them only when it is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is used only to build the
    // root's LayoutParams, and the attach happens in the branch below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_microphone_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneBirthdayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. id is reassigned
    // before each search, so after a break it still names the child that was missing.
    missingId: {
      id = R.id.avatar_frame_view;
      // The generic lookup casts its result to the declared local type. A view found under this ID
      // with a different class therefore throws ClassCastException here instead of being treated
      // as missing.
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

      id = R.id.tv_mic_tag;
      // tv_mic_tag is required in this layout; a layout without it stops at this check and reports
      // tv_mic_tag.
      FilletLabelTextView tvMicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTag == null) {
        break missingId;
      }

      id = R.id.tv_scoreboard;
      FilletLabelTextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboard == null) {
        break missingId;
      }

      id = R.id.view_avatar_stroke_bottom;
      Space viewAvatarStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStrokeBottom == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new LayoutMicrophoneBirthdayBinding((ConstraintLayout) rootView, avatarFrameView,
          avatarView, emojiView, flAvatarStroke, ivEmpty, ivLottieVoice, ivMicOff, ivUpMic,
          llNickContainer, luckGiftGetAni, nickContainer, rlAvatar, rlAvatarCrown, tvMicTag,
          tvScoreboard, viewAvatarStrokeBottom);
    }
    // For example, if avatar_frame_view exists but avatar_view does not, id still equals
    // R.id.avatar_view. The NullPointerException message names that resource, and the later
    // lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
