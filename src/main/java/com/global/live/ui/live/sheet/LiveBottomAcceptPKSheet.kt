/*
 * Shows a bottom sheet for accepting or refusing an incoming PK invitation, with a countdown that
 * closes it on its own. The init steps style the sheet, wire the clicks, bind the avatars and
 * start the countdown. All of these read mBinding, which getView assigns, so the layout must be
 * inflated before init runs. A tap logs an analytics event and reports the choice through RoomApi,
 * using the video endpoint when isVideoRoom is set. The sheet closes once that request succeeds.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.account.MemberJson
import com.global.base.json.live.InvitePkJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.SheetLiveAcceptPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class LiveBottomAcceptPKSheet(
    activity: Activity,
    val invite: InvitePkJson,
    val data: MemberJson,
    val type: Int,
    private val isVideoRoom: Boolean = false
) : BaseBottomSheet(activity), View.OnClickListener {

    /**
     * Assigned only in getView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mBinding: SheetLiveAcceptPkBinding
    val roomApi by lazy { RoomApi() }
    /**
     * Holds the running countdown so MyTimer can cancel itself; it is null once the countdown has
     * finished.
     */
    var timer: MyTimer? = null

    init {
        applyAcceptButtonGradient()
        applyPkBgHeight()
        setViewClick()
        bindAvatars()
        // A zero delay runs the first tick on the next message-loop pass, so the refuse label
        // shows "(14s)" almost at once.
        timer = MyTimer().also { postDelayed(it, 0) }
        setId(R.id.id_pk_accept)
        HashMap<String, Any>().apply {
            put("from", type)
            RoomInstance.getInstance().putVideoSessionId(this)
            liveEvent(context, "show", "invitation_window", this)
        }

        // The same type is sent as "from" in both analytics events; only the value 1 shows the
        // rank icon.
        if (type == 1) {
            // 挑战排行榜的入口的显示排行榜入口
            mBinding.iconRank.visibility = View.VISIBLE

        } else {
            mBinding.iconRank.visibility = View.GONE

        }
    }

    override fun getView(): View =
        SheetLiveAcceptPkBinding.inflate(LayoutInflater.from(context), this as ViewGroup, false)
            .also { mBinding = it }
            .root

    /**
     * The background height is 246dp plus the navigation height, with that navigation height
     * floored at 34dp in pixels. For example, a navHeight of 0 gives 246dp + 34dp.
     */
    private fun applyPkBgHeight() {
        val defaultNavHeight = navHeight
        val minHeight = UIUtils.dpToPx(34f)
        val navHeight = if (defaultNavHeight < minHeight) minHeight else defaultNavHeight
        val targetHeight = UIUtils.dpToPx(246f) + navHeight
        mBinding.llPkBg.layoutParams.height = targetHeight
    }

    private fun applyAcceptButtonGradient() {
        mBinding.acceptButton.isSelected = true
        mBinding.acceptButton.filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FE2553"),
                ColorUtils.parseColor("#EE0086"),
                ColorUtils.parseColor("#3E18FF")
            )
        )
    }

    /**
     * When invite_room is set, the own room cover (from RoomInstance) and the target room cover
     * are shown with 10dp corners. Otherwise the own avatar from data and the inviter's avatar are
     * shown as circles, and the inviter's avatar falls back to a placeholder.
     */
    private fun bindAvatars() {
        val selfAvatar = data.avatar_urls?.lowResolution
        val targetRoom = invite.invite_room
        mBinding.invitedName.text = invite.invite_member?.name
        if (targetRoom != null) {
            applyAvatarCornerRadius(radiusDp = 10f)
            mBinding.avatarView.loadImg(RoomInstance.getInstance().getRoomJson()?.cover)
            mBinding.avatarView1.loadImg(targetRoom.cover)
        } else {
            mBinding.avatarView.loadImg(selfAvatar)
            applyCircleAvatarStyle()
            mBinding.avatarView1.loadImg(
                invite.invite_member?.avatar_urls?.lowResolution,
                com.global.resource.R.drawable.ic_post_item_place_ava
            )
        }
    }

    private fun applyAvatarCornerRadius(radiusDp: Float) {
        val radius = UIUtils.dpToPxF(radiusDp)
        mBinding.flAvatarView.filletViewModel.radiusMatch = 0
        mBinding.flAvatarView.filletViewModel.radius = radius
        mBinding.flAvatarView1.filletViewModel.radiusMatch = 0
        mBinding.flAvatarView1.filletViewModel.radius = radius
        mBinding.avatarView.radius = radius
        mBinding.avatarView1.radius = radius
    }

    /**
     * The radius is set in post because the view's height is still 0 before layout. Half the
     * height gives a circle, so 48px gives 24px. Both avatars take avatarView's height.
     */
    private fun applyCircleAvatarStyle() {
        mBinding.flAvatarView.filletViewModel.radiusMatch = 1
        mBinding.flAvatarView1.filletViewModel.radiusMatch = 1
        mBinding.avatarView.post {
            val radius = mBinding.avatarView.height / 2f
            mBinding.avatarView.radius = radius
            mBinding.avatarView1.radius = radius
        }
    }

    private fun setViewClick() {
        mBinding.apply {
            acceptButton.setOnClickListener(this@LiveBottomAcceptPKSheet)
            refuseButton.setOnClickListener(this@LiveBottomAcceptPKSheet)
        }
    }

    /**
     * Accept sends action 0 and analytics type 1; refuse sends action 1 and type 2. A missing
     * origin is logged as 0.
     */
    override fun onClick(v: View?) {
        when {
            v == mBinding.acceptButton -> {
                handleInvite(0)
                HashMap<String, Any>().apply {
                    put("type", 1)
                    put("from", type)
                    put("origin", invite.origin ?: 0)
                    RoomInstance.getInstance().putVideoSessionId(this)
                    liveEvent(context, "click", "invitation_window", this)
                }

            }
            v == mBinding.refuseButton -> {
                handleInvite(1)
                HashMap<String, Any>().apply {
                    put("type", 2)
                    put("from", type)
                    put("origin", invite.origin ?: 0)
                    RoomInstance.getInstance().putVideoSessionId(this)
                    liveEvent(context, "click", "invitation_window", this)
                }

            }
        }
    }

    /**
     * The request is bound to the context's lifecycle. Accept uses progressSubscribe with only a
     * success callback. Refuse toasts the error message and leaves the sheet open on failure.
     */
    private fun handleInvite(action: Int) {
        (if (isVideoRoom) roomApi.videoReportPKInvite(invite.invite_id, action) else roomApi.reportPKInvite(
            invite.invite_id,
            action
        ))
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .apply {
                if (action == 0) {
                    progressSubscribe({ dismiss() })
                } else {
                    subscribe({ dismiss() }, { ToastUtil.showLENGTH_SHORT(it.message) })
                }
            }
    }


    /**
     * Each tick writes the label and then decrements. Ticks fall at 0s through 13s, and the 13s
     * tick writes "(1s)" and dismisses in the same pass, so the sheet lasts about 13 seconds.
     */
    inner class MyTimer : Runnable {
        var time = 14
        override fun run() {
            mBinding.refuseButton.text =
                "${resources.getString(com.global.resource.R.string.Refuse)}(${time}s)"
            time--
            if (time < 1) {
                removeCallbacks(timer)
                timer = null
                dismiss()
                return
            }
            postDelayed(this, 1000)
        }
    }

    /**
     * Returning true consumes every touch, so none reach views behind the sheet.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    /**
     * Returns false so the base sheet skips its navigation-height padding; applyPkBgHeight adds
     * that height to the background instead.
     */
    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }


}
