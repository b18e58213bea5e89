/*
 * Holds a saved-image share response; every field is nullable and defaults to null.
 */
package com.global.base.json.screenshot

data class ScreenshotShareSaveImageJson(
    var err_msg: String? = null,
    var content: String? = null,
    var image_url: String? = null,
    var r_url: String? = null
)
