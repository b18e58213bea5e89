/*
 * Binds the views of the layout R.layout.activity_live_room_info_edit to typed fields so callers
 * can use them without their own findViewById calls. The inflate overloads inflate that layout and
 * hand its root to bind. bind looks up every child view by id, in a fixed order, and fails with a
 * NullPointerException that names the first id it cannot find. Only after all lookups succeed does
 * it call the private constructor, which stores each view in a public final field next to the root
 * FrameLayout that getRoot returns.
 */
package com.global.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.global.live.room.R;
import com.global.live.ui.live.view.RoomEditModeView;
import com.global.live.widget.FakeBoldTextView;
import com.global.live.ui.live.view.LiveBgView;
import com.global.live.widget.ProtoTextView;
import com.global.live.widget.RtlEditText;
import com.global.live.widget.RtlImageView;
import com.global.live.widget.WebImageView;
import com.global.live.widget.fillet.FilletLayout;
import com.global.live.widget.fillet.FilletLinearLayout;
import com.global.live.widget.fillet.FilletTextView;

/**
 * Instances are created only through bind (directly or via inflate), so each public field refers
 * to a view inside the single hierarchy rooted at rootView, and none of them is null.
 */
public final class ActivityLiveRoomInfoEditBinding implements ViewBinding {
  /**
   * Holds the same View object that bind received, cast to FrameLayout; getRoot returns it, and it
   * is the view a caller attaches or sets as content.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.bg_theme; like every field below, it keeps the exact widget class the lookup in
   * bind assigns it to, so a layout view of another class makes bind throw rather than store a
   * wrong type.
   */
  @NonNull
  public final LiveBgView bgTheme;

  @NonNull
  public final ConstraintLayout clRoomDec;

  /**
   * The three RtlEditText fields are found by the ids et_room_announcement_content,
   * et_room_announcement_title and et_room_name; the binding only holds them and sets no text or
   * listeners.
   */
  @NonNull
  public final RtlEditText etRoomAnnouncementContent;

  @NonNull
  public final RtlEditText etRoomAnnouncementTitle;

  @NonNull
  public final RtlEditText etRoomName;

  @NonNull
  public final AppCompatImageView ivAutoPop;

  @NonNull
  public final RtlImageView ivBack;

  @NonNull
  public final FrameLayout llAutoPop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FilletLinearLayout llCoverPhoto;

  @NonNull
  public final FilletLinearLayout llRoomAdmin;

  @NonNull
  public final FilletLayout llRoomAnnouncementContent;

  @NonNull
  public final FilletLinearLayout llRoomAnnouncementTitle;

  @NonNull
  public final FilletLinearLayout llRoomBlockedList;

  @NonNull
  public final LinearLayout llRoomManagement;

  @NonNull
  public final FilletLinearLayout llRoomName;

  @NonNull
  public final FilletLinearLayout llRoomTheme;

  @NonNull
  public final LinearLayout llSeatsNumber;

  /**
   * Found by R.id.space_preview; it is a Space, so it draws nothing, but bind still treats it as
   * required like every other field.
   */
  @NonNull
  public final Space spacePreview;

  @NonNull
  public final TextView tvCoverHint;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final AppCompatTextView tvNewTag;

  @NonNull
  public final TextView tvRoomAnnouncementContentCount;

  @NonNull
  public final TextView tvRoomAnnouncementTitleCount;

  @NonNull
  public final FakeBoldTextView tvRoomMode;

  @NonNull
  public final FakeBoldTextView tvRoomModeTitle;

  @NonNull
  public final ProtoTextView tvSave;

  /**
   * The four FilletTextView seat fields map to the ids tv_seat_11, tv_seat_16, tv_seat_19 and
   * tv_seat_9 in that order of declaration.
   */
  @NonNull
  public final FilletTextView tvSeat11;

  @NonNull
  public final FilletTextView tvSeat16;

  @NonNull
  public final FilletTextView tvSeat19;

  @NonNull
  public final FilletTextView tvSeat9;

  @NonNull
  public final FakeBoldTextView tvSeatsNumberTitle;

  @NonNull
  public final TextView tvThemHint;

  @NonNull
  public final RoomEditModeView viewRoomMode;

  @NonNull
  public final WebImageView wivRoomIcon;

  /**
   * Private so the only caller is bind, which passes views it has already checked for null; the
   * parameter order here must match the argument order in bind's return statement exactly, since
   * many parameters share a type and a swap would compile yet bind the wrong view.
   */
  private ActivityLiveRoomInfoEditBinding(@NonNull FrameLayout rootView,
                                          @NonNull LiveBgView bgTheme,
                                          @NonNull ConstraintLayout clRoomDec,
                                          @NonNull RtlEditText etRoomAnnouncementContent,
                                          @NonNull RtlEditText etRoomAnnouncementTitle,
                                          @NonNull RtlEditText etRoomName,
                                          @NonNull AppCompatImageView ivAutoPop,
                                          @NonNull RtlImageView ivBack,
                                          @NonNull FrameLayout llAutoPop,
                                          @NonNull LinearLayout llContent,
                                          @NonNull FilletLinearLayout llCoverPhoto,
                                          @NonNull FilletLinearLayout llRoomAdmin,
                                          @NonNull FilletLayout llRoomAnnouncementContent,
                                          @NonNull FilletLinearLayout llRoomAnnouncementTitle,
                                          @NonNull FilletLinearLayout llRoomBlockedList,
                                          @NonNull LinearLayout llRoomManagement,
                                          @NonNull FilletLinearLayout llRoomName,
                                          @NonNull FilletLinearLayout llRoomTheme,
                                          @NonNull LinearLayout llSeatsNumber, @NonNull Space spacePreview,
                                          @NonNull TextView tvCoverHint, @NonNull TextView tvNameCount,
                                          @NonNull AppCompatTextView tvNewTag,
                                          @NonNull TextView tvRoomAnnouncementContentCount,
                                          @NonNull TextView tvRoomAnnouncementTitleCount,
                                          @NonNull FakeBoldTextView tvRoomMode,
                                          @NonNull FakeBoldTextView tvRoomModeTitle,
                                          @NonNull ProtoTextView tvSave,
                                          @NonNull FilletTextView tvSeat11,
                                          @NonNull FilletTextView tvSeat16,
                                          @NonNull FilletTextView tvSeat19,
                                          @NonNull FilletTextView tvSeat9,
                                          @NonNull FakeBoldTextView tvSeatsNumberTitle,
                                          @NonNull TextView tvThemHint,
                                          @NonNull RoomEditModeView viewRoomMode,
                                          @NonNull WebImageView wivRoomIcon) {
    // Plain field stores with no checks; non-null is guaranteed by bind, not here.
    this.rootView = rootView;
    this.bgTheme = bgTheme;
    this.clRoomDec = clRoomDec;
    this.etRoomAnnouncementContent = etRoomAnnouncementContent;
    this.etRoomAnnouncementTitle = etRoomAnnouncementTitle;
    this.etRoomName = etRoomName;
    this.ivAutoPop = ivAutoPop;
    this.ivBack = ivBack;
    this.llAutoPop = llAutoPop;
    this.llContent = llContent;
    this.llCoverPhoto = llCoverPhoto;
    this.llRoomAdmin = llRoomAdmin;
    this.llRoomAnnouncementContent = llRoomAnnouncementContent;
    this.llRoomAnnouncementTitle = llRoomAnnouncementTitle;
    this.llRoomBlockedList = llRoomBlockedList;
    this.llRoomManagement = llRoomManagement;
    this.llRoomName = llRoomName;
    this.llRoomTheme = llRoomTheme;
    this.llSeatsNumber = llSeatsNumber;
    this.spacePreview = spacePreview;
    this.tvCoverHint = tvCoverHint;
    this.tvNameCount = tvNameCount;
    this.tvNewTag = tvNewTag;
    this.tvRoomAnnouncementContentCount = tvRoomAnnouncementContentCount;
    this.tvRoomAnnouncementTitleCount = tvRoomAnnouncementTitleCount;
    this.tvRoomMode = tvRoomMode;
    this.tvRoomModeTitle = tvRoomModeTitle;
    this.tvSave = tvSave;
    this.tvSeat11 = tvSeat11;
    this.tvSeat16 = tvSeat16;
    this.tvSeat19 = tvSeat19;
    this.tvSeat9 = tvSeat9;
    this.tvSeatsNumberTitle = tvSeatsNumberTitle;
    this.tvThemHint = tvThemHint;
    this.viewRoomMode = viewRoomMode;
    this.wivRoomIcon = wivRoomIcon;
  }

  /**
   * Returns the stored root without any lookup, so it is cheap to call repeatedly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent, the inflater
   * builds the root without parent layout params.
   */
  @NonNull
  public static ActivityLiveRoomInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called
   * directly on it.
   */
  @NonNull
  public static ActivityLiveRoomInfoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent; bind needs that root, and parent is still used to build its layout
    // params.
    View root = inflater.inflate(R.layout.activity_live_room_info_edit, parent, false);
    // Adding the root here, after inflation, gives the same attached result as letting the
    // inflater attach it, while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result is the same as calling bind on a view inflated elsewhere from this layout.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the final cast to FrameLayout throws
   * ClassCastException if it is another kind of view, and every lookup searches only below
   * rootView.
   */
  @NonNull
  public static ActivityLiveRoomInfoEditBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still set
    int id;
    // Every lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found. For example, if only tv_save is absent, every lookup through
    // tv_room_mode_title succeeds, id becomes R.id.tv_save, the null check breaks out, and the
    // method throws with that id's resource name.
    missingId: {
      id = R.id.bg_theme;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup or no child
      // subtree holds the id; the generic return is cast to the declared type at this assignment,
      // so a view of another class throws ClassCastException instead of breaking out.
      LiveBgView bgTheme = ViewBindings.findChildViewById(rootView, id);
      if (bgTheme == null) {
        break missingId;
      }

      id = R.id.cl_room_dec;
      ConstraintLayout clRoomDec = ViewBindings.findChildViewById(rootView, id);
      if (clRoomDec == null) {
        break missingId;
      }

      id = R.id.et_room_announcement_content;
      RtlEditText etRoomAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (etRoomAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.et_room_announcement_title;
      RtlEditText etRoomAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRoomAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      RtlEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.iv_auto_pop;
      AppCompatImageView ivAutoPop = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RtlImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_auto_pop;
      FrameLayout llAutoPop = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPop == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields; the order only decides which id
      // is reported when several are absent, since the first missing one stops the block.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_cover_photo;
      FilletLinearLayout llCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llCoverPhoto == null) {
        break missingId;
      }

      id = R.id.ll_room_admin;
      FilletLinearLayout llRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llRoomAdmin == null) {
        break missingId;
      }

      id = R.id.ll_room_announcement_content;
      FilletLayout llRoomAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (llRoomAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.ll_room_announcement_title;
      FilletLinearLayout llRoomAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRoomAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.ll_room_blocked_list;
      FilletLinearLayout llRoomBlockedList = ViewBindings.findChildViewById(rootView, id);
      if (llRoomBlockedList == null) {
        break missingId;
      }

      id = R.id.ll_room_management;
      LinearLayout llRoomManagement = ViewBindings.findChildViewById(rootView, id);
      if (llRoomManagement == null) {
        break missingId;
      }

      id = R.id.ll_room_name;
      FilletLinearLayout llRoomName = ViewBindings.findChildViewById(rootView, id);
      if (llRoomName == null) {
        break missingId;
      }

      id = R.id.ll_room_theme;
      FilletLinearLayout llRoomTheme = ViewBindings.findChildViewById(rootView, id);
      if (llRoomTheme == null) {
        break missingId;
      }

      id = R.id.ll_seats_number;
      LinearLayout llSeatsNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSeatsNumber == null) {
        break missingId;
      }

      id = R.id.space_preview;
      Space spacePreview = ViewBindings.findChildViewById(rootView, id);
      if (spacePreview == null) {
        break missingId;
      }

      id = R.id.tv_cover_hint;
      TextView tvCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverHint == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // The two announcement counter views are looked up separately from their edit fields; either
      // one missing stops binding even when the matching edit field is present.
      id = R.id.tv_room_announcement_content_count;
      TextView tvRoomAnnouncementContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAnnouncementContentCount == null) {
        break missingId;
      }

      id = R.id.tv_room_announcement_title_count;
      TextView tvRoomAnnouncementTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAnnouncementTitleCount == null) {
        break missingId;
      }

      id = R.id.tv_room_mode;
      FakeBoldTextView tvRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMode == null) {
        break missingId;
      }

      id = R.id.tv_room_mode_title;
      FakeBoldTextView tvRoomModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ProtoTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Seat ids are checked in the order 11, 16, 19, 9, so if several seat views are absent, the
      // exception names tv_seat_11 before the others.
      id = R.id.tv_seat_11;
      FilletTextView tvSeat11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat11 == null) {
        break missingId;
      }

      id = R.id.tv_seat_16;
      FilletTextView tvSeat16 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat16 == null) {
        break missingId;
      }

      id = R.id.tv_seat_19;
      FilletTextView tvSeat19 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat19 == null) {
        break missingId;
      }

      id = R.id.tv_seat_9;
      FilletTextView tvSeat9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat9 == null) {
        break missingId;
      }

      id = R.id.tv_seats_number_title;
      FakeBoldTextView tvSeatsNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_them_hint;
      TextView tvThemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvThemHint == null) {
        break missingId;
      }

      // The RoomEditModeView lookup works like the others: only the id and the declared class are
      // checked, and no setup is done on the view.
      id = R.id.view_room_mode;
      RoomEditModeView viewRoomMode = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomMode == null) {
        break missingId;
      }

      // This is the last required lookup; passing its check means every local view is non-null,
      // and the return below is the only exit from the block that does not reach the exception.
      id = R.id.wiv_room_icon;
      WebImageView wivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (wivRoomIcon == null) {
        break missingId;
      }

      // Adding a view to this binding takes a matching change in five places: the field, a
      // constructor parameter, its assignment, a lookup in this block, and an argument in this
      // call, each kept in the same relative order.
      return new ActivityLiveRoomInfoEditBinding((FrameLayout) rootView, bgTheme, clRoomDec,
          etRoomAnnouncementContent, etRoomAnnouncementTitle, etRoomName, ivAutoPop, ivBack,
          llAutoPop, llContent, llCoverPhoto, llRoomAdmin, llRoomAnnouncementContent,
          llRoomAnnouncementTitle, llRoomBlockedList, llRoomManagement, llRoomName, llRoomTheme,
          llSeatsNumber, spacePreview, tvCoverHint, tvNameCount, tvNewTag,
          tvRoomAnnouncementContentCount, tvRoomAnnouncementTitleCount, tvRoomMode, tvRoomModeTitle,
          tvSave, tvSeat11, tvSeat16, tvSeat19, tvSeat9, tvSeatsNumberTitle, tvThemHint,
          viewRoomMode, wivRoomIcon);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName gives the
    // full "package:type/entry" form, for example ending in ":id/tv_save", which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of bind or
    // inflate get no checked exception to catch, and the layout and this binding must stay in step
    // for binding to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
