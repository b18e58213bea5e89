package com.global.live.ui.live.base

import android.app.Activity
import com.global.live.utils.ToastUtil
import com.global.resource.R

/**
 * The room's prompts: BaseRoomInstance raises them through [OnShowToastDialogListener] as room
 * messages arrive, and RoomInstance hands it the app's implementation.
 */
object ToastDialogUtils {
    /** Toast codes of [OnShowToastDialogListener.showToast]. */
    const val TOAST_MIC_OFFED = 3001
    const val TOAST_VOICE_OFF_BY_ANCHOR = 3002
    const val TOAST_MIC_OFFED_V2 = 3004

    interface OnShowToastDialogListener {
        fun showToast(msg: String?)
        fun showToast(code: Int)
        fun anchorIniviteMic(activity: Activity?, data: String?)
        fun anchorInviteMicV2(activity: Activity?, data: String?)
        fun anchorConetent(activity: Activity?, content: String?)
        fun roomClose(activity: Activity?)
        fun anchorIniviteGroup(activity: Activity?, name: String)
        fun onVoiceOpen(activity: Activity?, data: String?)
        fun clearDialog()

        /** The voice engine reported a network error (TX/SW voice models). */
        fun showToastNetFaled() = ToastUtil.showLENGTH_SHORT_CENTER(R.string.Your_network_is_abnormal)

        /** A song of the room's music list could not be played (its file is gone). */
        fun showToastFaled() = ToastUtil.showLENGTH_SHORT_CENTER(R.string.failed_to_load)
    }
}
