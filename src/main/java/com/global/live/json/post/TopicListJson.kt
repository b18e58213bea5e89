/*
 * Holds a topic list, a second hot_list, an offset and a more flag; all fields are nullable.
 */
package com.global.live.json.post

import java.util.ArrayList

data class TopicListJson(
    var list: ArrayList<SimpleTopicJson>? = null,
    var hot_list: List<SimpleTopicJson>? = null,
    var offset: Long? = null,
    var more: Boolean? = false
)
