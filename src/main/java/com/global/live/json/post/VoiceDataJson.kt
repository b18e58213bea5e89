/*
 * Wraps one required, non-null list of VoiceJson entries under voice_topics.
 */
package com.global.live.json.post

data class VoiceDataJson(
    var voice_topics: List<VoiceJson>
)
