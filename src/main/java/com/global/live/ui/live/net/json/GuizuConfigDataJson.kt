/*
 * Holds the image-sending goods list and whether image sending is enabled.
 */
package com.global.live.ui.live.net.json

import java.util.ArrayList

data class GuizuConfigDataJson(
        var send_img_goods : ArrayList<GuizuConfigJson>?,
        var enable_send_img : Boolean?,
)
