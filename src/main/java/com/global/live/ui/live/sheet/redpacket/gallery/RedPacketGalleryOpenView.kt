/*
 * Shows one red packet as a full-size page of a gallery: its cover, sender avatar and name, coin
 * amount and hint texts, and lets the user claim it. setData binds a RedPacketJson and chooses
 * between an ordinary packet, which opens on click, and a countdown packet, where a self-reposting
 * runnable calls updateCountDownTime about once a second to restyle the open button, fill a
 * circular progress and pulse the last ten numbers. Clicks go to openRed, which sends the claim
 * through the gallery sheet's room API; on success the returned packet replaces mData and the
 * parent item view is rebound. updateCurrentViewPosition and release start or stop the timer,
 * animations and loading depending on whether this page is the current one. State that must
 * outlive a rebind is kept in mData.localData: the first remaining-seconds value and the
 * user-click flag.
 */
package com.global.live.ui.live.sheet.redpacket.gallery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.global.base.HiyaBase
import com.global.base.ext.GlideCircleWithBorder
import com.global.base.ext.glideLoad
import com.global.base.ext.glideLoadWebp
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.net.json.RecvRedJson
import com.global.base.json.live.RedPacketJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.databinding.ViewLiveRoomRedPacketOpenViewBinding
import com.global.live.ui.live.RoomInstance
import com.global.resource.R
import rx.Observable
import java.util.Locale

class RedPacketGalleryOpenView(context: Context) : FrameLayout(context), View.OnClickListener, IRedPacketGalleryItemViewInterface {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this FrameLayout.
     */
    val mBinding = ViewLiveRoomRedPacketOpenViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setData runs; updateCurrentViewPosition treats null as not selected.
     */
    private var mPosition: Int? = null
    private var mData: RedPacketJson? = null
    /**
     * True only when countdown is above zero; countdown is compared with epoch seconds, so it
     * holds the time at which the packet may open.
     */
    private var isCountDownPacket = false
    private var openBreathAnimSet: AnimatorSet? = null
    /**
     * Reused for both the shrink phase and the grow-back phase of the click animation, so
     * cancelling it stops whichever phase is running.
     */
    private var countdownRedPacketTurnOverAnimSet : AnimatorSet? = null
    private var countdownNumScaleAnimSet : AnimatorSet? = null


    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.flRedPacketOpen.setOnClickListener(this)
        // OR-ing the flag adds an underline and keeps the flags already set on the paint.
        mBinding.tvRedPacketSchemeText.paintFlags = mBinding.tvRedPacketSchemeText.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvRedPacketSchemeText.setOnClickListener {
            // Does nothing while the packet has no url.
            mData?.url?.let {url->
                HiyaBase.openActivityByUrl(context, url)
            }
        }
    }

    override fun setData(position: Int, data: RedPacketJson) {
        this.mData = data
        this.mPosition = position
        // A null, zero or negative countdown makes this an ordinary packet.
        isCountDownPacket = (data.countdown?:0L) > 0
        mBinding.ivRedPacketGalleryBg.glideLoad(data.cover)
        mBinding.ivRedPacketHeader.glideLoad(url = data.sender_member?.avatar_urls?.lowResolution, placeholder = R.drawable.icon_placeholder_white_round, transformations = arrayOf(GlideCircleWithBorder(UIUtils.dpToPx(2f), Color.WHITE)))
        mBinding.tvRedPacketName.text = data.sender_member?.name.orEmpty()
        mBinding.tvRedPacketGold.text = data.coins.toString()
        // For non-kind-1 packets sent by the current user, the task message is cleared on the data
        // object itself, so it stays empty on every later bind of the same object.
        if (data.card_kind?:0 != 1 && HiyaBase.isSelf(data.sender_member?.id)) {
            data.task_msg = ""
        }
        mBinding.tvRedPacketBottomText.text = data.task_msg.orEmpty()


        //不管是否倒计时红包，最开始进来都要取消loading
        dismissLoading()
        if (isCountDownPacket) {
            //倒计时红包，检查现在能不能打开
            updateCountDownTime(false)
        }else{
            setOpenTextState()
        }
        if (data.url.isNNNEmpty()) {
            mBinding.tvRedPacketSchemeText.isVisible = true
        }else{
            mBinding.tvRedPacketSchemeText.isVisible = false
        }
        if (data.card_kind?:0 != 1) {
            mBinding.tvRedPacketMsg.text = StringProtoUtil.getString("md5_d10b4b136077255be87c59c731d86219")
        }else{
            mBinding.tvRedPacketMsg.text = StringProtoUtil.getString("md5_5b0a9260be656828113c4095e5a759cd")
        }

        // Runs after the countdown render above, so the ring stays hidden after a bind until the
        // next tick shows it again.
        stopProgressCountDown()
        // Only kind 1 with has_coin_reward explicitly false hides the coin row; INVISIBLE keeps
        // its space in the layout. A null flag leaves it visible.
        if (data.card_kind?:0 == 1 && mData?.has_coin_reward == false){
            mBinding.llCoinsLayout.visibility = View.INVISIBLE
        }else{
            mBinding.llCoinsLayout.visibility = View.VISIBLE
        }

    }

    /**
     * Calls updateCountDownTime with looperCountDown true, so each run schedules the next one
     * while time remains.
     */
    private val timeDownRunnable = Runnable {
        updateCountDownTime()
    }

    private fun updateCountDownTime(looperCountDown: Boolean = true) {
        if (true == isCountDownPacket) {
            mData?.countdown?.let {
                //计算剩余多久能打开
                val countdownLeftTimeSecond = it - System.currentTimeMillis() / 1000
                val realLeftTimeSecond = Math.max(countdownLeftTimeSecond,0L)

                // Stored only once, so it is the largest remaining time seen and serves as the
                // denominator of the progress ring. openRed copies localData into the new packet,
                // so it survives a successful claim.
                if (mData?.localData?.countdownLeftTimeSecond == null){
                    mData?.localData?.countdownLeftTimeSecond = realLeftTimeSecond
                }

                val leftTime = formatMillisToTime(realLeftTimeSecond)

                // The button shows the countdown only after the user has clicked; before that it
                // stays in the open state and the smaller line shows the remaining mm:ss.
                if (mData?.localData?.is_user_click_open == true) {
                    //用户点击了，当达到点击时间段，
                    when {
                        // Over 60 seconds shows state 1 with mm:ss (75 gives "01:15"); 11 to 60
                        // shows state 2 with plain seconds; 10 or less takes the pulsing
                        // last-count branch.
                        realLeftTimeSecond > 10 -> {
                            if (realLeftTimeSecond > 60) {
                                setOpenTextState(1, realLeftTimeSecond)
                                mBinding.tvRedPacketOpenText.text = leftTime
                            }else{
                                setOpenTextState(2, realLeftTimeSecond)
                                mBinding.tvRedPacketOpenText.text = realLeftTimeSecond.toString()
                            }
                        }
                        else -> {
                            // The raw value may be negative here; setOpenTextState only uses the
                            // state argument.
                            setOpenTextState(2, countdownLeftTimeSecond)
                            //刷新数字
                            startLastCountDownAnim(realLeftTimeSecond , realLeftTimeSecond != 0L || countdownLeftTimeSecond >= 1)
                            // Reaching zero while open_status is still 0 shows loading until a
                            // later tick or bind sees another status.
                            if (realLeftTimeSecond == 0L && mData?.open_status == 0) {
                                //倒计时打开状态为0
                                showLoading()
                            } else {
                                dismissLoading()
                            }
                        }
                    }

                    if (realLeftTimeSecond > 0){
                        // Fraction of the first remaining time still left; for example, a first
                        // value of 120 and 30 seconds now give 0.25. A stored 0 gives 0f.
                        val percent = if (mData?.localData?.countdownLeftTimeSecond?:0L > 0) {
                            realLeftTimeSecond.toFloat() / (mData?.localData?.countdownLeftTimeSecond ?: 0L)
                        } else 0f
                        // startProgressCountDown also clears the loading icon.
                        startProgressCountDown(percent)
                    }else{
                        stopProgressCountDown()
                    }
                }else{
                    setOpenTextState()
                    mBinding.tvRedPacketCountDownText.text = resources.getString(R.string.md5_c12eed201cfc6811b82bd1e9c6ea81e7) + " " + leftTime
                }

                //更新时间
                if (looperCountDown && realLeftTimeSecond > 0){
                    removeCallbacks(timeDownRunnable)
                    postDelayed(timeDownRunnable, 1000)
                }
            }
        }
    }

    private fun startProgressCountDown(percent: Float) {
        if (mBinding.circleRedPacketOpenProgress.visibility != View.VISIBLE){
            mBinding.circleRedPacketOpenProgress.visibility = View.VISIBLE
        }
        mBinding.circleRedPacketOpenProgress.updateSweepAngle(percent)
        dismissLoading()
    }

    private fun stopProgressCountDown() {
        if(mBinding.circleRedPacketOpenProgress.visibility != View.GONE){
            mBinding.circleRedPacketOpenProgress.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.flRedPacketOpen) {
            if (true == isCountDownPacket) {
                // A countdown packet can be clicked only until the click flag becomes true; if
                // localData is null the comparison is false and nothing is sent.
                if (mData?.localData?.is_user_click_open == false) {
                    openRed()
                }
            } else {
                openRed()
            }

        }
    }

    /**
     * isRetry true is used for the automatic timeout retry and keeps a failed retry from replaying
     * the click animation.
     */
    private fun openRed(isRetry: Boolean = false) {
        val trackParams: HashMap<String, Any?> = HashMap()
        trackParams["room_id"] = RoomInstance.getInstance().roomId
        if (mData != null && mData?.card_kind == 1) {
            liveEvent("click", "special_lucky_bag_button", trackParams)
        } else {
            liveEvent("click", "lucky_bag_button", trackParams)
        }
        showLoading()
        // If the sheet instance or its roomApi is null, no request is made and the loading icon
        // stays visible.
        RedPacketGallerySheet.getInstance()?.roomApi?.liveRecvRedPacket(RoomInstance.getInstance().roomId,
            mData?.rid, mData?.task_id_list, mData?.countdown)
            ?.mainThread()
            ?.compose(RedPacketGallerySheet.getInstance()!!.bindUntilEvent<RecvRedJson>() as Observable.Transformer<RecvRedJson, RecvRedJson>)
            ?.progressSubscribe({ result ->
                dismissLoading()
                // Any toast the server returns is shown, whether or not the packet was opened.
                result?.toast?.let { ToastUtil.showLENGTH_SHORT_CENTER(it) }
                // Only open_status 1 counts as claimed; a null result or any other status takes
                // the else branch.
                if (null != result && result.red_packet_info?.open_status == 1) {
                    //领取成功
                    val successData = result.red_packet_info
                    // The swap happens only while this view is hosted directly by a
                    // RedPacketGalleryItemView.
                    if (null != successData && parent is RedPacketGalleryItemView) {
                        // The old localData is moved to the new packet so the stored countdown and
                        // click flag survive.
                        val localData = mData?.localData
                        mData = successData
                        successData.localData = localData
                        mData?.let {
                            if (mPosition != null) {
                                // The sheet's source list is updated only when a position is
                                // known, while updateItemView falls back to position 0.
                                RedPacketGallerySheet.updateSourceData(it)
                            }
                        }
                        (parent as RedPacketGalleryItemView).updateItemView(mPosition ?: 0, mData!!)
                    }
                } else {
                    // On a first countdown attempt, a response that is not opened means the packet
                    // is not ready yet. The click flag is set and the countdown animation starts;
                    // ordinary packets only lose the loading icon.
                    if (!isRetry) {
                        if (isCountDownPacket) {
                            //开始红包资源没准备好
                            startCountDownRedPacketStartAnim()
                        }
                    }
                }
            }, true) { dismissLoading() }
    }

    /**
     * Loading is tracked by whether the icon has a drawable, so showLoading and dismissLoading can
     * be called repeatedly without reloading.
     */
    private fun dismissLoading() {
        if (null != mBinding.ivRedPacketOpenLoadingIcon.drawable) mBinding.ivRedPacketOpenLoadingIcon.setImageDrawable(null)
    }

    private fun showLoading() {
        if (null == mBinding.ivRedPacketOpenLoadingIcon.drawable) mBinding.ivRedPacketOpenLoadingIcon.glideLoadWebp(R.drawable.icon_red_packet_open_loading)
    }

    private fun startCountDownRedPacketStartAnim() {
        // Setting this flag switches updateCountDownTime into countdown display and blocks further
        // clicks in onClick.
        mData?.localData?.is_user_click_open = true
        //跳动
        val rootView = mBinding.root
        val flOpenScaleAnimX = ObjectAnimator.ofFloat(rootView, "scaleX", 1f, 0.8f)
        val flOpenScaleAnimY = ObjectAnimator.ofFloat(rootView, "scaleY", 1f, 0.8f)

        countdownRedPacketTurnOverAnimSet = AnimatorSet()
        countdownRedPacketTurnOverAnimSet?.playTogether(flOpenScaleAnimX,flOpenScaleAnimY)
        countdownRedPacketTurnOverAnimSet?.start()
        countdownRedPacketTurnOverAnimSet?.duration = 150L
        countdownRedPacketTurnOverAnimSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // When the shrink ends, the countdown is refreshed at once (which also reposts the
            // tick), then the view scales back to full size.
            override fun onAnimationEnd(animation: Animator) {
                updateCountDownTime()
                //缩放回正
                val flOpenScaleAnimXBack = ObjectAnimator.ofFloat(rootView, "scaleX", 0.8f, 1f)
                val flOpenScaleAnimYBack = ObjectAnimator.ofFloat(rootView, "scaleY", 0.8f, 1f)
                countdownRedPacketTurnOverAnimSet = AnimatorSet()
                countdownRedPacketTurnOverAnimSet?.playTogether(flOpenScaleAnimXBack,flOpenScaleAnimYBack)
                countdownRedPacketTurnOverAnimSet?.start()
                countdownRedPacketTurnOverAnimSet?.duration = 150L
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * The state is cached in the text view's tag so styling is applied only when it changes; the
     * tag starts as null, so the first call always applies.
     */
    private fun setOpenTextState(state :Int = 0/*0 开，1 分:秒倒计时，2 秒倒计时*/, timeSecondLeft : Long? = null) {
        if (mBinding.tvRedPacketOpenText.tag != state){
            mBinding.tvRedPacketOpenText.tag = state
            when (state) {
                0 -> {
                    mBinding.ivRedPacketOpenIcon.setImageResource(R.drawable.icon_red_packet_open)
                    mBinding.tvRedPacketOpenText.setTextColor(ColorUtils.parseColor("#994000"))
                    mBinding.tvRedPacketOpenText.setFakeBoldText(2)
                    mBinding.tvRedPacketOpenText.textSize = 24f
                    mBinding.tvRedPacketBottomText.textSize = 13f
                    // In state 0 a countdown packet keeps the smaller remaining-time line visible,
                    // while an ordinary packet hides it.
                    if (isCountDownPacket){
                        mBinding.tvRedPacketCountDownText.visibility = View.VISIBLE
                    }else{
                        mBinding.tvRedPacketCountDownText.visibility = View.GONE
                    }
                }
                1,2 -> {
                    mBinding.tvRedPacketOpenText.setTextColor(Color.WHITE)
                    mBinding.tvRedPacketOpenText.setFakeBoldText(1)
                    when(state){
                        1 -> mBinding.tvRedPacketOpenText.textSize = 24f
                        2 -> mBinding.tvRedPacketOpenText.textSize = 36f
                    }
                    mBinding.tvRedPacketCountDownText.visibility = View.GONE
                    // Replaces the task message in the bottom text; setData writes task_msg back
                    // on the next bind.
                    setCountDownRedPacketHint()
                    mBinding.ivRedPacketOpenIcon.setImageResource(R.drawable.icon_red_packet_open_count_down)
                }
            }
        }
    }

    private fun setCountDownRedPacketHint(){
        val target = StringProtoUtil.getString("md5_219db5d1bdcbd2326b82c86ce434e219")
        val currentText = mBinding.tvRedPacketBottomText.text
        // Returns early when the hint is already shown, so the text size and text are not reset on
        // every tick.
        if (currentText ==  target){
            return
        }
        mBinding.tvRedPacketBottomText.textSize = 12f
        mBinding.tvRedPacketBottomText.text = target
    }

    override fun updateCurrentViewPosition(cPosition: Int) {
        // An unbound view, or any page other than this one, stops its timer, animations and
        // loading.
        if (mPosition == null || cPosition != mPosition){
            onPageUnSelected()
        }else{
            onPageSelected()
        }
    }

    override fun release() {
        onPageUnSelected()
    }

    private fun onPageUnSelected(){
        openBreathAnimSet?.cancel()
        countdownRedPacketTurnOverAnimSet?.cancel()
        countdownNumScaleAnimSet?.cancel()
        removeCallbacks(timeDownRunnable)
        dismissLoading()
    }

    private fun onPageSelected(){
        if (isCountDownPacket) {
            //开启循环
            post(timeDownRunnable)
            // Checked each time the page becomes current, so a stalled claim is retried when the
            // user returns to it.
            retryOpenTimeoutCountDownRedPacket()
        }

        val trackParams: HashMap<String, Any?> = HashMap()
        trackParams["room_id"] = RoomInstance.getInstance().roomId
        if (mData != null && mData?.card_kind == 1) liveEvent("show", "special_lucky_bag_pop", trackParams) else liveEvent("show", "lucky_bag_pop", trackParams)

    }

    //重新领取：用户已点击但倒计时结束超过30秒仍未领取，判定为领取超时并重试
    private fun retryOpenTimeoutCountDownRedPacket(){
        // Negative because it is compared with remaining time: for example, countdown 1000 and now
        // 1031 give -31, which is below -30 and triggers a retry.
        val retryTimeOut = -30L
        // A null open_status is treated as 0, so the packet counts as not opened.
        if (isCountDownPacket && mData?.open_status ?: 0 != 1 && mData?.localData?.is_user_click_open == true) {
            mData?.countdown?.let {
                val countdownLeftTimeSecond = it -  System.currentTimeMillis() / 1000
                if (countdownLeftTimeSecond < retryTimeOut ) {
                    openRed(true)
                }
            }
        }
    }

    /**
     * Endless 300 ms pulse of the open button from 1 to 0.8 and back; it is kept in
     * openBreathAnimSet so onPageUnSelected can cancel it.
     */
    private fun startOpenBtnAnim() {
        val flOpenScaleAnimX = ObjectAnimator.ofFloat(mBinding.flRedPacketOpen, "scaleX", 1f, 0.8f, 1f)
        flOpenScaleAnimX.duration = 300
        flOpenScaleAnimX.repeatCount = -1
        val flOpenScaleAnimY = ObjectAnimator.ofFloat(mBinding.flRedPacketOpen, "scaleY", 1f, 0.8f, 1f)
        flOpenScaleAnimY.duration = 300
        flOpenScaleAnimY.repeatCount = -1
        openBreathAnimSet = AnimatorSet()
        openBreathAnimSet?.playTogether(flOpenScaleAnimX,flOpenScaleAnimY)
        openBreathAnimSet?.start()
    }

    /**
     * The number is always updated; the 100 ms shrink from double size back to normal plays only
     * when playAnim is true.
     */
    private fun startLastCountDownAnim(timeSecond: Long, playAnim: Boolean) {
        mBinding.tvRedPacketOpenText.text = timeSecond.toString()

        if (playAnim) {
            val ivOpenScaleAnimX = ObjectAnimator.ofFloat(mBinding.tvRedPacketOpenText, "scaleX", 2f, 1f)
            val ivOpenScaleAnimY = ObjectAnimator.ofFloat(mBinding.tvRedPacketOpenText, "scaleY", 2f, 1f)
            countdownNumScaleAnimSet = AnimatorSet()
            countdownNumScaleAnimSet?.playTogether(ivOpenScaleAnimX,ivOpenScaleAnimY)
            countdownNumScaleAnimSet?.duration = 100L
            countdownNumScaleAnimSet?.start()
        }
    }


    /**
     * Takes whole seconds, not milliseconds: 75 gives "01:15". Minutes are not capped at 60, so
     * 3725 gives "62:05". Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
     */
    private fun formatMillisToTime(totalSeconds: Long): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }

    override fun getView(): View {
        return this
    }


}
