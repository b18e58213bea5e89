/*
 * Binds item_live_music_playing: the avatar, the song name and author texts, and two action icons
 * under a LinearLayout root. bind looks up the five views in a fixed order and stops at the first
 * one that is missing. The inflate overloads create the root view and pass it to bind.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

public final class ItemLiveMusicPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongAuthor;

  @NonNull
  public final ImageView ivUpMic;

  @NonNull
  public final ImageView ivDelete;

  private ItemLiveMusicPlayingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvSongName, @NonNull TextView tvSongAuthor, @NonNull ImageView ivUpMic, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvSongName = tvSongName;
    this.tvSongAuthor = tvSongAuthor;
    this.ivUpMic = ivUpMic;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMusicPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMusicPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added below when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_live_music_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMusicPlayingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id of the view that was
    // not found. Example: if tv_song_author is missing, iv_avatar and tv_song_name were found and
    // the message names tv_song_author.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_author;
      TextView tvSongAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAuthor == null) {
        break missingId;
      }

      id = R.id.iv_up_mic;
      ImageView ivUpMic = ViewBindings.findChildViewById(rootView, id);
      if (ivUpMic == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemLiveMusicPlayingBinding((LinearLayout) rootView, ivAvatar, tvSongName, tvSongAuthor, ivUpMic, ivDelete);
    }
    // Runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
