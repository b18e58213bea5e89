/*
 * Opens live rooms for a logged-in user. openRoom debounces taps through the shared
 * lastRoomClickTime and isLoading fields and sends a tap on the already joined room to
 * openInJoinRoom. Any other room goes through getPermission, which asks for microphone and storage
 * permission and then picks one of three paths: a mic-member picker (joinDialog), a detail fetch
 * without joining (notJoinRoomDetail), or the join request (joinRoomDetail), which also handles
 * password and alert error codes. Each path hands the room detail to inRoom, which quits any other
 * joined room, stores the detail in RoomInstance and starts LiveRoomActivity.
 */
package com.global.live.ui.live.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import com.global.live.R
import com.global.live.accont.AccountManager
import com.global.live.api.ServerHelper
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveCreateActivity
import com.global.live.ui.live.activity.LiveCreateActivity2
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.event.OpenRoomEvent
import com.global.live.ui.live.ext.mainThread
import com.global.live.ui.live.ext.progressSubscribe
import com.global.live.ui.live.net.api.LiveApi
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomDetailJson
import com.global.live.ui.live.sheet.PasswordJoinSheet
import com.global.live.ui.test.adapter.LiveMicSheet
import com.global.live.utils.AnalyticManager
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.solvevio.analytics.adjust.AdjustEventTracker
import com.global.live.widget.GLAlertDialog
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.solvevio.network.ClientErrorException
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object OpenRoomUtils {
    /**
     * Set only by inRoom and openInJoinRoom, so openRoom measures its delays from the last room
     * entry, not from the last tap.
     */
    var lastRoomClickTime: Long = 0
    /**
     * Milliseconds; openRoom ignores taps that come sooner than this after lastRoomClickTime.
     */
    const val MIN_DELAY_TIME = 1000
    /**
     * Keys read from the caller's ext JSON; getJoinExt copies a checked subset of them into the
     * join request.
     */
    val FOLLOW_MID = "follow_mid"
    val IS_UP_MIC = "isUpMic"
    val FROM_POST_ID = "from_post_id"
    val TAG_ID = "tag_id"
    val INACTIVE = "inactive"
    val RT_MID = "rt_mid"
    val UP_STATUS = "up_status"
    val SOURCE_TYPE = "source_type"
    val SOURCE_ID = "source_id"
    val JOIN_GAME = "joinGame"
    /**
     * Set true by getPermission before the permission prompt, and cleared on denial and in
     * joinRoomDetail's error and final callbacks; while true, openRoom ignores taps.
     */
    var isLoading = false



    //打开房间流程
    fun openRoom(context: Context?, roomId: Long, from: String = "", ext: JSONObject? = null) {
        if (!AccountManager.getInstance().isLogin(context)) return

        // Clears a stuck isLoading once 5000 ms have passed since the last entry: with the last
        // entry at t=0 and isLoading still true, a tap at t=6000 clears it and can proceed.
        if (System.currentTimeMillis() - lastRoomClickTime > 5000) {
            //防止5s无操作 一直弹loading界面
            isLoading = false
        }

        if (System.currentTimeMillis() - lastRoomClickTime < MIN_DELAY_TIME) {
            //防止频繁点击,限制1000毫秒才能进入房间
            return
        }

        if (isLoading) {
            return
        }

        (context ?: AnalyticManager.activity).run {
            if (this !is Activity) return


            // Reopening the joined room skips this method's permission step; openInJoinRoom runs
            // its own.
            if ((RoomInstance.getInstance().isJoin && roomId == RoomInstance.getInstance().roomId)){
                //进入当前的房间有回到前台
                openInJoinRoom(this, from, ext)
                return
            }


            //将本地的房间状态消了，容错
            if (RoomInstance.getInstance().isJoin && (roomId != RoomInstance.getInstance().roomId)) {
                // Only when the target is the user's own created room and this user is
                // broadcasting is the current room quit here; otherwise inRoom quits it after the
                // new room's detail arrives.
                val createRoomId = LiveConfig.getLiveConfig().user_create_room_id
                if (roomId == createRoomId
                        && RoomInstance.getInstance().isBroadcaster == true) {
                    RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId)
                    RoomInstance.getInstance().exit()
                }

            }


            getPermission(this, roomId, from, ext)


        }
    }

    private fun getPermission(activity: Activity, roomId: Long, from: String ="", ext: JSONObject? = null){
        isLoading = true
        PermissionProxy.with(activity, object : PermissionProxyListener {
            override fun onGranted() {
                // The flags are checked in order, so isInRoomDialogSave wins; the no-join detail
                // path needs both debug flags.
                if (ServerHelper.isInRoomDialogSave){
                    joinDialog(activity, roomId, from, ext)
                }else if (ServerHelper.isSwitchDebug && ServerHelper.isNotJoinRoom){
                    notJoinRoomDetail(activity, roomId, from, ext)
                }else{
                    joinRoomDetail(activity, roomId, from, ext)
                }
            }

            override fun onDenied(permissions: List<String>, cancel: Boolean) {
                isLoading = false
                ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
            }

            override fun onSettingBack() {

            }
        }).title(activity.getString(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature))
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .needGoSetting(true).start()
    }

    /**
     * Fetches the room detail and gathers the anchor mic and every mic seat that has a member; if
     * there are any, LiveMicSheet lets the user pick one before joining, otherwise it joins at
     * once.
     */
    fun joinDialog(activity: Activity, roomId: Long, from: String = "", ext: JSONObject? = null){
        liveApi.roomDetail(roomId, RoomInit.getRoomInstance()?.source).mainThread().progressSubscribe({
            val list = arrayListOf<MicJson>()
            if (it.mic_room_info?.anchor_mic?.member != null)  list.add(it.mic_room_info?.anchor_mic!!)
            if (!it.mic_room_info?.mic_list.isNullOrEmpty()){
                it.mic_room_info?.mic_list?.forEach {
                    if (it.member != null )list.add(it)
                }
            }

            if (list.isNotEmpty()){
                val sheet = LiveMicSheet(activity){
                    if (it > 0 ){
                        // A positive pick is written as FOLLOW_MID into the caller's own ext when
                        // one was given, so that object is changed; a new object is used only when
                        // ext is null.
                        val followExt = ext ?: JSONObject()
                        followExt.put(FOLLOW_MID, it)
                        joinRoomDetail(activity, roomId, from, followExt)
                    }else{
                        joinRoomDetail(activity, roomId, from, ext)
                    }
                }
                sheet.addItems(list)
                sheet.showOption()
            }else{
                joinRoomDetail(activity, roomId, from, ext)

            }

        })
    }

    //请求房间
    fun joinRoomDetail(activity: Activity, roomId: Long, from: String = "", ext: JSONObject? = null) {
        // With isCloseFirebase set, mTrace stays null and the later safe calls do nothing.
        var mTrace: Trace? = null
        if (!ServerHelper.isCloseFirebase){
            mTrace =  FirebasePerformance.getInstance().newTrace("api_live_room_join_v2")
            mTrace?.putAttribute("uid",  AccountManager.getInstance().id.toString())
            mTrace?.putAttribute("room_id",  roomId.toString())
            mTrace?.start()
        }
        TraceUtils.putFlurryLiveJoinTime("startApiJoinV2", System.currentTimeMillis())

        // Only the fields kept by getJoinExt are sent; when none qualify, ext goes as null.
        liveApi.liveJoin2(roomId, from, ext = getJoinExt(ext)?.toString())
                .mainThread().compose(RxLifecycleUtil.bindUntilEvent(activity))
                .progressSubscribe({
                    // A response for a different room_id is dropped, and the trace is stopped only
                    // for a matching one.
                    if (it!=null && it.room_id == roomId){
                        mTrace?.stop()
                        TraceUtils.putFlurryLiveJoinTime("stopApiJoinV2", System.currentTimeMillis())
                        inRoom(activity, from, ext, roomId, it)
                    }
                }, activity, {
                    isLoading = false
                    // Error code -2004 opens the password sheet, -2003 shows the server's message
                    // in a dialog that cannot be cancelled, and anything else becomes a toast.
                    if (it is ClientErrorException && it.errCode() == -2004){
                        // The sheet only asks for the password; the join with it is made here.
                        lateinit var sheet: PasswordJoinSheet
                        // The sheet only collects the password; the join is repeated here with it,
                        // and the sheet is told the result or the error.
                        sheet = PasswordJoinSheet(activity, from, roomId, onPasswordComplete = { password ->
                            liveApi.liveJoin2(roomId, from, password, getJoinExt(ext)?.toString()).mainThread()
                                .subscribe({ json ->
                                    if (json.room_id == roomId) inRoom(activity, from, ext, roomId, json)
                                    sheet.onJoinResult(json)
                                }) { e -> sheet.onJoinError(e) }
                        })
                        sheet.showOption()
                    }else if (it is ClientErrorException && it.errCode() == -2003){
                        GLAlertDialog.Builder(activity).setMessage(it.message)
                                .setCancelable(false).setCancelVisibility(View.GONE)
                                .setConfirm(R.string.ok, null).show()
                    } else {
                        ToastUtil.showLENGTH_SHORT(it)
                    }
                },{
                    isLoading = false
                }, false)
    }

    /**
     * Loads the room detail without the join call and enters with it as if joined; `from` is
     * passed as the detail request's second argument.
     */
    fun notJoinRoomDetail(activity: Activity, roomId: Long, from: String = "", ext: JSONObject? = null){
        liveApi.roomDetail(roomId, from).mainThread()
                .compose(RxLifecycleUtil.bindUntilEvent(activity))
                .progressSubscribe({
                    inRoom(activity, from, ext, roomId, it)
                })
    }

    /**
     * Acts only while joined to a room with a positive id; a null roomId counts as 0 and is
     * skipped. `from` defaults to the RoomInstance's stored mFrom.
     */
    fun openInJoinRoom(activity: Activity, from: String =  RoomInstance.getInstance().mFrom, ext: JSONObject? = null){
        val roomId = RoomInstance.getInstance().roomId
        if ((roomId ?: 0L) > 0 && RoomInstance.getInstance().isJoin){
            PermissionProxy.with(activity, object : PermissionProxyListener {
                override fun onGranted() {
                    //考虑到用户快速点击后统计时长容易出现问题，故加时间间隔
                    val currentTimeMillis = System.currentTimeMillis()
                    // Two gates on lastInRoomTime: taps within 500 ms are ignored, and within 3000
                    // ms as well while the room activity is showing. Example: 1200 ms after
                    // lastInRoomTime, a tap passes the first gate but is blocked by the second
                    // when isShowActivity is true.
                    if (currentTimeMillis - lastInRoomTime < MIN_IN_ROOM_DELAY_TIME) {
                        return
                    }
                    if (RoomInstance.getInstance().isShowActivity && currentTimeMillis - lastInRoomTime < MIN_IN_ROOM_DELAY_TIME2) {
                        return
                    }
                    RoomInstance.getInstance().onFinish(roomId)
                    lastRoomClickTime = currentTimeMillis
                    // Kotlin's nullable toString turns a null ext into the text "null" here.
                    LiveRoomActivity.open(activity, from, ext.toString())
                    RoomHeartManager.getInstance().refreshDetail()
                }

                override fun onDenied(permissions: List<String>, cancel: Boolean) {
                    ToastUtil.showLENGTH_SHORT(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature)
                }

                override fun onSettingBack() {

                }
            }).title(activity.getString(R.string.turn_on_microphone_permissions_to_use_the_live_room_feature))
                    .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .needGoSetting(true).start()
        }
    }

    //入房 跳转
    fun inRoom(activity: Activity, from: String = "", ext: JSONObject? = null, roomId: Long, roomDetailJson: RoomDetailJson, isJoin: Boolean = true){
        // Expects a roomDetailJson for roomId; isJoin is passed on to LiveRoomActivity.open.
        AdjustEventTracker.sendLiveEnter()
        // Leaves any other joined room before the new room's state is stored.
        if (RoomInstance.getInstance().isJoin && roomId != RoomInstance.getInstance().roomId) {
                RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId)
                RoomInstance.getInstance().exit()
        }

        //设置房间原始信息
        LiveConfig.getLiveConfig().rel_member = roomDetailJson.rel_member
        RoomInstance.getInstance().activity_info = roomDetailJson.activity_info
        LiveConstants.setStartTs(System.currentTimeMillis())
        RoomInstance.getInstance().roomDetailJson =  roomDetailJson
        RoomInstance.getInstance().join(ext, sdk_type = roomDetailJson.sdk_type)
        LiveRoomActivity.open(activity, from,  ext.toString(), isJoin)
        // Sources whose names start with "search_page_rec" open the room without posting
        // OpenRoomEvent.
        if (!from.startsWith("search_page_rec")) {
            EventBus.getDefault().post(OpenRoomEvent())
        }
        // Stamped after entry, which starts openRoom's 1000 ms guard.
        lastRoomClickTime = System.currentTimeMillis()
    }

    /**
     * Builds a new object with only the keys that pass their checks, and returns null when ext is
     * null or nothing qualifies. Any exception is swallowed, and whatever was built up to that
     * point is returned. Example: {follow_mid: 42, tag_id: 0} gives {follow_mid: 42, tag_id: 0,
     * inactive: -1}.
     */
    fun getJoinExt(ext: JSONObject?): JSONObject? {
        var contactExt: JSONObject? = null
        try {
            if (ext != null) {
                val followUid = ext.optLong(FOLLOW_MID)
                if (followUid > 0) {
                    contactExt = JSONObject()
                    contactExt.put(FOLLOW_MID, followUid)
                }

                val followSource = ext.optString(SOURCE_TYPE)
                if (followSource.isNotEmpty()) {
                    if (contactExt == null) contactExt = JSONObject()
                    contactExt.put(SOURCE_TYPE, followSource)
                    // SOURCE_ID goes along with a non-empty source_type and is 0 when absent.
                    contactExt.put(SOURCE_ID, ext.optLong(SOURCE_ID))
                }

                val poster = ext.optLong(RT_MID)
                if (poster > 0) {
                    if (contactExt == null) contactExt = JSONObject()
                    contactExt.put(RT_MID, poster)
                }
                // The -1 defaults let a real 0 pass the >= 0 checks for up_status, from_post_id
                // and tag_id; follow_mid and rt_mid need values above 0.
                val upStatus = ext.optInt(UP_STATUS, -1)
                if (upStatus >= 0) {
                    if (contactExt == null) contactExt = JSONObject()
                    contactExt.put(UP_STATUS, upStatus)
                }
                val fromPostId = ext.optLong(FROM_POST_ID, -1)
                if (fromPostId >= 0) {
                    if (contactExt == null) contactExt = JSONObject()
                    contactExt.put(FROM_POST_ID, fromPostId)
                }

                val tagId = ext.optLong(TAG_ID, -1)
                if (tagId >= 0) {
                    if (contactExt == null) contactExt = JSONObject()
                    contactExt.put(TAG_ID, tagId)

                    // INACTIVE is written only together with tag_id, as -1 when absent.
                    val inactive = ext.optInt(INACTIVE, -1)
                    contactExt.put(INACTIVE, inactive)
                }
            }
        } catch (e: Exception) {
        }
        return contactExt
    }

    /**
     * A single LiveApi, created on first use and shared by every request here.
     */
    val liveApi: LiveApi by lazy { LiveApi() }
    /**
     * Read by openInJoinRoom's two gates, which are measured in milliseconds.
     */
    var lastInRoomTime: Long = 0
    val MIN_IN_ROOM_DELAY_TIME = 500
    val MIN_IN_ROOM_DELAY_TIME2 = 3000


    /**
     * When room_types holds more than one entry, the multi-type creation screen opens with that
     * list; null or up to one entry opens the plain one. A null context throws at the !! on either
     * path.
     */
    fun openCreateRoom(context: Context?) {
        val room_types = LiveConfig.getLiveConfig().room_types
        val size = room_types?.list?.size ?: 0
        if (size > 1) {
            LiveCreateActivity2.open(context!!, room_types!!)
        } else {
            LiveCreateActivity.open(context!!)
        }
    }
}
