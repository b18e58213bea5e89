/*
 * Holds one page of relation cards parsed by Moshi, with a paging offset and a more flag.
 */
package com.global.base.json.live

import com.squareup.moshi.JsonClass

/**
 * offset and more have no defaults, so parsing fails when either is missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class RelationCardsDataJson(
    var relation_cards: List<RelationCardsJson>? = null,
    var offset: String,
    var more: Int,
    var font_color: String? = null,
    //跳转链接
    var card_detail_url: String? = null,
    var half: PlatformHalfJson? = null
)
