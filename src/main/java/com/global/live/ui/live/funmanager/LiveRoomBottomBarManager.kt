/*
 * Drives a live room's bottom bar: it routes button clicks to sheets and actions, and refreshes
 * the sound icon, chat badge, recharge entry, gift and more red dots, PK entry and link-mic entry
 * from RoomInstance and LiveConfig state. The constructor wires the views to the host and runs
 * refreshAll, after which the host calls the public refresh, message and onClick methods as room
 * state changes. Two runnables posted on the host carry timed work: a recharge countdown that
 * re-posts itself every second, and a weekly-card animation replay chained through Glide load
 * callbacks. destroy removes both runnables and drops the sound sheet reference.
 */
package com.global.live.ui.live.funmanager

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import cn.galbelor.tieba.ServerConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.global.base.HiyaBase
import com.global.base.download.DownloaderAssets
import com.global.base.ext.glideLoadWebp
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.LivingWageBubbleJson
import com.global.base.utils.ActivityUtils
import com.global.live.ui.live.utils.GlideLoader
import com.global.base.utils.HiyaGlideUrl
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.SVGAUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.background.AppInstances
import com.global.live.room.utils.LiveAction
import com.global.live.ui.badge.BadgeManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.sheet.CrossRoomPkSheet
import com.global.live.ui.live.sheet.LiveBottomActivityRemindBubbleSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.SoundManagerSheet
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * 直播间底部栏管理：按钮点击分发，以及声音、聊天角标、充值、礼物/更多红点、PK、连麦入口的刷新。
 */
class LiveRoomBottomBarManager(
    private val host: BaseLiveContentView,
    private val views: LiveRoomBottomBarViews,
    private val config: LiveRoomBottomBarConfig = LiveRoomBottomBarConfig(),
) {

    /**
     * The host's context must itself be an Activity, or construction fails with a
     * ClassCastException.
     */
    private val activity: Activity = host.context as Activity
    private var soundManagerSheet: SoundManagerSheet? = null

    /**
     * Seconds shown by the recharge countdown; each tick shows the value and then decrements it,
     * and it wraps back to RECHARGE_COUNT_DOWN_SECONDS after reaching 0.
     */
    private var rechargeCountDownTime = RECHARGE_COUNT_DOWN_SECONDS
    private val rechargeCountDownRunnable = Runnable { updateRechargeCountDown() }

    /**
     * Replays the last WebP that loaded, by loading it again. updatePayWeeklyCardAnim schedules
     * this runnable only after a successful WebP load, so the replays form a loop until
     * stopPayWeeklyCardAnimation or a failed load breaks it.
     */
    private val payWeeklyCardAnimRunnable = Runnable {
        payWeeklyCardPath?.let { updatePayWeeklyCardAnim(it) }
    }
    /**
     * Non-null only while the replay loop is active; refreshRecharge reads it to avoid replacing a
     * playing animation with the static icon.
     */
    private var payWeeklyCardPath: String? = null

    init {
        // The host fields must be set before refreshAll, because host code may read them during
        // the refresh.
        bindHostViews()
        bindClicks()
        initGiftEntry()
        views.pkMatching?.let { DownloaderAssets.loadAndStartLottie(activity, it, 10006L) }
        refreshAll()
        if (config.hideVideoPkEntry) views.pk?.visibility = View.GONE
        if (config.initialLinkMicBadge) setLinkMicBadgeVisible(true)
        // Registers the bar with the host's touch-clear layout, if there is one.
        host.touchClearLayout?.viewList?.add(views.container)
    }

    // 将底部栏的 View 同步给 host 的对应字段
    private fun bindHostViews() {
        host.fllComment = views.comment
        host.ivCommentEmoji = views.commentEmoji
        host.ivGift = views.gift
        host.viewBottomGiftCircle = views.giftRedDot
        host.ivBottomActivity = views.more
        host.viewBottomActivityCircle = views.moreRedDot
    }

    // BaseLiveContentView 实现 View.OnClickListener 且负责分发，这里传 host 作为 listener
    private fun bindClicks() {
        views.comment.setOnClickListener(host)
        views.commentEmoji.setOnClickListener(host)
        views.sound.setOnClickListener(host)
        views.chat.setOnClickListener(host)
        views.recharge.setOnClickListener(host)
        views.gift.setOnClickListener(host)
        views.more.setOnClickListener(host)
        views.pk?.setOnClickListener(host)
        views.linkMicEntry?.setOnClickListener(host)
    }

    private fun initGiftEntry() {
        // If the asset is not on disk yet, this returns early and the gift animation keeps its
        // layout visibility.
        val svgaPath = DownloaderAssets.getFilePath(activity, 10084L) ?: return
        views.giftAnimation.visibility = View.VISIBLE
        views.giftAnimation.setPath(svgaPath)
        views.giftAnimation.setRepeatCount(-1)
        views.giftAnimation.play()
    }

    // ──────────── 点击事件分发（返回 true 表示已消费） ────────────

    fun onClick(v: View?): Boolean = when {
        v == views.chat -> {
            host.showChatSheet()
            true
        }

        v == views.sound -> {
            // Non-isFangzhu viewers in a video room who are not on the mic toggle room sound
            // directly; everyone else gets the full sound sheet.
            if (RoomInstance.instance.isVideoRoom && !RoomInstance.instance.isFangzhu() && !RoomInstance.instance.isInMic()) {
                // 房间声音开启状态快捷设置功能
                SoundManagerSheet.toggleRoomSound()
            } else {
                showSoundManager()
            }
            true
        }

        v == views.recharge -> {
            openRecharge()
            true
        }

        // pk is nullable, so the null check keeps a null v from matching an absent pk view.
        v != null && v === views.pk -> {
            if (isPkMatching) {
                showVideoPkMatchingSheet()
            } else {
                showCrossRoomPk()
            }
            true
        }

        v != null && v === views.linkMicEntry -> {
            onLinkMicEntryClick()
            true
        }

        else -> false
    }

    private fun onLinkMicEntryClick() {
        val roomInstance: RoomInstance = RoomInstance.instance
        // Only the isFangzhu user sends the analytics event; every user reaches the manager call,
        // which does nothing if there is no link-mic manager.
        if (roomInstance.isFangzhu()) {
            val params = hashMapOf<String, Any?>().apply {
                put("mid", HiyaBase.getMid())
                roomInstance.putVideoSessionId(this)
                put("from", "host_toolbar")
            }
            activity.liveEvent("click", "live_cohost_entry", params)
        }

        val manager = roomInstance.videoLinkMicManager
        manager?.onLinkEntryClick(activity)
    }

    private fun showCrossRoomPk() {
        val showSuccess = CrossRoomPkSheet.show(activity, true)
        // The click is logged only when the sheet actually opened.
        if (!showSuccess) return
        val params = hashMapOf<String, Any?>()
        RoomInstance.instance.putVideoSessionId(params)
        activity.liveEvent("click", "cross_room_pk", params)
    }

    // ──────────── PK 匹配中状态 ────────────

    private var isPkMatching = false
    private var pkMatchStartElapsedMs = 0L

    fun showVideoPkMatchingSheet() {
        // Only the isFangzhu user, and only while a match is running, can open the matching sheet.
        if (!isPkMatching || !RoomInstance.instance.isFangzhu()) return

        // 关闭跨房 PK Sheet
        val crossRoomSheet =
            BaseParentSheet.getSheetView(activity, com.global.live.room.R.id.id_cross_room_pk_sheet) as CrossRoomPkSheet?
        crossRoomSheet?.dismiss()

        // 随机 PK 匹配 Sheet 已在展示时不重复打开，否则先关掉当前 Sheet
        val waitInviteSheet = BaseParentSheet.getSheetView<BaseParentSheet>(activity, com.global.live.room.R.id.id_wait_invite_sheet)
        if (waitInviteSheet is LiveBottomRandomPKSheet) return
        waitInviteSheet?.dismiss()

        // Passes the elapsed-realtime start of matching; the lambda given to the sheet clears the
        // matching state, which also swaps the PK icon back through refreshPk.
        LiveBottomRandomPKSheet(activity, 0, true, pkMatchStartElapsedMs) {
            setPkMatching(false)
        }.showOption()
    }

    // ──────────── 声音 ────────────

    private fun showSoundManager() {
        val sheet = SoundManagerSheet(activity)
        sheet.setOnSheetDismissListener(object : BaseParentSheet.OnSheetDismissListener {
            override fun startDismiss() {
            }

            override fun dismiss() {
                // Dropping the reference stops setVoiceOff from forwarding to a closed sheet, and
                // the icon is refreshed to show any change made in the sheet.
                soundManagerSheet = null
                refreshSound()
            }

            override fun cancel() {
            }
        })
        sheet.showOption()
        soundManagerSheet = sheet
    }

    // ──────────── 充值 ────────────

    private fun openRecharge() {
        val config = LiveConfig.liveConfig.func_config
        if (config?.first_reunion_enable == true) {
            host.roomLiveApi.getReunionCountDown().mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(host.context))
                .progressSubscribe {
                    HiyaBase.openActivityByUrl(host.context, it?.first_union_page_url, "activity")
                }
        } else {
            HiyaBase.showChipActivitySheet?.invoke(activity, "activity")
        }

        // Stores today's day of month, which onGuideFinish compares to show only the static icon
        // for the rest of the day.
        resetRechargeIcon()
        AppInstances.getCommonPreference().edit().putInt(
            "key_pay_weekly_card_anim",
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        ).apply()
    }

    // ──────────── 刷新 ────────────

    fun refreshAll() {
        refreshSound()
        refreshChatBadge()
        refreshRecharge()
        refreshGiftRedDot()
        refreshMoreRedDot()
        refreshPk()
    }

    /**
     * Same as refreshAll except the chat badge and recharge entry, which have their own triggers.
     */
    fun onRoomDataChanged() {
        refreshSound()
        refreshGiftRedDot()
        refreshMoreRedDot()
        refreshPk()
    }

    private fun refreshPk() {
        val isFangzhu = RoomInstance.instance.isFangzhu()
        // The PK entry is shown only to the isFangzhu user and only when the config does not hide
        // it; the icon and the matching animation swap with isPkMatching.
        views.pk?.visibility = if (isFangzhu && !config.hideVideoPkEntry) View.VISIBLE else View.GONE
        views.pkIcon?.visibility = if (isPkMatching) View.GONE else View.VISIBLE
        views.pkMatching?.visibility = if (isPkMatching) View.VISIBLE else View.GONE
    }

    /** @return 状态是否实际变化 */
    fun setPkMatching(isMatching: Boolean): Boolean {
        // Returns false for a repeated state, so the start time of a running match is not reset.
        if (isPkMatching == isMatching) return false
        isPkMatching = isMatching
        // elapsedRealtime is monotonic, so a wall-clock change does not distort the elapsed
        // matching time.
        pkMatchStartElapsedMs = if (isMatching) SystemClock.elapsedRealtime() else 0L
        refreshPk()
        return true
    }

    /** 连麦入口角标可见性。 */
    fun setLinkMicBadgeVisible(visible: Boolean) {
        // INVISIBLE keeps the badge's layout space, so the entry does not shift when it toggles.
        views.linkMicBadge?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 底部栏连麦入口状态：
     * - PK 中 / 房主：enable
     * - 连麦中（guest）：cancel
     * - 状态 0 / 1：waiting
     * - 状态 7 或允许申请：enable
     * - 其余：unable
     */
    fun refreshLinkMicEntry(isPk: Boolean = RoomInstance.instance.isVideoPkIng) {
        val icon = views.linkMicIcon ?: return
        val manager = RoomInstance.instance.videoLinkMicManager
        val isFangZhu = RoomInstance.instance.isFangzhu()
        // Branch order matters: PK or isFangzhu wins over guest, and guest wins over any myStatus
        // value.
        val resId = when {
            isPk || isFangZhu -> R.drawable.ic_video_mic_link_enable

            manager?.isGuest == true -> R.drawable.ic_video_mic_link_cancel

            manager?.myStatus == 0 -> R.drawable.ic_video_mic_link_waiting

            manager?.myStatus == 1 -> R.drawable.ic_video_mic_link_waiting

            manager?.myStatus == 7 || manager?.allowApply == true -> R.drawable.ic_video_mic_link_enable

            else -> R.drawable.ic_video_mic_link_unable
        }

        if (resId == R.drawable.ic_video_mic_link_waiting) {
            icon.glideLoadWebp(resId)
        } else {
            // Clearing first cancels any pending animated WebP load, which could otherwise replace
            // the static resource set next.
            Glide.with(icon).clear(icon)
            icon.setImageResource(resId)
        }
    }

    fun refreshSound() {
        // Shown when the config forces it or in a party room; the icon below is set even while the
        // button is hidden.
        views.sound.visibility = if (config.alwaysShowSound || RoomInstance.instance.isPartyRoom) View.VISIBLE else View.GONE

        val mic = RoomInstance.instance.getMic()
        // With a mic seat the icon follows that seat's close_status (1 means off); without one it
        // follows room mute.
        if (mic != null) {
            views.sound.setImageResource(
                if (mic.close_status == 1) R.drawable.ic_live_room_voice_off
                else R.drawable.ic_live_room_voice
            )
        } else {
            views.sound.setImageResource(
                if (RoomInstance.instance.isRoomMute) R.drawable.ic_live_room_enter_mute_0
                else R.drawable.ic_live_room_enter_mute_1
            )
        }
    }

    /** 同步到声音管理面板并刷新声音图标。 */
    fun setVoiceOff(isVoiceOff: Boolean) {
        soundManagerSheet?.setVoiceOff(isVoiceOff)
        refreshSound()
    }

    fun refreshChatBadge() {
        // Before the host is attached there is no lifecycle owner, and the badge is left
        // unchanged.
        val scope = host.findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        BadgeManager.getAllChatCount(scope) {
            val count = it
            // Example: 0 hides the badge and leaves its old text; 42 shows "42"; 150 shows "99+".
            views.chatBadge.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
            if (count > 0) {
                views.chatBadge.text = if (count > 99) "99+" else count.toString()
            }
        }
    }

    fun refreshRecharge() {
        // Every updateRechargeCountDown call posts another tick, so the pending one is removed
        // first; otherwise repeated refreshes would run several countdowns and decrement faster
        // than once per second.
        host.removeCallbacks(rechargeCountDownRunnable)
        // 配置要求时对房主隐藏充值入口
        if (config.hideRechargeForOwner && RoomInstance.instance.isFangzhu()) {
            stopPayWeeklyCardAnimation()
            views.rechargeContainer.visibility = View.GONE
            views.rechargeCountDown.visibility = View.GONE
            // The callback runs on every path, including this early return.
            config.afterRechargeRefresh?.invoke()
            return
        }

        // This local shadows the constructor's config, which is why the final line uses
        // this.config.
        val config = LiveConfig.liveConfig.func_config
        when {
            config?.first_reunion_enable == true -> {
                stopPayWeeklyCardAnimation()
                views.rechargeContainer.visibility = View.VISIBLE
                views.recharge.setImageResource(R.drawable.ic_first_refill)
                views.rechargeCountDown.visibility = View.GONE
            }

            config?.weeks_card_enable == true || config?.mr_rr_ee == true -> {
                views.rechargeContainer.visibility = View.VISIBLE
                // The static icon is set only when no replay loop is active.
                if (payWeeklyCardPath == null) showStaticWeeklyCardIcon()
                updateRechargeCountDown()
            }

            else -> {
                stopPayWeeklyCardAnimation()
                views.rechargeContainer.visibility = View.GONE
                views.rechargeCountDown.visibility = View.GONE
            }
        }
        this.config.afterRechargeRefresh?.invoke()
    }

    private fun updateRechargeCountDown() {
        val config = LiveConfig.liveConfig.func_config
        // The countdown runs only for mr_rr_ee without first_reunion_enable and with a visible
        // container; otherwise it hides and resets, which also ends the self-posting chain.
        if (config?.mr_rr_ee == true && config.first_reunion_enable != true && views.rechargeContainer.visibility == View.VISIBLE) {
            views.rechargeCountDown.visibility = View.VISIBLE
            views.rechargeCountDown.text = formatSeconds(rechargeCountDownTime)
            rechargeCountDownTime--
            if (rechargeCountDownTime < 0) rechargeCountDownTime = RECHARGE_COUNT_DOWN_SECONDS
            host.postDelayed(rechargeCountDownRunnable, 1000)
        } else {
            views.rechargeCountDown.visibility = View.GONE
            rechargeCountDownTime = RECHARGE_COUNT_DOWN_SECONDS
        }
    }

    private fun resetRechargeIcon() {
        stopPayWeeklyCardAnimation()
        if (LiveConfig.liveConfig.func_config?.first_reunion_enable == true) {
            views.recharge.setImageResource(R.drawable.ic_first_refill)
        } else {
            showStaticWeeklyCardIcon()
        }
    }

    // 周卡入口静态图标
    private fun showStaticWeeklyCardIcon() {
        GlideLoader.loadWebPFitXY(views.recharge, R.drawable.ic_pay_weekly_card_entrance_static)
    }

    private fun refreshGiftRedDot() {
        // A null flag counts as false.
        views.giftRedDot.visibility =
            if (RoomInstance.instance.gift_tag_red_dot == true) View.VISIBLE else View.GONE
    }

    private fun refreshMoreRedDot() {
        views.moreRedDot.visibility =
            if (RoomInstance.instance.diamondBubbleRemind == true) View.VISIBLE else View.GONE
    }

    /** 首冲成功后调用：停闪图 + 换图标。 */
    fun onFirstRefillSuccessful() {
        stopPayWeeklyCardAnimation()
        refreshRecharge()
    }

    /** 引导结束后调用：刷新充值入口并尝试播放周卡动画。 */
    fun onGuideFinish() {
        // This runs first because it sets the container visibility that the check below reads.
        refreshRecharge()

        if (RoomInstance.instance.isGameRoom) return
        val config = LiveConfig.liveConfig.func_config
        if (config?.first_reunion_enable == true || views.rechargeContainer.visibility != View.VISIBLE) return

        val day: Int = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        val lastDay: Int = AppInstances.getCommonPreference().getInt("key_pay_weekly_card_anim", 0)
        if (lastDay == day) {
            // 今天已点过充值入口，只显示静态图标
            stopPayWeeklyCardAnimation()
            showStaticWeeklyCardIcon()
            return
        }

        // The static icon covers the wait while the asset downloads; on error nothing more happens
        // and the static icon stays.
        val svgaPath = DownloaderAssets.getFilePath(activity, 10083L)
        if (svgaPath != null) {
            updatePayWeeklyCardAnim(svgaPath)
        } else {
            showStaticWeeklyCardIcon()
            DownloaderAssets.download(
                activity,
                10083L,
                object : SVGAUtil.OnDownloadComplete {
                    override fun onError() {}
                    override fun onComplete(path: String?) {
                        path?.let { updatePayWeeklyCardAnim(it) }
                    }
                })
        }
    }
    fun updatePayWeeklyCardAnim(path: String) {
        // 页面已销毁或入口不可见时不加载
        if (ActivityUtils.isDestroy(activity)) return
        // Also makes the replay loop stop quietly once the entry is hidden.
        if (views.rechargeContainer.visibility != View.VISIBLE) return

        // Keeps at most one replay pending while this load is in flight.
        host.removeCallbacks(payWeeklyCardAnimRunnable)

        val view = WeakReference(views.recharge)
        val glideTransform = FitCenter()
        // Remote paths are wrapped for Glide; local file paths are loaded as they are.
        val glideModel: Any = if (path.startsWith("http", ignoreCase = true)) {
            HiyaGlideUrl(ServerConstants.getSuccessUrl(path))
        } else {
            path
        }
        Glide.with(activity)
            .load(glideModel)
            .placeholder(R.drawable.ic_pay_weekly_card_entrance_static)
            .error(R.drawable.ic_pay_weekly_card_entrance_static)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Clearing the path ends the replay loop and lets refreshRecharge show the
                    // static icon again; returning false lets Glide show the error drawable.
                    payWeeklyCardPath = null
                    host.removeCallbacks(payWeeklyCardAnimRunnable)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    // Static or non-WebP results do not start the replay loop; returning false in
                    // each case still lets Glide set the drawable into the view.
                    if (view.get() == null || ActivityUtils.isDestroy(activity) || resource !is WebpDrawable) {
                        return false
                    }
                    // Plays the WebP through once per load, so the 9 s repost controls how often
                    // it plays.
                    GlideLoader.setLoopCount(resource, 1)
                    payWeeklyCardPath = path
                    host.postDelayed(payWeeklyCardAnimRunnable, PAY_WEEKLY_CARD_ANIM_INTERVAL_MS)
                    return false
                }
            })
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(glideTransform))
            .into(views.recharge)
    }

    fun stopPayWeeklyCardAnimation() {
        // Only stops the loop; the currently shown drawable stays until a caller sets another
        // icon.
        host.removeCallbacks(payWeeklyCardAnimRunnable)
        payWeeklyCardPath = null
    }

    // ──────────── 消息 ────────────

    fun onMessageCrumb() {
        refreshChatBadge()
    }

    fun onMessage(type: Int, data: String) {
        if (type == LiveAction.ACTION_LIVING_WAGE_BUBBLE) {
            // Parsing is asynchronous, so the sheet is posted to the view's thread and is skipped
            // if the host has been detached meanwhile (a null detach flag still shows it).
            MoshiUtils.parseAsync(data, LivingWageBubbleJson::class.java) { bubble ->
                views.moreContainer.post {
                    if (host.isOnDetachedFromWindow != true) {
                        LiveBottomActivityRemindBubbleSheet(activity, views.moreContainer, bubble).showOption()
                    }
                }
            }
        } else if (type == LiveAction.ACTION_MRT_RECHARGE_ENABLE) {
            // A malformed payload throws inside runCatching and is ignored; a missing key reads as
            // false, which hides the countdown.
            runCatching {
                // Writes into the shared LiveConfig, so other readers of func_config see the new
                // value too.
                LiveConfig.liveConfig.func_config?.mr_rr_ee = JSONObject(data).optBoolean("mr_rr_ee")
                refreshRecharge()
            }
        }
    }

    // ──────────── 生命周期 ────────────

    fun destroy() {
        host.removeCallbacks(rechargeCountDownRunnable)
        stopPayWeeklyCardAnimation()
        soundManagerSheet = null
    }

    /**
     * Example: 600 gives "10:00", and 3725 gives h=1, m=2, s=5, so "01:02:05"; Locale.ENGLISH
     * keeps ASCII digits whatever the device locale.
     */
    private fun formatSeconds(secs: Int): String {
        val h = secs / 3600
        val m = (secs % 3600) / 60
        val s = secs % 60
        return if (h > 0) {
            String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", m, s)
        }
    }

    private companion object {
        /**
         * 600 s is ten minutes, the countdown's restart value.
         */
        const val RECHARGE_COUNT_DOWN_SECONDS = 600

        /**
         * 周卡充值动画轮播间隔（毫秒）
         */
        const val PAY_WEEKLY_CARD_ANIM_INTERVAL_MS = 9000L
    }
}
