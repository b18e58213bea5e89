/*
 * Binds layout_microphone_nick_container, a FrameLayout root with six required children, including
 * a UserGradeTextLayout from another package. inflate builds the tree and passes the root to bind,
 * which looks up the six IDs in field order. bind constructs the binding only when every one is
 * found, so all public fields are non-null afterwards. A missing view ends bind with
 * NullPointerException naming the first absent ID.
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
import com.global.live.widget.user.UserGradeTextLayout;

/** View binding of layout layout_microphone_nick_container.xml: its root and each view with an id. */
public final class LayoutMicrophoneNickContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind assigns this field without an explicit cast; the inferred type still makes the assignment
   * check the type at run time. A view of another class under tv_mic_nick would therefore throw
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final UserGradeTextLayout tvMicNick;

  @NonNull
  public final FrameLayout flMicShowRelation;

  @NonNull
  public final ImageView ivMicShowRelation;

  @NonNull
  public final TextView tvMicShowCpRelation;

  @NonNull
  public final TextView tvMicShowRelation;

  @NonNull
  public final ImageView ivHighValueUserTag;

  /**
   * Private, so bind is its only caller, and it runs only after all six lookups have succeeded.
   */
  private LayoutMicrophoneNickContainerBinding(@NonNull FrameLayout rootView, @NonNull UserGradeTextLayout tvMicNick, @NonNull FrameLayout flMicShowRelation, @NonNull ImageView ivMicShowRelation, @NonNull TextView tvMicShowCpRelation, @NonNull TextView tvMicShowRelation, @NonNull ImageView ivHighValueUserTag) {
    this.rootView = rootView;
    this.tvMicNick = tvMicNick;
    this.flMicShowRelation = flMicShowRelation;
    this.ivMicShowRelation = ivMicShowRelation;
    this.tvMicShowCpRelation = tvMicShowCpRelation;
    this.tvMicShowRelation = tvMicShowRelation;
    this.ivHighValueUserTag = ivHighValueUserTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicrophoneNickContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicrophoneNickContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so root stays the inflated top element
    // and not the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_microphone_nick_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicrophoneNickContainerBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups stop at the first null and break here with id set to it. If
    // tv_mic_show_cp_relation and iv_high_value_user_tag are both missing, four lookups run and
    // only tv_mic_show_cp_relation is reported.
    missingId: {
      id = R.id.tv_mic_nick;
      UserGradeTextLayout tvMicNick = ViewBindings.findChildViewById(rootView, id);
      if (tvMicNick == null) {
        break missingId;
      }

      id = R.id.fl_mic_show_relation;
      FrameLayout flMicShowRelation = ViewBindings.findChildViewById(rootView, id);
      if (flMicShowRelation == null) {
        break missingId;
      }

      id = R.id.iv_mic_show_relation;
      ImageView ivMicShowRelation = ViewBindings.findChildViewById(rootView, id);
      if (ivMicShowRelation == null) {
        break missingId;
      }

      id = R.id.tv_mic_show_cp_relation;
      TextView tvMicShowCpRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvMicShowCpRelation == null) {
        break missingId;
      }

      id = R.id.tv_mic_show_relation;
      TextView tvMicShowRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvMicShowRelation == null) {
        break missingId;
      }

      id = R.id.iv_high_value_user_tag;
      ImageView ivHighValueUserTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHighValueUserTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all six children are found.
      return new LayoutMicrophoneNickContainerBinding((FrameLayout) rootView, tvMicNick, flMicShowRelation, ivMicShowRelation, tvMicShowCpRelation, tvMicShowRelation, ivHighValueUserTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
