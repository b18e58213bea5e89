/*
 * Holds two nullable strings, link and content, read as a create configuration.
 */
package com.global.live.ui.live.net.json

data class LiveCreateConfigJson (
        var link: String?,//路径
        var content: String?//直播内容
)
