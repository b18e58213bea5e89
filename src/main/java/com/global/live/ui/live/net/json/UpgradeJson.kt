/*
 * Holds upgrade prompt data: a required int type plus optional image, text and version.
 */
package com.global.live.ui.live.net.json

data class UpgradeJson(
    var image_url: String?,
    var text: String?,
    var type: Int,
    var upgrade_ver: String?
)
