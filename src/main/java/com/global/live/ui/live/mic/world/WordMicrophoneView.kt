package com.global.live.ui.live.mic.world

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.utils.FastClickUtils
import com.global.live.utils.ToastUtil
import com.global.live.room.R
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.mic.BaseMicrophoneView
import com.global.live.ui.live.sheet.JoinRoomMicSheet
import com.global.live.widget.fillet.FilletImageView
import org.greenrobot.eventbus.EventBus

/**
 * 房间的麦位
 */
class WordMicrophoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneView(context, attrs, defStyleAttr) {

    /**
     * A getter with no stored value, so it gives the layout even if read before this class's
     * initializers run.
     */
    override fun getLayoutResId(): Int =
        R.layout.layout_world_microphone_view

    init {
        ivEmpty = findViewById<FilletImageView>(R.id.iv_empty)
        ivMicOff = findViewById<ImageView>(R.id.iv_mic_off)
        setOnClickListener {
            // The click is only handled when isFastClick() returns true.
            if (FastClickUtils.isFastClick()) {
                if (micJson?.on_call == -1) {//空麦
                    if (!RoomInstance.getInstance()
                            .isInMic(HiyaBase.getMid())
                    ) { //没有上麦
                        // A manager tapping a non-host empty seat gets the management sheet before
                        // the lock and host checks are reached. A manager tapping the host seat
                        // falls through to those checks.
                        if (RoomInstance.getInstance()
                                .isManager() && micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) != true
                        ) {
                            showBottomSheet1()
                            return@setOnClickListener
                        }
                        //自己没上麦 且 麦未锁定 此时点击麦位就上麦
                        if (micJson?.is_blocked == true) {
                            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Seat_locked_by_owner)
                            return@setOnClickListener
                        }
                        if (micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) == true
                            && !RoomInstance.getInstance().isManager()
                        ) {
                            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Sorry_you_don_have_permission)
                            return@setOnClickListener
                        }
                        // If taking a seat requires group membership (up_mic_status 1) and the
                        // user hasn't joined, the join sheet is shown instead. The view must sit
                        // in an Activity context for this cast.
                        val isNeedDismiss =
                            RoomInstance.getInstance().roomJson?.up_mic_status == 1
                                    && !RoomInstance.getInstance().isJoinGroup()
                        if (isNeedDismiss) {
                            JoinRoomMicSheet(context as Activity, "4").showOption()
                            //点击麦位弹出加入房间弹框
                            return@setOnClickListener
                        }
                        // A missing position falls back to seat 0.
                        RoomHeartManager.getInstance().liveForceUpMic(micJson?.pos ?: 0, "force")
                    } else { //已在麦上
                        // A user already on a seat may not move to a locked or host seat unless
                        // they are a manager.
                        if (!RoomInstance.getInstance()
                                .isManager() && micJson?.is_blocked == true
                        ) {
                            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Seat_locked_by_owner)
                            return@setOnClickListener
                        }
                        if (micJson?.isHost(RoomInit.roomInstance?.roomDetailJson?.room_info?.type) == true
                            && !RoomInstance.getInstance().isManager()
                        ) {
                            ToastUtil.showLENGTH_SHORT(com.global.resource.R.string.Sorry_you_don_have_permission)
                            return@setOnClickListener
                        }
                        if (RoomInstance.getInstance().isManager()) {
                            //展示管理员权限
                            showBottomSheet2()
                        } else {
                            //展示普通权限
                            if (micJson?.is_blocked == true) {
                                return@setOnClickListener
                            }
                            // A missing position falls back to seat 1 here, not 0 as above.
                            changeMic(micJson?.pos ?: 1)
                        }
                    }
                } else {
                    // An occupied seat opens that user's card. A missing member id is sent as 0.
                    EventBus.getDefault()
                        .post(ClickUserEvent(if (micJson?.member?.id == null) 0 else micJson?.member?.id!!, "mic"))
                }
            }
        }
    }

    override fun showEmpty() {
        if (micJson?.is_blocked == true) { //空锁麦
            // Sets the icon before super.showEmpty() so the base class sees the locked or open
            // seat image.
            setImageResource(com.global.resource.R.drawable.ic_live_mic_lock)
        } else {
            setImageResource(com.global.resource.R.drawable.ic_live_mic_god_seat)
        }
        removeAnim()
        super.showEmpty()
    }

    override fun updateData() {
        super.updateData()
    }

    /**
     * Video animations do nothing on this seat type.
     */
    override fun videoAnimStart() {

    }

    override fun videoAnimStop() {

    }
}
