/*
 * Wraps each FamilyService call in a method that packs its arguments into a fresh JSONObject under
 * snake_case keys and returns the service's Observable unchanged. Every method calls the service
 * method of the same name. The service is built once, on first use, through HttpEngine2.createAPI
 * and then shared by all methods; no other state is kept, so the methods can be called in any
 * order. A nullable argument that is null is left out of the body, because org.json's put removes
 * a key given a null value, while non-null Int, Long and Boolean parameters always go out. Only
 * gameGoto alters a value before sending it.
 */
package com.global.live.api.family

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
import com.solvevio.network.HttpEngine2

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

import rx.Observable

class FamilyApi {

    /**
     * lazy defers createAPI until the first request, and in Kotlin's default synchronized mode it
     * builds the service only once even if two threads call in together.
     */
    private val familyService by lazy {
        HttpEngine2.createAPI(FamilyService::class.java)
    }

    /**
     * With offset null the body is just an empty object.
     */
    fun recommendList(offset: Long?): Observable<BaseDataJson4<FamilyBaseInfoJson>> {
        val json = JSONObject()
        json.put("offset", offset)
        return familyService.recommendList(json)
    }

    /**
     * Every argument is nullable, so create(null, null, null, null) posts an empty object;
     * createV2, by contrast, always carries step.
     */
    fun create(name: String?,
               desc: String?,
               cover_id: Long?,
               type: Int?): Observable<FamilyBaseInfoJson> {
        val json = JSONObject()
        json.put("name", name)
        json.put("desc", desc)
        json.put("cover_id", cover_id)
        json.put("type", type)
        return familyService.create(json)
    }

    /**
     * The default of 0 applies only when offset is omitted; passing null explicitly drops the key
     * instead of sending 0.
     */
    fun apply_list(family_id: Long?, offset: Long? = 0): Observable<FamilApplyMemberDataJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("offset", offset)
        return familyService.apply_list(json)
    }

    /**
     * Each of family_id, offset and kind is left out when null, so homepage(5, null, null) sends
     * only family_id 5.
     */
    fun homepage(family_id: Long?,
                 offset: Long?,
                 kind: Long?): Observable<FamilHomeDataJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("offset", offset)
        json.put("kind", kind)
        return familyService.homepage(json)
    }

    fun memberList(family_id: Long?,
                   offset: Long?): Observable<FamilyMemberListJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("offset", offset)
        return familyService.memberList(json)
    }

    /**
     * action is a non-null Int and is always sent, while mid and mids are each omitted when null,
     * so the body can carry mid, mids, both or neither alongside action.
     */
    fun operate(family_id: Long?,
                mid: Long?,
                action: Int,
                mids: ArrayList<Long>? = null): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("mid", mid)
        json.put("action", action)
        json.put("mids", mids)
        return familyService.operate(json)
    }

    /**
     * field_type and type are non-null with defaults of 0, so they are always in the body. For
     * example, editInfo(7, cover_id = 3) sends family_id 7, cover_id 3, type 0 and field_type 0,
     * with name, desc and tags absent.
     */
    fun editInfo(family_id: Long?,
                 field_type: Int = 0,
                 cover_id: Long? = null,
                 name: String? = null,
                 desc: String? = null,
                 type: Int = 0,
                 tags: ArrayList<String>? = null): Observable<FamilEditInfoJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("cover_id", cover_id)
        json.put("name", name)
        json.put("desc", desc)
        json.put("type", type)
        json.put("tags", tags)
        json.put("field_type", field_type)
        return familyService.editInfo(json)
    }

    /**
     * from, page and invite_mid are each dropped when null, so join(9) sends family_id 9 alone.
     */
    fun join(family_id: Long?,
             from: String? = null,
             page: String? = null, invite_mid: Long? = null): Observable<StatusJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("from", from)
        json.put("page", page)
        json.put("invite_mid", invite_mid)
        return familyService.join(json)
    }

    fun familyInfo(family_id: Long?): Observable<FamilEditInfoJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.familyInfo(json)
    }

    fun quit(family_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.quit(json)
    }

    fun dissolve(family_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.dissolve(json)
    }

    fun mission(family_id: Long?): Observable<FamilyMissionDataJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.mission(json)
    }

    fun sign_in(family_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.sign_in(json)
    }

    fun cofferInfo(family_id: Long?): Observable<FamilyCofferJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.cofferInfo(json)
    }

    /**
     * list is nested as a JSON array under the key list; every argument here is nullable and is
     * dropped when null.
     */
    fun cofferSend(family_id: Long?,
                   coins: Long?,
                   quantity: Long?,
                   level: Long?,
                   type: Int?, list: JSONArray?): Observable<StatusJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("coins", coins)
        json.put("quantity", quantity)
        json.put("level", level)
        json.put("type", type)
        json.put("list", list)
        return familyService.cofferSend(json)
    }

    /**
     * Unlike its neighbours, this request is keyed by room_id, not family_id.
     */
    fun cofferRoomInfo(room_id: Long?): Observable<CofferDataJson> {
        val json = JSONObject()
        json.put("room_id", room_id)
        return familyService.cofferRoomInfo(json)
    }

    fun readAwardInfo(family_id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        return familyService.readAwardInfo(json)
    }

    /**
     * from is a non-null Int and always goes out; t_mids is omitted when null.
     */
    fun invite(family_id: Long?, t_mids: List<Long>?, from:Int): Observable<FamilyInviteJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("t_mids", t_mids)
        json.put("from", from)
        return familyService.invite(json)
    }

    /**
     * A null rcQuick becomes true, so rc_quick is always present and carries false only when the
     * caller passes false; rc_from is likewise always sent.
     */
    fun gameGoto(family_id: Long?,
                 game_tag: String? = null,
                 from: String? = null,
                 game_id: Long? = null,
                 rcFrom: Int,
                 rcQuick: Boolean? = null): Observable<StatusJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("game_tag", game_tag)
        json.put("game_id", game_id)
        json.put("from", from)
        json.put("rc_from", rcFrom)
        json.put("rc_quick", rcQuick ?: true)
        return familyService.gameGoto(json)
    }

    /**
     * Posts an empty JSON object; recTags does the same against its own service method.
     */
    fun recDesc(): Observable<FamilyProfileJson> {
        val json = JSONObject()
        return familyService.recDesc(json)
    }

    fun recTags(): Observable<FamilyProfileJson> {
        val json = JSONObject()
        return familyService.recTags(json)
    }

    fun medalList(family_id: Long?,
                  offset: Long?): Observable<FamilyMediaJson> {
        val json = JSONObject()
        json.put("family_id", family_id)
        json.put("offset", offset)
        return familyService.medalList(json)
    }

    /**
     * step is the only non-null argument and always goes out, so a call sends just the fields it
     * has: createV2(name = "x", step = 1) sends name and step only.
     */
    fun createV2(name: String? = null,
                 desc: String? = null,
                 cover_id: Long? = null,
                 tags: ArrayList<String>? = null,
                 step: Long): Observable<FamilyBaseInfoJson> {
        val json = JSONObject()
        json.put("name", name)
        json.put("desc", desc)
        json.put("cover_id", cover_id)
        json.put("tags", tags)
        json.put("step", step)
        return familyService.createV2(json)
    }

    /**
     * Returns the same FamilHomeDataJson type as homepage but sends only offset, with no family_id
     * or kind.
     */
    fun familyTab(offset: Long?): Observable<FamilHomeDataJson> {
        val json = JSONObject()
        json.put("offset", offset)
        return familyService.familyTab(json)
    }
}
