/*
 * Declares the user requests for Retrofit. Each one posts the JSONObject it is given as the body
 * to a path under /live/user and returns an RxJava Observable of the reply. Most follow lists, the
 * block list and the relation lists share the UserMemberDataJson reply type, while the three
 * follow actions reply with a raw JSONObject. Nothing here fixes the body keys or the order of
 * calls.
 */
package com.global.live.api.user

import com.global.base.json.BaseDataJson
import com.global.live.json.EmptyJson
import com.global.live.json.UserMemberDataJson
import com.global.base.json.VisitorsJson
import com.global.live.json.account.MemberJson
import com.global.live.json.group.RecentlyChatListJson
import com.global.live.ui.live.net.json.ImpressionJson
import com.global.live.ui.live.net.json.ImpressionPreviewJson
import com.global.base.json.live.PendingRelationInviteJson
import com.global.base.json.live.StatusJson
import com.global.live.json.user.ReviewTagDataJson
import com.global.live.json.user.ReviewTagJson
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The user requests: a JSON body each, posted to /live/user/<name>. */
interface UserService {
    /**
     * attentionAdd, attentionCancel and attentionHad reply with a bare JSONObject, so callers read
     * its fields by key rather than through a typed class.
     */
    @POST("/live/user/attention_add")
    fun attentionAdd(@Body json: JSONObject): Observable<JSONObject>

    @POST("/live/user/attention_cancel")
    fun attentionCancel(@Body json: JSONObject): Observable<JSONObject>

    @POST("/live/user/attention_had")
    fun attentionHad(@Body json: JSONObject): Observable<JSONObject>

    @POST("/live/user/attention_atts")
    fun attentionAtts(@Body json: JSONObject): Observable<UserMemberDataJson>

    @POST("/live/user/attention_send_fans")
    fun attentionSendFans(@Body json: JSONObject): Observable<UserMemberDataJson>

    @POST("/live/user/attention_send_atts")
    fun attentionSendAtts(@Body json: JSONObject): Observable<UserMemberDataJson>

    /**
     * Both rupelation lists reply with UserMemberDataJson, like the follow lists.
     */
    @POST("/live/user/get_break_rupelation_list")
    fun getBreakRupelationList(@Body json: JSONObject): Observable<UserMemberDataJson>

    @POST("/live/user/get_rebuild_rupelation_list")
    fun getRebuildRupelationList(@Body json: JSONObject): Observable<UserMemberDataJson>

    @POST("/live/user/attention_fans")
    fun attentionFans(@Body json: JSONObject): Observable<UserMemberDataJson>

    /**
     * Unlike the other follow lists, the friend list replies with RecentlyChatListJson, the same
     * type that GroupService.recentlyChatList returns.
     */
    @POST("/live/user/attention_my_friend")
    fun attentionMyFriend(@Body json: JSONObject): Observable<RecentlyChatListJson>

    @POST("/live/user/my_visitors")
    fun myVisitors(@Body json: JSONObject): Observable<VisitorsJson>

    @POST("/live/user/my_blocks")
    fun myBlocks(@Body json: JSONObject): Observable<UserMemberDataJson>

    @POST("/live/user/block")
    fun block(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/user/unblock")
    fun unblock(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * getUserReviews replies with ReviewTagDataJson, while getReviewList wraps ReviewTagJson items
     * in BaseDataJson.
     */
    @POST("/live/user/get_user_reviews")
    fun getUserReviews(@Body json: JSONObject): Observable<ReviewTagDataJson>

    @POST("/live/user/get_review_list")
    fun getReviewList(@Body json: JSONObject): Observable<BaseDataJson<ReviewTagJson>>

    @POST("/live/user/review")
    fun review(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/user/impressions_preview")
    fun impressionsPreview(@Body json: JSONObject): Observable<ImpressionPreviewJson>

    /**
     * Setting impressions replies with the same BaseDataJson<ImpressionJson> list that
     * impressionList returns.
     */
    @POST("/live/user/impressions_set")
    fun impressionsSet(@Body json: JSONObject): Observable<BaseDataJson<ImpressionJson>>

    @POST("/live/user/impression_list")
    fun impressionList(@Body json: JSONObject): Observable<BaseDataJson<ImpressionJson>>

    @POST("/live/user/enrich_impression_ctl")
    fun enrichImpressionCtl(@Body json: JSONObject): Observable<StatusJson>

    /**
     * Replies with MemberJson, the same type that AccountApi.accountUpdate returns.
     */
    @POST("/live/user/update_photos")
    fun updatePhotos(@Body json: JSONObject): Observable<MemberJson>

    @POST("/live/user/get_pending_relation_invite")
    fun getPendingRelationInvite(@Body json: JSONObject): Observable<PendingRelationInviteJson>
}
