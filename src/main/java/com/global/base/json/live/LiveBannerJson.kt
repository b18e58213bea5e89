package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * Codegen produces LiveBannerJsonJsonAdapter, which Moshi finds from this class's name.
 */
@JsonClass(generateAdapter = true)
data class LiveBannerJson(
    var id: Int = 0,
    var cover: String? = null,
    var cover_v2: String? = null,
    var frame: String? = null,
    var link: String? = null,
    var webview: String? = null,

    var resetRatio: Boolean = false,
    var ratio: Int? = 1,
    var viewHolderType: String? = null,
    var isReportFailEvent: Boolean = false,
    var isReportShowEvent: Boolean = false
){
    /** A local kind marker (RushBannerView.TYPE_BANNER_GAME_SCORE); not in the server's data nor in the adapter. */
    var subID: Int? = null

    constructor(subID: Int?) : this() {
        this.subID = subID
    }

    // Equality only looks at id, cover, link, webview and frame.
    override fun equals(other: Any?): Boolean {
        // A null other fails the type check, so the result is false.
        if (other !is LiveBannerJson) return false
        return id == other.id && cover == other.cover && link == other.link
                && webview == other.webview && frame == other.frame
    }

    override fun hashCode(): Int {
        var result: Int = id
        // Null strings hash to 0 through Kotlin's nullable hashCode extension, so absent fields
        // never throw here.
        result = 31 * result + cover.hashCode()
        result = 31 * result + frame.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + webview.hashCode()
        return result
    }
}
