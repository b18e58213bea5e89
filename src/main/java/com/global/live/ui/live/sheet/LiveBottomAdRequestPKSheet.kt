package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.PkRoomAdRequestJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.UIUtils
import com.global.base.view.BaseParentActivity
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.room.R
import com.global.live.room.databinding.SheetLiveAdRequestPkBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.bottomSheet.bottom.BaseBottomSheet

class LiveBottomAdRequestPKSheet(
    activity: Activity,
    val invite: PkRoomAdRequestJson
) : BaseBottomSheet(activity), View.OnClickListener {

    private lateinit var mBinding: SheetLiveAdRequestPkBinding

    val roomApi : RoomApi by lazy {
        RoomApi()
    }

    var timer: MyTimer?= null

    init {

        applyAcceptButtonGradient()

        applyPkBgHeight()

        setViewClick()

        mBinding.avatarView.setAvatar(invite.avatar)

        mBinding.invitedName.text = invite.name

        timer= MyTimer(invite.count_down?:0)

        // The first tick runs at once, so the full count shows right away. A null count_down
        // starts at 0, and the sheet dismisses on that first tick.
        postDelayed(timer,0L)

        id = R.id.id_pk_accept

        val param = HashMap<String,Any?>()
        param["host_id"] = HiyaBase.getMid()
        param["administrator_id"] = invite.mid
        liveEvent(context,"show","application_page",param)
    }

    inner class MyTimer(var time: Int=30) :Runnable{

        override fun run() {
            mBinding.refuseButton.text = "${resources.getString(com.global.resource.R.string.Refuse)}(${time}s)"

            // The label shows the value before it is decremented. The sheet closes on the tick
            // where time drops below 1.
            time--
            if (time < 1) {
                removeCallbacks(timer)
                timer = null
                dismiss()

                val param = HashMap<String,Any?>()
                // The "type" value is 2 for expiry, 0 for accept and 1 for refuse.
                param["type"] = 2
                param["host_id"] = HiyaBase.getMid()
                param["administrator_id"] = invite.mid
                liveEvent(context,"click","application_page",param)

            } else {
                postDelayed(this, 1000L)
            }

        }
    }

    private fun applyPkBgHeight(){
        // The navigation bar height is floored at 34dp, then 246dp of content height is added on
        // top.
        var height = navHeight
        if(height < UIUtils.dpToPx(34f)){
            height = UIUtils.dpToPx(34f)
        }
        mBinding.llPkBg.layoutParams.height = height + UIUtils.dpToPx(246f)
    }

    private fun applyAcceptButtonGradient(){
        mBinding.acceptButton.isSelected = true
        mBinding.acceptButton.filletViewModel.setColors(
            intArrayOf(
                ColorUtils.parseColor("#FE2553"),
                ColorUtils.parseColor("#EE0086"),
                ColorUtils.parseColor("#3E18FF")
            )
        )
    }

    private fun setViewClick() {
        mBinding.acceptButton.setOnClickListener(this)
        mBinding.refuseButton.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        if(v == mBinding.acceptButton){
            // A null mid or room id is sent as 0. The last argument is 1 to accept and 0 to
            // refuse.
            roomApi.pkReplyAd(invite.mid?:0,RoomInstance.getInstance().getRoomId()?.toInt()?:0, 1)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    val param = HashMap<String,Any?>()
                    param["type"] = 0
                    param["host_id"] = HiyaBase.getMid()
                    param["administrator_id"] = invite.mid
                    liveEvent(context,"click","application_page",param)

                    // Accepting closes every LiveBottomAdRequestPKSheet open in this activity, not
                    // only this one.
                    BaseParentSheet.getSheetViews<View>(mActivity).forEach {
                        if (it is LiveBottomAdRequestPKSheet) {
                            it.dismiss()
                        }
                    }
                })

        }else if(v == mBinding.refuseButton){
            roomApi.pkReplyAd(invite.mid?:0,RoomInstance.getInstance().getRoomId()?.toInt()?:0, 0)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    // Refusing closes only this sheet.
                    dismiss()
                    val param = HashMap<String,Any?>()
                    param["type"] = 1
                    param["host_id"] = HiyaBase.getMid()
                    param["administrator_id"] = invite.mid
                    liveEvent(context,"click","application_page",param)
                })
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the countdown so run() never touches the views after detach.
        removeCallbacks(timer)
        timer = null
        super.onDetachedFromWindow()
    }

    override fun getView(): View {
        mBinding = SheetLiveAdRequestPkBinding.inflate(LayoutInflater.from(context), this, false)
        return mBinding.root
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes every touch so nothing reaches the views underneath.
        return true
    }

    /**
     * Padding is not added here because applyPkBgHeight already adds the navigation height to
     * llPkBg.
     */
    override fun shouldAddNavHeightToPaddingBottom(baseActivity: BaseParentActivity): Boolean {
        return false
    }
}
