/*
 * Lays out a host seat, an optional boss seat and a flow of guest seats, all sized from a fifth of
 * the screen width. initGod rebuilds the guest seats at once but defers their initView and setData
 * to batches of six on the main thread. Each round carries a generation number, so a newer initGod
 * or detaching from the window abandons an older one. updateBoss adds the boss seat before the
 * host the first time boss_seat_info has status 1.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.live.ui.live.net.json.MicJson
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.widget.FlowLayout

class MicrophoneParentView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MicrophoneParentBaseView(context, attrs, defStyleAttr) {

    /** 用于分批执行 initView 的 Handler */
    private val initViewHandler = Handler(Looper.getMainLooper())
    /** 递增后任务将不再执行，用于旧 Runnable 与新一轮撞车时跳过执行 */
    private var initViewGen = 0
    /** 每批执行的 initView 个数 */
    private val initViewBatchSize = 6
    /** 分批初始化的延迟时间（毫秒） */
    private var initViewBatchDelayMs = 0L

    val sw8 by lazy { UIUtils.getScreenWidth() * 8 / 375 }
    val sw21 by lazy { UIUtils.getScreenWidth() * 21 / 375 }

    /**
     * Lazy, so it is first built in init after microphoneWidth is set; with width 75,
     * microphoneWidth becomes 62 and avatarWidth 36.
     */
    val microphoneConfig by lazy {
        val width = this@MicrophoneParentView2.microphoneWidth
        MicrophoneConfig().apply {
            microphoneWidth = (width * 0.837837f).toInt()
            avatarWidth = (width * 0.486486f).toInt()
            avatarTop = (width * 0.189189f).toInt()
            avatarCoverWidth = (width * 0.729729f).toInt()
            avatarCoverTop = (width * 0.067567f).toInt()
            videoTop = (width * 0.013513f).toInt()
            micOffWidth = UIUtils.dpToPx(20f)
            micOffTop = (width * 0.432432f).toInt()
            micOffStart = (width * 0.513513f).toInt()
            emojiViewWidth = avatarWidth
            emojiViewTop = avatarTop
            highValueTagWidth = (width * 0.456).toInt()
            highValueTagHeight = (width * 0.19344).toInt()
            highValueTagTop = (width * 0.5).toInt()
            // Avoids dividing by zero; otherwise the board sits 4dp below 0.918918 of the width.
            val scoreBoardRatio = if (width != 0) {
                0.918918f + UIUtils.dpToPx(4f).toFloat() / width
            } else {
                0.918918f
            }
            scoreBoardTop = (width * scoreBoardRatio).toInt()
            nameContainerTop = (width * 0.729729f).toInt()
        }
    }
    var microphone_host: MicrophoneView2? = null

    override fun getLayoutResId(): Int = R.layout.layout_microphone_parent2

    init {
        microphoneWidth = UIUtils.getScreenWidth() / 5
        val params = ViewGroup.MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        microphone_host = MicrophoneView2(context).apply {
            layoutParams = params
        }
        microphone_host?.initView(microphoneConfig, true)

        findViewById<LinearLayout?>(R.id.ll_microphone_host)?.addView(microphone_host)

        // 主持人空麦位在这里显示
        val micData = MicJson(1000).apply {
            on_call = -1
        }
        // Posted so the host gets its data after construction; the base init ran while
        // microphone_host was still null.
        post {
            microphone_host?.setData(micData)
        }
    }

    override fun getHost(): AppBaseMicrophoneView? {
        return microphone_host
    }

    override fun getBoss(): BaseMicrophoneView? {
        return null
    }

    override fun getHostAvatar(): View? = host?.findViewById(R.id.rl_avatar)

    override fun getBossAvatar(): View? = boss?.findViewById(R.id.rl_avatar)

    override fun initGod(mic_cnt: Int?) {
        val startTime = System.currentTimeMillis()
        // Bumping the generation and clearing the handler stops batches from an earlier call
        // before the seats are rebuilt.
        initViewGen++
        initViewHandler.removeCallbacksAndMessages(null)
        godViews.clear()
        val fl_god = findViewById<FlowLayout?>(R.id.fl_god)
        fl_god?.removeAllViews()
        if (mic_cnt != null && mic_cnt > 0) {
            for (i in 1..mic_cnt) {
                val width = microphoneWidth
                // Seats get only a MicJson with their 1-based index here; the batches call
                // initView and setData later.
                val mc = MicrophoneView2(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    micJson = MicJson(i)
                }
                godViews.add(mc)
                findViewById<FlowLayout?>(R.id.fl_god)?.addView(mc)
            }
            // 将初始化麦位分批执行
            val gen = initViewGen
            // The first batch is posted on the view, not on initViewHandler, so clearing the
            // handler misses it; the captured gen check skips it instead.
            post { scheduleDelayedInitView(0, gen, startTime) }
        } else {
            // With no seats nothing is batched, so the timing is logged at once; this relies on
            // init having created microphone_host.
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - startTime)
        }
    }

    /** 分批执行 godViews[startIndex, startIndex+batchSize-1] 的 initView + 更新，gen 表示本轮代数用于取消 */
    private fun scheduleDelayedInitView(startIndex: Int, gen: Int, startTime: Long) {
        if (gen != initViewGen) return
        // With eight seats the first call covers indices 0 to 5, the next 6 to 7, and then the
        // elapsed time is logged.
        val endIndex = (startIndex + initViewBatchSize - 1).coerceAtMost(godViews.size - 1)
        for (i in startIndex..endIndex) {
            val mc = godViews.getOrNull(i) as? MicrophoneView2 ?: continue
            mc.initView(microphoneConfig, false)
            // initView 之后更新数据状态
            mc.micJson?.let { micJson ->
                mc.setData(micJson)
            }
        }
        val nextStart = endIndex + 1
        if (nextStart < godViews.size && gen == initViewGen) {
            // Even with zero delay, each batch waits its turn in the main queue, so other pending
            // work runs between batches.
            initViewHandler.postDelayed({
                scheduleDelayedInitView(nextStart, gen, startTime)
            }, initViewBatchDelayMs)
        } else if (gen == initViewGen) {
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - startTime)
        }
    }

    override fun onDetachedFromWindow() {
        initViewGen++
        initViewHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun updateBoss() {
        // Builds the boss seat once, when status is 1 and none exists; index 0 puts it before the
        // host, and the negative end margin pulls the two together.
        if (boss_seat_info?.status == 1 && bossMicrophoneView == null) {
            val data = MicJson(6000).apply {
                on_call = -1
            }
            val width = microphoneConfig.dp69
            val params = ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.topMargin = microphoneConfig.dp8
            params.marginEnd = -microphoneConfig.dp3
            bossMicrophoneView = BossMicrophoneView(context).apply {
                layoutParams = params
            }
            findViewById<LinearLayout?>(R.id.ll_microphone_host)?.addView(bossMicrophoneView, 0)
            bossMicrophoneView?.setData(data)
            newViews.add(bossMicrophoneView!!)
        }

        // The superclass then hands boss_seat_info to the seat, new or existing.
        super.updateBoss()
    }
}
