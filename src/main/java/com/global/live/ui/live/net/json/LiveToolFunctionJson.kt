/*
 * Holds one tool entry with its name, icon, url, type and optional rocket or turntable info; every
 * property defaults to null.
 */
package com.global.live.ui.live.net.json

data class LiveToolFunctionJson(
        var name: String? = null,
        var icon: String? = null,
        var url: String? = null,
        var is_show: Boolean? = null,
        var type: Int? = null,
        var rocket_info: RocketJson? = null,
        var turntable_info: TurntableInfoJson? = null,
        var from: String? = null,
        var red: Boolean? = null
)
