package com.global.live.api.post

import com.global.live.json.post.VoiceFeedJson
import com.global.live.ui.live.net.json.VoiceTopicJson

/** The reply of PostApi.getVoiceTopic: one voice topic. */
class VoiceTopicDetailJson {
    var voice_topic: VoiceTopicJson? = null
}

/**
 * The reply of a like or a skip on a voice card. show_alert: 1 opens the success sheet, 2 toasts;
 * text, when set, is sent to the card's member; card is the next card to show.
 */
class VoiceCardActionJson {
    var show_alert: Int? = null
    var text: String? = null
    var card: VoiceFeedJson? = null
}

/** The reply of PostApi.topicDefaultContent: the hint text for the chosen topics. */
class TopicDefaultContentJson {
    var content: String? = null
}

/** One page of the voice card feed; meta carries the paging. */
class RecommendVoiceJson {
    var list: ArrayList<VoiceFeedJson> = ArrayList()
    var meta: PageMetaJson? = null
}

class PageMetaJson {
    var offset: Long? = null
    var more: Boolean? = null
}
