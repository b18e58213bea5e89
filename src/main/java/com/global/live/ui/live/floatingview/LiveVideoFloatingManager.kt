/*
 * Keeps one live video room playing in a small overlay while the user moves through other screens.
 * start() takes over an audience controller for one room and subscribes to room changes, then
 * attach() and detach() move a single floating view into and out of each activity's content frame,
 * resuming or pausing the video as they go. restore() relaunches the room activity,
 * takeController() hands the still-running controller back, and the close, finish and release
 * paths tear the session down. All of this shares the singleton's fields, and a non-null session
 * is what marks the overlay as active.
 */
package com.global.live.ui.live.floatingview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.VideoLeaveJson
import com.global.live.utils.UIUtils
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.LiveVideoRoomActivity
import com.global.live.ui.live.agora.LiveVideoAudienceController
import com.global.live.ui.live.agora.LiveVideoListener
import com.global.live.ui.live.agora.LiveVideoNetworkState
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.quit.LiveQuitActivity
import com.global.live.ui.live.view.LiveVideoNetworkFeedback
import java.lang.ref.WeakReference

object LiveVideoFloatingManager {

    private data class Session(
        val roomId: Long,
        val anchorUserId: String,
        val controller: LiveVideoAudienceController,
        val startTime: Long,
    )

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null exactly while a floating session exists, and each public entry point checks it
     * before doing anything.
     */
    private var session: Session? = null
    private var floatingView: LiveVideoFloatingView? = null
    /**
     * Held weakly so the manager does not keep a finished activity or its views in memory;
     * activityRef is what the content click and the quit screen launch from.
     */
    private var containerRef: WeakReference<FrameLayout>? = null
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Remembers the last video state so a view created or reattached after onFirstVideoFrame still
     * shows the right state.
     */
    private var videoAvailable = false
    private var networkFeedback: LiveVideoNetworkFeedback = LiveVideoNetworkFeedback()
    /**
     * Blocks repeated restore launches; after a successful launch it stays true until clearState
     * runs.
     */
    private var isRecovering = false

    /**
     * Last settled overlay position, which clearState does not reset, so it carries over to later
     * sessions; a null savedTop means the default of 90 dp on attach.
     */
    private var savedRight = true
    private var savedTop: Float? = null

    @JvmStatic
    val isActive: Boolean get() = session != null

    @JvmStatic
    fun isActive(roomId: Long): Boolean = session?.roomId == roomId
    /**
     * JvmName keeps this from clashing on the JVM with the property getter, which also compiles to
     * isActive().
     */
    @JvmName("isAnyActive") fun isActive(): Boolean = isActive

    fun start(
        roomId: Long,
        anchorUserId: String,
        controller: LiveVideoAudienceController,
        isVideoAvailable: Boolean,
        networkFeedback: LiveVideoNetworkFeedback = LiveVideoNetworkFeedback(),
    ) {
        // Any earlier session is fully released first, with its controller released and its
        // duration tracked.
        releaseInternal(unbindController = true, shouldTrackDuration = true)

        session = Session(roomId, anchorUserId, controller, System.currentTimeMillis())
        videoAvailable = isVideoAvailable
        this.networkFeedback = networkFeedback
        isRecovering = false

        // The manager becomes the controller's listener before playback resumes, so frame and
        // network callbacks reach it.
        controller.setListener(videoListener)
        if (anchorUserId.isNotBlank()) {
            controller.bindRemoteUser(anchorUserId)
        }
        controller.resumeVideo()

        RoomInstance.getInstance().registerOnChangedListener(roomChangedListener)
        FloatingView.get().remove(true)
    }

    fun attach(activity: Activity, canShow: Boolean) {
        val currentSession = session
        if (currentSession == null) {
            return
        }
        // The overlay is hidden when the caller disallows it, when the room activity itself is
        // showing, or when the user has not joined a room.
        if (!canShow || RoomInstance.getInstance().isShowActivity || !RoomInstance.getInstance().isJoin) {
            detach(activity)
            return
        }
        val roomId = RoomInstance.getInstance().roomId
        // A joined room that differs from the session's room also hides the overlay instead of
        // showing stale video.
        if (roomId == null || roomId != currentSession.roomId) {
            detach(activity)
            return
        }

        val container = getActivityRoot(activity) ?: return
        val view = ensureFloatingView(activity.applicationContext)
        // The same view moves between activities, so it is removed from its old parent first,
        // because a view with a parent cannot be added elsewhere; it is sized 100 by 177 dp.
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(
                view,
                FrameLayout.LayoutParams(
                    UIUtils.dpToPx(100f),
                    UIUtils.dpToPx(177f),
                    Gravity.TOP or Gravity.START,
                ),
            )
        }
        containerRef = WeakReference(container)
        activityRef = WeakReference(activity)

        // Every attach rebinds the feedback, controller, room data and cached states, since the
        // previous activity's detach unbound the controller.
        view.bindNetworkFeedback(networkFeedback)
        view.attachController(currentSession.controller)
        view.setRoomData(RoomInstance.getInstance().roomJson)
        view.setVideoAvailable(videoAvailable)
        view.setNetworkState(networkFeedback.localState)
        currentSession.controller.setListener(videoListener)
        currentSession.controller.resumeVideo()
        // With nothing saved, the view goes to the right side at 90 dp from the top.
        view.placeAt(savedRight, savedTop ?: UIUtils.dpToPxF(90f))
    }

    fun detach(activity: Activity) {
        val container = getActivityRoot(activity) ?: return
        // Only the activity whose content frame currently hosts the view may detach it, so a
        // background activity cannot pull it from the visible one.
        if (containerRef?.get() !== container) return
        val view = floatingView
        if (view != null) {
            session?.controller?.let { controller ->
                view.detachController(controller)
            }
            if (view.parent === container) {
                container.removeView(view)
            }
        }
        containerRef = null
        activityRef = null
        session?.controller?.pauseVideo()
    }

    fun restore(context: Context, roomId: Long): Boolean {
        // Returns true without launching again while a relaunch is pending, and false when no
        // session exists for this room.
        if (!isActive(roomId) || isRecovering) {
            return isActive(roomId)
        }
        isRecovering = true
        trackClick("enter")
        // runCatching turns a failed startActivity into a false result and clears the flag so a
        // later tap can retry.
        val ok = runCatching {
            val intent = Intent(context, LiveVideoRoomActivity::class.java)
            intent.putExtra("room_id", roomId)
            // Missing video room or session ids are sent as 0.
            intent.putExtra("video_room_id", RoomInstance.getInstance().getVideoRoomID() ?: 0L)
            intent.putExtra("video_session_id", RoomInstance.getInstance().getVideoSessionID() ?: 0L)
            intent.putExtra("from", "float")
            intent.putExtra("from_video_float", true)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }.isSuccess
        if (!ok) {
            isRecovering = false
        }
        return ok
    }

    fun currentNetworkFeedback(roomId: Long): LiveVideoNetworkFeedback? {
        return if (isActive(roomId)) networkFeedback else null
    }

    /**
     * Unlike release, this leaves the controller unreleased and returns it, so the caller takes
     * ownership; the overlay state is still cleared and the duration is tracked.
     */
    fun takeController(roomId: Long): LiveVideoAudienceController? {
        val currentSession = session?.takeIf { it.roomId == roomId } ?: return null
        currentSession.controller.pauseVideo()
        floatingView?.detachController(currentSession.controller)
        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
        currentSession.controller.setListener(null)
        trackDuration(currentSession)
        RoomInstance.getInstance().unregisterOnChangedListener(roomChangedListener)
        clearState()
        return currentSession.controller
    }

    fun release() {
        releaseInternal(unbindController = true, shouldTrackDuration = true)
    }

    /**
     * The view is created once with the application context and reused across activities until
     * clearState drops it.
     */
    private fun ensureFloatingView(context: Context): LiveVideoFloatingView {
        val existing = floatingView
        if (existing != null) {
            return existing
        }
        return LiveVideoFloatingView(context).also {
            it.onContentClick = {
                session?.roomId?.let { roomId -> activityRef?.get()?.let { activity -> restore(activity, roomId) } }
            }
            it.onCloseClick = {
                closeRoom()
            }
            it.onPositionSettled = { right, top ->
                savedRight = right
                savedTop = top
            }
            floatingView = it
        }
    }

    /**
     * The session is released before leaving the room, and exitRoom leaves only if the room
     * instance is still in this room.
     */
    private fun closeRoom() {
        val currentSession = session ?: return
        val roomId = currentSession.roomId
        trackClick("close")
        releaseInternal(unbindController = true, shouldTrackDuration = true)
        exitRoom(roomId)
    }

    private fun exitRoom(roomId: Long) {
        if (RoomInstance.getInstance().roomId != roomId) return
        RoomInstance.getInstance().liveQuit(roomId, true)
        RoomInstance.getInstance().exit()
    }

    /**
     * Each caller in this object passes true for both flags.
     */
    private fun releaseInternal(unbindController: Boolean, shouldTrackDuration: Boolean) {
        val currentSession = session ?: return
        floatingView?.detachController(currentSession.controller)
        (floatingView?.parent as? ViewGroup)?.removeView(floatingView)
        currentSession.controller.setListener(null)
        if (unbindController) {
            currentSession.controller.release()
        }
        if (shouldTrackDuration) {
            trackDuration(currentSession)
        }
        RoomInstance.getInstance().unregisterOnChangedListener(roomChangedListener)
        clearState()
    }

    private fun clearState() {
        session = null
        floatingView = null
        containerRef = null
        activityRef = null
        videoAvailable = false
        networkFeedback = LiveVideoNetworkFeedback()
        isRecovering = false
    }

    /**
     * Returns null instead of throwing when the window or content frame cannot be reached.
     */
    private fun getActivityRoot(activity: Activity): FrameLayout? {
        return runCatching {
            activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
        }.getOrNull()
    }

    private val videoListener = object : LiveVideoListener {
        override fun onFirstVideoFrame() {
            videoAvailable = true
            floatingView?.setVideoAvailable(true)
        }

        override fun onVideoUnavailable() {
            videoAvailable = false
            floatingView?.setVideoAvailable(false)
        }

        // Callbacks arriving after the session was cleared are ignored.
        override fun onNetworkStateChanged(state: LiveVideoNetworkState) {
            if (session == null) return
            networkFeedback.onLocalNetworkChanged(state)
            floatingView?.setNetworkState(state)
        }

        override fun onAnchorNetworkReconnecting(reconnecting: Boolean) {
            if (session == null) return
            networkFeedback.onAnchorNetworkReconnecting(reconnecting)
        }

        override fun onFatalError(message: String) {
        }
    }

    private val roomChangedListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun updateDetail(newsDetailJson: RoomDetailJson) {
            val roomId = session?.roomId ?: return
            // Details for any other room are ignored.
            if (newsDetailJson.room_info?.room_id != roomId) {
                return
            }
            floatingView?.setRoomData(newsDetailJson.room_info)
            if (newsDetailJson.ended == true) {
                // Posted to the main looper; closeEndedRoom checks the room again because the
                // session may have ended before the post runs.
                mainHandler.post {
                    closeEndedRoom(roomId)
                }
            }
        }

        override fun onFinish(room_id: Long, videoLeave: VideoLeaveJson?, videoRoomInfo: RoomJson?) {
            // With room info, the quit screen opens from the last attached activity unless the
            // room activity is showing, and any atted value of 1 or 2 counts as true.
            if (videoRoomInfo != null) {
                val roomId = session?.roomId ?: return
                if (room_id == roomId) {
                    if (RoomInstance.getInstance().isShowActivity) {
                        return
                    }
                    val member = videoRoomInfo.member
                    activityRef?.get()?.let { LiveQuitActivity.openViewer(
                        it,
                        member?.atted == 1 || member?.atted == 2,
                        videoLeave,
                        member?.name,
                        member?.avatar_urls?.lowResolution,
                        member?.id ?: 0L,
                        videoRoomInfo.video_session_id ?: 0L,
                        videoRoomInfo.video_room_id ?: 0L,
                    ) }
                    release()
                }
                return
            }
            // Without room info, release only when this room finished or the user is no longer in any room
            mainHandler.post {
                // For example, if room 5 finishes while the session is room 7 and the user is
                // still joined, nothing happens.
                if (session?.roomId != room_id && RoomInstance.getInstance().isJoin) {
                    return@post
                }
                release()
            }
        }
    }

    private fun closeEndedRoom(roomId: Long) {
        if (session?.roomId != roomId) return
        RoomInstance.getInstance().liveQuit(roomId, false, false, true, null)
    }

    private fun trackClick(action: String) {
        liveEvent(
            "click",
            "live_minimize",
            hashMapOf(
                "room_type" to "video",
                "click_type" to action,
            ),
        )
    }

    /**
     * Duration uses whole seconds by integer division, so 125400 ms is reported as 125.
     */
    private fun trackDuration(currentSession: Session) {
        liveEvent(
            "show",
            "live_minimize",
            hashMapOf(
                "room_type" to "video",
                "duration_s" to ((System.currentTimeMillis() - currentSession.startTime) / 1000),
            ),
        )
    }
}
