/*
 * Shows one flying chat bubble: setData fills the avatar, nickname, badges and message, sizes the
 * bubble to its content, then slides it linearly with translationX from one screen width off the
 * leading edge to just past the opposite edge. In RTL, the gradient direction, start side and end
 * side are all mirrored. The owner sets onEnd and onUpdate before calling setData, because setData
 * starts the animation. onUpdate receives every frame so the owner can compare it with endValue,
 * and onEnd fires when the slide finishes. Detaching the view cancels the animation without firing
 * either callback.
 */
package com.global.live.ui.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.global.base.json.live.MsgJson
import com.global.base.utils.ColorUtils
import com.global.base.utils.Language2Util
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.widget.UserGenderAndVipLayout
import com.global.live.widget.common.UrlSpanTextView
import com.global.live.widget.fillet.FilletLabelLinearLayout
import com.global.live.ui.live.view.AvatarView
import com.global.live.widget.user.UserGradeTextLayout

import org.greenrobot.eventbus.EventBus

import kotlin.math.abs

class LiveFlyDmkChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private companion object {
        const val LANE_VERTICAL_OFFSET_DP = 44f
    }

    private val dpf2 by lazy { UIUtils.dpToPx(2f) }
    /**
     * Each lane index moves the bubble down by this many pixels.
     */
    private val laneVerticalOffset by lazy { UIUtils.dpToPx(LANE_VERTICAL_OFFSET_DP) }
    /**
     * Extra gap added to the bubble width when computing endValue.
     */
    val dpf62 by lazy {
        UIUtils.dpToPxF(62f)
    }
    /**
     * Fallback gradient, used when the message carries fewer than two colors.
     */
    val bgColors by lazy {
        intArrayOf(
            ColorUtils.parseColor("#66D700E9"),
            ColorUtils.parseColor("#00D700E9")
        )
    }
    /**
     * Kept so onDetachedFromWindow can stop the running slide.
     */
    private var animOne: ObjectAnimator? = null
    var curMsgJson: MsgJson? = null
    var startPos: Float = 0f
    var endPos: Float = 0f
    /**
     * Frame threshold: once the animated translationX passes it, the bubble has moved its own
     * width plus 62dp away from startPos.
     */
    var endValue: Float = 0f
    var onEnd:(()->Unit)? = null
    var onUpdate:((ValueAnimator)->Unit)? = null
    /**
     * Text width first, then raised to the user-info row width if that is wider.
     */
    var textWidth: Float = 0f

    init {
        clipChildren = false
        inflate(context, R.layout.view_live_fly_dmk, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Starts fully off screen on the side text reads from, e.g. +1080 on a 1080px LTR screen
        // and -1080 in RTL.
        startPos = if (Language2Util.isRtl()) -UIUtils.getScreenWidth()
            .toFloat() else UIUtils.getScreenWidth().toFloat()
    }

    /**
     * Adds to the current top margin rather than setting it, so lane 2 ends up 88dp lower; calling
     * it twice on one view stacks the offset.
     */
    fun setLaneIndex(laneIndex: Int) {
        (findViewById<ConstraintLayout>(R.id.fl_fly).layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = (it.topMargin + laneVerticalOffset * laneIndex)
            findViewById<ConstraintLayout>(R.id.fl_fly).layoutParams = it
        }
    }

    fun setData(msgJson: MsgJson?) {
        curMsgJson = msgJson
        // Only a list of two or more colors makes a gradient; null, empty or single-color lists
        // use bgColors.
        if ((msgJson?.color?.size ?: 0) > 1) {
            findViewById<FilletLabelLinearLayout>(R.id.ll_fly_dmk_content).filletViewModel.setColors(
                IntArray(msgJson?.color?.size ?: 0).also {
                    msgJson?.color?.forEachIndexed { index, s ->
                        it[index] = ColorUtils.parseColor(s)
                    }
                    // Reversed in place on the freshly built array, so the first color stays on
                    // the leading side in RTL.
                    if (Language2Util.isRtl()){
                        it.reverse()
                    }
                }
            )
        } else {
            findViewById<FilletLabelLinearLayout>(R.id.ll_fly_dmk_content).filletViewModel.setColors(
                if (Language2Util.isRtl()){
                    // reversedArray returns a copy, so the shared bgColors stays in its original
                    // order.
                    bgColors.reversedArray()
                }else {
                    bgColors
                })
        }
        //气泡
        findViewById<ConstraintLayout>(R.id.fl_fly).visibility = View.VISIBLE
        // Placed at startPos before measuring, so no frame shows the bubble on screen before the
        // slide begins.
        findViewById<ConstraintLayout>(R.id.fl_fly).translationX = startPos
        findViewById<UserGradeTextLayout>(R.id.tv_nick).setNick(
            msgJson?.member?.name,
            msgJson?.member?.live_privilege?.profile,
            com.global.resource.R.color.live_white_70
        )
        if (msgJson?.at_member?.name != null) {
            val s =
                SpannableString("@${msgJson?.at_member?.name} ${msgJson?.msg}")
            val nickSpan = NickSpan(
                resources.getColor(com.global.resource.R.color.CT_live_5),
                msgJson?.at_member?.id ?: 0
            )
            // The span covers "@name " including the trailing space, so only the mention is
            // colored and clickable, not the message body.
            s.setSpan(nickSpan, 0, "@${msgJson?.at_member?.name} ".length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Without a LinkMovementMethod, taps on the ClickableSpan would not reach
            // NickSpan.onClick.
            findViewById<UrlSpanTextView>(R.id.tv_msg).movementMethod = LinkMovementMethod()
            findViewById<UrlSpanTextView>(R.id.tv_msg).text = s
        } else {
            findViewById<UrlSpanTextView>(R.id.tv_msg).text = msgJson?.msg
        }

        // Unwrapped single-line width of the final text, spans included.
        textWidth = Layout.getDesiredWidth(
            findViewById<UrlSpanTextView>(R.id.tv_msg).text,
            findViewById<UrlSpanTextView>(R.id.tv_msg).paint
        )
        findViewById<AvatarView>(R.id.avatar_view).setAvatar(msgJson?.member)
        findViewById<AvatarView>(R.id.avatar_view).setOnClickListener {
            EventBus.getDefault().post(ClickUserEvent(msgJson?.member?.id ?: 0, "fly_comment"))
        }
        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).setAristocracy(
            msgJson?.member?.live_privilege
        )
        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).setRaXunzhangContainer(
            msgJson?.member?.live_privilege
        )
        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).setVipXunzhangContainer(
            msgJson?.member?.live_privilege
        )
        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).setWealthLevel(msgJson?.member?.wealth_level)
        findViewById<UserGenderAndVipLayout>(R.id.userGenderAndVipLayout).updateView()

        // Measures the user row before layout so its width can be compared with the text width.
        UIUtils.preMeasureView(findViewById<LinearLayout>(R.id.ll_fly_user))
        val tvLp = (findViewById<UrlSpanTextView>(R.id.tv_msg).layoutParams)
        // The message view is fixed to its text width plus 2dp so it stays on one line.
        tvLp.width = textWidth.toInt() + dpf2
        findViewById<UrlSpanTextView>(R.id.tv_msg).layoutParams = tvLp
        val infoW = findViewById<LinearLayout>(R.id.ll_fly_user).measuredWidth.toFloat()
        if (infoW > textWidth) {
            textWidth = infoW
        }
        UIUtils.preMeasureView(findViewById<FilletLabelLinearLayout>(R.id.ll_fly_dmk_content))
        val contentLp = (findViewById<FilletLabelLinearLayout>(R.id.ll_fly_dmk_content).layoutParams as? MarginLayoutParams)
        var msgWidth = findViewById<FilletLabelLinearLayout>(R.id.ll_fly_dmk_content).measuredWidth
        // The bubble width includes the content's side margins, e.g. 380 measured plus 10 and 10
        // gives 400.
        msgWidth += (contentLp?.leftMargin ?: 0) + (contentLp?.rightMargin ?: 0)
        findViewById<ConstraintLayout>(R.id.fl_fly).layoutParams.apply {
            width = msgWidth
            findViewById<ConstraintLayout>(R.id.fl_fly).layoutParams = this
        }

        // Ends exactly one bubble width past the far edge: -400 in LTR and +400 in RTL for a 400px
        // bubble.
        endPos = if (Language2Util.isRtl()) msgWidth.toFloat() else -msgWidth.toFloat()

        // Speed is one sixth of the screen width per second, so a bubble always crosses one screen
        // width in 6 s; with a zero width, a flat 10 s is used.
        val speed = abs(startPos / 6)// 速度
        // E.g. 1080px screen and 400px bubble: speed 180, distance 1480, duration 8222 ms, so
        // wider bubbles take longer at the same speed.
        val dur = if (speed == 0f) 10000.toLong() else abs((startPos - endPos) / speed * 1000).toLong() // 时间 = 路程/速度

        // E.g. LTR, 1080 start, -400 end, 62dp = 186px: 1080 - 400 - 186 = 494; in RTL the signs
        // flip and the threshold is approached from below.
        endValue = (startPos + endPos + (if (Language2Util.isRtl()) dpf62 else -dpf62))
        animOne = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.fl_fly), "translationX", startPos, endPos).apply {
            duration = dur
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The owner removes the view and frees the lane here.
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            addUpdateListener {
                onUpdate?.invoke(it)
            }
        }
        animOne?.start()
    }

    /**
     * Listeners are removed before cancel, because cancel also triggers onAnimationEnd and would
     * otherwise run onEnd.
     */
    override fun onDetachedFromWindow() {
        animOne?.removeAllListeners()
        animOne?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Tapping the mentioned nickname posts a user-click event; the source tag depends on whether
     * the current message is a fly-bullet action.
     */
    inner class NickSpan(val color: Int, val id: Long) : ClickableSpan() {
        override fun onClick(widget: View) {
            //闪亮弹幕@来源2.0
            if (curMsgJson?.type == LiveAction.ACTION_FLY_BULLET) {
                EventBus.getDefault().post(ClickUserEvent(id, "room_at2_0"))
            } else
                EventBus.getDefault().post(ClickUserEvent(id, "room_at2_1"))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The mention is drawn without an underline, in the given color.
            ds.setUnderlineText(false)
            ds.color = color
        }
    }
}
