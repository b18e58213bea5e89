package com.global.base.utils

import android.content.Context
import com.global.live.ui.live.net.json.LanguageJson
import com.global.live.ui.live.net.json.MedalIconJson
import com.global.live.ui.live.net.json.MedalIconLanguageJson
import com.global.live.utils.RtlUtils
import java.util.Locale

/**
 * The app's language, taken from the locale its resources use, and picking of server texts that
 * come in one field per language ([LanguageJson]).
 */
object Language2Util {

    /** The language codes that [LanguageJson] holds; Chinese texts stand under "hk". */
    private val SUPPORTED = setOf("en", "id", "ar", "tr", "vi", "ms", "hk", "th", "hi")

    /** The current language code, "en" when the app's language has no texts of its own. */
    @JvmStatic
    fun getLanguage(): String {
        val locale = RtlUtils.getLocale()
        val code = when (locale.language) {
            "in" -> "id"
            "zh" -> "hk"
            else -> locale.language
        }
        return if (code in SUPPORTED) code else "en"
    }

    @JvmStatic
    fun isRtl(): Boolean = RtlUtils.isRtl()

    /** The locale the app's resources use: the one configured for [context], else the default. */
    @JvmStatic
    fun getLocale(context: Context?): Locale? {
        val locales = context?.resources?.configuration?.locales
        return if (locales != null && !locales.isEmpty) locales[0] else Locale.getDefault()
    }

    /**
     * The text of [map] in the current language, else its English text, else [default].
     */
    @JvmStatic
    @JvmOverloads
    fun getStrByLanguage(map: LanguageJson?, default: String? = null): String? {
        if (map == null) return default
        val text = byLanguage(map.en, map.id, map.ar, map.tr, map.vi, map.ms, map.hk, map.th, map.hi)
        return text?.takeIf { it.isNotEmpty() } ?: map.en?.takeIf { it.isNotEmpty() } ?: default
    }

    /** The medal icon of [map] in the current language, else its English one. */
    @JvmStatic
    fun getMedalByLanguage(map: MedalIconLanguageJson?): MedalIconJson? {
        if (map == null) return null
        val icon = byLanguage(map.en, map.id, map.ar, map.tr, map.vi, map.ms, map.hk, map.th, map.hi)
        return icon?.takeIf { !it.url.isNullOrEmpty() } ?: map.en
    }

    /** The one of a server item's per-language values that stands for the current language. */
    private fun <T> byLanguage(en: T?, id: T?, ar: T?, tr: T?, vi: T?, ms: T?, hk: T?, th: T?, hi: T?): T? =
        when (getLanguage()) {
            "id" -> id
            "ar" -> ar
            "tr" -> tr
            "vi" -> vi
            "ms" -> ms
            "hk" -> hk
            "th" -> th
            "hi" -> hi
            else -> en
        }

    /**
     * The Chinese text of [text] for the log sheet, handed to [callback]. Stand-in: the app has no
     * translation service in this build, so the answer is always null (no translation).
     */
    @JvmStatic
    fun getZhString(text: String, callback: (String?) -> Unit) {
        callback(null)
    }
}
