/*
 * Plays full-screen gift animations through a child LiveAnimView and repeats them until the
 * message's play_cnt reaches its cnt; it also plays rate-limited surprise-gift videos. anim stores
 * the message in curMsgJson, and animFull works out how many loops to request, fills in sender and
 * recipient avatars, and chooses the HD or normal URL. LiveAnimView then reports back through the
 * listener callbacks: onDownload raises isStart and the EffectManager flags, onAnimEnd adds up
 * played loops and replays the rest, and onError clears the flags. animSurpriseGift sets
 * curMsgJson to null, so its end never triggers a replay.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.LiveAvatarsIndexJson
import com.global.base.json.live.SurpriseAnimationInfoJson
import com.global.live.common.HiyaConstants
import com.global.live.room.R
import com.global.live.ui.live.EffectManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.BaseAsynFrameLayout

class LiveGiftBigAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseAsynFrameLayout(context, attrs), LiveAnimView.OnAnimListener {

    /**
     * Off the main thread nothing is inflated here, so live_anim_view exists only once initView is
     * given a root some other way.
     */
    init {
        // Inflate synchronously only when constructed on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            val root = View.inflate(context, R.layout.view_gift_msg_big_anim, null)
            initView(root)
        }
    }

    /**
     * True from onDownload until a final onAnimEnd or onError.
     */
    var isStart = false
    var curMsgJson: GiftMsgJson? = null
    /**
     * Wall-clock milliseconds of the last surprise animation that started, used as the throttle
     * base.
     */
    private var lastAnimSurpriseGiftTime = 0L

    override fun onAnimStart() {
    }

    override fun onDownloadEnd() {
    }

    override fun initView(view: View) {
        addView(view)
    }

    fun anim(giftMsgJson: GiftMsgJson) {
        // With effects off the call is dropped and curMsgJson keeps its previous message.
        if (RoomInstance.getInstance().isEffectClose) return
        curMsgJson = giftMsgJson
        animFull()
    }

    /**
     * isNeedPlayLocalCurIndex is true only for replays from onAnimEnd and checkNeedPlay.
     */
    private fun animFull(isNeedPlayLocalCurIndex: Boolean = false){
        var localCnt = curMsgJson?.cnt?:return
        if (curMsgJson?.is_all == true) {
            // For a gift to every member the count is multiplied, e.g. cnt 3 to 4 members requests
            // 12 loops.
            localCnt = (curMsgJson?.cnt?:1) * (curMsgJson?.to_members_num ?: 1)
        }
        if (isNeedPlayLocalCurIndex) {
            //如果本地播放的次数满足，则播放服务器给的数量来去播放
            localCnt = curMsgJson?.cnt!! - curMsgJson?.play_cnt!!
        }
        findViewById<LiveAnimView>(R.id.live_anim_view).setOnAnimListener(this)
        if (RoomInstance.getInstance().isEffectCloseAudio) {
            // The sound is cleared on the message itself, so later replays of the same message
            // stay silent too.
            curMsgJson?.sound = ""
        }
        //全麦时不需要获取头像URL，直接播放
        var liveAvatarsIndex: LiveAvatarsIndexJson? = null
        if (curMsgJson?.is_all != true) {
            if (curMsgJson != null && curMsgJson?.gift != null && curMsgJson?.gift?.avatar_index != null) {
                liveAvatarsIndex = curMsgJson?.gift?.avatar_index
                // Each call takes the next recipient and then advances the index, so successive
                // replays pair the sender with to_members[0], [1] and so on; an index past the end
                // yields no recipient avatar.
                val localToMemberCurrentIndex = curMsgJson?.local_to_member_curent_index ?: 0
                val localToMember = curMsgJson?.to_members?.getOrNull(localToMemberCurrentIndex)
                if (curMsgJson?.member?.id != localToMember?.id) {
                    // This writes into the gift's own avatar_index object, so the change persists
                    // on the message.
                    liveAvatarsIndex?.avatar1 = curMsgJson?.member?.avatar_urls?.lowResolution
                    liveAvatarsIndex?.avatar2 = localToMember?.avatar_urls?.lowResolution
                    curMsgJson?.local_to_member_curent_index = localToMemberCurrentIndex + 1 //下标自增
                } else {
                    // When the sender is also the recipient, no avatar pair is passed.
                    liveAvatarsIndex = null
                }
            }
        }

        // The HD URL is used only when EFFECT_LEVEL is 3 and isNNNEmpty accepts hd_show_url;
        // otherwise show_url is used.
        findViewById<LiveAnimView>(R.id.live_anim_view).anim(curMsgJson?.type,
            if (HiyaConstants.EFFECT_LEVEL == 3 && isNNNEmpty(
                    curMsgJson?.hd_show_url
                )
            ) {
                curMsgJson?.hd_show_url
            } else curMsgJson?.show_url, curMsgJson?.sound, localCnt,
            curMsgJson?.show_effect_avatar ?: false,
            curMsgJson?.avatar_location,
            curMsgJson?.member,
            curMsgJson?.svga_avatar_key,
            curMsgJson?.avatars, "LiveGiftBigAnimView",
            liveAvatarsIndex
        )

    }

    fun animSurpriseGift(data: SurpriseAnimationInfoJson) {
        if (RoomInstance.getInstance().isEffectClose) return
        // The interval is in seconds, with 60 as the default; it is multiplied to milliseconds
        // below, so a call 30 s after the last one is skipped.
        val freqTime = LiveConfig.getLiveConfig().animation_show_freq ?: 60
        if (System.currentTimeMillis() - lastAnimSurpriseGiftTime < freqTime * 1000) return
        // With no message, onAnimEnd skips the replay and the high-value flags stay untouched.
        curMsgJson = null
        lastAnimSurpriseGiftTime = System.currentTimeMillis()
        findViewById<LiveAnimView>(R.id.live_anim_view).setOnAnimListener(this)
        findViewById<LiveAnimView>(R.id.live_anim_view).anim(
            2,
            data.video,
            data.sound,
            1,
            null,
            null,
            null,
            null,
            null,
            "LiveGiftBigAnimView",
            null
        )
    }

    fun release() {
        findViewById<LiveAnimView>(R.id.live_anim_view).release()
    }

    /**
     * Resumes a message whose played loops are still short of cnt.
     */
    fun checkNeedPlay() {
        if (curMsgJson != null) {
            if (curMsgJson!!.play_cnt < curMsgJson!!.cnt) {
                animFull(true)
            }
        }
    }

    override fun onAnimEnd() {
        if (curMsgJson != null) {
            // Runs on every end that has a message, including partial ends that lead to a replay.
            animEndFun?.invoke()
            // curCnt is the number of loops the view reports; e.g. cnt 5 with 3 played leaves
            // play_cnt 3 and triggers a 2-loop replay.
            curMsgJson!!.play_cnt = curMsgJson!!.play_cnt + findViewById<LiveAnimView>(R.id.live_anim_view).curCnt
            if (curMsgJson!!.play_cnt < curMsgJson!!.cnt) {
                animFull(true)
                return
            }
        }
        // This point is reached only when all loops are played or there is no message.
        isStart = false
        EffectManager.getInstance().isBigGiftStart = false
        if (curMsgJson?.high_value?:0 == 1){
            EffectManager.getInstance().isHighValueGiftStart = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The high-value flag is cleared on detach whatever the current message is.
        EffectManager.getInstance().isHighValueGiftStart = false
    }

    override fun onDownload() {
        isStart = true
        EffectManager.getInstance().isBigGiftStart = true
        if (curMsgJson?.high_value?:0 == 1){
            EffectManager.getInstance().isHighValueGiftStart = true
        }
    }

    override fun onError() {
        isStart = false
        EffectManager.getInstance().isBigGiftStart = false
        if (curMsgJson?.high_value?:0 == 1){
            EffectManager.getInstance().isHighValueGiftStart = false
        }
    }

    var animEndFun: (() -> Unit)? = null
}
