/*
 * Gives Activity and Fragment code typed property access to the views of the group chat room
 * screen, keyed by layout ids from R.id. Each view has three properties. A private one on
 * AndroidExtensionsBase asks findViewByIdCached for the id with the expected view type. Public
 * Activity and Fragment ones cast their receiver to AndroidExtensionsBase and read that private
 * property. Control always goes from the public accessor, through the cast, to a single lookup
 * call, and nothing is stored in these properties themselves, so each read repeats that path.
 * Receivers must implement AndroidExtensionsBase before any property here is read.
 */
package kotlinx.android.synthetic.main.activity_live_chat_group_room

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.global.live.base.refresh.BaseSmartRefreshLoadLayout
import com.global.live.room.R
import com.global.live.ui.live.groupchat.view.InputRoomGroupChatBottomView
import com.global.live.ui.live.groupchat.view.LiveRoomGroupChatMicrophoneParentView
import com.global.live.ui.live.groupchat.view.PrizeNoticeBannerView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.RtlImageView
import com.global.live.widget.fillet.FilletLinearLayout
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Extension properties cannot hold a backing field, so this getter runs its lookup on every read.
 * The type argument and the declared type are kept identical so the caller receives the view
 * already typed as ConstraintLayout. The backticks around the id let any resource name be used as
 * an identifier, even one that matches a Kotlin keyword.
 */
private val AndroidExtensionsBase.cl_chat_top: ConstraintLayout
  get() = findViewByIdCached<ConstraintLayout>(this, R.id.`cl_chat_top`)

/**
 * The cast is what selects the private AndroidExtensionsBase property. Extension resolution uses
 * the static receiver type, so without the cast this getter would resolve to itself and recurse
 * until the stack overflows. An Activity that does not implement AndroidExtensionsBase makes the
 * cast throw ClassCastException.
 */
val Activity.cl_chat_top: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_chat_top

/**
 * Same path as the Activity version. A Fragment reaches the shared lookup only through the same
 * cast, so its class must implement AndroidExtensionsBase as well.
 */
val Fragment.cl_chat_top: ConstraintLayout
  get() = (this as AndroidExtensionsBase).cl_chat_top

/**
 * RtlImageView is requested by exact type here. If the layout's view class changes, the type
 * argument and the declared property type must change together, along with the two public
 * accessors that return the same type.
 */
private val AndroidExtensionsBase.iv_back: RtlImageView
  get() = findViewByIdCached<RtlImageView>(this, R.id.`iv_back`)

val Activity.iv_back: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_back

val Fragment.iv_back: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_back

/**
 * Plain TextView, while several ids in this file are declared as FakeBoldTextView instead. The
 * declared type must follow the layout entry for each id, not a convention shared across the file.
 */
private val AndroidExtensionsBase.tv_unread: TextView
  get() = findViewByIdCached<TextView>(this, R.id.`tv_unread`)

val Activity.tv_unread: TextView
  get() = (this as AndroidExtensionsBase).tv_unread

val Fragment.tv_unread: TextView
  get() = (this as AndroidExtensionsBase).tv_unread

private val AndroidExtensionsBase.ll_username: LinearLayoutCompat
  get() = findViewByIdCached<LinearLayoutCompat>(this, R.id.`ll_username`)

val Activity.ll_username: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).ll_username

val Fragment.ll_username: LinearLayoutCompat
  get() = (this as AndroidExtensionsBase).ll_username

private val AndroidExtensionsBase.tv_top_name: FakeBoldTextView
  get() = findViewByIdCached<FakeBoldTextView>(this, R.id.`tv_top_name`)

val Activity.tv_top_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_top_name

val Fragment.tv_top_name: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_top_name

private val AndroidExtensionsBase.iv_top_disturb_icon: RtlImageView
  get() = findViewByIdCached<RtlImageView>(this, R.id.`iv_top_disturb_icon`)

val Activity.iv_top_disturb_icon: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_top_disturb_icon

val Fragment.iv_top_disturb_icon: RtlImageView
  get() = (this as AndroidExtensionsBase).iv_top_disturb_icon

private val AndroidExtensionsBase.iv_more: AppCompatImageView
  get() = findViewByIdCached<AppCompatImageView>(this, R.id.`iv_more`)

val Activity.iv_more: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more

val Fragment.iv_more: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more

private val AndroidExtensionsBase.fl_top_container: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.`fl_top_container`)

val Activity.fl_top_container: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_top_container

val Fragment.fl_top_container: FrameLayout
  get() = (this as AndroidExtensionsBase).fl_top_container

/**
 * Custom view classes from the room package are fetched the same way as platform widgets. The only
 * type information the lookup receives is the generic argument passed to it.
 */
private val AndroidExtensionsBase.mic_parent_view: LiveRoomGroupChatMicrophoneParentView
  get() = findViewByIdCached<LiveRoomGroupChatMicrophoneParentView>(this, R.id.`mic_parent_view`)

val Activity.mic_parent_view: LiveRoomGroupChatMicrophoneParentView
  get() = (this as AndroidExtensionsBase).mic_parent_view

val Fragment.mic_parent_view: LiveRoomGroupChatMicrophoneParentView
  get() = (this as AndroidExtensionsBase).mic_parent_view

private val AndroidExtensionsBase.prize_notice_banner: PrizeNoticeBannerView
  get() = findViewByIdCached<PrizeNoticeBannerView>(this, R.id.`prize_notice_banner`)

val Activity.prize_notice_banner: PrizeNoticeBannerView
  get() = (this as AndroidExtensionsBase).prize_notice_banner

val Fragment.prize_notice_banner: PrizeNoticeBannerView
  get() = (this as AndroidExtensionsBase).prize_notice_banner

/**
 * Unlike the other ids, this one is camelCase. Only the R.id reference must match the layout
 * resource, so the three properties could be renamed without touching the layout, but the id could
 * not.
 */
private val AndroidExtensionsBase.refreshLayout: BaseSmartRefreshLoadLayout
  get() = findViewByIdCached<BaseSmartRefreshLoadLayout>(this, R.id.`refreshLayout`)

val Activity.refreshLayout: BaseSmartRefreshLoadLayout
  get() = (this as AndroidExtensionsBase).refreshLayout

val Fragment.refreshLayout: BaseSmartRefreshLoadLayout
  get() = (this as AndroidExtensionsBase).refreshLayout

/**
 * Like every private accessor here, this one is visible only in this file. Code elsewhere can
 * reach the input view only through the Activity or Fragment property with its cast.
 */
private val AndroidExtensionsBase.input_chat_view: InputRoomGroupChatBottomView
  get() = findViewByIdCached<InputRoomGroupChatBottomView>(this, R.id.`input_chat_view`)

val Activity.input_chat_view: InputRoomGroupChatBottomView
  get() = (this as AndroidExtensionsBase).input_chat_view

val Fragment.input_chat_view: InputRoomGroupChatBottomView
  get() = (this as AndroidExtensionsBase).input_chat_view

private val AndroidExtensionsBase.ll_top_new: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.`ll_top_new`)

val Activity.ll_top_new: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_top_new

val Fragment.ll_top_new: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_top_new

private val AndroidExtensionsBase.iv_finger_top: AppCompatImageView
  get() = findViewByIdCached<AppCompatImageView>(this, R.id.`iv_finger_top`)

val Activity.iv_finger_top: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_finger_top

val Fragment.iv_finger_top: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_finger_top

/**
 * Each read calls findViewByIdCached afresh from this getter, so callers that touch the same view
 * many times still pass through the cast and the lookup call each time.
 */
private val AndroidExtensionsBase.tv_messages: TextView
  get() = findViewByIdCached<TextView>(this, R.id.`tv_messages`)

val Activity.tv_messages: TextView
  get() = (this as AndroidExtensionsBase).tv_messages

val Fragment.tv_messages: TextView
  get() = (this as AndroidExtensionsBase).tv_messages

/**
 * The more-menu ids come in groups of a container, an icon and a label for visitors, dnd and
 * clear. Each member is looked up on its own, so reading one does not resolve its siblings.
 */
private val AndroidExtensionsBase.ll_more_menu: FilletLinearLayout
  get() = findViewByIdCached<FilletLinearLayout>(this, R.id.`ll_more_menu`)

val Activity.ll_more_menu: FilletLinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu

val Fragment.ll_more_menu: FilletLinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu

private val AndroidExtensionsBase.ll_more_menu_visitors: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.`ll_more_menu_visitors`)

val Activity.ll_more_menu_visitors: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_visitors

val Fragment.ll_more_menu_visitors: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_visitors

private val AndroidExtensionsBase.iv_more_menu_visitors: AppCompatImageView
  get() = findViewByIdCached<AppCompatImageView>(this, R.id.`iv_more_menu_visitors`)

val Activity.iv_more_menu_visitors: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_visitors

val Fragment.iv_more_menu_visitors: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_visitors

private val AndroidExtensionsBase.tv_more_menu_visitors: FakeBoldTextView
  get() = findViewByIdCached<FakeBoldTextView>(this, R.id.`tv_more_menu_visitors`)

val Activity.tv_more_menu_visitors: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_visitors

val Fragment.tv_more_menu_visitors: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_visitors

/**
 * The dnd group repeats the visitors pattern: LinearLayout container, AppCompatImageView icon,
 * FakeBoldTextView label. Each type must still match its own layout entry.
 */
private val AndroidExtensionsBase.ll_more_menu_dnd: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.`ll_more_menu_dnd`)

val Activity.ll_more_menu_dnd: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_dnd

val Fragment.ll_more_menu_dnd: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_dnd

private val AndroidExtensionsBase.iv_more_menu_dnd: AppCompatImageView
  get() = findViewByIdCached<AppCompatImageView>(this, R.id.`iv_more_menu_dnd`)

val Activity.iv_more_menu_dnd: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_dnd

val Fragment.iv_more_menu_dnd: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_dnd

private val AndroidExtensionsBase.tv_more_menu_dnd: FakeBoldTextView
  get() = findViewByIdCached<FakeBoldTextView>(this, R.id.`tv_more_menu_dnd`)

val Activity.tv_more_menu_dnd: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_dnd

val Fragment.tv_more_menu_dnd: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_dnd

private val AndroidExtensionsBase.ll_more_menu_clear: LinearLayout
  get() = findViewByIdCached<LinearLayout>(this, R.id.`ll_more_menu_clear`)

val Activity.ll_more_menu_clear: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_clear

val Fragment.ll_more_menu_clear: LinearLayout
  get() = (this as AndroidExtensionsBase).ll_more_menu_clear

private val AndroidExtensionsBase.iv_more_menu_clear: AppCompatImageView
  get() = findViewByIdCached<AppCompatImageView>(this, R.id.`iv_more_menu_clear`)

val Activity.iv_more_menu_clear: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_clear

val Fragment.iv_more_menu_clear: AppCompatImageView
  get() = (this as AndroidExtensionsBase).iv_more_menu_clear

/**
 * To add a view, add all three properties in this same pattern. The public pair depends on the
 * private property having the same name and an AndroidExtensionsBase receiver.
 */
private val AndroidExtensionsBase.tv_more_menu_clear: FakeBoldTextView
  get() = findViewByIdCached<FakeBoldTextView>(this, R.id.`tv_more_menu_clear`)

val Activity.tv_more_menu_clear: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_clear

val Fragment.tv_more_menu_clear: FakeBoldTextView
  get() = (this as AndroidExtensionsBase).tv_more_menu_clear
