/*
 * Shows a matchmaking wait screen. It reads match data from the intent, cycles a "searching" dots
 * label, asks the server to start a match, and arms a two-minute timeout. When an
 * MvpMatchSuccessEvent arrives on the main thread, the timeout is cancelled. The searching views
 * then fade and shrink out while the result title and avatars animate in, and 1.2 seconds later
 * the matched room is opened. Leaving by back press or timeout posts StopMvpMatchEvent with the
 * elapsed seconds. All delayed work is posted on iv_back, and onDestroy removes it and cancels
 * every animator.
 */
package com.global.live.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.base.BaseActivity
import com.global.live.event.StopMvpMatchEvent
import com.global.live.ui.group.MvpMatchSuccessEvent
import com.global.live.ui.live.event.OpenRoomEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MatchDataJson
import com.global.live.ui.live.net.json.MvpMatchSuccessJson
import com.global.live.ui.live.utils.OpenRoomUtils
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.solvevio.json.JSON

import kotlinx.android.synthetic.main.activity_date_match.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MvpMatchActivity : BaseActivity() {
    var matchDataJson: MatchDataJson? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero enter and exit animations, mirrored in finish(), so the screen appears and closes
        // without a transition.
        overridePendingTransition(0, 0)
        setFullScreenFlag(window)
        // The window is full screen, so the back button is pushed down by the status bar height to
        // keep it from drawing under the bar.
        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(this)
        val layoutParams = iv_back.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        iv_back.layoutParams = layoutParams

        val lp = fl_content.layoutParams as FrameLayout.LayoutParams
        // The content sits 56dp below the status bar, which leaves room for the back button row
        // above it.
        lp.topMargin = UIUtils.dpToPx(56f) + statusBarHeight
        fl_content.layoutParams = lp
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_date_match
    }

    override fun initView() {
        iv_back.setOnClickListener { onBackPressed() }
        // The JSON string comes from open(); a missing or unparsable value leaves matchDataJson
        // unusable, which the null-safe reads below tolerate.
        matchDataJson = JSON.parseObject(
            intent.getStringExtra("matchData"), MatchDataJson::class.java
        )
        val imgListSize = matchDataJson?.img_list?.size ?: 0
        // The grid animation starts only with at least 14 images; a null or shorter list leaves it
        // idle. The size check guarantees the non-null assertions hold.
        if (imgListSize >= 14) {
            date_match_view.start(matchDataJson!!.img_list!!)
        }
        startSearchIng()
        // This is the timeout of 120000 ms (two minutes); it is removed on success or in
        // onDestroy.
        iv_back.postDelayed(tickRunnable, 120000)
        // Recorded so onBackPressed can report how long the user waited.
        startTime = System.currentTimeMillis()
        tv_percent.visibility = View.GONE
        tv_degree.visibility = View.GONE
        // The success result is ignored because the match itself is delivered later as an
        // MvpMatchSuccessEvent; errors are only shown as a toast.
        LiveApi().liveDoubleRoomMatch(1)
            .mainThread()
            .subscribe({

            })
            { e ->
                ToastUtil.showLENGTH_SHORT(e)
            }
    }

    var mvpMatchSuccessJson: MvpMatchSuccessJson? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mvpSuccess(event: MvpMatchSuccessEvent) {
        // Removed first so the timeout cannot close the screen after a match has been found.
        iv_back.removeCallbacks(tickRunnable)
        matchSuccess(event.mvpMatchSuccessJson)
    }

    private fun startSearchIng() {
        // A zero delay runs the first tick on the next looper pass; the runnable then reposts
        // itself.
        iv_back.postDelayed(runnable, 0)
    }

    var count = 0
    val runnable: Runnable = object : Runnable {
        override fun run() {
            // The label cycles with count: 0 gives ".", 1 gives "..", 2 gives "...", 3 gives "."
            // again. It repeats every 400 ms until onDestroy removes it.
            when (count % 3) {
                0 -> findViewById<TextView>(R.id.tv_dot).setText(".")
                1 -> findViewById<TextView>(R.id.tv_dot).setText("..")
                else -> findViewById<TextView>(R.id.tv_dot).setText("...")
            }
            count++
            iv_back.postDelayed(this, 400)
        }
    }

    val liveApi = LiveApi()
    /**
     * Shared duration for the fades and the title slide; the avatar scale-in uses animTime - 500,
     * which is 300 ms.
     */
    var animTime = 800L
    var animAlphaOut: ObjectAnimator? = null
    var animScaleOutX: ObjectAnimator? = null
    var animScaleOutY: ObjectAnimator? = null
    var animAlphaIn: ObjectAnimator? = null
    var animTitleTransY: ObjectAnimator? = null
    var animScaleInX: ObjectAnimator? = null
    var animScaleInY: ObjectAnimator? = null
    var animSpringX: SpringAnimation? = null
    var animSpringY: SpringAnimation? = null
    var rate: Int = 95

    private fun matchSuccess(mvpMatchSuccessJson: MvpMatchSuccessJson?) {
        // Kept in a field because jumpRunnable reads it 1.2 s later.
        this.mvpMatchSuccessJson = mvpMatchSuccessJson
        lottie_love.visibility = View.VISIBLE
        lottie_love.playAnimation()
        avatar_left.setAvatar(mvpMatchSuccessJson?.member)
        avatar_right.setAvatar(AccountManager.getInstance().userInfo)
        animAlphaOut = ObjectAnimator.ofFloat(ll_searching, "alpha", 1f, 0f).also {
            it.duration = animTime
            it.start()
        }
        animScaleOutX = ObjectAnimator.ofFloat(lottie_searching, "scaleX", 1f, 0f).also {
            it.duration = animTime
            it.start()
        }
        animScaleOutY = ObjectAnimator.ofFloat(lottie_searching, "scaleY", 1f, 0f).also {
            it.duration = animTime
            it.start()
        }
        animAlphaIn = ObjectAnimator.ofFloat(ll_result, "alpha", 0f, 1f).also {
            it.duration = animTime
            it.start()
        }
        animTitleTransY = ObjectAnimator.ofFloat(
            tv_match_success,
            "translationY",
            -UIUtils.dpToPxF(34f),
            0f
        ).also {
            it.duration = animTime
            it.start()
        }

        // The avatar overshoots to 1.2 in 300 ms, and springs then settle it back to 1.0.
        animScaleInX = ObjectAnimator.ofFloat(fl_avatar, "scaleX", 0f, 1.2f).also {
            it.duration = (animTime - 500)
            it.start()
        }
        animScaleInY = ObjectAnimator.ofFloat(fl_avatar, "scaleY", 0f, 1.2f).also {
            it.duration = (animTime - 500)
            it.start()
        }
        // The listener is on the Y animator only; both scale animators share one duration, so its
        // end starts both springs together.
        animScaleInY?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                animSpringX = SpringAnimation(fl_avatar, SpringAnimation.SCALE_X).also {
                    val spring = SpringForce(1.0f)
                    // A damping ratio of 0.2 is underdamped, so the scale bounces around 1.0
                    // before settling; the stiffness sets how fast it oscillates.
                    spring.dampingRatio = 0.2f
                    spring.stiffness = 500f
                    it.spring = spring
                    it.start()
                }
                animSpringY = SpringAnimation(fl_avatar, SpringAnimation.SCALE_Y).also {
                    val spring = SpringForce(1.0f)
                    spring.dampingRatio = 0.2f
                    spring.stiffness = 500f
                    it.spring = spring
                    it.start()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        // The delay of 1200 ms lets the 800 ms transitions finish before the room opens.
        iv_back.postDelayed(jumpRunnable, 1200)
    }

    val jumpRunnable = Runnable {
        // If no success data was stored, nothing happens; a null room_id falls back to 0.
        mvpMatchSuccessJson?.run {
            OpenRoomUtils.openRoom(this@MvpMatchActivity, mvpMatchSuccessJson?.room_id ?: 0L, "mvp_match_success")
        }

    }
    private val tickRunnable = Runnable {
        // The timeout reuses onBackPressed, so StopMvpMatchEvent is posted on this path too.
        ToastUtil.showLENGTH_LONG_CENTER(R.string.There_is_no_suitable_room_please_try_again_later)
        onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopEvent(event: OpenRoomEvent) {
        finish()
    }

    var startTime = 0L

    override fun onBackPressed() {
        // Whole seconds, truncated: a wait of 95,400 ms reports 95, and 0 is reported if startTime
        // was never set.
        val seconds = if (startTime != 0L) {
            (System.currentTimeMillis() - startTime) / 1000
        } else 0L
        EventBus.getDefault().post(StopMvpMatchEvent(seconds))
        finish()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The runnables are posted on iv_back and would otherwise still fire after the activity is
        // gone.
        iv_back.removeCallbacks(runnable)
        iv_back.removeCallbacks(jumpRunnable)
        iv_back.removeCallbacks(tickRunnable)
        animAlphaOut?.cancel()
        animScaleOutX?.cancel()
        animScaleOutY?.cancel()
        animAlphaIn?.cancel()
        animTitleTransY?.cancel()
        animScaleInX?.cancel()
        animScaleInY?.cancel()
        animSpringX?.cancel()
        animSpringY?.cancel()
    }

    companion object {
        /**
         * Entry point; matchData must be a JSON string that initView parses as MatchDataJson.
         */
        fun open(context: Context, matchData: String) {
            val intent = Intent(context, MvpMatchActivity::class.java)
            intent.putExtra("matchData", matchData)
            context.startActivity(intent)
        }
    }

}
