/*
 * Wraps the PK application countdown as a nullable Long that defaults to null.
 */
package com.global.live.ui.live.net.json

data class PKRequstTimeJson(
    var apply_count_down: Long? = null
)
