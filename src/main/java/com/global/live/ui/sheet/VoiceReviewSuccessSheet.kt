/*
 * Plays a voice-review success animation that shows the other member's avatar beside the signed-in
 * account's avatar, with buttons to open a chat or continue. showOption starts the Lottie
 * animation and scales the avatar frame in. When the scale-in ends, it hands off to springs. A
 * one-shot layout listener may shrink both for shorter screens, and it shares avatarScale with the
 * springs so they agree on the resting size.
 */
package com.global.live.ui.sheet

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.json.account.MemberJson
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.live.view.AvatarView
import com.global.live.utils.UIUtils
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * 语音审核通过动效
 */
class VoiceReviewSuccessSheet(
    val activity: Activity,
    val memberJson: MemberJson?,
    val type: String
) : BaseCenterSheet(activity), View.OnClickListener {

    /**
     * Sets the scale-in duration as animTime - 500, which is 300 ms at the default of 800.
     */
    var animTime: Long = 800
    var animScaleInX: ObjectAnimator? = null
    var animScaleInY: ObjectAnimator? = null
    var animSpringX: SpringAnimation? = null
    var animSpringY: SpringAnimation? = null
    /**
     * Resting scale for the avatar springs. It stays 1 unless the layout listener finds a
     * height-to-width ratio under 2, in which case it becomes ratio / 2.
     */
    private var avatarScale = 1F

    init {
        isCancelable = false
        findViewById<AvatarView>(R.id.avatar_left).setAvatar(memberJson)
        findViewById<AvatarView>(R.id.avatar_right).setAvatar(AccountManager.getInstance().userInfo)
        findViewById<LinearLayout>(R.id.ll_chat).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_continue).setOnClickListener(this)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_voice_review_success
    }

    override fun performDismiss() {
        super.performDismiss()
        // Stops the Lottie animation once the sheet has been dismissed.
        findViewById<SafeLottieAnimationView>(R.id.lottie_success).cancelAnimation()
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        liveEvent(context, action = "show", otype = "match_animation", data = hashMapOf("type" to type))
        findViewById<SafeLottieAnimationView>(R.id.lottie_success).playAnimation()
        // The avatar overshoots to 1.2 here, and the springs then pull it back to its resting scale.
        animScaleInX = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_avatar), "scaleX", 0F, 1.2F)
        animScaleInX?.duration = animTime - 500
        animScaleInX?.start()
        animScaleInY = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.fl_avatar), "scaleY", 0F, 1.2F)
        animScaleInY?.duration = animTime - 500
        animScaleInY?.start()
        // The listener reacts only to the end event, so both springs stay null until the Y
        // scale-in finishes.
        animScaleInY?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animSpringX = SpringAnimation(findViewById<FrameLayout>(R.id.fl_avatar), DynamicAnimation.SCALE_X)
                // The target is read from avatarScale when the scale-in ends, so a layout pass
                // that ran earlier has already lowered it.
                val springForceX = SpringForce(avatarScale)
                // A damping ratio of 0.2 is strongly underdamped, so the avatar visibly bounces
                // around its resting scale before settling.
                springForceX.dampingRatio = 0.2F
                springForceX.stiffness = 500F
                animSpringX?.spring = springForceX
                animSpringX?.start()

                animSpringY = SpringAnimation(findViewById<FrameLayout>(R.id.fl_avatar), DynamicAnimation.SCALE_Y)
                val springForceY = SpringForce(avatarScale)
                springForceY.dampingRatio = 0.2F
                springForceY.stiffness = 500F
                animSpringY?.spring = springForceY
                animSpringY?.start()

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })

        mSheetDialog?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing itself first makes the adjustment run only on the first layout pass.
                mSheetDialog?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                mSheetDialog?.let { bottomSheetBehavior ->
                    val sw = bottomSheetBehavior.measuredHeight / bottomSheetBehavior.measuredWidth.toFloat()
                    if (sw < 2) {
                        val lp = findViewById<SafeLottieAnimationView>(R.id.lottie_success).layoutParams
                        lp.width = (UIUtils.getScreenWidth() * sw / 2).toInt()
                        avatarScale = sw / 2
                        findViewById<View>(R.id.fl_avatar).run {
                            scaleX = sw / 2
                            scaleY = sw / 2
                        }
                        // Redirects springs that already exist to the new resting scale. If they
                        // are still null, the call is skipped and onAnimationEnd picks up
                        // avatarScale instead.
                        animSpringX?.animateToFinalPosition(avatarScale)
                        animSpringY?.animateToFinalPosition(avatarScale)
                    }
                }
            }
        })

        return super.showOption(rootView, isTop, isShowNav)
    }

    override fun onClick(v: View?) {
        when(v) {
            findViewById<LinearLayout>(R.id.ll_chat) -> {
                // 去对话
                liveEvent(context, action = "click", otype = "match_animation", data = hashMapOf("type" to type , "position" to "im"))
                // memberJson is force-unwrapped here, so this branch expects a non-null member to
                // have been passed in.
                ChatProxy.open(activity, memberJson!!)
                dismiss()
            }
            findViewById<TextView>(R.id.tv_continue) -> {
                // 继续匹配
                liveEvent(context, action = "click", otype = "match_animation", data = hashMapOf("type" to type , "position" to "return"))
                dismiss()
            }
        }
    }
}
