/*
 * Shows the result card for one opened red packet as a page of the red packet gallery sheet.
 * setData fills the card from a RedPacketJson, and onAttachedToWindow plays a two-stage flip-in
 * when that data's local flag asks for it. Clicks open the details screen, toggle the checkbox, or
 * send a thank-you gift and then move to the next unopened packet or dismiss the sheet. Flags in
 * mData.localData make the animation, the gift request and the end-task report each happen at most
 * once per packet object. The sheet reaches this view through RedPacketGallerySheet.getInstance(),
 * and so does this view's access to roomApi and the adapter list.
 */
package com.global.live.ui.live.sheet.redpacket.gallery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.RedPacketJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.base.utils.span.ColorSpan
import com.global.base.utils.span.addSpan
import com.global.live.analytics.liveEvent
import com.global.live.room.databinding.ViewLiveRoomRedPacketOpenResultViewBinding
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveRedGoldsActivity
import com.global.resource.R
import org.json.JSONArray

/**
 * The view is itself the gallery item: getView returns this, and the sheet drives it through
 * setData, updateCurrentViewPosition and release.
 */
class RedPacketGalleryOpenResultView(context: Context) : FrameLayout(context), View.OnClickListener,
    IRedPacketGalleryItemViewInterface {

    val mBinding = ViewLiveRoomRedPacketOpenResultViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mData: RedPacketJson? = null
    /**
     * Stays null until setData runs, and updateCurrentViewPosition treats null as not selected.
     */
    private var mPosition: Int? = null
    /**
     * sendGift sets this when it starts a gift request, and onClick reads it to leave scrolling to
     * that request's success callback.
     */
    private var mDelayScrollToNextUnRedPacket = false

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        mBinding.tvRedPacketResultInfo.setOnClickListener(this)
        mBinding.llRedPacketResultSend.setOnClickListener(this)
        mBinding.tvRedPacketResultInfo.paintFlags =
            mBinding.tvRedPacketResultInfo.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        val body = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            colors = intArrayOf(
                ColorUtils.parseColor("#FFF5D9"),
                ColorUtils.parseColor("#FFFCF2")
            )
            cornerRadius = UIUtils.dpToPx(20f).toFloat()
            setStroke(UIUtils.dpToPx(4f), ColorUtils.parseColor("#F2D379"))
        }
        mBinding.llRedPacketRoot.background = body
        mBinding.ivRedPacketResultCheck.setOnClickListener(this)
        // A new ImageView has isSelected false, so this call sets the checked icon and state. The
        // checkbox therefore starts checked, and its state is later sent to the end-task request
        // as 1 or 0.
        updateCheckState(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startOpenAnim()
    }

    // Flip-in animation, played only once for a freshly opened packet
    private fun startOpenAnim() {
        // startOpenAnim reads the flag when the view is attached, so the animation plays only if
        // setData has already run. Clearing the flag stops a re-attached page from replaying it.
        val showAnim = mData?.localData?.showOpenResultAnim == true
        if (showAnim) {
            mData?.localData?.showOpenResultAnim = false
            val resources = context.resources
            val displayMetrics = resources.displayMetrics
            // Scaling by density keeps the 3D perspective similar across screens; at density 3
            // this gives 24000.
            cameraDistance = 8000 * displayMetrics.density
            val scaleUp1 = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.3f, 0.8f)
            val scaleUp2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.3f, 0.8f)
            val alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0.5f, 1.0f)
            // Stage one turns the card from 200 to 250 degrees, and stage two turns it from 250 to
            // 360 so it ends facing the viewer.
            val rotationY1 = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 200f, 250f)

            // The field always holds the running stage, so release() can cancel whichever stage is
            // playing.
            animatorSet = AnimatorSet();
            animatorSet?.playTogether(scaleUp1, scaleUp2, alpha, rotationY1)
            animatorSet?.duration = 200
            animatorSet?.start()
            animatorSet?.addListener(object : Animator.AnimatorListener {
                // Android calls onAnimationEnd after onAnimationCancel as well, so without this
                // flag a cancelled stage one would still start stage two.
                private var canceled = false

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    val scaleUp3 = ObjectAnimator.ofFloat(
                        this@RedPacketGalleryOpenResultView,
                        View.SCALE_X,
                        0.8f,
                        1.0f
                    )
                    val scaleUp4 = ObjectAnimator.ofFloat(
                        this@RedPacketGalleryOpenResultView,
                        View.SCALE_Y,
                        0.8f,
                        1.0f
                    )
                    val rotationYs = ObjectAnimator.ofFloat(
                        this@RedPacketGalleryOpenResultView,
                        View.ROTATION_Y,
                        250f,
                        360f
                    )
                    animatorSet = AnimatorSet();
                    animatorSet?.setDuration(600)
                    // The ease-out curve makes the last part of the turn settle slowly.
                    val interpolator = PathInterpolator(0.33f, 1f, 0.68f, 1f)
                    animatorSet?.interpolator = interpolator
                    animatorSet?.playTogether(scaleUp3, scaleUp4, rotationYs)
                    animatorSet?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })

            RedPacketGallerySheet.getInstance()?.showOpenLightAnim()
        }
    }

    var animatorSet: AnimatorSet? = null

    /**
     * isSelected stores the checkbox state, and the early return skips resetting the image when
     * the state does not change.
     */
    private fun updateCheckState(checked: Boolean) {
        if (mBinding.ivRedPacketResultCheck.isSelected == checked) {
            return
        }
        if (checked) {
            mBinding.ivRedPacketResultCheck.setImageResource(R.drawable.icon_red_packet_result_check)
        } else {
            mBinding.ivRedPacketResultCheck.setImageResource(R.drawable.icon_red_packet_result_uncheck)
        }
        mBinding.ivRedPacketResultCheck.isSelected = checked
    }

    override fun setData(position: Int, data: RedPacketJson) {
        mData = data
        mPosition = position

        // setData applies the default title margins on each call, and the posted check below may
        // then tighten them.
        var lp = mBinding.tvRedPacketResultTitle.layoutParams as MarginLayoutParams
        lp.topMargin = UIUtils.dpToPx(22f)
        lp.bottomMargin = UIUtils.dpToPx(20f)

        mBinding.tvRedPacketResultTitle.text = mData?.receive_title ?: ""
        // The check is posted so that lineCount reflects the laid-out text. A title of two or more
        // lines gets 18/15dp margins instead of 22/20dp.
        mBinding.tvRedPacketResultTitle.post {
            if (mBinding.tvRedPacketResultTitle.lineCount > 1) {
                val lp = mBinding.tvRedPacketResultTitle.layoutParams as MarginLayoutParams
                lp.topMargin = UIUtils.dpToPx(18f)
                lp.bottomMargin = UIUtils.dpToPx(15f)
                mBinding.tvRedPacketResultTitle.layoutParams = lp
            }
        }

        glideLoad(mBinding.ivRedPacketResultIcon, mData?.receive_icon)

        // A missing or non-positive amount makes the coin row INVISIBLE, so it keeps its space,
        // while the name row stays GONE.
        val rewardNum = mData?.receive_num ?: 0
        mBinding.tvRedPacketResultName.visibility = GONE
        if (rewardNum > 0) {
            mBinding.ivResultIcon.setImageResource(R.drawable.ic_gold)
            mBinding.llRedPacketResultCoins.visibility = VISIBLE
            mBinding.tvRedPacketResultCoins.text = rewardNum.toString()

            // For card_kind 1, reward_type 12 keeps the count but swaps the icon to game chips.
            // For a super-card other reward, the count row is replaced by a two-colour name line,
            // for example reward_name "A" with receive_num 3 shows "A x3".
            if (mData?.card_kind == 1) {
                if (mData?.reward_type == 12) {
                    mBinding.ivResultIcon.setImageResource(R.drawable.ic_game_chips)
                } else if (mData?.isSuperCardOtherReward() == true) {
                    mBinding.llRedPacketResultCoins.visibility = GONE
                    mBinding.tvRedPacketResultName.visibility = VISIBLE
                    mBinding.tvRedPacketResultName.text = SpannableStringBuilder()
                        .addSpan(mData?.reward_name ?: "", ColorSpan(ColorUtils.parseColor("#7A8396")))
                        .addSpan(
                            " x" + (mData?.receive_num ?: ""),
                            ColorSpan(ColorUtils.parseColor("#FF9F1A"))
                        )
                }
            }
        } else {
            mBinding.llRedPacketResultCoins.visibility = INVISIBLE
        }

        // The send button label depends only on whether gift_id is positive.
        val giftId = mData?.gift_id ?: 0L
        if (giftId > 0) {
            mBinding.tvRedPacketResultSendText.text =
                resources.getString(R.string.md5_01d22d23b2e1dfcda5878dae01951693)
        } else {
            mBinding.tvRedPacketResultSendText.text =
                resources.getString(R.string.md5_9626f5963b862fc1df35818769ab8748)
        }
        val giftIcon = mData?.gift_icon
        // The gift icon is shown only when gift_icon is non-null and isNNNEmpty returns true for
        // it.
        if (giftIcon != null && isNNNEmpty(giftIcon)) {
            mBinding.ivRedPacketResultSendIcon.visibility = VISIBLE
            glideLoad(mBinding.ivRedPacketResultSendIcon, mData?.gift_icon)
        } else {
            mBinding.ivRedPacketResultSendIcon.visibility = GONE
        }

        // These are the default margins for the message row and send button, and the branches
        // below override them.
        lp = mBinding.llRedPacketResultMsg.layoutParams as MarginLayoutParams
        lp.topMargin = UIUtils.dpToPx(18f)

        lp = mBinding.llRedPacketResultSend.layoutParams as MarginLayoutParams
        lp.topMargin = UIUtils.dpToPx(16f)
        lp.bottomMargin = UIUtils.dpToPx(12f)

        val receiveMsg = mData?.receive_msg
        // With no usable message the row is hidden and the send button moves down 50dp. A hidden
        // row also makes liveRecvRedPacketEndTask do nothing.
        if (receiveMsg == null || !isNNNEmpty(receiveMsg)) {
            mBinding.tvRedPacketResultMsg.text = ""
            mBinding.llRedPacketResultMsg.visibility = GONE

            lp = mBinding.llRedPacketResultSend.layoutParams as MarginLayoutParams
            lp.topMargin = UIUtils.dpToPx(50f)
        } else {
            mBinding.llRedPacketResultMsg.visibility = VISIBLE
            mBinding.tvRedPacketResultMsg.text = mData?.receive_msg ?: ""

            lp = mBinding.llRedPacketResultSend.layoutParams as MarginLayoutParams
            lp.topMargin = UIUtils.dpToPx(16f)

            // Once laid out, a message of several lines tightens the spacing to 8dp above the
            // message and 12/8dp around the send button.
            mBinding.tvRedPacketResultMsg.post {
                if (mBinding.tvRedPacketResultMsg.lineCount > 1) {
                    lp = mBinding.llRedPacketResultMsg.layoutParams as MarginLayoutParams
                    lp.topMargin = UIUtils.dpToPx(8f)
                    mBinding.llRedPacketResultMsg.layoutParams = lp

                    lp = mBinding.llRedPacketResultSend.layoutParams as MarginLayoutParams
                    lp.topMargin = UIUtils.dpToPx(12f)
                    lp.bottomMargin = UIUtils.dpToPx(8f)
                    mBinding.llRedPacketResultSend.layoutParams = lp
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == mBinding.tvRedPacketResultInfo) {
            if (mData?.card_kind == 1) {
                liveEvent("click", "special_lucky_bag_pop_details")
            } else {
                liveEvent("click", "lucky_bag_pop_details")
            }
            // A missing rid is passed to the details screen as 0.
            LiveRedGoldsActivity.open(context, mData?.rid ?: 0L)
        } else if (v == mBinding.ivRedPacketResultCheck) {
            updateCheckState(!mBinding.ivRedPacketResultCheck.isSelected)
        } else if (v == mBinding.llRedPacketResultSend) {
            // The order matters. The flag is reset, sendGift may set it, and the end task is
            // reported before moving on. Scrolling happens here only when no gift request is
            // pending, because otherwise the success callback scrolls.
            mDelayScrollToNextUnRedPacket = false
            sendGift()
            liveRecvRedPacketEndTask()
            if (!mDelayScrollToNextUnRedPacket) {
                scrollToNextUnOpenRedPacketOrDismiss()
            }
        }
    }

    private fun scrollToNextUnOpenRedPacketOrDismiss() {
        // A result of -1 means no unopened packet was found or the sheet was unavailable, and
        // either case dismisses the sheet.
        val index = getNextUnOpenRedPacket()
        if (index >= 0) {
            RedPacketGallerySheet.getInstance()?.scrollToPosition(index)
        } else {
            RedPacketGallerySheet.getInstance()?.dismiss()
        }
    }

    /**
     * Returns the first index in the adapter list whose open_status is 0, searching from the start
     * rather than after this page.
     */
    private fun getNextUnOpenRedPacket(): Int {
        val data = RedPacketGallerySheet.getInstance()?.mAdapter?.data
        data?.forEachIndexed { index, json ->
            if (json.open_status == 0) {
                // forEachIndexed is inline, so this return exits getNextUnOpenRedPacket directly.
                return index
            }
        }
        return -1
    }

    private fun sendGift() {
        // If the gift was already sent, the method returns without setting the delay flag, so
        // onClick scrolls straight away.
        if (mData?.localData?.is_send_gift == true) {
            return
        }

        var giftId = mData?.gift_id ?: 0L
        if (giftId > 0) {

            if (mData?.card_kind == 1) {
                liveEvent("click", "special_lucky_bag_send_gift")
            } else {
                liveEvent("click", "lucky_bag_send_gift")
            }

            // Scrolling waits for the gift request to succeed
            mDelayScrollToNextUnRedPacket = true
            val uids = JSONArray()
            // The gift goes to the packet's sender, and a missing sender id becomes uid 0.
            var giverUid = mData?.sender_member?.id ?: 0L
            uids.put(giverUid)
            // The request is bound to the context's lifecycle and observed on the main thread.
            RedPacketGallerySheet.getInstance()?.roomApi?.sendGift(
                uids,
                RoomInstance.getInstance().roomId,
                mData?.gift_id ?: 0L,
                1,
                0,
                false,
                null,
                "lucky_bag",
                true,
                null,
                null,
                -1,
                null,
            )?.compose(RxLifecycleUtil.bindUntilEvent(context))?.mainThread()
                ?.progressSubscribe({
                    // On success, is_send_gift is set so later clicks skip the request, and the
                    // card then moves on.
                    ToastUtil.showLENGTH_SHORT_CENTER(R.string.Hiya_gift_successfully_sent)
                    mData?.localData?.is_send_gift = true
                    scrollToNextUnOpenRedPacketOrDismiss()
                })
        }
    }

    private fun liveRecvRedPacketEndTask() {
        // The end task is reported at most once per packet. The flag is set before the request, so
        // a failed request is not retried.
        if (mData?.localData?.is_end_task == true) {
            return
        }
        // The report happens only when the message row is visible, which setData decides.
        if (mBinding.llRedPacketResultMsg.visibility == VISIBLE) {
            mData?.localData?.is_end_task = true
            RedPacketGallerySheet.getInstance()?.roomApi?.liveRecvRedPacketEndTask(
                RoomInstance.getInstance().roomId,
                mData?.rid,
                if (mBinding.ivRedPacketResultCheck.isSelected) 1 else 0,
            )
                ?.mainThread()
                ?.compose(RxLifecycleUtil.bindUntilEvent(context))?.progressSubscribe({

                })
        }
    }

    /**
     * The sheet passes the current page index, and this card counts as selected only when its own
     * position is set and matches it.
     */
    override fun updateCurrentViewPosition(cPosition: Int) {
        if (mPosition == null || cPosition != mPosition) {
            onPageUnSelected()
        } else {
            onPageSelected()
        }
    }

    /**
     * Leaving the page reports the end task, using the checkbox state at that moment.
     */
    private fun onPageUnSelected() {
        liveRecvRedPacketEndTask()
    }

    private fun onPageSelected() {
        showReport()
    }

    /**
     * Logs the room id under an event name chosen by card_kind, with 1 meaning the special
     * variant.
     */
    fun showReport() {
        var map = hashMapOf<String, Any?>()
        map["room_id"] = RoomInstance.getInstance().roomId

        if (mData?.card_kind == 1) {
            liveEvent("show", "special_lucky_bag_pop_opened", map)
        } else {
            liveEvent("show", "lucky_bag_pop_opened", map)
        }
    }

    /**
     * The cancel reaches the listener's canceled flag, so stage two never starts after release.
     * The end task is then reported if it is still pending.
     */
    override fun release() {
        animatorSet?.cancel()
        liveRecvRedPacketEndTask()
    }

    override fun getView(): View {
        return this
    }

}
