/*
 * Bottom sheet shown while a random PK match is pending, with an invite button that starts
 * matching through RoomApi. In video rooms, a Runnable that reposts itself counts the seconds
 * since matchStartElapsedMs into the wait label. The dismiss override removes that Runnable so it
 * cannot keep posting after the sheet closes. A successful start call runs the optional
 * startRandomPk callback, dismisses this sheet and opens either CrossRoomPkSheet or RoomPkSheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.global.base.download.DownloaderAssets
import com.global.base.ext.mainThread
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.databinding.SheetLiveRandomPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class LiveBottomRandomPKSheet(
    activity: Activity,
    val type: Int,
    private val isVideoRoom: Boolean = false,
    private val matchStartElapsedMs: Long = SystemClock.elapsedRealtime(),
    var startRandomPk: (() -> Unit)? = null
) :
    BaseBottomSheet(activity), View.OnClickListener {

    /**
     * Elapsed time is clamped to 0..600 seconds. For example, 5,500 ms after the start the label
     * shows 5. Once 600 is reached the Runnable stops reposting, so the label stays at 600.
     */
    private val matchTimer = object : Runnable {
        override fun run() {
            val seconds = ((SystemClock.elapsedRealtime() - matchStartElapsedMs) / 1000)
                .coerceIn(0L, 600L)
            setWaitTime(seconds.toString())
            if (seconds < 600L) {
                postDelayed(this, 1000L)
            }
        }
    }

    private fun stopMatchTimer() {
        removeCallbacks(matchTimer)
    }

    val roomApi by lazy {
        RoomApi()
    }
    override fun getView(): View {
        mBinding = SheetLiveRandomPkBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    private lateinit var mBinding: SheetLiveRandomPkBinding


    private fun applyInviteButtonGradient() {
        mBinding.inviteButton.setSelected(true)
        mBinding.inviteButton.filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FE2553"),
                ColorUtils.parseColor("#EE0086"),
                ColorUtils.parseColor("#3E18FF")
            )
        )
    }

    init {
        applyInviteButtonGradient()
        setViewClick()
        id = R.id.id_wait_invite_sheet
        mBinding.run {
            val map = HashMap<String, Any>()
            map["type"] = 1
            RoomInstance.instance.putVideoSessionId(map)
            liveEvent(context, "show", "inviting_now", map)
            // The invite button stays visible only when RoomInstance.instance.isFangzhu() returns
            // true.
            if (!RoomInstance.instance.isFangzhu()) {
                inviteButton.visibility = View.GONE
            }
            DownloaderAssets.loadAndStartLottie(context, ivRandomPk, 10006L)
            // The same bottom inset rule applies: at least 34dp, plus 238dp of content height.
            var mHeight = navHeight
            if (mHeight < UIUtils.dpToPx(34f)) {
                mHeight = UIUtils.dpToPx(34f)
            }
            layoutSheetDialog.layoutParams.height = mHeight + UIUtils.dpToPx(238f)
        }
        // Only video rooms run the wait counter; other rooms never post matchTimer.
        if (isVideoRoom) {
            post(matchTimer)
        }
    }

    private fun setViewClick() {
        mBinding.inviteButton.setOnClickListener(this)
    }

    //开始匹配，等待
    override fun onClick(v: View?) {
        v?.let {
            if (it == mBinding.inviteButton) {
                val map = HashMap<String, Any>()
                // For type 0, this logs inviting_reject with type 1, status 1 and the video
                // session id. Any other type logs qualifying_match with status close.
                if (type == 0) {
                    map["type"] = 1
                    map["status"] = 1
                    RoomInstance.instance.putVideoSessionId(map)
                    liveEvent(context, "click", "inviting_reject", map)
                } else {
                    map["status"] = "close"
                    liveEvent(context, "click", "qualifying_match", map)
                }
                // The if/else yields one of two request streams, and mainThread, bindUntilEvent
                // and subscribe apply to whichever one was chosen. Both calls pass 1.
                if (isVideoRoom) {
                    roomApi.videoStartRandomPk(1)
                } else {
                    roomApi.startRandomPk(RoomInstance.instance.roomId, 1, type)
                }.mainThread().compose(bindUntilEvent()).subscribe({
                    startRandomPk?.invoke()
                    dismiss()
                    if (isVideoRoom) {
                        CrossRoomPkSheet.show(mActivity)
                    } else {
                        RoomPkSheet(mActivity, type).showOption()
                    }
                }) { throwable ->
                    ToastUtil.showLENGTH_LONG(throwable)
                }
            }
        }

    }

    /**
     * The label is a localized string followed by the seconds in parentheses; for example, a time
     * of "12" appends "(12s)".
     */
    fun setWaitTime(time: String) {
        mBinding.tvInviteTime.text =
            StringProtoUtil.getString("md5_d7c21897f286306bb4731f9b640a940f") + "(" + time + "s)"
    }

    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // Stopping the timer first removes any pending matchTimer post before the base dismiss
        // runs.
        stopMatchTimer()
        super.dismiss(animate, listener)
    }

    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }
}
