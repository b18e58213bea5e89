package com.global.live.utils

import android.text.TextUtils
import android.view.View
import com.global.live.common.AppController
import com.global.live.ui.live.net.json.LanguageJson
import java.util.Locale

/**
 * The app's language as its resources are configured, and whether it reads right to left.
 */
object RtlUtils {

    /** Property form of [isRtl], for the callers that read it as a value. */
    @get:JvmName("isRtlValue")
    val isRtl: Boolean
        get() = isRtl()

    @JvmStatic
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(getLocale()) == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getLocale(): Locale {
        val context = AppController.instance
        val locales = context?.resources?.configuration?.locales
        return if (locales != null && !locales.isEmpty) locales[0] else Locale.getDefault()
    }

    /** The language code of the app's locale, e.g. "en", "ar", "zh". */
    @JvmStatic
    fun getLanguage(): String = getLocale().language ?: "en"

    /** The text of [json] in the app's language, else its English text. */
    @JvmStatic
    fun getStrByLanguage(json: LanguageJson?): String? {
        json ?: return null
        val text = when (getLanguage()) {
            "ar" -> json.ar
            "in", "id" -> json.id
            "tr" -> json.tr
            "vi" -> json.vi
            "ms" -> json.ms
            "zh" -> json.hk
            "th" -> json.th
            "hi" -> json.hi
            else -> json.en
        }
        return if (text.isNullOrEmpty()) json.en else text
    }
}
