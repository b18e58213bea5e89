/*
 * Binds the activity_create_live2 layout to typed view fields: inflate builds the view tree and
 * hands it to bind. bind resolves twelve child views by ID in a fixed order. It either returns a
 * binding that holds them with the root, or throws naming the first ID not found. Only bind calls
 * the constructor, so every field is non-null once a binding exists, and the root must be a
 * ConstraintLayout.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.global.live.room.R;
import com.global.live.widget.AutoResizeTextView;
import com.global.live.widget.CommonTitleView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletTextView;

public final class ActivityCreateLive2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilletLayout flCreateChat;

  @NonNull
  public final FilletLayout flCreateGame;

  @NonNull
  public final ImageView ivCreateChat;

  @NonNull
  public final ImageView ivCreateGame;

  @NonNull
  public final ImageView ivCreateShadowChat;

  @NonNull
  public final ImageView ivCreateShadowGame;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final FilletTextView tvBottomCenter;

  @NonNull
  public final AutoResizeTextView tvBottomGo;

  @NonNull
  public final FakeBoldTextView tvCreateChat;

  @NonNull
  public final FakeBoldTextView tvCreateGame;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views that bind has already checked for null; it does no checks of its own.
   */
  private ActivityCreateLive2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FilletLayout flCreateChat, @NonNull FilletLayout flCreateGame,
      @NonNull ImageView ivCreateChat, @NonNull ImageView ivCreateGame,
      @NonNull ImageView ivCreateShadowChat, @NonNull ImageView ivCreateShadowGame,
      @NonNull CommonTitleView titleView, @NonNull FilletTextView tvBottomCenter,
      @NonNull AutoResizeTextView tvBottomGo, @NonNull FakeBoldTextView tvCreateChat,
      @NonNull FakeBoldTextView tvCreateGame, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flCreateChat = flCreateChat;
    this.flCreateGame = flCreateGame;
    this.ivCreateChat = ivCreateChat;
    this.ivCreateGame = ivCreateGame;
    this.ivCreateShadowChat = ivCreateShadowChat;
    this.ivCreateShadowGame = ivCreateShadowGame;
    this.titleView = titleView;
    this.tvBottomCenter = tvBottomCenter;
    this.tvBottomGo = tvBottomGo;
    this.tvCreateChat = tvCreateChat;
    this.tvCreateGame = tvCreateGame;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCreateLive2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLive2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent and bind receives the view it expects; the parent, if given, still provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_create_live2, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLive2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing; finding all twelve returns from inside it instead.
    missingId: {
      id = R.id.fl_create_chat;
      FilletLayout flCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (flCreateChat == null) {
        break missingId;
      }

      id = R.id.fl_create_game;
      FilletLayout flCreateGame = ViewBindings.findChildViewById(rootView, id);
      if (flCreateGame == null) {
        break missingId;
      }

      id = R.id.iv_create_chat;
      ImageView ivCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateChat == null) {
        break missingId;
      }

      id = R.id.iv_create_game;
      ImageView ivCreateGame = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateGame == null) {
        break missingId;
      }

      id = R.id.iv_create_shadow_chat;
      ImageView ivCreateShadowChat = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateShadowChat == null) {
        break missingId;
      }

      id = R.id.iv_create_shadow_game;
      ImageView ivCreateShadowGame = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateShadowGame == null) {
        break missingId;
      }

      id = R.id.titleView;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_center;
      FilletTextView tvBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCenter == null) {
        break missingId;
      }

      id = R.id.tv_bottom_go;
      AutoResizeTextView tvBottomGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomGo == null) {
        break missingId;
      }

      id = R.id.tv_create_chat;
      FakeBoldTextView tvCreateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChat == null) {
        break missingId;
      }

      id = R.id.tv_create_game;
      FakeBoldTextView tvCreateGame = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGame == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityCreateLive2Binding((ConstraintLayout) rootView, flCreateChat, flCreateGame,
          ivCreateChat, ivCreateGame, ivCreateShadowChat, ivCreateShadowGame, titleView,
          tvBottomCenter, tvBottomGo, tvCreateChat, tvCreateGame, viewPager);
    }
    // Reached only after a break; e.g. if both fl_create_chat and viewPager are absent,
    // fl_create_chat is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, so the failure points at the missing ID rather than
    // surfacing later as an unexplained null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
