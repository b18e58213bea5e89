/*
 * Classifies account ids: whether an id is in the configured official list, or equals one of two
 * fixed ids.
 */
package com.global.live.utils

import com.global.live.ui.live.utils.LiveConfig

object OfficialUtils {

    const val hiyaAssistant: Long = 10119
    const val systemMessage: Long = 10120

    /**
     * A linear scan of `official_mids` from the live config. It returns false when that list is
     * null or empty or has no match.
     */
    fun isOfficial(id: Long?): Boolean {
        LiveConfig.getLiveConfig().official_mids?.let { ids ->
            if (ids.isNotEmpty()) {
                for (officialId in ids) {
                    if (officialId == id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isHiyaAssistant(id: Long?): Boolean {
        // The explicit null check makes a null id return false.
        return id != null && id == hiyaAssistant
    }

    fun isSystemMessage(id: Long?): Boolean {
        return id != null && id == systemMessage
    }
}
