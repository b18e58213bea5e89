package com.global.live.ui.me

import android.content.Context
import com.global.live.ui.webview.SchemeUtils
import com.global.live.ui.wallet.WalletActivity
import org.json.JSONObject

object OpenWalletUtils {
  /**
   * Opens url through SchemeUtils with from as the only param. A null from adds no key.
   */
  fun openGuizu(context: Context, url: String?, from: String?) {
    val param = JSONObject()
    param.put("from", from)
    SchemeUtils.openActivityByUrl(context, url, null, null, param, false)
  }

  /**
   * Opens the wallet from [from]; [rechargeNum] is how much the user was short, which the wallet
   * screen does not take.
   */
  fun openWallet(context: Context, from: String?, rechargeNum: Long? = null) {
    WalletActivity.open(context, from)
  }

  /** Opens the wallet from [from] for the [tab] that asked (e.g. "ludo"); the wallet opens as usual. */
  fun openWallet1(context: Context, from: String?, tab: String?) {
    WalletActivity.open(context, from)
  }
}
