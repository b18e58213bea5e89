/*
 * Holds a screenshot-share response; every field is nullable and defaults to null.
 */
package com.global.base.json.screenshot

data class ScreenshotShareJson(
    var err_msg: String? = null,
    var coins: Int? = null,
    var l_num: Int? = null,
    var feedback_url: String? = null
)
