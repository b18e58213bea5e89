/*
 * Binds the item_session layout: a ConstraintLayout root and eighteen required children. These
 * include text views, image views, two nested layouts and custom views such as LiveAvatarView and
 * FeaturedTagView. The inflate overloads build the layout and pass its root to bind, which looks
 * the children up by id in a fixed order and builds the binding only when all are present. The
 * first absent id ends the search and is reported by resource name, so later ids are never
 * checked. Fields are final and set once in the private constructor.
 */
package com.global.live.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.app.R;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.FeaturedTagView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletTextView;
import com.global.live.ui.live.view.LiveAvatarView;

public final class ItemSessionBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to ConstraintLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeaturedTagView featureTagView;

  @NonNull
  public final WebImageView ivFeeling;

  @NonNull
  public final ImageView ivIdentify;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as a ConstraintLayout, so the views directly inside it carry
   * ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout llNick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FilletTextView tvCount;

  @NonNull
  public final ProtoTextView tvFish;

  @NonNull
  public final FakeBoldTextView tvIntimacyLevel;

  @NonNull
  public final FakeBoldTextView tvNick;

  @NonNull
  public final FilletTextView tvRedPoint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LiveAvatarView wivAvatar;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter. The
   * argument order must match the call at the end of bind, because several parameters share a type
   * and a swap would still compile: ivIdentify, ivImg, ivMatch and ivOfficial; tvCount and
   * tvRedPoint; tvIntimacyLevel and tvNick; tvContent, tvTime and tvTip.
   */
  private ItemSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeaturedTagView featureTagView, @NonNull WebImageView ivFeeling,
      @NonNull ImageView ivIdentify, @NonNull ImageView ivImg, @NonNull ImageView ivMatch,
      @NonNull ImageView ivOfficial, @NonNull AppCompatImageView ivTopBg,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llNick,
      @NonNull TextView tvContent, @NonNull FilletTextView tvCount, @NonNull ProtoTextView tvFish,
      @NonNull FakeBoldTextView tvIntimacyLevel, @NonNull FakeBoldTextView tvNick,
      @NonNull FilletTextView tvRedPoint, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull LiveAvatarView wivAvatar) {
    this.rootView = rootView;
    this.featureTagView = featureTagView;
    this.ivFeeling = ivFeeling;
    this.ivIdentify = ivIdentify;
    this.ivImg = ivImg;
    this.ivMatch = ivMatch;
    this.ivOfficial = ivOfficial;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llNick = llNick;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvFish = tvFish;
    this.tvIntimacyLevel = tvIntimacyLevel;
    this.tvNick = tvNick;
    this.tvRedPoint = tvRedPoint;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.wivAvatar = wivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no layout params from its
    // layout_* attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. false keeps the
    // return value as the root itself, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_session, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves id holding the first missing
    // view. For example, if iv_match and tv_tip are both absent, feature_tag_View through iv_img
    // are found, the search stops at iv_match, and only iv_match is reported.
    missingId: {
      // The id keeps its mixed case, feature_tag_View, and must match the layout's id exactly.
      id = R.id.feature_tag_View;
      FeaturedTagView featureTagView = ViewBindings.findChildViewById(rootView, id);
      if (featureTagView == null) {
        break missingId;
      }

      id = R.id.iv_feeling;
      WebImageView ivFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeling == null) {
        break missingId;
      }

      id = R.id.iv_identify;
      ImageView ivIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentify == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_match;
      ImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      // findChildViewById returns an unchecked generic. A view of another type under ll_nick
      // therefore fails here with ClassCastException rather than being reported as missing.
      ConstraintLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      FilletTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fish;
      ProtoTextView tvFish = ViewBindings.findChildViewById(rootView, id);
      if (tvFish == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_level;
      FakeBoldTextView tvIntimacyLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyLevel == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      FakeBoldTextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      FilletTextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wiv_avatar;
      LiveAvatarView wivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wivAvatar == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups succeed; the cast of rootView is the last check.
      return new ItemSessionBinding((ConstraintLayout) rootView, featureTagView, ivFeeling,
          ivIdentify, ivImg, ivMatch, ivOfficial, ivTopBg, llContent, llNick, tvContent, tvCount,
          tvFish, tvIntimacyLevel, tvNick, tvRedPoint, tvTime, tvTip, wivAvatar);
    }
    // The message ends with the name from getResourceName, in the form package:id/entry. For
    // example, it gives package:id/tv_time when tv_time is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
