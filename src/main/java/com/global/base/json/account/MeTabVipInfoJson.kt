/*
 * Holds display data parsed from JSON, such as image URLs, texts, colors, flags, counts and an
 * expiry time, with every property nullable. Moshi's generated adapter writes each JSON key onto
 * the property of the same name. Of the constructor parameters, only level_icon has no default, so
 * Kotlin callers must pass it explicitly.
 */
package com.global.base.json.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeTabVipInfoJson(
        var background_url: String? = null,
        var title: String? = null,
        var icon: String? = null,
        var privilege_count: Int? = null,
        var level_icon: Map<Int, String>?,
        var effect_url: String? = null,
        var bonus_ratio: Float? = null,
        var is_bonus_act_doing: Boolean? = null,
        var bonus_color: String? = null,
        var type: Int? = null,
        var link_url: String? = null,
        var mission_red_dot: Boolean? = null,
        var bubble_msg: String? = null,
        var text_color: String? = null,
        var red_dot: Boolean? = null,
        var cp_avatar_frame: String? = null,
        var cp_target_avatar: String? = null,
        var cp_status: Int? = null,
        var cp_expire_at: Long? = null
) {
    /**
     * Lists all nineteen properties in declaration order, so a new constructor property must also
     * be added here or it will be missing from this output.
     */
    override fun toString(): String {
        return "MeTabVipInfoJson(background_url=$background_url, title=$title, icon=$icon, privilege_count=$privilege_count, level_icon=$level_icon, effect_url=$effect_url, bonus_ratio=$bonus_ratio, is_bonus_act_doing=$is_bonus_act_doing, bonus_color=$bonus_color, type=$type, link_url=$link_url, mission_red_dot=$mission_red_dot, bubble_msg=$bubble_msg, text_color=$text_color, red_dot=$red_dot, cp_avatar_frame=$cp_avatar_frame, cp_target_avatar=$cp_target_avatar, cp_status=$cp_status, cp_expire_at=$cp_expire_at)"
    }
}
