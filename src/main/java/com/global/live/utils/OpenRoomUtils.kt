/*
 * Opens live voice rooms. openRoom runs its guards: network, login, a 1000 ms debounce and the
 * in-flight flag OpenRoomVar.isLoading. It then decides whether the target is an already joined
 * room, a game room or a new room, and hands new joins to joinRoomDetail. joinRoomDetail either
 * opens LiveRoomActivity straight from a RoomJson, or calls liveJoin2, whose result goes through
 * handleJoinResult or handleJoinError and, on success, into inRoom. inRoom loads the detail into
 * RoomInstance and starts the room screen or the game process. startTime, lastRoomClickTime, the
 * weakly held inRoom callback and isLoading are shared state that each path sets or clears as it
 * ends.
 */
package com.global.live.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import com.global.base.HiyaBase
import com.global.base.RoomEventInstance
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.ui.live.ext.thanZero
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.utils.ActivityUtils.isDestroy
import com.global.base.utils.LiveLogUtils
import com.global.base.utils.NetUtils
import com.global.live.utils.RxLifecycleUtil.bindUntilEvent
import com.global.live.utils.ToastUtil
import com.global.live.analytics.PermissionEvent
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.net.LiveConnection
import com.global.live.process.GameHandler
import com.global.live.process.IPCInstance
import com.global.live.process.SyncUtils
import com.global.live.room.utils.LiveConstants
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveCreateActivity
import com.global.live.ui.live.activity.LiveCreateActivity2
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.event.OpenRoomEvent
import com.global.live.ui.live.sheet.PasswordJoinSheet
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.resource.R
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solvevio.common.base.BaseApplication
import com.solvevio.network.ClientErrorException
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.ui.live.utils.TraceUtils

/**
 * A Kotlin object, so its vars are process-wide: a second open replaces the previous call's
 * startTime and inRoom callback.
 */
object OpenRoomUtils {

    /**
     * Keys read from the caller's ext JSON. getJoinExt copies several of them into the server join
     * request, and IS_REMIND_ME_MIC / REMIND_GIFT_ID drive RoomInstance's remind fields.
     */
    val IS_UP_MIC = "isUpMic"
    val FROM_POST_ID = "from_post_id"
    val TAG_ID = "tag_id"
    val INACTIVE = "inactive"
    val RT_MID = "rt_mid"
    val UP_STATUS = "up_status"
    val VISITED_ID = "visited_id"
    val SOURCE_TYPE = "source_type"
    val SOURCE_ID = "source_id"
    val JOIN_GAME = "joinGame"
    val IS_REMIND_ME_MIC = "isRemindMeMic"
    val REMIND_GIFT_ID = "remindGiftId"
    /**
     * handleJoinResult writes this key into ext when the join response carries a non-empty
     * deeplink_scheme.
     */
    val DEEPLINK_SCHEME = "deeplink_scheme"

    /*推荐用户的mid*/
    val ONLOOKERS_MID = "onlookers_mid"
    val GIFT_ID = "gift_id"

    /**
     * openRoom drops any open that comes within 1000 ms of lastRoomClickTime.
     */
    const val MIN_DELAY_TIME = 1000
    /**
     * Used by openInJoinRoom: it refuses a reopen within 500 ms of lastInRoomTime, or within 3000
     * ms while RoomInstance.isShowActivity is true.
     */
    val MIN_IN_ROOM_DELAY_TIME = 500
    val MIN_IN_ROOM_DELAY_TIME2 = 3000
    /**
     * Set when a room screen is actually opened or reopened, not when openRoom is called, so the
     * debounce counts from the last completed open.
     */
    var lastRoomClickTime: Long = 0
    var lastInRoomTime: Long = 0
    /**
     * Callback from the latest openRoom call, held weakly so a lambda that captures a screen does
     * not keep it alive. If it has already been collected, get() returns null and nothing runs.
     */
    var inRoom: WeakReference<(() -> Unit)>? = null
    /**
     * Time the current join started, in ms. joinRoomDetail sets it, it is passed on as ext
     * start_time, and the failure paths reset it to 0.
     */
    var startTime: Long = 0
    var startGiftTime: Long = 0
    /**
     * Created on first use and shared by the normal join and the password join.
     */
    val roomApi: RoomApi by lazy { RoomApi() }

    /**
     * Same as openRoom with roomInfoJSON moved up front. A non-null roomInfoJSON makes openRoom
     * skip the already-joined shortcut and always go through joinRoomDetail.
     */
    fun openPartyRoom(
        context: Context?,
        roomId: Long,
        roomInfoJSON: JSONObject?,
        from: String = "",
        ext: JSONObject? = null,
        roomJson: RoomJson? = null,
        inRoom: (() -> Unit)? = null
    ) {
        openRoom(context, roomId, from, ext, roomJson, inRoom, roomInfoJSON)
    }

    fun openRoomOrVideoRoom(
        context: Context?,
        roomJson: RoomJson,
        from: String = "",
        ext: JSONObject? = null
    ) {
        // Takes the video room only when both ids pass thanZero. Example: video_room_id 7 with
        // video_session_id 0 falls back to the voice room by room_id.
        if (thanZero(roomJson.video_room_id) && thanZero(roomJson.video_session_id)) {
            LiveRoomSwitchManager.openVideoRoom(
                context = context,
                videoRoomId = roomJson.video_room_id!!,
                videoSessionId = roomJson.video_session_id!!,
                from = from,
                ext = ext
            )
        } else {
            openRoom(context, roomJson.room_id, from, ext)
        }
    }


    /** Opens the room a mission points at (missionId is its room id); extra goes on as the room's ext. */
    fun openRoom(context: Context?, missionId: Long, extra: JSONObject?) = openRoom(context, missionId, ext = extra)

    fun openRoom(
        context: Context?,
        roomId: Long,
        from: String = "",
        ext: JSONObject? = null,
        roomJson: RoomJson? = null,
        inRoom: (() -> Unit)? = null,
        roomInfoJSON: JSONObject? = null
    ) {
        // Zeroed before any guard, so every early return below leaves no start time set.
        startTime = 0L

        if (!NetUtils.checkNet(BaseApplication.getAppContext())) {
            ToastUtil.showLENGTH_LONG_CENTER(R.string.Connection_failed)
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "openRoom fail checkNet:error"
            )
            return
        }

        if (!HiyaBase.isLogin(context)) {
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "openRoom fail isLogin:unLogin"
            )
            return
        }

        // If more than 5000 ms have passed since the pending join started (lastOpenRoomTime), a
        // leftover isLoading flag is cleared, so a join whose callbacks never arrived cannot block
        // every later open.
        if (System.currentTimeMillis() - OpenRoomVar.lastOpenRoomTime > 5000) {
            OpenRoomVar.isLoading = false
        }

        // Example: a tap 800 ms after the last completed open gives isEnterRoomTooShort = true,
        // and the call only reports the failure.
        val isEnterRoomTooShort =
            (System.currentTimeMillis() - lastRoomClickTime) < MIN_DELAY_TIME
        if (isEnterRoomTooShort || OpenRoomVar.isLoading) {
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "openRoom fail isOpenRoomLoading:${OpenRoomVar.isLoading}" +
                        " isEnterRoomTooShort:$isEnterRoomTooShort"
            )
            return
        }
        // Falls back to AnalyticManager.activity when no context is given. A non-Activity context,
        // or a null fallback, fails the check and aborts.
        val activity = context ?: AnalyticManager.activity
        if (activity == null || activity !is Activity) {
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "openRoom fail activity:$activity"
            )
            return
        }

        // LiveRoomSwitchManager can veto the switch to a voice room. A veto returns without an
        // analytics report.
        if (!LiveRoomSwitchManager.canSwitchToVoiceRoom(activity)) {
            return
        }

        // Stored before the branches, so even the early returns below replace the previous
        // caller's callback.
        this.inRoom = WeakReference(inRoom)
        //检查界面
        if (RoomInstance.getInstance().isGameRoom && RoomInstance.getInstance().isJoin) {
            val roomId1 = RoomInstance.getInstance().roomId
            if (roomId1 != null && roomId == roomId1) {
                GameHandler.openGameRoom(JSONObject().apply {
                    put("from", from)
                    put("room_id", roomId)
                }.toString())
                RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId, onFinishQuit = {
                    RoomInstance.getInstance().exit()
                    LiveConnection.instance.release()
                })
                return
            }
        }

        ReportEventAnalyzeManager.analyzeEnterRoomEvent(
            from,
            "openRoom isJoin:${RoomInstance.getInstance().isJoin}," +
                    "params roomId:$roomId, RoomInstance roomId:${RoomInstance.getInstance().roomId}"
        )
        // Same voice room already joined and no fresh room info given: openInJoinRoom brings the
        // existing room forward with no network join.
        if (RoomInstance.getInstance().isJoin && !RoomInstance.getInstance().isVideoRoom) {
            val roomId1 = RoomInstance.getInstance().roomId
            if (roomId1 != null && roomId == roomId1 && roomInfoJSON == null) {
                openInJoinRoom(activity = activity, from = from, ext = ext)
                return
            }
        }

        // Moving to the user's own created room while broadcasting in another room: the current
        // room is quit and exited first. Other switches are left to joinRoomDetail and inRoom.
        if (RoomInstance.getInstance().isJoin) {
            val roomId1 = RoomInstance.getInstance().roomId
            if (roomId1 == null || roomId != roomId1) {
                val userCreateRoomId = LiveConfig.liveConfig.user_create_room_id
                if (userCreateRoomId != null && roomId == userCreateRoomId) {
                    if (RoomInstance.getInstance().isBroadcaster == true) {
                        RoomInstance.getInstance()
                            .liveQuit(
                                RoomInstance.getInstance().roomId
                            )
                        RoomInstance.getInstance().exit()
                    }
                }
            }
        }

        // Marks a join in flight. joinRoomDetail's direct path, the API completion or
        // handleJoinError clear it; otherwise the 5000 ms check above clears it on a later call.
        OpenRoomVar.isLoading = true
        OpenRoomVar.lastOpenRoomTime = System.currentTimeMillis()
        joinRoomDetail(activity, roomId, from, ext, roomJson, roomInfoJSON)
    }


    /**
     * Requests RECORD_AUDIO before joining. On grant it continues to joinRoomDetail without
     * roomInfoJSON. On denial it clears isLoading so later opens are not blocked, shows a toast
     * and reports the denied permissions.
     */
    private fun getPermission(
        activity: Activity,
        roomId: Long,
        from: String = "",
        ext: JSONObject? = null,
        roomJson: RoomJson? = null
    ) {
        OpenRoomVar.isLoading = true
        OpenRoomVar.lastOpenRoomTime = System.currentTimeMillis()
        PermissionProxy.with(activity, object : PermissionProxyListener {
            override fun onGranted() {
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                    from,
                    "openRoom getPermission permission granted,start joinRoomDetail fun invoke"
                )
                joinRoomDetail(activity, roomId, from, ext, roomJson, null)
            }

            override fun onDenied(permissions: List<String>, cancel: Boolean) {
                OpenRoomVar.isLoading = false
                ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
                PermissionEvent.report(2, permissions)
                ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                    from,
                    "openRoom getPermission permission denied"
                )
            }

            // Returning from settings does nothing, so isLoading stays set until openRoom's 5000
            // ms reset.
            override fun onSettingBack() {}
        })
            .title(activity.getString(R.string.second_application_popup_title))
            .permissions(Manifest.permission.RECORD_AUDIO)
            .needGoSetting(true)
            .start()
    }

    /**
     * 直播间详情
     *
     * @param roomId 聊天室ID
     */
    fun joinRoomDetail(
        activity: Activity,
        roomId: Long,
        from: String = "", ext: JSONObject? = null,
        roomJson: RoomJson? = null,
        roomInfoJSON: JSONObject? = null
    ) {
        // Start of join timing. The value reaches LiveRoomActivity as ext start_time on both the
        // direct and the API path.
        startTime = System.currentTimeMillis()

        val roomType = if (roomJson != null) roomJson.type else 0
        val maxMicCnt = if (roomJson != null) roomJson.max_mic_cnt ?: 0 else 0
        val gameRoomId = IPCInstance.getInstance().getCurGameRoomId()

        // Direct path: a RoomJson with positive type and mic count, not a game room, and no game
        // running in the IPC process, skips the server join. Example: type 1, max_mic_cnt 8,
        // gameRoomId 0 opens at once. A null max_mic_cnt counts as 0 and takes the API path.
        if (gameRoomId == 0L && roomType > 0 && maxMicCnt > 0 && roomType != RoomInstance.TYPE_GAME) {
            // 非游戏房间，直接入房
            if (RoomInstance.getInstance().isJoin) {
                val roomId1 = RoomInstance.getInstance().roomId
                if (roomId1 == null || roomId != roomId1) {
                    RoomInstance.getInstance()
                        .liveQuit(
                            RoomInstance.getInstance().roomId
                        )
                    RoomInstance.getInstance().exit()
                }
            }
            // Remind state is rewritten on every direct open so a previous room's value cannot
            // carry over; -1 means no gift.
            if (ext != null && ext.optBoolean(IS_REMIND_ME_MIC, false)) {
                RoomInstance.getInstance().remindMeMic = 1
                RoomInstance.getInstance().remindGiftId = ext.optLong(REMIND_GIFT_ID, -1L)
            } else {
                RoomInstance.getInstance().remindMeMic = 0
                RoomInstance.getInstance().remindGiftId = -1L
            }
            ext?.put("start_time", startTime)
            // roomJson is known non-null here because roomType > 0 needs it. Only the trimmed copy
            // from updateRoomJson is passed on.
            LiveRoomActivity.open(
                activity,
                from,
                ext.toString(),
                roomJson = updateRoomJson(roomJson!!)
            )
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "joinRoomDetail LiveRoomActivity open invoke"
            )
            // Opens whose source starts with search_page_rec do not post OpenRoomEvent.
            if (!from.startsWith("search_page_rec")) {
                EventBus.getDefault().post(OpenRoomEvent())
            }
            // This path finishes synchronously, so the debounce time, the caller's callback and
            // isLoading are all settled here rather than in a subscriber.
            lastRoomClickTime = System.currentTimeMillis()
            OpenRoomUtils.inRoom?.get()?.invoke()
            OpenRoomVar.isLoading = false
            RoomEventInstance.getInstance().event_tab_type = from
            return
        }
        //调用获取房间信息接口
        var trace: Trace? = null
        // Performance trace is only created when Firebase is enabled. It stays null otherwise, and
        // handleJoinResult's trace?.stop() then does nothing.
        if (!HiyaBase.isCloseFirebase) {
            trace = FirebasePerformance.getInstance().newTrace("api_live_room_join_v2")
            trace.putAttribute("uid", "${HiyaBase.getMid()}")
            trace.putAttribute("room_id", "$roomId")
            trace.start()
        }
        TraceUtils.putFlurryLiveJoinTime("startApiJoinV2", System.currentTimeMillis())
        if (!isDestroy(activity)) {
            Loading.showLoading(activity)
        }
        // Only the filtered extras go to the server; the full ext is kept for the local room
        // screen.
        val jsonExt: JSONObject? = getJoinExt(ext)
        val service =
            roomApi.liveJoin2(
                roomId,
                from,
                ext = jsonExt?.toString(),
                roomInfoJSON = roomInfoJSON
            )
                .mainThread()
                .compose(bindUntilEvent(activity))
        service.progressSubscribe({
            // The room id in the response must match the requested one. Only then does inRoom run,
            // with the ext that may now carry deeplink_scheme.
            handleJoinResult(activity, from, ext, it, trace, "join_v2", {
                it.room_id == roomId
            }) { joinExt, roomDetail ->
                inRoom(activity, from, joinExt, roomId, roomDetail)
            }
        }, onError = {
            handleJoinError(activity, from, it, "join_v2") {
                // Error -2004 from the join means the room needs a password, so the password sheet
                // repeats the join with one.
                showVoicePasswordJoinSheet(activity, from, roomId, ext, roomInfoJSON)
            }
        }, onCompleted = {
            OpenRoomVar.isLoading = false
        }, showDialog = false)
    }

    /**
     * Shown for join status 1001. It logs the show and, on confirm, logs the choice and opens a
     * chat with the room host using the source greedy_room.
     */
    private fun showRushDialog(activity: Activity, roomHost: Long?) {
        liveEvent(
            activity, "show", "enter_room_failed",
            hashMapOf("type" to 2)
        )
        GLAlertDialog.Builder(activity)
            .setMessage(R.string.md5_ad9137bcd19eb308e60574c81870bcb1)
            .setCancel(R.string.cancel)
            .setConfirm(R.string.md5_be8141704ad3d2b58f4d4abfc02c68a3) {
                liveEvent(
                    activity, "choose", "enter_room_failed_button",
                    hashMapOf("type" to 2)
                )
                HiyaBase.openChat(activity, roomHost, "greedy_room")
            }
            .show()
    }


    /**
     * Shared by the normal and password joins. It reports the status, handles the blocking
     * statuses, then either enters through onEnterRoom or dismisses loading when isExpectedRoom
     * rejects the response.
     */
    fun handleJoinResult(
        activity: Activity,
        from: String,
        ext: JSONObject?,
        detail: RoomDetailJson,
        trace: Trace? = null,
        actionName: String,
        isExpectedRoom: ((it: RoomDetailJson) -> Boolean),
        onEnterRoom: ((ext: JSONObject?, roomDetail: RoomDetailJson) -> Unit)
    ) {
        ReportEventAnalyzeManager.analyzeEnterRoomEvent(
            from,
            "joinRoomDetail response $actionName",
            actionName,
            JSONObject().apply {
                put("status", detail.status)
                put("room_type", detail.room_info?.type)
            })

        // Status is checked before the room id, so 1001 and 1003 stop the join even for the right
        // room. isLoading is left to the caller's completion.
        when (detail.status) {
            1001 -> {
                startTime = 0L
                if (!isDestroy(activity)) {
                    Loading.dismiss(activity)
                }
                showRushDialog(activity, detail.room_host)
                return
            }

            1003 -> {//该等级无法进入房间
                val context = activity
                if (!isDestroy(context)) {
                    Loading.dismiss(context)
                    // The dialog text is filled with max_reg_days, or 0 when the response has
                    // none.
                    val message = activity.getString(
                        R.string.md5_88aeb84f48abed33e0920a98be12b7ae,
                        (detail.max_reg_days ?: 0).toString()
                    )
                    liveEvent(
                        context, "show", "enter_room_failed",
                        hashMapOf("type" to 3)
                    )
                    GLAlertDialog.Builder(context)
                        .setMessage(message)
                        .setCancelable(false)
                        .setCancelVisibility(View.GONE)
                        .setConfirm(R.string.ok, null).show()
                }
                return
            }

            else -> {}
        }
        // isExpectedRoom decides between entering and dropping the response. Loading is dismissed
        // only on the drop path; on entry it is dismissed later by inRoom.
        if (isExpectedRoom.invoke(detail)) {//进房间
            trace?.stop()
            TraceUtils.putFlurryLiveJoinTime("stopApiJoinV2", System.currentTimeMillis())
            var newExt = ext
            // A deeplink_scheme is added to ext, creating one if needed. When the caller passed an
            // ext, that same object is changed.
            if (!detail.deeplink_scheme.isNullOrEmpty()) {
                if (newExt == null) {
                    newExt = JSONObject()
                }
                newExt.put(DEEPLINK_SCHEME, detail.deeplink_scheme)
            }
            onEnterRoom.invoke(newExt, detail)

        } else {
            if (!isDestroy(activity)) {
                Loading.dismiss(activity)
            }
            startTime = 0L
        }
        // Runs for entered and rejected responses alike, but not for statuses 1001 and 1003, which
        // return earlier.
        RoomEventInstance.getInstance().event_tab_type = from
    }

    /**
     * Every error zeroes startTime, dismisses loading, clears isLoading, refreshes the heart
     * detail and reports the error. Only the user-facing step differs by error code.
     */
    fun handleJoinError(
        activity: Activity, from: String, error: Throwable,
        actionName: String, onPasswordRequired: (() -> Unit)
    ) {
        startTime = 0L
        if (!isDestroy(activity)) {
            Loading.dismiss(activity)
        }
        OpenRoomVar.isLoading = false

        // -2004 asks for a password through onPasswordRequired. -2003 shows the server's message
        // in a dialog that can only be confirmed. Any other error is shown as a toast.
        if (error is ClientErrorException && error.errCode() == -2004) {
            onPasswordRequired.invoke()
        } else {
            if (error is ClientErrorException && error.errCode() == -2003) {
                GLAlertDialog.Builder(activity)
                    .setMessage(error.message)
                    .setCancelable(false)
                    .setCancelVisibility(View.GONE)
                    .setConfirm(R.string.ok, null).show()
            } else {
                ToastUtil.showLENGTH_SHORT(error)
            }
        }
        RoomHeartManager.getInstance().refreshDetail()
        reportJoinError(from, actionName, error)
    }


    /**
     * 显示语聊房密码验证弹窗
     * @param from 打开直播间的来源
     * @param roomId 聊天室ID
     * @param ext 扩展信息
     */
    private fun showVoicePasswordJoinSheet(
        activity: Activity, from: String, roomId: Long,
        ext: JSONObject?, roomInfoJSON: JSONObject? = null,
    ) {
        // Extras are filtered once and reused for every password attempt on this sheet.
        val jsonExt: JSONObject? = getJoinExt(ext)
        // lateinit lets the submit lambda refer to the sheet it is being passed to, so it can
        // report each result back to it.
        lateinit var sheet: PasswordJoinSheet
        sheet = PasswordJoinSheet(
            activity,
            from,
            roomId, "join_v2",
            { password ->
                roomApi.liveJoin2(
                    roomId,
                    from,
                    password,
                    jsonExt?.toString(),
                    roomInfoJSON = roomInfoJSON
                ).mainThread()
                    .compose(bindUntilEvent(activity))
                    .subscribe({
                        handleJoinResult(activity, from, ext, it, null, "join_v2", {
                            it.room_id == roomId
                        }) { joinExt, roomDetail ->
                            inRoom(activity, from, joinExt, roomId, roomDetail)
                        }
                        // The sheet receives the raw detail after handleJoinResult has already run
                        // for it.
                        sheet.onJoinResult(it)
                    }) {
                        sheet.onJoinError(it)
                    }
            })
        sheet.showOption()
    }


    /**
     * Adds error_code only for ClientErrorException; error_message is always put, even when null.
     */
    private fun reportJoinError(from: String, actionName: String, it: Throwable) {
        ReportEventAnalyzeManager.analyzeEnterRoomEvent(
            from,
            "joinRoomDetail response $actionName",
            actionName,
            JSONObject().apply {
                if (it is ClientErrorException) {
                    put("error_code", it.errCode())
                }
                put("error_message", it.message)
            })
    }

    /**
     * 直播间详情
     *
     * @param roomId 聊天室ID
     */
    @Throws(JSONException::class)
    fun notJoinRoomDetail(activity: Activity, roomId: Long, from: String = "", ext: JSONObject? = null) {
        // Fetches the room detail without the join API and reuses inRoom with its default isJoin
        // of true.
        roomApi.roomDetail(roomId, from).mainThread().compose(bindUntilEvent(activity))
            .progressSubscribe({
                inRoom(activity, from, ext, roomId, it)
            })
    }


    fun openInJoinRoom(
        activity: Activity,
        from: String = RoomInstance.getInstance().mFrom,
        ext: JSONObject? = null
    ) {
        // Reopens the room RoomInstance is already joined to, using its own roomId rather than a
        // parameter.
        val roomId = RoomInstance.getInstance().roomId
        // A null or non-positive room id, or no join, makes this do nothing.
        if ((roomId ?: 0L) > 0L && RoomInstance.getInstance().isJoin) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: 400 ms since lastInRoomTime sets timeLimit1. 2000 ms sets only timeLimit2,
            // and only while isShowActivity is true. Either one blocks the reopen.
            val timeLimit1 = (currentTimeMillis - lastInRoomTime) < MIN_IN_ROOM_DELAY_TIME
            val timeLimit2 = (RoomInstance.getInstance().isShowActivity
                    && (currentTimeMillis - lastInRoomTime) < MIN_IN_ROOM_DELAY_TIME2)
            ReportEventAnalyzeManager.analyzeEnterRoomEvent(
                from,
                "openRoom openInJoinRoom permission granted,timeLimit1:${timeLimit1}" +
                        ",timeLimit2:${timeLimit2}"
            )
            if (timeLimit1 || timeLimit2) {
                return
            }
            // RoomInstance is told to finish for this room before LiveRoomActivity is opened
            // again.
            RoomInstance.getInstance().onFinish(roomId)
            // Updating the debounce time here makes openRoom refuse another open for 1000 ms.
            lastRoomClickTime = currentTimeMillis
            ext?.put("start_time", startTime)
            LiveRoomActivity.open(activity, from, ext.toString())
            RoomHeartManager.getInstance().refreshDetail()
        }
    }

    /**
     * Final step of a successful join. It applies the detail and enters by one of three routes: a
     * running game process, a game-to-game handoff, or a normal voice or game room start.
     */
    fun inRoom(
        activity: Activity,
        from: String = "",
        oldExt: JSONObject? = null,
        roomId: Long,
        roomDetailJson: RoomDetailJson,
        isJoin: Boolean = true
    ) {
        var ext = oldExt
        val currentTimeMillis = System.currentTimeMillis()
        // Without room_info there is nothing to enter, so the method returns with no further
        // effect.
        val roomInfo = roomDetailJson.room_info ?: return

        HiyaBase.getLiveVideoExit()?.invoke()
        // ext is created only when there is a from value to store, so an empty from with no ext
        // keeps ext null.
        if (ext == null) {
            if (from.isNotEmpty()) {
                ext = JSONObject()
            }
        }
        ext?.put(OpenRoomVar.FRIEND_FROM, from)
        if (oldExt != null) {
            // The follow mid is read from the caller's original ext; optLong gives 0 when it is
            // absent.
            val mid = oldExt.optLong(OpenRoomVar.FOLLOW_MID)
            RoomEventInstance.getInstance().event_follow_mid = mid
        }
        AdjustEventTracker.sendLiveEnter()
        val gameRoomId = IPCInstance.getInstance().getCurGameRoomId()
        // A game running in the IPC process takes over. It is told to close and is given the
        // target type, room id and source, and this process stops here.
        if (gameRoomId != 0L) {
            IPCInstance.getInstance().setFrom(from)
            SyncUtils.closeGame(JSONObject().apply {
                put("isGame", roomInfo.type == RoomInstance.TYPE_GAME)
                put("room_id", roomInfo.room_id)
                put("from", from)
            }.toString())
            if (!isDestroy(activity)) {
                Loading.dismiss(activity)
            }
            startTime = 0L
            return
        }
        // Current and target are both game rooms: if the joined id differs, GameHandler opens the
        // target and the voice session is torn down. The same game room only dismisses loading.
        if (RoomInstance.getInstance().isGameRoom && roomInfo.type == RoomInstance.TYPE_GAME) {
            if (RoomInstance.getInstance().isJoin) {
                val roomId1 = RoomInstance.getInstance().roomId
                if (roomId1 == null || roomId != roomId1) {
                    GameHandler.openGameRoom(JSONObject().apply {
                        put("from", from)
                        put("room_id", roomId)
                    }.toString())
                    RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId, onFinishQuit = {
                        RoomInstance.getInstance().exit()
                        LiveConnection.instance.release()
                    })
                }
            }
            if (!isDestroy(activity)) {
                Loading.dismiss(activity)
            }
            startTime = 0L
            return
        }


        // The exit result is passed to RoomInstance.join below on the voice path.
        val exit = LiveRoomSwitchManager.exitCurrentRoomIfNeeded(
            targetIsVideoRoom = false,
            targetRoomId = roomId
        )

        // Target is a game room: the voice connection is released, the game process started, and
        // the detail synced to it with ext attached as a string.
        if (roomInfo.type == RoomInstance.TYPE_GAME) {
            LiveConnection.instance.release()
            IPCInstance.getInstance().startGame(from, ext.toString())
            roomDetailJson.ext = ext?.toString()
            SyncUtils.syncRoomData(roomDetailJson)
            startTime = 0L
        } else {
            // The detail is loaded into RoomInstance before join is called with ext, the exit
            // result and the response's sdk_type.
            applyRoomData(roomDetailJson);
            RoomInstance.getInstance().join(ext, exit,
                    roomDetailJson.sdk_type);
            // Remind state is set from ext or reset, as on joinRoomDetail's direct path.
            if (ext != null && ext.optBoolean(IS_REMIND_ME_MIC, false)) {
                RoomInstance.getInstance().remindMeMic = 1
                RoomInstance.getInstance().remindGiftId =
                    ext.optLong(REMIND_GIFT_ID, -1L)
            } else {
                RoomInstance.getInstance().remindMeMic = 0
                RoomInstance.getInstance().remindGiftId = -1L
            }
            ext?.put("start_time", startTime)
            LiveRoomActivity.open(activity, from, ext.toString())
        }
        if (!from.startsWith("search_page_rec")) {
            EventBus.getDefault().post(OpenRoomEvent())
        }

        // Both the game and voice branches reach here, so both update the debounce time and run
        // the caller's callback.
        lastRoomClickTime = System.currentTimeMillis()
        inRoom?.get()?.invoke()
        if (!isDestroy(activity)) {

            // Loading is dismissed 1000 ms later through a weak reference, so the pending task
            // does not hold the activity and skips a destroyed one.
            val weakReference = WeakReference(activity)
            RoomHeartManager.getInstance().mHandler.postDelayed({
                val activity1: Activity? = weakReference.get()
                if (!isDestroy(activity1)) {
                    Loading.dismiss(activity1!!)
                }
            }, 1000)
        }
        // Logs how long inRoom took, measured from its own start, not from startTime.
        LiveLogUtils.addStartTimeLog(this, (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Copies per-room fields from the join detail into LiveConfig and RoomInstance, then hands the
     * whole detail to setData. It also resets LiveConstants.startTs to now.
     */
    fun applyRoomData(detail: RoomDetailJson) {
        LiveConfig.liveConfig.rel_member = detail.rel_member
        LiveConstants.startTs = System.currentTimeMillis()
        RoomInstance.getInstance().activity_info = detail.activity_info
        RoomInstance.getInstance().gala_activity_info = detail.gala_activity_info
        RoomInstance.getInstance().gala_entry_info = detail.gala_entry_info
        RoomInstance.getInstance().gift_tag_red_dot = detail.gift_tag_red_dot
        RoomInstance.getInstance().bottom_tab_guide = detail.bottom_tab_guide
        RoomInstance.getInstance().diamondBubbleRemind =
            detail.bottom_tab_guide?.tools?.more_show_red
        RoomInstance.getInstance().needInitExtInfo = detail.need_init_ext_info
        RoomInstance.getInstance().visitor_list_url = detail.visitor_list_url
        RoomInstance.getInstance().room_group_type = detail.room_group_type;
        RoomInstance.getInstance().room_group_role = detail.room_group_role;
        RoomInstance.getInstance().room_init_info = detail.room_init_info;
        RoomInstance.getInstance().setData(detail)
    }


    /**
     * Builds the extras sent with the join request from an allowlist of keys in ext. Example:
     * {follow_mid: 42, rt_mid: 0, tag_id: 5} gives {follow_mid: 42, tag_id: 5, inactive: -1,
     * reason: 0, type: 0}. A null ext returns null.
     */
    fun getJoinExt(ext: JSONObject?): JSONObject? {
        var jsonExt1: JSONObject? = null
        if (ext != null) {
            try {
                // Ids such as follow_mid, rt_mid and onlookers_mid are sent only when positive;
                // optLong gives 0 when the key is absent.
                val followMid: Long = ext.optLong(OpenRoomVar.FOLLOW_MID)
                if (followMid > 0) {
                    jsonExt1 = JSONObject();
                    jsonExt1.put(OpenRoomVar.FOLLOW_MID, followMid);
                }

                // SOURCE_ID is sent only together with a non-empty SOURCE_TYPE, as 0 if missing.
                ext.optString(SOURCE_TYPE).let { sourceType ->
                    if (sourceType.isNotEmpty()) {
                        if (jsonExt1 == null) {
                            jsonExt1 = JSONObject();
                        }
                        jsonExt1?.put(SOURCE_TYPE, sourceType);
                        jsonExt1?.put(SOURCE_ID, ext.optLong(SOURCE_ID));
                    }
                }

                ext.optLong(RT_MID).takeIf { it > 0 }?.let { rtMid ->
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(
                        RT_MID,
                        rtMid
                    )
                }

                // UP_STATUS, VISITED_ID, FROM_POST_ID and TAG_ID treat -1 as absent, so a value of
                // 0 is still sent.
                ext.optInt(UP_STATUS, -1).takeIf { it >= 0 }?.let { upStatus ->
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(
                        UP_STATUS,
                        upStatus
                    )
                }

                ext.optInt(VISITED_ID, -1).takeIf { it >= 0 }?.let {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(OpenRoomUtils.VISITED_ID, it)
                }

                ext.optLong(FROM_POST_ID, -1L).takeIf { it >= 0 }?.let {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(
                        FROM_POST_ID,
                        it
                    )
                }

                // A TAG_ID also carries INACTIVE, sent as -1 when the caller has none.
                ext.optLong(TAG_ID, -1L).takeIf { it >= 0 }?.let {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(TAG_ID, it)
                    jsonExt1?.put(
                        INACTIVE,
                        ext.optInt(INACTIVE, -1)
                    )
                }
                // position is sent for any value but -1, negatives included.
                ext.optInt("position", -1).takeIf { it != -1 }?.let {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put("position", it)
                }


                val optJSONArray = ext.optJSONArray("country_ids")
                // country_ids is passed only as a non-empty array, as the same array object.
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put("country_ids", optJSONArray);
                }
                val longValue = ext.optLong(ONLOOKERS_MID);
                if (longValue > 0) {
                    if (jsonExt1 == null) {
                        jsonExt1 = JSONObject();
                    }
                    jsonExt1?.put(ONLOOKERS_MID, longValue);
                }
                // reason and type are always added, 0 when missing, so a non-null ext yields a
                // non-null result unless an exception stops the build first.
                val reason = ext.optInt("reason");
                if (jsonExt1 == null) {
                    jsonExt1 = JSONObject();
                }
                jsonExt1?.put("reason", reason);
                jsonExt1?.put("type", ext.optInt("type"));
            } catch (e: Exception) {
            }
        }
        return jsonExt1
    }

    /**
     * Picks the creation screen by how many room types the config lists: more than one opens
     * LiveCreateActivity2 with that list. None, one or a missing list opens LiveCreateActivity.
     */
    fun openCreateRoom(context: Context?) {
        val roomTypes = LiveConfig.liveConfig.room_types
        val size = roomTypes?.list?.size ?: 0
        if (size > 1) {
            LiveCreateActivity2.open(context!!, roomTypes!!)
        } else {
            LiveCreateActivity.open(context!!)
        }
    }

    /**
     * Returns a new RoomJson holding only these nine fields of roomJson; every other field keeps
     * RoomJson's defaults.
     */
    fun updateRoomJson(roomJson: RoomJson): RoomJson {
        val locRoom = RoomJson()
        locRoom.room_id = roomJson.room_id
        locRoom.mid = roomJson.mid
        locRoom.title = roomJson.title
        locRoom.cover = roomJson.cover
        locRoom.room_desc = roomJson.room_desc
        locRoom.type = roomJson.type
        locRoom.max_mic_cnt = roomJson.max_mic_cnt
        locRoom.new_show_id = roomJson.new_show_id
        locRoom.show_id = roomJson.show_id
        return locRoom
    }
}
