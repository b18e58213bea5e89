/*
 * Declares the post and voice card requests for Retrofit. PostApi builds every JSON body and
 * returns these Observables unchanged. Four of the reply classes come from PostReplyJson.kt in
 * this package.
 */
package com.global.live.api.post

import com.global.live.json.EmptyJson
import com.global.live.json.post.FeedDataJson
import com.global.live.json.post.TopicListJson
import com.global.live.ui.live.net.json.VoiceInfoDataJson
import com.global.live.ui.live.net.json.VoiceLikeDataJson
import com.global.live.ui.live.net.json.VoiceTopicDataJson
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/** The post and voice card requests: a JSON body each, posted to /live/post/<name>. */
interface PostService {
    @POST("/live/post/publish")
    fun publish(@Body json: JSONObject): Observable<FeedDataJson>

    @POST("/live/post/topic_default_content")
    fun topicDefaultContent(@Body json: JSONObject): Observable<TopicDefaultContentJson>

    @POST("/live/post/recommend_topic_list")
    fun recommendTopicList(@Body json: JSONObject): Observable<TopicListJson>

    @POST("/live/post/voice_delete")
    fun voiceDelete(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/post/voice_likes")
    fun voiceLikes(@Body json: JSONObject): Observable<VoiceLikeDataJson>

    @POST("/live/post/publish_voice")
    fun publishVoice(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/post/voice_topics")
    fun voiceTopics(@Body json: JSONObject): Observable<VoiceTopicDataJson>

    /**
     * The reply carries a page of VoiceFeedJson cards plus meta, which holds offset and more.
     */
    @POST("/live/post/recommend_voice")
    fun recommendVoice(@Body json: JSONObject): Observable<RecommendVoiceJson>

    /**
     * voiceLike and voiceSkip share the VoiceCardActionJson reply, so both actions can be handled
     * the same way.
     */
    @POST("/live/post/voice_like")
    fun voiceLike(@Body json: JSONObject): Observable<VoiceCardActionJson>

    @POST("/live/post/voice_skip")
    fun voiceSkip(@Body json: JSONObject): Observable<VoiceCardActionJson>

    @POST("/live/post/get_voice_topic")
    fun getVoiceTopic(@Body json: JSONObject): Observable<VoiceTopicDetailJson>

    @POST("/live/post/select_card_options")
    fun selectCardOptions(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Replies with VoiceInfoDataJson, while publishVoice replies with EmptyJson.
     */
    @POST("/live/post/publish_my_voice")
    fun publishMyVoice(@Body json: JSONObject): Observable<VoiceInfoDataJson>
}
