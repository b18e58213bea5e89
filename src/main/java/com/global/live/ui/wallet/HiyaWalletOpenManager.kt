/*
 * Routes a wallet-open request to another process over IPC. Only when that send does not answer
 * "true" does it handle the request in the current foreground activity: it parses the JSON payload
 * through an async callback, then either opens its link directly or asks first in a dialog.
 */
package com.global.live.ui.wallet

import android.content.Context
import com.global.base.HiyaBase
import com.global.base.json.live.LiveWalletOpenJson
import com.global.live.utils.moshi.MoshiUtils
import com.global.live.process.IPCInstance
import com.global.live.process.IPCType
import com.global.live.utils.ActivityStackManager
import com.global.live.widget.GLAlertDialog

object HiyaWalletOpenManager {

    fun openWallet(data: String?) {
        val handle = IPCInstance.getInstance().sendGameMsg(IPCType.OPEN_WALLET, data)
        // A null reply or any other text falls back to local handling. If there is no current
        // activity, the request is dropped.
        if (!"true".equals(handle, ignoreCase = true)) {
            val activity = ActivityStackManager.getCurrentActivity()
            if (activity != null) {
                doOpenWalletAction(activity, data)
            }
        }

    }

    fun doOpenWalletAction(context: Context, data: String?) {
        data?.let {
            MoshiUtils.parseAsync(data, LiveWalletOpenJson::class.java) { walletData ->
                if (walletData.isAlertDialog) {
                    GLAlertDialog.Builder(context)
                        .setMessage(walletData.title)
                        .setConfirm(walletData.button2) {
                            HiyaBase.openActivityByUrl(context, walletData.lk)
                        }
                        .setCancel(walletData.button1) {

                        }
                        .show()
                } else {
                    HiyaBase.openActivityByUrl(context, walletData.lk)
                }
            }
        }
    }
}
