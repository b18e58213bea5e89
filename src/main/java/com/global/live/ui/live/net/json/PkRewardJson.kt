/*
 * Pairs two optional strings, icon and desc, both defaulting to null.
 */
package com.global.live.ui.live.net.json

data class PkRewardJson(
    var icon: String? = null,
    var desc: String? = null,
) {
}
