/*
 * Shows a non-cancelable centred sheet for one knocked-out player, with their avatar, their name
 * and a PAG crying-face animation. The sheet's top margin comes from the screen width and status
 * bar height. init schedules dismiss after delayMillis, or after
 * TurntableGameUtils.outanimatorTime when that is null. Detaching stops the animation and removes
 * the pending dismiss.
 */
package com.global.live.ui.live.game.turntable

import android.app.Activity
import android.os.Build
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.live.json.account.MemberJson
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.widget.pag.MyPAGView
import com.global.live.ui.live.view.LiveAvatarView

import org.libpag.PAGFile

/**
 * Sheet showing the player knocked out of the turntable game; dismisses itself after a delay.
 */
class TurntableGameOutSheet(
    activity: Activity,
    var member: MemberJson,
    delayMillis: Long? = TurntableGameUtils.outanimatorTime
) : BaseCenterSheet(activity) {

    /**
     * Kept as a field so the same instance can be posted in init and removed on detach.
     */
    private val updateDismissRunnable = Runnable {
        dismiss()
    }

    init {
        setCancelable(false)
        // Below API 21 the status bar height counts as 0.
        val statusBarHeight =
            if (Build.VERSION.SDK_INT >= 21) StatusBarHeightUtil.getStatusBarHeight(context) else 0
        findViewById<ConstraintLayout>(R.id.layout_sheet_dialog)
            .apply {
                val mlp = layoutParams as ViewGroup.MarginLayoutParams
                // Integer maths: a 1080 px wide screen gives 1080*234/375 = 673 px, plus the
                // status bar height.
                mlp.topMargin = UIUtils.getScreenWidth() * 234 / 375 + statusBarHeight
            }
        findViewById<LiveAvatarView>(R.id.avatar_turntable)
            .apply {
                setAvatar(this@TurntableGameOutSheet.member)
            }
        findViewById<FakeBoldTextView>(R.id.tv_turntable_out_name).text = member.name ?: ""
        // Loaded from app assets on each construction.
        val pagFile = PAGFile.Load(context.assets, "anim/game/失败哭脸.pag")
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).setComposition(pagFile)
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).setRepeatCount(0)
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).play()

        // 最后延迟移除view
        postDelayed(updateDismissRunnable,
            delayMillis ?: TurntableGameUtils.outanimatorTime)
    }


    override fun getLayoutResId(): Int? = R.layout.sheet_turntable_game_out

    override fun onDetachedFromWindow() {
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).stop()
        // Removes a dismiss still pending, so it cannot run after the sheet leaves the window.
        removeCallbacks(updateDismissRunnable)
        super.onDetachedFromWindow()
    }
}
