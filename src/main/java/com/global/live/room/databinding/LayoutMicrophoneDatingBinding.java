/*
 * Holds typed references to the 29 child views of the layout_microphone_dating layout and its
 * ConstraintLayout root, so callers never look the children up themselves. A caller either
 * inflates the layout through one of the two inflate methods, which both end in bind, or passes an
 * already inflated root straight to bind. bind resolves the child ids one by one and builds the
 * holder only when every one is found. Because of that, each public field is set once and is never
 * null afterwards. If any id is missing, bind throws instead of returning a partial holder.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.mic.MicrophoneNickContainer2;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.SafeLottieAnimationView;
import com.global.live.widget.StretchedImageView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletImageView;
import com.global.live.widget.fillet.FilletLabelLinearLayout;
import com.global.live.widget.fillet.FilletLabelTextView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.widget.fillet.FilletWebImageView;
import com.global.live.widget.fillet.RatioImageView;
import com.global.live.widget.fillet.RatioLayout;
import com.global.live.widget.fillet.RatioTextView;
import com.global.live.widget.pag.RatioPAGImageView;
import com.global.live.widget.pag.RatioPAGView;
import com.global.live.widget.user.AvatarFrameView;
import com.global.live.ui.live.view.LiveAvatarView;

import org.libpag.PAGImageView;

/**
 * Its references never change once built: the private constructor is reached only from bind, after
 * every lookup has succeeded.
 */
public final class LayoutMicrophoneDatingBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot. bind casts it to ConstraintLayout, so a
   * root of any other type fails with ClassCastException, and only after all child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id, named after it in camel
   * case; for example, avatarFrameView comes from avatar_frame_view.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final LiveAvatarView avatarView;

  @NonNull
  public final RatioImageView emojiView;

  @NonNull
  public final FilletTextView flAvatarStroke;

  @NonNull
  public final FrameLayout flDatingExt;

  @NonNull
  public final ImageView ivDatingSweetMicSwitch;

  @NonNull
  public final FilletImageView ivEmpty;

  @NonNull
  public final RatioPAGImageView ivLottieVoice;

  @NonNull
  public final StretchedImageView ivMicOff;

  @NonNull
  public final PAGImageView ivUpMic;

  @NonNull
  public final FilletLabelLinearLayout llCardiacValue;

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
  public final RatioTextView rtvMicTo2;

  @NonNull
  public final RatioTextView rtvMicTop;

  @NonNull
  public final SafeLottieAnimationView slavAvatarCarousel;

  @NonNull
  public final RatioPAGView slavHeartFloat;

  @NonNull
  public final FakeBoldTextView tvCardiacValue;

  @NonNull
  public final FakeBoldTextView tvMicChoice;

  @NonNull
  public final FilletLabelTextView tvMicTag;

  @NonNull
  public final FilletLabelTextView tvScoreboard;

  @NonNull
  public final RatioTextView videoMicTop;

  @NonNull
  public final View viewAvatarStrokeBottom;

  @NonNull
  public final View viewAvatarStrokeBottom2;

  @NonNull
  public final FilletWebImageView winAvatarCarousel;

  @NonNull
  public final WebImageView winDatingExt;

  /**
   * Only stores its arguments and performs no null checks itself, since bind has already made
   * them. The argument order must match the single call at the end of bind.
   */
  private LayoutMicrophoneDatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull LiveAvatarView avatarView,
      @NonNull RatioImageView emojiView, @NonNull FilletTextView flAvatarStroke,
      @NonNull FrameLayout flDatingExt, @NonNull ImageView ivDatingSweetMicSwitch,
      @NonNull FilletImageView ivEmpty, @NonNull RatioPAGImageView ivLottieVoice,
      @NonNull StretchedImageView ivMicOff, @NonNull PAGImageView ivUpMic,
      @NonNull FilletLabelLinearLayout llCardiacValue, @NonNull LinearLayout llNickContainer,
      @NonNull PAGImageView luckGiftGetAni, @NonNull MicrophoneNickContainer2 nickContainer,
      @NonNull RatioLayout rlAvatar, @NonNull RatioLayout rlAvatarCrown,
      @NonNull RatioTextView rtvMicTo2, @NonNull RatioTextView rtvMicTop,
      @NonNull SafeLottieAnimationView slavAvatarCarousel, @NonNull RatioPAGView slavHeartFloat,
      @NonNull FakeBoldTextView tvCardiacValue, @NonNull FakeBoldTextView tvMicChoice,
      @NonNull FilletLabelTextView tvMicTag, @NonNull FilletLabelTextView tvScoreboard,
      @NonNull RatioTextView videoMicTop, @NonNull View viewAvatarStrokeBottom,
      @NonNull View viewAvatarStrokeBottom2, @NonNull FilletWebImageView winAvatarCarousel,
      @NonNull WebImageView winDatingExt) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.avatarView = avatarView;
    this.emojiView = emojiView;
    this.flAvatarStroke = flAvatarStroke;
    this.flDatingExt = flDatingExt;
    this.ivDatingSweetMicSwitch = ivDatingSweetMicSwitch;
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
    this.rtvMicTo2 = rtvMicTo2;
    this.rtvMicTop = rtvMicTop;
    this.slavAvatarCarousel = slavAvatarCarousel;
    this.slavHeartFloat = slavHeartFloat;
    this.tvCardiacValue = tvCardiacValue;
    this.tvMicChoice = tvMicChoice;
    this.tvMicTag = tvMicTag;
    this.tvScoreboard = tvScoreboard;
    this.videoMicTop = videoMicTop;
    this.viewAvatarStrokeBottom = viewAvatarStrokeBottom;
    this.viewAvatarStrokeBottom2 = viewAvatarStrokeBottom2;
    this.winAvatarCarousel = winAvatarCarousel;
    this.winDatingExt = winDatingExt;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root; the
   * caller must supply layout params when adding the root to a hierarchy.
   */
  @NonNull
  public static LayoutMicrophoneDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout params, and attachToParent decides whether the root is also
   * added to parent.
   */
  @NonNull
  public static LayoutMicrophoneDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself. When attaching, inflate
    // would return parent rather than the new root, and bind must receive the new root.
    View root = inflater.inflate(R.layout.layout_microphone_dating, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root is already attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view as well as the result of inflate. rootView must be this
   * layout's root, because each id is looked up beneath it and the root itself is cast to
   * ConstraintLayout.
   */
  @NonNull
  public static LayoutMicrophoneDatingBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id,
    // which skips the return and lands on the throw. When every lookup succeeds, the return exits
    // before the throw is reached.
    missingId: {
      // Ids are checked in field order, and the first missing one stops the search. For example,
      // if both iv_empty and iv_mic_off are absent, bind stops at iv_empty, the seventh check, and
      // the message names only iv_empty.
      id = R.id.avatar_frame_view;
      // findChildViewById is generic, so the assignment casts the found view to the declared type.
      // A different view class under this id throws ClassCastException instead of taking the
      // missing-id path.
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

      id = R.id.fl_dating_ext;
      FrameLayout flDatingExt = ViewBindings.findChildViewById(rootView, id);
      if (flDatingExt == null) {
        break missingId;
      }

      id = R.id.iv_dating_sweet_mic_switch;
      ImageView ivDatingSweetMicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingSweetMicSwitch == null) {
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

      // ivUpMic and luckGiftGetAni share the PAGImageView type and differ only by id. If the two
      // ids were swapped in the layout, each field would bind to the other's view without any
      // error.
      id = R.id.iv_up_mic;
      PAGImageView ivUpMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.ll_cardiac_value;
      FilletLabelLinearLayout llCardiacValue = ViewBindings.findChildViewById(rootView, id);
      if (llCardiacValue == null) {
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

      id = R.id.rtv_mic_to2;
      RatioTextView rtvMicTo2 = ViewBindings.findChildViewById(rootView, id);
      if (rtvMicTo2 == null) {
        break missingId;
      }

      id = R.id.rtv_mic_top;
      RatioTextView rtvMicTop = ViewBindings.findChildViewById(rootView, id);
      if (rtvMicTop == null) {
        break missingId;
      }

      id = R.id.slav_avatar_carousel;
      SafeLottieAnimationView slavAvatarCarousel = ViewBindings.findChildViewById(rootView, id);
      if (slavAvatarCarousel == null) {
        break missingId;
      }

      // slavHeartFloat is typed RatioPAGView, while slavAvatarCarousel above is typed
      // SafeLottieAnimationView. Each type must match the view class declared under its id.
      id = R.id.slav_heart_float;
      RatioPAGView slavHeartFloat = ViewBindings.findChildViewById(rootView, id);
      if (slavHeartFloat == null) {
        break missingId;
      }

      id = R.id.tv_cardiac_value;
      FakeBoldTextView tvCardiacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardiacValue == null) {
        break missingId;
      }

      id = R.id.tv_mic_choice;
      FakeBoldTextView tvMicChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMicChoice == null) {
        break missingId;
      }

      id = R.id.tv_mic_tag;
      FilletLabelTextView tvMicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTag == null) {
        break missingId;
      }

      id = R.id.tv_scoreboard;
      FilletLabelTextView tvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreboard == null) {
        break missingId;
      }

      id = R.id.video_mic_top;
      RatioTextView videoMicTop = ViewBindings.findChildViewById(rootView, id);
      if (videoMicTop == null) {
        break missingId;
      }

      // This lookup and the next one ask only for View, so any view class under
      // view_avatar_stroke_bottom or view_avatar_stroke_bottom2 passes the type check.
      id = R.id.view_avatar_stroke_bottom;
      View viewAvatarStrokeBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStrokeBottom == null) {
        break missingId;
      }

      id = R.id.view_avatar_stroke_bottom2;
      View viewAvatarStrokeBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStrokeBottom2 == null) {
        break missingId;
      }

      id = R.id.win_avatar_carousel;
      FilletWebImageView winAvatarCarousel = ViewBindings.findChildViewById(rootView, id);
      if (winAvatarCarousel == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all 29 child views were found.
      id = R.id.win_dating_ext;
      WebImageView winDatingExt = ViewBindings.findChildViewById(rootView, id);
      if (winDatingExt == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after all lookups, so a root of the wrong
      // type fails with ClassCastException rather than with the missing-view message.
      return new LayoutMicrophoneDatingBinding((ConstraintLayout) rootView, avatarFrameView,
          avatarView, emojiView, flAvatarStroke, flDatingExt, ivDatingSweetMicSwitch, ivEmpty,
          ivLottieVoice, ivMicOff, ivUpMic, llCardiacValue, llNickContainer, luckGiftGetAni,
          nickContainer, rlAvatar, rlAvatarCrown, rtvMicTo2, rtvMicTop, slavAvatarCarousel,
          slavHeartFloat, tvCardiacValue, tvMicChoice, tvMicTag, tvScoreboard, videoMicTop,
          viewAvatarStrokeBottom, viewAvatarStrokeBottom2, winAvatarCarousel, winDatingExt);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing tv_scoreboard, for example, gives a message ending in id/tv_scoreboard.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
