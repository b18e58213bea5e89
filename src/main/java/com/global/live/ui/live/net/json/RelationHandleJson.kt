package com.global.live.ui.live.net.json

/**
 * 处理关系
 * */
data class RelationHandleJson(
    //文案
    var content: String?
)
