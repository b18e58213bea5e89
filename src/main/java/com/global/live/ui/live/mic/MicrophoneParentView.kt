/*
 * Builds a live-room microphone panel: a fixed host seat and a flow of numbered seats, plus PK
 * overlays (a countdown, three ranked boss seats on each side and a boss microphone view). The
 * constructor builds and fills the host seat at once. initGod adds the numbered seats right away
 * but defers their heavy setup to batches on the main thread, and it cancels earlier batches
 * through a shared generation counter. PK updates show or hide the overlays, fill the boss seats
 * from the blue and red contributor lists, and redraw empty seats when the PK state flips.
 */
package com.global.live.ui.live.mic

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.global.live.ui.live.ext.dp
import com.global.live.ui.live.net.json.MicJson
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.base.utils.LiveLogUtils
import com.global.live.utils.UIUtils
import com.global.live.room.R
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.view.PkBossSeatView
import com.global.live.widget.FlowLayout
import com.kanyun.kace.KaceViewUtils

class MicrophoneParentView : MicrophoneParentBaseView, PKRoomUpdateImp {
    override fun getLayoutResId(): Int = R.layout.layout_microphone_parent
    /**
     * All sizes in microphoneConfig are fractions of this value. For example, if 88dp came to
     * 264px, the avatar width would be (264 * 0.5682).toInt() = 150.
     */
    val dp88: Int by lazy { UIUtils.dpToPx(88f) }
    val microphoneConfig: MicrophoneConfig by lazy {
        MicrophoneConfig().apply {
            setMicrophoneWidth(dp88)
            setAvatarWidth((dp88 * 0.5682f).toInt())
            setAvatarTop((dp88 * 0.2159f).toInt())
            setAvatarCoverWidth((dp88 * 0.85227f).toInt())
            setAvatarCoverTop((dp88 * 0.067567f).toInt())
            setMicOffWidth(UIUtils.dpToPx(20f))
            setMicOffTop((dp88 * 0.57954f).toInt())
            setMicOffStart((dp88 * 0.61363f).toInt())
            setEmojiViewWidth((dp88 * 0.56818f).toInt())
            setEmojiViewTop((dp88 * 0.215909f).toInt())
            setScoreBoardTop((dp88 * 1.05681).toInt())
            setNameContainerTop((dp88 * 0.840909).toInt())
            setHighValueTagWidth(33.dp.toInt())
            setHighValueTagHeight(14.dp.toInt())
            setHighValueTagTop((dp88 * 0.625f).toInt())
        }
    }
    /**
     * Set in the constructor. initGod and scheduleDelayedInitView dereference it with !!, so it
     * must stay non-null.
     */
    var microphone_host: MicrophoneView? = null
    /**
     * The six boss seats are created together on the first PK update with status 1 and then
     * reused. Left1 and Right1 show the top contributor of each side.
     */
    var bossSeatViewLeft1: PkBossSeatView? = null
    var bossSeatViewLeft2: PkBossSeatView? = null
    var bossSeatViewLeft3: PkBossSeatView? = null
    var bossSeatViewRight1: PkBossSeatView? = null
    var bossSeatViewRight2: PkBossSeatView? = null
    var bossSeatViewRight3: PkBossSeatView? = null

    /**
     * Posts to the main looper so batch setup runs on the UI thread. Its pending callbacks are
     * cleared both on a new initGod and on detach.
     */
    private val initViewHandler = Handler(Looper.getMainLooper())
    private val initViewBatchSize = 6
    /**
     * With zero delay, each later batch still runs as a separate message, so the UI thread can
     * handle other work between batches.
     */
    private var initViewBatchDelayMs = 0L
    // Bumped to invalidate pending batched view initialisation
    private var initViewGen = 0

    override fun getHost(): AppBaseMicrophoneView? = microphone_host

    /**
     * Always null here, so getBossAvatar also always returns null.
     */
    override fun getBoss(): AppBaseMicrophoneView? = null

    override fun getHostAvatar(): View? {
        return getHost()?.findViewById<View>(R.id.rl_avatar)
    }

    override fun getBossAvatar(): View? {
        return getBoss()?.findViewById<View>(R.id.rl_avatar)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Fits four seats across the screen. For example, a 1080px screen with 5dp = 15px gives
        // (1080 - 15) / 4 = 266, using integer division.
        microphoneWidth = (UIUtils.getScreenWidth() - UIUtils.dpToPx(5f)) / 4
        val lp = MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        microphone_host = MicrophoneView(context).apply {
            layoutParams = lp
        }
        // The host is set up at once with true, while numbered seats get initView(…, false) later
        // in batches.
        microphone_host?.initView(microphoneConfig, true)

        // on_call = -1 is the value refreshEmptyMicIcons treats as an empty seat, so the host
        // starts out empty.
        val micJson = MicJson(1000).apply {
            on_call = -1
        }
        microphone_host?.setData(micJson)
        KaceViewUtils.findViewById<LinearLayout>(
            this, R.id.ll_microphone_host, LinearLayout::class.java
        )?.addView(microphone_host)
    }

    /**
     * Rebuilds the numbered seats for positions 1..mic_cnt. Bumping the generation and clearing
     * the handler come first, so leftover batches from an earlier call cannot touch the new views.
     * When mic_cnt is null or not positive, no seats are made and the elapsed time is logged right
     * away.
     */
    override fun initGod(mic_cnt: Int?) {
        val initStartTime = System.currentTimeMillis()
        initViewGen++
        initViewHandler.removeCallbacksAndMessages(null)
        getGodViews().clear()
        KaceViewUtils.findViewById<FlowLayout>(
            this, R.id.fl_god, FlowLayout::class.java
        ).removeAllViews()
        if (mic_cnt != null && mic_cnt > 0) {
            for (i in 1..mic_cnt) {
                getContext().apply {
                    val microphoneView = MicrophoneView(this)
                    val lp = MarginLayoutParams(microphoneWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    microphoneView.layoutParams = lp
                    // Only the MicJson is stored here. initView and setData run later in
                    // scheduleDelayedInitView.
                    microphoneView.setMicJson(MicJson(i))
                    getGodViews().add(microphoneView)
                    KaceViewUtils.findViewById<FlowLayout>(
                        this@MicrophoneParentView, R.id.fl_god, FlowLayout::class.java
                    ).addView(microphoneView)
                }
            }
            // View.post is not queued on initViewHandler, so removeCallbacksAndMessages cannot
            // cancel it. The captured generation is what makes a stale post do nothing.
            val gen = initViewGen
            post {
                scheduleDelayedInitView(0, gen, initStartTime)
            }
        } else {
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - initStartTime)
        }
    }

    /**
     * Sets up seats startIndex..end, at most initViewBatchSize per call, then schedules the next
     * batch. For 14 seats the batches are 0–5, 6–11 and 12–13. After the last one, 14 is not < 14,
     * so the total time is logged.
     */
    private fun scheduleDelayedInitView(startIndex: Int, gen: Int, startTime: Long) {
        if (gen != initViewGen) return
        val end = (startIndex + initViewBatchSize - 1).coerceAtMost(getGodViews().size - 1)
        for (i in startIndex..end) {
            // Skips indices that vanished or entries that are not MicrophoneView instead of
            // failing.
            val mic = getGodViews().getOrNull(i) as? MicrophoneView ?: continue
            mic.initView(microphoneConfig, false)
            mic.getMicJson()?.let { mic.setData(it) }
        }
        if (end + 1 < getGodViews().size && gen == initViewGen) {
            initViewHandler.postDelayed({
                scheduleDelayedInitView(end + 1, gen, startTime)
            }, initViewBatchDelayMs)
        } else if (gen == initViewGen) {
            // The logged time runs from the start of initGod and includes every batch delay.
            LiveLogUtils.addStartTimeLog(microphone_host!!, System.currentTimeMillis() - startTime)
        }
    }

    /**
     * Cancels batched setup so that no seat is set up after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        initViewGen++ // 取消未完成的延迟初始化任务
        initViewHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Every boss seat has the size dp29 × dp32. Callers give left seats an end margin of dp9 and
     * right seats a start margin of dp10.
     */
    fun getBossSeatView(marginStart: Int, marginEnd: Int): PkBossSeatView {
        val bossSeatView = PkBossSeatView(context)
        val lp = MarginLayoutParams(
            microphoneConfig.getDp29(), microphoneConfig.getDp32()
        ).apply {
            this.marginEnd = marginEnd
            this.marginStart = marginStart
        }
        bossSeatView.layoutParams = lp
        return bossSeatView
    }

    fun updatePkOverlayViews(pk_info: PkInfoJson?) {
        // The countdown shows only while status == 1. Hiding it also removes its callbacks, so it
        // stops ticking. A null countdown is passed on as 0.
        if (pk_info == null || pk_info.status != 1) {
            KaceViewUtils.findViewById<PkCountdownView>(
                this, R.id.ll_pk_countdown, PkCountdownView::class.java
            ).visibility = View.GONE
            KaceViewUtils.findViewById<PkCountdownView>(
                this, R.id.ll_pk_countdown, PkCountdownView::class.java
            ).removeCallbacks()
        } else {
            KaceViewUtils.findViewById<PkCountdownView>(
                this, R.id.ll_pk_countdown, PkCountdownView::class.java
            ).visibility = View.VISIBLE
            KaceViewUtils.findViewById<PkCountdownView>(
                this, R.id.ll_pk_countdown, PkCountdownView::class.java
            ).setData(pk_info.countdown ?: 0L)
        }
    }

    override fun updateBossSeatView(pk_info: PkInfoJson?) {
        // Read before any visibility change, so it captures whether the overlay was shown before
        // this update.
        val oldState =
            KaceViewUtils.findViewById<LinearLayout>(
                this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
            ).visibility == View.VISIBLE
        val newState = pk_info?.status == 1
        if (pk_info == null || pk_info.status != 1) {
            KaceViewUtils.findViewById<LinearLayout>(
                this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
            ).visibility = View.GONE
            KaceViewUtils.findViewById<LinearLayout>(
                this, R.id.ll_bossSeatViewRight, LinearLayout::class.java
            ).visibility = View.GONE
        } else {
            // The seats are built only once: while the left row is gone and no seat exists yet.
            // Later PK rounds reuse the same six views.
            if (KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
                ).visibility == View.GONE && bossSeatViewLeft3 == null
            ) {
                bossSeatViewLeft3 = getBossSeatView(0, microphoneConfig.getDp9())
                bossSeatViewLeft2 = getBossSeatView(0, microphoneConfig.getDp9())
                bossSeatViewLeft1 = getBossSeatView(0, microphoneConfig.getDp9())
                // The left row is added as 3, 2, 1 and the right as 1, 2, 3, so the two rows
                // mirror each other.
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
                ).addView(bossSeatViewLeft3)
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
                ).addView(bossSeatViewLeft2)
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
                ).addView(bossSeatViewLeft1)
                bossSeatViewRight1 = getBossSeatView(microphoneConfig.getDp10(), 0)
                bossSeatViewRight2 = getBossSeatView(microphoneConfig.getDp10(), 0)
                bossSeatViewRight3 = getBossSeatView(microphoneConfig.getDp10(), 0)
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewRight, LinearLayout::class.java
                ).addView(bossSeatViewRight1)
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewRight, LinearLayout::class.java
                ).addView(bossSeatViewRight2)
                KaceViewUtils.findViewById<LinearLayout>(
                    this, R.id.ll_bossSeatViewRight, LinearLayout::class.java
                ).addView(bossSeatViewRight3)
                // The boolean is false for left-side images and true for right-side ones.
                bossSeatViewLeft1?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_left1, false)
                bossSeatViewLeft2?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_left2, false)
                bossSeatViewLeft3?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_left3, false)
                bossSeatViewRight1?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_right1, true)
                bossSeatViewRight2?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_right2, true)
                bossSeatViewRight3?.setImageResource(com.global.resource.R.drawable.ic_boss_seat_right3, true)
            }

            KaceViewUtils.findViewById<LinearLayout>(
                this, R.id.ll_bossSeatViewLeft, LinearLayout::class.java
            ).visibility = View.VISIBLE
            KaceViewUtils.findViewById<LinearLayout>(
                this, R.id.ll_bossSeatViewRight, LinearLayout::class.java
            ).visibility = View.VISIBLE
            // Fills seats by rank and passes null for missing ranks, so data from an earlier round
            // is cleared. For example, a blue list of two gives Left1 = [0], Left2 = [1] and Left3
            // = null.
            if (!pk_info.blue_contributor_list.isNullOrEmpty()) {
                bossSeatViewLeft1?.setData(pk_info, pk_info.blue_contributor_list!![0])
                if (pk_info.blue_contributor_list!!.size > 1) {
                    bossSeatViewLeft2?.setData(pk_info, pk_info.blue_contributor_list!![1])
                    if (pk_info.blue_contributor_list!!.size > 2) {
                        bossSeatViewLeft3?.setData(pk_info, pk_info.blue_contributor_list!![2])
                    } else {
                        bossSeatViewLeft3?.setData(pk_info, null)
                    }
                } else {
                    bossSeatViewLeft2?.setData(pk_info, null)
                    bossSeatViewLeft3?.setData(pk_info, null)
                }
            } else {
                bossSeatViewLeft1?.setData(pk_info, null)
                bossSeatViewLeft2?.setData(pk_info, null)
                bossSeatViewLeft3?.setData(pk_info, null)
            }

            // Same ranking rule for the red side and the right seats.
            if (!pk_info.red_contributor_list.isNullOrEmpty()) {
                bossSeatViewRight1?.setData(pk_info, pk_info.red_contributor_list!![0])
                if (pk_info.red_contributor_list!!.size > 1) {
                    bossSeatViewRight2?.setData(pk_info, pk_info.red_contributor_list!![1])
                    if (pk_info.red_contributor_list!!.size > 2) {
                        bossSeatViewRight3?.setData(pk_info, pk_info.red_contributor_list!![2])
                    } else {
                        bossSeatViewRight3?.setData(pk_info, null)
                    }
                } else {
                    bossSeatViewRight2?.setData(pk_info, null)
                    bossSeatViewRight3?.setData(pk_info, null)
                }
            } else {
                bossSeatViewRight1?.setData(pk_info, null)
                bossSeatViewRight2?.setData(pk_info, null)
                bossSeatViewRight3?.setData(pk_info, null)
            }
        }
        // Empty seats are redrawn only when the PK overlay turns on or off, not on every score
        // update.
        if (oldState != newState) {
            refreshEmptyMicIcons()
        }
    }

    /**
     * Calls showEmpty on every seat whose on_call is -1, host included. Seats with a null MicJson
     * or a null on_call are skipped.
     */
    private fun refreshEmptyMicIcons() {
        for (view in getGodViews()) {
            val on = view.getMicJson()?.on_call ?: continue
            if (on == -1) {
                view.showEmpty()
            }
        }
        val hostOn = microphone_host?.getMicJson()?.on_call ?: return
        if (hostOn == -1) {
            microphone_host?.showEmpty()
        }
    }

    /**
     * Copies each seat's pk_score from RoomInstance by its position, which becomes null when no
     * matching position exists, and then lets the view redraw.
     */
    override fun updatePk(pk_info: PkInfoJson?) {
        getGodViews().forEach { view ->
            view.getMicJson()?.apply {
                pk_score =
                    RoomInstance.getInstance().getMicPos(pos)?.pk_score
            }
            (view as? MicrophoneView)?.updatePk()
        }
    }

    override fun updateBoss() {
        getBoss_seat_info()?.apply {
            // Creates the boss view only once, when the boss seat status is 1 and no view exists
            // yet.
            if (status == 1 && getBossMicrophoneView() == null) {
                val mic_json = MicJson(6000).apply { on_call = -1 }
                setBossMicrophoneView(BossMicrophoneView(context))
                val lp = MarginLayoutParams(
                    microphoneConfig.getDp108(), ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The negative start margin pulls the dp108-wide boss view partly over its
                    // neighbour.
                    marginStart = -microphoneConfig.getDp17()
                }
                getBossMicrophoneView()?.layoutParams = lp
                // Index 0 places the boss view ahead of the host in the host container.
                KaceViewUtils.findViewById<LinearLayout>(
                    this@MicrophoneParentView, R.id.ll_microphone_host, LinearLayout::class.java
                )?.addView(getBossMicrophoneView(), 0)
                getBossMicrophoneView()?.setData(mic_json)
                getNewViews().add(getBossMicrophoneView()!!)
            }
        }
        // Runs after creation, so the base class already sees the new view in
        // getBossMicrophoneView and getNewViews.
        super.updateBoss()
    }
}
