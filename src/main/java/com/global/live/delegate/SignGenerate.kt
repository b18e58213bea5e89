package com.global.live.delegate

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The sign that the acceleration client and its log upload are set up with: HMAC-SHA256 of the
 * device id under the app's key (given in Base64), itself in Base64. Null without a device id.
 */
object SignGenerate {

    @JvmStatic
    fun generateSign(deviceId: String?, keyBase64: String): String? {
        if (deviceId.isNullOrEmpty()) return null
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(Base64.decode(keyBase64, Base64.NO_WRAP), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(deviceId.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
