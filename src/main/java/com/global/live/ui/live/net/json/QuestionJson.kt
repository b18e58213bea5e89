/*
 * Pairs an optional numeric id with question text; both default to null.
 */
package com.global.live.ui.live.net.json

data class QuestionJson(
    var id: Int? = null,
    var question: String? = null
)
