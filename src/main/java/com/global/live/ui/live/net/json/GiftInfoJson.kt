/*
 * Gift display data; every field is nullable and defaults to null.
 */
package com.global.live.ui.live.net.json

data class GiftInfoJson(
    var icon: String? = null,
    var price: String? = null,
    var cnt: Int? = null,
    var tag: String? = null,
    var name: String? = null
)
