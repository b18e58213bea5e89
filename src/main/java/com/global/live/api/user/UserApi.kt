/*
 * Turns typed Kotlin arguments into a JSONObject body for each user-relation request and hands it
 * to the matching UserService method. These requests cover following, fans and friend lists,
 * visitors, blocking, reviews, impression tags, photos and relation invites. The service proxy is
 * built through HttpEngine2 on first use and then shared by all calls on the same instance. Every
 * method builds a fresh JSONObject, so calls share no request state and need no order, and each
 * returns the service's Observable unchanged.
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
import com.solvevio.network.HttpEngine2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.Observable

class UserApi {
    /**
     * The default lazy delegate is synchronized, so the proxy is created once, on the first API
     * call rather than at construction, even if threads race.
     */
    private val userService by lazy {
        HttpEngine2.createAPI(UserService::class.java)
    }

    fun attentionAdd(
        uid: Long,
        from: String? = null,
        room_id: Long? = null,
    ): Observable<JSONObject> {
        val json = JSONObject()
        json.put("uid", uid)
        // from and room_id are left out when null, so a call with only uid sends a body holding
        // just uid.
        if (from != null) {
            json.put("from", from)
        }
        if (room_id != null) {
            json.put("room_id", room_id)
        }
        return userService.attentionAdd(json)
    }

    //解除关注
    fun attentionCancel(uid: Long): Observable<JSONObject> {
        val json = JSONObject()
        json.put("uid", uid)
        return userService.attentionCancel(json)
    }

    //查看是否已经关注
    fun attentionHad(uid: Long): Observable<JSONObject> {
        val json = JSONObject()
        json.put("uid", uid)
        return userService.attentionHad(json)
    }

    //获取关注列表
    fun attentionAtts(offset: Int?, mid: Long?, sort: Int?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        // Android's JSONObject.put removes the key when the value is null, so a null offset or
        // sort is absent from the body rather than sent as JSON null.
        json.put("offset", offset)
        json.put("sort", sort)
        // mid goes in only when positive: null becomes 0 and is skipped, 0 and -5 are skipped, and
        // 42 is sent; attentionFans and myVisitors apply the same rule.
        if ((mid ?: 0L) > 0) json.put("mid", mid)
        return userService.attentionAtts(json)
    }

    @Throws(JSONException::class)
    fun attentionSendFans(offset: Int?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        return userService.attentionSendFans(json)
    }

    @Throws(JSONException::class)
    fun attentionSendAtts(offset: Int?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        return userService.attentionSendAtts(json)
    }

    //获取被clear的hi好友列表
    fun getBreakRupelationList(offset: Int?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        return userService.getBreakRupelationList(json)
    }

    //获取可重新创建hi关系列表
    fun getRebuildRupelationList(offset: Int?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        return userService.getRebuildRupelationList(json)
    }

    //获取自己的粉丝列表, mid 非0表示查看别人的粉丝列表
    fun attentionFans(offset: Int?, mid: Long?): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        if ((mid ?: 0L) > 0) json.put("mid", mid)
        return userService.attentionFans(json)
    }

    //获取hi列表
    fun attentionMyFriend(key: String?, offset: Int?): Observable<RecentlyChatListJson> {
        val json = JSONObject()
        json.put("offset", offset)
        // A null key is dropped by put, so the request then carries only offset.
        json.put("key", key)
        return userService.attentionMyFriend(json)
    }

    //获得访客列表
    fun myVisitors(nextcb: String?, mid: Long?, tab: Int?): Observable<VisitorsJson> {
        val json = JSONObject()
        // nextcb is forwarded as given, and mid follows the positive-only rule from attentionAtts;
        // tab is always put and is dropped only when null.
        json.put("nextcb", nextcb)
        if ((mid ?: 0L) > 0) json.put("mid", mid)
        json.put("tab", tab)
        return userService.myVisitors(json)
    }

    //获得拉黑列表
    fun myBlocks(offset: Int?, search_id: Long? = null): Observable<UserMemberDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        // Unlike mid elsewhere, search_id is checked only for null, so 0 is still sent.
        if (search_id != null) {
            json.put("search_id", search_id)
        }
        return userService.myBlocks(json)
    }

    //拉黑
    fun block(uid: Long): Observable<EmptyJson> {
        val json = JSONObject()
        // The target uid is sent under the key block_id, and unblock uses the same key.
        json.put("block_id", uid)
        return userService.block(json)
    }

    //取消拉黑
    fun unblock(uid: Long): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("block_id", uid)
        return userService.unblock(json)
    }


    @Throws(JSONException::class)
    fun getUserReviews(id: Long): Observable<ReviewTagDataJson> {
        val json = JSONObject()
        json.put("id", id)
        return userService.getUserReviews(json)
    }

    fun getReviewList(): Observable<BaseDataJson<ReviewTagJson>> {
        // No fields are added, so the body is the empty object {}; impressionsPreview does the
        // same.
        val json = JSONObject()
        return userService.getReviewList(json)
    }

    fun review(to_mid: Long, tag_ids: JSONArray?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("to_mid", to_mid)
        // A null tag_ids is removed by put, leaving only to_mid in the body.
        json.put("tag_ids", tag_ids)
        return userService.review(json)
    }

    // 评价印象预览
    fun impressionsPreview(): Observable<ImpressionPreviewJson> {
        val json = JSONObject()
        return userService.impressionsPreview(json)
    }

    // 更新印象标签
    fun impressionsSet(impression_ids: String?, action: Int): Observable<BaseDataJson<ImpressionJson>> {
        val json = JSONObject()
        json.put("impression_ids", impression_ids)
        json.put("action", action)
        return userService.impressionsSet(json)
    }

    // 获取印象标签
    fun impressionList(title_id: Int?): Observable<BaseDataJson<ImpressionJson>> {
        val json = JSONObject()
        json.put("title_id", title_id)
        return userService.impressionList(json)
    }

    // 判断是否显示印象标签
    @Throws(JSONException::class)
    fun enrichImpressionCtl(case_value: Int?, mid: Long?): Observable<StatusJson> {
        val json = JSONObject()
        json.put("case_value", case_value)
        // mid is put without the positive check used by attentionAtts, so 0 or a negative value is
        // sent as is, and only null is dropped.
        json.put("mid", mid)
        return userService.enrichImpressionCtl(json)
    }

    // 设置专属照片
    fun updatePhotos(arty_photos: JSONArray, action: Int): Observable<MemberJson> {
        val json = JSONObject()
        json.put("arty_photos", arty_photos)
        json.put("action", action)
        return userService.updatePhotos(json)
    }

    // 获取是否有关关系变更
    fun getPendingRelationInvite(from_mid: Long): Observable<PendingRelationInviteJson> {
        val json = JSONObject()
        json.put("from_mid", from_mid)
        return userService.getPendingRelationInvite(json)
    }

    companion object {
        private const val limit = 0
    }
}
