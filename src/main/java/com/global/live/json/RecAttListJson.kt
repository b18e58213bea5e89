/*
 * Wraps a nullable list of RecAttJson entries, null by default.
 */
package com.global.live.json

data class RecAttListJson(
    var list: ArrayList<com.global.live.json.RecAttJson>? = null,
) {
}
