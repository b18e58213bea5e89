/*
 * Holds the views of the sheet_live_room_group_chat_sound_guide layout: a FrameLayout root, an
 * ImageView and a TextView. Both inflate overloads end in bind, which resolves the two children by
 * id in a fixed order and only then builds the immutable binding, so an instance exists only when
 * both views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.global.live.room.R;

/** View binding of layout sheet_live_room_group_chat_sound_guide.xml: its root and each view with an id. */
public final class SheetLiveRoomGroupChatSoundGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSoundGuideArrow;

  @NonNull
  public final TextView tvSoundGuideContent;

  private SheetLiveRoomGroupChatSoundGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSoundGuideArrow, @NonNull TextView tvSoundGuideContent) {
    this.rootView = rootView;
    this.ivSoundGuideArrow = ivSoundGuideArrow;
    this.tvSoundGuideContent = tvSoundGuideContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLiveRoomGroupChatSoundGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLiveRoomGroupChatSoundGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_live_room_group_chat_sound_guide, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLiveRoomGroupChatSoundGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id just searched, so the message names the first missing view. For example, a layout lacking
    // iv_sound_guide_arrow reports that name and never checks tv_sound_guide_content.
    missingId: {
      id = R.id.iv_sound_guide_arrow;
      ImageView ivSoundGuideArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundGuideArrow == null) {
        break missingId;
      }

      id = R.id.tv_sound_guide_content;
      TextView tvSoundGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundGuideContent == null) {
        break missingId;
      }

      return new SheetLiveRoomGroupChatSoundGuideBinding((FrameLayout) rootView, ivSoundGuideArrow, tvSoundGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
