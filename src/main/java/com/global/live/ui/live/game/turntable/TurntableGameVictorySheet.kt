/*
 * Shows a centred, non-cancelable winner sheet with the winner's avatar, name and reward. It
 * closes itself after a delay. While it is shown it plays a downloaded Lottie background and a
 * video effect through EffectPlayer. The video asset is downloaded first if it is not yet stored
 * locally. Showing starts the video, and leaving the window removes the pending dismiss, stops the
 * animation and stops the player.
 */
package com.global.live.ui.live.game.turntable

import android.app.Activity
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.galbelor.gift.player.EffectPlayer
import com.android.compat.statusbar.StatusBarHeightUtil
import com.global.base.download.DownloaderAssets
import com.global.live.json.account.MemberJson
import com.global.live.utils.SVGAUtil
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.SafeLottieAnimationView
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import com.global.live.ui.live.view.LiveAvatarView

class TurntableGameVictorySheet constructor(
    activity: Activity,
    var member: MemberJson,
    rewards: Long?,
    delayMillis: Long? = TurntableGameUtils.victoryAnimatorTime
) : BaseCenterSheet(activity) {
    /**
     * Created on the first video play and reused on later calls to showVideoInstance.
     */
    var player: EffectPlayer? = null
    /**
     * The same instance is posted in init and removed on detach, so a detached sheet never calls
     * dismiss later.
     */
    private val updateDismissRunnable = Runnable { dismiss() }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_turntable_game_victory
    }

    /**
     * Stops everything started in init and showVideo before the view is torn down.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(updateDismissRunnable)
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background).cancelAnimation()
        release()
        super.onDetachedFromWindow()
    }

    /**
     * Starts the video (or its download) before the sheet is attached.
     */
    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        showVideo()
        return super.showOption(rootView, isTop, isShowNav)
    }

    init {
        setCancelable(false)
        val statusBarHeight =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) 0 else StatusBarHeightUtil.getStatusBarHeight(context)
        findViewById<ConstraintLayout>(R.id.layout_sheet_dialog).apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Scales a 122-unit offset from a 375-wide design to the real screen width, using
                // integer division. For example, at width 1080 it gives 122*1080/375 = 351 px,
                // plus the status bar height.
                topMargin = 122 * UIUtils.getScreenWidth() / 375 + statusBarHeight
            }
        }
        findViewById<LiveAvatarView>(R.id.avatar_turntable).setAvatar(this.member)
        findViewById<FakeBoldTextView>(R.id.tv_turntable_victory_name).text = this.member.name ?: ""
        findViewById<FakeBoldTextView>(R.id.tv_turntable_gold).text =
            (rewards ?: 0L).toString()
        // Null falls back to 3100 ms. TurntableGameUtils passes no delay, so its sheets close
        // after 3100 ms.
        postDelayed(updateDismissRunnable, delayMillis ?: TurntableGameUtils.victoryAnimatorTime)
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background).apply {
            DownloaderAssets.loadAndStartLottie(
                this@TurntableGameVictorySheet.context,
                this,
                10011L
            )
        }
        id = R.id.id_sheet_turntable_game_victory
    }

    /**
     * 展示视频，本地没有时先下载
     */
    private fun showVideo() {
        // Both branches end in showVideoInstance; this one skips the download when the file
        // already exists.
        val videoPath = DownloaderAssets.getFilePath(context as Activity, 10031L)
        if (videoPath == null) {
            DownloaderAssets.download(
                context as Activity,
                10031L,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String?) {
                        // On a null path or an error no video is played, but the sheet still shows
                        // and closes on its timer.
                        path?.let { showVideoInstance(it) }
                    }

                    override fun onError() {
                    }
                })
        } else {
            showVideoInstance(videoPath)
        }
    }

    fun showVideoInstance(path: String) {

        if (player == null) {
            // The first call builds the player with the container, gravity and repeat settings.
            // Later calls reset those settings and restart it in the same container.
            player = EffectPlayer.play(getContext(),
                findViewById<FrameLayout>(R.id.fl_video),
                path,
                2,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                1,
                object : EffectPlayer.OnPlayCompletionListener {
                    override fun onCompletion() {
                    }
                })
            player?.setDataSource(path)

        } else {
            player?.setRepeatCount(1)
            player?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            player?.setScaleType(2)
            player?.setDataSource(path)
            player?.start(findViewById<FrameLayout>(R.id.fl_video))
        }
    }

    /**
     * Stops only the player; the dismiss callback and the animation are cleared in
     * onDetachedFromWindow.
     */
    fun release() {
        player?.stop()
    }

}
