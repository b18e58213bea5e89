/*
 * Holds a process-wide registry of nullable function hooks, so that code in this base package can
 * open screens and sheets, query the account and room, and send analytics without depending on the
 * modules that implement them. Other modules assign lambdas to the `var` hooks. The same-named
 * wrapper functions call a hook when it is set, or else fall back to null, false, 0, 0L or "" and
 * do nothing more. Any hook read before it is assigned therefore acts as a no-op. A few members
 * keep real state: a lazily resolved files path, a web hardware flag mirrored to common
 * preferences, and a low-end-device verdict cached against the configured device level.
 */
package com.global.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.global.base.utils.Language2Util
import com.global.live.media.LocalMedia
import com.global.base.account.OnTokenChangedListener
import com.global.live.json.account.MemberJson
import com.global.base.json.account.OldUserInviteJson
import com.global.base.json.dress.DressQuickMsgJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.img.ImageJson
import com.global.live.ui.live.net.json.ChatGroupEnterJson
import com.global.live.ui.live.net.json.ChatGroupJson
import com.global.base.json.live.ChatGroupMsgJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.LiveBannerJson
import com.global.live.ui.live.net.json.LiveConfigJson
import com.global.base.json.live.LiveRoomUnionAlertJson
import com.global.base.json.live.LiveToolFunctionJson
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.live.ui.live.net.json.PkRoomShareResultJson
import com.global.base.json.live.RatingSorryJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomTypesAssetsItem
import com.global.base.json.live.ThemeAssets
import com.global.base.json.live.UserBannerJson
import com.global.base.json.live.WebCommonDialogJson
import com.global.base.json.live.WnpRoomPopJson
import com.global.base.json.live.WorldVoteResult
import com.global.base.view.BaseParentActivity
import com.global.live.background.AppInstances
import com.global.live.event.AriPushEvent
import com.global.live.event.BroadCastInRoomInviteEvent
import com.global.live.event.FirstTopUpSuccessEvent
import com.global.live.event.HighRichUserEvent
import com.global.live.push.event.ChatInsertEvent
import com.global.live.ui.auth.event.LogoutEvent
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent
import com.global.live.ui.group.GroupMsgInsertEvent
import com.global.live.ui.group.MvpMsgEvent
import com.global.live.ui.video.VideoMatchFailEvent
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.widget.BaseMlWebView
import com.global.live.widget.BaseWebGameSheet
import com.global.live.widget.bottomSheet.BaseParentSheet
import com.global.live.widget.sheet.BottomWrapSheet
import com.solvevio.common.base.BaseApplication
import com.youth.banner.adapter.BannerAdapter

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * A Kotlin object, so every hook and cached value here is shared by the whole process, and a later
 * assignment replaces an earlier one.
 */
object HiyaBase {
    @JvmField
    var debug:Boolean = false
    var isPro:Boolean = false

    /**
     * Room type codes that are compared against room types elsewhere; TYPE_2P and TYPE_PARTY use
     * small values, while the template codes sit in the 1000 range.
     */
    val TYPE_GAME = 1000              //游戏
    val TYPE_SING = 1001              //唱歌
    val TYPE_COFF = 1002
    val TYPE_STORE = 1003
    val TYPE_HOUSE_OLD = 1004         //房屋(老版本)
    val TYPE_HOUSE = 1005             //房屋
    val TYPE_2P = 100                 //2人聊天室
    val TYPE_PARTY = 2                //多人聊天室
    val TYPE_GAME_MODE = 1009         //多人游戏模式房间类型
    val TYPE_DATING = 1006            //约会模板
    val TYPE_WEDDING = 1007           //结婚模板
    val TYPE_BIRTHDAY = 1008          //生日模板

    /**
     * Stays null until some other code assigns it; nothing in this object reads it.
     */
    var LANDING_CODE: String? = null
    val TAG_DOMINO = "domino"   //多米诺
    val TAG_LUDO = "ludo"
    val TAG_BINGO = "bingo"
    val TAG_UNO = "uno"
    @JvmField
    var app_name = ""

    val LIVE_SOURCE: String = "hiya"

    /**
     * The hooks below are plain nullable lambdas that outside modules install; calling any of them
     * through `?.invoke` skips the call entirely while it is unset.
     */
    var eventChatGroup: ((ChatGroupMsgJson) -> Unit)? = null

    var openCreateRoom: ((Context) -> Unit)? = null

    var checkIsSplashActivity: ((Context) -> Boolean)? = null

    var showSessionSheet: ((Activity) -> Unit)? = null

    var checkIsReSplashActivity: ((Context) -> Boolean)? = null

    @JvmField
    var isCloseFirebase = false

    private var appPath: String? = null


    var ariPushEvent: ((AriPushEvent, BaseParentActivity) -> Unit)? = null
    var sheetUpdate: ((Boolean, BaseParentActivity) -> Unit)? = null

    var chatInsert: ((ChatInsertEvent, BaseParentActivity) -> Unit)? = null

    var mvpMsg: ((MvpMsgEvent, BaseParentActivity) -> Unit)? = null

    var groupInsert: ((GroupMsgInsertEvent, BaseParentActivity) -> Unit)? = null

    var openAndMatch: ((OpenLudoTabAndMatchEvent, BaseParentActivity) -> Unit)? = null

    var openAriTipSheet: ((Activity, Int, String?) -> Unit)? = null

    var showQuickMesSheet: ((Activity, ArrayList<DressQuickMsgJson>) -> Unit)? = null

    var openMainActivity: ((Context) -> Unit)? = null

    var getNestWebView: ((Context) -> BaseMlWebView?)? = null

    var highRichUserEvent: ((HighRichUserEvent, Activity) -> Unit)? = null

    var webMessage: ((String?) -> Unit)? = null

    var webData: ((String, String) -> Unit)? = null

    var isRemindMeMic: (() -> String)? = null

    var remindGiftId: (() -> String)? = null

    var showNewUserSecondJoinRoomSheet: ((Activity, WnpRoomPopJson) -> Unit)? = null

    var isLoading: (() -> Boolean)? = null
    var minDelayTime: (() -> Int)? = null

    var videoMatchFailEvent: ((VideoMatchFailEvent, BaseParentActivity) -> Unit)? = null

    var openPostCreateActivity: ((Context, Uri) -> Unit)? = null

    var liveUnionAlertEvent: ((LiveRoomUnionAlertJson, Activity) -> Unit)? = null

    var firebaseLogEvent: ((String) -> Unit)? = null

    /**
     * The last computed low-end verdict, kept with cachedDeviceLevel; null means isLowEndDevice
     * must compute it again.
     */
    private var lowEndDeviceCache: Boolean? = null

    /**
     * An in-memory copy of the "key_web_use_hardware" preference; null means it has not been read
     * yet.
     */
    private var webUseHardWare: Boolean? = null

    var initFirebaseInstanceID: (() -> Unit)? = null

    var recordException: ((Throwable) -> Unit)? = null

    /**
     * Returns null when the host has no adapter to offer, so callers have to handle a missing
     * banner adapter.
     */
    var getHomeBannerAdapter: ((List<LiveBannerJson>, String) ->
    BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>?)? = null

    /**
     * A separate hook from getUser; getId() reads this one, while getMid() reads the id from the
     * MemberJson that getUser returns.
     */
    var getUserId: (() -> Long?)? = null

    var headerObject: (() -> JSONObject)? = null

    var fillHeaderInfo: ((JSONObject, Boolean) -> Unit)? = null

    var getHeaderInfo: (() -> String)? = null

    var setUser: ((MemberJson) -> Unit)? = null
    var login: ((Context?) -> Boolean)? = null


    var logout: (() -> Unit)? = null

    var logoutEvent: ((LogoutEvent, BaseParentActivity) -> Unit)? = null

    var registerOnTokenChangedListener: ((OnTokenChangedListener?) -> Unit)? = null
    var unregisterOnTokenChangedListener: ((OnTokenChangedListener?) -> Unit)? = null

    var getMlBannerAdapter: ((List<LiveBannerJson>, String) -> BannerAdapter<LiveBannerJson, RecyclerView.ViewHolder>?)? = null

    var getBannerMissionAdapter: ((List<UserBannerJson>) -> BannerAdapter<UserBannerJson, RecyclerView.ViewHolder>?)? = null

    var openVideoRoom: ((Context, Int) -> Unit)? = null

    var openSelectCountryV1Activity: ((Activity, String, String) -> Unit)? = null

    var smartDnsInvalidCurrentIp: ((String) -> Unit)? = null

    var domainCheckServer: ((Boolean, String,JSONObject) -> Unit)? = null

    var setProcessNetProxy: ((Boolean,JSONObject) -> Unit)? = null

    var destroyPayHandler: (() -> Unit)? = null

    var adjustEventUtilsSendGiftSend: (() -> Unit)? = null

    var setBannerTypeAndPos: ((Int, Int) -> Unit)? = null

    var firstTopUpSuccessEvent: ((FirstTopUpSuccessEvent, BaseParentActivity) -> Unit)? = null

    var broadCastInRoomInviteEvent: ((BroadCastInRoomInviteEvent, BaseParentActivity) -> Unit)? = null

    var isJoinRoom: (() -> Boolean)? = null

    var syncSession: (() -> Unit)? = null

    var connectNotifyStrategyFailed : ((String, String) -> Unit)? = null

    /**
     * Kotlin allows a function and a property to share a name, and the argument list picks which
     * one is meant; this wrapper answers false until the hook is set. The four wrappers that
     * follow work the same way.
     */
    fun isChatActivity(context: Context) =
        isChatActivity?.invoke(context) ?: false
    var isChatActivity: ((Context) -> Boolean)? = null

    fun isChatGroupActivity(context: Context) =
        isChatGroupActivity?.invoke(context) ?: false
    var isChatGroupActivity: ((Context) -> Boolean)? = null

    fun isPostDetailsActivity(context: Context) = isPostDetailsActivity?.invoke(context) ?: false
    var isPostDetailsActivity: ((Context) -> Boolean)? = null

    fun isUserDetails2Activity(context: Context) = isUserDetails2Activity?.invoke(context) ?: false
    var isUserDetails2Activity: ((Context) -> Boolean)? = null

    fun isVideoChatActivity(context: Context) = isVideoChatActivity?.invoke(context) ?: false
    var isVideoChatActivity: ((Context) -> Boolean)? = null

    var isChatView: ((Context) -> Boolean)? = null

    /**
     * Unread-count hooks have no wrapper here, so callers must handle null themselves.
     */
    var _getChatCount: (() -> (Int))? = null

    var _getReceptionChatCount: (() -> (Int))? = null

    var _getUnionReceptionChatCount: (() -> (Int))? = null

    var _getWorkChatCount: (() -> (Int))? = null

    var openAddMemberActivity: ((Context, Long?, FamilyBaseInfoJson?, ChatGroupJson?, Int?, Long?, ArrayList<MemberJson>?, String?) -> Unit)? = null

    /**
     * All optional arguments default to null, so callers name only the fields their flow needs and
     * pass everything else through unchanged.
     */
    fun openAddMemberActivity(
        context: Context,
        group_id: Long? = null,
        family_info: FamilyBaseInfoJson? = null,
        group_info: ChatGroupJson? = null,
        type: Int? = null,
        family_id: Long? = null,
        selectMember: ArrayList<MemberJson>? = null,
        from: String? = null
    ) {
        openAddMemberActivity?.invoke(
            context,
            group_id,
            family_info,
            group_info,
            type,
            family_id,
            selectMember,
            from
        )
    }

    var sendEvent: ((Int) -> Unit)? = null


    var getWebHeaderInfo: ((Context) -> String?)? = null

    var getHeaderUrl: ((String, Context) -> String)? = null

    var getHeaderWithExtraUrl: ((String, Context, HashMap<String, Any>) -> String)? = null

    var userDetails2ActivityOpen: ((Context, Long, Int?, Int?, Int, Long) -> Unit)? = null

    var familyDetailsActivityOpen: ((Context, Long?, String?, Long?, Long?) -> Unit)? = null

    var updateNetSpeed: ((Long) -> Unit)? = null

    var onPicResult: ((Intent, BaseParentActivity) -> Unit)? = null

    var sendCaptureShareImageMessage: ((Context, Long?, Long?, LocalMedia, () -> Unit?, () -> Unit?) -> Unit)? = null

    var showChipActivitySheet: ((Activity, String) -> Unit)? = null


    /**
     * Defaults are 0L for ids and -1 for from, position and tab; they are passed as given, so the
     * hook has to treat these values as "not specified".
     */
    fun userDetails2ActivityOpen(
        context: Context,
        id: Long = 0L,
        from: Int? = -1,
        position: Int? = -1,
        tab: Int = -1,
        from_post_id: Long = 0L
    ) {
        userDetails2ActivityOpen?.invoke(context, id, from, position, tab, from_post_id)
    }



    /**
     * from has no default, so a caller that leaves out family_id must pass from by name.
     */
    fun familyDetailsActivityOpen(
        context: Context,
        family_id: Long? = null,
        from: String?,
        room_id: Long? = 0L,
        invite_mid: Long? = 0L
    ) {
        familyDetailsActivityOpen?.invoke(context, family_id, from, room_id, invite_mid)
    }



    /**
     * Read through lastRoomClickTime(), which gives 0L while no hook is installed.
     */
    var lastRoomClickTime: (() -> Long)? = null
    fun lastRoomClickTime() = lastRoomClickTime?.invoke() ?: 0L

    var getRoomTypeAssets: ((Int?, String?) -> RoomTypesAssetsItem?)? = null
    /**
     * Both filters default to null and the hook decides what a null means; the result is null when
     * no hook is set.
     */
    fun getRoomTypeAssets(room_type: Int? = null, game_tag: String? = null) = getRoomTypeAssets?.invoke(room_type, game_tag)

    var getRoomThemeTypeAssets: ((Long?) -> ThemeAssets?)? = null
    fun getRoomThemeTypeAssets(room_type: Long? = null) = getRoomThemeTypeAssets?.invoke(room_type)

    /**
     * The hook and the function share a name; the function call forwards the flag and does nothing
     * while the hook is unset.
     */
    var setIsFirstConfig: ((Boolean) -> Unit)? = null
    fun setIsFirstConfig(isFirst: Boolean) {
        setIsFirstConfig?.invoke(isFirst)
    }
    var getLiveConfig: (() -> LiveConfigJson?)? = null
    var getRoomId: (() -> Long?)? = null
    var getGeeId: (() -> String)? = null

    var exitRoom: (() -> Unit)? = null

    var sayMessage: ((Context, Long, String, Int) -> Unit)? = null

    var updateRoomWorldVoteResult: ((WorldVoteResult) -> Unit)? = null

    var showWebCommonSheet: ((Activity, WebCommonDialogJson) -> Unit)? = null

    var showErrorCustomDialog: ((Activity, JSONObject) -> Unit)? = null

    var showAlertDialog: ((Activity, String) -> Unit)? = null

    var upStatus: (() -> String)? = null

    var liveVideoIsJoin: (() -> Int)? = null

    var liveVideoLeaveChannel: (() -> Unit)? = null

    var facetimeHomepage: ((Context, () -> Unit) -> Unit)? = null

    var getWebView: ((Context) -> BaseMlWebView?)? = null

    var openLiveCreate: ((Context) -> Unit)? = null
    /**
     * The named parameters in this function type exist only for readability; callers still pass
     * them by position through openLiveVideoRoom().
     */
    var openLiveVideoRoom: ((Context?, videoRoomId: Long, videoSessionId: Long, from: String, ext: JSONObject?,onRoomEnded: (() -> Unit)?) -> Unit)? = null
    var openRoomUtilsOpenRoom: ((Context?, Long, String, JSONObject?, RoomJson?, (() -> Unit?)?) -> Unit)? = null
    var isLiveVideoRoom: (() -> Boolean)? = null

    var openPrivacySettingActivity: ((Context) -> Unit)? = null

    var openMediaBrowseActivity: ((Context, ArrayList<ImageJson>, Int) -> Unit)? = null
    var openEditInfoActivity: ((Context, String?, Int?) -> Unit)? = null
    var openShopActivity: ((Context, String?, Int, Int?, Int?, Int?, MemberJson?) -> Unit)? = null
    var openFamilyDetailsActivity: ((Context, Long?, String?, Long?, Long?) -> Unit)? = null

    var facetimeMatch: ((Context) -> Unit)? = null
    var rankMatch: ((Context, currency_mode: Int?, is_new: Boolean?, game_id: Long?, game_tag: String?, from: String?) -> Unit)? = null

    /** Opens the wallet to top up: from names the place for analytics, rechargeNum the coins still missing. */
    var openWallet: ((Context, from: String?, rechargeNum: Long?) -> Unit)? = null

    var isRtl: (() -> Boolean)? = null

    var isShowFloating: ((Activity) -> Boolean)? = null

    var packageChannel: (() -> String)? = null

    var lastInRoomTime: (() -> Long)? = null

    /**
     * The only one of the two gift-info hooks that returns the sheet it shows, so the caller can
     * keep or dismiss it.
     */
    var showGiftInfo: ((Context, Long, ( () -> Unit), GiftUserJson?, Long, String, Int,
               Int, Int, ArrayList<Long>, Long) -> BottomWrapSheet?)? = null

    var showGiftInfo2: ((Context, Long, GiftUserJson?, String, Int,
                    Int,Boolean, ArrayList<Long>) -> Unit)? = null

    var openVipTipSheet: ((Activity, Int) -> Unit)? = null

    var showLiveUserSheet: ((Activity, GiftUserJson?, Int, String) -> Unit)? = null
    var openGiftWallIllustrated: ((Context, Long?) -> Unit)? = null

    var getWebGameSheet: ((Activity, String, View) -> BaseWebGameSheet?)? = null
    @JvmField
    var isSwitchYLM = false

    var showPkRoomShareSheet: ((Context, PkRoomShareResultJson?, (() -> Unit)?) -> Unit)? = null

    var openChat: ((Context, Long?, String?) -> Unit)? = null

    var openUserActivity: ((Context, id: Long, from: Int?, position: Int?, tab: Int, from_post_id: Long?) -> Unit)? = null

    var isDressRoom: ((Context) -> Boolean)? = null
    var isLiveRoom: ((Context) -> Boolean)? = null
    var isGameRoom: ((Context) -> Boolean)? = null
    var openDressRoom: ((Context, String, String?, Boolean, Boolean) -> Unit)? = null

    var showLiveBottomLudoInviteSheet: ((Activity, Boolean) -> Unit)? = null

    var showOldUserInviteSheet: ((Activity, OldUserInviteJson) -> Unit)? = null

    var showOldRoomInviteSheet: ((Activity, OldUserInviteJson) -> Unit)? = null

    var getUser: (() -> MemberJson?)? = null

    var liveVideoJoinVideo: (() -> Unit)? = null


    var showMissionSheet: ((Activity, missionActiJson: MissionActiJson?) -> Unit)? = null

    var openGuizu: ((Context, url: String?, from: String?) -> Unit)? = null

    var openActivityByUrl: ((Context, url: String?, ext: String, from: String, otherInfoJson: JSONObject?, isMainInit: Boolean) -> Unit)? = null

    var liveVideoExit: (() -> Unit)? = null

    var showChatGroupSheet: ((Activity, ChatGroupEnterJson) -> BaseParentSheet?)? = null

    var showChatGroupUserSheet: ((Activity, mid: Long, group_id: Long, role: Int?) -> Unit)? = null

    var showRoomGameOkeySheet: ((Activity, json: LiveToolFunctionJson?) -> Unit)? = null


    var showAppScoreSheet:((Activity, data:  List<RatingSorryJson>?) -> Unit)? = null

    var showRoomRushSheet: ((Activity, curItem: Int?, clickType: String?, index_info: String?, schemeFrom: String?, openGameName: String?) -> BaseParentSheet?)? = null

    var showLogCenterSheet: ((Activity, curItem: String?, clickType: String?) -> Unit)? = null

    var showShareGroupSheet: ((Activity, String?, Long?, String?, Boolean?) -> Unit)? = null

    var showGeneralShareSheet: ((Activity, String, Any?) -> Unit)? = null

    var showRoomInfoSheet: ((Activity, Int) -> Unit)? = null

    var onStart: ((Activity) -> Unit)? = null

    var onStop: ((Activity) -> Unit)? = null

    /**
     * A plain flag; because its Kotlin getter would clash on the JVM with isGame(), the function
     * is renamed below.
     */
    var isGame: Boolean = false

    /**
     * The property getter already compiles to isGame(), so this function needs a different JVM
     * name to avoid a duplicate signature.
     */
    @JvmName("isGameMode")
    fun isGame(): Boolean = isGame

    /**
     * isPro's getter compiles to isPro() as well, hence the rename.
     */
    @JvmName("isProMode")
    fun isPro(): Boolean = isPro

    /**
     * The syncSession property already has a JVM getter named getSyncSession, so this explicit
     * getter is renamed too; the same clash applies to the next three accessors.
     */
    @JvmName("syncSessionHook")
    fun getSyncSession(): (() -> Unit)? = syncSession

    @JvmName("exitRoomHook")
    fun getExitRoom(): (() -> Unit)? = exitRoom

    @JvmName("liveVideoExitHook")
    fun getLiveVideoExit(): (() -> Unit)? = liveVideoExit

    @JvmName("onPicResultHook")
    fun getOnPicResult(): ((Intent, BaseParentActivity) -> Unit)? = onPicResult

    /**
     * The property setter already owns the name setUpdateRoomWorldVoteResult, so this setter takes
     * another JVM name; both write the same field.
     */
    @JvmName("updateRoomWorldVoteResultHook")
    fun setUpdateRoomWorldVoteResult(listener: ((WorldVoteResult) -> Unit)?) {
        updateRoomWorldVoteResult = listener
    }

    var baseLiveContentViewDestroy: (() -> Unit)? = null

    /**
     * Installed under this name and reached through createPayHandler().
     */
    var pagHandler: ((Context, String, PayCallback, String?) -> Unit)? = null

    var softInputHeight: (() -> Int)? = null

    var setSoftInputHeight: ((Int) -> Unit)? = null

    /**
     * An empty string stands for "no status" while the hook is missing; remindMeMic and
     * remindGiftId follow the same rule.
     */
    fun upStatus(): String {
        return upStatus?.invoke() ?: ""
    }

    fun isRemindMeMic(): String {
        return isRemindMeMic?.invoke() ?: ""
    }

    fun remindGiftId(): String {
        return remindGiftId?.invoke() ?: ""
    }

    fun lastInRoomTime(): Long {
        return lastInRoomTime?.invoke() ?: 0L
    }

    /**
     * Reports false while unset, so code gated on loading moves on when no host is present.
     */
    fun isLoading(): Boolean {
        return isLoading?.invoke() ?: false
    }

    /**
     * A missing hook gives 0, meaning no minimum delay.
     */
    fun minDelayTime(): Int {
        return minDelayTime?.invoke() ?: 0
    }

    /**
     * Goes through getUser(), so the result is null either when no hook is set or when the hook
     * reports no user.
     */
    fun getMid(): Long? {
        return getUser()?.id
    }

    /** Property form of [getUser], for the callers that read it as a value. */
    @get:JvmName("userValue")
    val user: MemberJson?
        get() = getUser()

    /** Property form of [getMid], for the callers that read it as a value. */
    @get:JvmName("midValue")
    val mid: Long?
        get() = getMid()

    /**
     * Compares by value with the current member id; for example, isSelf(null) is true while
     * getMid() is also null, and any non-null uid is false in that state.
     */
    fun isSelf(uid: Long?) = uid == getMid()

    /**
     * The function and the getUser hook share a name; the call with no arguments resolves to this
     * function, which invokes the hook.
     */
    fun getUser(): MemberJson? {
        return getUser?.invoke()
    }
    fun setUser(memberJson: MemberJson) {
        setUser?.invoke(memberJson)
    }
    /**
     * context may be null; the result is false when no login hook is installed.
     */
    fun isLogin(context: Context? = null): Boolean {
        return login?.invoke(context) ?: false
    }


    @JvmStatic
    fun getId(): Long? {
        return getUserId?.invoke()
    }

    @JvmStatic
    fun getHeaderObject(): JSONObject? {
        return headerObject?.invoke()
    }

    /**
     * fromWeb defaults to false; the json and the flag go to the hook, and nothing happens when it
     * is missing.
     */
    @JvmStatic
    fun fillHeaderInfo(json: JSONObject, fromWeb: Boolean = false) {
        fillHeaderInfo?.invoke(json, fromWeb)
    }

    /**
     * Gives "" rather than null when no header hook exists.
     */
    @JvmStatic
    fun getHeaderInfo(): String {
        return getHeaderInfo?.invoke() ?: ""
    }

    fun registerOnTokenChangedListener(l: OnTokenChangedListener?) {
        registerOnTokenChangedListener?.invoke(l)
    }

    fun unregisterOnTokenChangedListener(l: OnTokenChangedListener?) {
        unregisterOnTokenChangedListener?.invoke(l)
    }

    /**
     * Both splash checks answer false when unset, so such a context is never treated as a splash
     * screen by default.
     */
    @JvmStatic
    fun checkIsSplashActivity(ctx: Context): Boolean {
        return checkIsSplashActivity?.invoke(ctx) ?: false
    }

    @JvmStatic
    fun checkIsReSplashActivity(ctx: Context): Boolean {
        return checkIsReSplashActivity?.invoke(ctx) ?: false
    }

    @JvmStatic
    fun getWebView(ctx: Context): BaseMlWebView? {
        return getWebView?.invoke(ctx)
    }

    /**
     * Unlike the hook's type, ext and from are nullable here, and their default is "".
     */
    fun openActivityByUrl(
        context: Context,
        url: String?,
        ext: String? = "",
        from: String? = "",
        otherInfoJson: JSONObject? = null,
        isMainInit: Boolean = false
    ) {
        // The property is named through `this.` to reach the hook rather than this same-named
        // function. A null ext or from is passed on as "".
        this.openActivityByUrl?.invoke(context, url, ext ?: "", from ?: "", otherInfoJson, isMainInit)
    }

    /**
     * Reads the installed hook, while isRtl_2 below asks Language2Util directly, so the two can
     * disagree before the hook is set.
     */
    fun isRtl(): Boolean {
        return isRtl?.invoke() ?: false
    }

    /** Whether the app's language reads right to left (see Language2Util). */
    val isRtl_2: Boolean
        get() = Language2Util.isRtl()

    /**
     * A property named isRtl_2 already gets a JVM getter called isRtl_2(), so this function is
     * given a separate JVM name.
     */
    @JvmName("isRtl_2Now")
    fun isRtl_2(): Boolean = isRtl_2

    fun rankMatch(
        context: Context,
        currency_mode: Int? = null,
        is_new: Boolean? = null,
        game_id: Long? = null,
        game_tag: String? = null,
        from: String? = null
    ) {
        rankMatch?.invoke(context, currency_mode, is_new, game_id, game_tag, from)
    }

    /**
     * rechargeNum defaults to null for calls that do not name a missing amount.
     */
    fun openWallet(context: Context, from: String?, rechargeNum: Long? = null) {
        openWallet?.invoke(context, from, rechargeNum)
    }

    /**
     * from defaults to "" and the other extras to null; inRoom is passed on to the hook unchanged.
     */
    fun openRoomUtilsOpenRoom(
        context: Context?,
        roomId: Long,
        from: String = "",
        ext: JSONObject? = null,
        roomJson: RoomJson? = null,
        inRoom: (() -> Unit)? = null
    ) {
        openRoomUtilsOpenRoom?.invoke(context, roomId, from, ext, roomJson, inRoom)
    }

    fun openLiveVideoRoom(
        context: Context?,
        videoRoomId: Long,
        videoSessionId: Long,
        from: String = "",
        ext: JSONObject? = null,
        onRoomEnded: (() -> Unit)? = null
    ) {
        openLiveVideoRoom?.invoke(context, videoRoomId, videoSessionId, from, ext, onRoomEnded)
    }

    fun openChat(context: Context, uid: Long?, from: String? = null) {
        openChat?.invoke(context, uid, from)
    }

    /**
     * The room-kind checks all give false without a hook, so a context counts as no room kind
     * until the host answers.
     */
    fun isDressRoom(context: Context): Boolean {
        return isDressRoom?.invoke(context) ?: false
    }

    fun isLiveVideoRoom(): Boolean {
        return isLiveVideoRoom?.invoke() ?: false
    }

    fun isLiveRoom(context: Context): Boolean {
        return isLiveRoom?.invoke(context) ?: false
    }
    fun isGameRoom(context: Context): Boolean {
        return isGameRoom?.invoke(context) ?: false
    }

    /**
     * The flags default to false, so a plain call opens the dress room without isJoin or
     * isNewTask.
     */
    fun openDressRoom(context: Context, from: String = "", ext: String? = null, isJoin: Boolean = false,isNewTask: Boolean = false) {
        openDressRoom?.invoke(context, from, ext, isJoin, isNewTask)
    }

    /**
     * The defaults match userDetails2ActivityOpen, but this goes to the separate openUserActivity
     * hook.
     */
    fun openUserActivity(
        context: Context,
        id: Long = 0L,
        from: Int? = -1,
        position: Int? = -1,
        tab: Int = -1,
        from_post_id: Long = 0L
    ) {
        openUserActivity?.invoke(context, id, from, position, tab, from_post_id)
    }

    fun openGuizu(context: Context, url: String?, from: String?) {
        openGuizu?.invoke(context, url, from)
    }


    /**
     * A four-argument positional call resolves to the shorter overload below, because Kotlin
     * prefers a candidate that needs no default values.
     */
    fun showRoomRushSheet(
        activity: Activity,
        curItem: Int? = null,
        clickType: String? = null,
        index_info: String? = null,
        schemeFrom: String? = null,
        openGameName: String? = null
    ): BaseParentSheet? {
        return showRoomRushSheet?.invoke(activity, curItem, clickType, index_info, schemeFrom, openGameName)
    }

    /** The rush sheet opened on a game by its origin name (the tools panel's form). */
    fun showRoomRushSheet(activity: Activity, curItem: Int?, clickType: String?, from: String?): BaseParentSheet? =
        showRoomRushSheet(activity, curItem, clickType, openGameName = from)

    fun showLogCenterSheet(
        activity: Activity,
        curItem: String? = null,
        clickType: String? = null
    ) {
        showLogCenterSheet?.invoke(activity, curItem, clickType)
    }

    fun showShareGroupSheet(
        activity: Activity,
        share_url: String?,
        room_id: Long?,
        from: String?,
        isFromH5: Boolean? = null
    ) {
        showShareGroupSheet?.invoke(activity, share_url, room_id, from, isFromH5)
    }

    /**
     * index goes to the hook as given; nothing is checked here.
     */
    fun showRoomInfoSheet(activity: Activity, index: Int) {
        showRoomInfoSheet?.invoke(activity, index)
    }

    /**
     * position defaults to 0, the first item of list.
     */
    fun openMediaBrowseActivity(context: Context, list: ArrayList<ImageJson>, position: Int = 0) {
        openMediaBrowseActivity?.invoke(context, list, position)
    }

    fun openEditInfoActivity(context: Context, from: String? = null, type: Int? = null) {
        this.openEditInfoActivity?.invoke(context, from, type)
    }

    /**
     * The hook's final MemberJson slot is always filled with null here, and tabV2 defaults to 0.
     */
    fun openShopActivity(
        context: Context,
        from: String? = null,
        tabV2: Int = 0,
        secTabV2: Int? = null,
        trdTabV2: Int? = null,
        btn_type: Int? = null
    ) {
        this.openShopActivity?.invoke(context, from, tabV2, secTabV2, trdTabV2, btn_type, null)
    }

    fun openFamilyDetailsActivity(
        context: Context, family_id: Long? = null,
        from: String?,
        room_id: Long? = 0L,
        invite_mid: Long? = 0L
    ) {
        this.openFamilyDetailsActivity?.invoke(
            context,
            family_id,
            from,
            room_id,
            invite_mid
        )
    }

    /**
     * Returns the sheet the hook created, or null when no hook is set.
     */
    fun showChatGroupSheet(activity: Activity, groupEnterJson: ChatGroupEnterJson) =
        this.showChatGroupSheet?.invoke(activity, groupEnterJson)

    fun showChatGroupUserSheet(
        activity: Activity,
        mid: Long,
        group_id: Long,
        role: Int? = null
    ) {
        this.showChatGroupUserSheet?.invoke(activity, mid, group_id, role)
    }

    fun showSessionSheet(activity: Activity) {
        this.showSessionSheet?.invoke(activity)
    }


    fun webMessage(data:String?) {
        this.webMessage?.invoke(data)
    }

    fun webData(type:String, data:String) {
        this.webData?.invoke(type, data)
    }

    /**
     * Forwards to pagHandler in a different argument order; from defaults to "live". No handler is
     * created here without that hook.
     */
    fun createPayHandler(
        context: Context,
        productId: String,
        callback: PayCallback,
        from: String? = "live"
    ) {
        pagHandler?.invoke(context,productId, callback, from)
    }

    /**
     * Does nothing when no destroy hook is installed.
     */
    fun destroyPayHandler() {
        destroyPayHandler?.invoke()
    }

    fun getGeeId(): String? {
        return getGeeId?.invoke()
    }

    /**
     * Resolved lazily from the application's filesDir. It stays null, and is retried on the next
     * call, while the application or its filesDir is unavailable, and it is also looked up again
     * if it is empty.
     */
    fun getAppPath(): String? {
        if (appPath.isNullOrEmpty()) {
            val application = BaseApplication.__getApplication()
            appPath = application?.filesDir?.absolutePath
        }

        return  appPath
    }

    @JvmStatic
    fun webViewUseHardWare(): Boolean {
        if (webUseHardWare == null) {
            webUseHardWare = AppInstances.getCommonPreference().getBoolean("key_web_use_hardware", true)
        }
        return webUseHardWare ?: true
    }

    /**
     * Returns early when the value is unchanged, so no write happens; otherwise the memory copy is
     * updated first and the preference is saved with apply(), which writes asynchronously. A first
     * call made before any read always writes, because the cache is still null.
     */
    @JvmStatic
    fun updateWebViewHardWare(use: Boolean) {
        if (webUseHardWare == use) return
        webUseHardWare = use
        AppInstances.getCommonPreference().edit().putBoolean("key_web_use_hardware", use).apply()
    }

    /**
     * The device_level that lowEndDeviceCache was computed for; a different current level makes
     * the cache invalid.
     */
    private var cachedDeviceLevel: Int? = null

    /**
     * 判断是否为低端机
     * 基于设备等级和Android版本进行综合判断
     */
    fun isLowEndDevice(): Boolean {
        // The cache key is read on every call, so a config update to device_level triggers a fresh
        // verdict on the next call.
        val deviceLevel = LiveConfig.liveConfig.device_level

        // 判断缓存是否有效（设备等级没有变化）
        if (lowEndDeviceCache == null || cachedDeviceLevel != deviceLevel) {
            // For example, SDK 33 gives true here and SDK 34 gives false.
            val isLowEndByAndroidVersion = Build.VERSION.SDK_INT <= 33

            // 设备等级为0时只看Android版本，且不写入缓存
            if (deviceLevel == 0) return isLowEndByAndroidVersion

            // 综合判断：任一条件满足就认为是低端机
            lowEndDeviceCache = when {
                // 设备等级小于2或Android版本<=33，判定为低端机
                deviceLevel ?: 2 < 2 || isLowEndByAndroidVersion -> true
                // 其他情况认为是高端机
                else -> false
            }

            // 更新缓存
            cachedDeviceLevel = deviceLevel
        }

        // In practice this is never null, because every path that reaches here has set the cache.
        return lowEndDeviceCache ?: false
    }

    /**
     * 手动更新低端机判断状态
     * @param isLowEnd 是否为低端机
     */
    fun updateEndDeviceLevel(isLowEnd: Boolean) {
        // Recording the current level makes the override last until device_level changes. For
        // example, with level 3, updateEndDeviceLevel(true) keeps isLowEndDevice() true even on
        // SDK 34, until the level moves off 3.
        lowEndDeviceCache = isLowEnd
        // 同时更新缓存的设备等级
        cachedDeviceLevel = LiveConfig.liveConfig.device_level
    }
}
