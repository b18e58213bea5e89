package com.global.base.utils

import com.bumptech.glide.load.model.GlideUrl

/**
 * A Glide url cached by its address without the query, so that one file served under changing
 * signed parameters is downloaded once.
 */
class HiyaGlideUrl(private val url: String) : GlideUrl(url) {

    override fun getCacheKey(): String = url.substringBefore('?')
}
