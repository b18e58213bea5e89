/*
 * Turns an app link string into navigation: hiya-scheme links open screens, sheets or events
 * chosen by the link's host, and links whose scheme starts with "http" go to WebRouter.
 * openActivityByUrl is the only public entry point. It parses the link, resolves the "from" value,
 * and branches on the host, reading query values through SchemeURIWrapper. Room-opening hosts
 * build their extra JSON with buildOpenRoomExt, and the openWindow host passes its web page to the
 * private openWindow, which picks the browser, a sheet or WebActivity and adds user info only for
 * hosts that isOwnHost accepts. Some branches fetch a URL from config or the server and call
 * openActivityByUrl again with it.
 */
package com.global.live.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import cn.galbelor.tieba.ServerConstants

import com.global.base.HiyaBase
import com.global.base.RoomEventInstance
import com.global.live.ui.live.ext.isNNNEmpty
import com.global.base.ext.mainThread
import com.global.base.ext.progressSubscribe
import com.global.base.json.ImgUrlJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.live.InfluencePeopleLuckyBagJson
import com.global.live.utils.RxLifecycleUtil
import com.global.live.utils.ToastUtil
import com.global.live.api.ServerHelper
import com.global.live.api.live.RoomLiveApi
import com.global.live.api.room.RoomApi
import com.global.live.base.ReportEventAnalyzeManager
import com.global.live.event.CloseWindowEvent
import com.global.live.process.GameHandler
import com.global.live.process.GameService
import com.global.live.room.utils.GiftUtils
import com.global.live.router.WebRouter
import com.global.live.ui.MainActivity
import com.global.live.ui.auth.LoginActivity
import com.global.live.ui.chat.ChatProxy
import com.global.live.ui.chat.GroupUtils
import com.global.live.ui.family.CreateFamilyActivity
import com.global.live.ui.family.FamilyDetailsActivity
import com.global.live.ui.family.FamilyMemberListActivity
import com.global.live.ui.family.FamilyMissionListActivity
import com.global.live.ui.family.RecFamilyListActivity
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent
import com.global.live.ui.gift.LiveGiftSheet
import com.global.live.ui.group.activity.AddMemberActivity
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.activity.BaseLiveRoomActivity
import com.global.live.ui.live.activity.LiveGameActivity
import com.global.live.ui.live.activity.LiveRoomActivity
import com.global.live.ui.live.activity.LiveShopWebActivity
import com.global.live.ui.live.activity.MessageActivity
import com.global.live.ui.live.activity.RoomDecorateSettingActivity
import com.global.live.ui.live.event.CallGameEvent
import com.global.live.ui.live.event.MainUpdateTabAndFinshEvent
import com.global.live.ui.live.sheet.ChipActivitySheet
import com.global.live.ui.live.sheet.IdentifyTipSheet
import com.global.live.ui.live.sheet.InfluenceLuckyBagSheet
import com.global.live.ui.live.sheet.RedPacketCreateSheet
import com.global.live.ui.live.sheet.RoomGameOkeySheet
import com.global.live.ui.live.sheet.RoomRushSheet
import com.global.live.ui.live.sheet.giftwall.GiftWallSheet
import com.global.live.ui.me.FollowersActivity
import com.global.live.ui.me.FollowingActivity
import com.global.live.ui.me.PrivacySettingActivity
import com.global.live.ui.me.SetingsActivity
import com.global.live.ui.me.VisitedMemberActivity
import com.global.live.ui.post.PostCreateActivity
import com.global.live.ui.post.PostDetailsActivity
import com.global.live.ui.post.TopicDetailsActivity
import com.global.live.ui.user.EditInfoActivity_V2
import com.global.live.ui.user.SpecialActivity
import com.global.live.ui.user.UserDetails2Activity
import com.global.live.ui.wallet.WalletActivity
import com.global.live.utils.GameUtils
import com.global.live.ui.live.utils.LiveConfig
import com.global.live.utils.LiveRoomSwitchManager
import com.global.live.utils.OpenRoomUtils
import com.global.live.ui.webview.SchemeURIWrapper
import com.global.live.utils.TabData
import com.global.live.widget.Loading
import com.global.resource.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvevio.json.JSON
import com.xl.basic.coreutils.log.XLLog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Stateless apart from the globals some branches write (HiyaBase.LANDING_CODE, TabData,
 * RoomEventInstance.event_flow_type), so it can be called from any screen holding a Context.
 */
object SchemeUtils {
    /**
     * 打开Activity
     * hiya://openWindow?url = 需要打开的地址(encode)&external = 是否使用系统浏览器打开 1 使用系统浏览器打开  0 不是
     * 进入房间
     * hiya://openRoom?room_id = 房间id
     * 打开个人详情页
     * hiya://openUser?uid = 用户id
     * 打开余额详情页
     * hiya://openDetail?id = 详情id
     * 跳转首充获取金币页面
     * hiya://jumpFirstChargeView
     * 跳转关注页面
     * hiya://jumpFollowView
     * 跳转粉丝页面
     * hiya://jumpFansView
     * 跳转我的访客页面
     * hiya://jumpSeeMe
     * hiya://getInviteCode?code=xxxxxxx
     * hiya://openFamily?fid=家族id
     * 进入搜索家族页面
     * hiya://openFamilyList
     * 进入家族创建页面
     * hiya://openCreateFamily
     * 进入拟定主题页面
     * hiya://openCreateRoom
     * 进入官方话题详情页
     * hiya://openTopic?tid=话题id
     * 打开礼物墙页面
     * hiya://openGiftWall?user_id = 用户id
     * 特殊用户等页面
     * hiya://openRlcdPage?type=$type&uid=$uid
     * 编辑资料页面
     * hiya://openEnrichImpression
     * 特殊身份说明
     * hiya://openSpecialIdentityRemark
     *  Month IMPACT
     * hiya://openMonthImpactRedPacket?room_id=&user_id=&name=&reward_coins=&avatar=&task_id=&time_id=
     * @param  isMainInit 是否是首次打开MainActivity
     */
    fun openActivityByUrl(
        context: Context,
        url: String?,
        ext: String? = "",
        from: String? = "",
        otherInfoJson: JSONObject? = null,
        isMainInit: Boolean = false
    ) {
        // Every exception thrown while dispatching synchronously is printed and sent to
        // Crashlytics at the end, so a malformed link opens nothing instead of crashing. Errors
        // raised later inside Rx callbacks are outside this try. Branches that cast context to
        // Activity throw ClassCastException for a non-Activity context and end up here.
        try {
            XLLog.d("openActivityByUrl", "$url")
            // A null or empty url does nothing. Recursive calls with a missing config or server
            // URL rely on this check.
            if (null != url && url.isNotEmpty()) {
                val uri = Uri.parse(url)
                // A link without a scheme, such as a bare path, returns before anything is read.
                val scheme = uri.scheme ?: return
                if (scheme.isNotEmpty()) {
                    // Matches both "http" and "https". Afterwards execution falls through, but the
                    // scheme is not HIYA_SCHEME, so no host branch runs.
                    if (scheme.startsWith("http")) {
                        WebRouter.navigationAllScheme(context, "", uri.toString(), true)
                    }
                    // nFrom uses the link's own "from" parameter first and falls back to the
                    // caller's from argument when that parameter is null or empty. Only branches
                    // that pass nFrom get this preference. Branches that read "from" themselves or
                    // pass the from argument do not.
                    var nFrom = SchemeURIWrapper.getString(uri, "from")
                    if (nFrom.isNullOrEmpty()) nFrom = from
                    // The comparison is exact and case-sensitive, so a scheme written in a
                    // different case gets no routing.
                    if (scheme == HIYA_SCHEME) {
                        val host = uri.host
                        // A hiya link with no host, or an empty one, is ignored.
                        if (host.isNullOrEmpty()) return
                        when (host) {
                            HOST_OPEN_NOTIFY -> {
                                // The link's tab value is mapped to the message screen's tab
                                // index. For example, tab=2 gives index 1 and tab=4 gives index 2.
                                // Any other value, including 3 or a missing tab, gives index 0.
                                val tab = SchemeURIWrapper.getInt(uri, "tab")
                                val notifyTab = when (tab) {
                                    1 -> 0
                                    2 -> 1
                                    4 -> 2
                                    else -> 0
                                }
                                MessageActivity.open(context, from, notifyTab)
                            }
                            HOST_OPEN_LIVE_LIST_LIVE_TAB -> {
                                // Only acts when the link is handled inside MainActivity; from any
                                // other context this host does nothing.
                                if (context is MainActivity) context.openLiveListLiveTab(isMainInit)
                            }
                            HOST_OPEN_MONTH_RED_PACKET -> {
                                // Builds the lucky-bag model entirely from query values. The page
                                // url is not taken from the link but from the live config's
                                // influential_user_url.
                                val json = InfluencePeopleLuckyBagJson().apply {
                                    room_id = SchemeURIWrapper.getLong(uri, "room_id")
                                    mid = SchemeURIWrapper.getLong(uri, "user_id")
                                    name = SchemeURIWrapper.getString(uri, "name")
                                    reward_coins = SchemeURIWrapper.getInt(uri, "reward_coins")
                                    avartar = SchemeURIWrapper.getString(uri, "avatar")
                                    this.url = LiveConfig.getLiveConfig().web_url_config?.influential_user_url
                                    task_id = SchemeURIWrapper.getLong(uri, "task_id")
                                    time_id = SchemeURIWrapper.getLong(uri, "time_id")
                                }
                                // Needs an Activity context for the sheet; any other Context fails
                                // the cast and ends in the outer catch.
                                InfluenceLuckyBagSheet(context as Activity, json).showOption()
                            }
                            HOST_OPEN_GIFT_WALL -> {
                                val giftFrom = SchemeURIWrapper.getString(uri, "from") ?: ""
                                // A user_id read back as 0 is replaced with HiyaBase.mid, so the
                                // gift wall opens for that id instead.
                                var userId: Long? = SchemeURIWrapper.getLong(uri, "user_id")
                                if (userId == 0L) {
                                    userId = HiyaBase.mid
                                }
                                GiftWallSheet.openGiftWall(userId, context as Activity, giftFrom)
                            }
                            OPEN_RLCDPAGE -> {
                                val type = SchemeURIWrapper.getInt(uri, "type")
                                val uid = SchemeURIWrapper.getLong(uri, "uid")
                                SpecialActivity.open(context, type, uid, nFrom)
                            }
                            HOST_CHAT -> {
                                // The query keys keep their spelling as written
                                // ("operationtType"), because ChatProxy receives them as keys of
                                // the JSON string built below.
                                val uid = SchemeURIWrapper.getLong(uri, "uid")
                                val operationtType = SchemeURIWrapper.getInt(uri, "operationtType")
                                val initText =
                                    SchemeURIWrapper.getString(uri, "init_text")
                                val needNoChat =
                                    SchemeURIWrapper.getInt(
                                        uri,
                                        "is_need_no_chat_when_set_text"
                                    )
                                // The three chat options are packed into one JSON string instead
                                // of separate arguments. ChatProxy gets the uid, the caller's from
                                // argument and that string.
                                val obj = JSONObject()
                                obj.put("operationtType", operationtType)
                                obj.put("init_text", initText)
                                obj.put("is_need_no_chat_when_set_text", needNoChat)
                                ChatProxy.open(context, uid, from, obj.toString())
                            }
                            HOST_ROOM -> {
                                // Room entry passes the extra JSON from buildOpenRoomExt. That
                                // call also stores the link's flow_type in RoomEventInstance as a
                                // side effect.
                                val roomId = SchemeURIWrapper.getLong(uri, "room_id")
                                OpenRoomUtils.openRoom(
                                    context,
                                    roomId,
                                    nFrom,
                                    buildOpenRoomExt(uri)
                                )
                            }
                            HOST_OPEN_FAMILY -> {
                                val fid = SchemeURIWrapper.getLong(uri, "fid")
                                FamilyDetailsActivity.open(context, fid, nFrom)
                            }
                            HOST_OPEN_FUNNY_GAME -> {
                                // Only is_fullscreen=1 enables fullscreen; 0, 2 or a missing value
                                // all give false.
                                val isFullScreen = 1 == SchemeURIWrapper.getInt(uri, "is_fullscreen")
                                val type = SchemeURIWrapper.getInt(uri, "index")
                                val tracker = SchemeURIWrapper.getString(uri, "tracker")
                                val indexInfo = SchemeURIWrapper.getString(uri, "index_info")
                                val clickType =
                                    SchemeURIWrapper.getString(uri, "click_type") ?: ""
                                val gameName = SchemeURIWrapper.getString(uri, "gameName")
                                // Needs an Activity context. clickType must be set before
                                // showOption so the sheet has it when it is shown.
                                val decorateSheet =
                                    RoomRushSheet(context as Activity, type, indexInfo, nFrom, gameName, isFullScreen)
                                decorateSheet.clickType = clickType
                                decorateSheet.showOption()
                                // The game-open analytics event is sent after the sheet is shown
                                // and carries the whole deep link plus the simple class name of
                                // the calling screen.
                                val jsonObject = JSONObject()
                                jsonObject.put("deep_link", uri.toString())
                                jsonObject.put(
                                    "c_activity",
                                    context.javaClass.simpleName
                                )
                                ReportEventAnalyzeManager.analyzeGameOpen(
                                    tracker,
                                    SchemeUtils::class.java.simpleName,
                                    "openActivityByUrl",
                                    jsonObject
                                )
                            }
                            HOST_OPEN_OKEY_GAME -> {
                                // The Okey sheet opens only inside LiveRoomActivity; from any
                                // other screen the link is ignored.
                                if (context is LiveRoomActivity) {
                                    RoomGameOkeySheet.showSheet(context, null, nFrom)
                                }
                            }
                            HOST_OPEN_GROUP -> {
                                val groupId = SchemeURIWrapper.getLong(uri, "group_id")
                                val type = SchemeURIWrapper.getInt(uri, "operationtType")
                                GroupUtils.openGroup(context, groupId, nFrom, type)
                            }
                            HOST_USER -> {
                                val uid = SchemeURIWrapper.getLong(uri, "uid")
                                val tab = SchemeURIWrapper.getInt(uri, "tab")
                                // Only uid and tab come from the link; the 5 is a fixed argument
                                // of this call.
                                UserDetails2Activity.open(context, uid, 5, tab = tab)
                            }
                            HOST_OPEN_WINDOW -> {
                                val external = SchemeURIWrapper.getInt(uri, "external")
                                // need_user_info is read with getIntDefault1, unlike the other
                                // flags, which use getInt.
                                val needUserInfo =
                                    SchemeURIWrapper.getIntDefault1(uri, "need_user_info")
                                // u is the real page address. It is later extended with other_info
                                // and the fragment before being opened.
                                var u = SchemeURIWrapper.getString(uri, "url")
                                val fullscreen = SchemeURIWrapper.getInt(uri, "fullscreen")
                                val isDark = SchemeURIWrapper.getInt(uri, "is_dark")
                                val bgClear = SchemeURIWrapper.getInt(uri, "bg_clear")
                                val otherInfo = SchemeURIWrapper.getString(uri, "other_info")
                                val aspectRatio = SchemeURIWrapper.getString(uri, "aspect_ratio")
                                val closeCurrent = SchemeURIWrapper.getInt(uri, "close_current")
                                val alertHRatio = SchemeURIWrapper.getFloat(uri, "alert_h_ratio")
                                val bgMask = SchemeURIWrapper.getInt(uri, "bg_mask")
                                val bgAlpha = SchemeURIWrapper.getFloat(uri, "bg_alpha")
                                //三方游戏
                                val third_game_type =
                                    SchemeURIWrapper.getInt(uri, "third_game_type")
                                val channel = SchemeURIWrapper.getInt(uri, "channel")
                                val gid = SchemeURIWrapper.getInt(uri, "gid")

                                val bundle = Bundle()

                                // A preset third_game_type writes a fixed channel constant and gid
                                // into the bundle. Type 0, or any type other than 1 or 2, writes
                                // nothing.
                                when (third_game_type) {
                                    0 -> {}
                                    1 -> {
                                        bundle.putInt("third_game_channel", WebGameManager.CHANNEL_BAISHUN)
                                        bundle.putInt("third_game_gid", 17)
                                    }
                                    2 -> {
                                        bundle.putInt("third_game_channel", WebGameManager.CHANNEL_LINGXIAN)
                                        bundle.putInt("third_game_gid", 20)
                                    }
                                }
                                // Explicit channel and gid win over the preset because they are
                                // written afterwards under the same keys. For example,
                                // third_game_type=1 with channel=3 and gid=9 leaves channel 3 and
                                // gid 9 in the bundle. Both values must be positive, or neither is
                                // written.
                                if (channel > 0 && gid > 0) {
                                    bundle.putInt("third_game_channel", channel)
                                    bundle.putInt("third_game_gid", gid)
                                }

                                val mLoadingTimePage = SchemeURIWrapper.getString(uri, "loading_time_page")
                                // The key is put only when the link carries loading_time_page, so
                                // the receiver can tell a missing value from an empty one.
                                if (mLoadingTimePage != null) bundle.putString("loading_time_page", mLoadingTimePage)

                                // Merges two sources into one object. The link's other_info keys
                                // are copied first and the caller's otherInfoJson keys second, so
                                // on a duplicate key the caller's value wins.
                                val jo = JSONObject().apply {
                                    if (!otherInfo.isNullOrEmpty()) {
                                        // A non-empty other_info that is not valid JSON throws
                                        // here. The outer catch then ends the branch, and no
                                        // window opens.
                                        val otherInfoObj = JSONObject(otherInfo)
                                        otherInfoObj.keys().forEach {
                                            put(it, otherInfoObj.opt(it))
                                        }
                                    }

                                    if (otherInfoJson != null) {
                                        otherInfoJson.keys()?.forEach {
                                            put(it, otherInfoJson.opt(it))
                                        }
                                    }

                                }
                                // An empty or missing url ends the branch without opening
                                // anything, and the current screen is not closed.
                                if (!u.isNullOrEmpty()) {
                                    if (jo.length() > 0) {
                                        // The merged object is URL-encoded as one other_info
                                        // parameter, joined with "&" when u already has a query
                                        // and with "?" otherwise. No parameter is added when both
                                        // sources are empty.
                                        u += if (u.contains("?")) {
                                            "&other_info=${Uri.encode(jo.toString())}"
                                        } else {
                                            "?other_info=${Uri.encode(jo.toString())}"
                                        }
                                    }
                                    //url的锚点内容不能丢
                                    if (uri.fragment != null) {
                                        // The fragment is taken from the outer hiya link. An
                                        // unencoded '#' in the link ends the url query value
                                        // there, so the anchor only survives on the outer Uri. For
                                        // example, a url value P with fragment sec becomes
                                        // P?other_info=…#sec, with the anchor kept last.
                                        u = "$u#${uri.fragment}"
                                    }
                                    var loading = 0
                                    try {
                                        // loading comes only from the link's other_info string,
                                        // not from otherInfoJson. A null other_info becomes "",
                                        // which is not valid JSON, so the exception leaves loading
                                        // at 0.
                                        loading = JSONObject(otherInfo ?: "").optInt("loading")
                                    } catch (e: Exception) {
                                    }
                                    openWindow(
                                        u,
                                        needUserInfo,
                                        external,
                                        context,
                                        fullscreen,
                                        ext ?: "",
                                        bgClear,
                                        aspectRatio,
                                        alertHRatio,
                                        closeCurrent,
                                        needLoading = loading,
                                        bg_mask = bgMask,
                                        bg_alpha = bgAlpha,
                                        is_dark = isDark,
                                        bundle = bundle
                                    )

                                    // Closing the current screen here applies only to the
                                    // activity-based modes 0 and 1. The sheet modes post
                                    // CloseWindowEvent inside openWindow instead.
                                    if (fullscreen == 0 || fullscreen == 1) {
                                        if (closeCurrent == 1) {
                                            // MainActivity, LoginActivity and live-room activities
                                            // are never finished by this link, even with
                                            // close_current=1.
                                            if (context is Activity
                                                && context !is MainActivity
                                                && context !is LoginActivity
                                                && context !is BaseLiveRoomActivity
                                            ) {
                                                context.finish()
                                            }
                                        }
                                    }
                                }
                            }
                            HOST_VIDEO_ROOM -> {
                                val videoOwnerUid = SchemeURIWrapper.getLong(uri, "uid")
                                // With a positive uid, the room is found through the server.
                                // Otherwise the link must name the room and session itself.
                                if (videoOwnerUid > 0L) {//有uid 查询状态在跳转
                                    // The request is bound to the context's lifecycle and
                                    // delivered on the main thread. progressSubscribe receives the
                                    // context as well.
                                    RoomApi().videoLivingStatus(videoOwnerUid, nFrom)
                                        .compose(RxLifecycleUtil.bindUntilEvent(context))
                                        .mainThread()
                                        .progressSubscribe({ json ->
                                            if (json.live_on == true) {
                                                // Server values that are null become 0 or "", and
                                                // the room opens with the server's from instead of
                                                // nFrom.
                                                LiveRoomSwitchManager.openVideoRoom(
                                                    context,
                                                    json.video_room_id ?: 0L,
                                                    json.video_session_id ?: 0L,
                                                    json.from ?: "",
                                                    buildOpenRoomExt(uri)
                                                )
                                            } else {
                                                // When the owner is not live, the owner's profile
                                                // opens instead of the room.
                                                UserDetails2Activity.open(context, videoOwnerUid)
                                            }
                                        }, context)
                                } else {//传房间信息直接进房间
                                    val videoRoomId =
                                        SchemeURIWrapper.getLong(uri, "video_room_id")
                                    val videoSessionId =
                                        SchemeURIWrapper.getLong(uri, "video_session_id")
                                    // Both ids must be positive; if either is missing or 0, this
                                    // link does nothing.
                                    if (videoRoomId > 0L && videoSessionId > 0L) {
                                        LiveRoomSwitchManager.openVideoRoom(
                                            context,
                                            videoRoomId,
                                            videoSessionId,
                                            nFrom,
                                            buildOpenRoomExt(uri)
                                        )
                                    }
                                }
                            }
                            HOST_OPEN_FAMILY_INVITE -> {
                                // This host reads family_id and group_id, while openFamily and
                                // openFamilyMemberList read fid.
                                val fid = SchemeURIWrapper.getLong(uri, "family_id")
                                val type = SchemeURIWrapper.getInt(uri, "type")
                                val role = SchemeURIWrapper.getInt(uri, "role")
                                val gid = SchemeURIWrapper.getLong(uri, "group_id")
                                val base = FamilyBaseInfoJson().apply {
                                    family_id = fid
                                    this.type = type
                                    this.role = role
                                }
                                // type=1 and from="task_go" are fixed for this route; the link's
                                // type goes into the family model, not into this argument.
                                AddMemberActivity.open(
                                    context,
                                    gid,
                                    base,
                                    type = 1,
                                    from = "task_go"
                                )
                            }

                            JUMP_PRIVACY_SETTING -> {
                                PrivacySettingActivity.open(context)
                            }

                            JUMP_FOLLOW_VIEW -> {
                                FollowingActivity.open(context)
                            }

                            JUMP_FANS_VIEW -> {
                                FollowersActivity.open(context)
                            }

                            JUMP_SEE_ME -> {
                                VisitedMemberActivity.open(context)
                            }

                            HOST_OPEN_SETTING -> {
                                SetingsActivity.open(context)
                            }

                            OPEN_DETAIL -> { //打开我的余额页面
                                val diamondId = SchemeURIWrapper.getString(uri, "id")
                                WalletActivity.open(context, nFrom, diamondId)
                            }

                            HOST_OPEN_FAMILY_LIST -> {
                                RecFamilyListActivity.open(context, from = nFrom)
                            }

                            HOST_OPEN_CREATE_FAMILY -> {
                                CreateFamilyActivity.open(context)
                            }

                            HOST_OPEN_FAMILY_MEMBER_LIST -> {
                                val fid = SchemeURIWrapper.getLong(uri, "fid")
                                FamilyMemberListActivity.open(context, fid)
                            }

                            HOST_OPEN_FAMILY_MISSION -> {
                                val fid = SchemeURIWrapper.getLong(uri, "family_id")
                                FamilyMissionListActivity.open(context, fid)
                            }

                            JUMP_FIRST_REFILL_VIEW -> {
                                // This local from shadows the function parameter. Only the link's
                                // own value, or "", reaches the recursive call.
                                val from = SchemeURIWrapper.getString(uri, "from") ?: ""
                                // The server supplies the real page URL, which is routed again
                                // through openActivityByUrl. A null first_union_page_url stops at
                                // the empty-url check.
                                RoomLiveApi().getReunionCountDown().compose(
                                    RxLifecycleUtil.bindUntilEvent(
                                        context
                                    )
                                )
                                    .mainThread()
                                    .progressSubscribe { firstChargeInfoJson ->
                                        openActivityByUrl(
                                            context,
                                            firstChargeInfoJson?.first_union_page_url,
                                            from = from
                                        )
                                    }
                            }

                            HOST_OPEN_CREATE_ROOM -> {
                                OpenRoomUtils.openCreateRoom(context)
                            }

                            HOST_CREATE_POST -> {
                                // This branch has its own catch, so a failure here is swallowed
                                // silently and not recorded to Crashlytics, and the post screen
                                // does not open.
                                try {
                                    val tId = SchemeURIWrapper.getLong(uri, "simple_topic_id")
                                    val tName = SchemeURIWrapper.getString(uri, "simple_topic_name")
                                    val from = SchemeURIWrapper.getString(uri, "from")
                                    var picList: ArrayList<ImgUrlJson>? = null
                                    // img_urls is decoded and then parsed as a JSON array of
                                    // ImgUrlJson. picList stays null when the parameter is
                                    // missing, empty or parses to an empty list.
                                    SchemeURIWrapper.getStringAfterDecode(uri, "img_urls")
                                        ?.let { picParams ->
                                            if (picParams.isNotEmpty()) {
                                                // A null parse result throws at "!!". The local
                                                // catch turns that into a no-op.
                                                val parsed =
                                                    JSON.parseArray(picParams, ImgUrlJson::class.java)!!
                                                if (parsed.isNotEmpty()) {
                                                    @Suppress("UNCHECKED_CAST")
                                                    picList = parsed as ArrayList<ImgUrlJson>
                                                }
                                            }
                                        }

                                    // A missing topic name or from becomes "". The images go in
                                    // only as the named imgs argument.
                                    PostCreateActivity.open(
                                        context,
                                        tId,
                                        tName ?: "",
                                        from ?: "",
                                        imgs = picList
                                    )
                                } catch (e: Exception) {
                                }
                            }

                            HOST_OPEN_TOPIC -> {
                                val tid = SchemeURIWrapper.getLong(uri, "tid")
                                TopicDetailsActivity.open(context, tid, nFrom)
                            }

                            HOST_OPEN_IMP -> {
                                EditInfoActivity_V2.open(context)
                            }

                            OPEN_IDENTIF_TIP -> {
                                IdentifyTipSheet(context as Activity).showOption()
                            }

                            HOST_HOME_TAB -> {
                                // While MainActivity is still starting up (isMainInit), no screen
                                // is opened. The tab choice is stored in TabData for later use.
                                if (!isMainInit) {
                                    if (context is MainActivity) {
                                        val tab = SchemeURIWrapper.getInt(uri, "main_tab_id")
                                        val kind = SchemeURIWrapper.getInt(uri, "main_kind_id")
                                        context.openHomeTab(tab, kind)
                                    } else {
                                        // Outside MainActivity the same link is handed to
                                        // MainActivity.open, which receives it again.
                                        MainActivity.open(context, url, false)
                                    }
                                } else {
                                    val tab = SchemeURIWrapper.getInt(uri, "main_tab_id")
                                    val kind = SchemeURIWrapper.getInt(uri, "main_kind_id")
                                    // Only positive ids overwrite TabData, so a missing or 0 value
                                    // keeps the earlier choice.
                                    if (tab > 0) TabData.main_tab_id = tab
                                    if (kind > 0) TabData.main_kind_id = kind
                                }
                            }

                            HOST_OPEN_MEDAL -> {
                                // The medal page URL comes from the live config. If it is null,
                                // the recursive call returns at once.
                                openActivityByUrl(
                                    context, LiveConfig.getLiveConfig().new_medal_config?.url
                                )
                            }

                            HOST_OPEN_GIFT_BORD -> {
                                val room_id = SchemeURIWrapper.getLong(uri, "room_id")
                                val gift_id = SchemeURIWrapper.getLong(uri, "gift_id")
                                // Only is_to_bag=1 opens the bag; any other value targets a gift
                                // in the gift sheet.
                                var isToBag = SchemeURIWrapper.getInt(uri, "is_to_bag") == 1
                                var from = SchemeURIWrapper.getString(uri, "from") ?: ""
                                if (isToBag) {
                                    GiftUtils.openGiftBag(
                                        room_id,
                                        context,
                                        from
                                    )
                                } else {
                                    // If a gift sheet instance already exists, it is moved to the
                                    // gift instead of opening a second one.
                                    if (LiveGiftSheet.getInstance() != null) {
                                        LiveGiftSheet.getInstance()?.positionToGift(gift_id, from)
                                    } else {
                                        GiftUtils.openGiftSheet(
                                            gift_id, room_id, context, from
                                        )
                                    }
                                }
                            }

                            HOST_OPEN_LUCKY_BAG_SEND -> {
                                val fromGiftReceive =
                                    SchemeURIWrapper.getString(uri, "from")
                                // Loading is shown before the request and dismissed in both the
                                // success and the error callback, so it never stays on screen
                                // after a reply.
                                Loading.showLoading(context)
                                // The lucky-bag page data is requested for the room currently held
                                // by RoomInstance, not for an id from the link.
                                RoomApi().liveRedHomePage(RoomInstance.instance.roomId)
                                    .compose(RxLifecycleUtil.bindUntilEvent(context))
                                    .mainThread()
                                    .subscribe({
                                        Loading.dismiss(context)
                                        // fromGiftReceive may be null here; it is not defaulted as
                                        // in the other sheet branches.
                                        RedPacketCreateSheet.open(context, it, fromGiftReceive)
                                    }) {
                                        ToastUtil.showLENGTH_SHORT(it)
                                        Loading.dismiss(context)
                                    }
                            }

                            HOST_OPEN_ROOM_DECORATION -> {
                                // A negative tab index is passed as null, which leaves that tab
                                // level unselected; 0 and above are passed unchanged.
                                val first = SchemeURIWrapper.getInt(uri, "first_tab")
                                val second = SchemeURIWrapper.getInt(uri, "second_tab")
                                RoomDecorateSettingActivity.open(
                                    context,
                                    if (first < 0) null else first,
                                    if (second < 0) null else second
                                )
                            }

                            HOST_GET_INVITE_CODE -> {
                                val code = SchemeURIWrapper.getString(uri, "code")
                                // Only stores the code in HiyaBase.LANDING_CODE and opens nothing;
                                // an empty code leaves any earlier value in place.
                                if (!code.isNullOrEmpty()) {
                                    HiyaBase.LANDING_CODE = code
                                }
                            }

                            HOST_OPEN_DRESS_TAB -> {
                                // Same pattern as openHomeTab: act directly inside MainActivity,
                                // otherwise open MainActivity with the whole link.
                                if (context is MainActivity) {
                                    context.openDressTab()
                                } else {
                                    MainActivity.open(context, url, false)
                                }
                            }

                            HOST_STORE -> {
                                //优先取from参数，取不到就置"web"
                                val tab_v2 = SchemeURIWrapper.getInt(uri, "tab_v2")
                                val sec_tab_v2 = SchemeURIWrapper.getInt(uri, "sec_tab_v2")
                                val trd_tab_v2 = SchemeURIWrapper.getInt(uri, "trd_tab_v2")

                                val tab0_sec012_btn_type =
                                    SchemeURIWrapper.getInt(uri, "tab0_sec012_btn_type")

                                LiveShopWebActivity.open(
                                    context, LiveShopWebActivity.buildOtherInfo(
                                        nFrom.ifEmpty { "web" },
                                        tab_v2, sec_tab_v2, trd_tab_v2, tab0_sec012_btn_type.let {
                                            // Only a positive button type is passed; 0 or a
                                            // negative value becomes null.
                                            if (it > 0) it else null
                                        }
                                    )
                                )
                            }

                            HOST_MAIN_TAB -> {
                                val tab = SchemeURIWrapper.getInt(uri, "tab")
                                // No screen is opened here; whoever receives the event acts on it.
                                // The second event argument is always 0.
                                EventBus.getDefault()
                                    .post(MainUpdateTabAndFinshEvent(tab, 0))
                            }

                            HOST_OPEN_LUDOTAB_MATCH -> {
                                // Inside a running Ludo game, the toast is shown and the return
                                // leaves openActivityByUrl entirely, so the room below is not
                                // quit.
                                if (RoomInstance.instance.isInLudoGame()) {
                                    ToastUtil.showLENGTH_SHORT(R.string.Ludo_isGameing)
                                    return
                                }
                                val info =
                                    SchemeURIWrapper.getString(uri, "from")
                                // Inside the game activity, or when GameService has a callback,
                                // GameHandler is called directly; elsewhere an event carries the
                                // request.
                                if (context is LiveGameActivity || GameService.gameCallback != null) {
                                    GameHandler.openLudoTab(info)
                                } else {
                                    EventBus.getDefault()
                                        .post(OpenLudoTabAndMatchEvent(info))
                                }
                                // The Ludo tab is requested first, then the current room is quit
                                // and RoomInstance exits. This order runs for every caller that
                                // passes the check above.
                                RoomInstance.instance.liveQuit(
                                    RoomInstance.instance.roomId,
                                    true,
                                    false,
                                )
                                RoomInstance.instance.exit()
                            }

                            JUMP_WEEKLY_CARD -> {
                                val fromGiftReceive =
                                    SchemeURIWrapper.getString(uri, "from") ?: ""
                                // Needs an Activity context; a missing from becomes "".
                                ChipActivitySheet(context as Activity, fromGiftReceive).showOption()
                            }

                            HOST_GAME_QUICK_MATCH -> {
                                val from = SchemeURIWrapper.getString(uri, "from")
                                val gameId = SchemeURIWrapper.getLong(uri, "game_id")
                                val gameTag = SchemeURIWrapper.getString(uri, "game_tag")
                                val currencyMode = SchemeURIWrapper.getInt(uri, "currency_mode")
                                // Any non-zero is_new counts as true, not only 1.
                                val isNew = SchemeURIWrapper.getInt(uri, "is_new") != 0
                                GameUtils.rankMatch(
                                    context,
                                    currencyMode,
                                    isNew,
                                    gameId = gameId,
                                    gameTag,
                                    from
                                )
                            }

                            HOST_GAME_TASK -> {
                                // The game-task host has no parameters; it only posts
                                // CallGameEvent with the fixed value 4.
                                EventBus.getDefault()
                                    .post(CallGameEvent(4))
                            }

                            HOST_OPEN_POST_DETAIL -> {
                                // The post id is read from the "fid" key. A positive cid switches
                                // on the comment flag and is also passed as the comment id.
                                val pid = SchemeURIWrapper.getLong(uri, "fid")
                                val cid = SchemeURIWrapper.getLong(uri, "cid")
                                PostDetailsActivity.open(
                                    context,
                                    pid,
                                    nFrom,
                                    null,
                                    cid > 0,
                                    null,
                                    cid
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This is the only error path for the synchronous branches. The caller gets no result
            // or signal, so a failed link looks the same as an unknown host.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Collects the room-entry options from the link into the JSON that OpenRoomUtils and
     * LiveRoomSwitchManager receive. Ids are added only when positive, up_status when 0 or more,
     * and is_to_bag always. For example, a link with gift_id=7 and up_status=2, where the other
     * reads come back as 0, gives up_status 2, gift_id 7 and is_to_bag 0.
     */
    private fun buildOpenRoomExt(uri: Uri): JSONObject {
        val rt_mid = SchemeURIWrapper.getLong(uri, OpenRoomUtils.RT_MID)
        val up_status = SchemeURIWrapper.getInt(uri, OpenRoomUtils.UP_STATUS)
        val giftId = SchemeURIWrapper.getLong(uri, OpenRoomUtils.GIFT_ID)
        val postId = SchemeURIWrapper.getLong(uri, OpenRoomUtils.FROM_POST_ID)
        val tag = SchemeURIWrapper.getLong(uri, OpenRoomUtils.TAG_ID)
        val deepLinkScheme = SchemeURIWrapper.getString(uri, "deeplink_scheme")
        val isTogift = SchemeURIWrapper.getInt(uri, "is_to_gift_wall")
        val user_id = SchemeURIWrapper.getLong(uri, "user_id")
        val flow_type = SchemeURIWrapper.getString(uri, "flow_type")
        val bag = SchemeURIWrapper.getInt(uri, "is_to_bag")
        // Side effect: every call overwrites the global event_flow_type, clearing it to "" when
        // the link has no flow_type, even if the room later fails to open.
        RoomEventInstance.getInstance().event_flow_type = flow_type ?: ""
        val extStr = JSONObject().apply {
            if (rt_mid > 0) put(OpenRoomUtils.RT_MID, rt_mid)
            if (up_status >= 0) put(OpenRoomUtils.UP_STATUS, up_status)
            if (postId > 0) put(OpenRoomUtils.FROM_POST_ID, postId)
            if (tag > 0) put(OpenRoomUtils.TAG_ID, tag)
            if (giftId > 0) put(OpenRoomUtils.GIFT_ID, giftId)
            // deeplink_scheme is added only when it is non-null and isNNNEmpty returns true for
            // it.
            if (deepLinkScheme != null && deepLinkScheme.isNNNEmpty()) put("deeplink_scheme", deepLinkScheme)
            if (user_id > 0) put("user_id", user_id)
            if (isTogift > 0) put("is_to_gift_wall", isTogift)
            // is_to_bag is written even when it is 0, so the receiver always finds the key.
            put("is_to_bag", bag)
        }
        return extStr
    }

    /** The app's own servers and their subdomains: the only pages that get the user's info. */
    private fun isOwnHost(url: String): Boolean {
        // A URL without a host is never treated as the app's own.
        val host = Uri.parse(url).host ?: return false
        // A host matches when it equals an entry or ends with "." followed by the entry. A host
        // that only ends with the same characters, without the dot, is rejected.
        return (ServerConstants.serverList + ServerConstants.successServer + ServerConstants.default_server)
            .any { host == it || host.endsWith(".$it") }
    }

    /**
     * 弹出窗方式打开网页
     */
    private fun openWindow(
        openUrl: String,
        need_user_info: Int,//1 时在本应用域名的url上附加用户信息
        external: Int,//1 使用系统浏览器打开
        context: Context,
        fullscreen: Int,
        ext: String = "",
        bg_clear: Int,//fullscreen==2有效
        aspect_ratio: String? = "",//fullscreen==3或5有效，宽高比 {"width":3,"height":4}
        alert_h_ratio: Float? = null,//fullscreen==2有效
        close_current: Int = 0,//跳转成功后是否关闭当前页面 1 关闭 0 不是
        needLoading: Int = 0,
        bg_mask: Int = 0,//视窗外是否有半透明背景
        bg_alpha: Float = 0f,//视窗外半透明背景的透明度
        is_dark: Int? = 0,//页面是否暗黑模式
        bundle: Bundle? = null,//传递参数
    ) {
        // Only URLs starting with "http" get user info, external browser support and the sized
        // sheet modes. Anything else goes to the fallback below.
        if (!TextUtils.isEmpty(openUrl) && openUrl.startsWith("http")) {
            var url = openUrl
            // User info is added only when the link asks for it and the host passes isOwnHost; the
            // rewritten url is then used in every mode below.
            if (need_user_info == 1 && isOwnHost(url)) url = ServerHelper.getHeaderUrl(url, context)
            // external=1 opens the system browser and ignores every window option, and
            // close_current has no effect here.
            if (1 == external) {
                try {
                    // The URL goes through getSuccessUrl before the ACTION_VIEW intent. A missing
                    // browser or any other failure is swallowed, and nothing opens.
                    url = ServerConstants.getSuccessUrl(url)
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            } else {
                // fullscreen chooses the container: 2 is a WebSheet, 3 and 5 are WebCenterSheet,
                // and any other value is a WebActivity that receives the same fullscreen number.
                when (fullscreen) {
                    2 -> {
                        if (context is Activity) {
                            // CloseWindowEvent is posted before the new sheet is shown. Without an
                            // Activity context, neither the event nor the sheet happens.
                            if (close_current == 1) EventBus.getDefault().post(CloseWindowEvent())
                            WebSheet(
                                context, url, ext, bg_clear = bg_clear,
                                alert_h_ratio = alert_h_ratio, bg_mask = bg_mask,
                                bg_alpha = bg_alpha, bundle = bundle
                            ).showOption()
                        }
                    }
                    3 -> {
                        // ratio is height divided by width. For example, {"width":3,"height":4}
                        // gives about 1.33. A null or invalid aspect_ratio throws, and the ratio
                        // stays 1.
                        var ratio = 1f//默认宽高比1:1
                        try {
                            val obj = JSONObject(aspect_ratio)
                            val width = obj.optInt("width")
                            val height = obj.optInt("height")
                            // Missing keys read as 0 through optInt, so the ratio can be 0 or
                            // non-finite rather than the default.
                            ratio = height.toFloat() / width
                        } catch (e: Exception) {
                        }
                        if (context is Activity) {
                            if (close_current == 1) EventBus.getDefault().post(CloseWindowEvent())
                            WebCenterSheet(
                                activity = context, url,
                                hwRatio = ratio,
                                bg_mask = bg_mask, bg_alpha = bg_alpha,
                                bundle = bundle
                            ).showOption()
                        }
                    }
                    // Mode 5 computes the ratio the same way as mode 3 but also passes the mode
                    // number and needLoading. bg_mask and bg_alpha are not passed in this mode.
                    5 -> {
                        var ratio = 1f//默认宽高比1:1
                        try {
                            val obj = JSONObject(aspect_ratio)
                            val width = obj.optInt("width")
                            val height = obj.optInt("height")
                            ratio = height.toFloat() / width
                        } catch (e: Exception) {
                        }
                        if (context is Activity) {
                            if (close_current == 1) EventBus.getDefault().post(CloseWindowEvent())
                            WebCenterSheet(
                                context, url, ratio, 5, needLoading,
                                bundle = bundle
                            ).showOption()
                        }
                    }
                    else -> {
                        // The activity mode posts CloseWindowEvent only from an Activity, but
                        // WebActivity.open still runs for any Context.
                        if (context is Activity && close_current == 1) {
                            EventBus.getDefault().post(CloseWindowEvent())
                        }
                        // is_dark is passed only in this http branch; the fallback WebActivity
                        // below does not get it.
                        WebActivity.open(
                            context, url = url, ext = ext, fullScreen = fullscreen,
                            isDark = is_dark,
                            bundle = bundle
                        )
                    }
                }
            }
        } else {//直接跳转fallback页面，另外这里加上needLoading
            // Non-http URLs skip user info and the external browser. Only mode 2 stays a sheet,
            // and modes 3 and 5 become a WebActivity.
            when (fullscreen) {
                2 -> {
                    if (context is Activity) {
                        if (close_current == 1) {
                            EventBus.getDefault().post(CloseWindowEvent())
                        }
                        WebSheet(
                            context, openUrl, ext = ext, bg_clear = bg_clear,
                            bundle = bundle
                        ).showOption()
                    }
                }
                else -> {
                    // needLoading reaches WebActivity only on this fallback path; the http
                    // WebActivity call does not pass it.
                    WebActivity.open(
                        context, url = openUrl, ext = ext, fullScreen = fullscreen,
                        needLoading = needLoading,
                        bundle = bundle,
                    )
                }
            }
        }
    }

    /**
     * Compared with Uri.scheme in openActivityByUrl; every other constant here is a host value
     * switched on after that check.
     */
    const val HIYA_SCHEME = "hiya"

    //IMP活动
    const val HOST_OPEN_MONTH_RED_PACKET = "openMonthImpactRedPacket"

    //网页
    const val HOST_OPEN_WINDOW = "openWindow"

    //房间
    const val HOST_ROOM = "openRoom"

    //视频房间
    const val HOST_VIDEO_ROOM = "openVideoRoom"

    //家族
    const val HOST_OPEN_FAMILY = "openFamily"
    /**
     * Opens the recommended family list and takes the resolved from value.
     */
    const val HOST_OPEN_FAMILY_LIST = "openFamilyList"
    const val HOST_OPEN_CREATE_FAMILY = "openCreateFamily"
    /**
     * Reads the family id from the fid key.
     */
    const val HOST_OPEN_FAMILY_MEMBER_LIST = "openFamilyMemberList"
    /**
     * Reads the family id from the family_id key, not fid.
     */
    const val HOST_OPEN_FAMILY_MISSION = "openFamilyMission"
    /**
     * Reads family_id, type, role and group_id, and always opens the add-member screen with a
     * fixed from.
     */
    const val HOST_OPEN_FAMILY_INVITE = "openFamilyInvite"
    /**
     * Takes no parameters and leaves room creation to OpenRoomUtils.
     */
    const val HOST_OPEN_CREATE_ROOM = "openCreateRoom"

    //话题
    const val HOST_CREATE_POST = "createPost"
    const val HOST_OPEN_TOPIC = "openTopic"

    //首充
    const val JUMP_FIRST_REFILL_VIEW = "jumpFirstChargeView"

    /**
     * Reads main_tab_id and main_kind_id. During MainActivity start-up it only records them in
     * TabData.
     */
    const val HOST_HOME_TAB = "openHomeTab"//打开首页

    /**
     * Reads only tab and posts MainUpdateTabAndFinshEvent instead of calling MainActivity.
     */
    const val HOST_MAIN_TAB = "openMainTab"//打开首页的tab列表的某项tab

    //关注和粉丝
    const val JUMP_FANS_VIEW = "jumpFansView"
    const val JUMP_FOLLOW_VIEW = "jumpFollowView"

    //我的访客
    const val JUMP_SEE_ME = "jumpSeeMe"

    //勋章
    const val HOST_OPEN_MEDAL = "openMedal"

    //余额详情
    const val OPEN_DETAIL = "openDetail"

    //商店页面scheme
    const val HOST_STORE = "openStore"

    //用户详情，带个tab
    const val HOST_USER = "openUser"

    /**
     * Opens ChipActivitySheet and needs an Activity context.
     */
    const val JUMP_WEEKLY_CARD = "jumpWeeklyCard"

    //游戏
    const val HOST_GAME_QUICK_MATCH = "openGameQuickMatch"

    //游戏任务
    const val HOST_GAME_TASK = "openGameTask"

    //特殊用户等榜单页面
    const val OPEN_RLCDPAGE = "openRlcdPage"

    //group
    const val HOST_OPEN_GROUP = "openGroupChat"

    //动态详情
    const val HOST_OPEN_POST_DETAIL = "openPostDetail"

    //聊天界面
    const val HOST_CHAT = "openChat"

    //编辑资料
    const val HOST_OPEN_IMP = "openEnrichImpression"

    //特殊身份说明
    const val OPEN_IDENTIF_TIP = "openSpecialIdentityRemark"

    //设置
    const val HOST_OPEN_SETTING = "openSetting"

    //跳转隐私设置页面
    const val JUMP_PRIVACY_SETTING = "jumpPrivacySetting"

    //开启房间装饰
    const val HOST_OPEN_ROOM_DECORATION = "openRoomDecoration"

    //发送福袋
    const val HOST_OPEN_LUCKY_BAG_SEND = "openLkBgSendPage"

    //打开礼物面板
    const val HOST_OPEN_GIFT_BORD = "openGiftBoard"

    //打开礼物墙
    const val HOST_OPEN_GIFT_WALL = "openGiftWall"

    //获取邀请码
    const val HOST_GET_INVITE_CODE = "getInviteCode"

    //打开装扮 tab
    const val HOST_OPEN_DRESS_TAB = "openDressTab"

    //打开游戏funny
    const val HOST_OPEN_FUNNY_GAME = "openFunnyGame"

    //打开游戏okey
    const val HOST_OPEN_OKEY_GAME = "openOyfunPage"

    //打开ludo tab并匹配
    const val HOST_OPEN_LUDOTAB_MATCH = "openLudoTabAndMatch"

    //打开消息-通知栏目
    const val HOST_OPEN_NOTIFY = "openNotifications"

    //打开直播列表的直播tab
    const val HOST_OPEN_LIVE_LIST_LIVE_TAB = "openLiveListLiveTab"
}
