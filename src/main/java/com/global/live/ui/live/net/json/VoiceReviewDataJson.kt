/*
 * Pairs two optional VoiceFeedJson values, voice_review and card, each null unless set.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.post.VoiceFeedJson

data class VoiceReviewDataJson(
    var voice_review: VoiceFeedJson? = null,
    var card: VoiceFeedJson? = null
)
