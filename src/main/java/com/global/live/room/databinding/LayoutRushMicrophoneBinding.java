/*
 * Binds the rush microphone layout, whose ConstraintLayout root holds thirteen required children,
 * among them avatar, emoji, voice and several text views. Both inflate overloads create the tree
 * without attaching it, add it to a parent on request, and then call bind. bind looks up each
 * child by id in the order the fields are declared, stopping at the first absent one and throwing
 * a NullPointerException that names it. Only when all thirteen are found does it cast the root and
 * call the private constructor, so every public field is non-null for the binding's lifetime.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

public final class LayoutRushMicrophoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveAvatarView avatarView;

  /**
   * Declared as ImageView here, while the wedding host binding types emoji_view as RatioImageView,
   * so the two fields for the same id differ in declared type.
   */
  @NonNull
  public final ImageView emojiView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final FilletImageView ivEmpty;

  /**
   * Declared as PAGImageView here, while the wedding host binding types iv_lottie_voice as
   * RatioPAGImageView, so the two fields for the same id differ in declared type.
   */
  @NonNull
  public final PAGImageView ivLottieVoice;

  @NonNull
  public final StretchedImageView ivMicOff;

  @NonNull
  public final ImageView ivRushFangzhu;

  @NonNull
  public final RatioLayout rlAvatar;

  @NonNull
  public final TextView tvJoinText;

  @NonNull
  public final TextView tvMicPos;

  @NonNull
  public final TextView tvRushHost;

  @NonNull
  public final View viewAvatarStroke;

  /**
   * Private: the only caller is bind, and it calls this only after every argument has been checked
   * for null.
   */
  private LayoutRushMicrophoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveAvatarView avatarView, @NonNull ImageView emojiView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flVoice, @NonNull FilletImageView ivEmpty,
      @NonNull PAGImageView ivLottieVoice, @NonNull StretchedImageView ivMicOff,
      @NonNull ImageView ivRushFangzhu, @NonNull RatioLayout rlAvatar, @NonNull TextView tvJoinText,
      @NonNull TextView tvMicPos, @NonNull TextView tvRushHost, @NonNull View viewAvatarStroke) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushMicrophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushMicrophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own
    // ConstraintLayout even when a parent is given; the parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_rush_microphone, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws. If bind
      // later fails, the view stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushMicrophoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: a tree with every view except tv_join_text passes nine lookups, from avatar_view
    // through rl_avatar, and then reports tv_join_text.
    missingId: {
      id = R.id.avatar_view;
      LiveAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      ImageView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_voice;
      FrameLayout flVoice = ViewBindings.findChildViewById(rootView, id);
      if (flVoice == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      FilletImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_lottie_voice;
      PAGImageView ivLottieVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivLottieVoice == null) {
        break missingId;
      }

      id = R.id.iv_mic_off;
      StretchedImageView ivMicOff = ViewBindings.findChildViewById(rootView, id);
      if (ivMicOff == null) {
        break missingId;
      }

      id = R.id.iv_rush_fangzhu;
      ImageView ivRushFangzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivRushFangzhu == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RatioLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_join_text;
      TextView tvJoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinText == null) {
        break missingId;
      }

      id = R.id.tv_mic_pos;
      TextView tvMicPos = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPos == null) {
        break missingId;
      }

      id = R.id.tv_rush_host;
      TextView tvRushHost = ViewBindings.findChildViewById(rootView, id);
      if (tvRushHost == null) {
        break missingId;
      }

      id = R.id.view_avatar_stroke;
      View viewAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStroke == null) {
        break missingId;
      }

      // All thirteen children are present here. The ConstraintLayout cast throws
      // ClassCastException when bind is given a root of another type.
      return new LayoutRushMicrophoneBinding((ConstraintLayout) rootView, avatarView, emojiView,
          flBottom, flVoice, ivEmpty, ivLottieVoice, ivMicOff, ivRushFangzhu, rlAvatar, tvJoinText,
          tvMicPos, tvRushHost, viewAvatarStroke);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
