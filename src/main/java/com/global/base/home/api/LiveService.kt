/*
 * Declares the Retrofit interface that HttpEngine2.createAPI implements for BaseLiveApi. Each
 * method posts one JSONObject body to a path from LiveServer and parses the reply into a typed
 * JSON class. No bodies are built here: BaseLiveApi fills them, and these methods only bind path,
 * body and response type. How JSONObject is written to the wire and how replies are parsed depend
 * on the converters configured in HttpEngine2.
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
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

/**
 * Returning rx.Observable means the Retrofit instance needs an RxJava 1 call adapter. With that
 * adapter, the HTTP call starts only on subscribe, so an Observable that is never subscribed sends
 * nothing.
 */
interface LiveService {
    @POST(LiveServer.liveRoomHomepage)
    fun liveRoomHomepage(@Body body: JSONObject?): Observable<AllHomePagerJson>

    @POST(LiveServer.liveRoomGetCorrespondingRoom)
    fun liveRoomGetCorrespondingRoom(@Body body: JSONObject?): Observable<HomePagerJson>

    @POST(LiveServer.join)
    fun join(@Body json: JSONObject?): Observable<StatusJson>

    /**
     * Four methods return RoomListJson: roomList, videoList, gameList and chatTabRecList. Each
     * reads it from its own path, so a change to that class affects all four lists.
     */
    @POST(LiveServer.roomList)
    fun roomList(@Body json: JSONObject?): Observable<RoomListJson>

    @POST(LiveServer.videoList)
    fun videoList(@Body json: JSONObject?): Observable<RoomListJson>

    /**
     * The method name differs from its constant: recRoomPattern posts to the changeListPattern
     * path.
     */
    @POST(LiveServer.changeListPattern)
    fun recRoomPattern(@Body body: JSONObject?): Observable<ChangedListPatternJson>

    @POST(LiveServer.followList)
    fun followList(@Body body: JSONObject?): Observable<FollowListJson>

    @POST(LiveServer.gameList)
    fun gameList(@Body json: JSONObject?): Observable<RoomListJson>

    @POST(LiveServer.liveSearch)
    fun liveSearch(@Body json: JSONObject?): Observable<SearchDataJson>

    @POST(LiveServer.chatTabRecList)
    fun chatTabRecList(@Body body:JSONObject?):Observable<RoomListJson>

    @POST(LiveServer.liveSplash)
    fun liveSplash(@Body body: JSONObject?): Observable<SplashDataJson>

    /**
     * A null json from BaseLiveApi.roomConfig arrives here as a null body, which Retrofit refuses
     * when it builds the request.
     */
    @POST(LiveServer.roomConfig)
    fun roomConfig(@Body json: JSONObject?): Observable<LiveConfigJson>

    @POST(LiveServer.liveAristocracyInfo)
    fun liveAristocracyInfo(@Body body: JSONObject?): Observable<AristocracyInfoJson>

    @POST(LiveServer.liveMiscGetRcOpt)
    fun liveMiscGetRcOpt(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.liveGiftGuide)
    fun liveGiftGuide(@Body json: JSONObject?): Observable<RoomGuideJson>

    @POST(LiveServer.liveFplayPop)
    fun liveFplayPop(@Body json: JSONObject?): Observable<RushJumpJson>

    @POST(LiveServer.liveShowFplayPop)
    fun liveShowFplayPop(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.liveMissionReward)
    fun liveMissionReward(@Body body: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.liveMissionSecondReward)
    fun liveMissionSecondReward(@Body body: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.liveMissionActi)
    fun liveMissionActi(@Body body: JSONObject?): Observable<MissionActiJson>

    @POST(LiveServer.cornerBannerList)
    fun cornerBannerList(@Body body: JSONObject?): Observable<CornerBannerListJson>

    @POST(LiveServer.remindChangeCountry)
    fun remindChangeCountry(@Body body: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.giftPacksPopup)
    fun giftPacksPopup(@Body body: JSONObject?): Observable<VipGiftJson>

    @POST(LiveServer.newUserPopSHow)
    fun newUserPopShow(): Observable<EmptyJson>

    @POST(LiveServer.friendFeedList)
    fun friendFeedList(@Body body:JSONObject?):Observable<FriendsFeedJson>

    @POST(LiveServer.getNationalityCorrectionInfo)
    fun getNationalityCorrectionInfo(@Body body:JSONObject?):Observable<ChangeHometownDialogJson>

    /**
     * This method and every method through dominoQuickMatch target /gamestore paths rather than
     * /live ones.
     */
    @POST(LiveServer.rankMatch)
    fun rankMatch(@Body json: JSONObject?): Observable<GameRankMemberJson>

    @POST(LiveServer.receiveConfirm)
    fun receiveConfirm(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.rankHearbeat)
    fun rankHearbeat(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.newSeasonInfo)
    fun newSeasonInfo(@Body json: JSONObject?): Observable<NewSeasonInfoJson>

    /**
     * Shares GameMatchJson with dominoQuickMatch. BaseLiveApi.quickMatch picks one of the two by
     * game_tag, so both replies are parsed into the same class.
     */
    @POST(LiveServer.quickMatch)
    fun quickMatch(@Body json: JSONObject?): Observable<GameMatchJson>

    @POST(LiveServer.rankQuite)
    fun rankQuite(@Body json: JSONObject?): Observable<EmptyJson>

    @POST(LiveServer.dominoQuickMatch)
    fun dominoQuickMatch(@Body json: JSONObject?): Observable<GameMatchJson>

    @POST(LiveServer.recentlyChatList)
    fun recentlyChatList(@Body body:JSONObject?):Observable<RecentlyChatListJson>

    /**
     * screenshotShare and screenShotShareSaveImage use two separate paths and return different
     * classes. BaseLiveApi sends only the second one share_type and action.
     */
    @POST(LiveServer.screenshotShare)
    fun screenshotShare(@Body body:JSONObject?):Observable<ScreenshotShareJson>

    @POST(LiveServer.screenShotShareSaveImage)
    fun screenShotShareSaveImage(@Body body:JSONObject?):Observable<ScreenshotShareSaveImageJson>

    /**
     * Receives whatever JSONObject the caller built, which BaseLiveApi leaves unchanged, and
     * parses the reply as CommonShareResultJson.
     */
    @POST(LiveServer.commonShare)
    fun commonShare(@Body body:JSONObject?):Observable<CommonShareResultJson>

}
