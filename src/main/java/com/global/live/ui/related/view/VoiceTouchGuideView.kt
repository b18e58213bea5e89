/*
 * Plays a timed four-step onboarding guide over the screen, then waits for the user to dismiss it.
 * show() sets the text colour and frame padding, starts the first Lottie clip and posts four
 * Runnables on this view's message queue. Some of those Runnables post follow-up Runnables, so
 * each frame fades in and later fades out. The animator fields hold the animator most recently
 * started in each role, and destroy() cancels those and removes every pending Runnable. extra must
 * be set before show() to affect the padding, and curMember is read only when the last step runs.
 */
package com.global.live.ui.related.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.event.TabEnableEvent
import com.global.live.json.account.MemberJson
import com.global.live.ui.live.ext.setTextColorRes
import com.global.live.utils.UIUtils

import kotlinx.android.synthetic.main.layout_voice_touch_guide.view.*

import org.greenrobot.eventbus.EventBus

class VoiceTouchGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Steps one to four all reassign these two fields, so each holds only the latest translation
     * or fade. destroy() can cancel only that latest one.
     */
    var animFirstTranX: ObjectAnimator? = null
    var animFirstAlpha: ObjectAnimator? = null

    var animAlpha: ObjectAnimator? = null

    var animLeftTranX: ObjectAnimator? = null
    var animRightTranX: ObjectAnimator? = null


    var curMember: MemberJson? = null

    /**
     * Pixels added to the 92dp top padding of guide frames 1 to 3 when show() runs. Changing it
     * afterwards has no effect until show() is called again.
     */
    var extra: Int = 0

    var style: Int = 0

    init {
        inflate(context, R.layout.layout_voice_touch_guide, this)
        // Swallow clicks so touches don't reach the views below the guide
        setOnClickListener {

        }
    }

    /**
     * Only style is sent with the analytics events. member is kept for the final step's left
     * avatar.
     */
    fun show(member: MemberJson?, social_card_show_type: Int?, style: Int) {
        this.style = style
        // A null show type, or any value other than 1, falls through to CB.
        if (social_card_show_type == 1) {
            tv_press_to_reply_directly.setTextColorRes(R.color.CT_3)
        } else {
            tv_press_to_reply_directly.setTextColorRes(R.color.CB)
        }
        liveEvent(context, "show", "start_new_guide",
                HashMap<String, Any>().apply {
                    put("style", style)
                })
        curMember = member
        // The bottom padding is 66 + 33 = 99dp for frames 1 and 2, while frame 3 gets no bottom
        // padding.
        fl_guide_1.setPadding(0, UIUtils.dpToPx(92f) + extra, 0, UIUtils.dpToPx(66 + 33f))
        fl_guide_2.setPadding(0, UIUtils.dpToPx(92f) + extra, 0, UIUtils.dpToPx(66 + 33f))
        fl_guide_3.setPadding(0, UIUtils.dpToPx(92f) + extra, 0, 0)
        lottie_1.playAnimation()
        // Time from show(): step one at 334ms, second Lottie clip at 2334ms, step two at 2668ms,
        // step three at 5000ms, step four at 8668ms.
        postDelayed(firstStartRunnable, 334L)
        postDelayed(secondStartRunnable, (334L + 334L + 2000L))
        postDelayed(secondAnimRunnable, (334L + 2000L))
        postDelayed(threeStartRunnable, 5000L)
        postDelayed(fourStartRunnable, 8668L)
        wiv_anim.setWebImage(R.drawable.ic_voice_record_anim)
    }

    /**
     * Removes all nine Runnables, including the follow-ups that the steps post themselves, so a
     * guide stopped early does not resume later.
     */
    fun destroy() {
        animFirstTranX?.cancel()
        animAlpha?.cancel()
        animFirstAlpha?.cancel()
        animLeftTranX?.cancel()
        animRightTranX?.cancel()
        removeCallbacks(secondAnimRunnable)
        removeCallbacks(firstStartRunnable)
        removeCallbacks(firstIngRunnable)
        removeCallbacks(secondStartRunnable)
        removeCallbacks(secondIngRunnable)
        removeCallbacks(threeStartRunnable)
        removeCallbacks(threePressRunnable)
        removeCallbacks(threeIngRunnable)
        removeCallbacks(fourStartRunnable)
    }

    /**
     * Step one slides tv_text_1 30dp left while fl_guide_1 fades in, both over 334ms.
     */
    val firstStartRunnable = Runnable {
        animFirstTranX = ObjectAnimator.ofFloat(
                tv_text_1,
                "translationX",
                0f,
                -UIUtils.dpToPx(30f).toFloat()
        ).apply {
            duration = 334L
        }
        animFirstTranX?.start()
        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_1, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()

        // Runs 1000ms after the fade-in ends, which is 1668ms after show(), and plays step one in
        // reverse.
        postDelayed(firstIngRunnable, (334L + 1000L))
    }

    val firstIngRunnable = Runnable {
        animFirstTranX = ObjectAnimator.ofFloat(
                tv_text_1,
                "translationX",
                -UIUtils.dpToPx(30f).toFloat(),
                0f
        ).apply {
            duration = 334L
        }
        animFirstTranX?.start()

        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_1, "alpha", 1f, 0f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()
    }

    val secondAnimRunnable: Runnable = Runnable {
        lottie_2.playAnimation()
    }

    /**
     * Mirrors step one but slides tv_text_2 to the right, starting 334ms after the second Lottie
     * clip.
     */
    val secondStartRunnable = Runnable {
        animFirstTranX = ObjectAnimator.ofFloat(
                tv_text_2,
                "translationX",
                0f,
                UIUtils.dpToPx(30f).toFloat()
        ).apply {
            duration = 334L
        }
        animFirstTranX?.start()

        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_2, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()

        // Reverses step two at 2668 + 1334 = 4002ms after show().
        postDelayed(secondIngRunnable, (334L + 1000L))
    }

    val secondIngRunnable = Runnable {
        animFirstTranX = ObjectAnimator.ofFloat(
                tv_text_2,
                "translationX",
                UIUtils.dpToPx(30f).toFloat(),
                0f
        ).apply {
            duration = 334L
        }
        animFirstTranX?.start()

        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_2, "alpha", 1f, 0f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()
    }

    val threeStartRunnable: Runnable = Runnable {
        // The press effect begins at 6334ms after show(). Its fade-out follows 2000ms later, at
        // 8334ms, and ends just as step four begins at 8668ms.
        postDelayed(threePressRunnable, 334L + 1000L)
        lottie_3.playAnimation()

        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_3, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()
    }

    val threePressRunnable = Runnable {
        // view_bg and anim_view are faded in and never faded back out.
        animFirstAlpha = ObjectAnimator.ofFloat(view_bg, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()

        animAlpha = ObjectAnimator.ofFloat(anim_view, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animAlpha?.start()

        postDelayed(threeIngRunnable, 2000)
    }

    val threeIngRunnable: Runnable = Runnable {
        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_3, "alpha", 1f, 0f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()
    }

    /**
     * The final step fades in fl_guide_4 and slides the two avatars 30dp inward from opposite
     * sides.
     */
    val fourStartRunnable: Runnable = Runnable {
        animFirstAlpha = ObjectAnimator.ofFloat(fl_guide_4, "alpha", 0.0f, 1f).apply {
            duration = 334L
        }
        animFirstAlpha?.start()

        animLeftTranX = ObjectAnimator.ofFloat(
                avatar_left,
                "translationX",
                -UIUtils.dpToPx(30f).toFloat(),
                0f
        ).apply {
            duration = 334L
        }
        animLeftTranX?.start()

        animRightTranX = ObjectAnimator.ofFloat(
                avatar_right,
                "translationX",
                UIUtils.dpToPx(30f).toFloat(),
                0f
        ).apply {
            duration = 334L
        }
        animRightTranX?.start()

        // The left avatar shows the member passed to show(), and the right avatar shows the
        // signed-in user.
        avatar_left.setAvatar(curMember)
        avatar_right.setAvatar(AccountManager.getInstance().userInfo)

        // Asks listeners to disable tabs. Nothing in this view posts the matching enable event.
        EventBus.getDefault().post(TabEnableEvent(false))

        // The continue button gets its handler only at this last step. It hides the guide rather
        // than removing it, and logs the finish click with the same style.
        tv_continue.setOnClickListener {
            visibility = View.GONE
            liveEvent(context, "click", "finish_new_guide",
                    HashMap<String, Any>().apply {
                        put("style", style)
                    })
        }

        liveEvent(context, "show", "finish_new_guide",
                HashMap<String, Any>().apply {
                    put("style", style)
                })
    }
}
