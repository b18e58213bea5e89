/*
 * Holds relation cards with a non-null offset string and integer more value.
 */
package com.global.live.ui.live.net.json

data class RelationCardsDataJson(
    var relation_cards: List<RelationCardsJson>?,
    var offset: String,
    var more: Int
)
