/*
 * Base activity that keeps the live-room floating window and room popups in step with the activity
 * lifecycle. attachFloating runs on both start and resume. It either attaches the floating view
 * with a click listener that reopens the joined room, or clears that listener. onStop detaches the
 * view again. Resume also shows pending room dialogs and the link-mic confirmation. The EventBus
 * subscriber shows a rush-message sheet only while this activity is resumed.
 */
package com.global.live.base

import android.app.Activity
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.thanZero
import com.global.base.view.BaseParentActivity
import com.global.live.event.RushMsgEvent
import com.global.live.ui.live.RoomDialogUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.floatingview.FloatingMagnetView
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.floatingview.LiveVideoFloatingManager
import com.global.live.ui.live.floatingview.MagnetViewListener
import com.global.live.ui.live.quit.LiveQuitActivity
import com.global.live.ui.live.sheet.RushMsgSheet
import com.global.live.utils.OpenRoomUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseParent2Activity : BaseParentActivity() {

    override fun onResume() {
        attachFloating()
        super.onResume()
        RoomInstance.getInstance().showBackstageDialogs(this)
        LiveQuitActivity.showPending(this)
        // 显示房间申请联麦二确认弹窗
        RoomInstance.getInstance().videoLinkMicManager?.showApplicationConfirmation(this)
    }

    override fun onPause() {
        // 通知联麦管理器界面 onPause
        RoomInstance.getInstance().videoLinkMicManager?.onActivityPaused(this)
        super.onPause()
    }


    override fun onStart() {
        super.onStart()
        attachFloating()
    }

    //到房间抢去活动消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rushMsgEvent(event: RushMsgEvent) {
        //前往房间确认弹窗
        if (event.data?.type == 3 && isResume && event.data?.room_id.thanZero()) {
            // The sheet is shown only for type 3 messages whose room_id passes thanZero, and only
            // while isResume is true; other events do nothing here.
            RushMsgSheet(this, event).showOption()
        }
    }

    fun attachFloating() {
        // A missing isShowFloating callback counts as false, and that same false is what
        // LiveVideoFloatingManager.attach receives below.
        val result = HiyaBase.isShowFloating?.invoke(this) == true
        // The floating view is attached only when no video floating window is active, the room
        // screen is not showing, a room is joined and the callback allows it; in every other case
        // its listener is set to null, so a click no longer opens the room.
        if (LiveVideoFloatingManager.isActive().not() && !RoomInstance.getInstance().isShowActivity
                && RoomInstance.getInstance().isJoin && result) {
            FloatingView.get().attach(this)
            FloatingView.get().listener(object : MagnetViewListener {
                override fun onRemove(magnetView: FloatingMagnetView) {}
                override fun onClick(magnetView: FloatingMagnetView) {
                    OpenRoomUtils.openInJoinRoom(this@BaseParent2Activity)
                }
            })
        } else {
            FloatingView.get().listener(null)
        }
        LiveVideoFloatingManager.attach(this, result)
        HiyaBase.onStart?.invoke(this)
    }

    override fun onStop() {
        super.onStop()
        // Detaching uses the same callback check as attaching.
        if (HiyaBase.isShowFloating?.invoke(this) == true) {
            FloatingView.get().detach(this)
        }
        LiveVideoFloatingManager.detach(this)
        HiyaBase.onStop?.invoke(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RoomDialogUtils.clear()
    }
}
