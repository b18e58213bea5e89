/*
 * Declares the family requests for Retrofit, which builds the implementation. Each method posts
 * the JSONObject it is given as the body and returns an RxJava Observable of the typed reply.
 * Nothing here fixes the body's keys, which the callers build. All paths sit under /live/family
 * except cofferRoomInfo, which takes its path from RoomService.
 */
package com.global.live.api.family

import com.global.live.api.room.RoomService
import com.global.live.json.BaseDataJson4
import com.global.live.json.EmptyJson
import com.global.live.json.FamilEditInfoJson
import com.global.live.json.family.FamilApplyMemberDataJson
import com.global.live.json.family.FamilHomeDataJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.live.json.family.FamilyCofferJson
import com.global.live.json.family.FamilyInviteJson
import com.global.base.json.family.FamilyMediaJson
import com.global.live.json.family.FamilyMemberListJson
import com.global.live.json.family.FamilyMissionDataJson
import com.global.live.ui.live.net.json.CofferDataJson
import com.global.base.json.live.FamilyProfileJson
import com.global.base.json.live.StatusJson
import org.json.JSONObject
import rx.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The family requests: a JSON body each, posted to /live/family/<name>. */
interface FamilyService {
    /**
     * The list items are FamilyBaseInfoJson, the same type that create and createV2 return for a
     * single family.
     */
    @POST("/live/family/recommend_list")
    fun recommendList(@Body json: JSONObject): Observable<BaseDataJson4<FamilyBaseInfoJson>>

    @POST("/live/family/create")
    fun create(@Body json: JSONObject): Observable<FamilyBaseInfoJson>

    @POST("/live/family/apply_list")
    fun apply_list(@Body json: JSONObject): Observable<FamilApplyMemberDataJson>

    /**
     * homepage and familyTab both reply with FamilHomeDataJson.
     */
    @POST("/live/family/homepage")
    fun homepage(@Body json: JSONObject): Observable<FamilHomeDataJson>

    @POST("/live/family/member_list")
    fun memberList(@Body json: JSONObject): Observable<FamilyMemberListJson>

    @POST("/live/family/operate")
    fun operate(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * editInfo and familyInfo both reply with FamilEditInfoJson.
     */
    @POST("/live/family/edit_info")
    fun editInfo(@Body json: JSONObject): Observable<FamilEditInfoJson>

    /**
     * join, cofferSend and gameGoto reply with StatusJson rather than EmptyJson.
     */
    @POST("/live/family/join")
    fun join(@Body json: JSONObject): Observable<StatusJson>

    @POST("/live/family/family_info")
    fun familyInfo(@Body json: JSONObject): Observable<FamilEditInfoJson>

    @POST("/live/family/quit")
    fun quit(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/family/dissolve")
    fun dissolve(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/family/mission")
    fun mission(@Body json: JSONObject): Observable<FamilyMissionDataJson>

    @POST("/live/family/sign_in")
    fun sign_in(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/family/coffer_info")
    fun cofferInfo(@Body json: JSONObject): Observable<FamilyCofferJson>

    @POST("/live/family/coffer_send")
    fun cofferSend(@Body json: JSONObject): Observable<StatusJson>

    /**
     * The path comes from the constant RoomService.cofferRoomInfo, so it is defined in one place
     * in RoomService. As an annotation argument, it must stay a compile-time constant.
     */
    @POST(RoomService.cofferRoomInfo)
    fun cofferRoomInfo(@Body json: JSONObject): Observable<CofferDataJson>

    @POST("/live/family/read_award_info")
    fun readAwardInfo(@Body json: JSONObject): Observable<EmptyJson>

    @POST("/live/family/invite")
    fun invite(@Body json: JSONObject): Observable<FamilyInviteJson>

    @POST("/live/family/game_goto")
    fun gameGoto(@Body json: JSONObject): Observable<StatusJson>

    /**
     * recDesc and recTags both reply with FamilyProfileJson.
     */
    @POST("/live/family/rec_desc")
    fun recDesc(@Body json: JSONObject): Observable<FamilyProfileJson>

    @POST("/live/family/rec_tags")
    fun recTags(@Body json: JSONObject): Observable<FamilyProfileJson>

    @POST("/live/family/medal_list")
    fun medalList(@Body json: JSONObject): Observable<FamilyMediaJson>

    /**
     * createV2 replies with the same FamilyBaseInfoJson as create.
     */
    @POST("/live/family/create_v2")
    fun createV2(@Body json: JSONObject): Observable<FamilyBaseInfoJson>

    @POST("/live/family/family_tab")
    fun familyTab(@Body json: JSONObject): Observable<FamilHomeDataJson>
}
