package com.global.live.ui.me

import android.content.Context
import com.global.live.ui.webview.SchemeUtils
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
}
