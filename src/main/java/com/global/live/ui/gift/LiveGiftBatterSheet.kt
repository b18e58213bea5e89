/*
 * Drives the combo overlay that appears after a gift is sent. Each tap, or each tick of a long
 * press, resends the request in `data`, raises the combo count and animates the digit counter,
 * ripple and level badge. A new send goes out only when the previous one has returned and none has
 * failed. A response whose status is not 1 ends the combo, while any response also updates the
 * lucky-draw, blind-box countdown, free-prize and prize-pool views. Results that arrive separately
 * enter through sendGiftAsyncResult, and the companion's `instance` lets static setters reach the
 * attached sheet. Dismissal, pause and detach all run destroy, which cancels posted runnables and
 * animators, stops sounds and clears `instance`.
 */
package com.global.live.ui.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.global.live.media.VoicePlayer
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.downloadData.UseLoadResource
import com.global.base.ext.getDp
import com.global.base.ext.glideLoad
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.ext.thanZero
import com.global.base.firebase.CrashLogProxy
import com.global.base.json.live.BGPendantJson
import com.global.base.json.live.GiftFomoComboJson
import com.global.base.json.live.GiftJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.HuntTreasureResJson
import com.global.base.json.live.LiveGiftBatterGeneralBannerData
import com.global.base.json.live.LuckyGiftResult
import com.global.base.json.live.SendGiftResult
import com.global.base.utils.FastClickUtils
import com.global.live.utils.SVGAUtil
import com.global.live.utils.ToastUtil
import com.global.live.utils.UIUtils
import com.global.live.utils.moshi.MoshiUtils
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.analytics.liveEvent
import com.global.live.api.live.RoomLiveApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.R
import com.global.live.room.utils.LiveUtils
import com.global.live.ui.gift.LiveGiftBatterGeneralBanner.LiveGiftBatterGeneralBannerLayout
import com.global.live.ui.gift.view.GetNoCostPrizeBannerView
import com.global.live.ui.gift.view.LiveGiftInfluenceSendGiftBatterView
import com.global.live.ui.gift.view.LucklyProgressView
import com.global.live.ui.gift.view.LuckyBigGiftWinPrizeView
import com.global.live.ui.gift.view.PrizePoolShareBannerView
import com.global.live.ui.live.view.djs.RoomGiftDoubleHitCircleView
import com.global.live.ui.gift.view.blind.LiveGiftPendantBlindBatterView
import com.global.live.ui.gift.view.treasure.ILiveGiftHuntTreasure
import com.global.live.ui.gift.view.treasure.LiveGiftHuntTreasureResBatterKind1View
import com.global.live.ui.gift.view.treasure.LiveGiftHuntTreasureResBatterKind2View
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.ui.live.sheet.RoomCriticalOpenSheet
import com.global.live.ui.live.view.giftfalling.SnowFallInterface
import com.global.live.ui.live.view.giftfalling.SnowParamsConfig
import com.global.live.ui.live.view.giftfalling.SnowfallView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NumberUtils
import com.global.live.widget.FakeBoldTextView
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.StretchedImageView
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.pag.MyPAGView
import com.global.resource.R as ResR

import org.json.JSONObject
import org.libpag.PAGFile

/**
 * `data` is the request body passed unchanged to sendGift, and is also read for gift_id, is_bag,
 * cnt and combo_id. `giftJson` supplies the blind_box, lucky and level flags and the image URL for
 * the falling animation; a null giftJson makes those checks fail.
 */
class LiveGiftBatterSheet(activity: Activity, val data: JSONObject, var giftJson: GiftJson? = null) : BaseParentSheet(activity) {
    val roomLiveApi = RoomLiveApi()
    /**
     * Number of combo sends counted so far. It drives the digit images, the level thresholds and
     * the analytics sent on dismiss.
     */
    var count = 0
    /**
     * Badge level last played (0 to 4). It stops the same level animation from replaying if count
     * is set to the same threshold again.
     */
    var curLevel = 0
    var mAlphaInAnimation: Animation = AnimationUtils.loadAnimation(context, ResR.anim.alpha_in2)
    var mAlphaOutAnimation: Animation = AnimationUtils.loadAnimation(context, ResR.anim.alpha_out2)
    /**
     * Shared 167 ms duration for the counter pop, counter hide and sheet-close animations.
     */
    val animatorDuration = 167L
    /**
     * Shrinks the whole counter box to scale 0. startCountdownAnim checks its state and current
     * scale to decide whether to pulse the digits or regrow the box.
     */
    val hideCountAnimator by lazy {
        val animatorX =
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0F)
        val animatorY =
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0F)
        ObjectAnimator.ofPropertyValuesHolder(findViewById<LinearLayout>(R.id.ll_gift_batter_count), animatorX, animatorY).apply {
            duration = animatorDuration
        }
    }
    val dp12 by lazy { UIUtils.dpToPx(12f) }
    var showCountAnimator: ObjectAnimator? = null
    var showNumAnimator: ObjectAnimator? = null
    /**
     * True while no send request is in flight. sendGift clears it before the call and sets it
     * again in both result paths, which limits requests to one at a time.
     */
    var isReturn = true
    /**
     * Set once the server answers with a status other than 1. After that, sendGift does nothing
     * for the rest of this sheet's life.
     */
    var isFailed = false
    var isGiftSheetDismiss = false
    /**
     * Remaining ticks of the blind-box countdown, decremented once per second by blindRunnable.
     * Zero means no countdown is running, which lets showLucky start a new one.
     */
    var curBlindTime: Long = 0

    // show animation
    val animatorStart by lazy {
        val animatorX =
            PropertyValuesHolder.ofFloat("scaleX", 0f, 0.275f, 0.55f, 0.835f, 1.1f, 1f)
        val animatorY =
            PropertyValuesHolder.ofFloat("scaleY", 0f, 0.275f, 0.55f, 0.835f, 1.1f, 1f)
        val animatorR =
            PropertyValuesHolder.ofFloat("rotation", -120f, 0f)
        // Targets mSheetDialog and is started by showOptionAnimation. It pops the button from
        // scale 0 with a slight overshoot to 1.1 while it rotates from -120 degrees into place.
        ObjectAnimator.ofPropertyValuesHolder(mSheetDialog, animatorX, animatorY, animatorR)
            .apply {
                duration = 167
            }
    }

    // hide animation
    val animatorStop by lazy {
        val animatorX =
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.835f, 0.55f, 0.275f, 0f)
        val animatorY =
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 0.835f, 0.55f, 0.275f, 0f)
        val animatorR =
            PropertyValuesHolder.ofFloat("rotation", 0f, -120f)
        // The reverse of animatorStart, played by dismiss. The listener that dismiss attaches runs
        // performDismiss only after this animation ends.
        ObjectAnimator.ofPropertyValuesHolder(mSheetDialog, animatorX, animatorY, animatorR)
            .apply {
                duration = animatorDuration
            }
    }

    /**
     * Combo counts at which badge levels 1 to 4 fire. The defaults are 10, 30, 50 and 100; init
     * replaces them from config entries 1 to 4 when that config has at least five entries.
     */
    var lv1Min = 10
    var lv2Min = 30
    var lv3Min = 50
    var lv4Min = 100
    var animLevelScaleX: ObjectAnimator? = null
    var animLevelScaleY: ObjectAnimator? = null
    var animLevelAlpha: ObjectAnimator? = null
    var curMusicId: Int? = null
    var fallingView: SnowFallInterface? = null
    var giftUserJson: GiftUserJson? = null
    var liveGiftHuntTreasureView: ILiveGiftHuntTreasure? = null
    var liveGiftPendantBlindBatterView: LiveGiftPendantBlindBatterView? = null

    init {
        // A single tap reports the current count to onDoubleClick before sendGift increments it.
        // For example, the fourth tap reports 3, then the counter shows 4.
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClick = {
            if (!isDismiss) {
                onDoubleClick?.invoke(count)
                sendGift()
            }
        }
        // A long press sends its first gift after 100 ms and then repeats through `runnable`.
        // removeCallbacks comes first so that a repeated start never queues two loops.
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClickLongStart = {
            if (!isDismiss) {
                onClickLongStart?.invoke()
                removeCallbacks(runnable)
                postDelayed(runnable, 100)
            }
        }
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClickLongStop = {
            if (!isDismiss) {
                onClickLongStop?.invoke()
                removeCallbacks(runnable)
            }
        }
        // The circle view signals through onDoubleHitEnd when its countdown expires, and the sheet
        // then closes itself. The isDismiss guards stop late callbacks after dismissal has begun.
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onDoubleHitEnd = {
            if (!isDismiss)
                dismiss()
        }

        // The ripple animation uses downloaded asset 10158 when DownloaderAssets has a path for
        // it. Otherwise it falls back to the level-0 file bundled in the app's assets.
        DownloaderAssets.getFilePath(context as Activity, 10158)?.let {
            findViewById<MyPAGView>(R.id.iv_send_lottie).composition = PAGFile.Load(it)
        } ?: kotlin.run {
            findViewById<MyPAGView>(R.id.iv_send_lottie).composition =
                PAGFile.Load(context.assets, "anim/live/send_gift_combo_ripple_level0.pag")
        }
        findViewById<MyPAGView>(R.id.iv_send_lottie).repeatCount = 0
        // The config is used only when index 4 exists, so a shorter list keeps all four defaults
        // rather than mixing them. A missing min on any entry falls back to that level's default.
        if ((LiveConfig.getLiveConfig().gift_combo_cfg?.size ?: 0) > 4) {
            lv1Min = LiveConfig.getLiveConfig().gift_combo_cfg?.get(1)?.min ?: 10
            lv2Min = LiveConfig.getLiveConfig().gift_combo_cfg?.get(2)?.min ?: 30
            lv3Min = LiveConfig.getLiveConfig().gift_combo_cfg?.get(3)?.min ?: 50
            lv4Min = LiveConfig.getLiveConfig().gift_combo_cfg?.get(4)?.min ?: 100
        }
        // A pendant result stored before this sheet existed is applied once here and then cleared,
        // so a later sheet does not apply it again.
        cacheBGPendantJson?.let {
            sendGiftAsyncResult(it)
            cacheBGPendantJson = null
        }
    }

    /**
     * runnableSecond to runnableFour continue the badge bounce that animLevel starts. The scale
     * goes 1.2 to 0.8 (120 ms), 0.8 to 1.04 (80 ms), then 1.04 to 1 (40 ms), each step posted when
     * the previous one ends.
     */
    val runnableSecond = Runnable {
        animScale(1.2f, 0.8f, 120L)
        postDelayed(runnableThree, 120L)
    }
    val runnableThree = Runnable {
        animScale(0.8f, 1.04f, 80L)
        postDelayed(runnableFour, 80L)
    }
    /**
     * After the bounce settles, the badge fades out 140 ms later (runnableSix) and swells to 1.2
     * after 320 ms (runnableFive). With the 200 ms intro, the whole sequence is about 1080 ms.
     */
    val runnableFour = Runnable {
        animScale(1.04f, 1f, 40L)
        postDelayed(runnableFive, 320L)
        postDelayed(runnableSix, 140L)
    }
    val runnableFive = Runnable {
        animScale(1f, 1.2f, 360L)
    }
    val runnableSix = Runnable {
        animLevelAlpha =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_combo_good), "alpha", 1f, 0f)
            .apply {
                duration = 180L
            }
        animLevelAlpha?.start()
    }

    private val hideNumRunnable = Runnable { hideCountAnimator.start() }
    /**
     * Posted 840 ms after each send to hide and stop the ripple. A new send removes it and posts
     * it again, so the ripple stays on screen while taps keep coming.
     */
    private val hideEndLottieRunnable = Runnable {
        findViewById<MyPAGView>(R.id.iv_send_lottie).visibility = INVISIBLE
        findViewById<MyPAGView>(R.id.iv_send_lottie).stop()
    }

    // keeps sending while the button is long-pressed
    val runnable = object : Runnable {
        override fun run() {
            sendGift()
            // Resends every 300 ms until onClickLongStop or destroy removes it. While a request is
            // still pending, sendGift skips the tick without counting it.
            postDelayed(this, 300)
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.sheet_live_gift_batter
    }

    /**
     * Called by sendGift with the defaults: count plus one, vibration on, and a 7 s countdown on
     * the circle. A result passed in reaches showLucky with from = 1, which never opens the
     * critical sheet.
     */
    fun startCountdownAnim(count: Int = this.count + 1, isStart: Boolean = false, duration: Long = 7000L, result: SendGiftResult? = null) {
        // The counter box is widened to WRAP_CONTENT only when the count first reaches four
        // digits. For example, going from 999 to 1000 triggers it, while 1000 to 1001 does not.
        if (count > 999 && this.count <= 999) {
            findViewById<LinearLayout>(R.id.ll_gift_batter_count).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<LinearLayout>(R.id.ll_gift_batter_count).requestLayout()
        }
        this.count = count
        var lottiePath: String? = null
        // The digit row is rebuilt from scratch on every call, so old digit images never remain.
        findViewById<LinearLayout>(R.id.ll_gift_batter_num).removeAllViews()
        // A level fires only when count equals a threshold exactly. With the defaults, count 30
        // plays level 2, its ripple asset and the falling gifts, while count 31 changes nothing.
        // Levels 3 and 4 also play their own sound asset.
        if (count == lv1Min) {
            if (curLevel != 1) {
                lottiePath = DownloaderAssets.getFilePath(context as Activity, 10159)
                findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).levelUp(1)
                animLevel(1)
                curLevel = 1
            }
        } else if (count == lv2Min) {
            if (curLevel != 2) {
                lottiePath = DownloaderAssets.getFilePath(context as Activity, 10160)
                findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).levelUp(2)
                animLevel(2)
                curLevel = 2
                startGiftFallingAnim()
            }
        } else if (count == lv3Min) {
            if (curLevel != 3) {
                lottiePath = DownloaderAssets.getFilePath(context as Activity, 10160)
                findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).levelUp(3)
                animLevel(3)
                curLevel = 3
                startGiftFallingAnim()
                playSound(10320)
            }
        } else if (count == lv4Min) {
            if (curLevel != 4) {
                lottiePath = DownloaderAssets.getFilePath(context as Activity, 10160)
                findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).levelUp(4)
                animLevel(4)
                curLevel = 4
                startGiftFallingAnim()
                playSound(10321)
            }
        }
        // A null path means either that no level fired or that the asset is not downloaded, and
        // the current ripple composition is kept.
        if (lottiePath != null) {
            findViewById<MyPAGView>(R.id.iv_send_lottie).composition = PAGFile.Load(lottiePath)
        }
        // getLevel is recomputed on every send, so the circle animation matches the level that the
        // new count has reached.
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).startAnimator(duration, getLevel())
        // isStart suppresses vibration; sendGift always passes the default, so every tapped send
        // vibrates.
        if (!isStart)
            vibrate()
        // At full scale with no hide running, only the digit row pulses (1, 1.5, 1.25, 1).
        // Otherwise the hide is cancelled and the counter box grows from its current scale through
        // 1.5 back to 1, which restores a box that dismiss or a hide had shrunk.
        if (showCountAnimator?.isStarted != true) {
            val scale = findViewById<LinearLayout>(R.id.ll_gift_batter_count).scaleX
            if (!hideCountAnimator.isStarted && scale == 1.0f) {
                showNumAnimator?.cancel()
                val animatorX =
                    PropertyValuesHolder.ofFloat(
                        "scaleX",
                        1f, 1.5f, 1.25f, 1f
                    )
                val animatorY =
                    PropertyValuesHolder.ofFloat(
                        "scaleY",
                        1f, 1.5f, 1.25f, 1f
                    )
                showNumAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(findViewById<LinearLayout>(R.id.ll_gift_batter_num), animatorX, animatorY).apply {
                        this.duration = animatorDuration
                    }
                showNumAnimator?.start()
            } else {
                hideCountAnimator.cancel()
                val animatorX =
                    PropertyValuesHolder.ofFloat("scaleX", scale, 1.5f, 1f)
                val animatorY =
                    PropertyValuesHolder.ofFloat("scaleY", scale, 1.5f, 1f)
                showNumAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(findViewById<LinearLayout>(R.id.ll_gift_batter_count), animatorX, animatorY).apply {
                        this.duration = animatorDuration
                    }
                showNumAnimator?.start()
            }
        }
        findViewById<MyPAGView>(R.id.iv_send_lottie).visibility = VISIBLE
        findViewById<MyPAGView>(R.id.iv_send_lottie).play()
        CrashLogProxy.log("Pag_LiveGiftBatterSheet", "startCountdownAnim")
        // Each decimal digit becomes its own ImageView using LiveUtils.getImg for that digit. For
        // example, 125 adds three views for 1, 2 and 5, left to right.
        if (count > 0) {
            count.toString().forEach { str ->
                val view = ImageView(mActivity)
                view.setImageResource(LiveUtils.getImg(NumberUtils.parseInt(str.toString())))
                findViewById<LinearLayout>(R.id.ll_gift_batter_num).addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // The ripple-hide timer restarts on every send, so the 840 ms delay counts from the latest
        // tap.
        removeCallbacks(hideNumRunnable)
        removeCallbacks(hideEndLottieRunnable)
        postDelayed(hideEndLottieRunnable, 840)
        result?.let { showLucky(it, 1) }
    }

    var mLiveGiftBatterGeneralBannerLayout: LiveGiftBatterGeneralBannerLayout? = null

    /**
     * Only banner types 1 and 2 are handled; any other type is ignored. The banner layout is
     * created and added to its container once, then reused with new data.
     */
    private fun setGeneralBannerViewData(bannerData: LiveGiftBatterGeneralBannerData) {
        if (bannerData.type != 1 && bannerData.type != 2) {
            return
        }
        val parent = (mLiveGiftBatterGeneralBannerLayout
            ?: LiveGiftBatterGeneralBannerLayout(context).apply {
                mLiveGiftBatterGeneralBannerLayout = this
                this@LiveGiftBatterSheet.findViewById<FrameLayout>(R.id.fl_gift_batter_general_banner_container).addView(this)
            })
        parent.setData(bannerData)
    }

    var mLiveLuckyGiftWinPrizeComboView: LuckyBigGiftWinPrizeView? = null

    /**
     * Shows the lucky win combo view only when the current gift's level is below 3. A missing
     * giftJson or level counts as 3, so nothing is shown in that case.
     */
    private fun setLuckyGiftWinPrizeViewData(data: GiftFomoComboJson) {
        val giftJson = giftJson
        val level = giftJson?.level ?: 3
        if (level < 3) {
            "".apply {
                val root = findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).parent as? ViewGroup
                root?.let { parent ->
                    val combo = (mLiveLuckyGiftWinPrizeComboView ?: LuckyBigGiftWinPrizeView(context).apply {
                        mLiveLuckyGiftWinPrizeComboView = this
                        val constraintLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                            bottomToTop = this@LiveGiftBatterSheet.findViewById<View>(R.id.layout_sheet_dialog).id
                            endToEnd = this@LiveGiftBatterSheet.findViewById<View>(R.id.layout_sheet_dialog).id
                            bottomMargin = getDp(78).toInt()
                        }
                        parent.addView(this, constraintLayoutParams)
                    })
                    combo.setData(data)
                }
            }
        }
    }

    /**
     * Once a falling view exists, later level-ups only add 3 more fake items to it. The first call
     * starts a falling view with 6 fake and 9 real items ((6 * 1.5).toInt()), each 36 x 54 dp,
     * using the gift's image URL.
     */
    private fun startGiftFallingAnim() {
        fallingView?.apply {
            addFakes(3)
            return
        }
        val url = this.giftJson?.url
        val config = SnowParamsConfig(url = url, imgWidth = UIUtils.dpToPx(36f), imgHeight = UIUtils.dpToPx(54f), fakeSize = 6, realSize = (6 * 1.5).toInt(), hasFake = true)
        SnowfallView.startAnim(config, findViewById<FrameLayout>(R.id.fl_gift_batter_falling_container)) {
            // The view arrives through a callback, so fallingView stays null until SnowfallView
            // reports it.
            fallingView = it
        }
    }

    /**
     * Nothing plays if the asset has no local file path. Inside a joined room the sound goes
     * through the room's effect player, using a fresh EFFECT_ID that is kept so stopSound can stop
     * it; otherwise VoicePlayer plays it.
     */
    private fun playSound(soundID: Long) {
        DownloaderAssets.getFilePath(context as Activity, soundID)?.let {
            if (RoomInstance.instance.isJoin) {
                curMusicId = ++RoomInstance.EFFECT_ID
                RoomInstance.instance.playEffect(it, RoomInstance.EFFECT_ID, 0, 70)
            } else
                VoicePlayer.getInstance().start(it)
        }
    }

    /**
     * Stops the last room effect started here, if any, and always stops VoicePlayer, whichever
     * path played the sound.
     */
    private fun stopSound() {
        curMusicId?.apply {
            RoomInstance.instance.stopEffect(this)
        }
        VoicePlayer.getInstance().stop()
    }

    /**
     * Maps the count to the circle animation level 0 to 3. Counts at or above lv3Min give 3, even
     * past lv4Min. With the defaults, count 35 gives 2 and count 9 gives 0.
     */
    private fun getLevel(): Int {
        return if (count >= lv3Min) {
            3
        } else if (count >= lv2Min) {
            2
        } else if (count >= lv1Min) {
            1
        } else
            0
    }

    /**
     * Picks the badge image for the level, resets the badge to opaque and scale 0, and starts the
     * chained bounce. The first step grows to 1.2 over 200 ms, and runnableSecond is posted for
     * the same moment.
     */
    private fun animLevel(level: Int) {
        when (level) {
            1 -> findViewById<ImageView>(R.id.iv_combo_good).setImageResource(ResR.drawable.ic_combo_good)
            2 -> findViewById<ImageView>(R.id.iv_combo_good).setImageResource(ResR.drawable.ic_combo_great)
            3 -> findViewById<ImageView>(R.id.iv_combo_good).setImageResource(ResR.drawable.ic_combo_perfect)
            4 -> findViewById<ImageView>(R.id.iv_combo_good).setImageResource(ResR.drawable.ic_combo_excellent)
        }
        findViewById<ImageView>(R.id.iv_combo_good).alpha = 1f
        findViewById<ImageView>(R.id.iv_combo_good).scaleX = 0f
        findViewById<ImageView>(R.id.iv_combo_good).scaleY = 0f
        animScale(0f, 1.2f, 200L)
        postDelayed(runnableSecond, 200L)
    }

    /**
     * Runs scaleX and scaleY animators together, replacing the stored references so destroy can
     * cancel whichever pair is current.
     */
    private fun animScale(start: Float, end: Float, duration: Long) {
        animLevelScaleX =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_combo_good), "scaleX", start, end)
                ?.apply {
                    this.duration = duration
                }
        animLevelScaleX?.start()
        animLevelScaleY =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_combo_good), "scaleY", start, end)
                ?.apply {
                    this.duration = duration
                }
        animLevelScaleY?.start()
    }

    /**
     * Vibrates once for 500 ms, using VibrationEffect on API 26 and above and the older call below
     * it. Any exception is ignored, so a vibrator problem does not stop the combo.
     */
    fun vibrate() {
        try {
            val vib = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vib.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vib.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                else
                    vib.vibrate(500)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Overrides the base dismiss to record analytics, detach the touch callbacks and run destroy
     * before any closing animation. The view is finally removed either at once or when
     * animatorStop ends.
     */
    override fun dismiss(animate: Boolean, listener: Animation.AnimationListener?) {
        // A single send is not logged. gift_number is the per-send cnt times the combo count; for
        // example, cnt 10 and count 5 give 50.
        if (count > 1) {
            val map = HashMap<String, Any>()
            map["max"] = count
            map["gift_id"] = data.optLong("gift_id")
            map["is_bag"] = data.optInt("is_bag")
            map["gift_number"] = data.optLong("cnt") * count
            liveEvent(mActivity, "click", "combo_gift_max", map)
        }
        isDismiss = true
        // Clearing the circle's callbacks ensures no taps, long presses or timeouts can send or
        // dismiss again during the closing animation.
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClick = null
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClickLongStart = null
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onClickLongStop = null
        findViewById<RoomGiftDoubleHitCircleView>(R.id.layout_sheet_dialog).onDoubleHitEnd = null
        destroy()
        // The counter box always shrinks away, even when the dismissal itself is not animated.
        hideCountAnimator.start()
        // Dismissal without animation, or with no dialog view to animate, removes the sheet
        // immediately.
        if (!animate || mSheetDialog == null) {
            performDismiss()
            return
        }
        // If a dismissal animation is already running, a second call returns here without
        // attaching another listener.
        if (animationPerforming) return
        onSheetDismissListener?.startDismiss()
        val animatorListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                performDismiss()
                listener?.onAnimationEnd(null)
            }
        }
        animatorStop.addListener(animatorListener)
        findViewById<StretchedImageView>(R.id.iv_gift_batter_masking)?.let {
            it.startAnimation(mAlphaOutAnimation)
        }
        animatorStop.start()
    }

    /**
     * Tells the server the combo has ended, but only when data carries a positive combo_id. Both
     * the response and any error are ignored.
     */
    private fun requestFinishCombo() {
        val comboId = data.optLong("combo_id", 0)
        if (comboId > 0) {
            mainThread(
                roomLiveApi
                    .finishGiftCombo(HiyaBase.getMid(), comboId, RoomInstance.instance.roomId)
            )
                .progressSubscribe({

                }, false)
        }
    }

    /**
     * Entrance hook: fades the masking image in and plays animatorStart on the button.
     */
    override fun showOptionAnimation() {
        findViewById<StretchedImageView>(R.id.iv_gift_batter_masking)?.let {
            it.startAnimation(mAlphaInAnimation)
        }
        animatorStart.start()
    }

    /**
     * Stops the ripple and the counter animators and drops the pending hide runnables. destroy
     * runs this as part of the full teardown.
     */
    fun cancelAnimator() {
        removeCallbacks(hideNumRunnable)
        removeCallbacks(hideEndLottieRunnable)
        findViewById<MyPAGView>(R.id.iv_send_lottie)?.let {
            it.stop()
        }
        showNumAnimator?.cancel()
        hideCountAnimator?.cancel()
    }

    /**
     * Full teardown, run from both dismiss and onDetachedFromWindow, so every step must tolerate a
     * second run. It cancels the long-press loop, the badge chain, the blind countdown and sounds,
     * and forgets the falling view and the cached pendant result.
     */
    fun destroy() {
        // Clearing `instance` first means companion setters that arrive during teardown find no
        // sheet and do nothing.
        instance = null
        cancelAnimator()
        removeCallbacks(runnable)
        animatorStart.cancel()
        animatorStop.cancel()
        showCountAnimator?.cancel()
        removeCallbacks(runnableSecond)
        removeCallbacks(runnableThree)
        removeCallbacks(runnableFour)
        removeCallbacks(runnableFive)
        removeCallbacks(runnableSix)
        removeCallbacks(blindRunnable)
        animLevelScaleX?.cancel()
        animLevelScaleY?.cancel()
        animLevelAlpha?.cancel()
        stopSound()
        fallingView = null
        cacheBGPendantJson = null
    }

    /**
     * Publishes this sheet as the companion `instance` once it is attached, which is when static
     * banner setters can start reaching it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        instance = this
    }

    override fun onDetachedFromWindow() {
        destroy()
        // Runs after destroy, so the finish request is sent whether the sheet left through dismiss
        // or was simply detached.
        requestFinishCombo()
        super.onDetachedFromWindow()
    }

    var onClickLongStart: (() -> Unit)? = null
    var onClickLongStop: (() -> Unit)? = null
    var onDoubleClick: ((Int) -> Unit)? = null
    var onSendGiftSuccess: ((SendGiftResult) -> Unit)? = null

    /**
     * Each accepted call counts the send in the UI before the request goes out, then waits for the
     * result before allowing the next one.
     */
    fun sendGift() {
        if (!isFailed && isReturn) {
            startCountdownAnim()
            // The isReturn flag is cleared only after the animation call, and sendGift runs on the
            // main thread, so a second tap cannot slip in before the request starts. The
            // subscription is bound to the sheet through bindUntilEvent.
            isReturn = false
            mainThread(roomLiveApi.sendGift(data)).compose(bindUntilEvent())
                .subscribe({ result ->
                    isReturn = true
                    // Any status other than 1 ends the combo for good: isFailed blocks further
                    // sends and the sheet dismisses. The status-specific message below is still
                    // shown.
                    if (result.status != 1) {

                        isFailed = true
                        dismiss()
                    }
                    when (result.status) {
                        // Status 2 offers a dialog whose confirm button opens the wallet recharge
                        // flow. The source tag is ROOM_GIFT_NOTENOUGH inside a live room activity,
                        // CHAT_GIFT_NOTENOUGH in a chat activity, and EMPTY_FROM elsewhere.
                        2 -> {
                            GLAlertDialog.Builder(context).setMessage(StringProtoUtil.getString("md5_8e53ab6ad3430119539f56bc4c04183f"))
                                .setCancel(ResR.string.cancel).setConfirm(StringProtoUtil.getString("md5_4e7918f73895644ee315c2dfb098594f")) {
                                    val from = when {
                                        context is BaseLiveRoomActivity -> {
                                            HiyaWalletRequestManager.ROOM_GIFT_NOTENOUGH
                                        }
                                        HiyaBase.isChatActivity(context) -> {
                                            HiyaWalletRequestManager.CHAT_GIFT_NOTENOUGH
                                        }
                                        else -> HiyaWalletRequestManager.EMPTY_FROM
                                    }
                                    HiyaWalletRequestManager.getRCOpt(null, null, from)
                                }.show()
                        }
                        3 -> {
                            ToastUtil.showLENGTH_LONG_CENTER(ResR.string.Give_individual_gifts_The_gift_is_currently_unavailable)
                        }
                        4 -> {
                            ToastUtil.showLENGTH_SHORT(resources.getString(ResR.string.faild_send_backpack))
                        }
                    }
                    // These callbacks and panel updates run for every response, including the
                    // failing statuses, so each receiver must check the result itself.
                    onSendGiftSuccess?.invoke(result)
                    showLucky(result, 0)
                    showNoCostGiftPrizeView(result)
                    showPrizePoolShareView(result)
                }
                ) {
                    // A network or parse error only re-enables sending and shows the message.
                    // isFailed stays false, so the next tap retries.
                    isReturn = true
                    ToastUtil.showLENGTH_SHORT(it)
                }
        }
    }

    /**
     * `from` is 0 for a direct send response and 1 when called from startCountdownAnim. Only 0 can
     * open the critical-hit sheet.
     */
    private fun showLucky(result: SendGiftResult?, from: Int) {
        result?.apply {
            // An inline lucky result is applied here only while isGiftSheetDismiss is set;
            // otherwise lucky results come through sendGiftAsyncResult.
            if (lucky_res != null && isGiftSheetDismiss) {
                sendGiftLKResResult(lucky_res!!)
            }
            // A blind-box countdown starts only for blind-box gifts with a positive
            // blind_critical_hit, and only when none is running. For example, a value of 3 shows 3
            // and then hides the tip three seconds later.
            if (giftJson?.blind_box == true && (blind_critical_hit?.thanZero() == true) && curBlindTime == 0L) {
                curBlindTime = blind_critical_hit ?: 0
                findViewById<FrameLayout>(R.id.fl_blind_tip).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_blind_time).text = NumberUtils.getCountdownString2(blind_critical_hit ?: 0)
                removeCallbacks(blindRunnable)
                postDelayed(blindRunnable, 1000)
                if (from == 0) {
                    checkEnterCriticalStatus(this)
                }
            }
        }
        // A result whose gift_res entries pass isNNNEmpty on critical_blind_gift_list cancels any
        // running countdown and hides the tip, even one started just above.
        if (result?.gift_res?.any { it.critical_blind_gift_list.isNNNEmpty() } == true) {
            curBlindTime = 0L
            findViewById<FrameLayout>(R.id.fl_blind_tip).visibility = GONE
            removeCallbacks(blindRunnable)
        }
    }

    /**
     * Dispatches results that arrive separately from the send response by their runtime type. Each
     * kind is applied only when the current gift has the matching lucky or blind_box flag; other
     * types are ignored.
     */
    fun sendGiftAsyncResult(result: Any) {
        when (result) {
            is LuckyGiftResult -> {
                if (giftJson?.lucky == true) {
                    sendGiftLKResResult(result)
                }
            }
            is BGPendantJson -> {
                if (giftJson?.blind_box == true) {
                    updateBlindPendantGiftResult(result)
                }
            }
        }
    }

    /**
     * Fills the lucky tip with either the win layout (a positive lucky_level) or the lose layout
     * with progress. It then refreshes the treasure, influence and pendant views, which the
     * pending early return skips.
     */
    private fun sendGiftLKResResult(lucky_res: LuckyGiftResult) {
        if (lucky_res?.lk_draw_pending == true) {
            return
        }
        findViewById<FrameLayout>(R.id.fl_lucky_tip).visibility = VISIBLE
        if (lucky_res?.lucky_level.thanZero()) {
            findViewById<LinearLayout>(R.id.ll_lose_win).visibility = VISIBLE
            findViewById<FrameLayout>(R.id.fl_lucky_tip).setBackgroundResource(ResR.drawable.ic_combo_win)
            findViewById<LinearLayout>(R.id.ll_luck_lose).visibility = INVISIBLE
            // A win with any reveal_times shows LUCKY in CT_18; otherwise it shows GET in CB. The
            // amount shown is total_sheet with a plus sign.
            if ((lucky_res?.lucky_score?.reveal_times ?: 0) > 0) {
                findViewById<FakeBoldTextView>(R.id.tv_win_lucky).text = "LUCKY"
                findViewById<FakeBoldTextView>(R.id.tv_win_lucky).setTextColor(resources.getColor(ResR.color.CT_18))
            } else {
                findViewById<FakeBoldTextView>(R.id.tv_win_lucky).text = "GET"
                findViewById<FakeBoldTextView>(R.id.tv_win_lucky).setTextColor(resources.getColor(ResR.color.CB))
            }
            findViewById<FakeBoldTextView>(R.id.tv_lose_lucky_rate).text =
                "+${lucky_res?.total_sheet}"
        } else {
            findViewById<FrameLayout>(R.id.fl_lucky_tip).setBackgroundResource(ResR.drawable.ic_combo_lose)
            findViewById<LinearLayout>(R.id.ll_luck_lose).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.ll_lose_win).visibility = INVISIBLE
            checkCurPercent(lucky_res)
        }
        updateHuntTreasure(lucky_res.treasure_hunt_info)
        influenceResult(lucky_res)
        updatePendantContainerVisibility()
    }

    /**
     * Shows the influence ticket when the result has one and removes it when it does not. The
     * ticket stays hidden while the blind-box tip is visible so that the two do not appear
     * together.
     */
    private fun influenceResult(lucky_res: LuckyGiftResult) {
        lucky_res.influential_user_res?.let {
            if (findViewById<FrameLayout>(R.id.fl_blind_tip).visibility == VISIBLE) {
                if (findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility != GONE)
                    findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility = GONE
            } else if (findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility != VISIBLE) {
                findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility = VISIBLE
            }
            // The existing ticket view is updated in place when it is the first child. Anything
            // else in the container is cleared and replaced with a new ticket view bound to
            // giftUserJson.
            val childAt = findViewById<FrameLayout>(R.id.fl_influence_ticket_container).getChildAt(0)
            if (childAt is LiveGiftInfluenceSendGiftBatterView) {
                childAt.updateTicket(it)
            } else {
                if (findViewById<FrameLayout>(R.id.fl_influence_ticket_container).childCount > 0)
                    findViewById<FrameLayout>(R.id.fl_influence_ticket_container).removeAllViews()
                LiveGiftInfluenceSendGiftBatterView(context).apply {
                    this.setData(giftUserJson)
                    updateTicket(res = it)
                }.also {
                    findViewById<FrameLayout>(R.id.fl_influence_ticket_container).addView(it)
                }
            }
        } ?: let {
            if (findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility != GONE) {
                findViewById<FrameLayout>(R.id.fl_influence_ticket_container).visibility = GONE
                findViewById<FrameLayout>(R.id.fl_influence_ticket_container).removeAllViews()
            }
        }
    }

    /**
     * Shows the pendant row only if some child is visible. The treasure container counts only when
     * one of its own children is visible; for example, a visible container whose only child is
     * GONE keeps the row hidden.
     */
    private fun updatePendantContainerVisibility() {
        findViewById<LinearLayout>(R.id.ll_pendant_container).let { parentView ->
            val visible = parentView.children.any {
                if (it.visibility == VISIBLE && it == findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container)) {
                    findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).children.any {
                        it.visibility == VISIBLE
                    }
                } else {
                    it.visibility == VISIBLE
                }
            }
            findViewById<LinearLayout>(R.id.ll_pendant_container).visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * A null treasure result hides the treasure child but leaves it in place, so a later result
     * shows it again through updateData.
     */
    fun updateHuntTreasure(hunt_treasure_Info: HuntTreasureResJson?) {
        hunt_treasure_Info?.let {
            initLiveGiftHuntTreasureView(it)
            liveGiftHuntTreasureView?.updateData(it)
        } ?: kotlin.run {
            liveGiftHuntTreasureView?.view?.visibility = GONE
        }
        updatePendantContainerVisibility()
    }

    /**
     * Creates the treasure view only once, picking the kind from activity_type (0 or missing gives
     * kind 1, 1 gives kind 2). Any other type leaves the view null, so creation is tried again
     * with the next result.
     */
    private fun initLiveGiftHuntTreasureView(hunt_treasure_Info: HuntTreasureResJson) {
        if (liveGiftHuntTreasureView == null) {
            liveGiftHuntTreasureView = when (hunt_treasure_Info.activity_type ?: 0) {
                0 -> LiveGiftHuntTreasureResBatterKind1View(context)
                1 -> LiveGiftHuntTreasureResBatterKind2View(context)
                else -> null
            }
            liveGiftHuntTreasureView?.view?.let {
                it.setOnClickListener {
                    // The click handler captures the url from the result that created the view, so
                    // later results do not change where the banner opens.
                    if (FastClickUtils.isFastClick()) {
                        val map: HashMap<String, Any> = HashMap()
                        liveEvent(context, "click", "banner_crystal", map)
                        val jsonObject = JSONObject()
                        jsonObject.put("from", "gift_banner")
                        HiyaBase.openActivityByUrl(context, hunt_treasure_Info.url, null, null, jsonObject)
                    }
                }
                findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container)?.visibility = VISIBLE
                // The treasure view and the blind pendant view share this container, and each
                // clears it before adding itself, so whichever is created later replaces the
                // other.
                findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * A null pendant result is ignored. Otherwise the pendant view is created on first use and
     * refreshed with each new result.
     */
    fun updateBlindPendantGiftResult(bgPendantData: BGPendantJson?) {
        bgPendantData?.let {
            initLiveGiftBlindPendantView(it)
            liveGiftPendantBlindBatterView?.updatePendantData(bgPendantData)
            updatePendantContainerVisibility()
        }
    }

    /**
     * Created once. Its click target is the url from the first pendant result, and it replaces
     * whatever the shared treasure container holds.
     */
    private fun initLiveGiftBlindPendantView(bgPendantData: BGPendantJson) {
        if (liveGiftPendantBlindBatterView == null) {
            liveGiftPendantBlindBatterView = LiveGiftPendantBlindBatterView(context)
            liveGiftPendantBlindBatterView?.apply {
                setOnClickListener {
                    if (FastClickUtils.isFastClick()) {
                        HiyaBase.openActivityByUrl(this.context, bgPendantData.url)
                    }
                }
                this@LiveGiftBatterSheet.findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container)?.visibility = VISIBLE
                this@LiveGiftBatterSheet.findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).removeAllViews()
                this@LiveGiftBatterSheet.findViewById<FrameLayout>(R.id.fl_win_hunt_treasure_res_container).addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    /**
     * Opens the critical-hit sheet for a positive blind_critical_hit, but only inside a live room.
     * A locally available resource opens it at once; otherwise the resource is loaded first, and a
     * failed load shows nothing.
     */
    fun checkEnterCriticalStatus(result: SendGiftResult?) {
        result?.blind_critical_hit?.let {
            if (it > 0) {
                if (HiyaBase.isLiveRoom(context)) {
                    UseLoadResource.getFilePath(10035)?.run {
                        RoomCriticalOpenSheet(context as Activity, this).showOption()
                    } ?: UseLoadResource.loadResource1(10035, object : SVGAUtil.OnDownloadComplete {
                        override fun onError() {
                        }

                        override fun onComplete(path: String?) {
                            path?.let {
                                RoomCriticalOpenSheet(context as Activity, path).showOption()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Counts curBlindTime down once per second and shows it with getCountdownString2. When it
     * reaches zero it hides the tip and stops posting itself.
     */
    val blindRunnable = object : Runnable {
        override fun run() {
            curBlindTime--
            if (curBlindTime > 0) {
                findViewById<TextView>(R.id.tv_blind_time).text = NumberUtils.getCountdownString2(curBlindTime)
                postDelayed(this, 1000)
            } else {
                removeCallbacks(this)
                findViewById<FrameLayout>(R.id.fl_blind_tip).visibility = GONE
            }
        }
    }

    /**
     * Picks the lose image and message from the lucky progress. A missing cur_score counts as 0
     * and a missing target_score as 1. An obtained piece always shows the piece image instead.
     */
    private fun checkCurPercent(lucky_res: LuckyGiftResult?) {
        val curPercent = (lucky_res?.lucky_score?.cur_score?.toFloat() ?: 0f) / (lucky_res?.lucky_score?.target_score?.toFloat() ?: 1f)
        if (lucky_res?.obtain_piece == true) {
            findViewById<ImageView>(R.id.iv_luck_lose).glideLoad(lucky_res.piece_url)
        } else if (curPercent < 0.5f) {
            findViewById<ImageView>(R.id.iv_luck_lose).setImageResource(R.drawable.ic_lucky_fail_image)
        } else if (curPercent < 1f) {
            findViewById<ImageView>(R.id.iv_luck_lose).setImageResource(R.drawable.ic_lucky_fail_image_50)
        } else {
            findViewById<ImageView>(R.id.iv_luck_lose).setImageResource(R.drawable.ic_lucky_fail_image_100)
        }
        findViewById<LucklyProgressView>(R.id.lp_lose).checkCurPercent(lucky_res?.lucky_score)
        // For example, 30 of 60 gives 0.5, which shows the 50 image and the middle message. 60 of
        // 60 gives exactly 1, which shows the 100 image and the full message. 72 of 60 gives 1.2,
        // which shows the 100 image but the middle message.
        when {
            curPercent == 1f -> {
                findViewById<TextView>(R.id.tv_lucky_lose).text = resources.getString(ResR.string.md5_b63232cdd677a465eb59fc65b1b7162f)
            }
            curPercent < 0.5f -> {
                findViewById<TextView>(R.id.tv_lucky_lose).text = resources.getString(ResR.string.md5_28fe1d8c309402fdada2d84734bd6ad5)
            }
            else -> {
                findViewById<TextView>(R.id.tv_lucky_lose).text = resources.getString(ResR.string.md5_ec4857623fd4f15916306aabeea48fa6)
            }
        }
    }

    /**
     * Shows the free-prize banner when the result carries treasure_gift_free_res. It hides the
     * banner and stops its animation when the result or that field is missing.
     */
    fun showNoCostGiftPrizeView(result: SendGiftResult?) {
        val free = result?.treasure_gift_free_res
        if (free == null) {
            findViewById<GetNoCostPrizeBannerView>(R.id.layout_nocost_prize)?.visibility = View.GONE
            findViewById<GetNoCostPrizeBannerView>(R.id.layout_nocost_prize).cancelAnimator()
        } else {
            findViewById<GetNoCostPrizeBannerView>(R.id.layout_nocost_prize)?.visibility = View.VISIBLE
            findViewById<GetNoCostPrizeBannerView>(R.id.layout_nocost_prize).setData(free)

        }

    }

    /**
     * Shows the prize-pool banner only when the result's act_info has pool_divide_act_res;
     * otherwise it hides the banner.
     */
    fun showPrizePoolShareView(result: SendGiftResult?) {
        val data = result?.act_info?.pool_divide_act_res
        if (data == null) {
            findViewById<PrizePoolShareBannerView>(R.id.layout_prize_pool_share)?.visibility = View.GONE
        } else {
            findViewById<PrizePoolShareBannerView>(R.id.layout_prize_pool_share)?.visibility = View.VISIBLE
            findViewById<PrizePoolShareBannerView>(R.id.layout_prize_pool_share).setData(data)
        }
    }

    override fun performDismiss() {
        // The root content view is removed through removeRootContentView2 before the base
        // dismissal runs.
        BaseParentSheet.removeRootContentView2(mActivity)
        super.performDismiss()
    }

    /**
     * Pausing the host closes the sheet immediately without animation, which also runs destroy and
     * clears `instance`.
     */
    override fun onPause() {
        super.onPause()
        if (!isDismiss) {
            dismiss(false, null)
        }
    }

    companion object {
        /**
         * The attached sheet: set in onAttachedToWindow and cleared in destroy, so it is null
         * between sheets.
         */
        var instance: LiveGiftBatterSheet? = null
        /**
         * Read and cleared by the next sheet's init and also cleared by destroy.
         */
        var cacheBGPendantJson: Any? = null
        /**
         * Parsing starts only while a sheet is attached. The parse is asynchronous, so the
         * callback reads `instance` again and skips the update if the sheet has gone in the
         * meantime.
         */
        fun setGeneralBannerViewData(data: String) {
            if (instance != null) {
                MoshiUtils.parseAsync(data, LiveGiftBatterGeneralBannerData::class.java) {
                    instance?.setGeneralBannerViewData(it)
                }
            }
        }

        /**
         * Forwards to the attached sheet, if any; with no sheet attached the data is dropped.
         */
        fun setLuckyGiftWinPrizeViewData(data: GiftFomoComboJson) {
            instance?.setLuckyGiftWinPrizeViewData(data)
        }
    }

}
