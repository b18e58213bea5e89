/*
 * Shows a bottom sheet while a PK invite is pending, with the target member's avatar and name, or
 * the room's cover and title when roomJson is given. MyTimer is posted on the sheet and counts
 * down from 15 once per second. When the count ends, or a RefusePKInviteEvent arrives over
 * EventBus while the sheet is attached, changeSheetView stops the countdown and shows a tip.
 * Tapping the invite button sends invitePk or videoInvitePk, chosen by isVideoRoom; on success it
 * opens the PK entry sheet and dismisses. After changeSheetView, the button becomes an OK button
 * that does the same without sending a request.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.global.base.ext.mainThread
import com.global.live.json.account.MemberJson
import com.global.base.json.live.RoomJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.event.RefusePKInviteEvent
import com.global.live.room.databinding.SheetLiveInvitePkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet
import com.global.resource.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 等待邀请PK
 */
class LiveBottomInvitePKSheet(
    activity: Activity,
    val data: MemberJson? = null,
    val roomJson: RoomJson? = null,
    private val isVideoRoom: Boolean = false
) :
    BaseBottomSheet(activity), View.OnClickListener {
    /**
     * The running countdown, kept so changeSheetView can remove it from the queue; set to null
     * once the sheet has switched to its tip state.
     */
    var timer: MyTimer? = null
    private lateinit var mBinding: SheetLiveInvitePkBinding
    val roomApi: RoomApi by lazy {
        RoomApi()
    }

    /**
     * Reads mBinding, so it relies on getView having been called before this block runs; otherwise
     * the lateinit access throws.
     */
    init {
        // 邀请按钮显示渐变背景
        mBinding.inviteButton.isSelected = true
        mBinding.inviteButton.filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FE2553"),
                ColorUtils.parseColor("#EE0086"),
                ColorUtils.parseColor("#3E18FF")
            )
        )

        // The height is 246dp plus the navigation height, but never less than 34dp extra; for
        // example, a navHeight of 0 gives 280dp in total.
        mBinding.llPkBg.layoutParams.height = UIUtils.dpToPx(246f) + (navHeight.takeIf { it >= UIUtils.dpToPx(34f) } ?: UIUtils.dpToPx(34f))

        setViewClick()
        // A member invite shows a circular avatar, with its radius set to half the measured height
        // after layout; a room invite shows a 10dp rounded cover.
        if (roomJson == null) {
            // 设置圆形头像
            mBinding.flAvatarView.filletViewModel.setRadiusMatch(1)
            mBinding.avatarView.post {
                mBinding.avatarView.radius = mBinding.avatarView.height / 2f
            }
            mBinding.avatarView.loadImg(data?.avatar_urls?.lowResolution, R.drawable.ic_post_item_place_ava)
            mBinding.inviteName.text = data?.name

        } else {
            val dpToPxF = UIUtils.dpToPxF(10f)
            mBinding.flAvatarView.filletViewModel.setRadiusMatch(0)
            mBinding.flAvatarView.filletViewModel.setRadius(dpToPxF)
            mBinding.avatarView.radius = dpToPxF
            mBinding.avatarView.loadImg(roomJson.cover)
            mBinding.inviteName.text = roomJson.title
        }
        mBinding.inviteTime.text = context.getString(R.string.hiya_live_pk_inviting, "15")

        // A zero delay makes the first tick run on the next frame; the same instance is stored in
        // timer so it can be cancelled later.
        postDelayed(MyTimer().apply {
            timer = this
        }, 0)

        id = com.global.live.room.R.id.id_wait_invite_sheet
        liveEvent(
            context,
            "show",
            "inviting_now",
            HashMap<String, Any>().apply {
                put("type", 2)
                RoomInstance.getInstance().putVideoSessionId(this)
            })

    }


    override fun getView(): View {
        mBinding = SheetLiveInvitePkBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        return mBinding.root
    }

    override fun onClick(v: View?) {
        if (v == mBinding.inviteButton) {
            val apiObservable = if (isVideoRoom) {
                // A null member sends id 0.
                roomApi.videoInvitePk(data?.id ?: 0L, 1)
            } else {
                roomApi.invitePk(data?.id ?: 0L, 1, 0, roomJson?.room_id)
            }
            apiObservable.mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .subscribe({
                    // 请求成功后打开PK入口选择Sheet
                    openPkEntrySheet()

                    dismiss()
                }, {
                    ToastUtil.showLENGTH_SHORT(it.message)
                })
            // This is logged on every tap, whatever the request's outcome.
            liveEvent(
                    context,
                "click",
                "inviting_reject",
                HashMap<String, Any>().apply {
                    put("type", 2)
                    put("status", 2)
                    RoomInstance.getInstance().putVideoSessionId(this)
                })
        }
    }

    /**
     * 更换前页面，提示对方拒绝邀请或无响应
     */
    fun changeSheetView(beInvitedRefuse: Boolean, strTips: String? = null) {
        // Removing the countdown first keeps a later tick from overwriting the tip or calling this
        // method again.
        removeCallbacks(timer)
        timer = null
        mBinding.tvWaitAcceptInvite.visibility = View.INVISIBLE
        mBinding.inviteTime.layoutParams = (mBinding.inviteTime.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, UIUtils.dpToPx(10f), 0, 0)
        }
        // A non-empty strTips takes priority; otherwise the tip depends on whether the invite was
        // refused or timed out.
        mBinding.inviteTime.text = strTips?.takeIf { it.isNotEmpty() } ?: if (beInvitedRefuse) {
            resources.getString(R.string.Refuse_Invite)
        } else {
            resources.getString(R.string.No_respose_pk)
        }

        mBinding.inviteButton.layoutParams = (mBinding.inviteButton.layoutParams as LinearLayout.LayoutParams).apply {
            setMargins(0, UIUtils.dpToPx(42f), 0, 0)
        }
        mBinding.inviteButton.text = resources.getString(R.string.ok)
        // This replaces the onClick listener, so a tap no longer sends another invite.
        mBinding.inviteButton.setOnClickListener {
            dismiss()
            // 拒绝或无响应后打开PK入口选择Sheet
            openPkEntrySheet()
        }
    }

    /**
     * 打开PK入口选择Sheet
     * 根据房间类型选择对应的PK弹窗
     */
    private fun openPkEntrySheet() {
        if (isVideoRoom) {
            CrossRoomPkSheet.show(mActivity)
        } else {
            val pkDialog = RoomPkSheet(mActivity, 0)
            pkDialog.showOption()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attachment so the subscriber is unregistered on detach.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refusePKInvite(refusePKInviteEvent: RefusePKInviteEvent) {
        changeSheetView(true, refusePKInviteEvent.tips)
    }

    inner class MyTimer : Runnable {
        /**
         * The text shows the value before it is decremented: 15, 14, … 1. After 1 is shown, time
         * becomes 0 and the timeout state is entered, so there are 15 ticks in all.
         */
        var time = 15
        override fun run() {
            mBinding.inviteTime.text =
                context.getString(R.string.hiya_live_pk_inviting, "${time--}")
            if (time < 1) {
                changeSheetView(false)
            } else {
                postDelayed(this, 1000)
            }
        }
    }

    private fun setViewClick() {
        mBinding.inviteButton.setOnClickListener(this)
    }

    /**
     * The navigation height is not added as bottom padding, because init already adds it to
     * llPkBg's height.
     */
    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }

    /**
     * Consumes every touch so that it does not reach the views behind the sheet.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
