package com.global.live.json

import com.global.live.ui.live.net.json.QuestionJson
import com.squareup.moshi.JsonClass

/** The dice game's questions to pick from. */
@JsonClass(generateAdapter = true)
data class GameQuestionJson(
    var question_list: List<QuestionJson>? = null,
)
