/*
 * Queues room messages and plays them one at a time in a single row that slides up into place,
 * stays for a second, then slides further up and away. addData filters incoming messages and
 * pushes accepted ones onto the front of msgList, while checkQueue takes from the back, so
 * messages play in arrival order. isEnd gates playback: checkQueue clears it when a message
 * starts, and only the end of animY1Out sets it again. Nothing in this class calls checkQueue, so
 * the caller must keep calling it to drain the queue.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.global.base.HiyaBase
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.view.LiveAvatarView
import java.util.LinkedList

class GreedyBulletAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var start: Boolean = false
    var msgList = LinkedList<MsgJson>()
    /**
     * 560 ms, used for both the slide-in and the slide-out.
     */
    var duration: Long = 500 + 60
    /**
     * True while the row is idle; it starts true so the first checkQueue call can show a message.
     */
    var isEnd: Boolean = true

    var animY1Out: ObjectAnimator? = null
    var animY1In: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_greedy_bullet_anim, this)

        // Right-to-left layouts get a mirrored background for the bullet row.
        if (HiyaBase.isRtl_2()) {
            findViewById<LinearLayout>(R.id.fl_bullet_1)
                .setBackgroundResource(R.drawable.bg_greedy_bullet_black40_rtl)
        }

        // Slides the row from its rest position up by 48 dp.
        animY1Out = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_bullet_1), "translationY", 0f,
            -UIUtils.dpToPxF(48f)
        )
        animY1Out?.setDuration(duration)
        animY1Out?.interpolator = AccelerateInterpolator()
        animY1Out?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Parks the row 48 dp below its rest position, which is where animY1In begins,
                // then marks the view idle so checkQueue can show the next message.
                findViewById<View>(R.id.fl_bullet_1).translationY = UIUtils.dpToPxF(48f)
                isEnd = true
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })

        // Slides the row from 48 dp below up to rest, so together with animY1Out the row always
        // moves upward.
        animY1In = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.fl_bullet_1), "translationY", UIUtils.dpToPxF(48f), 0f
        )
        animY1In?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<View>(R.id.fl_bullet_1).translationY = 0f
                // Keeps the shown message in place for 1000 ms before runnable2 starts the
                // slide-out.
                postDelayed(runnable2, 1000)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animY1In?.setDuration(duration)
        animY1In?.interpolator = AccelerateInterpolator()
    }

    /**
     * Posted by animY1In's end listener; it is first read only after construction has finished.
     */
    var runnable2: Runnable = Runnable { animY1Out?.start() }

    // Shows the oldest queued message once the previous one has scrolled out.
    fun checkQueue() {
        // peekLast returns the oldest message because addData inserts at the front. The message is
        // removed only once it is shown, so a call made while busy leaves the queue unchanged.
        val peek = msgList.peekLast()
        if (peek != null) {
            if (isEnd) {
                isEnd = false
                findViewById<LiveAvatarView>(R.id.avatar_view_1)
                    .setAvatar(peek.member)
                // The avatar frame is shown only for a non-null, non-empty icon URL; otherwise
                // INVISIBLE hides it but keeps its layout space.
                if (peek.member?.live_privilege?.avatar?.icon?.isNotEmpty() == true) {
                    findViewById<ImageView>(R.id.wiv_avatar_ext_1).visibility =
                        VISIBLE
                    GlideLoader.loadWebP(
                        findViewById(R.id.wiv_avatar_ext_1),
                        peek.member?.live_privilege?.avatar?.icon
                    )
                } else {
                    findViewById<ImageView>(R.id.wiv_avatar_ext_1).visibility =
                        INVISIBLE
                }
                // Emoji messages show the image at url instead of the text view; every other type
                // is passed to LiveGreedyMsgView.setData.
                if (peek.type == LiveAction.ACTION_EMOJI) {
                    findViewById<LiveGreedyMsgView>(R.id.greedy_msg_view_1).visibility = GONE
                    findViewById<ImageView>(R.id.emoji_view_1).visibility = VISIBLE
                    GlideLoader.loadWebP(findViewById(R.id.emoji_view_1), peek.url)
                } else {
                    findViewById<LiveGreedyMsgView>(R.id.greedy_msg_view_1).visibility =
                        VISIBLE
                    findViewById<LiveGreedyMsgView>(R.id.greedy_msg_view_1).setData(peek)
                    findViewById<ImageView>(R.id.emoji_view_1).visibility = GONE
                }
                animY1In?.start()
                msgList.pollLast()
            }
        }
    }

    fun addData(msgJson: MsgJson) {
        // Accepts only room-entry, emoji, bullet, gift-bullet and bullet-link actions, and only
        // when greedy_room_available is true; a null flag rejects the message. Duplicates are not
        // filtered.
        if (msgJson.type == LiveAction.ACTION_ROOM_IN || msgJson.type == LiveAction.ACTION_EMOJI || msgJson.type == LiveAction.ACTION_BULLET
            || msgJson.type == LiveAction.ACTION_GIFT_BULLET || msgJson.type == LiveAction.ACTION_BULLET_LINK
        ) {
            if (msgJson.greedy_room_available == true) {
                msgList.addFirst(msgJson)
            }
        }
    }
}
