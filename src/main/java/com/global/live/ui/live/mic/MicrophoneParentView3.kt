/*
 * Builds a seat panel from a host seat created in the constructor, an optional boss seat added on
 * demand, and a flow of god seats whose count is passed to initGod. Every seat shares one lazily
 * built MicrophoneConfig, whose pixel sizes are fractions of microphoneWidth, which is set to one
 * sixth of the screen width. initGod creates the god seat views at once but defers their initView
 * and setData work into batches of six on the main looper. Each batch run is tagged with a
 * generation number, so a later initGod call or detaching from the window abandons unfinished
 * batches, and the startup time is logged against the host view once the last batch finishes.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.global.live.ui.live.net.json.MicJson
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.UIUtils
import com.global.live.widget.FlowLayout
import com.global.resource.R

class MicrophoneParentView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MicrophoneParentBaseView(context, attrs, defStyleAttr) {
    /**
     * Delay between batches; zero means each batch runs on a later pass of the main message queue
     * instead of in the same call as the previous one.
     */
    private var initViewBatchDelayMs: Long = 0
    /**
     * Generation counter bumped by initGod and onDetachedFromWindow; queued batches carry the
     * value they started with and stop once it no longer matches.
     */
    private var initViewGen = 0
    val live_black_30 by lazy { ContextCompat.getColor(context, R.color.live_black_30) }
    val CC_4 by lazy { ContextCompat.getColor(context, R.color.CC_4) }
    private val initViewHandler = Handler(Looper.getMainLooper())
    private val initViewBatchSize = 6

    /**
     * Lazy so that it reads microphoneWidth only after init has set it. The first access is the
     * host initView call in init, so moving that call above the width assignment would freeze
     * every size at the old width. Example with a 1080 px screen: width 180, avatarWidth 104,
     * avatarTop 37, micOffStart 90.
     */
    val microphoneConfig by lazy {
        MicrophoneConfig().apply {
            microphoneWidth = this@MicrophoneParentView3.microphoneWidth
            avatarWidth = (microphoneWidth * 0.580645f).toInt()
            avatarTop = (microphoneWidth * 0.209677f).toInt()
            avatarCoverWidth = (microphoneWidth * 0.870967f).toInt()
            avatarCoverTop = (microphoneWidth * 0.080645f).toInt()
            micOffWidth = UIUtils.dpToPx(20f)
            micOffTop = (microphoneWidth * 0.516129f).toInt()
            micOffStart = (microphoneWidth.toDouble() / 2).toInt()
            emojiViewWidth = avatarWidth
            emojiViewTop = avatarTop
            highValueTagWidth = (microphoneWidth * 0.456).toInt()
            highValueTagHeight = (microphoneWidth * 0.19344).toInt()
            highValueTagTop = (microphoneWidth * 0.65).toInt()
            // If 4 dp is 12 px and the width is 180, the scale is 1.147311 and scoreBoardTop is
            // 206; the zero check keeps the division from running on a zero width.
            val scoreBoardScale = if (microphoneWidth != 0) {
                1.080645f + UIUtils.dpToPx(4f).toFloat() / microphoneWidth
            } else {
                1.080645f
            }
            this.scoreBoardTop =
                (microphoneWidth * scoreBoardScale).toInt()
            nameContainerTop = (microphoneWidth * 0.870967f).toInt()
        }
    }

    var microphone_host: MicrophoneView3? = null

    override fun getLayoutResId(): Int {
        return com.global.live.room.R.layout.layout_microphone_parent2
    }

    override fun getHost(): AppBaseMicrophoneView? {
        return microphone_host
    }

    override fun getHostAvatar(): View? {
        return getHost()?.findViewById<View>(com.global.live.room.R.id.rl_avatar)
    }

    /**
     * Because getBoss in this class returns null, this always returns null here.
     */
    override fun getBossAvatar(): View? {
        return getBoss()?.findViewById<View>(com.global.live.room.R.id.rl_avatar)
    }

    init {
        // Must run before the first use of microphoneConfig below.
        microphoneWidth = UIUtils.getScreenWidth() / 6
        val layoutParams = ViewGroup.MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        microphone_host = MicrophoneView3(context)
        microphone_host?.layoutParams = layoutParams
        microphone_host?.initView(microphoneConfig, true)
        findViewById<LinearLayout>(com.global.live.room.R.id.ll_microphone_host)?.addView(microphone_host)
        val micJson = MicJson(1000)
        micJson.on_call = -1
        // The host's data is applied through post, after the constructor has returned, rather than
        // inside it.
        post {
            microphone_host?.setData(micJson)
        }
    }

    override fun getBoss(): BaseMicrophoneView? {
        return null
    }

    /**
     * Rebuilds the god seats from scratch by cancelling pending batches and clearing godViews and
     * the flow layout, then adding mic_cnt bare views that hold only their MicJson. A null or
     * non-positive count leaves the area empty and logs the elapsed time right away.
     */
    override fun initGod(mic_cnt: Int?) {
        val startTime = System.currentTimeMillis()
        initViewGen++
        initViewHandler.removeCallbacksAndMessages(null)
        godViews.clear()
        val fl_god = findViewById<FlowLayout>(com.global.live.room.R.id.fl_god)
        fl_god?.removeAllViews()
        if (mic_cnt != null && mic_cnt > 0) {
            for (i: Int in 1..mic_cnt) {
                val microphoneView = MicrophoneView3(context)
                val layoutParams = ViewGroup.MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                microphoneView.layoutParams = layoutParams
                microphoneView.micJson = MicJson(i)
                godViews.add(microphoneView)
                findViewById<FlowLayout>(com.global.live.room.R.id.fl_god)?.addView(microphoneView)
            }
            val gen = initViewGen
            post {
                scheduleDelayedInitView(0, gen, startTime)
            }
        } else {
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - startTime)
        }
    }

    // Initializes the god seat views in batches; a newer generation cancels the remaining work.
    private fun scheduleDelayedInitView(startIndex: Int, gen: Int, startTime: Long) {
        if (gen != initViewGen) return
        // Inclusive end index, capped at the last seat. With 14 seats the batches cover 0–5, 6–11
        // and 12–13, and only the last batch writes the startup log.
        val endIndex = (initViewBatchSize + startIndex - 1).coerceAtMost(godViews.size - 1)
        for (index in startIndex..endIndex) {
            val microphoneView = godViews.getOrNull(index) as? MicrophoneView3
            if (microphoneView != null) {
                microphoneView.initView(microphoneConfig, false)
                microphoneView.micJson?.let { microphoneView.setData(it) }
            }
        }
        val nextIndex = endIndex + 1
        if (nextIndex < godViews.size && gen == initViewGen) {
            initViewHandler.postDelayed({ scheduleDelayedInitView(nextIndex, gen, startTime) }, initViewBatchDelayMs)
            return
        }
        // Only the batch that completes the current generation writes the startup log.
        if (gen == initViewGen) {
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - startTime)
        }
    }

    override fun onDetachedFromWindow() {
        // Invalidates queued batches so that none of them touch the seat views after detach.
        initViewGen++
        initViewHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Adds the boss seat once, when boss_seat_info has status 1 and no boss view exists yet. It
     * goes at index 0 of the host row, ahead of the host seat, with a negative end margin. It is
     * recorded in newViews before the base class update runs.
     */
    override fun updateBoss() {
        if (boss_seat_info?.status == 1 && bossMicrophoneView == null) {
            val micJson = MicJson(6000)
            micJson.on_call = -1
            bossMicrophoneView = BossMicrophoneView(context)
            val layoutParams = ViewGroup.MarginLayoutParams(microphoneConfig.dp69, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.topMargin = microphoneConfig.dp8
            layoutParams.marginEnd = -microphoneConfig.dp3
            bossMicrophoneView?.layoutParams = layoutParams
            findViewById<LinearLayout>(com.global.live.room.R.id.ll_microphone_host)?.addView(bossMicrophoneView, 0)
            bossMicrophoneView?.setData(micJson)
            newViews.add(bossMicrophoneView!!)
        }
        super.updateBoss()
    }
}
