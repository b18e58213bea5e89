/*
 * Shows one group-chat mic seat: an avatar, a mic status icon, and rings that pulse while its
 * member speaks. bind chooses the icon and starts or stops the AnimatorSet held in speakAnimSet.
 * Starting is skipped while that set is already running, and stopping resets the rings' scale and
 * alpha so the next start begins at rest.
 */
package com.global.live.ui.live.groupchat.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.live.ui.live.net.json.MicJson
import com.global.base.utils.ColorUtils
import com.global.live.utils.UIUtils
import com.global.live.room.databinding.ItemLiveRoomGroupChatMicBinding
import com.global.live.ui.live.view.LiveAvatarView
import com.global.resource.R

class GroupChatMicrophoneItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemLiveRoomGroupChatMicBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null only from startSpeakAnim until the next stopSpeakAnim.
     */
    private var speakAnimSet: AnimatorSet? = null

    init {
        // Static ring with a 0.5dp stroke and a transparent fill; nothing in this class animates
        // or hides it.
        binding.vRingWhite.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(android.graphics.Color.TRANSPARENT)
            setStroke(UIUtils.dpToPx(0.5f), ColorUtils.parseColor("#80FFFFFF"))
        }
    }

    fun bind(micJson: MicJson?, isSpeaking: Boolean) {
        binding.avatarView.setAvatar(micJson?.member)

        // A null micJson gives a null close_status, so it falls through to the speaking branches,
        // with a null member passed to setAvatar.
        if (micJson?.close_status == 1) {
            binding.ivMicStatus.visibility = VISIBLE
            binding.ivMicStatus.setImageResource(R.drawable.ic_live_mic_god_mike_off)
            // A closed mic never pulses, even when isSpeaking is true, because this returns before
            // the speaking check.
            stopSpeakAnim()
            return
        }

        if (isSpeaking) {
            binding.ivMicStatus.visibility = VISIBLE
            binding.ivMicStatus.setImageResource(R.drawable.ic_live_mic_god_mike_on)
            startSpeakAnim()
        } else {
            binding.ivMicStatus.visibility = VISIBLE
            binding.ivMicStatus.setImageResource(R.drawable.ic_live_mic_god_mike_on)
            stopSpeakAnim()
        }
    }

    private fun startSpeakAnim() {
        binding.vRingOverlay.visibility = View.VISIBLE
        binding.vRingInner.visibility = View.VISIBLE
        binding.vRingOuter.visibility = View.VISIBLE

        // Visibility is set on every call, but a running set is kept, so repeated binds while
        // speaking neither restart nor stack animators.
        if (speakAnimSet?.isRunning == true) return

        val scale1X = ObjectAnimator.ofFloat(binding.vRingInner, SCALE_X, 1f, 1.15f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
        }
        val scale1Y = ObjectAnimator.ofFloat(binding.vRingInner, SCALE_Y, 1f, 1.15f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
        }
        val scale2X = ObjectAnimator.ofFloat(binding.vRingOuter, SCALE_X, 1f, 1.15f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
        }
        val scale2Y = ObjectAnimator.ofFloat(binding.vRingOuter, SCALE_Y, 1f, 1.15f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
        }
        // The outer ring grows and fades to transparent over the same 500 ms, then snaps back at
        // each repeat.
        val alpha = ObjectAnimator.ofFloat(binding.vRingOuter, ALPHA, 1f, 0f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
        }

        speakAnimSet = AnimatorSet().apply {
            playTogether(scale1X, scale1Y, scale2X, scale2Y, alpha)
            start()
        }
    }

    private fun stopSpeakAnim() {
        // cancel leaves the rings at whatever scale and alpha the current frame reached, so the
        // resets below are needed.
        speakAnimSet?.cancel()
        speakAnimSet = null

        binding.vRingInner.scaleX = 1f
        binding.vRingInner.scaleY = 1f
        binding.vRingInner.visibility = View.GONE

        binding.vRingOuter.scaleX = 1f
        binding.vRingOuter.scaleY = 1f
        binding.vRingOuter.alpha = 1f
        binding.vRingOuter.visibility = View.GONE

        binding.vRingOverlay.visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // The animators repeat forever, so they are cancelled here instead of running on a
        // detached view.
        stopSpeakAnim()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ANIM_DURATION = 500L
    }
}
