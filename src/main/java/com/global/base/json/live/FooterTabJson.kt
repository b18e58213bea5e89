package com.global.base.json.live

/** A bottom tab's remind: the tab (tab_id), the kind of remind (type) and its count (num). */
data class FooterTabJson(var tab_id: Int? = null, var type: Int? = null, var num: Int? = null)
