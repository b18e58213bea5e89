package com.global.live.ui.gift

import android.app.Activity
import org.json.JSONObject

/**
 * The number keyboard a web page asks for ("showKeyboardInputView"): the gift-count input sheet,
 * capped at the page's "maxCount" (999 when absent); the typed number goes back to the page as text.
 */
class InputCntH5Sheet(activity: Activity, data: String?) {
    private val sheet = InputgiftCntSheet(activity, maxCount(data))

    fun setOnSetData(onSetData: (String?) -> Unit) {
        sheet.onSetData = { cnt -> onSetData(cnt.toString()) }
    }

    fun showOption(): Boolean = sheet.showOption()

    private companion object {
        fun maxCount(data: String?): Int =
            runCatching { JSONObject(data.orEmpty()).optInt("maxCount", 999) }.getOrDefault(999).takeIf { it > 0 } ?: 999
    }
}
