/*
 * Holds a link and its content text, both nullable and with no defaults.
 */
package com.global.base.json.live

data class LiveCreateConfigJson(
    var link: String?,
    var content: String?
)
