/*
 * Turns typed account calls into JSON bodies for AccountService and hands back its reply streams.
 * Every method builds a fresh JSONObject, copies its arguments under snake_case keys and passes it
 * to the matching service method. The Observable is returned as it is, so subscribing, threads and
 * error handling stay with the caller. The only state is the lazily built service, which all
 * methods of one AccountApi share, and no call depends on another having run first.
 */
package com.global.live.api.account

import com.global.base.json.BaseDataJson
import com.global.base.json.account.ChangeCountryJson
import com.global.base.json.account.MoodListJson
import com.global.base.json.account.NeedPasswordJson
import com.global.base.json.account.SecondaryProfileJson
import com.global.base.json.account.SelectUserListJson
import com.global.base.json.account.SelectUserTabsJson
import com.global.base.json.account.SimpleMemberJson
import com.global.base.json.live.GamePreloadInfoJson
import com.global.base.json.live.InviteCodeListJson
import com.global.base.json.live.InviteCopyCodeJson
import com.global.base.json.live.VipHonorHistoryJson
import com.global.live.json.EmptyJson
import com.global.live.json.OnlineMemberJson
import com.global.live.json.account.AccountLandingJson
import com.global.live.json.account.MemberJson
import com.global.live.json.account.TagStJson
import com.global.live.ui.live.net.json.FlagDataJson
import com.solvevio.network.HttpEngine2
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable

/**
 * Wraps AccountService: each call puts its named arguments into a new JSON body (a null argument
 * leaves its key out) and returns the service's Observable.
 */
class AccountApi {

    /**
     * Built through HttpEngine2.createAPI on the first call and then reused. Kotlin's default lazy
     * is synchronized, so threads racing on that first call still share one instance.
     */
    private val accountService by lazy { HttpEngine2.createAPI(AccountService::class.java) }

    /**
     * Even with no arguments, an empty JSONObject is posted, so the request body is {} rather than
     * absent. heartbeat below does the same.
     */
    fun logout(): Observable<EmptyJson> = accountService.logout(JSONObject())

    fun heartbeat(): Observable<EmptyJson> = accountService.heartbeat(JSONObject())

    /**
     * Called with no argument, from stays null, put drops the key, and the body sent is {}.
     */
    fun accountProfile(from: String? = null): Observable<MemberJson> {
        val json = JSONObject()
        json.put("from", from)
        return accountService.accountProfile(json)
    }

    fun accountInit(mid: Long?, from: String?): Observable<MemberJson> {
        val json = JSONObject()
        json.put("mid", mid)
        json.put("from", from)
        return accountService.accountInit(json)
    }

    fun accountUpdate(
        birth: Long?, name: String?, imgIds: List<Long>?, avatar: Long?, sign: String?,
        regionCode: Int?, gender: Int?
    ): Observable<MemberJson> {
        // Worked example: accountUpdate(null, "x", null, null, null, 5, null) posts a body holding
        // only name "x" and region_code 5, because each other put receives null and leaves its key
        // out.
        val json = JSONObject()
        json.put("birth", birth)
        json.put("name", name)
        // The null check matters because a JSONArray built from a null collection is an empty
        // array. Without the check, a missing list would go out as "img_ids":[] instead of being
        // left out.
        if (imgIds != null) json.put("img_ids", JSONArray(imgIds))
        json.put("avatar", avatar)
        json.put("sign", sign)
        json.put("region_code", regionCode)
        json.put("gender", gender)
        return accountService.accountUpdate(json)
    }

    fun updateSpecified(gender: Int?): Observable<MemberJson> {
        val json = JSONObject()
        // The gender argument goes out under the key specified_gender, not under gender as in
        // accountUpdate.
        json.put("specified_gender", gender)
        return accountService.updateSpecified(json)
    }

    fun tags(): Observable<BaseDataJson<TagStJson>> = accountService.tags(JSONObject())

    fun updateTags(tags: JSONArray?): Observable<MemberJson> {
        val json = JSONObject()
        json.put("tags", tags)
        return accountService.updateTags(json)
    }

    fun isNeedSetPassword(from: String?): Observable<NeedPasswordJson> {
        val json = JSONObject()
        json.put("from", from)
        return accountService.isNeedSetPassword(json)
    }

    fun simpleMemberByMid(mid: Long?): Observable<SimpleMemberJson> {
        val json = JSONObject()
        json.put("mid", mid)
        return accountService.simpleMemberByMid(json)
    }

    fun landing(from: String?, code: String?): Observable<AccountLandingJson> {
        val json = JSONObject()
        json.put("from", from)
        json.put("code", code)
        return accountService.landing(json)
    }

    fun secondaryProfile(mid: Long?, type: Int?): Observable<SecondaryProfileJson> {
        val json = JSONObject()
        json.put("mid", mid)
        json.put("type", type)
        return accountService.secondaryProfile(json)
    }

    fun getSelectUserList(tabId: Long?, from: String?, offset: Long?): Observable<SelectUserListJson> {
        val json = JSONObject()
        json.put("tab_id", tabId)
        json.put("from", from)
        json.put("offset", offset)
        return accountService.getSelectUserList(json)
    }

    fun getSelectUserTabs(from: String?): Observable<SelectUserTabsJson> {
        val json = JSONObject()
        json.put("from", from)
        return accountService.getSelectUserTabs(json)
    }

    fun copy_code(code: String?): Observable<InviteCopyCodeJson> {
        val json = JSONObject()
        json.put("code", code)
        return accountService.copy_code(json)
    }

    fun invite_list(): Observable<InviteCodeListJson> = accountService.invite_list(JSONObject())

    /**
     * This is a property with a getter, so every read builds a new request Observable with an
     * empty body. Nothing is cached between reads.
     */
    val flagList: Observable<FlagDataJson>
        get() = accountService.getFlagList(JSONObject())

    fun getRecFlagList(from: String?, language: String?, detectCountry: Long?): Observable<FlagDataJson> {
        val json = JSONObject()
        json.put("from", from)
        json.put("language", language)
        json.put("detect_country", detectCountry)
        return accountService.getRecFlagList(json)
    }

    fun updateMemberCountry(type: Int?, regionCode: Int?, country: String?, from: String?): Observable<ChangeCountryJson> {
        val json = JSONObject()
        json.put("type", type)
        json.put("region_code", regionCode)
        json.put("country", country)
        json.put("from", from)
        return accountService.updateMemberCountry(json)
    }

    fun clickProfileRoleAchievement(type: Int?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("type", type)
        return accountService.clickProfileRoleAchievement(json)
    }

    fun getOnlineStatus(mids: List<Long>?): Observable<OnlineMemberJson> {
        val json = JSONObject()
        // Same guard as img_ids: null leaves mids out, while an empty list still sends "mids":[]
        // and a list of 2 and 7 sends "mids":[2,7].
        if (mids != null) json.put("mids", JSONArray(mids))
        return accountService.getOnlineStatus(json)
    }

    fun feelingList(): Observable<MoodListJson> = accountService.feelingList(JSONObject())

    fun setFeeling(id: Long?): Observable<EmptyJson> {
        val json = JSONObject()
        json.put("id", id)
        return accountService.setFeeling(json)
    }

    fun gamePreloadInfo(from: String?): Observable<GamePreloadInfoJson> {
        val json = JSONObject()
        json.put("from", from)
        return accountService.gamePreloadInfo(json)
    }

    /**
     * The declared reply type is nullable, unlike the other methods here, so subscribers must
     * allow for a null VipHonorHistoryJson item.
     */
    fun getVipHonorHistory(mid: Long?): Observable<VipHonorHistoryJson?> {
        val json = JSONObject()
        json.put("mid", mid)
        return accountService.getVipHonorHistory(json)
    }
}
