/*
 * Queues the messages that qualify and plays them one at a time in a single slot: a slide up from
 * below, a one-second hold, then a slide up out of view. isEnd acts as the lock. checkQueue starts
 * a message only while isEnd is true and sets it false; the end of the slide-out resets it and
 * checks the queue again, so the queue drains one by one. Detaching cancels the cycle and resets
 * the slot, and attaching resumes with whatever is still queued.
 */
package com.global.live.ui.live.view

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.global.base.json.live.MsgJson
import com.global.live.room.databinding.LayoutRushBulletAnimBinding
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.utils.GlideLoader
import com.global.live.utils.UIUtils
import java.util.LinkedList

/**
 * The rush room's one-line message ticker: each chat, emoji or entry message that the music room
 * may show (mp_music_room_available) slides in, stays a second and slides out, oldest first.
 */
class RushBulletAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutRushBulletAnimBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * New messages go in at the front and are taken from the back, so the queue is first-in,
     * first-out.
     */
    private val msgList = LinkedList<MsgJson>()
    private val duration = 560L
    private var isEnd = true
    /**
     * 48dp: the slot rests this far below its place while hidden and leaves this far above it.
     */
    private val offset = UIUtils.dpToPxF(48f)

    private val animOut = ObjectAnimator.ofFloat(binding.flBullet1, "translationY", 0f, -offset).apply {
        duration = this@RushBulletAnimView.duration
        interpolator = AccelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Moves the slot back below so the next slide-in starts from hidden.
                binding.flBullet1.translationY = offset
                isEnd = true
                // While detached, the next message waits; onAttachedToWindow picks it up later.
                if (isAttachedToWindow) checkQueue()
            }
        })
    }

    private val outRunnable = Runnable { animOut.start() }

    private val animIn = ObjectAnimator.ofFloat(binding.flBullet1, "translationY", offset, 0f).apply {
        duration = this@RushBulletAnimView.duration
        interpolator = AccelerateInterpolator()
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                binding.flBullet1.translationY = 0f
                // This is the one-second hold before the slide-out; onDetachedFromWindow removes
                // this callback.
                postDelayed(outRunnable, 1000)
            }
        })
    }

    init {
        binding.flBullet1.translationY = offset
    }

    fun addData(msgJson: MsgJson) {
        val type = msgJson.type
        if (type != LiveAction.ACTION_ROOM_IN && type != LiveAction.ACTION_EMOJI && type != LiveAction.ACTION_BULLET
            && type != LiveAction.ACTION_GIFT_BULLET && type != LiveAction.ACTION_BULLET_LINK
        ) return
        // Besides having an allowed type, a message needs mp_music_room_available set to true;
        // null counts as false.
        if (msgJson.mp_music_room_available != true) return
        msgList.addFirst(msgJson)
        checkQueue()
    }

    /** Shows the oldest waiting message once the previous one is gone. */
    fun checkQueue() {
        if (!isEnd) return
        // pollLast returns null on an empty queue, leaving isEnd true so the next addData starts
        // at once.
        val msg = msgList.pollLast() ?: return
        isEnd = false
        binding.avatarView1.setAvatar(msg.member)
        val ext = msg.member?.live_privilege?.avatar?.icon
        if (!ext.isNullOrEmpty()) {
            binding.wivAvatarExt1.visibility = View.VISIBLE
            GlideLoader.loadWebP(binding.wivAvatarExt1, ext)
        } else {
            // Hidden as INVISIBLE, so it still keeps its space in the layout.
            binding.wivAvatarExt1.visibility = View.INVISIBLE
        }
        if (msg.type == LiveAction.ACTION_EMOJI) {
            binding.rushMsgView1.visibility = View.GONE
            binding.emojiView1.visibility = View.VISIBLE
            GlideLoader.loadWebP(binding.emojiView1, msg.url)
        } else {
            binding.rushMsgView1.visibility = View.VISIBLE
            binding.rushMsgView1.setData(msg)
            binding.emojiView1.visibility = View.GONE
        }
        animIn.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkQueue()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animOut.cancel()
        animIn.cancel()
        removeCallbacks(outRunnable)
        binding.flBullet1.translationY = offset
        isEnd = true
    }
}
