/*
 * Lays out the microphone seats of a live room and draws connection lines between adjacent seats
 * in the same row. setMicData passes seat data to the superclass and, on the next main-thread
 * turn, rebuilds the lines from relation_effects, caching one CpLinkView per server key in
 * mChainViewsMap. Relation gifts then light matching visible lines, and privilege gifts show an
 * effect on the sender's seat followed three seconds later by an emoji.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.dp
import com.global.live.json.account.MemberJson
import com.global.base.json.live.BossSeatInfoJson
import com.global.live.ui.live.net.json.EmojiMsgJson
import com.global.base.json.live.GiftMsgJson
import com.global.base.json.live.MicChainJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomMic
import com.global.base.json.live.VipEffectInfoJson
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.UIUtils
import com.global.base.utils.setMargin
import com.global.live.room.R
import com.global.live.ui.live.view.CpLinkView
import kotlin.math.abs
import kotlin.math.min

abstract class MicrophoneParentBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMicrophoneParentView(context, attrs, defStyleAttr) {

    abstract fun getLayoutResId(): Int
    /**
     * Seat width in pixels, zero until a subclass sets it; MicrophoneParentView2 sets it to a
     * fifth of the screen width and scales its layout from it.
     */
    var microphoneWidth = 0
    var bossMicrophoneView: BossMicrophoneView? = null
    @JvmName("bossMicrophoneViewOf") fun getBossMicrophoneView() = bossMicrophoneView
    @JvmName("bossMicrophoneViewTo") fun setBossMicrophoneView(view: BossMicrophoneView?) { bossMicrophoneView = view }
    /**
     * Every assignment, even of null or the same value, calls updateBoss, so subclass overrides
     * run on each set.
     */
    var boss_seat_info: BossSeatInfoJson? = null
        set(value) {
            field = value
            updateBoss()
        }
    @JvmName("bossSeatInfoOf") fun getBoss_seat_info() = boss_seat_info

    private val fl_cp_link_container by lazy { findViewById<FrameLayout?>(R.id.fl_cp_link_container) }
    val mChainViewsMap: MutableMap<String, CpLinkView> = mutableMapOf()

    private var mEmojiData: EmojiMsgJson? = null
    /**
     * One shared instance, so removeCallbacks cancels the same pending post; it reads mEmojiData
     * only when it fires.
     */
    private val mSendEmojiRunnable by lazy {
        Runnable {
            mEmojiData?.let { emojiData ->
                onEmoji(emojiData)
            }
        }
    }

    /**
     * Runs during superclass construction, before subclass property initializers, so
     * getLayoutResId and host resolve through overrides while subclass fields are still unset.
     */
    init {
        val start = System.currentTimeMillis()
        inflate(context, getLayoutResId(), this)
        val micData = MicJson(1000).apply {
            on_call = -1
        }
        host?.setData(micData)
        LiveLogUtils.addStartTimeLog(this, System.currentTimeMillis() - start)
    }

    open fun isWorldMic(): Boolean = false

    open fun updateBoss() {
        bossMicrophoneView?.boss_seat_info = boss_seat_info
    }

    override fun onGetPrivilegeGift(member: MemberJson, data: VipEffectInfoJson?) {
        super.onGetPrivilegeGift(member, data)
        getMicrophone(member.id)?.let {
            it.showPrivilegeGiftEffect(data?.gift_effect?.url)
        }
        mEmojiData = EmojiMsgJson("", member, data?.emoji_effect?.url)
        // A new privilege gift within three seconds replaces the pending emoji and restarts the
        // delay, so a burst of gifts yields one emoji, for the last gift.
        removeCallbacks(mSendEmojiRunnable)
        postDelayed(mSendEmojiRunnable, 3000)
    }

    override fun setMicData(micRoomInfo: RoomMic?): Boolean {
        // 延迟更新CP连接线
        post {
            updateCpLinks(micRoomInfo?.relation_effects)
        }
        return super.setMicData(micRoomInfo)
    }

    /**
     * Accepts only exactly two underscore-separated integers, so "1_2_3" or "a_2" give null and
     * are skipped.
     */
    private fun parseRelationKey(key: String): Pair<Int, Int>? {
        val parts = key.split("_")
        if (parts.size != 2) return null
        val start = parts[0].toIntOrNull() ?: return null
        val end = parts[1].toIntOrNull() ?: return null
        return start to end
    }

    /**
     * Cached views are hidden, not removed, so keys missing from the new map keep an invisible
     * view in the cache.
     */
    private fun updateCpLinks(relationEffects: Map<String, MicChainJson>?) {
        // 隐藏所有已存在的连接线
        mChainViewsMap.values.forEach { view ->
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.INVISIBLE
            }
        }

        if (relationEffects.isNullOrEmpty() || godViews.isEmpty()) return

        // 线条额外下移 2dp
        val verticalOffset = 2.dp

        relationEffects.forEach { (key, value) ->
            val pair = parseRelationKey(key) ?: return@forEach
            val startIndex = pair.first
            val endIndex = pair.second

            // 验证索引有效性
            if (startIndex !in 1..godViews.size || endIndex !in 1..godViews.size) return@forEach
            if (abs(startIndex - endIndex) > 1) return@forEach

            val startView = godViews[startIndex - 1]
            val endView = godViews[endIndex - 1]

            // 确保同一行
            if (startView.top != endView.top) return@forEach

            // The line runs between seat centres: seats at left 0 and 75, both 75 wide, give
            // startX 37, endX 112, width 75 and left 37.
            val startX = startView.left + startView.width / 2
            val endX = endView.left + endView.width / 2
            val width = abs(endX - startX)
            if (width <= 0) return@forEach

            val left = min(startX, endX)
            val top = (startView.top + (startView.avatarView?.top ?: 0)) + verticalOffset

            val senderId: Long? = startView.micJson?.member?.id
            val targetId: Long? = endView.micJson?.member?.id
            // Key 直接使用服务端提供的 key (如 "1_2")
            val cacheKey = key

            // Width is passed only when a key's view is first created; a reused view keeps it
            // while its margins change.
            val chainView = mChainViewsMap.getOrPut(cacheKey) {
                CpLinkView(context, width = width).also {
                    fl_cp_link_container?.addView(it)
                }
            }

            // Always update data
            chainView.setData(
                value.line_url,
                value.icon_url,
                value.lighting_url,
                senderId,
                targetId
            )

            val containerWidth = fl_cp_link_container?.width?.takeIf { it > 0 }
                ?: UIUtils.getScreenWidth()

            // For right-to-left layouts the start margin is measured from the right edge:
            // container 375, left 37 and width 75 give 263.
            val finalLeft = if (HiyaBase.isRtl_2) {
                containerWidth - left - width
            } else {
                left
            }

            chainView.setMargin(
                start = finalLeft,
                top = top.toInt()
            )
        }
    }

    /**
     * Each visible line is offered every sender and receiver pair; CpLinkView decides whether it
     * matches, so one gift can light several lines.
     */
    open fun onRelationGift(giftMsgJson: GiftMsgJson) {
        val sender = giftMsgJson.member ?: return
        val senderId = sender.id
        // 可能会有多个接收者
        giftMsgJson.to_members?.let { receivers ->
            if (mChainViewsMap.isNotEmpty()) {
                // 遍历所有礼物接收者
                for (receiver in receivers) {
                    val targetId = receiver.id

                    // 遍历所有连接进行检查
                    mChainViewsMap.values.forEach { chainView ->
                        if (chainView.visibility == View.VISIBLE) {
                            chainView.playLightingIfMatch(senderId, targetId)
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(mSendEmojiRunnable)
    }
}
