/*
 * Holds one member's titled relation data; all four fields are nullable and default to null.
 */
package com.global.live.ui.live.net.json

data class OnMicShowRelationJson(
    var mid: Long? = null,
    var relation_type: Int? = null, // 带头衔的关联关系:0无关系；1自己；
    var relation_level: Int? = null,
    var name: String? = null
)
