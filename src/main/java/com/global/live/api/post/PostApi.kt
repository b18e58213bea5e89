package com.global.live.api.post

import com.global.live.json.EmptyJson
import com.global.live.json.post.FeedDataJson
import com.global.live.json.post.TopicListJson
import com.global.live.ui.live.net.json.VoiceInfoDataJson
import com.global.live.ui.live.net.json.VoiceLikeDataJson
import com.global.live.ui.live.net.json.VoiceTopicDataJson
import com.solvevio.json.JSON
import com.solvevio.network.HttpEngine2
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

/** Wraps PostService: named arguments become the JSON body (a null value leaves its key out). */
class PostApi {

    private val postService by lazy {
        HttpEngine2.createAPI(PostService::class.java)
    }

    /**
     * Publishes a post: its text, the uploaded pictures (shot_info), a topic or a topic list, the
     * mood (state, shown to the poster alone when state_bind) and the mentioned users.
     */
    fun publish(
        contentType: Int?,
        text: String?,
        shot_info: JSONArray?,
        topic_id: Long?,
        scene: String?,
        state: Long?,
        state_bind: Boolean?,
        topic_list: List<Long>?,
        at_id_list: List<Any?>?
    ): Observable<FeedDataJson> {
        val json = JSONObject()
        json.put("content_type", contentType)
        json.put("text", text)
        json.put("shot_info", shot_info)
        json.put("topic_id", topic_id)
        json.put("scene", scene)
        json.put("state", state)
        json.put("state_bind", state_bind)
        json.put("topic_list", topic_list?.let { JSONArray(it) })
        json.put("at_id_list", at_id_list?.let { JSONArray(JSON.toJSONString(it)) })
        return postService.publish(json)
    }

    fun topicDefaultContent(topicIdList: List<Long>?): Observable<TopicDefaultContentJson> {
        val json = JSONObject()
        json.put("topic_list", topicIdList?.let { JSONArray(it) })
        return postService.topicDefaultContent(json)
    }

    fun recommendTopicList(): Observable<TopicListJson> = postService.recommendTopicList(JSONObject())

    fun voiceDelete(voice_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("voice_id", voice_id)
        return postService.voiceDelete(json)
    }

    fun voiceLikes(voice_id: Long?): Observable<VoiceLikeDataJson> {
        val json = JSONObject()
        json.put("voice_id", voice_id)
        return postService.voiceLikes(json)
    }

    fun publishVoice(topic_id: Long?, duration: Long?, url: String?, type: Int?, from: Int?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("topic_id", topic_id)
        json.put("duration", duration)
        json.put("url", url)
        json.put("type", type)
        json.put("from", from)
        return postService.publishVoice(json)
    }

    /** Publishes the user's own voice card (a recording of duration seconds at url). */
    fun publishMyVoice(duration: Int, url: String?, from: Int?): Observable<VoiceInfoDataJson> {
        val json = JSONObject()
        json.put("duration", duration)
        json.put("url", url)
        json.put("from", from)
        return postService.publishMyVoice(json)
    }

    /** The voice topics; gender picks the topics shown for that gender (0: all). */
    fun voiceTopics(recommend: Boolean?, scene: Int?, gender: Int? = 0): Observable<VoiceTopicDataJson> {
        val json = JSONObject()
        json.put("recommend", recommend)
        json.put("scene", scene)
        json.put("gender", gender)
        return postService.voiceTopics(json)
    }

    /** One page of voice cards of a topic; a null offset starts from the top. */
    fun recommendVoice(voice_tid: Long?, gender: Int?, offset: Long?): Observable<RecommendVoiceJson> {
        val json = JSONObject()
        json.put("voice_tid", voice_tid)
        json.put("gender", gender)
        json.put("offset", offset)
        return postService.recommendVoice(json)
    }

    fun voiceLike(voice_id: Long?, like: Int?, duration: Long?, type: Int?): Observable<VoiceCardActionJson> {
        val json = JSONObject()
        json.put("voice_id", voice_id)
        json.put("like", like)
        json.put("duration", duration)
        json.put("type", type)
        return postService.voiceLike(json)
    }

    fun voiceSkip(voice_id: Long?, duration: Long?, type: Int?): Observable<VoiceCardActionJson> {
        val json = JSONObject()
        json.put("voice_id", voice_id)
        json.put("duration", duration)
        json.put("type", type)
        return postService.voiceSkip(json)
    }

    fun getVoiceTopic(voice_tid: Long?): Observable<VoiceTopicDetailJson> {
        val json = JSONObject()
        json.put("voice_tid", voice_tid)
        return postService.getVoiceTopic(json)
    }

    /** The options (ids) the user picked on a question card. */
    fun selectCardOptions(card_type: Int?, option_ids: JSONArray?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("card_type", card_type)
        json.put("option_ids", option_ids)
        return postService.selectCardOptions(json)
    }
}
