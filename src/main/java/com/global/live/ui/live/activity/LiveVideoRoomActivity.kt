/*
 * Runs one live video room screen for either the room owner, who publishes camera and microphone,
 * or a viewer, who plays the owner's stream. getViewBinding builds the layout and render view,
 * then initView checks the intent's video ids against RoomInstance's current detail, registers
 * listeners, and either restores a viewer from the floating window or goes through
 * onJoinRoomSuccess and initLive to bind a controller and start the session. RoomInstance is the
 * shared source of room state and events. The flags isExit, contentDestroyed, roomReleased and
 * roomSessionStarted let the teardown paths (exitVideoRoom, floatVideoRoom, onDestroy) overlap
 * while each step still runs at most once.
 */
package com.global.live.ui.live.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.global.live.matisse.MatisseHelper
import com.global.live.media.LocalMedia
import com.example.upload.listener.UploadFinishCallback
import com.global.base.HiyaBase
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.json.live.CircleInfoJson
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.MsgJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.json.live.VideoPkInfo
import com.global.base.upload.Uploader
import com.global.live.utils.ToastUtil
import com.global.live.analytics.liveEvent
import com.global.live.api.room.VideoRoomIds
import com.global.live.common.HiyaConstants
import com.global.live.net.LiveConnection
import com.global.live.room.databinding.ActivityLiveVideoRoomBinding
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVideoAudienceController
import com.global.live.ui.live.agora.LiveVideoConfig
import com.global.live.ui.live.agora.LiveVideoController
import com.global.live.ui.live.agora.LiveVideoHostController
import com.global.live.ui.live.agora.LiveVideoModel
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.base.VideoLiveScene
import com.global.live.ui.live.floatingview.FloatingView
import com.global.live.ui.live.floatingview.LiveVideoFloatingManager
import com.global.live.ui.live.funmanager.LiveVideoInterruptManager
import com.global.live.ui.live.funmanager.LiveVideoLinkMicManager
import com.global.live.ui.live.funmanager.LiveVideoPkManager
import com.global.live.ui.live.quit.LiveQuitActivity
import com.global.live.ui.live.view.BaseLiveContentView
import com.global.live.ui.live.view.LiveVideoContentView
import com.global.live.ui.live.view.LiveVideoNetworkFeedback
import com.global.live.ui.live.view.LiveVideoRenderView
import com.global.live.ui.live.view.RoomKeepAndExitView
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.resource.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Receives room messages as a LiveConnection.OnNewMsgListener, registered with RoomInstance in
 * initView and removed in onDestroy.
 */
class LiveVideoRoomActivity : BaseLiveRoomActivity(), LiveConnection.OnNewMsgListener, VideoLiveScene {

    /**
     * Assigned in getViewBinding, so methods that can run before or without it check
     * ::binding.isInitialized first.
     */
    private lateinit var binding: ActivityLiveVideoRoomBinding

    /**
     * Created together with binding and added to the render container; unbindVideoView unbinds it
     * and detaches it from its parent.
     */
    private lateinit var liveVideoRender: LiveVideoRenderView

    /**
     * True only when an owner took over a host controller that LiveVideoModel had prepared for
     * preview; the render is then just started instead of binding a new host.
     */
    private var isPreviewControllerReused = false

    /**
     * Matched in onActivityResult to pick up the image chosen for an image bullet.
     */
    private val reqCodeSelectPicture = 100

    /**
     * Must be positive and equal room_info.video_session_id, otherwise initView finishes;
     * closeVideoSession also acts only while RoomInstance's session still has this value.
     */
    private var videoSessionId: Long = 0

    /**
     * Must be positive and equal room_info.video_room_id; it is also checked when restoring from
     * the floating window.
     */
    private var videoRoomId: Long = 0

    /**
     * Set from isFangzhu in onJoinRoomSuccess and forced to false when restoring from the floating
     * window; it selects host or audience binding, the back behaviour and whether the interrupt
     * manager exists.
     */
    private var isOwner: Boolean = false

    /**
     * Exists only for an owner; created in setupVideoInterruptManager and cleared by
     * destroyVideoInterruptManager.
     */
    private var videoInterruptManager: LiveVideoInterruptManager? = null

    /**
     * Created on demand by obtainVideoPkManager, then destroyed and set to null in
     * unbindVideoView.
     */
    private var videoPkManager: LiveVideoPkManager? = null

    /**
     * Borrowed from RoomInstance and attached to the content view; destroyContent detaches it and
     * drops the reference.
     */
    private var videoLinkMicManager: LiveVideoLinkMicManager? = null

    /**
     * Keeps releaseRoom to one run; onFinish also sets it, so a room the server has already
     * finished is not quit again on exit.
     */
    private var roomReleased = false

    /**
     * Set once by destroyContent; late async inflations and link-mic attaches check it and back
     * off.
     */
    private var contentDestroyed = false

    /**
     * Non-null while the owner's end-live dialog is showing, which stops a second dialog from
     * being built.
     */
    private var ownerExitDialog: GLAlertDialog.Builder? = null

    /**
     * Ensures startRoomSession's body runs once; a restore from the floating window sets it
     * directly because that session is already joined.
     */
    private var roomSessionStarted = false

    /**
     * The flag is cleared before super.onCreate so it is already false for everything the base
     * class runs during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HiyaConstants.IS_STOP_EFFECT = false
        super.onCreate(savedInstanceState)
    }

    /**
     * Built on first use by a viewer's back press, which needs binding to exist; adding the view
     * inside the lazy block means it joins the root exactly once.
     */
    private val roomKeepAndExitView: RoomKeepAndExitView by lazy(LazyThreadSafetyMode.NONE) {
        RoomKeepAndExitView(this).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            it.roomId = roomId
            it.onFloating = {
                floatVideoRoom()
                liveEvent("video_live", "keep_miniplayer", hashMapOf("page_name" to "video_live_room", "event_type" to "video_keep_miniplayer"))
            }
            // The exit is reported first, while RoomInstance still holds the broadcast time and
            // owner id, because exitVideoRoom goes on to release the room.
            it.onExit = {
                reportViewerExit()
                exitVideoRoom()
            }
            // Hiding the panel resets the content view's exit state that handleVideoRoomBack
            // turned on.
            it.hide = {
                binding.liveVideoContent.setShowExit(false)
            }
            binding.root.addView(it)
        }
    }

    /**
     * Every callback does nothing once isExit is set, since the views may be torn down by then.
     */
    private val onRoomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun voiceChange(micJson: MicJson) {
            if (!isExit) binding.liveVideoContent.refreshVoiceState()
        }

        override fun muteChange(isRoomMute: Boolean) {
            if (!isExit) binding.liveVideoContent.refreshVoiceState(isRoomMute)
        }

        // Only a detail whose room_id matches this room is applied, so updates for another room
        // are ignored.
        override fun updateDetail(newsDetailJson: RoomDetailJson) {
            if (isExit) return
            newsDetailJson.room_info?.let {
                if (it.room_id == roomId) {
                    setRoomData(newsDetailJson)
                }
            }
        }

        override fun onFinish(roomId: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) {
            // && binds tighter than ||, so this returns when exiting, or when the event is for
            // another room while RoomInstance is still joined. For example, if roomId 7 is shown
            // and a finish arrives for room 9 while not joined, it is still handled.
            if (isExit || roomId != this@LiveVideoRoomActivity.roomId &&
                RoomInstance.getInstance().isJoin
            ) return
            // Marked released first so exitVideoRoom's releaseRoom does not call liveQuit and exit
            // again for a room that has already ended.
            roomReleased = true
            videoRoomInfo?.let {
                // The owner's quit page shows the current user, while the viewer's page shows the
                // room member from videoRoomInfo.
                val member = if (isOwner) HiyaBase.user ?: null else it.member ?: null
                if (isOwner) {
                    LiveQuitActivity.openHost(this@LiveVideoRoomActivity, videoLeave,
                        member?.name, member?.avatar_urls?.lowResolution)
                } else {
                    // An atted value of 1 or 2 is passed to the viewer quit page as "already
                    // following".
                    LiveQuitActivity.openViewer(this@LiveVideoRoomActivity,
                        member?.atted == 1 || member?.atted == 2, videoLeave,
                        member?.name, member?.avatar_urls?.lowResolution, member?.id ?: 0, videoSessionId, videoRoomId)
                }
            }
            // Runs even when videoRoomInfo is null, in which case no quit page is opened.
            exitVideoRoom()
        }

        // type_list selects which counters to refresh: 5 for income, 3 for member count and 2 for
        // online members; any other value is ignored and an empty list returns at once.
        override fun updateInfoMsg(infoMsg: RoomInfoMsgJson) {
            if (isExit) return
            infoMsg.type_list?.let {
                if (it.isEmpty()) return
                if (it.contains(5)) {
                    binding.liveVideoContent.setIncome(infoMsg.income)
                }
                if (it.contains(3)) {
                    binding.liveVideoContent.setMemberCnt(infoMsg.member_cnt)
                }
                if (it.contains(2)) {
                    binding.liveVideoContent.setOnlineMembers(infoMsg.online_members)
                }
            }
        }
    }

    /**
     * Null until getViewBinding has run, which lets external callers reach the content view
     * without risking an uninitialized binding.
     */
    val liveVideoContentView: LiveVideoContentView? get() {
        return if (::binding.isInitialized) binding.liveVideoContent else null
    }

    /**
     * Returns whichever host or audience controller the render view currently holds, or null
     * before binding exists.
     */
    fun videoController(): LiveVideoController? = if (::binding.isInitialized) {
        liveVideoRender.currentController()
    } else null

    private val onRoomExpandListener = object : RoomInstance.OnRoomExpandListener() {
        override fun setWheelInfo(wheelInfo: CircleInfoJson?, isInWheel: Boolean) {
            if (!isExit) binding.liveVideoContent.refreshWheel(isInWheel)
        }
    }

    private val onLiveVoiceModelListener = object : LiveVoiceModel.OnLiveVoiceModelListener() {
        override fun onJoinChannelSuccess() {
            RoomInstance.getInstance().liveVoiceJoinSuccess()
        }

        // Only the owner's panel reflects the audio mixing state; viewers ignore it.
        override fun updateudioMixingState(audioMixingState: Int) {
            if (!isExit && isOwner) {
                binding.liveVideoContent.updateudioMixingState(audioMixingState)
            }
        }
    }

    /**
     * On both events the PK manager is told first; after that, an owner's publishing goes through
     * the interrupt manager while a viewer's playback is stopped or started directly on the render
     * view.
     */
    private val appForegroundListener = object : ActivityStackManager.OnAppForegroundChangeListener {
        override fun onForeground() {
            if (isExit || !::binding.isInitialized) return
            videoPkManager?.onAppForeground()
            if (isOwner) {
                videoInterruptManager?.onAppForeground()
            } else {
                liveVideoRender.start()
            }
        }

        override fun onBackground() {
            if (isExit || !::binding.isInitialized) return
            videoPkManager?.onAppBackground()
            if (isOwner) {
                videoInterruptManager?.onAppBackground()
            } else {
                liveVideoRender.stop()
            }
        }
    }

    /**
     * The render view is created in code and added at full size to its container before the
     * binding is returned, so liveVideoRender is ready as soon as binding is.
     */
    override fun getViewBinding(): ActivityLiveVideoRoomBinding {
        binding = ActivityLiveVideoRoomBinding.inflate(layoutInflater)
        liveVideoRender = LiveVideoRenderView(this)
        binding.liveVideoRenderContainer.addView(
            liveVideoRender,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        return binding
    }

    override fun getBaseLiveContentView(): BaseLiveContentView? = liveVideoContentView

    /**
     * Leaves at once, discarding LiveVideoModel's preview controller, when the intent ids are
     * missing or differ from RoomInstance's current room. For example, if the intent carries room
     * 10 and session 20 but room_info says session 21, the activity finishes.
     */
    override fun initView() {
        videoRoomId = intent.getLongExtra("video_room_id", 0)
        videoSessionId = intent.getLongExtra("video_session_id", 0)
        val detail = RoomInstance.getInstance().roomDetailJson
        val info = detail?.room_info
        if (videoRoomId <= 0 || videoSessionId <= 0 || detail == null || info == null ||
            info.room_id <= 0 || info.video_room_id != videoRoomId ||
            info.video_session_id != videoSessionId
        ) {
            LiveVideoModel.getInstance().discardPreviewController()
            finish()
            return
        }
        // roomId is set before any RoomInstance listener is registered, because those listeners
        // compare incoming room ids against it.
        roomId = info.room_id
        binding.liveVideoContent.roomId = roomId
        // Remembered weakly so current() can return this screen; onDestroy clears it only if it
        // still points here.
        currentRef = WeakReference(this)
        isFromVideoFloating = intent.getBooleanExtra("from_video_float", false)
        setBackPressedCallback { handleVideoRoomBack() }

        LiveVoiceModel.getInstance().registerOnLiveVoiceModelListener(onLiveVoiceModelListener)
        RoomInstance.getInstance().registerOnChangedListener(onRoomChangedListener)
        RoomInstance.getInstance().registerOnExpandListener(onRoomExpandListener)
        RoomInstance.getInstance().registerOnNewMsgListener(this)
        ActivityStackManager.registerListener(appForegroundListener)
        // The base initialization can set isExit, in which case nothing below runs.
        super.initView()
        if (isExit) return
        // Applied again after super.initView so this room's id holds for the rest of the setup.
        roomId = info.room_id
        binding.liveVideoContent.roomId = roomId
        // restoreVideoFloatingRoom returns true whenever it handled a floating restore, including
        // when it finished the activity, so only a fresh open goes through onJoinRoomSuccess.
        if (!restoreVideoFloatingRoom()) {
            onJoinRoomSuccess(detail)
        }

        // The second batch of layouts is inflated only after the first batch has been delivered to
        // the content view.
        asynView(*LiveVideoContentView.ASYNC_LAYOUT_IDS_1) {
            asynView(*LiveVideoContentView.ASYNC_LAYOUT_IDS_2)
        }
        // Re-reads RoomInstance's detail instead of using the local one, in case setRoomData or
        // the join updated it.
        showAlert(RoomInstance.getInstance().roomDetailJson)
    }

    /**
     * Inflates the given layouts on an io thread and hands them to the content view.
     */
    private fun asynView(@LayoutRes vararg resource: Int, successBlock: () -> Unit = {}) {
        // Inflation uses this activity as context on an io thread, and the results reach the
        // content view on the main thread. bindUntilEvent ties the subscription to the lifecycle.
        // Results that arrive after exit or content destruction are dropped. An inflation error is
        // only printed, so successBlock, and with it any chained batch, does not run.
        Observable.unsafeCreate<ArrayMap<Int, View>> { subscriber ->
            val layoutMap = ArrayMap<Int, View>()
            resource.forEach {
                layoutMap[it] = LayoutInflater.from(this).inflate(it, null)
            }
            subscriber.onNext(layoutMap)
            subscriber.onCompleted()
        }.subscribeOn(Schedulers.io())
            .compose(bindUntilEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isExit || contentDestroyed) return@subscribe
                binding.liveVideoContent.addAsynView(it)
                successBlock.invoke()
            }, {
                it.printStackTrace()
            })
    }

    /**
     * An owner without both camera and audio permission goes through the permission request, whose
     * callbacks call startRoomSession later; viewers and owners who already have permission start
     * at once.
     */
    override fun initLive() {
        if (isExit || roomSessionStarted) return
        if (isOwner && !hasPublishPermissions()) {
            requestPublishPermissions()
            return
        }
        startRoomSession()
    }

    private fun startRoomSession() {
        // The flag is set before anything else, so a repeated call from initLive or a permission
        // callback returns.
        if (isExit || roomSessionStarted) return
        roomSessionStarted = true
        isEnableBack = true
        // mFrom is copied onto RoomInstance before join so the join sees this activity's source.
        RoomInstance.getInstance().mFrom = mFrom
        RoomInstance.getInstance().join(getRoomExt(), true, 1, true)
        binding.liveVideoContent.addInitMsg(LiveAction.ACTION_ROOM_INIT)
        RoomInstance.getInstance().isShowActivity = true
        binding.liveVideoContent.setEnableClick(true)
        binding.liveVideoContent.onGuideFinish()
        if (isOwner) {
            binding.liveVideoContent.updateudioMixingState(
                LiveVoiceModel.getInstance().musicModel.audioMixingState
            )
        }
        // Only an owner has an interrupt manager, so for viewers this is a no-op.
        videoInterruptManager?.start()
        openRoomExtScheme()
    }

    /**
     * A detail marked ended goes to closeVideoSession and skips the base update. Otherwise the
     * base data, render, content view, link-mic attachment and PK state are all refreshed from the
     * same detail, but only while the binding exists and the screen is not exiting.
     */
    override fun setRoomData(roomDetailJson: RoomDetailJson) {
        if (roomDetailJson.ended == true) {
            closeVideoSession()
            return
        }
        super.setRoomData(roomDetailJson)
        if (::binding.isInitialized && !isExit) {
            liveVideoRender.setRoomData(roomDetailJson.room_info)
            binding.liveVideoContent.setRoomData(roomDetailJson)
            obtainVideoLinkMicManager()
            handlePkInfo(roomDetailJson.pk_info, roomDetailJson)
        }
    }

    /**
     * 判断是否需要弹个框
     */
    private fun showAlert(json: RoomDetailJson?) {
        if (null == json) return
        // Only fail_code 8 shows a notice, built from fail_msg with no cancel button and not
        // dismissable by back; any other code shows nothing.
        if (json.fail_code == 8) {
            GLAlertDialog.Builder(this)
                .setMessage(json.fail_msg)
                .setCancelable(false)
                .setCancelVisibility(View.GONE)
                .setConfirm(R.string.I_Know, null)
                .show()
        }
    }

    /**
     * Ignores messages once the shown room no longer matches RoomInstance's room. A PK message
     * goes to the PK manager first and falls through to the content view when the manager is
     * unavailable or does not consume it, since null == true is false.
     */
    override fun onNewMsg(type: Int, data: String?, time: Long) {
        if (data == null || isExit || roomId != RoomInstance.getInstance().roomId) return
        if (LiveVideoPkManager.isPkMessage(type) &&
            obtainVideoPkManager()?.onMsg(type, data) == true
        ) {
            return
        }
        binding.liveVideoContent.onMsg(type, data)
    }

    override fun onNewMsg(type: Int, msgJson: MsgJson?, data: String?) {
        if (msgJson == null || isExit || roomId != RoomInstance.getInstance().roomId) return
        binding.liveVideoContent.onNewMsg(type, msgJson)
    }

    /**
     * Only the first selected media item is sent, and an empty or missing result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == reqCodeSelectPicture) {
            val mSelected = MatisseHelper.obtainLocalResult(data) as? ArrayList<LocalMedia>
            if (mSelected.isNullOrEmpty()) return
            sendImageBullet((mSelected[0]))
        }
    }

    /**
     * Shows loading, uploads the media, then sends an image bullet with the first uploaded image
     * id and the media's width and height. A successful send needs no handling; send and upload
     * errors are shown as toasts. When no image id comes back, loading is dismissed and nothing is
     * sent.
     */
    private fun sendImageBullet(localMedia: LocalMedia) {
        Loading.showLoading(this)
        val uploader = Uploader("live_bullet")
        uploader.upload(mutableListOf(localMedia), "live_bullet", null, object : UploadFinishCallback {

            override fun onUploadFinished(videoIds: List<Long>?, imgIds: List<Long>?, medias: ArrayList<LocalMedia>?) {
                // After the activity is destroyed the upload result is dropped and no bullet is
                // sent.
                if (!isActivityDestroyed) {
                    Loading.dismiss(this@LiveVideoRoomActivity)
                    imgIds?.firstOrNull()?.let {
                        roomApi.liveSendImgDmk(
                            RoomInstance.getInstance().roomId,
                            it,
                            localMedia.width,
                            localMedia.height
                        ).mainThread().compose(bindUntilEvent())
                            .subscribe({

                            }, {
                                ToastUtil.showLENGTH_SHORT(it)
                            })
                    }
                }
            }

            override fun onUploadFailed(e: Throwable) {
                ToastUtil.showLENGTH_SHORT(e)
                if (!isActivityDestroyed) {
                    Loading.dismiss(this@LiveVideoRoomActivity)
                }
            }

        })
    }

    /**
     * The gift panel requested by the room ext opens only after the session has started, so a
     * resume during setup skips it.
     */
    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized && !isExit) {
            binding.liveVideoContent.onResume()
            videoLinkMicManager?.onForeground()
            if (roomSessionStarted) {
                openGiftPanelFromExt()
            }
        }
    }

    override fun onPause() {
        if (::binding.isInitialized) binding.liveVideoContent.onPause()
        super.onPause()
    }

    /**
     * Unhooks everything before releasing the room. currentRef is cleared only if it still points
     * here, so a newer instance is not lost. The room is released only when finishing and not
     * handed to the floating window, so a floating viewer keeps the room joined.
     */
    override fun onDestroy() {
        ownerExitDialog?.dismiss()
        ownerExitDialog = null
        if (currentRef?.get() === this) currentRef = null
        destroyVideoInterruptManager()
        RoomInstance.getInstance().unregisterOnNewMsgListener(this)
        RoomInstance.getInstance().unregisterOnChangedListener(onRoomChangedListener)
        RoomInstance.getInstance().unregisterOnExpandListener(onRoomExpandListener)
        LiveVoiceModel.getInstance().unregisterOnLiveVoiceModelListener(onLiveVoiceModelListener)
        ActivityStackManager.removeListener(appForegroundListener)
        unbindVideoView()
        destroyContent()
        if (isFinishing && !isFloating) {
            releaseRoom()
        }
        super.onDestroy()
    }

    /**
     * Checks the detail against the intent ids again before using it and finishes on any mismatch.
     * setRoomData can end the session, so the code returns if that happened. The interrupt manager
     * is set up before the owner's controller is bound.
     */
    private fun onJoinRoomSuccess(detail: RoomDetailJson) {
        if (isExit) return
        val info = detail.room_info ?: return
        if (info.room_id != roomId ||
            info.video_room_id != videoRoomId || info.video_session_id != videoSessionId
        ) {
            finish()
            return
        }
        isOwner = (RoomInstance.getInstance() as BaseRoomInstance).isFangzhu()
        setRoomData(detail)
        if (isExit || detail.ended == true) return
        if (isOwner) {
            setupVideoInterruptManager()
        }
        var reusedController: LiveVideoHostController? = null
        // A preview controller is taken only by an owner who has not yet joined RoomInstance; an
        // already joined owner always binds a new host controller.
        if (isOwner && !RoomInstance.getInstance().isJoin) {
            reusedController = LiveVideoModel.getInstance().takePreviewController()
            if (reusedController != null) {
                isPreviewControllerReused = true
                liveVideoRender.bindHost(::showVideoFatalError, reusedController)
            }
        }
        if (isPreviewControllerReused && isOwner) {
            liveVideoRender.start()
        } else {
            // Reset so a viewer, or an owner with nothing to reuse, never keeps the reused flag.
            isPreviewControllerReused = false
            if (isOwner) {
                liveVideoRender.bindHost(::showVideoFatalError)
            } else {
                val hostId = RoomInstance.getInstance().fangzhuId()?.toString()
                // watch_quality 1 selects SD, and any other value, including null, selects HD.
                val quality = if (detail.watch_quality == 1) {
                    LiveVideoConfig.Quality.SD
                } else {
                    LiveVideoConfig.Quality.HD
                }
                liveVideoRender.bindAudience(
                    ::showVideoFatalError,
                    hostId,
                    quality,
                    detail.transcode_levels?.getOrNull(0)?.user_id
                )
            }
        }
        handlePkInfo(detail.pk_info, detail)

        // Calling initLive last means the controller and PK state are bound before the session
        // starts.
        initLive()
    }

    /**
     * Returns false only when not opened from the floating window. If RoomInstance is no longer
     * joined to the same room, video room and session, the floating manager is released and the
     * activity finishes, still returning true so no fresh join happens. Otherwise the viewer keeps
     * the floating window's controller and network feedback, and the session counts as already
     * started.
     */
    private fun restoreVideoFloatingRoom(): Boolean {
        if (!isFromVideoFloating) return false
        val detail = RoomInstance.getInstance().roomDetailJson
        val info = detail?.room_info
        if (detail == null || info == null || !RoomInstance.getInstance().isJoin ||
            RoomInstance.getInstance().roomId != roomId ||
            RoomInstance.getInstance().getVideoRoomID() != videoRoomId ||
            RoomInstance.getInstance().getVideoSessionID() != videoSessionId
        ) {
            LiveVideoFloatingManager.release()
            RoomInstance.getInstance().isShowActivity = false
            finish()
            return true
        }

        // Only viewers can float, because floatVideoRoom returns for owners, so a restored screen
        // is always a viewer's.
        isOwner = false
        roomSessionStarted = true
        isEnableBack = true
        RoomInstance.getInstance().isShowActivity = true
        setRoomData(detail)
        if (isExit || detail.ended == true) return true

        val feedback: LiveVideoNetworkFeedback? =
            LiveVideoFloatingManager.currentNetworkFeedback(roomId)
        val controller: LiveVideoAudienceController? =
            LiveVideoFloatingManager.takeController(roomId)

        liveVideoRender.bindAudience(
            ::showVideoFatalError,
            RoomInstance.getInstance().fangzhuId()?.toString(),
            if (detail.watch_quality == 1) {
                LiveVideoConfig.Quality.SD
            } else {
                LiveVideoConfig.Quality.HD
            }, detail.transcode_levels?.getOrNull(0)?.user_id,
            controller,
            feedback
        )
        handlePkInfo(detail.pk_info, detail)
        binding.liveVideoContent.setEnableClick(true)
        binding.liveVideoContent.onGuideFinish()
        return true
    }

    /**
     * A null PK info is passed only to an existing manager and never creates one; non-null info
     * creates the manager only once the render view has a controller.
     */
    fun handlePkInfo(
        info: VideoPkInfo?,
        detail: RoomDetailJson
    ) {
        if (info == null) {
            videoPkManager?.handlePkInfo(null, detail)
        } else if (liveVideoRender.currentController() != null) {
            obtainVideoPkManager()?.handlePkInfo(info, detail)
        }
    }

    /**
     * Returns null after exit or destroy; otherwise it reuses the one manager or builds it from
     * the render view, container, content view and PK background view.
     */
    private fun obtainVideoPkManager(): LiveVideoPkManager? {
        if (isExit || isActivityDestroyed || !::binding.isInitialized) return null
        val manager = videoPkManager ?: LiveVideoPkManager(
            liveVideoRender,
            binding.liveVideoRenderContainer,
            binding.liveVideoContent,
            binding.ivVideoPkBackground
        ).also {
            videoPkManager = it
        }
        return manager
    }

    /**
     * The manager belongs to RoomInstance and is re-attached to the content view on every call,
     * which setRoomData makes on each detail update.
     */
    private fun obtainVideoLinkMicManager(): LiveVideoLinkMicManager? {
        if (isExit || isActivityDestroyed || contentDestroyed || !::binding.isInitialized) return null
        val manager = RoomInstance.getInstance().videoLinkMicManager ?: return null
        videoLinkMicManager = manager
        manager.attach(binding.liveVideoContent)
        return manager
    }

    /**
     * Only an audience controller changes quality, so for an owner's host controller the cast
     * fails and just the PK manager is told.
     */
    fun setAudienceVideoQuality(quality: LiveVideoConfig.Quality) {
        if (isExit || isActivityDestroyed) return
        (videoController() as? LiveVideoAudienceController)?.setVideoQuality(
            quality,
            RoomInstance.getInstance().roomDetailJson?.transcode_levels?.getOrNull(0)?.user_id
        )
        videoPkManager?.setAudienceVideoQuality(quality)
    }

    private var roomExt: JSONObject? = null

    /**
     * Parsed once and cached. A blank ext, the literal text "null", or ext that fails to parse
     * gives null, and a failed parse is tried again on the next call because the cache stays null.
     */
    private fun getRoomExt(): JSONObject? {
        if (roomExt == null && !mExt.isNullOrBlank() && mExt != "null") {
            roomExt = runCatching {
                JSONObject(mExt!!)
            }.getOrNull()
        }
        return roomExt
    }

    private var roomExtSchemeOpened = false

    /**
     * 首次加入房间时需要处理ext中的跳转需求
     */
    private fun openRoomExtScheme() {
        // The deep link value is used when isNNNEmpty reports true for it; otherwise the rush
        // scheme value is tried. A scheme is opened at most once per activity.
        if (roomExtSchemeOpened) return
        var schemeStr = getRoomExt()?.optString(OpenRoomUtils.DEEPLINK_SCHEME)
        if (!isNNNEmpty(schemeStr)) {
            schemeStr = getRoomExt()?.optString(HiyaConstants.RUSH_SCHEME)
        }
        if (isNNNEmpty(schemeStr)) {
            roomExtSchemeOpened = true
            HiyaBase.openActivityByUrl(this, schemeStr)
        }
    }

    /**
     * Before back is enabled, back simply exits. An owner is asked to confirm ending the live. A
     * viewer's first back shows the keep-or-exit panel, and a second back while it is visible
     * hides it again.
     */
    private fun handleVideoRoomBack() {
        if (isExit) return
        if (!isEnableBack) {
            exitVideoRoom()
            return
        }
        if (isOwner) {
            showOwnerExitDialog()
            return
        }
        if (roomKeepAndExitView.visibility == View.VISIBLE) {
            roomKeepAndExitView.hideKeepAndExit()
            return
        }
        binding.liveVideoContent.setShowExit(true)
        roomKeepAndExitView.roomId = roomId
        roomKeepAndExitView.showKeepAndExit(false)
        liveEvent("video_live", "exit_panel_show", hashMapOf("page_name" to "video_live_room", "event_type" to "video_exit_panel_show"))
    }

    /**
     * Confirming calls closeVideoSession rather than exiting directly; the dismiss listener clears
     * the field so the dialog can be shown again later.
     */
    private fun showOwnerExitDialog() {
        if (ownerExitDialog != null) return
        ownerExitDialog = GLAlertDialog.Builder(this)
            .setMessage(R.string.md5_5ae19e60c1302afc75a17a3ae402c6b9)
            .setCancelable(false)
            .setCancel(R.string.cancel) {
                liveEvent("video_live", "end_cancel", hashMapOf("page_name" to "video_live_room", "event_type" to "video_end_cancel"))
            }
            .setConfirm(R.string.Confirm) {
                closeVideoSession()
                liveEvent("video_live", "end_confirm", hashMapOf("page_name" to "video_live_room", "event_type" to "video_end_confirm"))
            }
            .setDismissListener {
                ownerExitDialog = null
            }
        ownerExitDialog?.show()
        liveEvent("video_live", "end_confirm_show", hashMapOf("page_name" to "video_live_room", "event_type" to "video_end_confirm_show"))
    }

    /**
     * Duration is in whole seconds since oldBroadcastTime, clamped at zero; for example, a begin
     * of 1,000,000 ms and a current time of 1,065,500 ms gives 65. A begin of zero or less reports
     * 0.
     */
    private fun reportViewerExit() {
        val beginTime = RoomInstance.getInstance().oldBroadcastTime
        val duration = if (beginTime > 0) {
            ((System.currentTimeMillis() - beginTime) / 1000).coerceAtLeast(0)
        } else {
            0L
        }
        liveEvent("video_live", "viewer_exit", hashMapOf("page_name" to "video_live_room", "event_type" to "video_viewer_exit", "mid" to RoomInstance.getInstance().fangzhuId(), "duration" to duration))
    }

    /**
     * Set by floatVideoRoom so that onDestroy leaves the room joined.
     */
    private var isFloating = false

    /**
     * Read from the intent's from_video_float extra in initView.
     */
    private var isFromVideoFloating = false

    /**
     * Works only for a viewer whose render view can hand over its controller; otherwise nothing
     * happens. Availability and network feedback are read before the controller is taken. Marking
     * isExit makes every listener ignore later events, and the room is not released, so playback
     * continues in the floating window.
     */
    private fun floatVideoRoom() {
        if (isExit || isOwner) return
        val isAvailable = liveVideoRender.isVideoAvailable()
        val feedback = liveVideoRender.currentNetworkFeedback()
        val controller = liveVideoRender.takeVideoController() ?: return
        videoPkManager?.onEnterFloating()
        isFloating = true
        isExit = true
        binding.liveVideoContent.setExit(true)
        RoomInstance.getInstance().isShowActivity = false
        LiveVideoFloatingManager.start(
            roomId, RoomInstance.getInstance().fangzhuId()?.toString().orEmpty(), controller, isAvailable, feedback
        )
        destroyContent()
        finish()
    }

    /**
     * Acts only while RoomInstance still runs this screen's session; it asks RoomInstance to quit
     * with the video ended and leaves the activity open.
     */
    private fun closeVideoSession() {
        if (isExit) return
        val instance = RoomInstance.getInstance()
        if (instance.getVideoSessionID() != videoSessionId) return
        instance.liveQuit(roomId, isVideoEnded = true)
    }

    /**
     * Guarded by isExit so it runs once. The order is interrupt manager, exit state, video view,
     * content and then room release, all before finishing.
     */
    fun exitVideoRoom() {
        if (isExit) return
        isExit = true
        destroyVideoInterruptManager()
        binding.liveVideoContent.setExit(true)
        unbindVideoView()
        destroyContent()
        releaseRoom()
        finish()
    }

    /**
     * Runs once, and only when the binding exists; the link-mic manager is detached before the
     * content view is destroyed.
     */
    private fun destroyContent() {
        if (contentDestroyed || !::binding.isInitialized) return
        contentDestroyed = true
        videoLinkMicManager?.detach()
        videoLinkMicManager = null
        binding.liveVideoContent.destroy()
    }

    /**
     * The PK manager is told whether the screen is really going away, meaning exiting or
     * finishing, before the render view is unbound and removed from its parent.
     */
    private fun unbindVideoView() {
        if (!::binding.isInitialized) return
        videoPkManager?.destroy(isExit || isFinishing)
        videoPkManager = null
        liveVideoRender.unbind()
        (liveVideoRender.parent as? ViewGroup)?.removeView(liveVideoRender)
    }

    override fun stopPayWeeklyCardAnimation() {
        if (::binding.isInitialized) {
            binding.liveVideoContent.stopPayWeeklyCardAnimation()
        }
    }

    /**
     * Quits and exits only when RoomInstance is still on this room, so a room joined elsewhere in
     * the meantime is left alone.
     */
    private fun releaseRoom() {
        if (roomReleased) return
        roomReleased = true
        val instance = RoomInstance.getInstance()
        if (instance.roomId == roomId) {
            instance.liveQuit(roomId, true)
            instance.exit()
        }
    }

    /**
     * Keeps a second permission request from starting while one is pending.
     */
    private var isRequestingPublishPermission = false

    private fun hasPublishPermissions() = PermissionProxy.hasPermissions(
        this,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Camera and audio are requested together. Granting starts the session; denying shows a toast
     * and exits. Coming back from settings checks the permissions again and either starts or
     * exits.
     */
    private fun requestPublishPermissions() {
        if (isRequestingPublishPermission) return
        isRequestingPublishPermission = true
        PermissionProxy.with(this, object : PermissionProxyListener {
            override fun onGranted() {
                isRequestingPublishPermission = false
                startRoomSession()
            }

            override fun onDenied(permissions: MutableList<String>, cancel: Boolean) {
                isRequestingPublishPermission = false
                ToastUtil.showLENGTH_SHORT(R.string.md5_2fcc2c2d9204a7f7ed07aa8413edfade)
                exitVideoRoom()
            }

            override fun onSettingBack() {
                isRequestingPublishPermission = false
                if (hasPublishPermissions()) {
                    startRoomSession()
                } else {
                    exitVideoRoom()
                }
            }
        }).title(getString(R.string.second_application_popup_title))
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
            .needGoSetting(true)
            .start()
    }

    /**
     * Passed to the render view as its fatal-error callback; a null message or a screen that is
     * exiting shows nothing.
     */
    private fun showVideoFatalError(message: String?) {
        if (isExit) return
        if (message != null) ToastUtil.showLENGTH_SHORT_CENTER(message)
    }

    /**
     * Creates the owner's interrupt manager once, wiring it to stop and restart publishing, read
     * the mic state and adjust recording volume. Restarting is skipped after exit, and network
     * state changes from the render view are forwarded to it.
     */
    private fun setupVideoInterruptManager() {
        if (videoInterruptManager != null) return
        videoInterruptManager = LiveVideoInterruptManager(
            context = applicationContext,
            videoRoomIds = VideoRoomIds(
                videoSessionId = videoSessionId,
                videoRoomId = videoRoomId
            ),
            stopVideoPublish = { liveVideoRender.stop() },
            startVideoPublish = { if (!isExit) liveVideoRender.start() },
            isAudioEnabled = {
                // A missing mic entry counts as open
                val mic = RoomInstance.getInstance().getMic(HiyaBase.mid ?: -1L)
                (mic?.close_status ?: 0) == 0
            },
            setAudioEnabled = { recording ->
                RoomInstance.getInstance().adjustRecordVolume(recording)
            }
        )
        liveVideoRender.setOnNetworkStateChangedListener {
            videoInterruptManager?.onNetworkStateChanged(it)
        }
    }

    /**
     * The network listener is cleared first so no state change reaches a manager that is being
     * destroyed.
     */
    private fun destroyVideoInterruptManager() {
        liveVideoRender.setOnNetworkStateChangedListener(null)
        videoInterruptManager?.destroy()
        videoInterruptManager = null
    }

    override fun onFailure() {}

    override fun onRetry() {}

    companion object {
        /**
         * Held weakly so the companion does not keep a finished activity in memory.
         */
        private var currentRef: WeakReference<LiveVideoRoomActivity>? = null

        /**
         * Returns null when no screen is open, or when the remembered one is finishing or
         * destroyed.
         */
        fun current(): LiveVideoRoomActivity? {
            return currentRef?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
        }

        /**
         * Records the entry time and opens the screen. If startActivity throws, the preview
         * controller is discarded and the error is thrown again. The floating view is removed only
         * after a successful start.
         */
        @JvmStatic
        fun openJoinedRoom(
            context: Context,
            videoRoomId: Long,
            videoSessionId: Long,
            from: String = "",
            ext: String? = null
        ) {
            OpenRoomUtils.lastInRoomTime = System.currentTimeMillis()
            val intent = Intent(context, LiveVideoRoomActivity::class.java)
            intent.putExtra("video_room_id", videoRoomId)
            intent.putExtra("video_session_id", videoSessionId)
            intent.putExtra("from", from)
            intent.putExtra("ext", ext)
            try {
                context.startActivity(intent)
            } catch (throwable: Throwable) {
                LiveVideoModel.getInstance().discardPreviewController()
                throw throwable
            }
            FloatingView.get().remove(true)
        }
    }
}
