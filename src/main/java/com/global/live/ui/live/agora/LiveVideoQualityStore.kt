/*
 * Persists the chosen video quality per role in common preferences as one JSON object keyed by
 * host or audience, falling back to SD.
 */
package com.global.live.ui.live.agora

import androidx.core.content.edit
import com.global.live.background.AppInstances
import org.json.JSONObject

object LiveVideoQualityStore {

    fun get(asHost: Boolean): LiveVideoConfig.Quality {
        val role = if (asHost) HOST else AUDIENCE
        return parse(storedJson().optString(role)) ?: LiveVideoConfig.Quality.SD
    }

    fun save(asHost: Boolean, quality: LiveVideoConfig.Quality) {
        val role = if (asHost) HOST else AUDIENCE
        // Updating the whole stored object keeps the other role's value.
        val qualityByRole = storedJson().apply { put(role, quality.name) }
        AppInstances.getCommonPreference().edit {
            putString(KEY, qualityByRole.toString())
        }
    }

    private fun storedJson(): JSONObject {
        val value = AppInstances.getCommonPreference().getString(KEY, null).orEmpty()
        if (value.isEmpty()) return JSONObject()
        // Example: a stored plain "HD" fails JSON parsing, matches Quality.HD and becomes
        // {"host":"HD"}; any other unparseable text yields an empty object.
        return runCatching { JSONObject(value) }.getOrNull() ?: parse(value)?.let {
            JSONObject().put(HOST, it.name)
        } ?: JSONObject()
    }

    private fun parse(name: String): LiveVideoConfig.Quality? {
        return LiveVideoConfig.Quality.entries.firstOrNull { it.name == name }
    }

    private const val KEY = "key_live_create_video_quality"
    private const val HOST = "host"
    private const val AUDIENCE = "audience"
}
