/*
 * Wraps one nullable voice_feed value, which has no default and must be passed explicitly.
 */
package com.global.live.ui.live.net.json

import com.global.live.json.post.VoiceFeedJson

data class VoiceInfoDataJson(
        var voice_feed: VoiceFeedJson?
)
