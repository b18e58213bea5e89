/*
 * Routes each room prompt callback to a toast or a RoomDialogUtils call. Depending on the
 * callback, null text either suppresses the prompt or is replaced by an empty string.
 */
package com.global.live.ui.live

import android.app.Activity
import com.global.live.ui.live.base.ToastDialogUtils
import com.global.live.utils.ToastUtil
import com.global.resource.R

/**
 * The room prompts of [ToastDialogUtils.OnShowToastDialogListener]: toasts through ToastUtil,
 * dialogs through RoomDialogUtils, which keeps each kind to one at a time.
 */
class ToastDialogDelegate : ToastDialogUtils.OnShowToastDialogListener {

    override fun showToast(msg: String?) {
        // A null or empty message shows nothing.
        if (!msg.isNullOrEmpty()) ToastUtil.showLENGTH_SHORT_CENTER(msg)
    }

    override fun showToast(code: Int) {
        // Codes other than the three listed show no toast.
        when (code) {
            ToastDialogUtils.TOAST_MIC_OFFED, ToastDialogUtils.TOAST_MIC_OFFED_V2 ->
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.out_of_mic_with_host)
            ToastDialogUtils.TOAST_VOICE_OFF_BY_ANCHOR ->
                ToastUtil.showLENGTH_SHORT_CENTER(R.string.The_host_turned_off_your_mic)
        }
    }

    override fun anchorIniviteMic(activity: Activity?, data: String?) {
        // A null invite payload returns before any dialog is built.
        RoomDialogUtils.anchorIniviteMic(activity, data ?: return)
    }

    override fun anchorInviteMicV2(activity: Activity?, data: String?) {
        // Exceptions thrown while the V2 invite dialog is built are printed and swallowed, so the
        // room keeps running.
        try {
            RoomDialogUtils.anchorInviteMicV2(activity, data ?: return)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun anchorConetent(activity: Activity?, content: String?) {
        // Unlike the invites, a null content still shows the dialog, with empty text; onVoiceOpen
        // does the same.
        RoomDialogUtils.anchorConetent(activity, content ?: "")
    }

    override fun roomClose(activity: Activity?) {
        RoomDialogUtils.roomClose(activity)
    }

    override fun anchorIniviteGroup(activity: Activity?, name: String) {
        RoomDialogUtils.anchorIniviteGroup(activity, name)
    }

    override fun onVoiceOpen(activity: Activity?, data: String?) {
        RoomDialogUtils.onVoiceOpen(activity, data ?: "")
    }

    override fun clearDialog() {
        RoomDialogUtils.clear()
    }
}
