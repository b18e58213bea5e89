/*
 * Image-selection options; every field is nullable and defaults to null, so omitted values stay
 * null.
 */
package com.global.live.ui.live.net.json

data class SelectImagesJson(
    var singleSelected: Boolean? = null,
    var singleJumpEdit: Boolean? = null,
    var singleJumpEditW2H: Float? = null,
    var maxNum: Int? = null
)
