/*
 * Shows room dialogs triggered by live-room events: invitations to the mic or to a group, an admin
 * request to open a closed mic, plain notices and exit confirmations. Each invitation method
 * returns early while its matching isShow flag is set, sets the flag before showing, and clears it
 * from its confirm or dismiss listener, so these methods show at most one dialog of each kind at a
 * time. Accepting a dialog passes the action to RoomHeartManager, RoomInstance or roomApi. The
 * voice-open dialog is kept in voiceOpenDialog so that DismissVoiceOpenRun, posted on
 * RoomHeartManager's handler, can close it, and clear resets every flag and that pending run.
 */
package com.global.live.ui.live

import android.content.Context
import android.view.View
import com.global.base.HiyaBase
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.wallet.HiyaWalletRequestManager
import com.global.live.ui.live.net.json.MicJson
import com.global.live.api.room.RoomApi
import com.global.live.resource.proto.StringProtoUtil
import com.global.live.utils.AnalyticManager
import com.global.live.widget.GLAlertDialog
import com.global.resource.R
import com.solvevio.json.JSON
import org.json.JSONException
import org.json.JSONObject

object RoomDialogUtils {
    /**
     * Built on first use and used by the V2 invite to report accept or reject.
     */
    val roomApi: RoomApi by lazy { RoomApi() }
    /**
     * Shared by both mic-invite methods, so a V1 invite is dropped while a V2 dialog is up, and
     * the reverse.
     */
    var isShowInvitesYouToMicDialog: Boolean = false
    var isShowInvitesYouGroupDialog: Boolean = false
    var isShowVoiceOpenDialog: Boolean = false
    var voiceOpenDialog: GLAlertDialog.Builder? = null

    /**
     * 主播邀请你上麦
     */
    fun anchorIniviteMic(context: Context?, data: String) {
        // A null context or a mic-invite dialog already on screen drops this invite before data is
        // parsed.
        if (context == null || isShowInvitesYouToMicDialog) {
            return
        }
        // json may be null, and the message then falls back to an empty inviter name.
        val json = JSON.parseObject(data, MicJson::class.java)
        isShowInvitesYouToMicDialog = true
        GLAlertDialog.Builder(context)
            .setMessage(context.getString(R.string.invites_you_to_use_the_mic, json?.member?.name ?: ""))
            .setCancel(R.string.Ingore)
            .setCancelable(false)
            .setDismissListener { isShowInvitesYouToMicDialog = false }
            .setConfirm(R.string.Accept) {
                isShowInvitesYouToMicDialog = false
                // 同意上麦
                RoomHeartManager.getInstance().liveForceUpMic(-1, "invite")
            }.setDismissListener {
                isShowInvitesYouToMicDialog = false
            }.show()
    }

    /**
     * 主播邀请你上麦v2
     */
    @Throws(JSONException::class)
    fun anchorInviteMicV2(context: Context?, data: String) {
        if (context == null || isShowInvitesYouToMicDialog) {
            return
        }
        // Malformed data throws JSONException here, before the flag is set, so no dialog state
        // changes. Missing keys give an empty message and an inviter of 0.
        val jsonObject = JSONObject(data)
        val msg = jsonObject.optString("msg", "")
        val inviteFrom = jsonObject.optLong("invite_from")
        isShowInvitesYouToMicDialog = true
        // Set on confirm so that the dismiss listener skips the rejection report.
        var accepted = false
        GLAlertDialog.Builder(context)
            .setMessage(msg)
            .setCancel(R.string.Ingore)
            .setCancelable(false)
            .setDismissListener { isShowInvitesYouToMicDialog = false }
            .setConfirm(R.string.Accept) {
                // Status 1 is sent on accept and 2 on dismiss without accept. The flag is cleared
                // when the dialog is dismissed, so later V1 and V2 invites are shown again.
                accepted = true
                roomApi.updateInviteStatus(RoomInstance.getInstance().roomId, HiyaBase.getMid() ?: 0L, 1,inviteFrom)
                    .mainThread()
                    .progressSubscribe {
                        isShowInvitesYouToMicDialog = false
                        // Joining the mic waits until the status update reaches the
                        // progressSubscribe callback.
                        RoomHeartManager.getInstance().liveForceUpMic(-1, "invite_v2")
                    }
            }.setDismissListener {
                isShowInvitesYouToMicDialog = false
                if (!accepted) {
                    roomApi.updateInviteStatus(RoomInstance.getInstance().roomId, HiyaBase.getMid(), 2,inviteFrom)
                        .mainThread()
                        .progressSubscribe {
                            isShowInvitesYouToMicDialog = false
                        }
                }
            }.show()
    }

    /**
     * 主播内容信息提示
     */
    fun anchorConetent(context: Context?, message: String) {
        // Notice dialog with a single OK button whose handler is empty.
        if (context == null) {
            return
        }
        GLAlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(false)
            .setCancelVisibility(View.GONE)
            .setConfirm(R.string.ok) {
            }.show()
    }


    /**
     * 房间关闭
     */
    fun roomClose(context: Context?) {
        if (context == null) {
            return
        }
        GLAlertDialog.Builder(context)
            .setMessage(R.string.Room_is_closed)
            .setCancelable(false)
            .setCancelVisibility(View.GONE)
            .setConfirm(R.string.ok) {
            }.show()
    }

    /**
     * 是否退出房间
     */
    fun roomEdit(context: Context?) {
        if (context == null) {
            return
        }
        GLAlertDialog.Builder(context)
            .setMessage(R.string.Sure_to_log_out_of_the_room)
            .setConfirm(R.string.exit) {
                // liveQuit is sent for the current roomId before exit runs.
                RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId)
                RoomInstance.getInstance().exit()
            }
            .setCancel(R.string.wait, null)
            .show()
    }

    /**
     * 金币提示
     */
    fun roomGoldCoins(context: Context?) {
        if (context == null) {
            return
        }
        // Confirming leaves the room the same way as roomEdit, after warning that gold coins are
        // not refunded.
        GLAlertDialog.Builder(context).setMessage(R.string.Gold_coins_will_not_be_refunded_if_you_leave_now, R.string.Alert)
            .setConfirm(R.string.Confirm) {
                RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().roomId)
                RoomInstance.getInstance().exit()
            }.show()
    }

    /**
     * 主播邀请你进入公会
     */
    fun anchorIniviteGroup(context: Context?, name: String) {
        // Same guard pattern as the mic invite, but with a separate flag, so a group invite can
        // show beside a mic invite.
        if (context == null || isShowInvitesYouGroupDialog) {
            return
        }
        isShowInvitesYouGroupDialog = true
        GLAlertDialog.Builder(context)
            .setMessage(String.format(StringProtoUtil.getString("md5_7584ff67e1a4189770d57355c77089ad"), name))
            .setCancel(R.string.Reject)
            .setCancelable(false)
            .setDismissListener { isShowInvitesYouGroupDialog = false }
            .setConfirm(R.string.Accept) {
                isShowInvitesYouGroupDialog = false
                RoomHeartManager.getInstance().liveJoinGroup("3", {}, null, "invite", null, HiyaWalletRequestManager.UN_JUMP_WALLET)
            }.setDismissListener {
                isShowInvitesYouGroupDialog = false
            }.show()
    }

    /**
     *
     * 管理员打开关闭状态下的mute
     */
    fun onVoiceOpen(context: Context?, data: String) {
        if (context == null || isShowVoiceOpenDialog) {
            return
        }
        // The dialog appears only when the user's own mic exists and has close_status 1. A user
        // who is not on a mic gets nothing.
        val mic = RoomInstance.getInstance().getMic(HiyaBase.getMid() ?: 0L)
        if (mic != null && mic.close_status == 1) {
            isShowVoiceOpenDialog = true
            // Prefers the activity held by AnalyticManager and falls back to the given context.
            val activityContext = AnalyticManager.activity ?: context
            voiceOpenDialog = GLAlertDialog.Builder(activityContext)
                .setMessage(R.string.admin_invites_you_to_open_mic)
                .setCancelable(false)
                .setConfirm(R.string.Open_mic) {
                    val mPosition = RoomInstance.getInstance().getMicIndex(HiyaBase.getMid() ?: 0L)
                    // If the user has left the mic while the dialog was open, the index is -1 and
                    // confirming does nothing.
                    if (mPosition == -1) {
                        return@setConfirm
                    }
                    RoomHeartManager.getInstance().roomChangeVoice(HiyaBase.getMid() ?: 0L,
                        "invited", mPosition, 0)
                }.setDismissListener {
                    isShowVoiceOpenDialog = false
                    // Cancels the pending auto-dismiss so that it cannot close a later dialog
                    // stored in voiceOpenDialog.
                    RoomHeartManager.getInstance().mHandler.removeCallbacks(DismissVoiceOpenRun)
                    voiceOpenDialog = null
                }
                .setCancel(R.string.Reject)
            voiceOpenDialog?.show()
            // Closes the dialog after 5000 ms if it is still unanswered. Its dismiss listener then
            // clears the flag and the stored builder.
            RoomHeartManager.getInstance().mHandler.postDelayed(DismissVoiceOpenRun, 5000L)
        }
    }

    /**
     * Reads voiceOpenDialog only when it runs, so it closes whichever voice-open dialog is
     * current, or does nothing when that is null.
     */
    var DismissVoiceOpenRun: Runnable = Runnable { voiceOpenDialog?.dismiss() }

    /**
     * Resets state without dismissing anything, so a voice-open dialog still on screen is only
     * dropped from voiceOpenDialog.
     */
    fun clear() {
        isShowInvitesYouToMicDialog = false
        isShowInvitesYouGroupDialog = false
        isShowVoiceOpenDialog = false
        RoomHeartManager.getInstance().mHandler.removeCallbacks(DismissVoiceOpenRun)
        voiceOpenDialog = null
    }
}
