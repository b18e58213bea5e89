/*
 * Holds a nullable id, price and day count.
 */
package com.global.live.ui.live.net.json

data class GuizuConfigJson(
        var id: Int?,
        var price: Int?,
        var day: Int?
)
