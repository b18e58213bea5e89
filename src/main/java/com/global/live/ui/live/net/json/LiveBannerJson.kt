/*
 * Holds one banner entry. equals compares all four properties, id, cover, link and webview.
 */
package com.global.live.ui.live.net.json

/**
 * Banner
 */
data class LiveBannerJson(
    var id: Int,
    var cover: String?,//图片地址
    var link: String?,
    var webview: String?
) {
    override fun equals(other: Any?): Boolean {
        val json = other as? LiveBannerJson ?: return false
        return id == json.id && cover == json.cover && link == json.link && webview == json.webview
    }
}
