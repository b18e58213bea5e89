/*
 * Holds a gift entry's text, icon, lock state and count; isShow defaults to false.
 */
package com.global.live.ui.live.net.json

data class PkVipGiftInfoJson(
    var title: String? = null,
    var content: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var lock: Boolean? = null,
    var count: Int ? = null,
    var isShow:Boolean = false,
)
