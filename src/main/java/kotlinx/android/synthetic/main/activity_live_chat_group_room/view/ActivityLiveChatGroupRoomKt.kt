/*
 * Gives every View typed properties for the widgets of one room layout: a top bar with back,
 * unread, name, do-not-disturb and more controls, a microphone area, a prize banner, a refresh
 * layout, an input bar, a new-messages hint and a more menu with three rows. Each getter passes
 * its receiver, an id from com.global.live.room.R and the expected class to
 * KaceViewUtils.findViewById. The getters keep no state, so the result depends only on which View
 * the property is read from.
 */
package kotlinx.android.synthetic.main.activity_live_chat_group_room.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.room.R
import com.global.live.ui.live.groupchat.view.InputRoomGroupChatBottomView
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatMicrophoneParentView
import com.global.live.ui.live.groupchat.view.PrizeNoticeBannerView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.KaceViewUtils

/**
 * Every read makes the KaceViewUtils call again rather than keeping the view, so store the result
 * in a local when one method uses it several times.
 */
internal val View.cl_chat_top: ConstraintLayout
  get() = KaceViewUtils.findViewById(this, R.id.cl_chat_top, ConstraintLayout::class.java)

internal val View.iv_back: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_back, RtlImageView::class.java)

/**
 * This is typed as a plain TextView, unlike the FakeBoldTextView labels, so only TextView members
 * are available through it.
 */
internal val View.tv_unread: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_unread, TextView::class.java)

internal val View.ll_username: LinearLayoutCompat
  get() = KaceViewUtils.findViewById(this, R.id.ll_username, LinearLayoutCompat::class.java)

internal val View.tv_top_name: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_top_name, FakeBoldTextView::class.java)

internal val View.iv_top_disturb_icon: RtlImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_top_disturb_icon, RtlImageView::class.java)

internal val View.iv_more: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_more, AppCompatImageView::class.java)

internal val View.fl_top_container: FrameLayout
  get() = KaceViewUtils.findViewById(this, R.id.fl_top_container, FrameLayout::class.java)

/**
 * The call is wrapped only because it is long. It passes the custom view class, so the result
 * comes back already typed as LiveRoomGroupChatMicrophoneParentView.
 */
internal val View.mic_parent_view: LiveRoomGroupChatMicrophoneParentView
  get() = KaceViewUtils.findViewById(this, R.id.mic_parent_view,
      LiveRoomGroupChatMicrophoneParentView::class.java)

internal val View.prize_notice_banner: PrizeNoticeBannerView
  get() = KaceViewUtils.findViewById(this, R.id.prize_notice_banner, PrizeNoticeBannerView::class.java)

internal val View.refreshLayout: BaseSmartRefreshLoadLayout
  get() = KaceViewUtils.findViewById(this, R.id.refreshLayout, BaseSmartRefreshLoadLayout::class.java)

internal val View.input_chat_view: InputRoomGroupChatBottomView
  get() = KaceViewUtils.findViewById(this, R.id.input_chat_view,
      InputRoomGroupChatBottomView::class.java)

internal val View.ll_top_new: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_top_new, LinearLayout::class.java)

internal val View.iv_finger_top: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_finger_top, AppCompatImageView::class.java)

internal val View.tv_messages: TextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_messages, TextView::class.java)

/**
 * This is the container of the more menu. Each of its three rows is exposed as three properties: a
 * LinearLayout row, an AppCompatImageView icon and a FakeBoldTextView label.
 */
internal val View.ll_more_menu: FilletLinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_more_menu, FilletLinearLayout::class.java)

internal val View.ll_more_menu_visitors: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_more_menu_visitors, LinearLayout::class.java)

/**
 * Wrapped for length only; the id and the class argument still match the property name and type.
 */
internal val View.iv_more_menu_visitors: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_more_menu_visitors,
      AppCompatImageView::class.java)

internal val View.tv_more_menu_visitors: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_more_menu_visitors, FakeBoldTextView::class.java)

/**
 * The do-not-disturb row follows the same container, icon and label pattern as the visitors row
 * above it.
 */
internal val View.ll_more_menu_dnd: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_more_menu_dnd, LinearLayout::class.java)

internal val View.iv_more_menu_dnd: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_more_menu_dnd, AppCompatImageView::class.java)

internal val View.tv_more_menu_dnd: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_more_menu_dnd, FakeBoldTextView::class.java)

internal val View.ll_more_menu_clear: LinearLayout
  get() = KaceViewUtils.findViewById(this, R.id.ll_more_menu_clear, LinearLayout::class.java)

internal val View.iv_more_menu_clear: AppCompatImageView
  get() = KaceViewUtils.findViewById(this, R.id.iv_more_menu_clear, AppCompatImageView::class.java)

/**
 * Adding another menu row means adding three getters in this pattern, each with its own id and a
 * class argument that matches its declared type.
 */
internal val View.tv_more_menu_clear: FakeBoldTextView
  get() = KaceViewUtils.findViewById(this, R.id.tv_more_menu_clear, FakeBoldTextView::class.java)
