/*
 * Shows a centred sheet that cannot be cancelled, announcing an eliminated member with their
 * avatar, their name and a PAG crying-face animation. The sheet then dismisses itself after
 * delayMillis. The pending dismiss is removed when the sheet detaches.
 */
package com.global.live.ui.live.game.wheel

import android.app.Activity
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

class WheelGameOutSheet(activity: Activity, var member: MemberJson, delayMillis: Long? = WheelGameUtils.outanimatorTime) : BaseCenterSheet(activity) {
    override fun getLayoutResId() = R.layout.sheet_wheel_game_out

    private val updateDismissRunnable = Runnable {
        dismiss()
    }

    init {
        setCancelable(false)

        val statusBarHeight = StatusBarHeightUtil.getStatusBarHeight(context)
        val layoutParams = findViewById<ConstraintLayout>(R.id.layout_sheet_dialog).layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = UIUtils.getScreenWidth() * 234 / 375 + statusBarHeight

        findViewById<LiveAvatarView>(R.id.avatar_wheel).setAvatar(member)
        findViewById<FakeBoldTextView>(R.id.tv_wheel_out_name).let {
            it.text = member.name ?: ""
        }
        val file: PAGFile? =
            PAGFile.Load(context.assets, "anim/game/失败哭脸.pag")
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).let {
            it.setComposition(file)
            it.setRepeatCount(0)
            it.play()
        }
        // A null delay falls back to WheelGameUtils.outanimatorTime.
        postDelayed(updateDismissRunnable, delayMillis ?: WheelGameUtils.outanimatorTime)
    }

    override fun onDetachedFromWindow() {
        findViewById<MyPAGView>(R.id.iv_lottie_crying_face).stop()
        // Removing the runnable keeps the delayed dismiss from running after the sheet has left
        // the window.
        removeCallbacks(updateDismissRunnable)
        super.onDetachedFromWindow()
    }

}
