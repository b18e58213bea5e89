/*
 * Queues gift messages and plays them one at a time through the embedded LiveAnimView, or hands
 * sheet-type messages to onShowGiftSheet. onGiftMsg pushes to the front of msgList and checkQueue
 * peeks the back, so messages run oldest first; nothing starts playback unless checkQueue is
 * called. isStart blocks new starts while a download or sheet is in progress, and comparing
 * curGiftJson's time with the head's time keeps the same message from starting twice. onAnimStart
 * and onError remove the playing message from the queue, while finishSheet must be called once a
 * sheet closes so the next message can start.
 */
package com.global.live.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.global.live.json.account.MemberJson
import com.global.base.json.chat.ChatTreasureChestJson
import com.global.base.json.live.GiftJson
import com.global.live.app.R
import java.util.LinkedList

class ChatGiftMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), LiveAnimView.OnAnimListener {
    private val msgList = LinkedList<GiftJson>()
    private var isStart = false
    var toMemberJson: MemberJson? = null
    var last: GiftJson? = null
    private var curGiftJson: GiftJson? = null
    var onShowGiftSheet: ((type: GiftJson) -> Unit)? = null

    init {
        inflate(context, R.layout.view_chat_gift_msg, this)
    }

    /**
     * Type 1 waits for the SVGA image to stop, type 2 for the player to be null or not starting,
     * and type 3 for the APNG drawable to be null or not running before animFull runs.
     */
    fun checkQueue() {
        last = msgList.peekLast()
        if (last != null
            && last?.type == 1 && !(findViewById<View>(R.id.live_anim_view) as LiveAnimView).svgaImageView.isAnimating && curGiftJson?.time != last!!.time && !isStart
        ) {
            animFull()
        } else if (last != null && last?.type == 0) {
            // Type 0 is dropped from the queue without playing anything.
            curGiftJson = msgList.pollLast()
        } else if (last != null && last?.type == 2 && ((findViewById<View>(R.id.live_anim_view) as LiveAnimView).player == null || !(findViewById<View>(
                R.id.live_anim_view
            ) as LiveAnimView).player!!.isStarting) && curGiftJson?.time != last!!.time && !isStart
        ) {
            animFull()
        } else if (last != null && last?.type == 3 && ((findViewById<View>(R.id.live_anim_view) as LiveAnimView).apngDrawable == null || !(findViewById<View>(
                R.id.live_anim_view
            ) as LiveAnimView).apngDrawable!!.isRunning) && curGiftJson?.time != last!!.time && !isStart
        ) {
            animFull()
        } else if (last != null && last?.type == GIFT_TYPE_MESSAGE_SHEET && curGiftJson?.time != last!!.time && !isStart) {
            showSheet()
        }
    }

    /**
     * isStart is set before the callback and only reset here when nothing is shown, so a shown
     * sheet keeps the queue blocked until finishSheet. Only a ChatTreasureChestJson extra that has
     * not expired is shown; any other message is dropped.
     */
    private fun showSheet() {
        isStart = true
        curGiftJson = msgList.pollLast()
        curGiftJson?.let { curGiftJson ->
            val json = curGiftJson.extra
            if (json is ChatTreasureChestJson) {
                val expire_at = json.expire_at
                // expire_at is in seconds, so the current time is divided down: with expire_at
                // 1000 and a clock of 1,000,500 ms, 1000 > 1000 is false and the sheet is dropped.
                if (expire_at == null || expire_at > System.currentTimeMillis() / 1000) {
                    onShowGiftSheet?.invoke(curGiftJson)
                    return
                }
            }
        }
        isStart = false
    }

    /**
     * Does not remove the message itself; onAnimStart or onError takes it off the queue. A missing
     * count is treated as 1.
     */
    private fun animFull() {
        val cnt = last?.cnt ?: 1
        (findViewById<View>(R.id.live_anim_view) as LiveAnimView).setOnAnimListener(this)
        (findViewById<View>(R.id.live_anim_view) as LiveAnimView).anim(
            last?.type,
            last?.show_url,
            last?.sound,
            cnt,
            last?.show_effect_avatar ?: false,
            last?.avatar_location,
            toMemberJson,
            last?.svga_avatar_key ?: null,
            tag_tag = "ChatGiftMsgView"
        )
    }

    /**
     * Adding at the front while the other methods read and poll the back keeps arrival order.
     */
    fun onGiftMsg(giftJson: GiftJson) {
        msgList.addFirst(giftJson)
    }

    fun finishSheet() {
        isStart = false
    }

    fun release() {
        (findViewById<View>(R.id.live_anim_view) as LiveAnimView).release()
        findViewById<View>(R.id.view_bg).visibility = INVISIBLE
        isStart = false
    }

    /**
     * The started message leaves the queue here and the background becomes visible.
     */
    override fun onAnimStart() {
        if (last != null) {
            curGiftJson = msgList.pollLast()
            findViewById<View>(R.id.view_bg).visibility = VISIBLE
        }
    }

    /**
     * The background is hidden only if the most recent checkQueue found the queue empty.
     */
    override fun onAnimEnd() {
        isStart = false
        if (last == null) {
            findViewById<View>(R.id.view_bg).visibility = INVISIBLE
        }
    }

    /**
     * Blocks checkQueue from starting another animation while assets download.
     */
    override fun onDownload() {
        isStart = true
    }

    /**
     * Drops the failed message so the queue can move on instead of retrying it.
     */
    override fun onError() {
        isStart = false
        if (last != null) {
            curGiftJson = msgList.pollLast()
        } else {
            findViewById<View>(R.id.view_bg).visibility = INVISIBLE
        }
    }

    override fun onDownloadEnd() {}

    companion object {
        /**
         * Compared against GiftJson.type in checkQueue to route a message to showSheet.
         */
        const val GIFT_TYPE_MESSAGE_SHEET = 1052
    }
}
