/*
 * Holds a relation message in which every property has a null or zero default, so it can be built
 * with no arguments.
 */
package com.global.base.json.live

import com.global.base.json.img.ImageJson

data class RelationSpMsgJson(
    var title: String? = null,
    var status: Int = 0,
    var apply_id: String? = null,
    var type: Int = 0,
    var img: ImageJson? = null,
    var accept_tickets: Int = 0,
    var experience_days: Int = 0,
    var expire_at: Long = 0,
    var jump_url: String? = null
)
