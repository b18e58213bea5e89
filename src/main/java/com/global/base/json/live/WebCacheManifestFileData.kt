package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * H5包浅层缓存文件配置
 */
@JsonClass(generateAdapter = true)
data class WebCacheManifestFileData (
    /**
     * 请求路径
     */
    val requestPath: String? = null,
    /**
     * 替代的本地H5文件路径
     */
    val localPath: String? = null
)
