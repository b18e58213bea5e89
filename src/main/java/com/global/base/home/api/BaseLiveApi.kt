/*
 * Turns typed Kotlin arguments into JSON request bodies for the live-room, game-matching and
 * sharing endpoints, then hands them to a Retrofit LiveService and returns its rx Observables
 * unchanged. Each method builds a fresh JSONObject, fills it with snake_case keys plus any fixed
 * values, and makes exactly one service call. Nothing is cached or retried here. The only shared
 * state is the lazily created service instance. JSONObject.put with a null value removes the key,
 * so a nullable argument left as null is absent from the body rather than sent as JSON null.
 */
package com.global.base.home.api

import com.global.live.json.EmptyJson
import com.global.base.json.account.ChangeHometownDialogJson
import com.global.base.json.game.GameMatchJson
import com.global.base.json.game.GameRankMemberJson
import com.global.base.json.game.NewSeasonInfoJson
import com.global.base.json.group.CommonShareResultJson
import com.global.live.json.group.RecentlyChatListJson
import com.global.base.json.live.AllHomePagerJson
import com.global.live.ui.live.net.json.AristocracyInfoJson
import com.global.base.json.live.ChangedListPatternJson
import com.global.live.ui.live.net.json.CornerBannerListJson
import com.global.base.json.live.FollowListJson
import com.global.base.json.live.FriendsFeedJson
import com.global.base.json.live.HomePagerJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.ui.live.net.json.RoomGuideJson
import com.global.base.json.live.RoomListJson
import com.global.base.json.live.RushJumpJson
import com.global.live.ui.live.net.json.SearchDataJson
import com.global.live.ui.live.net.json.SplashDataJson
import com.global.base.json.live.StatusJson
import com.global.base.json.live.VipGiftJson
import com.global.base.json.screenshot.ScreenshotShareJson
import com.global.base.json.screenshot.ScreenshotShareSaveImageJson
import com.solvevio.network.HttpEngine2
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import rx.Observable

class BaseLiveApi {
    /**
     * Built on first use by HttpEngine2.createAPI. Kotlin's default lazy is synchronized, so
     * concurrent first calls still get a single service instance.
     */
    private val liveService by lazy { HttpEngine2.createAPI(LiveService::class.java) }

    fun liveRoomHomepage(from: Int?): Observable<AllHomePagerJson> = liveService.liveRoomHomepage(JSONObject().apply {
        put("from",from)
    })

    fun liveRoomGetCorrespondingRoom(type: Int): Observable<HomePagerJson> = liveService.liveRoomGetCorrespondingRoom(JSONObject().apply {
        put("type", type)
    })

    /**
     * rc_quick falls back to true when rcQuick is null. By contrast, game_id and from are dropped
     * from the body when null. rcFrom is non-null, so it is always sent.
     */
    fun rankMatch( game_id: Long?,from:String? = null,rcFrom:Int,rcQuick:Boolean? = null): Observable<GameRankMemberJson> = liveService.rankMatch(JSONObject().apply {
        put("game_id",game_id)
        put("from",from)
        put("rc_from",rcFrom)
        put("rc_quick",rcQuick ?:true)
    })

    /**
     * rc_quick has the same true default as in rankMatch. The other three keys are written only
     * when non-null, which has the same effect as putting null. For example,
     * liveMiscGetRcOpt(rcTab = 2) sends {"rc_tab":2,"rc_quick":true}.
     */
    fun liveMiscGetRcOpt( rcTab: Int? = null,rcQuick: Boolean? = null,rcFrom:Int? = null,rcAppendFrom:String? = null): Observable<EmptyJson> = liveService.liveMiscGetRcOpt(JSONObject().apply {
        if (rcTab != null) put("rc_tab",rcTab)
        put("rc_quick",rcQuick ?:true)
        if (rcFrom != null) put("rc_from",rcFrom)
        if (rcAppendFrom != null) put("rc_append_from",rcAppendFrom)
    })

    /**
     * Posts an empty {} object as the body. The other no-argument methods below do the same,
     * except newUserPopShow.
     */
    fun rankHearbeat(): Observable<EmptyJson> = liveService.rankHearbeat(JSONObject())


    fun receiveConfirm( msg_id: Int): Observable<EmptyJson> = liveService.receiveConfirm(JSONObject().apply {
        put("msg_id",msg_id)
    })

    fun rankQuite(): Observable<EmptyJson> = liveService.rankQuite(JSONObject())

    fun newSeasonInfo(): Observable<NewSeasonInfoJson> = liveService.newSeasonInfo(JSONObject())

    /**
     * Chooses the endpoint from game_tag. Only the exact string "domino" adds from to the body and
     * posts to the domino quick-match path. Any other tag, including null, posts to the ludo
     * quick_match_v2 path and ignores from. For example, quickMatch(5, 2, game_tag = "domino",
     * from = "home") sends game_id 5, quantity 2 and from "home" to dominoQuickMatch, and is_new
     * is left out because it is null.
     */
    fun quickMatch(game_id: Long?, quantity: Int, is_new: Boolean? = null, game_tag: String? = null, from: String? = null): Observable<GameMatchJson> = JSONObject().run {
        put("game_id", game_id)
        put("quantity", quantity)
        put("is_new", is_new)
        if (game_tag == "domino") {
            put("from", from)
            liveService.dominoQuickMatch(this)
        } else {
            liveService.quickMatch(this)
        }
    }

     fun liveGiftGuide(from:String?): Observable<RoomGuideJson> = liveService.liveGiftGuide(JSONObject().apply {
         put("from",from)
    })

    fun liveFplayPop(type: Int): Observable<RushJumpJson> = liveService.liveFplayPop(JSONObject().apply {
        put("type", type)
    })

    fun liveShowFplayPop(type: Int, show_type: Int?, game_type: Int?): Observable<EmptyJson> = liveService.liveShowFplayPop(JSONObject().apply {
        put("type", type)
        put("show_type", show_type)
        put("game_type", game_type)
    })

    fun liveSearch(id: String?): Observable<SearchDataJson> = liveService.liveSearch(JSONObject().apply {
        put("id", id)
    })

    fun chatTabRecList(source: String): Observable<RoomListJson> = liveService.chatTabRecList(JSONObject().apply {
        put("source", source)
    })

    /**
     * join(7) sends just {"family_id":7}, because the three defaulted arguments are null and get
     * dropped.
     */
    fun join(family_id: Long?,from:String? = null,page:String? = null,invite_mid:Long? = null): Observable<StatusJson> = liveService.join(JSONObject().apply {
        put("family_id", family_id)
        put("from",from)
        put("page",page)
        put("invite_mid",invite_mid)
    })

    /**
     * Fills in theme_id 0 and sdk_type 1 on every request. country_ids becomes a JSON array, so
     * listOf(3, 9) is sent as [3,9], and a null list omits the key. refresh_broadcast is non-null
     * and defaults to 0, so it is always present.
     */
    fun roomListV2(offset: String? = null, direction: String? = null, country_ids: List<Int>? = null, tab_id_v2: Int? = null, kind_id_v2: Int? = null, refresh_broadcast: Int = 0): Observable<RoomListJson> = liveService.roomList(JSONObject().apply {
        put("offset", offset)
        put("direction", direction)
        put("theme_id", 0)
        put("sdk_type", 1)
        put("country_ids", country_ids?.let { JSONArray(it) })
        put("tab_id_v2", tab_id_v2)
        put("kind_id_v2", kind_id_v2)
        put("refresh_broadcast", refresh_broadcast)
    })

    /**
     * limit defaults to 20 and is always sent. countryIds follows the same list-to-JSONArray rule
     * as roomListV2.
     */
    fun videoList(offset: String?,limit:Int = 20,countryIds:List<Long>? = null): Observable<RoomListJson> = liveService.videoList(JSONObject().apply {
        put("offset", offset)
        put("limit",limit)
        put("country_ids",countryIds?.let { JSONArray(it) })
    })

    fun recRoomPattern(pattern: Int?): Observable<ChangedListPatternJson> = liveService.recRoomPattern(JSONObject().apply {
        put("pattern", pattern)
    })

    fun gameList(offset: String?): Observable<RoomListJson> = liveService.gameList(JSONObject().apply {
        put("offset", offset)
    })

    fun followList(offset: Long?, typ: Int?): Observable<FollowListJson> = liveService.followList(JSONObject().apply {
        put("offset", offset)
        put("typ", typ)
    })

    fun liveSplash(): Observable<SplashDataJson> = liveService.liveSplash(JSONObject())

    /**
     * Writes sdk_type 1 into the caller's own JSONObject in place, so the caller sees the extra
     * key afterwards. A null json is passed on as a null body.
     */
    fun roomConfig(@Body json: JSONObject?): Observable<LiveConfigJson> = liveService.roomConfig(json?.apply { put("sdk_type", 1) })

    fun liveAristocracyInfo(): Observable<AristocracyInfoJson> = liveService.liveAristocracyInfo(JSONObject())

    fun liveMissionReward(): Observable<EmptyJson> = liveService.liveMissionReward(JSONObject())

    fun liveMissionSecondReward(): Observable<EmptyJson> = liveService.liveMissionSecondReward(JSONObject())

    fun liveMissionActi(): Observable<MissionActiJson> = liveService.liveMissionActi(JSONObject())

    fun cornerBannerList(): Observable<CornerBannerListJson> = liveService.cornerBannerList(JSONObject())

    fun giftPacksPopup(): Observable<VipGiftJson> = liveService.giftPacksPopup(JSONObject())

    fun remindChangeCountry(): Observable<EmptyJson> = liveService.remindChangeCountry(JSONObject())

    fun newUserPopShow(): Observable<EmptyJson> = liveService.newUserPopShow()

    fun friendFeedList(tabKind:Int?): Observable<FriendsFeedJson> = liveService.friendFeedList(JSONObject().apply {
        put("tab_kind",tabKind)
    })

    fun getNationalityCorrectionInfo(): Observable<ChangeHometownDialogJson> = liveService.getNationalityCorrectionInfo(JSONObject())


    /**
     * type is fixed at 1. share_type defaults to 0, but an explicit null drops it, and offset is
     * dropped when null. So recentlyChatList() sends {"type":1,"share_type":0}.
     */
    fun recentlyChatList(offset: Long? = null,shareType:Int? = 0 ): Observable<RecentlyChatListJson> = liveService.recentlyChatList(JSONObject().apply {
        put("type", 1)
        put("offset", offset)
        put("share_type",shareType)
    })

    fun screenshotShare(): Observable<ScreenshotShareJson> = liveService.screenshotShare(JSONObject())

    /**
     * Passes the caller-built object through as given, adding no keys of its own.
     */
    fun commonShare( json: JSONObject): Observable<CommonShareResultJson> = liveService.commonShare(json)

    /**
     * Both keys are dropped when null, so calling with two nulls posts {}.
     */
    fun screenShotShareSaveImage(action:Int?,shareType:Int?): Observable<ScreenshotShareSaveImageJson> = liveService.screenShotShareSaveImage(JSONObject().apply {
        put("share_type",shareType)
        put("action",action)
    })

}
