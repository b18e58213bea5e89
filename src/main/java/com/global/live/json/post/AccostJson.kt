package com.global.live.json.post

/**
 * 打招呼
 */
data class AccostJson(var toast: String? = null)
