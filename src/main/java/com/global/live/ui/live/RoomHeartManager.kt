/*
 * RoomHeartManager is one shared room controller built on BaseRoomHeartManager. Follow, join,
 * quit-group, mic and leave calls go through a RoomNetDataDelegate, while turntable, song and game
 * calls go straight to LiveApi, SongApi and RoomApi. Results are written into RoomInstance or
 * posted as EventBus events. The inherited mHandler drives two self-rescheduling loops: wheel-info
 * polling through updateInInfo and the song heartbeat through songHeartbeat. clear() cancels both
 * loops and resets the wheel flags before the base class clears its own state.
 */
package com.global.live.ui.live

import android.Manifest
import android.content.Context
import android.util.Log
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.JoinGroupJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.utils.ActivityUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.song.SongApi
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.ui.live.base.BaseRoomHeartManager
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.event.ShowAppScore
import com.global.live.ui.live.event.ShowMissionDialog
import com.global.live.ui.live.event.ShowSecondJoinRoomEvent
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.TurntableInfoJson
import com.global.live.ui.user.event.UserFollowEvent
import com.global.live.utils.ActivityStackManager
import com.global.live.utils.AnalyticManager
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.NotificationDialogUtils
import com.global.live.ui.live.utils.TraceUtils
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.resource.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solvevio.common.base.BaseApplication
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class RoomHeartManager : BaseRoomHeartManager() {
    /**
     * Both API clients are built on first use and then reused by every call on this manager.
     */
    val roomApi: RoomApi by lazy {  RoomApi() }
    val songApi: SongApi by lazy { SongApi() }

    /**
     * When true, a wheel fetch that returns status 3 queues another fetch 1 second later; clear()
     * resets it to false.
     */
    var isShowCreateWheel = false

    /** Set when a manager should get the turntable create prompt back once the game ends. */
    var showCreateTurntable = false

    var roomNetDataDelegate: RoomNetDataDelegate

    /**
     * The delegate is stored in the base's roomNetDataListener and, typed, in roomNetDataDelegate,
     * so calls through either field reach the same object.
     */
    init {
        roomNetDataListener = RoomNetDataDelegate()
        roomNetDataDelegate = roomNetDataListener as RoomNetDataDelegate
    }

    companion object {
        @JvmStatic
        val instance: RoomHeartManager by lazy {
            RoomHeartManager()
        }
        @JvmName("instanceOf")
        fun getInstance(): RoomHeartManager = instance
    }

    /**
     * Pending wheel and song runnables are removed before super.clear(), so neither loop fires
     * after the reset.
     */
    override fun clear() {
        mHandler.removeCallbacks(updateWheelInfoRunnable)
        mHandler.removeCallbacks(SongHeartbeatRun)
        isShowCreateWheel = false
        showCreateTurntable = false
        super.clear()
    }

    /**
     * Works like clickFollow but never opens the notification-permission dialog. isFollow is read
     * from the response JSON with a default of 0, and is null when the data is null. The event is
     * posted either way, but the toast and the Adjust event fire only when isFollow > 0.
     */
    fun clickFollowNoPush(id: Long, isAdd: Boolean, from: String = "other", context: Context? = null, onNext: ((Int?) -> Unit)? = null) {
        roomNetDataDelegate?.clickFollow({ data ->
            val isFollow = data?.optInt("isFollow", 0)
            onNext?.invoke(isFollow)
            EventBus.getDefault().post(UserFollowEvent(id, isFollow))
            if ((isFollow ?: 0) > 0) {
                ToastUtil.showLENGTH_LONG(R.string.followed_successfully)
                AdjustEventTracker.sendFollow()
            }
        }, id, isAdd, from, context)
    }

    /**
     * When following (isAdd) and an activity is tracked by AnalyticManager, the
     * notification-permission dialog opens before the result is handled.
     */
    fun clickFollow(id: Long, isAdd: Boolean, from: String = "other", context: Context? = null, onNext: ((Int?) -> Unit)? = null) {
        roomNetDataDelegate?.clickFollow({ data ->
            if(isAdd && AnalyticManager.activity != null){
                NotificationDialogUtils.openNotificationPermissionDialog(AnalyticManager.activity)
            }
            val isFollow = data?.optInt("isFollow", 0)
            onNext?.invoke(isFollow)
            EventBus.getDefault().post(UserFollowEvent(id, isFollow))
            if ((isFollow ?: 0) > 0) {
                ToastUtil.showLENGTH_LONG(R.string.followed_successfully)
                AdjustEventTracker.sendFollow()
            }
        }, id, isAdd, from, context)
    }

    /**
     * Any queued poll is cancelled first, so at most one stays pending. With no roomId nothing is
     * sent and neither callback runs. The wheel is stored in RoomInstance before onNext, so the
     * callback sees the updated state.
     */
    fun liveCircleInfo(context: Context? = null, onNext: ((CircleInfoJson?) -> Unit)? = null, isInWheel: Boolean = false, onError: ((Throwable) -> Unit)? = null) {
        mHandler.removeCallbacks(updateWheelInfoRunnable)
        if (RoomInstance.instance.roomId != null) {
            roomNetDataDelegate?.liveCircleInfo({
                RoomInstance.instance.setWheelInfo(it, isInWheel = isInWheel)
                onNext?.invoke(it)
                // Status 3 with isShowCreateWheel set starts a 1-second poll; it continues for as
                // long as later responses keep both conditions true.
                if (isShowCreateWheel && (it?.status == 3)) {
                    updateInInfo(1000)
                }
            }, {
                onError?.invoke(it)
            }, context)
        }
    }

    /** Fetches the room's turntable game and hands it to RoomInstance.setTurntableInfo. */
    fun turntableInfo(context: Context?, onNext: ((TurntableInfoJson?) -> Unit)? = null, isInTurntable: Boolean = false) {
        // Returns quietly with no callback when there is no current room.
        val roomId = RoomInstance.instance.roomId ?: return
        LiveApi().liveTurntableInfo(roomId)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                // RoomInstance is updated before onNext, so the callback can read the new
                // turntable state.
                RoomInstance.instance.setTurntableInfo(it, isInTurntable)
                onNext?.invoke(it)
            }, context)
    }

    /**
     * Overload with a non-null callback and isInTurntable fixed to false.
     */
    fun turntableInfo(context: Context?, onNext: (TurntableInfoJson?) -> Unit) = turntableInfo(context, onNext, false)

    /**
     * On error, the poll is retried after 10 seconds. On success, it repeats only through the
     * status-3 rule in liveCircleInfo.
     */
    private val updateWheelInfoRunnable = Runnable{
        liveCircleInfo(onError = {
            updateInInfo (10000)
        })
    }

    /**
     * Removing before posting restarts the timer instead of stacking posts. For example, calls at
     * t=0 and t=500 with 1000 each give one fetch at t=1500.
     */
    fun updateInInfo(delayMillis:Long){
        mHandler.removeCallbacks(updateWheelInfoRunnable)
        mHandler.postDelayed(updateWheelInfoRunnable, delayMillis)
    }

    fun liveQuitGroup(onNext: (() -> Unit)? = null, context: Context? = null){
        roomNetDataDelegate?.liveQuitGroup({
            // Room detail is refreshed before the caller's callback runs.
            refreshDetail()
            onNext?.invoke()
        }, context)
    }
    /**
     * All arguments are forwarded unchanged to the delegate. On success the Adjust join event
     * fires, then onNext, then a detail refresh.
     */
    fun liveJoinGroup(
        from: String?,
        onNext: ((JoinGroupJson?) -> Unit)? = null,
        context: Context? = null,
        source: String? = null,
        ticket: Long? = null,
        rcFrom: Int,
        rcQuick: Boolean? = null,
    ) {
        roomNetDataDelegate?.liveJoinGroup({
            AdjustEventTracker.joinLiveUser()
            onNext?.invoke(it)
            refreshDetail()
        }, from, context, source, ticket, rcFrom, rcQuick)
    }

    override fun roomChangeVoice(
        mid: Long,
        source: String,
        pos: Int,
        close_status: Int,
        context: Context?,
        onNext: (() -> Unit)?,
        onError: (() -> Unit)?,
    ) {
        // Adds nothing beyond the base behaviour.
        super.roomChangeVoice(mid, source, pos, close_status, context, onNext, onError)
    }

    override fun liveForceUpMic(
        pos: Int,
        source: String?,
        fromMid: Long?,
        onNext: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
    ) {
        // Acts only when a room exists and the user has joined it; otherwise neither onNext nor
        // onError is called.
        RoomInit.roomInstance?.let { room ->
            if (room.isJoin) {
                val activity = ActivityStackManager.getCurrentActivity()
                // return@let leaves only the let block, so a destroyed current activity ends the
                // call silently.
                if (ActivityUtils.isDestroy(activity)) return@let
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_UP_MIC, "liveForceUpMic fun invoke")
                // RECORD_AUDIO is requested through PermissionProxy with a settings fallback. Only
                // onGranted, or a return from settings with the permission now held, reaches
                // doLiveForceUpMic. A denial shows a toast and reports the denied permissions,
                // without invoking onError.
                PermissionProxy.with(activity,
                    object : PermissionProxyListener {
                        override fun onGranted() {
                            ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_UP_MIC, "liveForceUpMic permission onGranted")
                            this@RoomHeartManager.doLiveForceUpMic(pos, source, fromMid, onNext, onError)
                        }

                        override fun onDenied(permissions: List<String>, cancel: Boolean) {
                            ReportEventAnalyzeManager.analyzeEnterRoomEvent(ReportEventAnalyzeManager.TYPE_UP_MIC, "liveForceUpMic permission onDenied")
                            ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
                            PermissionEvent.report(2, permissions)
                        }

                        override fun onSettingBack(){
                            // After coming back from settings, the permission is checked again
                            // because the user may not have granted it there.
                            if(!ActivityUtils.isDestroy(activity) &&
                                PermissionProxy.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)){
                                this@RoomHeartManager.doLiveForceUpMic(pos, source, fromMid, onNext, onError)
                            }
                        }
                    })
                    .title(BaseApplication.getAppContext().getString(R.string.second_application_popup_title))
                    .permissions(Manifest.permission.RECORD_AUDIO)
                    .needGoSetting(true)
                    .start()
            }
        }
    }

    private fun doLiveForceUpMic(pos: Int, source: String?, fromMid:Long?, onNext: (() -> Unit)?, onError: ((Throwable) -> Unit)? = null){
        // trace stays null when Firebase is closed, so the later trace?.stop() does nothing in
        // that case.
        var trace: Trace? = null
        if (!HiyaBase.isCloseFirebase){
            trace = FirebasePerformance.getInstance().newTrace("api_live_mic_up")
            trace?.putAttribute("uid", RoomInit.roomInstance?.selfId().toString())
            trace?.putAttribute("room_id", RoomInit.roomInstance?.roomId.toString())
            trace?.start()
        }
        // startApi and stopApi timestamps bracket the request in TraceUtils.
        TraceUtils.putFlurryLiveUpmicTime("startApi", System.currentTimeMillis())
        roomNetDataListener?.liveForceUpMic({
            trace?.stop()
            TraceUtils.putFlurryLiveUpmicTime("stopApi", System.currentTimeMillis())
            // The room records the new mic position before onNext runs; the extra toast appears
            // only when source is "follow".
            RoomInit.roomInstance?.onApplySuccess(pos)
            if(source == "follow")
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.You_are_already_on_the_mic)
            onNext?.invoke()
        }, pos, source, fromMid, {
            onError?.invoke(it)
        })
    }

    /**
     * Gift data is loaded 10 seconds after this call rather than immediately.
     */
    fun initData() {
        mHandler.postDelayed({
            initDataRunnable.run()
        }, 10000)
    }

    var initDataRunnable = Runnable {
        initGiftData()
    }

    fun initGiftData() {
        // Returns only when the cached list is non-null and non-empty; a null or empty list
        // triggers a fetch. Errors are ignored and the cache is left as it was, so a later call
        // fetches again.
        if (LiveConfig.giftConfig != null && LiveConfig.giftConfig?.isEmpty() != true) return
        roomApi.giftList(HiyaBase.mid ,0).mainThread().subscribe({ json ->
            LiveConfig.giftConfig = json.gifts
        }, {
        })
    }

    override fun liveQuit(isNormal: Boolean, onSuccess: ((VideoLeaveJson?) -> Unit)?) {
        // With no current room, liveQuit returns without calling onSuccess.
        RoomInit.roomInstance?.roomId ?: return
        Log.e("leaveChannel" , "liveQuitStart")
        roomNetDataListener?.liveQuit { json, videoLeaveJson ->
            Log.e("leaveChannel" , "liveQuitEnd")
            // A null json skips every popup event, but onSuccess still receives videoLeaveJson.
            json?.let {
                val data = HashMap<String, Any>()
                data["is_ok"] = json.is_ok
                data["is_normal"] = isNormal
                // The app-score prompt is posted only for a successful, normal quit.
                if (it.is_ok && isNormal) {
                    EventBus.getDefault()
                        .post(ShowAppScore(it.positive_comment_pop_info))
                }
                //弹任务抽奖弹层
                if (it.user_mission_popup == 1) {
                    EventBus.getDefault().post(ShowMissionDialog())
                }

                // A non-null wnp_room_pop_info posts the second-join-room event with that info.
                if(json.wnp_room_pop_info != null){
                    EventBus.getDefault().post(ShowSecondJoinRoomEvent(json.wnp_room_pop_info))
                }
            }
            onSuccess?.invoke(videoLeaveJson)
        }
    }

    /**
     * The default room_id is evaluated on each call, so every heartbeat uses the current room. The
     * rush flag is sent as 1 or 0. The next beat is posted 2 seconds later right after
     * subscribing, whatever the response.
     */
    fun songHeartbeat(room_id: Long? = RoomInstance.instance.roomId) {
        songApi.heartbeat(room_id, if(RoomSongInstance.instance.isOpenRush()) 1 else 0).mainThread().progressSubscribe({

        }, false)
        mHandler.postDelayed(SongHeartbeatRun, 2000)
    }

    fun songDeleteList(context: Context?, mid: Long?, sid: Long?, kind: Int, onSuccess: (() -> Unit)? = null) {
        songApi.deleteList(mid, RoomInstance.instance.roomId, sid, kind)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                onSuccess?.invoke()
            }, context)
    }

    fun rushEnd(context: Context?, rush_id: Long?, round: Long?, reason: Long?, onSuccess: (() -> Unit)? = null) {
        songApi.rushEnd(RoomInstance.instance.roomId, rush_id, round, reason)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                onSuccess?.invoke()
            }, context)
    }

    fun endSong(context: Context?, sid: Long?) {
        // A missing pk_song_info counts as status 0, so a plain song end is sent.
        val status = RoomInstance.instance.roomDetailJson?.pk_song_info?.status ?: 0
        // A positive PK status finishes the PK song; otherwise the song sid is ended. Both paths
        // refresh room detail on success.
        if (status > 0) {
            songApi.pkSongFinish(RoomInstance.instance.roomId)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    refreshDetail()
                }, context)
        } else {
            songApi.end(RoomInstance.instance.roomId, sid)
                .mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(context))
                .progressSubscribe({
                    refreshDetail()
                }, context)
        }
    }

    fun pkSkipSong(context: Context?, mid: Long?, sid: Long?, onSuccess: (() -> Unit)? = null) {
        songApi.pkSkipSong(mid, RoomInstance.instance.roomId, sid)
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(context))
            .progressSubscribe({
                onSuccess?.invoke()
            }, context)
    }

    fun singerScore(sid: Long?, scores: JSONObject) {
        // No main-thread switch and no lifecycle binding; the result is ignored.
        songApi.singerScore(RoomInstance.instance.roomId, sid, scores)
            .progressSubscribe({

            })
    }

    fun singerSingRatio(sid: Long? = null, rush_id: Long? = null, round: Long? = null) {
        songApi.singerSingRatio(RoomInstance.instance.roomId, sid, rush_id, round)
            .progressSubscribe({

            })
    }

    fun ludoPromptFrequency() {
        roomApi.ludoPromptFrequency(RoomInstance.instance.roomId)
            .mainThread()
            .progressSubscribe({

            }, false)
    }

    fun finishDoubleRoomTask() {
        // Sends the member id at mic position 1, which is null when that seat is empty.
        roomApi.finishDoubleRoomTask(RoomInstance.instance.roomId, RoomInstance.instance.getMicPos(1)?.member?.id)
            .mainThread()
            .progressSubscribe({

            }, false)
    }

    fun stopSongHeartbeat() {
        // Removing the queued runnable ends the heartbeat loop, because each beat is scheduled
        // only by the previous one.
        mHandler.removeCallbacks(SongHeartbeatRun)
    }

    var SongHeartbeatRun = Runnable {
        songHeartbeat()
    }

    override fun heartbeatTime(): Long {
        // Both values are in seconds and are multiplied by 1000. A video room uses video_heartbeat
        // when it is above 0, else 20, so null or 0 gives 20000 ms and 15 gives 15000 ms. Other
        // rooms use liveConfig.heartbeat.
        return (if(RoomInstance.instance.isVideoRoom) LiveConfig.liveConfig.video_heartbeat?.let { if(it > 0) it else null } ?: 20 else LiveConfig.liveConfig.heartbeat) * 1000L
    }
}
