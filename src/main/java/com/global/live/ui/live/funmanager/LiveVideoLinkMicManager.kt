/*
 * Drives both the host and viewer sides of a video-room mic link for one room session, fixed by
 * the room ids given at construction. Link state lives in currentLinkInfo (own status, source,
 * guest list). Server pushes merge into it through handleLinkInfo and onMessage, user actions
 * change it through requestAction, and saveInfo writes it back to the room detail. Every status
 * change passes through setStatus and syncMyState, which refresh dialogs and views and end in
 * syncAudio to start or stop local audio and the mic connection. Server actions share one
 * in-flight slot guarded by requesting and an operation counter, so a result is applied only if no
 * newer action or reset has replaced it. Guest views and dialogs need a content view from attach,
 * and destroy ends the current link and unregisters every listener.
 */
package com.global.live.ui.live.funmanager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.live.ui.live.net.json.MicJson
import com.global.base.json.live.RoomInfoMsgJson
import com.global.base.json.live.VideoLinkEventJson
import com.global.base.json.live.VideoLinkInfoJson
import com.global.base.json.live.VideoLinkSnapshotJson
import com.global.base.json.live.VideoPkStateJson
import com.global.base.json.live.VideoUpdateMicJson
import com.global.live.utils.ToastUtil
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.analytics.liveEvent
import com.global.live.api.room.RoomApi
import com.global.live.api.room.VideoRoomIds
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.room.utils.LiveAction
import com.global.live.ui.live.RoomHeartManager
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.agora.LiveVoiceModel
import com.global.live.ui.live.agora.tx.TXLiveVoiceModel
import com.global.live.ui.live.base.BaseRoomInstance
import com.global.live.ui.live.event.ClickUserEvent
import com.global.live.ui.live.sheet.linkmic.VideoLinkMicSheet
import com.global.live.ui.live.view.LiveVideoContentView
import com.global.live.ui.live.view.linkmic.LiveVideoLinkMicView
import com.global.live.utils.AnalyticManager
import com.global.live.widget.GLAlertDialog
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.resource.R
import com.solvevio.permission.PermissionProxy
import com.solvevio.permission.PermissionProxyListener
import com.tencent.trtc.TRTCCloudListener

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Once the room reports different video room ids, or destroy has run, isCurrent is false and
 * almost every entry point and callback here returns early.
 */
class LiveVideoLinkMicManager(
    private val room: RoomInstance,
    private val roomIds: VideoRoomIds
) {
    private val api = RoomApi()
    private val voice = LiveVoiceModel.getInstance()
    private val rtc = TXLiveVoiceModel.getInstance()
    /**
     * Listener callbacks and socket messages are posted through this main-thread handler so state
     * and views are only touched on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the requestAction subscriptions so destroy can drop all of them in one call.
     */
    private val requests = CompositeSubscription()
    /**
     * Mids the host has seen accept but that are not yet in the guest list; they count toward
     * seatUsed until they appear there or a cancel event removes them.
     */
    private val callingGuests = mutableSetOf<Long>()
    private var contentView: LiveVideoContentView? = null
    private var linkMicView: LiveVideoLinkMicView? = null
    /**
     * Non-null while the invitation dialog is up, which stops showInvitation from stacking a
     * second one.
     */
    private var inviteDialog: GLAlertDialog.Builder? = null
    private var applicationDialog: GLAlertDialog.Builder? = null
    private var applicationCountdown: CountDownTimer? = null
    /**
     * The single in-flight mic-setting change, kept apart from requesting so a mute toggle does
     * not block link actions.
     */
    private var microphoneRequest: Subscription? = null
    /**
     * Replaced as a whole through copy rather than edited field by field.
     */
    private var currentLinkInfo = VideoLinkInfoJson()
    /**
     * True while a requestAction call is in flight; it blocks new actions and makes handleLinkInfo
     * keep the local status.
     */
    private var requesting = false
    /**
     * True while a permission prompt is open; it suppresses nested prompts and the invitation
     * dialog.
     */
    private var permissionRequesting = false
    /**
     * Set once the application confirmation is accepted by tap or countdown; syncMyState clears it
     * whenever the state leaves connecting with source 1.
     */
    private var applicationAccepted = false
    /**
     * Mirrors the last value passed to setAudioCapture, so repeated calls with the same value do
     * nothing.
     */
    private var audioStarted = false
    /**
     * Generation counter; each request captures its value, and any bump makes older responses
     * stale.
     */
    private var operation = 0
    private var seatUsed = 0
    private var destroyed = false

    /**
     * Empty when the room detail, its mic info or its mic list is null.
     */
    private val guestMics
        get() = room.roomDetailJson?.mic_room_info?.mic_list ?: emptyList()

    // The status only counts while a link source is set.
    val myStatus: Int?
        get() = currentLinkInfo.my_status.takeIf { currentLinkInfo.my_source != 0 }
    val isGuest get() = myStatus == 2
    val isConnecting get() = myStatus == 1
    val allowApply get() = currentLinkInfo.allow_apply == 1
    /**
     * Also true while the host is only waiting on guests in callingGuests or the server still
     * reports used seats.
     */
    val hasActiveLink: Boolean
        get() = isCurrent() && (isConnecting || isGuest || guestMics.isNotEmpty() ||
                callingGuests.isNotEmpty() || seatUsed > 0)

    private val voiceListener = object : LiveVoiceModel.OnLiveVoiceModelListener() {
        override fun stat(l: MutableList<Long>?) {
            // Copied to a new list before posting, so the posted block reads a snapshot instead of
            // the caller's mutable list.
            val mids = l?.toList()
            handler.post {
                if (isCurrent()) {
                    linkMicView?.onVolumeChanged(mids)
                }
            }
        }
    }

    private val rtcListener = object : TRTCCloudListener() {
        override fun onEnterRoom(result: Long) {
            // TRTC reports a positive elapsed time on a successful entry and a negative error code
            // on failure, so audio is resynced only after a real entry; connectMic and the guest
            // branch of syncAudio wait for hasEnteredRoom.
            if (result > 0) handler.post { syncAudio() }
        }
    }

    private val roomListener = object : BaseRoomInstance.OnRoomChangedListener() {
        override fun onVoiceOpen(mid: Long) = refreshMicrophone(mid)
        override fun onVoiceClose(mid: Long) = refreshMicrophone(mid)
    }

    /**
     * Each registration here is undone in destroy.
     */
    init {
        voice.registerOnLiveVoiceModelListener(voiceListener)
        rtc.mTRTCCloud?.addListener(rtcListener)
        room.registerOnChangedListener(roomListener)
    }

    /**
     * For the own mid, a guest re-pushes its mic through updateMic and the voice state is redrawn;
     * the guest strip is refreshed for any mid.
     */
    private fun refreshMicrophone(mid: Long) {
        if (!isCurrent()) return
        if (mid == room.selfId()) {
            if (isGuest) room.updateMic()
            updateMicrophoneView()
        }
        updateGuestView()
    }

    fun attach(view: LiveVideoContentView) {
        // Re-attaching the same view returns early so its link-mic view is not torn down and
        // rebuilt.
        if (contentView === view) return
        // Detaching first removes the link-mic view from the old container; updateGuestView then
        // creates a new one inside the new container.
        detach()
        contentView = view
        updateMicrophoneView()
        updateGuestView()
        showInvitation()
    }

    /**
     * Only the UI is released; link state and requests stay, so a later attach shows them again.
     */
    fun detach() {
        dismissInvitation()
        removeLinkMicView()
        contentView = null
    }

    fun onForeground() {
        if (!isCurrent()) return
        // Re-shows an invitation that could not be shown earlier, for example while no visible
        // activity was found.
        showInvitation()
    }

    fun destroy() {
        // Repeated calls are no-ops.
        if (destroyed) return
        // `endLink` runs only for the current session and before `destroyed` is set, so its status
        // reset and audio sync still pass `isCurrent()`.
        if (isCurrent()) endLink()
        destroyed = true
        // Pending requests are dropped so their callbacks no longer run.
        requests.unsubscribe()
        // Clears posted message and volume blocks that have not run yet.
        handler.removeCallbacksAndMessages(null)
        voice.unregisterOnLiveVoiceModelListener(voiceListener)
        rtc.mTRTCCloud?.removeListener(rtcListener)
        room.unregisterOnChangedListener(roomListener)
        detach()
    }

    /**
     * Routes the entry tap: the host opens the option sheet and clears the badge, a guest is asked
     * to leave, a connecting user is ignored, status 7 re-shows the invitation, status 0 cancels,
     * and anything else applies.
     */
    fun onLinkEntryClick(activity: Activity) {
        if (!canStartLink()) return
        if (room.isFangzhu()) {
            VideoLinkMicSheet(activity).showOption()
            contentView?.setLinkMicBadgeVisible(false)
            return
        }
        if (isGuest) {
            showLeaveConfirmation(activity)
            return
        }
        if (isConnecting) return
        if (myStatus == 7) {
            showInvitation()
            return
        }
        // Status 0 counts only with a source set, as after a successful apply (setStatus(0, 1)). A
        // fresh viewer with my_status 0 and my_source 0 has myStatus null, so the tap applies
        // instead of cancelling.
        val canceling = myStatus == 0
        activity.liveEvent(
            "click", "live_user_applyentry",
            hashMapOf<String, Any?>(
                "mid" to HiyaBase.getMid(),
                "video_session_id" to roomIds.videoSessionId,
                "action_type" to when {
                    canceling -> "cancel"
                    allowApply -> "submit"
                    else -> "tap_disabled"
                },
                "role_type" to when {
                    !allowApply -> "closed"
                    currentLinkInfo.apply_scope == 1 -> "followers"
                    currentLinkInfo.apply_scope == 2 -> "guild_members"
                    else -> "all"
                }
            )
        )
        if (canceling) {
            cancelApplication()
        } else {
            applyMic(activity)
        }
    }

    private fun applyMic(activity: Activity) {
        if (!allowApply) {
            ToastUtil.showLENGTH_SHORT(R.string.md5_999ee5ed9193b6252fda822e9323d73b)
            return
        }
        // The permission prompt can take a while, so link state is checked again inside the
        // callback before any request is sent.
        withMicrophonePermission(activity) {
            if (!canStartLink()) return@withMicrophonePermission
            // Drops the apply when any link status is already held.
            if (myStatus == 0 || myStatus == 1 || myStatus == 2 || myStatus == 7) return@withMicrophonePermission
            requestAction(api.videoApplyMic(roomIds, "apply")) {
                // Status 0 with source 1 marks a pending application, so the next entry tap
                // cancels it.
                setStatus(0, 1)
                ToastUtil.showLENGTH_SHORT(R.string.md5_828f9be1abf6e7a4f6940fed2a16a7c1)
            }
        }
    }

    private fun cancelApplication() {
        // Local state is cleared only after the server confirms the cancel; on failure the
        // application stays.
        requestAction(api.videoApplyMic(roomIds, "cancel")) {
            endLink()
            ToastUtil.showLENGTH_SHORT(R.string.md5_619ed9130b7de36d21880928a70189d8)
        }
    }

    /**
     * Shown only while connecting on a link that started from the user's own application (source
     * 1), at most once at a time, and not again after acceptance; the activity defaults to the one
     * AnalyticManager holds.
     */
    fun showApplicationConfirmation(activity: Activity? = AnalyticManager.activity) {
        if (
            !isCurrent() || !isConnecting || currentLinkInfo.my_source != 1 ||
            applicationAccepted || applicationDialog != null || activity == null ||
            activity.isFinishing || activity.isDestroyed
        ) return
        applicationDialog = GLAlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.md5_cf14c638a9cbb402e6123b1d07ec6041))
            .setCancelable(false)
            .setDismiss(false)
            .setCancel(R.string.md5_6c58861338deade68a4c35b214c23a15) {
                activity.liveEvent(
                    "click", "live_cohost_invitationapproved",
                    hashMapOf<String, Any?>(
                        "mid" to HiyaBase.getMid(),
                        "host_mid" to room.fangzhuId(),
                        "video_session_id" to roomIds.videoSessionId,
                        "action_type" to "reject"
                    )
                )
                // Rejecting ends the link locally and reports a failed connection to the server
                // with the reason self_cancel.
                failUpMic(failReason = "self_cancel")
            }
            .setConfirm(activity.getString(R.string.md5_cfdea35f48c5d179a5106475286b42c0, 5)) {
                activity.liveEvent(
                    "click", "live_cohost_invitationapproved",
                    hashMapOf<String, Any?>(
                        "mid" to HiyaBase.getMid(),
                        "host_mid" to room.fangzhuId(),
                        "video_session_id" to roomIds.videoSessionId,
                        "action_type" to "accept"
                    )
                )
                acceptApplication()
            }
        applicationDialog?.show()
        activity.liveEvent(
            "show", "live_cohost_applicationapproved",
            hashMapOf<String, Any?>(
                "mid" to HiyaBase.getMid(),
                "host_mid" to room.fangzhuId(),
                "video_session_id" to roomIds.videoSessionId
            )
        )
        // Accepts automatically once the countdown runs out.
        applicationCountdown = object : CountDownTimer(5_000, 1_000) {
            override fun onTick(m: Long) {
                // Rounds the remaining time up. 4,987 ms gives (4987 + 999) / 1000 = 5, and 3,012
                // ms gives 4, so the label never reads 0 before onFinish runs.
                val seconds = (m + 999) / 1_000
                applicationDialog?.setConfirmText(activity.getString(R.string.md5_cfdea35f48c5d179a5106475286b42c0, seconds))
            }

            override fun onFinish() = acceptApplication()
        }.start()
    }

    private fun acceptApplication() {
        // Set before syncAudio so the status-1 branch goes to connectMic instead of reopening this
        // dialog.
        applicationAccepted = true
        // Also cancels the countdown, so a manual accept is not followed by a second accept from
        // onFinish.
        dismissApplicationConfirmation()
        syncAudio()
    }

    fun onActivityPaused(activity: Activity) {
        // Only a dialog built on the paused activity is closed; applicationAccepted stays false,
        // so a later syncAudio can show it again.
        if (applicationDialog?.context === activity) dismissApplicationConfirmation()
    }

    private fun dismissApplicationConfirmation() {
        // The timer is cancelled before the dialog is dismissed so no tick writes to a dialog that
        // is going away.
        applicationCountdown?.cancel()
        applicationCountdown = null
        applicationDialog?.dismiss()
        applicationDialog = null
    }

    private fun showInvitation() {
        // Shown only for status 7, once at a time, and never while a request or a permission
        // prompt is open; syncMyState and the permission callback call this again later.
        if (myStatus != 7 || inviteDialog != null || requesting || permissionRequesting) return
        // Without a shown, live activity nothing is displayed; attach and onForeground retry.
        val activity = visibleActivity() ?: return
        inviteDialog = GLAlertDialog.Builder(activity)
            .setMessage(StringProtoUtil.getString("md5_d391dd736b8a58a8a7a6e8d620a0d84a"))
            .setCancelable(false)
            .setCancel(R.string.md5_cf455e5a537ea797c416a34cee827199) {
                activity.liveEvent(
                    "click", "live_user_invitation",
                    hashMapOf<String, Any?>(
                        "mid" to HiyaBase.getMid(),
                        "host_mid" to room.fangzhuId(),
                        "video_session_id" to roomIds.videoSessionId,
                        "action_type" to "reject"
                    )
                )
                rejectInvitation()
            }
            .setConfirm(R.string.md5_0a7c20515fe3f2584d7a2eff24510be7) {
                activity.liveEvent(
                    "click", "live_user_invitation",
                    hashMapOf<String, Any?>(
                        "mid" to HiyaBase.getMid(),
                        "host_mid" to room.fangzhuId(),
                        "video_session_id" to roomIds.videoSessionId,
                        "action_type" to "accept"
                    )
                )
                acceptInvitation(activity)
            }
            .setDismissListener { inviteDialog = null }
        inviteDialog?.show()
        activity.liveEvent(
            "show", "live_user_invitation",
            hashMapOf<String, Any?>(
                "mid" to HiyaBase.getMid(),
                "host_mid" to room.fangzhuId(),
                "video_session_id" to roomIds.videoSessionId
            )
        )
    }

    private fun acceptInvitation(activity: Activity) {
        if (!canStartLink()) return
        withMicrophonePermission(activity) {
            // Rechecked after the prompt because the invitation may have been cancelled or timed
            // out in the meantime.
            if (myStatus != 7 || !canStartLink()) return@withMicrophonePermission
            // Sends 2 where rejectInvitation sends 3. Success sets status 1 with source 2, and
            // syncAudio then connects straight away without the application confirmation, which is
            // only for source 1.
            requestAction(api.videoUpdateInviteStatus(roomIds, 2)) { setStatus(1, 2) }
        }
    }

    private fun rejectInvitation() {
        requestAction(api.videoUpdateInviteStatus(roomIds, 3)) { endLink() }
    }

    private fun dismissInvitation() {
        inviteDialog?.dismiss()
        inviteDialog = null
    }

    /**
     * The default mid is the user's own, which selects the leave wording and leaveMic; any other
     * mid selects the host's end-guest wording and endGuestLink.
     */
    private fun showLeaveConfirmation(
        activity: Activity,
        mid: Long = room.selfId()
    ) {
        val self = mid == room.selfId()
        GLAlertDialog.Builder(activity)
            .setMessage(activity.getString(if (self) R.string.md5_906848bce83924ec9d63019574217560 else R.string.cohost_guest_end_confirm))
            .setCancel(if (self) R.string.md5_0b145a9adcf97a7514c56a2594ee777d else R.string.cancel, null)
            .setConfirm(if (self) R.string.md5_2b3292a14955e93aa86f9a04a698c2ad else R.string.md5_c3c4f4820d05cdda539a21002bec7493) {
                if (self) leaveMic() else endGuestLink(mid)
            }
            .show()
    }

    private fun leaveMic() {
        // Only a current guest can leave.
        if (!isGuest) return
        requestAction(api.videoDownMic(roomIds, room.selfId(), "self")) {
            endLink()
            RoomHeartManager.getInstance().refreshDetail()
        }
    }

    private fun endGuestLink(mid: Long) {
        // The host ends another guest's link. On success that guest's mic entry is removed
        // locally, the guest is dropped from the calling set, and seatUsed is recomputed before
        // the views refresh.
        requestAction(api.videoDownMic(roomIds, mid, "anchor")) {
            removeGuestMic(mid)
            onHostCallingCancelled(mid)
            updateGuestView()
            updateMicrophoneView()
            RoomHeartManager.getInstance().refreshDetail()
        }
    }

    fun endMicLink(activity: Activity, mid: Long) {
        // Acts on the user's own mic only while a guest; other mids need the host.
        if (mid == room.selfId()) {
            if (isGuest) showLeaveConfirmation(activity)
        } else if (room.isFangzhu()) {
            showLeaveConfirmation(activity, mid)
        }
    }

    fun inviteGuest(mid: Long) {
        // Only the host may invite, and not during a video PK.
        if (!room.isFangzhu() || !canStartLink()) return
        requestAction(api.videoInviteMic(roomIds, mid, "invite")) {
            ToastUtil.showLENGTH_SHORT(R.string.The_invitation_has_been_sent_successfully)
        }
    }

    private fun endLink() {
        // Read before setStatus(null) below clears the status.
        val wasGuest = isGuest
        // Makes any in-flight response stale and frees the request slot, so failUpMic can still
        // send its report right after this.
        cancelPendingAction()
        microphoneRequest?.unsubscribe()
        setAudioCapture(false)
        // The own mic entry and guest record are removed locally without waiting for the server's
        // next snapshot.
        removeGuestMic(room.selfId())
        currentLinkInfo = currentLinkInfo.copy(
            guests = currentLinkInfo.guests.filterNot { it.mid == room.selfId() }
        )
        setStatus(null)
        // Only a user who was on the mic leaves the voice seat and is reported as muted (close
        // status 1).
        if (wasGuest) {
            room.onLeave()
            notifyMicrophoneChanged(room.selfId(), 1)
        }
    }

    private fun removeGuestMic(mid: Long) {
        // This local room shadows the property, so the update below has to go through this.room.
        val room = room.roomDetailJson ?: return
        val micInfo = room.mic_room_info ?: return
        val mics = micInfo.mic_list ?: return
        // The room info update is pushed only if an entry was actually removed.
        if (mics.removeAll { it.member?.id == mid }) {
            this.room.updateInfoMsg(RoomInfoMsgJson(null, listOf(1), micInfo))
        }
    }

    private fun canStartLink(): Boolean {
        if (!isCurrent()) return false
        // A running video PK blocks every new link action and shows a toast.
        if (room.isVideoPkIng) {
            ToastUtil.showLENGTH_SHORT(R.string.md5_1f5a29bcff0a5d5bddaad0b5b1a0d2a8)
            return false
        }
        return true
    }

    fun handleLinkInfo(value: VideoLinkInfoJson?) {
        if (!isCurrent()) return
        val wasGuest = isGuest
        // A null value becomes empty info, which clears the status because its source is 0.
        val info = value ?: VideoLinkInfoJson()
        // While a request is pending, the local status wins over the server's.
        currentLinkInfo = if (requesting) {
            // Example: while an apply is pending with local status 0 and source 1, a push still
            // showing no status keeps 0 and 1, so the pending state is not wiped by a push that
            // predates the response.
            info.copy(
                my_status = currentLinkInfo.my_status,
                my_source = currentLinkInfo.my_source
            )
        } else {
            info
        }
        // The merged copy is written back to the room detail only in this branch, where it differs
        // from the incoming value.
        if (requesting) saveInfo()
        // Callers now listed as guests are no longer pending.
        callingGuests.removeAll(currentLinkInfo.guests.map { it.mid }.toSet())
        seatUsed = info.seat_used
        syncMyState()
        // A non-host whose guest state held before or after the update has its own voice state
        // reported, treating a missing mic as closed (1); everyone else only gets the guest strip
        // refreshed.
        if (!room.isFangzhu() && (wasGuest || isGuest)) {
            notifyMicrophoneChanged(
                room.selfId(),
                room.meMicJson?.close_status ?: 1
            )
        } else {
            updateGuestView()
        }
    }

    fun onMessage(type: Int, data: String) {
        handler.post {
            // Messages that arrive after the session changed or the manager was destroyed are
            // dropped on the main thread.
            if (!isCurrent()) return@post
            when (type) {
                LiveAction.ACTION_VIDEO_LINK_SNAPSHOT -> onLinkSnapshot(data)
                LiveAction.ACTION_VIDEO_LINK_EVENT -> onLinkEvent(data)
                LiveAction.ACTION_VIDEO_PK_STATE -> {
                    val json = MoshiUtils.parseObject(data, VideoPkStateJson::class.java)
                        ?: return@post
                    val sessionId = json.video_session_id ?: return@post
                    // PK state from another video session is ignored.
                    if (sessionId != roomIds.videoSessionId) return@post
                    val pk = json.pk_info ?: return@post
                    contentView?.refreshLinkMicEntry(pk.status in 1..3)
                }
            }
        }
    }

    private fun onLinkSnapshot(data: String) {
        val json = MoshiUtils.parseObject(data, VideoLinkSnapshotJson::class.java) ?: return
        if (json.video_session_id != roomIds.videoSessionId) return
        // The own guest record and mute state are captured before the snapshot overwrites them so
        // the changes can be detected below.
        val self = currentLinkInfo.guests.firstOrNull { it.mid == room.selfId() }
        val micMuted = room.getMic()?.close_status
        val serverSelf = json.guests.firstOrNull { it.mid == room.selfId() }
        currentLinkInfo = currentLinkInfo.copy(
            allow_apply = json.allow_apply,
            apply_scope = json.apply_scope,
            guests = json.guests
        )
        room.updateVideoLinkInfo(currentLinkInfo)
        callingGuests.removeAll(json.guests.map { it.mid }.toSet())
        // Example: the snapshot has guests 5 and 9 and callingGuests was {5, 7}; after removal
        // callingGuests is {7} and seatUsed is 2 + 1 = 3.
        seatUsed = json.guests.size + callingGuests.size
        // The user was a guest locally but the server no longer lists them, so the link was ended
        // remotely and is ended here too.
        if (!room.isFangzhu() && isGuest && self != null && serverSelf == null) {
            endLink()
            RoomHeartManager.getInstance().refreshDetail()
            return
        }
        updateMicrophoneView()
        updateGuestView()
        // When the own mic's mute state differs before and after the snapshot is applied, audio is
        // resynced and the server's close status is reported.
        if (!room.isFangzhu() && micMuted != room.getMic()?.close_status) {
            syncAudio()
            serverSelf?.let { notifyMicrophoneChanged(it.mid, it.close_status) }
        }
    }

    private fun onLinkEvent(data: String) {
        val event = MoshiUtils.parseObject(data, VideoLinkEventJson::class.java) ?: return
        if (event.video_session_id != roomIds.videoSessionId) return
        // The host handles events about any guest and returns; a viewer only handles events about
        // itself.
        if (room.isFangzhu()) {
            val activity = contentView?.context as? Activity
            val sheet = activity?.let {
                // Null when the link-mic sheet is not open, in which case only local state is
                // updated.
                BaseParentSheet.getSheetView(it, com.global.live.room.R.id.id_video_link_mic_sheet) as VideoLinkMicSheet?
            }
            when (event.type) {
                "apply" -> contentView?.setLinkMicBadgeVisible(true)
                "accept" -> {
                    // An accepting guest is counted as calling until a snapshot or link info lists
                    // them as a guest.
                    callingGuests += event.mid
                    sheet?.onInvitationResult(event)
                }

                "reject_invite" -> {
                    notifyInvitationRejected(event)
                    sheet?.onInvitationResult(event)
                }

                "connect_fail" -> {
                    onHostCallingCancelled(event.mid)
                    if (!event.msg.isNullOrBlank()) {
                        ToastUtil.showLENGTH_SHORT(event.msg)
                    }
                }

                "down", "leave", "connect_timeout", "seat_full" -> onHostCallingCancelled(event.mid)
            }
            return
        }
        if (event.mid != room.selfId()) return
        when (event.type) {
            "invite" -> if (!isConnecting && !isGuest) {
                cancelPendingAction()
                setStatus(7, 2)
            }

            "agree" -> if (!isConnecting && !isGuest) {
                cancelPendingAction()
                setStatus(1, 1)
            }

            "reject_apply", "close_apply" -> {
                endLink()
                ToastUtil.showLENGTH_SHORT(R.string.md5_bdb015648354c358b8c8a6f8c1a759eb)
            }

            "invite_timeout", "cancel_invite" -> endLink()
            "down", "connect_timeout", "seat_full" -> {
                endLink()
                ToastUtil.showLENGTH_SHORT(
                    if (event.type == "down") room.application()?.getString(R.string.md5_3bff25b921d81e297632f065ad27ed61) else "The mic link has ended"
                )
            }

            "mic_setting" -> {
                event.close_status?.let {
                    // Unmuting clears the close source to an empty string; this case returns
                    // without refreshing the room detail.
                    updateGuestMicrophone(event.mid, it, if (it == 0) "" else event.source)
                }
                return
            }

            else -> return
        }
        // Reached only by the handled self events above, which changed link state.
        RoomHeartManager.getInstance().refreshDetail()
    }

    private fun notifyInvitationRejected(event: VideoLinkEventJson) {
        // Falls back to the mid when the member name is missing or blank.
        val name = event.member?.name?.takeIf { it.isNotBlank() } ?: event.mid.toString()
        ToastUtil.showLENGTH_SHORT(
            room.application()?.getString(R.string.md5_d549d03675a3f20a8078d3f5920e60b4, name)
        )
    }

    private fun onHostCallingCancelled(mid: Long) {
        callingGuests -= mid
        // Recounted from the mic list, not the guest list, plus the guests still being called.
        seatUsed = guestMics.size + callingGuests.size
    }

    /**
     * A null status stores my_status 0 and my_source 0, so myStatus becomes null rather than 0 and
     * the next entry tap applies instead of cancelling. Without an explicit source, the current
     * one is kept.
     */
    private fun setStatus(status: Int?, source: Int = currentLinkInfo.my_source) {
        currentLinkInfo = currentLinkInfo.copy(
            my_status = status ?: 0,
            my_source = if (status == null) 0 else source
        )
        saveInfo()
        // On a clear the own mic has usually just been removed, so the guest strip is redrawn.
        if (status == null) updateGuestView()
        syncMyState()
    }

    private fun syncMyState() {
        // Leaving connecting-from-application resets the acceptance and closes its dialog, so a
        // later application asks again.
        if (!isConnecting || currentLinkInfo.my_source != 1) {
            applicationAccepted = false
            dismissApplicationConfirmation()
        }
        updateMicrophoneView()
        if (myStatus != 7) dismissInvitation() else showInvitation()
        // Runs last so audio follows the dialogs and state just set.
        syncAudio()
    }

    private fun saveInfo() {
        room.roomDetailJson?.link_info = currentLinkInfo
    }

    private fun syncAudio() {
        // Nothing happens before the room is joined, and the host's audio is never driven from
        // here.
        if (!isCurrent() || !room.isJoin) return
        if (room.isFangzhu()) return
        when (myStatus) {
            1 -> {
                // A link from the user's own application waits for the confirmation dialog; any
                // other source connects at once.
                if (currentLinkInfo.my_source == 1 && !applicationAccepted) {
                    showApplicationConfirmation()
                } else {
                    connectMic()
                }
            }

            // Until the RTC room is entered nothing happens; onEnterRoom calls back in.
            2 -> if (rtc.hasEnteredRoom) {
                val allowed = hasMicrophonePermission()
                setAudioCapture(allowed)
                // Recording volume is on only when the own mic is open (close status 0) and
                // permission is granted.
                room.adjustRecordVolume(room.meMicJson?.close_status == 0 && allowed)
            }

            else -> {
                setAudioCapture(false)
                room.voiceAudience()
            }
        }
    }

    private fun setAudioCapture(enabled: Boolean) {
        if (audioStarted == enabled) return
        audioStarted = enabled
        // Enabling applies the audio profile for the room type; disabling stops local audio on the
        // TRTC cloud.
        if (enabled) rtc.setAudioProfile(room.type) else rtc.mTRTCCloud?.stopLocalAudio()
    }

    private fun connectMic() {
        // syncAudio can run many times from room entry and snapshots, so a request already in
        // flight stops a second up-mic call.
        if (requesting) return
        if (room.isVideoPkIng) {
            failUpMic(room.application()?.getString(R.string.PK_is_in_progress))
            return
        }
        // Returns silently; the onEnterRoom listener triggers another attempt.
        if (!rtc.hasEnteredRoom) return
        if (!hasMicrophonePermission()) {
            failUpMic(
                room.application()?.getString(R.string.md5_d9a243053aa7d3fb87c675fe48cc73ce),
                "microphone_unavailable"
            )
            return
        }
        // Captured now so the status set on success keeps the source the connection started with.
        val source = currentLinkInfo.my_source
        // Capture and broadcasting start before the server confirms; onError rolls them back
        // through endLink.
        voice.adjustRecordVolume(false)
        setAudioCapture(true)
        room.voiceBroadcasterTo()
        requestAction(
            api.videoUpMic(roomIds, "success"),
            onError = { endLink() }
        ) { response ->
            if (room.meMicJson == null) {
                val position = response.pos?.takeIf { it > 0 }
                if (position != null) {
                    MicJson(position).also {
                        it.member = room.roomDetailJson?.self_member ?: HiyaBase.getUser()
                        it.on_call = 0
                        room.roomDetailJson?.mic_room_info?.mic_list?.add(it)
                    }
                    room.meMicJson = room.getMic()
                }
            }
            setStatus(2, source)
            room.meMicJson?.let { room.onApplySuccess(it.pos) }
            updateGuestView()
            RoomHeartManager.getInstance().refreshDetail()
        }
    }

    private fun failUpMic(
        message: String? = null,
        failReason: String = "connection_failed"
    ) {
        // The link ends locally first. That also frees the request slot through
        // cancelPendingAction, so the failure report below is not blocked by the requesting guard.
        endLink()
        if (message != null) ToastUtil.showLENGTH_SHORT(message)
        requestAction(api.videoUpMic(roomIds, "fail", failReason)) {
            RoomHeartManager.getInstance().refreshDetail()
        }
    }

    @Throws(JSONException::class)
    fun toggleMicrophone(mid: Long) {
        // Only the host toggles, and never its own mic. An open mic (close status 0) is closed,
        // and any other value opens it.
        if (!room.isFangzhu() || mid == room.selfId()) return
        room.getMic(mid)?.let { changeMicrophone(mid, it.close_status == 0) }
    }

    internal fun onGuestClick(mic: MicJson) {
        val mid = mic.member?.id ?: return
        EventBus.getDefault().post(ClickUserEvent(mid, "video_link_mic"))
    }

    @Throws(JSONException::class)
    private fun changeMicrophone(mid: Long, closed: Boolean) {
        // This subscription is tracked apart from requests; its callbacks check isCurrent, which
        // is false after destroy.
        if (!isCurrent()) return
        val current = microphoneRequest
        // A change still in flight blocks new toggles until it completes.
        if (current != null && !current.isUnsubscribed) return
        microphoneRequest = api.videoChangeMicSetting(roomIds, mid, "anchor", if (closed) 1 else 0)
            .mainThread()
            .subscribe(
                { response ->
                    if (!isCurrent()) return@subscribe
                    if (response.err_msg.isNullOrBlank()) {
                        updateGuestMicrophone(
                            mid,
                            response.close_status ?: if (closed) 1 else 0,
                            response.close_source ?: ""
                        )
                    } else {
                        ToastUtil.showLENGTH_SHORT(response.err_msg)
                    }
                },
                {
                    if (isCurrent()) {
                        ToastUtil.showLENGTH_SHORT(it)
                        RoomHeartManager.getInstance().refreshDetail()
                    }
                }
            )
    }

    private fun updateGuestMicrophone(mid: Long, closeStatus: Int, source: String) {
        // The shared mic object is edited in place, so every holder of it sees the new state.
        val mic = room.getMic(mid) ?: return
        mic.close_status = closeStatus
        mic.close_source = source
        notifyMicrophoneChanged(mid, closeStatus)
    }

    private fun notifyMicrophoneChanged(mid: Long, closeStatus: Int) {
        // Close status 1 means muted; any other value is reported as open.
        if (closeStatus == 1) {
            room.onVoiceClose(mid)
        } else {
            room.onVoiceOpen(mid)
        }
    }

    private fun updateGuestView() {
        val content = contentView ?: return
        val mics = guestMics
        // With no guest mics the strip is removed and its container hidden.
        if (mics.isEmpty()) {
            removeLinkMicView()
            return
        }
        val container = content.videoLinkMicContainer
        // The view is created once per attached content view and reused for later guest lists.
        val view = linkMicView ?: LiveVideoLinkMicView(container.context).also {
            it.setOnGuestClick(::onGuestClick)
            linkMicView = it
            // -1 and -2 are the match-parent width and wrap-content height values.
            container.addView(it, FrameLayout.LayoutParams(-1, -2))
        }
        container.visibility = View.VISIBLE
        view.submitGuests(mics)
    }

    private fun removeLinkMicView() {
        (linkMicView?.parent as? ViewGroup)?.removeView(linkMicView)
        linkMicView = null
        contentView?.videoLinkMicContainer?.visibility = View.GONE
    }

    private fun updateMicrophoneView() {
        contentView?.refreshVoiceState()
    }

    private fun visibleActivity(): Activity? {
        // Null unless the content view is shown and its activity is neither finishing nor
        // destroyed.
        val activity = contentView?.context as? Activity ?: return null
        return activity.takeIf {
            contentView?.isShown == true && !it.isFinishing && !it.isDestroyed
        }
    }

    private fun cancelPendingAction() {
        // Bumping the counter makes any in-flight response stale, and clearing requesting lets a
        // new action start at once.
        operation++
        requesting = false
    }

    private fun requestAction(
        request: Observable<VideoUpdateMicJson>,
        onError: () -> Unit = {},
        onSuccess: (VideoUpdateMicJson) -> Unit
    ) {
        // Only one action can be in flight; extra calls are dropped without a toast.
        if (!isCurrent() || requesting) return
        requesting = true
        // Results of superseded operations are ignored.
        val current = ++operation
        requests.add(
            request.mainThread().subscribe(
                { response ->
                    if (!isCurrent() || current != operation) return@subscribe
                    requesting = false
                    // A non-blank err_msg is treated like a network error: onError runs, the
                    // message is shown and the room detail is reloaded.
                    if (!response.err_msg.isNullOrBlank()) {
                        onError()
                        ToastUtil.showLENGTH_SHORT(response.err_msg)
                        RoomHeartManager.getInstance().refreshDetail()
                        return@subscribe
                    }
                    // A server seat count, when present, replaces the local one before onSuccess
                    // runs.
                    response.seat_used?.let { seatUsed = it }
                    onSuccess(response)
                },
                {
                    if (isCurrent() && current == operation) {
                        requesting = false
                        onError()
                        ToastUtil.showLENGTH_SHORT(it)
                        RoomHeartManager.getInstance().refreshDetail()
                    }
                }
            )
        )
    }

    private fun hasMicrophonePermission(): Boolean {
        // Reports false when the application context is unavailable.
        val app = room.application() ?: return false
        return ContextCompat.checkSelfPermission(
            app,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun withMicrophonePermission(activity: Activity, granted: () -> Unit) {
        // Prompts never stack, and no prompt is started on a finishing or destroyed activity.
        if (permissionRequesting || !isCurrent() || activity.isFinishing || activity.isDestroyed) {
            return
        }
        permissionRequesting = true
        PermissionProxy.with(
            activity,
            object : PermissionProxyListener {
                override fun onGranted() {
                    permissionRequesting = false
                    if (!isCurrent() || activity.isFinishing || activity.isDestroyed) return
                    granted()
                    // The invitation may have been suppressed while the prompt was open, so it is
                    // retried here.
                    showInvitation()
                }

                override fun onDenied(deniedPermissions: List<String?>, isPrompt: Boolean) {
                    permissionRequesting = false
                    if (!isCurrent()) return
                    ToastUtil.showLENGTH_SHORT(R.string.md5_d9a243053aa7d3fb87c675fe48cc73ce)
                }

                override fun onSettingBack() {
                    // After returning from settings the permission is checked again and routed to
                    // the grant or deny path.
                    if (PermissionProxy.hasPermissions(
                            activity,
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        onGranted()
                    } else {
                        onDenied(emptyList(), true)
                    }
                }
            }
        )
            .title(activity.getString(R.string.permission_issue_record_audio))
            .permissions(Manifest.permission.RECORD_AUDIO)
            .needGoSetting(true)
            .start()
    }

    /**
     * The manager counts as current only until destroy and only while the room still reports the
     * ids it was built for.
     */
    private fun isCurrent() = !destroyed && room.getVideoRoomIds() == roomIds
}
