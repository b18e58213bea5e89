package com.quavidex.test

import android.content.Context
import android.content.res.Configuration
import com.global.live.app.R
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The test screen's language check: the app's strings that [language] leaves as the default text,
 * as a JSON list of rows (index, key).
 */
object TestLanguage {

    @JvmStatic
    fun getFanyi(context: Context, language: String?): String? {
        if (language.isNullOrEmpty()) return null
        val local = resourcesFor(context, Locale(language))
        val base = resourcesFor(context, Locale.ROOT)
        val rows = JSONArray()
        for (field in R.string::class.java.fields) {
            val id = field.getInt(null)
            if (local.getString(id) == base.getString(id)) {
                rows.put(JSONObject().put("index", rows.length() + 1).put("key", field.name))
            }
        }
        return rows.toString()
    }

    private fun resourcesFor(context: Context, locale: Locale) =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(locale) }).resources
}
