/*
 * Sends the room's network requests (heartbeat, detail refresh, quit, mic management, group join
 * and quit, follow and circle info) through one lazily built RoomApi and hands each result to
 * main-thread callbacks. Room id and source are read when each call is made, mostly from
 * RoomInit's current room instance. Calls made with no room therefore pass null or 0. Only the
 * heartbeat and detail requests keep their Subscription in fields; their callbacks reset the field
 * to null when they finish, and clearNet cancels whichever one is still pending. Several other
 * calls are bound to the given Context's lifecycle and pass that context, or else the room's front
 * activity, to progressSubscribe.
 */
package com.global.live.ui.live

import android.content.Context

import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.live.json.EmptyJson
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.JoinGroupJson
import com.global.live.ui.live.net.json.QuitJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.VideoLeaveJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.api.room.RoomApi
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.ui.live.base.RoomInit
import com.global.live.ui.live.base.RoomNetDataListener

import org.json.JSONObject

import rx.Subscription

class RoomNetDataDelegate : RoomNetDataListener() {

    private val roomApi: RoomApi by lazy { RoomApi() }
    /**
     * Holds the heartbeat request while it is in flight. Both callbacks reset it to null, so a
     * non-null value is a request that clearNet can still cancel.
     */
    private var heartBeatSubscribe: Subscription? = null
    private var roomDetailSubscribe: Subscription? = null

    override fun clearNet() {
        try {
            // Comparing with false also skips a null field, so calling clearNet before any
            // request, or calling it twice, does nothing.
            if (heartBeatSubscribe?.isUnsubscribed == false) {
                heartBeatSubscribe?.unsubscribe()
            }
            if (roomDetailSubscribe?.isUnsubscribed == false) {
                roomDetailSubscribe?.unsubscribe()
            }
        } catch (t: Throwable) {
            // Any exception thrown while unsubscribing is printed and swallowed, so teardown
            // carries on.
            t.printStackTrace()
        }
    }

    //=============================房间业务相关网络请求===========================
    override fun heartBeat(onNext: (roomDetail: RoomDetailJson) -> Unit, onError: (Throwable) -> Unit) {
        // Video mode wins: when getVideoRoomIds returns non-null, also yields those ids, the elvis
        // branch is never evaluated and only the video heartbeat is sent. When it returns null,
        // control falls through to the room heartbeat.
        RoomInstance.getInstance().getVideoRoomIds()?.also { ids ->
            heartBeatSubscribe = roomApi.videoHeartbeat(ids)//小视频心跳
                .mainThread()
                .progressSubscribe({
                    onNext(it)
                    heartBeatSubscribe = null
                }) {
                    onError(it)
                    heartBeatSubscribe = null
                }
        } ?: (RoomInit.getRoomInstance()?.roomId ?: 0).also { roomId ->
            if (roomId > 0) {
                // Reached only when roomId > 0. With no room instance the id defaults to 0, so no
                // request is sent and neither onNext nor onError is called.
                heartBeatSubscribe = roomApi.roomUserHeartBeat(
                        roomId,
                        RoomInstance.getInstance().hasSpeakInRoom,
                        RoomInstance.getInstance().isGroupRoom)//房间心跳
                    .mainThread()
                    .progressSubscribe({
                        onNext(it)
                        // hasSpeakInRoom is cleared only after a successful room heartbeat. After
                        // an error the same value is sent again on the next beat.
                        RoomInstance.getInstance().hasSpeakInRoom = 0
                        heartBeatSubscribe = null
                    }) {
                        onError(it)
                        heartBeatSubscribe = null
                    }
            }
        }
    }

    /**
     * 刷新房间详情
     */
    override fun refreshDetail(onNext: (roomDetail: RoomDetailJson) -> Unit, onError: (Throwable) -> Unit) {
        // Room id and source may both be null when no room instance exists; they are passed to
        // roomDetail unchanged.
        roomDetailSubscribe = roomApi.roomDetail(RoomInit.getRoomInstance()?.roomId, RoomInit.getRoomInstance()?.source)//房间详情
            .mainThread()
            .progressSubscribe({
                onNext(it)
                roomDetailSubscribe = null
            }) {
                onError(it)
                roomDetailSubscribe = null
            }
    }

    /**
     * 退出直播间
     */
    override fun liveQuit(onNext: (quitJson: QuitJson?, videoLeaveJson: VideoLeaveJson?) -> Unit) {
        // As in heartBeat, non-null video ids pick the video leave path. In both paths a failure
        // logs an analytics event carrying the exception message and then calls onNext(null,
        // null), so the caller's exit flow still runs. On success only the argument that matches
        // the path is non-null.
        RoomInstance.getInstance().getVideoRoomIds()?.also { ids ->                            //小视频状态退出房间
            roomApi.videoLeave(ids).mainThread()
                .progressSubscribe({
                    onNext(null, it)
                }) {
                    val map = HashMap<String, Any?>()
                    map["error_reason"] = it.message
                    ReportEventAnalyzeManager.analyzeGoodReviveEvent("video_leave_api_error", map)
                    onNext(null, null)
                }
        } ?: roomApi.liveQuit(RoomInit.getRoomInstance()?.roomId, RoomInstance.getInstance().isGroupRoom)//直播状态退出房间
            .mainThread().progressSubscribe({
                onNext(it, null)
            }) {
                val map = HashMap<String, Any?>()
                map["error_reason"] = it.message
                ReportEventAnalyzeManager.analyzeGoodReviveEvent("live_quit_aip_error", map)
                onNext(null, null)
            }
    }

    /**
     * 申请上麦
     */
    override fun roomChangeVoice(onNext: (text: String) -> Unit, mid: Long, source: String, pos: Int, close_status: Int, context: Context?, onError: (() -> Unit)?) {
        // The request is bound to the given context's lifecycle. When context is null,
        // progressSubscribe gets the room's front activity instead. onError is optional and is
        // invoked without the Throwable.
        roomApi.roomChangeVoice(mid, source, RoomInit.getRoomInstance()?.roomId, pos, close_status).compose(RxLifecycleUtil.bindUntilEvent(context))
            .mainThread()
            .progressSubscribe({
                onNext(it)
            }, context ?: RoomInit.getRoomInstance()?.frontActivity(), true) {
                onError?.invoke()
            }
    }

    /*************************麦管理相关网络请求***********************************/
    /**
     *  邀请上麦
     */
    override fun inviteOpenMic(
        onNext: (result: EmptyJson) -> Unit,
        target_mid: Long?,
        context: Context?
    ) {
        // onNext is the only callback supplied; this call passes no error handler.
        roomApi.inviteOpenMic(RoomInit.getRoomInstance()?.roomId, target_mid).compose(RxLifecycleUtil.bindUntilEvent(context))
            .mainThread().progressSubscribe({
                onNext(it)
            }, context ?: RoomInit.getRoomInstance()?.frontActivity(), true)
    }

    /**
     * 房主抱麦
     */
    override fun liveForceUpMic(
        onNext: (result: EmptyJson) -> Unit,
        pos: Int,
        source: String?,
        from_mid: Long?,
        onError: ((Throwable) -> Unit)?
    ) {
        // The room id falls back to 0. When source equals "follow", null is passed to
        // progressSubscribe instead of the front activity. This call has no lifecycle binding.
        roomApi.liveForceUpMic(RoomInit.getRoomInstance()?.roomId ?: 0, pos, source, from_mid)
            .mainThread().progressSubscribe({
                onNext(it)
            }, if (source=="follow") null else RoomInit.getRoomInstance()?.frontActivity(), true) {
                onError?.invoke(it)
            }
    }

    /**
     * 重设位置
     */
    override fun liveChangeMic(
        onNext: (result: EmptyJson) -> Unit,
        pos: Int
    ) {
        // Like userUp, this sends roomId or 0 and has no lifecycle binding and no error callback.
        roomApi.liveChangeMic(RoomInit.getRoomInstance()?.roomId ?: 0, pos)
            .mainThread().progressSubscribe({
                onNext(it)
            }, RoomInit.getRoomInstance()?.frontActivity(), true)
    }


    /**
     * 自己上麦
     *
     * @param pos 位置
     */
    override fun userUp(onNext: (text: String) -> Unit, pos: Int) {
        roomApi.roomUpMic(RoomInit.getRoomInstance()?.roomId ?: 0, pos).mainThread()
            .progressSubscribe({
                onNext(it)
            }, RoomInit.getRoomInstance()?.frontActivity(), true)
    }


    /**
     * 自己下麦，房主禁麦，房主踢麦
     *
     * @param kind 类型
     * @param pos  麦位置
     */
    override fun liveBlockMic(
        kick_out_mid: Long?,
        kind: Long?,
        onNext: (result: EmptyJson) -> Unit,
        pos: Int?,
        action: String,
        context: Context?
    ) {
        // Here mainThread comes before the lifecycle compose, which is the reverse of most other
        // calls in this class.
        roomApi.liveBlockMic(
            kick_out_mid,
            kind,
            RoomInit.getRoomInstance()?.roomId,
            pos,
            action
        ).mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
            onNext(it)
        }, context ?: RoomInit.getRoomInstance()?.frontActivity())
    }


    /*********************** 退出房间 ** 群主播游戏互动房 ****************/
    fun liveQuitGroup(
        onNext: (result: EmptyJson) -> Unit,
        context: Context?
    ) {
        // Passes only the room id; a missing room sends null.
        roomApi.liveQuitGroup(RoomInit.getRoomInstance()?.roomId).compose(RxLifecycleUtil.bindUntilEvent(context)).mainThread()
            .progressSubscribe({
                onNext(it)
            }, context ?: RoomInit.getRoomInstance()?.frontActivity())
    }


    /*********************** 加入直播间 游戏互动房 ****************/
    fun liveJoinGroup(
        onNext: (JoinGroupJson) -> Unit,
        from: String?,
        context: Context?,
        source:String?,
        ticket: Long?,
        rcFrom: Int,
        rcQuick: Boolean? = null
    ) {
        // Only the given context goes to progressSubscribe, with no fallback to the front
        // activity, unlike most other calls.
        roomApi.liveJoinGroup(
            from,
            RoomInit.getRoomInstance()?.roomId,
            source,
            ticket,
            rcFrom,
            rcQuick
        ).compose(RxLifecycleUtil.bindUntilEvent(context)).mainThread().progressSubscribe({
            onNext(it)
        }, context)
    }

    /*******************关注***************************/
    fun clickFollow(
        onNext: (result: JSONObject) -> Unit,
        id: Long,
        isAdd: Boolean,
        from: String? = "other",//关注来源
        context: Context? = null
    ) {
        // isAdd picks the request. For example, clickFollow(cb, 42, true) calls attentionAdd(42,
        // "other", roomId) with the current RoomInstance room id. clickFollow(cb, 42, false) calls
        // attentionCancel(42), which sends neither the source nor the room.
        val observable = if (isAdd) {
            roomApi.attentionAdd(id, from, RoomInstance.getInstance().roomId)
        } else {
            roomApi.attentionCancel(id)
        }
        observable.mainThread().compose(RxLifecycleUtil.bindUntilEvent(context)).progressSubscribe({
            onNext(it)
        }, context ?: RoomInit.getRoomInstance()?.frontActivity())
    }

    /**
     * 直播圈网络请求
     */
    fun liveCircleInfo(
        onNext: (result: CircleInfoJson) -> Unit,
        onError: (Throwable) -> Unit,
        context: Context? = null
    ) {
        // The room id is read from RoomInstance rather than RoomInit. progressSubscribe receives
        // false where other calls pass a context, and failures are forwarded to onError.
        roomApi.liveCircleInfo(RoomInstance.getInstance().roomId).compose(RxLifecycleUtil.bindUntilEvent(context))
            .mainThread().progressSubscribe({
                onNext(it)
            }, false) {
                onError(it)
            }
    }

}
