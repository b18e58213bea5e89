/*
 * Shows a centered game reward dialog with the reward count and a welcome line built from
 * RoomInstance's gameTag and that count. It logs a show event and starts a background and a light
 * Lottie animation from the given URLs. The text block and next button are revealed once the
 * background animation passes 80 percent, and the light view is removed when its animation ends. A
 * separate method plays a composition loaded from a local JSON file.
 */
package com.global.live.ui.live.sheet

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.global.base.utils.LottieUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class LudoSendGiftV2Sheet(
    val activity: Activity,
    val bgUrl: String?,
    val lightUrl: String?,
    count: Int
) :
    BaseCenterSheet(activity) {
    override fun getLayoutResId() = R.layout.sheet_ludo_gift_v2

    init {
        findViewById<FakeBoldTextView>(R.id.iv_next).setOnClickListener {
            dismiss()
        }
        findViewById<FakeBoldTextView>(R.id.tv_count).text = count.toString()
        findViewById<TextView>(R.id.tv_welcome).text = context.getString(com.global.resource.R.string.md5_262b2d82c12ca49d1f2b393a97e5d1e9, RoomInstance.getInstance().gameTag ,count.toString())
        // The "from" value is 2 when gameTag is "domino" and 1 for any other tag, including null.
        liveEvent(context, "show", "show_game_reward", hashMapOf<String, @JvmSuppressWildcards Any?>("from" to if (RoomInstance.getInstance().gameTag == "domino")2 else 1))

        LottieUtils.startLottieAnimation(findViewById<LottieAnimationView>(R.id.lav_bg), bgUrl)
        LottieUtils.startLottieAnimation(findViewById<LottieAnimationView>(R.id.lav_light), lightUrl)

        findViewById<LottieAnimationView>(R.id.lav_bg).addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction > 0.8f && animation.animatedFraction < 0.85f) {
                findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
                findViewById<FakeBoldTextView>(R.id.iv_next).visibility = View.VISIBLE
            }
        }
        findViewById<LottieAnimationView>(R.id.lav_light).addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling and then hiding the finished light animation takes it out of the
                // layout with GONE, so only the background remains.
                findViewById<LottieAnimationView>(R.id.lav_light).cancelAnimation()
                findViewById<LottieAnimationView>(R.id.lav_light).visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * A null path returns without doing anything, while a missing file throws
     * FileNotFoundException right away. The composition itself is parsed asynchronously, and the
     * view starts playing only when the listener receives it.
     */
    @Throws(FileNotFoundException::class)
    fun startLottieAnimation(view: LottieAnimationView, path: String?) {
        if (path == null) {
            return
        }
        // Loads the composition from a local JSON file and plays it once ready
        LottieCompositionFactory.fromJsonInputStream(FileInputStream(File(path)), null).addListener { composition ->
            view.setComposition(composition)
            view.playAnimation()
        }
    }
}
