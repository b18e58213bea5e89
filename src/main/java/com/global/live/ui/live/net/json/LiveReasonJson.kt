/*
 * Pairs a numeric reason id with its text content, neither defaulted.
 */
package com.global.live.ui.live.net.json

data class LiveReasonJson(
    var id: Int,
    var content: String
)
