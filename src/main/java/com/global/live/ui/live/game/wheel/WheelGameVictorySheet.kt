/*
 * Shows a centered sheet with the winner's avatar, name and reward. The init block positions and
 * fills the views, starts a Lottie background and schedules an automatic dismiss. showOption
 * starts a video effect before the base class displays the sheet. The effect plays from a cached
 * asset path, or after a download if none is cached. Detaching from the window cancels the pending
 * dismiss and the Lottie animation.
 */
package com.global.live.ui.live.game.wheel

import android.app.Activity
import android.media.MediaPlayer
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

class WheelGameVictorySheet(
    activity: Activity,
    var member: MemberJson,
    rewards: Long?,
    delayMillis: Long? = WheelGameUtils.victoryAnimatorTime
) : BaseCenterSheet(activity) {

    /**
     * Created on the first showVideoInstance call and reused by later calls.
     */
    var player: EffectPlayer? = null

    private val updateDismissRunnable =
        Runnable {
            dismiss()
        }

    override fun getLayoutResId(): Int {
        return R.layout.sheet_wheel_game_victory
    }

    init {
        // Back and outside touches cannot close the sheet, so it closes through the timed runnable
        // or an exception during video playback.
        isCancelable = false
        // The top margin is the screen width times 122/375 plus the status bar height; for a width
        // of 1080 and a bar of 72, integer math gives 351 + 72 = 423.
        val marginTop = StatusBarHeightUtil.getStatusBarHeight(context)
        (findViewById<ConstraintLayout>(R.id.layout_sheet_dialog).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            UIUtils.getScreenWidth() * 122 / 375 + marginTop
        findViewById<LiveAvatarView>(R.id.avatar_wheel).setAvatar(member)
        findViewById<FakeBoldTextView>(R.id.tv_wheel_victory_name).text = member.name ?: ""
        findViewById<FakeBoldTextView>(R.id.tv_wheel_gold).text =
            (rewards ?: 0).toString()
        // A null delay falls back to victoryAnimatorTime, so the sheet closes after 3100 ms by
        // default.
        postDelayed(updateDismissRunnable, delayMillis ?: WheelGameUtils.victoryAnimatorTime)
        DownloaderAssets.loadAndStartLottie(
            context,
            findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background),
            10011L
        )
        id = R.id.id_sheet_wheel_game_victory
    }

    override fun onDetachedFromWindow() {
        // Dropping the queued runnable keeps dismiss() from running after the view has left the
        // window.
        removeCallbacks(updateDismissRunnable)
        findViewById<SafeLottieAnimationView>(R.id.iv_lottie_background).cancelAnimation()
        super.onDetachedFromWindow()
    }

    override fun showOption(rootView: ViewGroup?, isTop: Boolean, isShowNav: Boolean): Boolean {
        // The video is requested before the base show, so with a download the effect may start
        // after the sheet is already visible.
        showVideo()
        return super.showOption(rootView, isTop, isShowNav)
    }

    private fun showVideo() {
        val filePath: String? =
            DownloaderAssets.getFilePath(context as Activity, 10031L)
        // With no cached file, playback waits for the download; a null path or a download error
        // leaves the sheet without video.
        if (filePath == null) {
            DownloaderAssets.download(
                context as Activity,
                10031L,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onComplete(path: String?) {
                        if (path != null) {
                            showVideoInstance(path)
                        }
                    }

                    override fun onError() {
                    }
                })
            return
        }
        showVideoInstance(filePath)
    }

    fun showVideoInstance(path: String) {
        try {
            // The first call builds the player into fl_video; later calls reset the existing
            // player's fields and data source, then restart it in the same container.
            if (player == null) {
                player = EffectPlayer.play(
                    context,
                    findViewById<FrameLayout>(R.id.fl_video),
                    path,
                    2,
                    81,
                    1,
                    object : EffectPlayer.OnPlayCompletionListener {
                        override fun onPlayCompletion(mp: MediaPlayer?) {
                        }
                    }
                )
                player?.setDataSource(path)
            } else {
                player?.let {
                    it.repeatCount = 1
                    it.gravity = 81
                    it.scaleType = 2
                    it.setDataSource(path)
                    it.start(findViewById<FrameLayout>(R.id.fl_video))
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while setting up playback closes the sheet instead of leaving it half
            // shown.
            dismiss()
        }
    }

    fun release() {
        // Only stops playback; the player reference stays, so a later showVideoInstance reuses it.
        player?.stop()

    }
}
