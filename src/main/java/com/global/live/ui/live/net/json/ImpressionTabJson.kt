/*
 * Describes one tab: numeric id, optional name and optional change flag.
 */
package com.global.live.ui.live.net.json

data class ImpressionTabJson(var tab_id: Int, var tab_name: String?, var isChange: Boolean?)
