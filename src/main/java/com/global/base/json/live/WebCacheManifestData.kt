package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * H5包浅层缓存文件配置
 */
@JsonClass(generateAdapter = true)
data class WebCacheManifestData(
    /**
     * 浅层缓存匹配路径
     */
    val match_rules: ArrayList<String>? = null,
    val files: ArrayList<WebCacheManifestFileData>? = null
)
