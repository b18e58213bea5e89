/*
 * Exposes the child views of the activity_live_set layout as extension properties on any View, so
 * code holding the inflated root can read root.switch_room_visible instead of calling findViewById
 * itself. Every getter passes a layout id and the expected class to KaceViewUtils.findViewById,
 * and nothing is stored between calls, so each read runs the lookup again. The receiver has to be
 * the inflated layout or an ancestor of it. The id, the class argument and the return type in each
 * getter must stay in step with the view type the layout declares.
 */
package kotlinx.android.synthetic.main.activity_live_set.view

import android.view.View
import android.widget.LinearLayout
import com.global.live.room.R
import com.global.live.widget.AppSwitch
import com.global.live.widget.AutoResizeTextView
import com.global.live.widget.CommonTitleView
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.MenuItemView2
import com.global.live.widget.fillet.FilletTextView
import com.kanyun.kace.KaceViewUtils

/**
 * Title bar lookup. It runs on every read, so code that touches it often can keep the result in a
 * local variable.
 */
public val View.titleView: CommonTitleView
    get() = KaceViewUtils.findViewById(this, R.id.titleView,CommonTitleView::class.java)

/**
 * 个人信息地方
 */
public val View.menu_Profile: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_Profile,MenuItemView2::class.java)

/**
 * 房间名称
 */
public val View.menu_Room_Name: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_Room_Name,MenuItemView2::class.java)

/**
 * 标签设置
 */
public val View.menu_Tag: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_Tag,MenuItemView2::class.java)

/**
 * 房间公告
 */
public val View.menu_announce: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_announce,MenuItemView2::class.java)

/**
 * 房间主题
 */
public val View.menu_Theme: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_Theme,MenuItemView2::class.java)
/**
 * Returned as a plain View, so only base View methods are available without a cast.
 */
public val View.view_set_middle_gap: View
    get() = KaceViewUtils.findViewById(this, R.id.view_set_middle_gap,View::class.java)

/**
 * 门票设置
 */
public val View.ll_ticket: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_ticket,LinearLayout::class.java)
/**
 * Typed as FakeBoldTextView. If the layout changes this view's class, the return type and the
 * class argument here must change together.
 */
public val View.tv_ticket: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_ticket,FakeBoldTextView::class.java)

/**
 * 房间模式设置
 */
public val View.menu_room_mode: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.menu_room_mode,LinearLayout::class.java)
/**
 * Returned as a FilletTextView, so callers handle it as a text view whatever its prefix suggests.
 */
public val View.iv_room_mode_red: FilletTextView
    get() = KaceViewUtils.findViewById(this, R.id.iv_room_mode_red,FilletTextView::class.java)
/**
 * menu_room_mode is a LinearLayout rather than a MenuItemView2, so it has no menu-item API; this
 * text view is looked up separately by its own id.
 */
public val View.tv_room_mode_right: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_mode_right,FakeBoldTextView::class.java)
/**
 * Unlike menu_room_mode just above it, this is a MenuItemView2 like the other menu_ entries.
 */
public val View.menu_room_prize: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_room_prize,MenuItemView2::class.java)
/**
 * The row, its label and its switch are three independent lookups by id; none is reached through
 * another.
 */
public val View.ll_permission_mic: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_permission_mic,LinearLayout::class.java)
public val View.tv_permission_mic: AutoResizeTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_permission_mic,AutoResizeTextView::class.java)
/**
 * Each AppSwitch from here on is found by its own id, never through an ll_ container.
 */
public val View.switch_permission_mic: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_permission_mic,AppSwitch::class.java)
public val View.switch_view_historical_messages: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_view_historical_messages,AppSwitch::class.java)
/**
 * Linked to switch_view_send_emotions only by name, not by any code here.
 */
public val View.ll_send_emotions: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_send_emotions,LinearLayout::class.java)
public val View.switch_view_send_emotions: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_view_send_emotions,AppSwitch::class.java)
public val View.ll_send_dice: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_send_dice,LinearLayout::class.java)
public val View.switch_view_send_dice: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_view_send_dice,AppSwitch::class.java)
public val View.ll_change_room_decoration: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_change_room_decoration,LinearLayout::class.java)
public val View.switch_view_change_room_decoration: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_view_change_room_decoration,AppSwitch::class.java)
/**
 * No ll_ container is exposed for this switch, unlike the neighbouring switches.
 */
public val View.switch_view_change_room_game: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_view_change_room_game,AppSwitch::class.java)
public val View.ll_num_mic: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_num_mic,LinearLayout::class.java)
/**
 * Typed as FakeBoldTextView, while tv_permission_mic is an AutoResizeTextView, so code shared
 * between the two may only use what both classes have in common.
 */
public val View.tv_num_mic: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_num_mic,FakeBoldTextView::class.java)
public val View.ll_effect: LinearLayout
    get() = KaceViewUtils.findViewById(this, R.id.ll_effect,LinearLayout::class.java)
/**
 * tv_effect and tv_effect_status have different types, so swapping their roles requires a type
 * change.
 */
public val View.tv_effect: AutoResizeTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_effect,AutoResizeTextView::class.java)
public val View.tv_effect_status: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_effect_status,FakeBoldTextView::class.java)

/**
 * 禁言管理
 */
public val View.menu_Blocked_List: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_Blocked_List,MenuItemView2::class.java)

/**
 * 房间管理员
 */
public val View.menu_room_admin: MenuItemView2
    get() = KaceViewUtils.findViewById(this, R.id.menu_room_admin,MenuItemView2::class.java)

/**
 * 房间公开在列表中
 */
public val View.tv_room_visible: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_room_visible,FakeBoldTextView::class.java)

/**
 * Read and set together with the label from tv_room_visible; each access repeats the search from
 * the receiver.
 */
public val View.switch_room_visible: AppSwitch
    get() = KaceViewUtils.findViewById(this, R.id.switch_room_visible,AppSwitch::class.java)
/**
 * Like every getter here, it resolves against the View it is called on, so that View must contain
 * this layout.
 */
public val View.tv_leave_the_room: FakeBoldTextView
    get() = KaceViewUtils.findViewById(this, R.id.tv_leave_the_room,FakeBoldTextView::class.java)
