/*
 * Runs a matching screen that cycles loading dots and rotating tips, optionally shows an image
 * wall, and gives up after 16 seconds with a failure toast. Success comes from a
 * DateMatchSuccessEvent or, when fakeContent is non-empty, from a runnable posted one second after
 * start. Both paths cancel the timeout and call matchSuccess. matchSuccess parses the partner and
 * rate, swaps the searching views for the result views, and counts a percent up to rate before
 * jumpRunnable finishes and opens chat. Each runnable and animator is cleared in onDestroy, and
 * backing out posts StopMatchEvent with the elapsed seconds.
 */
package com.global.live.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.analytics.liveEvent
import com.global.live.base.BaseActivity
import com.global.live.event.StopMatchEvent
import com.global.live.json.account.MemberJson
import com.global.live.push.event.DateMatchSuccessEvent
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MatchDataJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON

import kotlinx.android.synthetic.main.activity_date_match.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class DateMatchActivity : BaseActivity() {
    /**
     * count only grows, so count % 3 cycles 0, 1, 2 to show one, two and three dots.
     */
    var count = 0
    /**
     * from is handed to ChatProxy.open. initView switches it to "user_guide_beckoning" when a
     * fakeContent match is scheduled.
     */
    var from = "match"
    var matchDataJson: MatchDataJson? = null
    var memberJson: MemberJson? = null
    val liveApi = LiveApi()
    var tipIndex = 0
    /**
     * Base duration in ms. The avatar scale-in uses animTime - 500, which is 300 ms.
     */
    var animTime = 800L
    var animAlphaIn: ObjectAnimator? = null
    var animAlphaOut: ObjectAnimator? = null
    var animScaleInX: ObjectAnimator? = null
    var animScaleInY: ObjectAnimator? = null
    var animSpringX: SpringAnimation? = null
    var animSpringY: SpringAnimation? = null
    var animScaleOutX: ObjectAnimator? = null
    var animScaleOutY: ObjectAnimator? = null
    var animTitleTransY: ObjectAnimator? = null
    var animPercentTransY: ObjectAnimator? = null
    var startTime = 0L
    var fakeContent: String? = null
    /**
     * Reposts itself every 400 ms until onDestroy removes it, so one full three-dot cycle takes
     * 1200 ms.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            when (count % 3) {
                0 ->
                    tv_dot.text = "."
                1 ->
                    tv_dot.text = ".."
                else ->
                    tv_dot.text = "..."
            }
            count++
            iv_back.postDelayed(this, 400)
        }
    }
    val tipRunnable: Runnable = object : Runnable {
        override fun run() {
            // Wraps around only when the list has entries. With 3 tips, indices 0, 1 and 2 are
            // shown, then tipIndex 3 resets to 0. initView posts this only for a non-empty list.
            if (tipIndex >= (matchDataJson?.msg_matching_list?.size ?: 0)) {
                if ((matchDataJson?.msg_matching_list?.size ?: 0) > 0) {
                    tipIndex = 0
                }
            }
            tv_tip.text = matchDataJson?.msg_matching_list?.get(tipIndex)
            tipIndex = tipIndex.plus(1)
            // Each tip stays on screen for 3000 ms.
            tv_tip.postDelayed(this, 3000)
        }
    }
    val jumpRunnable: Runnable = object : Runnable {
        override fun run() {
            // Acts only after matchSuccess has set memberJson. The screen finishes before chat
            // opens, so back from chat does not return here.
            memberJson?.let {
                finish()
                ChatProxy.open(this@DateMatchActivity, it, from)
            }
        }
    }
    private val tickRunnable = object : Runnable {
        override fun run() {
            // Timeout path, posted 16000 ms after initView. It goes through onBackPressed, so
            // StopMatchEvent is still sent.
            ToastUtil.showLENGTH_SHORT(R.string.Match_failed)
            onBackPressed()
        }
    }
    /**
     * Target percent. It defaults to 95 and is replaced by the parsed "rate", which optInt makes 0
     * when the key is missing.
     */
    var rate = 95
    var percent: Int = 0
    var percentDelay = 100L
    private val fakeMatchRunnable = object : Runnable {
        override fun run() {
            // Cancels the timeout first, as the event path does, so a failure toast cannot follow
            // a shown match.
            iv_back.removeCallbacks(tickRunnable)
            matchSuccess(fakeContent ?: "")
        }
    }

    val runnablePercent: Runnable = object : Runnable {
        // Counts up from 0 and jumps once percent passes rate. With rate 80 it shows 0% through
        // 80% (81 frames) at 12 ms each, then opens chat 2000 ms later. With rate 0 it shows 0%
        // and jumps straight away.
        override fun run() {
            tv_percent.text = "$percent%"
            percent++
            if (percent > rate) {
                iv_back.removeCallbacks(this)
                iv_back.postDelayed(jumpRunnable, 2000)
            } else {
                iv_back.postDelayed(this, percentDelay)
            }
        }

    }

    companion object {
        /**
         * The extras "matchData" and "fakeContent" are read back by these keys in initView.
         */
        fun open(context: Context, matchData: String?, fakeContent: String? = "") {
            val intent = Intent(context, DateMatchActivity::class.java)
            intent.putExtra("matchData", matchData)
            intent.putExtra("fakeContent", fakeContent)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId() = R.layout.activity_date_match

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables the enter transition; finish disables the exit one.
        overridePendingTransition(0, 0)
        setFullScreenFlag(window)
        // The window is full screen, so the back button is pushed below the status bar and the
        // content a further 56 dp below it.
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        iv_back.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
            it.layoutParams = layoutParams
        }
        fl_content.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = UIUtils.dpToPx(56f) + statusBarHeight
            it.layoutParams = layoutParams
        }
    }

    override fun initView() {
        iv_back.setOnClickListener {
            onBackPressed()
        }
        fakeContent = intent.getStringExtra("fakeContent")
        matchDataJson = JSON.parseObject(intent.getStringExtra("matchData"), MatchDataJson::class.java)
        // The image wall starts only with at least 14 images, so the !! runs only when the list is
        // present.
        if ((matchDataJson?.img_list?.size ?: 0) >= 14) {
            date_match_view.start(matchDataJson?.img_list!!)
        }
        if ((matchDataJson?.msg_matching_list?.size ?: 0) > 0) {
            tv_tip.post(tipRunnable)
        }
        startSearchIng()
        iv_back.postDelayed(tickRunnable, 16000)
        // startTime is what onBackPressed measures the elapsed seconds from.
        startTime = System.currentTimeMillis()
        liveEvent(this, "show", "match_details_page")

        fakeContent?.let {
            // An empty fakeContent means a real match. Only a non-empty one schedules the
            // simulated success after 1000 ms.
            if (it.isNotEmpty()) {
                iv_back.postDelayed(fakeMatchRunnable, 1000)
                from = "user_guide_beckoning"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dateMatchSuccess(event: DateMatchSuccessEvent) {
        // Removes the timeout so it cannot fire after a real match arrives on the main thread.
        iv_back.removeCallbacks(tickRunnable)
        matchSuccess(event.content)
    }

    private fun startSearchIng() {
        iv_back.postDelayed(runnable, 0)
    }

    private fun matchSuccess(content: String) {
        // content must be a JSON object text; the JSONObject constructor throws JSONException
        // otherwise.
        val jsonObject = JSONObject(content)
        memberJson = JSON.parseObject(jsonObject.optString("member"), MemberJson::class.java)
        rate = jsonObject.optInt("rate")
        lottie_love.visibility = View.VISIBLE
        lottie_love.playAnimation()
        avatar_left.setAvatar(memberJson)
        avatar_right.setAvatar(AccountManager.getInstance().userInfo)
        // Over animTime, the searching views fade and shrink while the result fades in. The title
        // and percent also slide down from 34 dp above.
        animAlphaOut = ObjectAnimator.ofFloat(ll_searching, "alpha", 1f, 0f)
        animAlphaOut?.duration = animTime
        animAlphaOut?.start()
        animScaleOutX = ObjectAnimator.ofFloat(lottie_searching, "scaleX", 1f, 0f)
        animScaleOutX?.duration = animTime
        animScaleOutX?.start()
        animScaleOutY = ObjectAnimator.ofFloat(lottie_searching, "scaleY", 1f, 0f)
        animScaleOutY?.duration = animTime
        animScaleOutY?.start()
        animAlphaIn = ObjectAnimator.ofFloat(ll_result, "alpha", 0f, 1f)
        animAlphaIn?.duration = animTime
        animAlphaIn?.start()
        animTitleTransY = ObjectAnimator.ofFloat(tv_match_success, "translationY", -UIUtils.dpToPxF(34f), 0f)
        animTitleTransY?.duration = animTime
        animTitleTransY?.start()
        animPercentTransY = ObjectAnimator.ofFloat(tv_percent, "translationY", -UIUtils.dpToPxF(34f), 0f)
        animPercentTransY?.duration = animTime
        animPercentTransY?.start()
        animScaleInX = ObjectAnimator.ofFloat(fl_avatar, "scaleX", 0f, 1.2f)
        animScaleInX?.duration = animTime - 500
        animScaleInX?.start()
        animScaleInY = ObjectAnimator.ofFloat(fl_avatar, "scaleY", 0f, 1.2f)
        animScaleInY?.duration = animTime - 500
        animScaleInY?.start()
        // After the 300 ms overshoot to 1.2, two springs pull the avatars back to scale 1. The low
        // damping ratio of 0.2 makes them wobble before settling.
        animScaleInY?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                animSpringX = SpringAnimation(fl_avatar, SpringAnimation.SCALE_X)
                val spring = SpringForce(1f)
                spring.dampingRatio = 0.2f
                spring.stiffness = 500f
                animSpringX?.spring = spring
                animSpringX?.start()
                animSpringY = SpringAnimation(fl_avatar, SpringAnimation.SCALE_Y)
                val springY = SpringForce(1f)
                springY.dampingRatio = 0.2f
                springY.stiffness = 500f
                animSpringY?.spring = springY
                animSpringY?.start()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        // post only queues the runnable, and this method runs on the main thread, so percentDelay
        // below is already set when the first frame reposts.
        iv_back.post(runnablePercent)
        if (rate > 0) {
            // Spreads the count over about one second; rate 95 gives 1000 / 95 = 10 ms per step. A
            // rate of 0 or less keeps the 100 ms default.
            percentDelay = 1000L / rate
        }
    }

    override fun onBackPressed() {
        // Whole seconds since start, truncated: 16500 ms gives 16. It is 0 if initView never set
        // startTime.
        val l = if (startTime != 0L) {
            (System.currentTimeMillis() - startTime) / 1000
        } else {
            0L
        }
        EventBus.getDefault().post(StopMatchEvent(l))
        finish()
    }

    override fun finish() {
        super.finish()
        // Also covers the finish calls in jumpRunnable and onBackPressed, so no exit transition
        // plays.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every pending runnable keeps them from touching views or reopening chat after
        // destruction. Cancelling the animators and springs stops them as well.
        iv_back.removeCallbacks(runnable)
        iv_back.removeCallbacks(runnablePercent)
        iv_back.removeCallbacks(jumpRunnable)
        iv_back.removeCallbacks(tickRunnable)
        iv_back.removeCallbacks(fakeMatchRunnable)
        tv_tip.removeCallbacks(tipRunnable)
        animAlphaOut?.cancel()
        animScaleOutX?.cancel()
        animScaleOutY?.cancel()
        animAlphaIn?.cancel()
        animTitleTransY?.cancel()
        animPercentTransY?.cancel()
        animScaleInX?.cancel()
        animScaleInY?.cancel()
        animSpringX?.cancel()
        animSpringY?.cancel()
    }
}
