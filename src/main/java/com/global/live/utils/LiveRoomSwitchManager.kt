/*
 * Opens a video room by running a chain of guards, then a join request, then handling of the
 * response, and finally launching the video room screen. Both public openVideoRoom overloads lead
 * into openVideoRoomInternal. It first tries to bring back a room the user is already in, stops an
 * owner from leaving their own video room, and checks the network and login. It then calls
 * videoJoin on the main thread, bound to the activity's lifecycle. Each response goes through
 * interceptVideoFailCode, and accepted ones pass through OpenRoomUtils.handleJoinResult to
 * enterVideoRoom. OpenRoomVar.isLoading guards against overlapping joins, and
 * RoomInstance.instance holds the room currently joined.
 */
package com.global.live.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.json.live.RoomDetailJson
import com.global.base.utils.ActivityUtils
import com.global.base.utils.NetUtils
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.api.room.RoomApi
import com.global.live.faceverify.AliFaceVerifyActivity
import com.global.live.process.IPCInstance
import com.global.live.process.SyncUtils
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.floatingview.LiveVideoFloatingManager
import com.global.live.ui.live.sheet.PasswordJoinSheet
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.Loading
import com.global.resource.R
import com.solvevio.common.base.BaseApplication
import org.json.JSONObject

object LiveRoomSwitchManager {
    /**
     * Created on first use and shared by every join call, including the password retries.
     */
    private val roomApi by lazy { RoomApi() }

    /**
     * Entry point for a room given by room info JSON. It passes a null session, so any session of
     * the room is accepted, and a null onRoomEnded, so the ended-room dialog does nothing beyond
     * closing.
     */
    fun openVideoRoom(
        context: Context?,
        videoRoomId: Long,
        roomInfoJSON: JSONObject,
        from: String = "",
        ext: JSONObject? = null,
        publish_quality: Int? = null,
        onCloseCreateActivity: (() -> Unit)? = null,
        onFailCallback: ((RoomDetailJson?) -> Unit)? = null
    ) {
        openVideoRoomInternal(
            context,
            videoRoomId,
            null,
            roomInfoJSON,
            from,
            ext,
            publish_quality,
            onCloseCreateActivity,
            onFailCallback,
            null
        )
    }

    /**
     * Entry point for a room given by session. No fail callback is passed, so fail code 2 is
     * swallowed: it is intercepted and only the loading dialog is dismissed.
     */
    fun openVideoRoom(
        context: Context?,
        videoRoomId: Long,
        videoSessionId: Long,
        from: String = "",
        ext: JSONObject? = null,
        onRoomEnded: (() -> Unit)? = null
    ) {
        openVideoRoomInternal(
            context,
            videoRoomId,
            videoSessionId,
            null,
            from,
            ext,
            null,
            null,
            null,
            onRoomEnded
        )
    }

    private fun openVideoRoomInternal(
        context: Context?,
        videoRoomId: Long,
        videoSessionId: Long?,
        roomInfoJSON: JSONObject?,
        from: String,
        ext: JSONObject?,
        publish_quality: Int?,
        onCloseCreateActivity: (() -> Unit)?,
        onFailCallback: ((RoomDetailJson?) -> Unit)?,
        onRoomEnded: (() -> Unit)?
    ) {
        // Falls back to the top activity and returns silently if there is none.
        val act = context as? Activity ?: ActivityStackManager.currentActivity ?: return
        // A null session passes this check, but a non-null session of 0 or less is rejected, just
        // like a room id of 0.
        if (videoRoomId <= 0 || (videoSessionId != null && videoSessionId <= 0)) return
        // Restoring runs before the owner check, so an owner reopening their own room gets it back
        // instead of being blocked.
        if (restoreSameVideoRoom(act, videoRoomId, videoSessionId, from, ext)) return
        if (!canSwitchToVideoRoom(act, videoRoomId, videoSessionId)) return
        if (!NetUtils.checkNet(BaseApplication.getAppContext())) {
            ToastUtil.showLENGTH_LONG_CENTER(R.string.Connection_failed)
            return
        }
        // While a join is in flight, further calls are dropped without feedback. Because the
        // network check comes first, a logged-out user with no network still sees the toast.
        if (!HiyaBase.isLogin(act) || OpenRoomVar.isLoading) return
        // Set before the request. It is cleared by finishLoading on the success paths and by the
        // onComplete callback.
        OpenRoomVar.isLoading = true
        OpenRoomVar.lastOpenRoomTime = System.currentTimeMillis()
        OpenRoomUtils.startTime = System.currentTimeMillis()
        if (!ActivityUtils.isDestroy(act)) Loading.showLoading(act)
        // Callbacks run on the main thread because they show dialogs and start activities. The
        // subscription is bound to act through RxLifecycleUtil.
        roomApi.videoJoin(
            videoRoomId,
            videoSessionId,
            roomInfoJSON = roomInfoJSON,
            from = from,
            extJSON = OpenRoomUtils.getJoinExt(ext),
            publishQuality = publish_quality
        )
            .mainThread()
            .compose(RxLifecycleUtil.bindUntilEvent(act))
            .subscribe({ result ->
                if (interceptVideoFailCode(
                        result,
                        context,
                        videoRoomId,
                        result?.room_info?.video_session_id,
                        roomInfoJSON,
                        from,
                        ext,
                        onCloseCreateActivity,
                        onFailCallback,
                        onRoomEnded
                    )
                ) {
                    // Intercepted outcomes still dismiss the loading dialog and clear the flag.
                    // The session passed above comes from the response, not the request, so a
                    // retry under fail code 1 targets the returned session.
                    finishLoading(act)
                } else {
                    // isExpectedRoom accepts a detail only when it is for the requested video room and,
                    // if one was given, the requested session.
                    OpenRoomUtils.handleJoinResult(
                        act,
                        from,
                        ext,
                        result!!,
                        actionName = "video_join",
                        isExpectedRoom = { detail ->
                            val roomInfo = detail.room_info
                            roomInfo != null && roomInfo.video_room_id == videoRoomId && (videoSessionId == null || roomInfo.video_session_id == videoSessionId)
                        }) { joinExt, r ->
                        finishLoading(act)
                        // The Boolean from enterVideoRoom is ignored here; on failure it has
                        // already shown a toast.
                        enterVideoRoom(act, r, from, joinExt, onCloseCreateActivity)
                    }
                }
            }, {
                // The lambda that opens the password sheet is handed to handleJoinError, which
                // decides whether to run it.
                OpenRoomUtils.handleJoinError(act, from, it, "video_join") {
                    showVideoPasswordJoinSheet(
                        act,
                        videoRoomId,
                        videoSessionId,
                        roomInfoJSON,
                        from,
                        ext,
                        onCloseCreateActivity,
                        onRoomEnded
                    )
                }
            }, {
                // onComplete resets the guard.
                OpenRoomVar.isLoading = false
            })
    }

    /**
     * Returns true when the response has been fully handled here and normal entry must be skipped.
     * It returns false for codes of 0 or less and for code 8, letting the caller go on to
     * handleJoinResult. Code 1 offers a retry or leave dialog, code 2 calls onFailCallback, code 3
     * opens face verification, and any other positive code shows a notice.
     */
    private fun interceptVideoFailCode(
        result: RoomDetailJson?,
        context: Context?,
        videoRoomId: Long,
        videoSessionId: Long?,
        roomInfoJSON: JSONObject?,
        from: String,
        ext: JSONObject?,
        onCloseCreateActivity: (() -> Unit)?,
        onFailCallback: ((RoomDetailJson?) -> Unit)?,
        onRoomEnded: (() -> Unit)?
    ): Boolean {
        val topActivity = ActivityStackManager.currentActivity
        // Ended is checked before the fail code: a result with ended true and fail_code 1 shows
        // only the ended dialog.
        if (result?.ended == true) {
            if (!ActivityUtils.isDestroy(topActivity)) {
                // The dialog cannot be dismissed without a choice, and onRoomEnded runs only when
                // the user confirms.
                GLAlertDialog.Builder(topActivity!!)
                    .setMessage(result.err_msg)
                    .setCancelable(false)
                    .setCancelVisibility(View.GONE)
                    .setConfirm(R.string.I_Know) {
                        onRoomEnded?.invoke()
                    }
                    .show()
            }
            return true
        }

        // A null result or a missing code becomes 0 and is treated as success.
        val failCode = result?.fail_code ?: 0
        if (failCode <= 0) return false
        when (failCode) {
            1 -> {
                // Ask whether to retry joining or to leave the current room
                val topActivity = ActivityStackManager.currentActivity
                if (!ActivityUtils.isDestroy(topActivity)) {
                    GLAlertDialog.Builder(topActivity!!)
                        .setMessage(result?.fail_msg)
                        .setConfirm(R.string.md5_df9af0ed545004c724c273db477c452a) {
                            // The retry repeats the whole flow but drops publish quality and the
                            // fail callback, so a later code 2 goes unreported.
                            openVideoRoomInternal(
                                context,
                                videoRoomId,
                                videoSessionId,
                                roomInfoJSON,
                                from,
                                ext,
                                null,
                                onCloseCreateActivity,
                                null,
                                onRoomEnded
                            )
                        }
                        .setCancel(R.string.md5_4f3689a92bd5caeaad492fe9dc5e1c9f) {
                            // If no video session is recorded, the response is stored into
                            // RoomInstance before quitting.
                            if (RoomInstance.instance.getVideoSessionID() == null && result != null) {
                                RoomInstance.instance.setData(result)
                            }
                            // Leaves the current room; the requested room is not opened afterward
                            // in this branch.
                            RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
                            RoomInstance.instance.exit()
                        }
                        .show()
                }
                return true
            }

            2 -> {
                onFailCallback?.invoke(result)
                return true
            }

            3 -> {
                if (!ActivityUtils.isDestroy(topActivity)) {
                    AliFaceVerifyActivity.open(topActivity!!)
                }
                return true
            }

            // Code 8 proceeds to normal join handling, like success.
            8 -> {
                return false
            }

            else -> {
                // Any other positive code shows an information dialog only.
                if (!ActivityUtils.isDestroy(topActivity)) {
                    GLAlertDialog.Builder(topActivity!!)
                        .setMessage(result?.fail_msg)
                        .setCancelable(false)
                        .setCancelVisibility(View.GONE)
                        .setConfirm(R.string.I_Know, null)
                        .show()
                }
                return true
            }
        }
    }

    /**
     * Each password the user submits sends a new videoJoin carrying that password. This path sets
     * no loading flag or dialog, and a positive fail code produces only a toast, with no dialog or
     * face verification.
     */
    private fun showVideoPasswordJoinSheet(
        activity: Activity,
        videoRoomId: Long,
        videoSessionId: Long?,
        roomInfoJSON: JSONObject?,
        from: String,
        ext: JSONObject?,
        onCloseCreateActivity: (() -> Unit)?,
        onRoomEnded: (() -> Unit)?
    ) {
        // lateinit lets the callback refer to the sheet under construction; the callback runs only
        // on submit, after assignment.
        lateinit var sheet: PasswordJoinSheet
        sheet = PasswordJoinSheet(activity, from, videoRoomId, "video_join", { password: String ->
            roomApi.videoJoin(
                videoRoomId,
                videoSessionId,
                password,
                roomInfoJSON,
                from,
                OpenRoomUtils.getJoinExt(ext)
            )
                .mainThread().compose(RxLifecycleUtil.bindUntilEvent(activity))
                .subscribe({ result ->
                    if (result.ended == true) {
                        // Only the ended dialog is wanted here; the return value is ignored and
                        // only onRoomEnded is passed.
                        interceptVideoFailCode(
                            result,
                            activity,
                            videoRoomId,
                            videoSessionId,
                            roomInfoJSON,
                            from,
                            ext,
                            null,
                            null,
                            onRoomEnded
                        )
                    } else if ((result.fail_code ?: 0) > 0) {
                        ToastUtil.showLENGTH_SHORT(result.fail_msg.orEmpty())
                    } else {
                        OpenRoomUtils.handleJoinResult(
                            activity,
                            from,
                            ext,
                            result,
                            actionName = "video_join",
                            isExpectedRoom = { detail ->
                                val roomInfo = detail.room_info
                                roomInfo != null && roomInfo.video_room_id == videoRoomId && (videoSessionId == null || roomInfo.video_session_id == videoSessionId)
                            }) { joinExt, r ->
                            enterVideoRoom(activity, r, from, joinExt, onCloseCreateActivity)
                        }
                    }
                    // The sheet is told about every response after handling, whether it succeeded
                    // or failed.
                    sheet.onJoinResult(result)
                }, {
                    sheet.onJoinError(it)
                })
        })
        sheet.showOption()
    }

    /**
     * Blocks any switch while the user is joined to a video room as owner (isFangzhu). Unlike
     * canSwitchToVideoRoom, it has no exemption for the same target.
     */
    fun canSwitchToVoiceRoom(activity: Activity): Boolean {
        if (RoomInstance.instance.isJoin && RoomInstance.instance.isVideoRoom && RoomInstance.instance.isFangzhu()) {
            showVideoOwnerSwitchBlocked(activity)
            return false
        }
        return true
    }

    /**
     * Returns true only when it actually quits. A video target must match both the current video
     * room id and session exactly, so a null target session matches only a null current session.
     * For example, while joined to voice room 5, a voice target of 5 returns false, and any video
     * target quits.
     */
    fun exitCurrentRoomIfNeeded(
        targetIsVideoRoom: Boolean,
        targetRoomId: Long,
        targetVideoRoomId: Long? = null,
        targetVideoSessionId: Long? = null
    ): Boolean {
        if (!RoomInstance.instance.isJoin) return false
        if (targetIsVideoRoom) {
            if (RoomInstance.instance.isVideoRoom &&
                RoomInstance.instance.getVideoRoomID() == targetVideoRoomId &&
                RoomInstance.instance.getVideoSessionID() == targetVideoSessionId
            ) {
                return false
            }
        } else if (!RoomInstance.instance.isVideoRoom && RoomInstance.instance.roomId == targetRoomId) {
            return false
        }
        // Quits and then exits, in the same order as the leave path for fail code 1.
        RoomInstance.instance.liveQuit(RoomInstance.instance.roomId, true)
        RoomInstance.instance.exit()
        return true
    }

    private fun canSwitchToVideoRoom(
        activity: Activity,
        videoRoomId: Long,
        videoSessionId: Long?
    ): Boolean {
        // Owners may still target the room they are in; restoreSameVideoRoom handles that case
        // before this check.
        if (RoomInstance.instance.isJoin &&
            RoomInstance.instance.isVideoRoom &&
            !isSameVideoTarget(videoRoomId, videoSessionId) &&
            RoomInstance.instance.isFangzhu()
        ) {
            showVideoOwnerSwitchBlocked(activity)
            return false
        }
        return true
    }

    /**
     * Returns true whenever the request matches the joined video room, which ends the open flow
     * even when nothing is shown, for example with a null roomId or a missing session. It tries
     * the floating window first, then does nothing if the room screen is already showing, and
     * otherwise reopens the screen.
     */
    private fun restoreSameVideoRoom(
        activity: Activity,
        videoRoomId: Long,
        videoSessionId: Long?,
        from: String,
        ext: JSONObject?
    ): Boolean {
        if (!RoomInstance.instance.isJoin || !RoomInstance.instance.isVideoRoom) return false
        if (!isSameVideoTarget(videoRoomId, videoSessionId)) return false
        val roomId = RoomInstance.instance.roomId ?: return true
        if (LiveVideoFloatingManager.restore(activity, roomId)) return true
        if (RoomInstance.instance.isShowActivity) return true
        RoomInstance.instance.getVideoSessionID()?.let {
            LiveVideoRoomActivity.openJoinedRoom(
                activity,
                videoRoomId,
                it,
                from,
                ext?.toString()
            )
        }
        return true
    }

    /**
     * A null session matches any current session of that room. With current room 10, session 20: a
     * request for 10/null gives true, and 10/21 gives false.
     */
    private fun isSameVideoTarget(videoRoomId: Long, videoSessionId: Long?): Boolean {
        val roomId = RoomInstance.instance.getVideoRoomID() ?: return false
        if (roomId != videoRoomId) return false
        return videoSessionId == null || RoomInstance.instance.getVideoSessionID() == videoSessionId
    }

    /**
     * Proceeds only if room_id, video_room_id and video_session_id are all positive. Otherwise it
     * toasts err_msg, or the connection-failed text if there is none, and returns false.
     */
    private fun enterVideoRoom(
        context: Activity,
        result: RoomDetailJson,
        from: String,
        ext: JSONObject?,
        onCloseCreateActivity: (() -> Unit)?
    ): Boolean {
        val roomId = result.room_info?.room_id ?: 0L
        val videoRoomId = result.room_info?.video_room_id ?: 0L
        val videoSessionId = result.room_info?.video_session_id ?: 0L
        return if (result.room_info != null && roomId > 0 && videoRoomId > 0 && videoSessionId > 0) {
            // When a game room is active, only the game is closed and the current room is not
            // exited.
            if (IPCInstance.instance.curGameRoomId != 0L) {
                SyncUtils.closeGameOnly()
            } else {
                exitCurrentRoomIfNeeded(true, roomId, videoRoomId, videoSessionId)
            }
            // Room data is applied only after the previous room has been left or the game closed.
            OpenRoomUtils.applyRoomData(result)
            OpenRoomUtils.lastInRoomTime = System.currentTimeMillis()
            // Called before the room screen is launched.
            onCloseCreateActivity?.invoke()
            LiveVideoRoomActivity.openJoinedRoom(
                context,
                videoRoomId,
                videoSessionId,
                from,
                ext?.toString()
            )
            true
        } else {
            val msg = result.err_msg ?: context.getString(R.string.Connection_failed)
            ToastUtil.showLENGTH_SHORT(msg)
            false
        }
    }

    /**
     * The flag is cleared even for a destroyed activity; only the dismiss is skipped.
     */
    private fun finishLoading(activity: Activity) {
        OpenRoomVar.isLoading = false
        if (!ActivityUtils.isDestroy(activity)) {
            Loading.dismiss(activity)
        }
    }

    /**
     * Shared by the voice and video guards, and does nothing for a destroyed activity.
     */
    private fun showVideoOwnerSwitchBlocked(activity: Activity) {
        if (ActivityUtils.isDestroy(activity)) return
        GLAlertDialog.Builder(activity)
            .setMessage(R.string.md5_f8236761fa5f615e4b5d165adf0e4b81)
            .setCancelable(false)
            .setCancelVisibility(View.GONE)
            .setConfirm(R.string.I_Know, null)
            .show()
    }
}
