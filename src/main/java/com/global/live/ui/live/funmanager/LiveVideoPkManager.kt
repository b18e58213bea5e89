/*
 * Drives the video PK display of a live room from server pk_info snapshots, which arrive either
 * through handlePkInfo or as ACTION_VIDEO_PK_STATE messages routed by onMsg, with status 1
 * preparing, 2 pking, 3 punishing and 4 ended. While a PK is shown, the main renderer moves into
 * the host slot of a LiveVideoPKView and a separate opponent renderer is created; leaving the PK
 * moves it back to singleVideoContainer and removes the overlay. On the host side, a
 * LiveVideoHostController taken from the main renderer carries the PK connection, and pkListener
 * keeps steering it toward the target built from currentPkInfo. A group of pk_id marker fields
 * stops the first-blood and medical-box overlays from showing twice or after their phase has
 * ended. destroy() sets a one-way flag that turns every later entry point into a no-op.
 */
package com.global.live.ui.live.funmanager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.global.base.HiyaBase
import com.global.base.ext.clear
import com.global.base.ext.glideLoad
import com.global.live.ui.live.net.json.LanguageJson
import com.global.base.json.live.MsgJson
import com.global.live.ui.live.net.json.PkFristBloodJson
import com.global.live.ui.live.net.json.PkFristBloodMesJson
import com.global.live.ui.live.net.json.PkMedicalBoxStartJson
import com.global.live.ui.live.net.json.PkRoomBombJson
import com.global.live.ui.live.net.json.PkRoomDrinksJson
import com.global.live.ui.live.net.json.PkRoomMedicalBoxResJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.VideoPkInfo
import com.global.base.json.live.VideoPkInviteCancelJson
import com.global.base.json.live.VideoPkMatchStatusJson
import com.global.base.json.live.VideoPkResultJson
import com.global.base.json.live.VideoPkStateJson
import com.global.base.utils.Language2Util
import com.global.live.utils.ToastUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.room.R
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoPkListener
import com.global.live.ui.live.agora.LiveVideoPkTarget
import com.global.live.ui.live.sheet.CrossRoomPkSheet
import com.global.live.ui.live.sheet.LiveBottomAcceptPKSheet
import com.global.live.ui.live.sheet.LiveBottomRandomPKSheet
import com.global.live.ui.live.sheet.VideoPkResultSheet
import com.global.live.ui.live.view.LiveExtendFunctionLayout
import com.global.live.ui.live.view.LiveExtendItemPKCureLayout
import com.global.live.ui.live.view.LiveVideoContentView
import com.global.live.ui.live.view.LiveVideoRenderView
import com.global.live.ui.live.view.PkCureTaskFinishView
import com.global.live.ui.live.view.PkCureTaskView
import com.global.live.ui.live.view.PkFirstBloodView
import com.global.live.ui.live.view.PkFristBloodView
import com.global.live.ui.live.view.videopk.LiveVideoPKView
import com.global.live.ui.sheet.RoomPkAnimSheet
import com.global.live.utils.ActivityStackManager
import com.global.live.widget.bottomSheet.BaseParentSheet

/**
 * 视频 PK 管理
 */
class LiveVideoPkManager(
    private val liveVideoRender: LiveVideoRenderView,
    private val singleVideoContainer: FrameLayout,
    private val contentView: LiveVideoContentView,
    private val roomBackground: ImageView
) {
    /**
     * Holds the LiveVideoPKView; it is made visible only when a new PK target is bound and set to
     * GONE in changeNormalMode.
     */
    private val pkContainer = contentView.videoPkContainer

    /**
     * Opponent renderer. It is created fresh in showPkVideo for each new target and released by
     * clearOpponentVideo; it is null whenever no PK is displayed.
     */
    private var pkVideoRender: LiveVideoRenderView? = null

    /**
     * Created on first use in showPkVideo and removed from its parent in changeNormalMode, so each
     * new PK after an exit gets a new view.
     */
    private var videoPKView: LiveVideoPKView? = null

    /**
     * Seeded from ActivityStackManager at construction and then kept current by
     * onAppForeground/onAppBackground, so an opponent renderer created while in the background can
     * be stopped at once.
     */
    private var isAppInBackground = ActivityStackManager.isAppInBackground()

    /** PK 特效动画容器 */
    private val animContainer: FrameLayout
        get() = contentView.pkAnimContainer
    /**
     * Nullable, and every use goes through ?., so when the content view has no such layout the
     * first-blood and cure entries are skipped without error.
     */
    private val extendFunctionLayout: LiveExtendFunctionLayout?
        get() = contentView.pkExtendFunctionLayout
    /**
     * Animation views for first blood, cure start and cure finish; each is added to animContainer
     * on first use and reused afterwards.
     */
    private var fristBloodView: PkFristBloodView? = null
    private var cureStartView: PkCureTaskView? = null
    private var cureFinishView: PkCureTaskFinishView? = null
    /**
     * pk_id whose medical task has been seen running, either from a positive countdown or from a
     * medical-box start message; a later zero countdown for the same id marks it resolved.
     */
    private var activeMedicalPkId: Long? = null
    /**
     * Set while the cure-start animation plays; updateMedicalEntry leaves the entry alone for this
     * pk and lets the animation's end callback show it.
     */
    private var animatingMedicalPkId: Long? = null
    /**
     * pk_id whose medical task is over; it blocks the cure entry from reopening. It is set on
     * status 4, on a zero countdown for the active pk, or on a medical-box result message.
     */
    private var resolvedMedicalPkId: Long? = null
    /**
     * Ensures the task description bubble on the cure entry is shown at most once per pk.
     */
    private var medicalTaskShownPkId: Long? = null
    /**
     * pk_id for which the central first-blood tip animation has started; it prevents a replay and
     * blocks the direct entry path.
     */
    private var firstBloodAnimationPkId: Long? = null
    /**
     * pk_id whose first-blood phase has ended (status 3/4, a first-blood message or a medical-box
     * start); later frames must not bring the entry back.
     */
    private var firstBloodFinishedPkId: Long? = null
    /**
     * Last pk_id seen in status 1. PKs watched from preparing get their entries delayed by
     * PK_ENTRY_GRACE_MS, while a PK joined mid-way shows its entries immediately.
     */
    private var observedPreparingPkId: Long? = null
    /**
     * Delayed first-blood entry task and the pk it belongs to; both are cleared together by
     * cancelPendingFirstBloodEntry and when the task runs.
     */
    private var pendingFirstBloodEntry: Runnable? = null
    private var pendingFirstBloodEntryPkId: Long? = null
    /**
     * Delayed cure entry task and its pk, handled the same way as the first-blood pair.
     */
    private var pendingMedicalEntry: Runnable? = null
    private var pendingMedicalEntryPkId: Long? = null
    /**
     * Invite sheets are dismissed once per pk_id rather than on every polling frame.
     */
    private var dismissedSheetsPkId: Long? = null
    /**
     * The opening animation plays only for the first status-1 state message of each pk.
     */
    private var preparedPkId: Long? = null
    /**
     * "pk_id,status" key of the last reported audience stage; it is reset on PK exit and on status
     * 4 so that a new stage reports again.
     */
    private var reportedPkStages: String? = null
    /**
     * One-way flag set by destroy; public methods and async callbacks check it and return early.
     */
    private var destroyed = false

    /**
     * watch_quality 1 selects SD; any other value, including a missing room detail, selects HD.
     */
    private val watchQuality: LiveVideoConfig.Quality
        get() = if (RoomInstance.instance.roomDetailJson?.watch_quality == 1)
            LiveVideoConfig.Quality.SD else LiveVideoConfig.Quality.HD

    /**
     * 当前 PK 配置（有值即处于 PK 状态）
     */
    private var currentPkInfo: VideoPkInfo? = null

    /** 已加载的 PK 房间背景 URL，避免重复加载。 */
    private var roomBackgroundUrl: String? = null

    /** 主播端连麦控制器 */
    private var hostController: LiveVideoHostController? = null

    /** 当前 PK 应连接的目标。 */
    private val desiredPkTarget: LiveVideoPkTarget?
        get() = currentPkInfo?.let { LiveVideoPkTarget(it.target_video_session_id.toString(), it.target_mid.toString()) }

    /**
     * Reacts to the host controller's connect results by comparing the reported target with the
     * one the current PK wants, which is recomputed at callback time because currentPkInfo may
     * have changed since the connect began.
     */
    private val pkListener = object : LiveVideoPkListener {
        override fun onConnectResult(target: LiveVideoPkTarget, errCode: Int, errMsg: String) {
            if (destroyed) return
            val desired = desiredPkTarget
            // No PK is wanted any more, for example the PK ended while the connect was in flight,
            // so the connection is torn down.
            if (desired == null) {
                // PK 已结束：断开连麦
                endPkConnection()
                return
            }
            // Example: the connect to target A completes after pk_info switched to target B, so
            // startPkConnection ends A and starts B.
            if (target != desired) {
                // 迟到的回调或中间目标：继续连接到期望目标。
                startPkConnection()
                return
            }
            // Only errors for the target that is still wanted reach the user; errors for stale
            // targets were filtered out above.
            if (errCode != 0) {
                showPkError(errMsg)
            }
        }
    }

    /** 应用回到前台：对端渲染器恢复播放。 */
    fun onAppForeground() {
        // Ignored after destroy; the flag update also affects renderers created later in
        // showPkVideo.
        if (destroyed) return
        isAppInBackground = false
        pkVideoRender?.start()
    }

    /** 应用进入后台：对端渲染器停画面。*/
    fun onAppBackground() {
        if (destroyed) return
        isAppInBackground = true
        pkVideoRender?.stop()
    }

    /** 进入悬浮窗：只清理本管理器的对端渲染器和覆盖层，不结束连麦。 */
    fun onEnterFloating() {
        // destroy sets the destroyed flag, so after this call the instance no longer reacts to
        // pk_info or messages, while the host connection is kept because endPk is false.
        destroy(endPk = false)
    }

    /**
     * 销毁：回到正常模式，释放 hostController 与 pkVideoRender。
     * @param endPk 是否同时结束连麦
     */
    fun destroy(endPk: Boolean) {
        // A second call returns at once, so endPk is issued at most once.
        if (destroyed) return
        destroyed = true
        // Reverts the layout and drops the opponent renderer before the controller is released;
        // changeNormalMode does not use the controller.
        changeNormalMode()
        // 取消 listener
        hostController?.setPkListener(null)
        // Only a full destroy ends the connection; floating mode passes false so the PK keeps
        // running.
        if (endPk) hostController?.endPk()
        hostController = null
    }

    /**
     * 处理服务器下发的 pk_info。info == null 表示已退出 PK。
     * @param detail 同轮询帧携带的最新详情；有值时同步刷新关注按钮。
     */
    fun handlePkInfo(info: VideoPkInfo?, detail: RoomDetailJson? = null) {
        // Bookkeeping runs first for every frame, then the host or audience flow, then the follow
        // buttons and analytics.
        if (destroyed) return
        // A null snapshot tears down only when a PK is tracked, so repeated empty frames do
        // nothing.
        if (info == null) {
            if (currentPkInfo != null) {
                stopPK()
                // Cleared so that the next PK reports its stages from the start.
                reportedPkStages = null
            }
            return
        } else {
            // Statuses 1–3 mean a PK exists, so any matching state is cleared.
            if ((1..3).contains(info.status)) contentView.setPkMatching(false)
            // First blood is off for this frame, so any pending, tip or entry view for it is
            // removed.
            if (info.first_blood_status != 1) {
                cancelPendingFirstBloodEntry()
                extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                removeFirstBloodTipViews()
            }
            when (info.status) {
                1 -> {
                    // A delayed entry queued for a different pk is stale.
                    if (pendingFirstBloodEntryPkId != info.pk_id) cancelPendingFirstBloodEntry()
                    observedPreparingPkId = info.pk_id
                }
                // May show the entry now or after the grace delay, depending on whether the
                // preparing phase of this pk was seen.
                2 -> showFirstBloodEntryIfNeeded(info)
                // First blood ends once punishing starts or the PK ends.
                3, 4 -> {
                    cancelPendingFirstBloodEntry()
                    firstBloodFinishedPkId = info.pk_id
                    extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
                    removeFirstBloodTipViews()
                    // Status 4 also closes the medical task for this pk and removes every
                    // transient overlay.
                    if (info.status == 4) {
                        resolvedMedicalPkId = info.pk_id
                        clearPkTransientViews()
                    }
                }
            }
            // The cure entry is updated only while pking or punishing.
            if ((2..3).contains(info.status)) updateMedicalEntry(info)
            // 每个 PK 只关一次发起页、接收页。
            if (info.status in 1..3 && info.pk_id != dismissedSheetsPkId) {
                // Recorded before dismissing, so later frames of the same pk skip the sheet
                // lookup.
                dismissedSheetsPkId = info.pk_id
                dismissInviteSheets()
            }
        }
        // Without a controller on the main renderer, no video work is possible; the follow-button
        // refresh and the analytics event are skipped as well.
        if (liveVideoRender.currentController() == null) return
        if (RoomInstance.instance.isFangzhu()) {
            startHostPK(info)
        } else {
            startAudiencePK(info)
        }
        // 关注按钮随轮询帧刷新。
        if (detail != null) {
            videoPKView?.updateFollowButtons(
                detail.room_info?.member, info.target_member
            )
        }
        // Runs only after a controller is present, so frames arriving before that are not
        // reported.
        uploadPkEvent(info)
    }

    /** 上报观众 PK 阶段埋点：仅观众端、仅阶段变化时上报。 */
    private fun uploadPkEvent(info: VideoPkInfo) {
        // Hosts never report this event.
        if (RoomInstance.instance.isFangzhu()) return
        // Example: pk 7 in status 2 gives "7,2"; every later polling frame with the same pair
        // returns here.
        val stage = "${info.pk_id},${info.status}"
        if (reportedPkStages == stage) return
        reportedPkStages = stage
        val stageName = when (info.status) {
            1 -> "preparing"
            2 -> "pking"
            3 -> "punishing"
            // Ended frames send no event and clear the key, so any later stage, even of the same
            // pk, reports again.
            4 -> {
                reportedPkStages = null
                return
            }
            else -> return
        }
        // Sends one audience stage event with the viewer's mid, the host's mid, the pk_id and the
        // stage name.
        liveEvent(
            "show", "live_pk_audience_stage",
            hashMapOf<String, Any?>(
                "mid" to HiyaBase.mid,
                "host_mid" to RoomInstance.instance.fangzhuId(),
                "pk_id" to info.pk_id,
                "status" to stageName
            )
        )
    }

    /** 主播端 PK 流程 */
    private fun startHostPK(info: VideoPkInfo) {
        // Status 1 does nothing here, 2 and 3 show the PK and connect, and 4 ends both.
        when (info.status) {
            2, 3 -> {
                // Must run first: it sets currentPkInfo, which startPkConnection and
                // desiredPkTarget read.
                showPkVideo(info)
                startPkConnection()
            }
            4 -> stopHostPK()
            else -> {}
        }
    }

    /**
     * 观众端：随服务端 status 切换。
     * @see VideoPkInfo
     */
    private fun startAudiencePK(info: VideoPkInfo) {
        // Audiences only switch the layout; they never touch the connection.
        when (info.status) {
            2, 3 -> showPkVideo(info)
            4 -> stopAudiencePK()
            else -> {}
        }
    }

    /**
     * Compares only the opponent's mid and video session id; pk_id is not part of the check.
     */
    private fun isSamePk(info: VideoPkInfo): Boolean =
        currentPkInfo?.target_mid == info.target_mid
            && currentPkInfo?.target_video_session_id == info.target_video_session_id

    /**
     * Builds or refreshes the PK layout for a status 2/3 snapshot. The main renderer and the
     * opponent renderer are rebound only when the target changes.
     */
    private fun showPkVideo(info: VideoPkInfo) {
        // 同一 PK/目标不做重绑定
        val samePk = isSamePk(info)
        // Stored before the same-target early return, so frames for the same target still refresh
        // the data that desiredPkTarget and later checks read.
        currentPkInfo = info

        // The PK view is reused across frames and is added to pkContainer only when it is created.
        val view = videoPKView ?: run {
            LiveVideoPKView(liveVideoRender.context).also {
                videoPKView = it
                pkContainer.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
        }
        view.setPkData(info)
        contentView.setBulletPkMode(true)
        liveVideoRender.setPkMode(true)
        updatePkBackground(info.pk_background)
        // Same target with a live opponent renderer keeps the current bindings; if the renderer
        // was cleared, the full rebind below runs again.
        if (samePk && pkVideoRender != null) {
            // 同一 PK 只更新对端等待封面。
            pkVideoRender?.setWaitingCover(info.target_bg_cover)
            return
        }
        // From here on the target is new or has no renderer: show the container, move the main
        // renderer, and replace the opponent renderer.
        pkContainer.visibility = View.VISIBLE
        // 主渲染器挪入本 PK 专属的主播小窗
        attachRenderView(liveVideoRender, view.hostVideoContainer)
        // 先清掉旧的对端渲染器
        clearOpponentVideo()
        // 对端渲染器
        val opponent = LiveVideoRenderView(liveVideoRender.context).also { pkVideoRender = it }
        opponent.setPkMode(true)
        opponent.setWaitingCover(info.target_bg_cover)
        attachRenderView(opponent, view.pkVideoContainer)
        val isHost = RoomInstance.instance.isFangzhu()
        // The host always watches the opponent in HD with no user id; audiences use watchQuality
        // and the user_id of the first transcode level, or null when there are none.
        opponent.bindAudience(
            ::showPkError,
            info.target_mid.toString(),
            if (isHost) LiveVideoConfig.Quality.HD else watchQuality,
            if (isHost) null
            else info.target_transcode_levels?.getOrNull(0)?.user_id
        )
        // 进入 PK 时若已在后台，立即停掉对端渲染器
        if (isAppInBackground) opponent.stop()
    }

    /** 更新 PK 背景，URL 未变时不重复加载。*/
    private fun updatePkBackground(url: String?) {
        // A blank or unchanged URL is skipped; changeNormalMode resets roomBackgroundUrl so that
        // the next PK loads its background again.
        if (url.isNullOrBlank() || url == roomBackgroundUrl) return
        roomBackgroundUrl = url
        roomBackground.visibility = View.VISIBLE
        roomBackground.glideLoad(url)
    }

    /** 退出 PK 的公共流程：重置为正常模式，清掉对端渲染器。 */
    private fun changeNormalMode() {
        // Shared teardown for both roles and for destroy; it does not clear currentPkInfo or move
        // the main renderer.
        clearPkTransientViews()
        contentView.setBulletPkMode(false)
        contentView.clearPkCountDownAnimation()
        liveVideoRender.setPkMode(false)
        // Cancels the Glide load and drops the drawable, so a finishing load cannot repaint the
        // hidden view.
        roomBackground.clear()
        roomBackground.setImageDrawable(null)
        roomBackground.visibility = View.GONE
        roomBackgroundUrl = null
        clearOpponentVideo()
        // Removing the PK view also removes its host and opponent slots; restoreSingleVideo moves
        // the main renderer out before this runs.
        videoPKView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        videoPKView = null
        pkContainer.visibility = View.GONE
    }

    /** 关闭 PK：主播端还需断开连麦。已销毁时不执行。*/
    private fun stopPK() {
        // Chooses the teardown by role; only the host path ends the connection.
        if (destroyed) return
        if (RoomInstance.instance.isFangzhu()) stopHostPK() else stopAudiencePK()
    }

    /**
     * 主播端关闭 PK：恢复单人画面并断开 PK 连麦。
     */
    private fun stopHostPK() {
        // The layout is restored before the connection is ended.
        restoreSingleVideo()
        endPkConnection()
    }

    /** 观众端关闭 PK：恢复单人画面。*/
    private fun stopAudiencePK() {
        // Audiences have no connection to end, so restoring the layout is enough.
        restoreSingleVideo()
    }

    /** PK 结束统一归位：主渲染器挪回单人容器、回正常布局。*/
    private fun restoreSingleVideo() {
        // With no tracked PK there is no layout to restore, for example when status 4 arrives
        // before any PK was shown, so only the overlays are cleared.
        if (currentPkInfo == null) {
            clearPkTransientViews()
            return
        }
        // Cleared first so that connect results arriving later see no desired target and end the
        // connection.
        currentPkInfo = null
        // The main renderer is moved back before changeNormalMode removes the PK view that still
        // holds it as a child.
        attachRenderView(liveVideoRender, singleVideoContainer)
        changeNormalMode()
    }

    /**
     * Cancels both delayed entries, hides both entry icons and removes the first-blood tip and
     * cure-start animations; the result animation views are left in place.
     */
    private fun clearPkTransientViews() {
        cancelPendingFirstBloodEntry()
        cancelPendingMedicalEntry()
        extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
        extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_CURE)
        removeFirstBloodTipViews()
        clearMedicalStartAnimation()
    }

    /**
     * Also clears the animating marker, so updateMedicalEntry stops deferring to an animation that
     * no longer exists.
     */
    private fun clearMedicalStartAnimation() {
        animatingMedicalPkId = null
        cureStartView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        cureStartView = null
    }

    /**
     * Maps the polling countdown onto the cure entry. Example for pk 5: countdown 30 marks 5
     * active and shows or queues the entry; a later 0 marks 5 resolved and hides it; a later 20 is
     * then ignored.
     */
    private fun updateMedicalEntry(info: VideoPkInfo) {
        // Frames without a pk_id or countdown leave the entry untouched.
        val pkId = info.pk_id ?: return
        val countDown = info.medical_count_down ?: return
        if (countDown > 0L) {
            // A resolved task never reopens, even if a later frame still carries a positive
            // countdown.
            if (resolvedMedicalPkId == pkId) return
            activeMedicalPkId = info.pk_id
            // 救治开始动画进行中时入口由动画结束后显示
            if (animatingMedicalPkId == pkId) return
            // An entry already on screen just gets the fresh countdown.
            if (extendFunctionLayout?.getItemView(LiveExtendFunctionLayout.VIEW_PK_CURE) != null) {
                extendFunctionLayout?.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, countDown)
            } else if (observedPreparingPkId != pkId) {
                extendFunctionLayout?.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, countDown)
            } else if (pendingMedicalEntryPkId != pkId) {
                // 从准备阶段进入的 PK 延迟显示入口
                cancelPendingMedicalEntry()
                pendingMedicalEntryPkId = info.pk_id
                lateinit var task: Runnable
                // When the task runs it rechecks the latest room detail, since the PK may have
                // ended, changed or resolved during the delay, and uses the newest countdown.
                task = Runnable {
                    pendingMedicalEntry = null
                    pendingMedicalEntryPkId = null
                    val current = RoomInstance.instance.roomDetailJson?.pk_info
                    val currentCountDown = current?.medical_count_down ?: 0L
                    if (!destroyed && current != null && current.pk_id == pkId && current.status in 2..3
                        && currentCountDown > 0L && resolvedMedicalPkId != pkId && animatingMedicalPkId != pkId
                    ) {
                        extendFunctionLayout?.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, currentCountDown)
                    }
                }
                // Posted on contentView so that cancelPendingMedicalEntry can remove it with the
                // same view.
                contentView.postDelayed(task, PK_ENTRY_GRACE_MS)
                pendingMedicalEntry = task
            }
        } else {
            // A zero countdown during the start animation is left to the animation's end callback,
            // which rechecks the state itself.
            if (animatingMedicalPkId == pkId) return
            cancelPendingMedicalEntry()
            // Only a pk with an active task is marked resolved, so a zero countdown for a task
            // that was never active does not block it.
            if (activeMedicalPkId == pkId) resolvedMedicalPkId = pkId
            extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_CURE)
        }
    }

    /**
     * Shows or refreshes the cure entry, then at most once per pk shows the task description
     * bubble on it.
     */
    private fun showMedicalEntry(pkId: Long, countDown: Long, description: LanguageJson?) {
        val layout = extendFunctionLayout ?: return
        layout.showItemView(LiveExtendFunctionLayout.VIEW_PK_CURE, countDown)
        if (medicalTaskShownPkId == pkId) return
        val cureLayout = layout.getItemView(LiveExtendFunctionLayout.VIEW_PK_CURE) as? LiveExtendItemPKCureLayout
            ?: return
        // Posted so the entry item is laid out first; the state is rechecked because a result or a
        // newer pk may arrive in between.
        cureLayout.post {
            if (destroyed || medicalTaskShownPkId == pkId || activeMedicalPkId != pkId
                || resolvedMedicalPkId == pkId) return@post
            // The item was replaced while the post was pending, so this layout is no longer shown.
            if (layout.getItemView(LiveExtendFunctionLayout.VIEW_PK_CURE) !== cureLayout) {
                return@post
            }
            // Marked only when showTaskInfo returns true, so a false result lets the next call try
            // again.
            if (cureLayout.showTaskInfo(description)) medicalTaskShownPkId = pkId
        }
    }

    /**
     * Safe to call with nothing pending; it always resets both fields.
     */
    private fun cancelPendingMedicalEntry() {
        pendingMedicalEntry?.let(contentView::removeCallbacks)
        pendingMedicalEntry = null
        pendingMedicalEntryPkId = null
    }

    /** 主播端：本端为连麦发起方时连接到期望的 PK 目标。*/
    private fun startPkConnection() {
        // Reads currentPkInfo, so on the host it must run after showPkVideo.
        if (destroyed) return
        // 只有 connect_rtc_mid 为自己时才建连
        val info = currentPkInfo ?: return
        // Only the side whose mid matches connect_rtc_mid opens the connection; the other host
        // just waits for it.
        val connectRtcMid = info.connect_rtc_mid ?: return
        if (connectRtcMid != HiyaBase.mid) return
        val target = desiredPkTarget ?: return
        // Also moves pkListener onto the controller the renderer currently has.
        val controller = obtainHostController() ?: return
        // 目标不同时先结束旧的 PK 连接。
        if (controller.getPkTarget() != null && controller.getPkTarget() != target) controller.endPk()
        controller.startPk(target.roomId, target.userId)
    }

    /** 主播端：有控制器就结束 PK，不像 [startPkConnection] 判断连麦发起方*/
    private fun endPkConnection() {
        // Goes through obtainHostController, so a controller that has changed also receives the
        // listener before being told to end.
        if (destroyed) return
        obtainHostController()?.endPk()
    }

    /**
     * 取主渲染器当前的主播端控制器；控制器变化时把 listener 迁移过去。
     */
    private fun obtainHostController(): LiveVideoHostController? {
        // The safe cast yields null for a non-host controller, which releases the previous host
        // controller.
        val controller = liveVideoRender.currentController() as? LiveVideoHostController
        // Compared by identity so that pkListener is only ever attached to the controller
        // currently in use.
        if (controller !== hostController) {
            hostController?.setPkListener(null)
            hostController = controller
            hostController?.setPkListener(pkListener)
        }
        return hostController
    }

    /** 跨容器移动 Render：必须从旧父容器摘下再挂新容器。*/
    private fun attachRenderView(renderView: LiveVideoRenderView, parent: FrameLayout) {
        // Already in place: skipping avoids a remove/add cycle that would relayout the renderer.
        if (renderView.parent === parent) return
        (renderView.parent as? ViewGroup)?.removeView(renderView)
        // Renderers always fill their slot.
        parent.addView(renderView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /** 只清理 PK 对端的渲染器，不触碰单人主渲染器。*/
    private fun clearOpponentVideo() {
        // Unbinds before removal so the stream is released together with the view.
        pkVideoRender?.let {
            it.unbind()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        pkVideoRender = null
    }

    /** 观众端调整对端观看流清晰度。*/
    fun setAudienceVideoQuality(quality: LiveVideoConfig.Quality) {
        // Hosts are skipped because their opponent renderer is fixed to HD in showPkVideo.
        if (destroyed || RoomInstance.instance.isFangzhu()) return
        // Uses the same first-transcode-level user_id that showPkVideo passed when binding.
        pkVideoRender?.currentController()?.setVideoQuality(
            quality, currentPkInfo?.target_transcode_levels?.getOrNull(0)?.user_id
        )
    }

    /** PK 错误提示：消息非空时 toast。*/
    private fun showPkError(message: String?) {
        // Also used as the renderer's error callback, so it checks destroyed itself.
        if (!destroyed && !message.isNullOrBlank()) ToastUtil.showLENGTH_SHORT(message)
    }

    /**
     * PK 消息入口。返回 true 表示本管理器已消费此消息，调用方跳过后续分发。
     */
    fun onMsg(type: Int, data: String?): Boolean {
        // After destroy nothing is consumed, so the caller keeps dispatching.
        if (destroyed) return false
        when (type) {
            // A known type with null data is still reported as consumed.
            LiveAction.ACTION_VIDEO_PK_MATCH_STATUS -> data?.let { onVideoPkMatchStatus(it) }
            LiveAction.ACTION_VIDEO_PK_STATE -> data?.let { onVideoPkState(it) }
            LiveAction.ACTION_VIDEO_PK_RESULT -> data?.let { onVideoPkResult(it) }
            LiveAction.ACTION_VIDEO_PK_INVITE_CANCEL -> data?.let { onVideoPkInviteCancel(it) }
            LiveAction.ACTION_PK_FIRST_BLOOD -> data?.let { onPkFirstBlood(it) }
            LiveAction.ACTION_PK_MEDICALBOX_START -> data?.let { onPkMedicalBoxStart(it) }
            LiveAction.ACTION_PK_MEDICALBOX_RES -> data?.let { onPkMedicalBoxRes(it) }
            LiveAction.ACTION_PK_BOMB -> data?.let { onPkBomb(it) }
            LiveAction.ACTION_PK_DRINKS -> data?.let { onPkDrinks(it) }
            else -> return false
        }
        return true
    }

    private fun onVideoPkMatchStatus(data: String) {
        // The parsed result arrives in a callback, so the destroyed check is repeated inside it.
        MoshiUtils.parseAsync(data, VideoPkMatchStatusJson::class.java) { json ->
            if (destroyed) return@parseAsync
            // 1 starts matching, 2 and 3 end it; any other value is ignored.
            when (json.status) {
                1 -> showVideoPkMatching()
                2, 3 -> cancelVideoPkMatching(json.tip)
            }
        }
    }

    private fun showVideoPkMatching() {
        // Only the host sees the matching sheet, and only when setPkMatching(true) returns true.
        if (!RoomInstance.instance.isFangzhu()) return
        if (!contentView.setPkMatching(true)) return
        contentView.showVideoPkMatchingSheet()
    }

    private fun cancelVideoPkMatching(tip: String?) {
        contentView.setPkMatching(false)
        // The flag is cleared first, so even without an Activity the matching state ends; only the
        // sheet dismissal and the toast need one.
        val activity = context as? Activity ?: return
        // The sheet under this id is dismissed only when it is the random PK sheet.
        val sheet = BaseParentSheet.getSheetView(activity, R.id.id_wait_invite_sheet) as? BaseParentSheet
        if (sheet is LiveBottomRandomPKSheet) sheet.dismiss()
        // An empty tip becomes null, so nothing is toasted.
        tip?.ifEmpty { null }?.let { ToastUtil.showLENGTH_SHORT(it) }
    }

    private fun onVideoPkInviteCancel(data: String) {
        MoshiUtils.parseAsync(data, VideoPkInviteCancelJson::class.java) { json ->
            if (destroyed) return@parseAsync
            // Without an Activity there is no sheet to look up and no toast.
            val activity = context as? Activity ?: return@parseAsync
            (BaseParentSheet.getSheetView(activity, R.id.id_pk_accept) as? BaseParentSheet)
                ?.let { it as? LiveBottomAcceptPKSheet }
                ?.let { sheet ->
                    if (sheet.invite.invite_id.toLong() == json.invite_id) sheet.dismiss()
                }
            // The tip is toasted even when no sheet matched this invite_id.
            json.tip?.ifEmpty { null }?.let { ToastUtil.showLENGTH_SHORT(it) }
        }
    }

    /**
     * Pushed state is handled like a polling frame, with the extra one-time actions running first.
     */
    private fun onVideoPkState(data: String) {
        MoshiUtils.parseAsync(data, VideoPkStateJson::class.java) { json ->
            if (destroyed) return@parseAsync
            val info = json.pk_info ?: return@parseAsync
            // Written into the room detail before anything else, because delayed tasks and
            // animation callbacks read roomDetailJson.pk_info as the newest state.
            RoomInstance.instance.roomDetailJson?.pk_info = info
            // The opening animation runs once per pk, however often status 1 is pushed.
            if (info.status == 1 && info.pk_id != preparedPkId) {
                preparedPkId = info.pk_id
                onPkPrepare(info)
            }
            // Runs before handlePkInfo so that firstBloodAnimationPkId is already set and the
            // entry path in handlePkInfo returns early.
            if (info.status == 2) showPkFirstBloodTipIfNeeded(info)
            // Only the host gets the centered end-of-PK tip, in the language chosen by
            // Language2Util.
            if (info.status == 4 && RoomInstance.instance.isFangzhu()) {
                Language2Util.getStrByLanguage(info.tips)?.let { ToastUtil.showLENGTH_SHORT_CENTER(it) }
            }
            handlePkInfo(info)
            // Asks for a fresh room detail after applying the pushed state.
            RoomHeartManager.instance.refreshDetail()
        }
    }

    /** PK 结算：弹结果页。 */
    private fun onVideoPkResult(data: String) {
        MoshiUtils.parseAsync(data, VideoPkResultJson::class.java) { json ->
            if (destroyed) return@parseAsync
            // A result message without pk_res shows nothing.
            val result = json.pk_res ?: return@parseAsync
            val activity = context as? Activity ?: return@parseAsync
            // Opens a new result sheet for each result message that reaches here.
            VideoPkResultSheet(activity, result).showOption()
        }
    }

    /**
     * PK 准备阶段：关闭邀请弹窗并播放 PK 开场动画。
     */
    private fun onPkPrepare(info: VideoPkInfo) {
        // Without an Activity neither the sheets nor the animation can be shown.
        val activity = context as? Activity ?: return
        dismissInviteSheets()
        // Passes the PK type to the opening animation sheet.
        RoomPkAnimSheet(activity, info.type, true).showOption()
    }

    /**
     * The wait-invite sheet is dismissed as any BaseParentSheet; the cross-room sheet only when it
     * is a CrossRoomPkSheet.
     */
    private fun dismissInviteSheets() {
        val activity = context as? Activity ?: return
        (BaseParentSheet.getSheetView(activity, R.id.id_wait_invite_sheet) as? BaseParentSheet)?.dismiss()
        (BaseParentSheet.getSheetView(activity, R.id.id_cross_room_pk_sheet) as? CrossRoomPkSheet)?.dismiss()
    }

    /**
     * showContent false is used for the compact entry icon; the tip and the bullet message use the
     * default true.
     */
    private fun firstBloodMessage(info: VideoPkInfo, showContent: Boolean = true) =
        PkFristBloodMesJson(info.content, info.first_blood, showContent, info.type)

    /**
     * Shows the first-blood entry at once for PKs joined mid-way, or after PK_ENTRY_GRACE_MS for
     * PKs seen in preparing, so the tip animation path can claim the pk first.
     */
    private fun showFirstBloodEntryIfNeeded(info: VideoPkInfo) {
        if (info.first_blood_status != 1) return
        val pkId = info.pk_id ?: return
        // Nothing to do if the animation already played, the phase ended or the entry is already
        // shown.
        if (pkId == firstBloodAnimationPkId || pkId == firstBloodFinishedPkId
            || extendFunctionLayout?.getItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD) != null) return
        if (pkId != observedPreparingPkId) {
            showFirstBloodEntry(info)
            return
        }
        // 从准备阶段进入的 PK 延迟显示入口
        if (pendingFirstBloodEntryPkId == pkId) return
        // Drops a task for another pk before queuing this one.
        cancelPendingFirstBloodEntry()
        pendingFirstBloodEntryPkId = pkId
        lateinit var task: Runnable
        // The task rechecks the latest room state, because the PK may have left pking during the
        // delay.
        task = Runnable {
            pendingFirstBloodEntry = null
            pendingFirstBloodEntryPkId = null
            val current = RoomInstance.instance.roomDetailJson?.pk_info
            if (!destroyed && current != null && current.pk_id == pkId && current.status == 2) {
                showFirstBloodEntry(current)
            }
        }
        // Posted on contentView to match the removeCallbacks in cancelPendingFirstBloodEntry.
        contentView.postDelayed(task, PK_ENTRY_GRACE_MS)
        pendingFirstBloodEntry = task
    }

    /**
     * Repeats the guards because the delayed task calls it with a newer snapshot.
     */
    private fun showFirstBloodEntry(info: VideoPkInfo) {
        if (info.first_blood_status != 1) return
        val pkId = info.pk_id ?: return
        if (pkId == firstBloodAnimationPkId || pkId == firstBloodFinishedPkId
            || extendFunctionLayout?.getItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD) != null) return
        extendFunctionLayout?.showItemView(
            LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD, firstBloodMessage(info, false)
        )
    }

    /**
     * Safe to call with nothing pending; it always resets both fields.
     */
    private fun cancelPendingFirstBloodEntry() {
        pendingFirstBloodEntry?.let(contentView::removeCallbacks)
        pendingFirstBloodEntry = null
        pendingFirstBloodEntryPkId = null
    }

    /**
     * PK 进入 pking 阶段且开启第一滴血时，发弹幕并播放中央提示动画，结束后收入入口。
     */
    private fun showPkFirstBloodTipIfNeeded(info: VideoPkInfo) {
        // Claims the pk for the animation path; once it is claimed neither this method nor the
        // entry path acts again for that pk.
        if (info.first_blood_status != 1) return
        val pkId = info.pk_id ?: return
        if (pkId == firstBloodAnimationPkId || pkId == firstBloodFinishedPkId) return
        // The animation replaces any delayed entry, and the entry is hidden until the animation
        // finishes.
        cancelPendingFirstBloodEntry()
        firstBloodAnimationPkId = pkId
        extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
        val data = firstBloodMessage(info)
        // Sends the first-blood announcement as a bullet message with type ACTION_INVITE_SUCCESSED
        // and the message attached.
        contentView.addBulletMsg(MsgJson().apply {
            type = LiveAction.ACTION_INVITE_SUCCESSED
            pkFristBloodMesJson = data
        })
        // Only one tip animation stays on screen.
        removeFirstBloodTipViews()
        // End callback: the entry appears only if the pk is still in pking with first blood on and
        // not yet finished; otherwise the tip simply stays until other teardown removes it.
        val view = PkFirstBloodView(context) {
            val current = RoomInstance.instance.roomDetailJson?.pk_info
            if (!destroyed && current?.pk_id == pkId && current?.status == 2
                && current?.first_blood_status == 1 && firstBloodFinishedPkId != pkId
            ) {
                removeFirstBloodTipViews()
                extendFunctionLayout?.showItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD, data)
            }
        }
        animContainer.addView(view, matchParentParams())
        // The tip text comes from Language2Util, and the layout is passed as a lambda so the view
        // reads it when it needs it.
        view.setData(Language2Util.getStrByLanguage(data.first_blood)) { extendFunctionLayout }
    }

    /**
     * Iterates from the last child down so removals do not shift indices not yet visited.
     */
    private fun removeFirstBloodTipViews() {
        for (i in animContainer.childCount - 1 downTo 0) {
            if (animContainer.getChildAt(i) is PkFirstBloodView) animContainer.removeViewAt(i)
        }
    }

    private fun onPkFirstBlood(data: String) {
        // Dropped while contentView.initTime is not positive.
        if (contentView.initTime <= 0L) return
        MoshiUtils.parseAsync(data, PkFristBloodJson::class.java) { json ->
            if (destroyed) return@parseAsync
            // Falls back to the room detail when no PK is displayed, for example before a
            // controller exists.
            val currentPkId = currentPkInfo?.pk_id
                ?: RoomInstance.instance.roomDetailJson?.pk_info?.pk_id
            // Rejected only when both ids are known and differ. Example: message id 9 with current
            // pk 8 is dropped; a null message id is accepted.
            if (json.id != null && currentPkId != null && json.id != currentPkId) return@parseAsync
            cancelPendingFirstBloodEntry()
            // Ends the first-blood phase for this pk, so later frames cannot show the entry again.
            firstBloodFinishedPkId = currentPkId ?: json.id
            extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
            removeFirstBloodTipViews()
            // Reused across messages; it is added to animContainer only once.
            val instance = fristBloodView ?: PkFristBloodView(context).also {
                fristBloodView = it
                animContainer.addView(it, matchParentParams())
            }
            // The PK view is passed as a lambda, read when the view needs it.
            instance.setData(json) { videoPKView }
            instance.visibility = View.VISIBLE
            contentView.addBulletMsg(MsgJson().apply {
                type = LiveAction.ACTION_PK_FIRST_BLOOD
                pkFristBloodJson = json
            })
        }
    }

    /**
     * 救治开始：结束第一滴血，播放救治任务动画，动画结束后显示救治入口。
     */
    private fun onPkMedicalBoxStart(data: String) {
        // Dropped while contentView.initTime is not positive; the first-blood teardown below then
        // runs without waiting for parsing.
        if (contentView.initTime <= 0L) return
        cancelPendingFirstBloodEntry()
        val currentPkId = currentPkInfo?.pk_id
            ?: RoomInstance.instance.roomDetailJson?.pk_info?.pk_id
        // May be null when no PK is known, which clears any earlier finished marker.
        firstBloodFinishedPkId = currentPkId
        extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_FIRST_BLOOD)
        removeFirstBloodTipViews()
        MoshiUtils.parseAsync(data, PkMedicalBoxStartJson::class.java) { json ->
            if (destroyed || currentPkInfo?.status !in 1..3) return@parseAsync
            val pkId = currentPkInfo?.pk_id ?: return@parseAsync
            // A task already resolved by a result message is not restarted.
            if (pkId == resolvedMedicalPkId) return@parseAsync
            // The animation's end callback will show the entry, so a queued delayed entry is
            // dropped.
            cancelPendingMedicalEntry()
            activeMedicalPkId = pkId
            animatingMedicalPkId = pkId
            // The entry stays hidden while the start animation plays.
            extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_CURE)

            // Reused across messages; it is added to animContainer only once.
            val view = cureStartView ?: PkCureTaskView(context).also {
                cureStartView = it
                animContainer.addView(it, matchParentParams())
            }
            // End callback: a newer start animation, a result, a status change or destroy makes
            // this run stale, and it does nothing.
            view.setData(json, { extendFunctionLayout }) { _ ->
                if (destroyed || cureStartView !== view || animatingMedicalPkId != pkId
                    || resolvedMedicalPkId == pkId) {
                    return@setData
                }
                if (currentPkInfo?.status !in 1..3) {
                    return@setData
                }
                // Cleared before showing so that updateMedicalEntry stops deferring for this pk.
                animatingMedicalPkId = null
                // 倒计时优先取房间详情，其次取消息，默认 60
                val roomCountDown = RoomInstance.instance.roomDetailJson?.pk_info
                    ?.takeIf { it.pk_id == pkId }?.medical_count_down?.takeIf { it > 0L }
                // Example: room detail for this pk has 45, so 45 is used; room has 0 and the
                // message has 30, so 30; both missing or non-positive, so 60.
                val countDown = roomCountDown ?: (json.count_down?.takeIf { it > 0L } ?: 60L)
                // The message's description wins; the PK info's description is the fallback.
                showMedicalEntry(pkId, countDown, json.medical_desc ?: currentPkInfo?.medical_desc)
            }
            view.visibility = View.VISIBLE
        }
    }

    /** 救治结果：发弹幕、收起救治入口，有救治人时播放完成动画。 */
    private fun onPkMedicalBoxRes(data: String) {
        // Dropped while contentView.initTime is not positive.
        if (contentView.initTime <= 0L) return
        MoshiUtils.parseAsync(data, PkRoomMedicalBoxResJson::class.java) { json ->
            if (destroyed) return@parseAsync
            val currentPkId = currentPkInfo?.pk_id
                ?: RoomInstance.instance.roomDetailJson?.pk_info?.pk_id
            cancelPendingMedicalEntry()
            // Prefers the known PK id and falls back to the message id as a Long, so any later
            // countdown for that pk is ignored.
            resolvedMedicalPkId = currentPkId ?: json.id?.toLong()
            // Stops a running start animation so its end callback finds the marker cleared.
            clearMedicalStartAnimation()
            contentView.addBulletMsg(MsgJson().apply {
                type = LiveAction.ACTION_PK_MEDICALBOX_RES
                pkRoomMedicalBoxResJson = json
            })
            extendFunctionLayout?.hideItemView(LiveExtendFunctionLayout.VIEW_PK_CURE)
            // Without a rescuer the bullet message and hidden entry are the only effects.
            if (json.medical_user == null) return@parseAsync
            // Reused across messages; it is added to animContainer only once.
            val instance = cureFinishView ?: PkCureTaskFinishView(context).also {
                cureFinishView = it
                animContainer.addView(it, matchParentParams())
            }
            instance.setData(json) { videoPKView }
            instance.visibility = View.VISIBLE
        }
    }

    /** PK 炸弹：发弹幕并在 PK 视图上播放炸弹效果。*/
    private fun onPkBomb(data: String) {
        MoshiUtils.parseAsync(data, PkRoomBombJson::class.java) { json ->
            if (destroyed) return@parseAsync
            contentView.addBulletMsg(MsgJson().apply {
                type = LiveAction.ACTION_PK_BOMB
                pkRoomBombJson = json
            })
            // A missing is_me counts as false.
            videoPKView?.showBomb(json.is_me == true)
        }
    }

    /** PK 饮料：发弹幕并在 PK 视图上播放饮料效果。*/
    private fun onPkDrinks(data: String) {
        MoshiUtils.parseAsync(data, PkRoomDrinksJson::class.java) { json ->
            if (destroyed) return@parseAsync
            contentView.addBulletMsg(MsgJson().apply {
                type = LiveAction.ACTION_PK_DRINKS
                pkRoomDrinksJson = json
            })
            // A missing is_me counts as false.
            videoPKView?.showDrinks(json.is_me == true)
        }
    }

    /**
     * All Activity casts in this class use this context; if it is not an Activity, sheets and
     * result dialogs are skipped.
     */
    private val context: Context get() = contentView.context

    /**
     * Returns a new params object on each call, because one LayoutParams instance is not shared
     * between views.
     */
    private fun matchParentParams() = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

    /**
     * isPkMessage lists the same nine message types that onMsg dispatches.
     */
    companion object {
        // 2000 ms grace before showing the first-blood or cure entry for a PK whose preparing
        // phase was observed.
        private const val PK_ENTRY_GRACE_MS = 2000L

        /** 是否为本管理器处理的 PK 消息类型 */
        fun isPkMessage(type: Int): Boolean =
            type == LiveAction.ACTION_VIDEO_PK_MATCH_STATUS
                || type == LiveAction.ACTION_VIDEO_PK_STATE
                || type == LiveAction.ACTION_VIDEO_PK_RESULT
                || type == LiveAction.ACTION_PK_FIRST_BLOOD
                || type == LiveAction.ACTION_PK_MEDICALBOX_START
                || type == LiveAction.ACTION_PK_MEDICALBOX_RES
                || type == LiveAction.ACTION_PK_BOMB
                || type == LiveAction.ACTION_PK_DRINKS
                || type == LiveAction.ACTION_VIDEO_PK_INVITE_CANCEL
    }
}
