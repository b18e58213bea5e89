/*
 * Builds an org.json request body from each method's arguments and hands it to the matching method
 * of a RoomService, returning that service's rx Observable unchanged. Nearly every method follows
 * one path: create a fresh JSONObject, fill it with apply, optionally pass it to
 * RoomEventInstance.addRoomEvent, then call the service. A few methods instead forward a
 * JSONObject or String the caller already built. Because org.json removes a key when put is given
 * null, any nullable argument left null is simply absent from the body. Several methods read
 * shared state from RoomInstance (isVideoRoom, the current video ids, lastSendTime) to pick an
 * endpoint or fill fields, and the text and emoji senders also write lastSendTime.
 */
package com.global.live.api.room

import android.os.SystemClock

import com.global.base.RoomEventInstance
import com.global.live.json.BaseDataJson3
import com.global.live.json.EmptyJson
import com.global.base.json.LuckyBagCoverJson
import com.global.base.json.account.MissionReceiveJson
import com.global.base.json.account.SetPwdJson
import com.global.base.json.account.VIPProfileSheetConfigJson
import com.global.base.json.faceverify.FaceVerifyPreCheckJson
import com.global.live.json.family.FamilApplyMemberJson
import com.global.base.json.gift.LiveStarGiftSubmitResultJson
import com.global.base.json.gift.LiveStarGiftTemplateJson
import com.global.base.json.group.CommonShareResultJson
import com.global.live.json.group.ShareRoomJson
import com.global.base.json.live.BackPackListJson
import com.global.base.json.live.BannerDataJson
import com.global.base.json.live.GreedyInviteListJson
import com.global.live.ui.live.net.json.BannerItemJson
import com.global.live.ui.live.net.json.BgCoverListJson
import com.global.base.json.live.BroadCastAvatarJson
import com.global.base.json.live.BroadCastCreateJson
import com.global.base.json.live.BroadCastDmkJson
import com.global.base.json.live.BroadCastListJson
import com.global.base.json.live.CastRoomVoteJson
import com.global.base.json.live.CircleInfoJson
import com.global.base.json.live.CircleJoinJson
import com.global.base.json.live.CircleStartJson
import com.global.live.ui.live.net.json.CofferDataJson
import com.global.live.ui.live.net.json.DmkDataJson
import com.global.base.json.live.EmojiDataJson
import com.global.base.json.live.EquityShowJson
import com.global.base.json.live.FirstReunionDownJson
import com.global.base.json.live.FirstReunionGameJson
import com.global.base.json.live.FlyDmkJson
import com.global.base.json.live.GameBannerDataJson
import com.global.base.json.live.GameScore
import com.global.base.json.live.GetBroadCastJson
import com.global.base.json.live.GetRoomVoteInfoJson
import com.global.base.json.live.GiftStarDataJson
import com.global.base.json.live.GiftUserJson
import com.global.base.json.live.GiftWallDetailJson
import com.global.base.json.live.GiftWallHomePageJson
import com.global.base.json.live.GiftWallNamePlateDetail
import com.global.base.json.live.GiftWallNamePlateHomePage
import com.global.base.json.live.GiftWallStarRecord
import com.global.base.json.live.GroupMemberDataJson
import com.global.live.ui.live.net.json.GuizuConfigDataJson
import com.global.base.json.live.InitExtInfoJson
import com.global.base.json.live.InviteStatusJson
import com.global.base.json.live.JoinGroupJson
import com.global.base.json.live.LiveCommonRankJson
import com.global.base.json.live.LiveCreateInfoJson
import com.global.base.json.live.LiveModeListJson
import com.global.base.json.live.LiveRoomHandleUnionApplyJson
import com.global.base.json.live.LiveRoomUnionApplyJson
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.live.ui.live.net.json.LiveTagJson
import com.global.base.json.live.LiveToolListJson
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.base.json.live.MoreRecRoomListJson
import com.global.base.json.live.MusicPlayDJListItemJson
import com.global.base.json.live.MusicPlayDJListJson
import com.global.base.json.live.MusicPlayHeartBeatJson
import com.global.base.json.live.MusicPlayItemJson
import com.global.base.json.live.MusicPlayListJson
import com.global.live.ui.live.net.json.NetCheckJson
import com.global.base.json.live.NewUserFCJson
import com.global.base.json.live.NewUserRewardNumJson
import com.global.base.json.live.OnlookersListJson
import com.global.live.ui.live.net.json.PKRankJson
import com.global.live.ui.live.net.json.PKReplyAdJson
import com.global.live.ui.live.net.json.PKRequstTimeJson
import com.global.live.ui.live.net.json.PKStageGiftJson
import com.global.live.ui.live.net.json.PkMemberDataJson
import com.global.live.ui.live.net.json.PkPrivilegeDataJson
import com.global.live.ui.live.net.json.PkRankDataJson
import com.global.live.ui.live.net.json.PkRewardDataJson
import com.global.live.ui.live.net.json.PkRoomShareResultJson
import com.global.live.ui.live.net.json.PkVipRankDataJson
import com.global.base.json.live.PreloadResourceJson
import com.global.base.json.live.PushJson
import com.global.live.ui.live.net.json.QuitJson
import com.global.live.ui.live.net.json.RankItemDataJson
import com.global.live.ui.live.net.json.RecommendOnQuitJson
import com.global.live.ui.live.net.json.RecvRedJson
import com.global.live.ui.live.net.json.RedHomeJson
import com.global.base.json.live.RedPacketInfoJson
import com.global.base.json.live.RedPacketListJson
import com.global.live.ui.live.net.json.ReturnGiftDataJson
import com.global.live.ui.live.net.json.RocketAwardJson
import com.global.live.ui.live.net.json.RocketDetailJson
import com.global.base.json.live.RoomDetailJson
import com.global.base.json.live.RoomFtoVoteInfoJson
import com.global.base.json.live.RoomGroupChatHistoryDataJson
import com.global.base.json.live.RoomGroupChatReportReadJson
import com.global.base.json.live.RoomGroupChatSettingJson
import com.global.base.json.live.RoomJson
import com.global.base.json.live.RoomMemberDataJson
import com.global.live.ui.live.net.json.RoomOnlineDataJson
import com.global.base.json.live.RoomPKListJson
import com.global.live.ui.live.net.json.RoomPKReportJson
import com.global.live.ui.live.net.json.RoomStopJson
import com.global.base.json.live.RushInviteListJson
import com.global.base.json.live.SendGiftResult
import com.global.base.json.live.SettingListJson
import com.global.base.json.live.ShutUpItemJson
import com.global.base.json.live.StatusJson
import com.global.base.json.live.VIPBroadcastsJson
import com.global.base.json.live.VIPBroadcastsStickJson
import com.global.base.json.live.VideoApplyMicListJson
import com.global.base.json.live.VideoCreateJson
import com.global.base.json.live.VideoLeaveJson
import com.global.base.json.live.VideoLinkSettingJson
import com.global.base.json.live.VideoLivingStatusJson
import com.global.base.json.live.VideoMicSettingJson
import com.global.base.json.live.VideoOperationJson
import com.global.base.json.live.VideoSearchDirectedInviteRoomJson
import com.global.base.json.live.VideoUpdateMicJson
import com.global.base.json.live.VideoWatchQualityJson
import com.global.base.json.live.WorldFtoVoteStatusJson
import com.global.base.json.recharge.StoreGetEquipInfoJson
import com.global.base.json.recharge.StoreProductListJson
import com.global.base.json.recharge.StoreSilverBalanceJson
import com.global.base.json.recharge.StoreSilverExchangeResultJson
import com.global.base.json.recharge.StoreSilverListJson
import com.global.live.ui.live.RoomInstance
import com.global.live.ui.live.music.MusicJson
import com.global.live.utils.OpenRoomVar
import com.solvevio.json.GSON
import com.solvevio.network.EmptyData
import com.solvevio.network.HttpEngine2

import org.json.JSONArray
import org.json.JSONObject

import rx.Observable

/**
 * Keeps no per-request state: each method builds a new body, so the only state shared between
 * calls is the lazily created service and whatever the RoomInstance and RoomEventInstance
 * singletons hold. Join, leave, mic moves, red-packet grabs and text sends pass their body to
 * addRoomEvent before the request is made; most other calls do not.
 */
class RoomApi {

    /**
     * Created on first use through HttpEngine2.createAPI and then reused by every method of this
     * instance; Kotlin's default lazy is synchronized, so concurrent first calls still get one
     * service.
     */
    private val roomService: RoomService by lazy { HttpEngine2.createAPI(RoomService::class.java) }

    /**
     * The from argument is sent as invite_from and disappears when null, while status is a
     * non-null Int and is always sent.
     */
    fun updateInviteStatus(singRoomId: Long?, mid: Long?, status: Int, from: Long? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", singRoomId)
            put("mid", mid)
            put("status", status)
            put("invite_from", from)
        }.let { roomService.updateInviteStatus(it) }
    }

    /**
     * Only a true isGroup adds is_group; false and null both leave it out, so the server sees the
     * same body for those two cases. isPk defaults to 0 and is sent as pk_status, and the nullable
     * from is dropped when null.
     */
    fun giftList(targetMid: Long?, roomId: Long?,from: String?=null, isPk: Int = 0, isGroup: Boolean? = null): Observable<GiftUserJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("room_id", roomId)
            put("from", from)
            put("pk_status", isPk)
            if (isGroup == true) {
                put("is_group", true)
            }
        }.let { roomService.giftList(it) }
    }

    fun ludoPromptFrequency(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.ludoPromptFrequency(it) }
    }

    fun finishDoubleRoomTask(roomId: Long?, targetMid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", targetMid)
        }.let { roomService.finishDoubleRoomTask(it) }
    }

    fun liveCircleInfo(roomId: Long?): Observable<CircleInfoJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveCircleInfo(it) }
    }

    /**
     * speakingStatus null drops speaking_status from the body; is_group follows the same true-only
     * rule as giftList. The response type is RoomDetailJson, the same one roomDetail and the join
     * calls return.
     */
    fun roomUserHeartBeat(roomId: Long?, speakingStatus: Int?,
                          isGroup: Boolean? = null): Observable<RoomDetailJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("speaking_status", speakingStatus)
            if (isGroup == true) {
                put("is_group", true)
            }
        }.let {
            roomService.roomUserHeartBeat(it)
        }
    }

    /**
     * sdk_type is fixed at 1, as in roomCreate. source is added only when from is neither null nor
     * empty, so both of those give a body with just sdk_type and room_id.
     */
    fun roomDetail(roomId: Long?, from: String? = null): Observable<RoomDetailJson> {
        return JSONObject().apply {
            put("sdk_type", 1)
            put("room_id", roomId)
            if (!from.isNullOrEmpty()) {
                put("source", from)
            }
        }.let { roomService.roomDetail(it) }
    }

    /**
     * The same JSONObject instance goes to addRoomEvent and then to the service, so both see
     * exactly the keys that are sent.
     */
    fun liveQuit(roomId: Long?, isGroup: Boolean? = null): Observable<QuitJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            if (isGroup == true) {
                put("is_group", true)
            }
        }.also { RoomEventInstance.getInstance().addRoomEvent(it) }.let { roomService.liveQuit(it) }
    }

    /**
     * from is sent under source and status under close_status; every key is written before the
     * endpoint is chosen below.
     */
    fun roomChangeVoice(targetMid: Long?, from: String, roomId: Long?, pos: Int, status: Int): Observable<String> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("source", from)
            put("pos", pos)
            put("close_status", status)
            put("room_id", roomId)
        }.let {
            // The room kind is read from RoomInstance at call time. The put a few lines down
            // replaces the pos already written from the argument rather than adding a second key,
            // because a JSONObject holds one value per key.
            if (RoomInstance.getInstance().isVideoRoom) {
                // 视频房房主固定使用麦位 1000
                if (RoomInstance.getInstance().isFangzhu()) {
                    it.put("pos", 1000)
                }
                // Both video ids are read from RoomInstance rather than passed in, and only the
                // video endpoint ever gets them; an audio room's body goes to roomChangeVoice
                // unchanged.
                it.put("video_session_id", RoomInstance.getInstance().getVideoSessionID())
                it.put("video_room_id", RoomInstance.getInstance().getVideoRoomID())
                roomService.videoRoomChangeVoice(it)
            } else {
                roomService.roomChangeVoice(it)
            }
        }
    }

    fun inviteOpenMic(roomId: Long?, mid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", mid)
        }.let { roomService.inviteOpenMic(it) }
    }

    /**
     * source is added only for a non-null from. The follow key's name comes from
     * OpenRoomVar.FOLLOW_MID, so changing that constant changes the wire key; a null followMid
     * leaves it out.
     */
    fun liveForceUpMic(roomId: Long?, pos: Int?, from: String? = null, followMid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pos", pos)
            if (from != null)
                put("source", from)
            put(OpenRoomVar.FOLLOW_MID, followMid)
        }.also { RoomEventInstance.getInstance().addRoomEvent(it) }.let { roomService.liveForceUpMic(it) }
    }

    /**
     * Unlike liveForceUpMic and roomUpMic, this mic call does not pass its body to addRoomEvent.
     */
    fun liveChangeMic(roomId: Long?, pos: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pos", pos)
        }.let { roomService.liveChangeMic(it) }
    }

    /**
     * roomId and pos are non-null here, so both keys are always present in the body handed to
     * addRoomEvent and the service.
     */
    fun roomUpMic(roomId: Long, pos: Int): Observable<String> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pos", pos)
        }.also {
            RoomEventInstance.getInstance().addRoomEvent(it)
        }.let {
            roomService.roomUpMic(it)
        }
    }

    /**
     * kickOutMid and kind default to null and then stay out of the body; the handle string is sent
     * under action.
     */
    fun liveBlockMic(kickOutMid: Long? = null, kind: Long? = null, roomId: Long?, pos: Int?, handle: String): Observable<EmptyJson> {
        return JSONObject().apply {
            put("kick_out_mid", kickOutMid)
            put("kind", kind)
            put("room_id", roomId)
            put("pos", pos)
            put("action", handle)
        }.let {
            roomService.liveBlockMic(it)
        }
    }

    fun liveQuitGroup(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveQuitGroup(it) }
    }

    /**
     * from, source and the mandatory rc_from are written first; ticket is added only when
     * non-null. The body goes to addRoomEvent before liveJoinGroup is called.
     */
    fun liveJoinGroup(from: String?, roomId: Long?, roomSource: String?, ticket: Long? = null, rechargeFrom: Int, quick: Boolean? = null): Observable<JoinGroupJson> {
        return JSONObject().apply {
            put("from", from)
            put("room_id", roomId)
            put("source", roomSource)
            put("rc_from", rechargeFrom)
            // When quick is null, rc_quick falls back to true: quick=null sends true, quick=false
            // sends false. Every method here that takes rechargeFrom builds its rc_from and
            // rc_quick pair the same way.
            put("rc_quick", quick ?: true)
            if (ticket != null) {
                put("ticket", ticket)
            }
        }.also {
            RoomEventInstance.getInstance().addRoomEvent(it)
        }.let {
            roomService.liveJoinGroup(it)
        }
    }

    fun liveKickGroup(roomId: Long?, mid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", mid)
        }.let { roomService.liveKickGroup(it) }
    }

    /**
     * uid is a non-null Long and is always sent; from and room_id only when given, and the video
     * pair only when videoIds is non-null. The response is the raw JSONObject, with no typed
     * model.
     */
    fun attentionAdd(uid: Long, from: String? = null, roomId: Long? = null, videoIds: VideoRoomIds? = null): Observable<JSONObject> {
        return JSONObject().apply {
            put("uid", uid)
            if (from != null)
                put("from", from)
            if (roomId != null) {
                put("room_id", roomId)
            }
            putVideoIds(videoIds)
        }.let { roomService.attentionAdd(it) }
    }

    /**
     * Only uid is sent, with no room or source context, unlike attentionAdd.
     */
    fun attentionCancel(uid: Long): Observable<JSONObject> {
        return JSONObject().apply {
            put("uid", uid)
        }.let { roomService.attentionCancel(it) }
    }

    /**
     * All four switches are non-null Ints, so every call sends all four together in one body.
     */
    fun liveMiscUpdatePushSetting(friendMsgPush: Int, liveReminderPush: Int, showPreviewText: Int, appInsidePush: Int): Observable<String> {
        return JSONObject().apply {
            put("friend_msg_push", friendMsgPush)
            put("live_reminder_push", liveReminderPush)
            put("show_preview_text", showPreviewText)
            put("app_inside_push", appInsidePush)
        }.let { roomService.liveMiscUpdatePushSetting(it) }
    }

    fun liveReadUpgradeMsg(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveReadUpgradeMsg(it) }
    }

    /**
     * The parameter named from goes under source and from2 goes under from, the latter only when
     * non-null. targetMid, roomId and pos are non-null, and the body is passed to addRoomEvent
     * before the request.
     */
    fun roomDownMic(targetMid: Long, from: String, roomId: Long, pos: Int, from2: String?=null): Observable<String> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("source", from)
            put("room_id", roomId)
            put("pos", pos)
            if (from2 != null) {
                put("from", from2)
            }
        }.also {
            RoomEventInstance.getInstance().addRoomEvent(it)
        }.let {
            roomService.roomDownMic(it)
        }
    }

    /**
     * Each of the four string fields is omitted when null; no room id is sent.
     */
    fun uploadSong(name: String?, author: String?, songData: String?, lrcData: String?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("name", name)
            put("author", author)
            put("song_data", songData)
            put("lrc_data", lrcData)
        }.let { roomService.uploadSong(it) }
    }

    /**
     * Sends an empty body; every service method here takes a JSONObject, even when there is
     * nothing to put in it.
     */
    fun liveCreateInfo(): Observable<LiveCreateInfoJson> {
        return JSONObject().let { roomService.liveCreateInfo(it) }
    }

    fun videoCreate(): Observable<VideoCreateJson> {
        return JSONObject().let { roomService.videoCreate(it) }
    }

    /**
     * Unlike most methods, the body is built into a local first so that addRoomEvent and the
     * service both receive the same finished object.
     */
    fun videoJoin(videoRoomId: Long, videoSessionId: Long? = null, password: String? = null, roomInfoJSON: JSONObject? = null, from: String? = null, extJSON: JSONObject? = null, publishQuality: Int? = null): Observable<RoomDetailJson> {
        // video_room_id is the only key always written; video_session_id, password and
        // publish_quality are added when non-null, from when non-empty, and extJSON is sent as its
        // string form rather than as a nested object.
        val params = JSONObject().apply {
            if (videoSessionId != null) {
                put("video_session_id", videoSessionId)
            }
            put("video_room_id", videoRoomId)
            if (password != null) {
                put("password", password)
            }
            if (from != null && from.isNotEmpty()) {
                put("from", from)
            }
            if (extJSON != null) {
                put("ext", extJSON.toString())
            }
            if (publishQuality != null) {
                put("publish_quality", publishQuality)
            }
            // roomInfoJSON keys are copied last and overwrite any key already written, so a
            // password or from inside it replaces the explicit argument. liveJoin2 does the
            // reverse and keeps keys that are already present.
            roomInfoJSON?.let { json ->
                for (key in json.keys()){
                    put(key, json.opt(key))
                }
            }
        }
        // addRoomEvent sees the body after the merge, including any keys taken from roomInfoJSON.
        RoomEventInstance.getInstance().addRoomEvent(params)
        return roomService.videoJoin(params)
    }

    /** 开房/换房间信息（[videoJoin] 的 roomInfoJSON）**/
    fun buildVideoRoomInfoParams(
        password: String? = null, modeId: Long? = null,
        title: String? = null, tagId: Int? = null,
        coverId: Long? = null, coverUrl: String? = null,
        announcementTitle: String? = null, announcement: String? = null,
        autoPopup: Int? = null
    ) = JSONObject().apply {
        // Each argument becomes a key only when non-null, so the result carries just what the
        // caller set; coverUrl is written under cover. Passed to videoJoin as roomInfoJSON, these
        // keys win over videoJoin's own arguments: a password of x here replaces a password of y
        // given to videoJoin directly.
        if (password != null) {
            put("password", password)
        }
        if (modeId != null) {
            put("mode_id", modeId)
        }
        if (title != null) {
            put("title", title)
        }
        if (tagId != null) {
            put("tag_id", tagId)
        }
        if (coverId != null) {
            put("cover_id", coverId)
        }
        if (coverUrl != null) {
            put("cover", coverUrl)
        }
        if (announcementTitle != null) {
            put("announcement_title", announcementTitle)
        }
        if (announcement != null) {
            put("announcement", announcement)
        }
        if (autoPopup!= null) {
            put("auto_popup", autoPopup)
        }
    }

    /**
     * The body holds nothing but the video pair from putVideoIds; like roomUserHeartBeat, the
     * response is a RoomDetailJson.
     */
    fun videoHeartbeat(videoIds: VideoRoomIds): Observable<RoomDetailJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
        }.let {
            roomService.videoHeartbeat(it)
        }
    }

    /**
     * tab is always sent; target_mid and offset are added only when non-null.
     */
    fun videoApplyMicList(videoIds: VideoRoomIds, tab: String, targetMid: Long? = null, offset: String? = null): Observable<VideoApplyMicListJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("tab", tab)
            if (targetMid != null) {
                put("target_mid", targetMid)
            }
            if (offset != null) {
                put("offset", offset)
            }
        }.let {
            roomService.videoApplyMicList(it)
        }
    }

    /**
     * 上麦前申请
     */
    fun videoApplyMic(videoIds: VideoRoomIds, action: String): Observable<VideoUpdateMicJson> {
        // Only the video pair and the action string are sent; the caller's identity is not in the
        // body.
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("action", action)
        }.let {
            roomService.videoApplyMic(it)
        }
    }

    /**
     * 上麦申请-主播处理
     */
    fun videoUpdateMicApply(videoIds: VideoRoomIds,targetMid: Long, action: String): Observable<VideoUpdateMicJson> {
        // The body has the same shape as videoInviteMic's, but it goes to a different endpoint.
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("target_mid", targetMid)
            put("action", action)
        }.let {
            roomService.videoUpdateMicApply(it)
        }
    }

    /**
     * 邀请上麦
     */
    fun videoInviteMic(videoIds: VideoRoomIds,targetMid: Long, action: String): Observable<VideoUpdateMicJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("target_mid", targetMid)
            put("action", action)
        }.let {
            roomService.videoInviteMic(it)
        }
    }

    /**
     * 邀请上麦-同意和拒绝
     */
    fun videoUpdateInviteStatus(videoIds: VideoRoomIds, status: Int): Observable<VideoUpdateMicJson> {
        // status is a non-null Int; no target is named, so the answer applies to the caller's own
        // pending invite as identified by the video pair.
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("status", status)
        }.let {
            roomService.videoUpdateInviteStatus(it)
        }
    }

    /**
     * fail_reason is attached only when action equals "fail" and a reason is given; a reason
     * passed with any other action is dropped.
     */
    fun videoUpMic(videoIds: VideoRoomIds, action: String, failReason: String? = null): Observable<VideoUpdateMicJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("action", action)
            if (action == "fail" && failReason != null) {
                put("fail_reason", failReason)
            }
        }.let {
            roomService.videoUpMic(it)
        }
    }

    /**
     * from is sent under source, the same mapping roomDownMic uses for audio rooms.
     */
    fun videoDownMic(videoIds: VideoRoomIds, targetMid: Long, from: String): Observable<VideoUpdateMicJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("target_mid", targetMid)
            put("source", from)
        }.let {
            roomService.videoDownMic(it)
        }
    }

    /**
     * closeStatus is sent under close_status, the same key roomChangeVoice writes for audio rooms.
     */
    fun videoChangeMicSetting(videoIds: VideoRoomIds, targetMid: Long, source: String, closeStatus: Int): Observable<VideoMicSettingJson> {
        val params = JSONObject().apply {
            putVideoIds(videoIds)
            put("target_mid", targetMid)
            put("source", source)
            put("close_status", closeStatus)
        }
        return roomService.videoChangeMicSetting(params)
    }

    /**
     * allowApply and applyScope are non-null Ints and are always sent next to the video pair.
     */
    fun linkSetting(videoIds: VideoRoomIds, allowApply: Int, applyScope: Int): Observable<VideoLinkSettingJson> {
        val params = JSONObject().apply {
            putVideoIds(videoIds)
            put("allow_apply", allowApply)
            put("apply_scope", applyScope)
        }
        return roomService.linkSetting(params)
    }

    /**
     * This overload passes its body to addRoomEvent; the overload taking two Longs sends the same
     * two keys without doing so.
     */
    fun videoLeave(videoIds: VideoRoomIds): Observable<VideoLeaveJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
        }.also { RoomEventInstance.getInstance().addRoomEvent(it) }.let { roomService.videoLeave(it) }
    }

    /**
     * The reason string is always sent with the video pair.
     */
    fun videoInterrupt(videoIds: VideoRoomIds, reason: String): Observable<VideoOperationJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("reason", reason)
        }.let { roomService.videoInterrupt(it) }
    }

    fun videoRecover(videoIds: VideoRoomIds): Observable<VideoOperationJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
        }.let { roomService.videoRecover(it) }
    }

    /**
     * off is a non-null Boolean, so the body always states the camera state explicitly.
     */
    fun videoCamera(videoIds: VideoRoomIds, off: Boolean): Observable<VideoOperationJson> {
        return JSONObject().apply {
            putVideoIds(videoIds)
            put("off", off)
        }.let { roomService.videoCamera(it) }
    }

    /**
     * Carries no room or session ids, only the requested watch quality.
     */
    fun videoSetWatchQuality(watchQuality: Int): Observable<VideoWatchQualityJson> {
        return JSONObject().apply {
            put("watch_quality", watchQuality)
        }.let { roomService.videoSetWatchQuality(it) }
    }

    /**
     * Writes the same two keys as putVideoIds, taken directly from raw ids, and skips
     * addRoomEvent.
     */
    fun videoLeave(videoSessionId: Long, videoRoomId: Long): Observable<VideoLeaveJson> {
        return JSONObject().apply {
            put("video_session_id", videoSessionId)
            put("video_room_id", videoRoomId)
        }.let { roomService.videoLeave(it) }
    }

    /**
     * With metaInfo null the body is empty.
     */
    fun videoFaceVerifyPreCheck(metaInfo: String?): Observable<FaceVerifyPreCheckJson> {
        return JSONObject().apply {
            if (metaInfo != null) {
                put("meta_info", metaInfo)
            }
        }.let { roomService.videoFaceVerifyPreCheck(it) }
    }

    /**
     * Forwards the caller's body unchanged, so key names are entirely the caller's responsibility;
     * commonShare, saveGameScore, createGameScore, submitGiftMaking and getStarGifts work the same
     * way.
     */
    fun videoFaceVerifyCallback(body: JSONObject): Observable<JSONObject> {
        return roomService.videoFaceVerifyCallback(body)
    }

    /**
     * room_id is written only when videoIds is null, and the video pair only when it is non-null,
     * so the body names the room one way or the other. A roomId passed together with videoIds is
     * dropped. setMode, getModeList, updatePassword and roomUpdate follow the same rule, and
     * autoPop null leaves auto_popup out.
     */
    fun liveUpdateAnnouncements(roomId: Long?, title: String?, content: String?, autoPop: Int? = null, videoIds: VideoRoomIds? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            if (videoIds == null) {
                put("room_id", roomId)
            }
            put("title", title)
            put("content", content)
            put("auto_popup", autoPop)
        }.also { json ->
            json.putVideoIds(videoIds)
        }.let {
            roomService.liveUpdateAnnouncements(it)
        }
    }

    //PK
    fun pkRankInfo(roomId: Long): Observable<PKRankJson> {
        // role is decided at call time from RoomInstance: 0 when isFangzhu() returns true,
        // otherwise 1.
        return JSONObject().apply {
            put("room_id", roomId)
            if (RoomInstance.getInstance().isFangzhu()) {
                put("role", 0)
            } else {
                put("role", 1)
            }
        }.let { roomService.pkRankInfo(it) }
    }

    fun pkRankReward(): Observable<PKStageGiftJson> {
        return JSONObject().let { roomService.pkRankReward(it) }
    }

    /**
     * applyMid and roomId are Ints here, so all three keys are always present.
     */
    fun pkReplyAd(applyMid: Int, roomId: Int, action: Int): Observable<PKReplyAdJson> {
        return JSONObject().apply {
            put("apply_mid", applyMid)
            put("room_id", roomId)
            put("action", action)
        }.let { roomService.pkReplyAd(it) }
    }

    /**
     * A null pkId leaves pk_id out, so the body then names only the room.
     */
    fun pkBoost(roomId: Long?, pkId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pk_id", pkId)
        }.let { roomService.pkBoost(it) }
    }

    fun pkRank(roomId: Long?, type: Int?, offset: Int?): Observable<PkRankDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("type", type)
            put("offset", offset)
        }.let { roomService.pkRank(it) }
    }

    /**
     * Only the session id and offset come from arguments: video_room_id is read from RoomInstance
     * and type is fixed at 0, whereas pkRank lets the caller choose the type.
     */
    fun videoPkRank(videoSessionId: Long?, offset: Int?): Observable<PkRankDataJson> {
        return JSONObject().apply {
            put("video_session_id", videoSessionId)
            put("video_room_id", RoomInstance.getInstance().getVideoRoomID())
            put("type", 0)
            put("offset", offset)
        }.let { roomService.videoPkRank(it) }
    }

    fun pkReward(pkId: Long?): Observable<PkRewardDataJson> {
        return JSONObject().apply {
            put("pk_id", pkId)
        }.let { roomService.pkReward(it) }
    }

    fun pkPrivilegeTab(roomId: Long?): Observable<PkPrivilegeDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.pkPrivilegeTab(it) }
    }

    fun PkRich_rank(roomId: Long?,offset: Long?): Observable<PkVipRankDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
        }.let { roomService.PkRich_rank(it) }
    }

    /**
     * Keys are mapped from the argument names: pkID goes to pk_id and win_steak to win_streak; any
     * null level, streak or mvp is left out.
     */
    fun pkShareResult(roomId: Long?,pkID: Long?,before_pk_level:Int?,after_pk_level: Int?,win_steak: Int?,mvp_mid: Long?): Observable<PkRoomShareResultJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pk_id", pkID)
            put("before_pk_level", before_pk_level)
            put("after_pk_level", after_pk_level)
            put("win_streak", win_steak)
            put("mvp_mid", mvp_mid)
        }.let { roomService.pkShareResult(it) }
    }

    /**
     * type is a non-null Int and is always sent, while a null action is omitted.
     */
    fun startRandomPk(roomId: Long?, action: Int?, type: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("action", action)
            put("type", type)
        }.let { roomService.startRandomPk(it) }
    }

    /**
     * Sends only action, with no room identifier, unlike startRandomPk.
     */
    fun videoStartRandomPk(action: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("action", action)
        }.let { roomService.videoStartRandomPk(it) }
    }

    fun reportPKInvite(inviteId: Int,action: Int): Observable<RoomPKReportJson> {
        return JSONObject().apply {
            put("invite_id", inviteId)
            put("action", action)
        }.let { roomService.reportPKInvite(it) }
    }

    /**
     * Builds the same body as reportPKInvite but sends it to the video endpoint.
     */
    fun videoReportPKInvite(inviteId: Int,action: Int): Observable<RoomPKReportJson> {
        return JSONObject().apply {
            put("invite_id", inviteId)
            put("action", action)
        }.let { roomService.videoReportPKInvite(it) }
    }

    fun getBroadcastTopic(roomId: Long?): Observable<BroadCastListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getBroadcastTopic(it) }
    }

    fun liveRedHomePage(roomId: Long?): Observable<RedHomeJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveRedHomePage(it) }
    }

    /**
     * Every value is nullable, so a call may carry any subset of room_id, kind and location.
     */
    fun updateBossSeatStatus(roomId: Long?,kind: Int?,location: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("kind", kind)
            put("location", location)
        }.let { roomService.updateBossSeatStatus(it) }
    }

    /**
     * The enable argument is sent under status.
     */
    fun setMoveDateEnable(roomId: Long?,enable: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("status", enable)
        }.let { roomService.setMoveDateEnable(it) }
    }

    fun liveDmkGame(roomId: Long?,type: Int): Observable<String> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("type", type)
        }.let { roomService.liveDmkGame(it) }
    }

    fun getOnlookersAvatar(roomId: Long?): Observable<BroadCastAvatarJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getOnlookersAvatar(it) }
    }

    fun updateEffectsSwitch(roomId: Long?, kind: Int, status: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("kind", kind)
            put("status", status)
        }.let { roomService.updateEffectsSwitch(it) }
    }

    fun setRoomThemeEnable(roomId: Long?, status: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("status", status)
        }.let { roomService.setRoomThemeEnable(it) }
    }

    /** Invites a member of the room into the lucky game room. */
    fun greedyInvite(to_mid: Long?, room_id: Long?): Observable<GreedyInviteJson> {
        // Built with plain put calls instead of apply; to_mid and room_id are still omitted when
        // null.
        val json = JSONObject()
        json.put("to_mid", to_mid)
        json.put("room_id", room_id)
        return roomService.greedyInvite(json)
    }

    /** A page of the room's members that can be invited into the lucky game, or those matching [search_id]. */
    fun greedyInviteList(room_id: Long?, offset: Int?, search_id: String? = null): Observable<GreedyInviteListJson> {
        // search_id is put at its null default too, which leaves the key out; a null offset is
        // likewise absent.
        val json = JSONObject()
        json.put("room_id", room_id)
        json.put("offset", offset)
        json.put("search_id", search_id)
        return roomService.greedyInviteList(json)
    }

    fun liveGuizuConfig(): Observable<GuizuConfigDataJson> {
        return JSONObject().let { roomService.liveGuizuConfig(it) }
    }

    /**
     * 发红包
     *
     * @param roomId 房间id
     * @param coins  红包金额
     * @param quantity  红包数
     * @param type   红包类型
     */
    fun liveSendRedPacket(roomId: Long?, coins: Int, quantity: Int, type: Int, taskIds: List<Int>?, countDown: Int?, rechargeFrom: Int, quick: Boolean? = null): Observable<StatusJson> {
        // coins, quantity and type are non-null Ints and are always present. countDown goes under
        // countdown_id, and a null taskIds or countDown leaves its key out. The rc pair follows
        // the usual quick fallback to true.
        return JSONObject().apply {
            put("room_id", roomId)
            put("coins", coins)
            put("quantity", quantity)
            put("type", type)
            put("task_id_list", taskIds)
            put("countdown_id", countDown)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.liveSendRedPacket(it) }
    }

    /**
     * is_group follows the same true-only rule as giftList.
     */
    fun liveDmkClear(roomId: Long?,isGroup: Boolean? = null): Observable<String> {
        return JSONObject().apply {
            put("room_id", roomId)
            if (isGroup == true) {
                put("is_group", true)
            }
        }.let { roomService.liveDmkClear(it) }
    }

    fun liveBuyImg(id: Int?,rechargeFrom: Int, quick: Boolean? = null): Observable<StatusJson> {
        return JSONObject().apply {
            put("id", id)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.liveBuyImg(it) }
    }

    /**
     * topic is sent under topic_id, and a null desc leaves that key out.
     */
    fun publishBroadcast(action: Int?,roomId: Long?,topic: Int?,desc: String?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("action", action)
            put("room_id", roomId)
            put("topic_id", topic)
            put("desc", desc)
        }.let { roomService.publishBroadcast(it) }
    }

    fun onlookersList(offset: Int?,roomId: Long?): Observable<OnlookersListJson> {
        return JSONObject().apply {
            put("offset", offset)
            put("room_id", roomId)
        }.let { roomService.onlookersList(it) }
    }

    /**
     * Carries only the target mid, with no room id.
     */
    fun inviteOnlookers(mid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("mid", mid)
        }.let { roomService.inviteOnlookers(it) }
    }

    fun getBroadcastByRoomid(roomId: Long?): Observable<GetBroadCastJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getBroadcastByRoomid(it) }
    }

    fun roomBuyLock(kind: Int?,rechargeFrom: Int, quick: Boolean? = null): Observable<JoinGroupJson> {
        return JSONObject().apply {
            put("kind", kind)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.roomBuyLock(it) }
    }

    /**
     * targetRoomId defaults to null and is then omitted; target_mid, action and type are non-null
     * and always sent.
     */
    fun invitePk(targetMid :Long,action: Int,type: Int,targetRoomId:Long?=null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("target_room_id",targetRoomId)
            put("action",action)
            put("type", type)
        }.let { roomService.invitePk(it) }
    }

    /**
     * origin is added only when non-null; otherwise the body matches invitePk without its room
     * fields.
     */
    fun videoInvitePk(targetMid: Long, action: Int, origin: Int? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("action", action)
            if (origin != null) {
                put("origin", origin)
            }
        }.let { roomService.videoInvitePk(it) }
    }

    /**
     * The owner id argument is sent under room_owner_id.
     */
    fun requestPK(roomId: Long?,fangzhu: Long?): Observable<PKRequstTimeJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("room_owner_id", fangzhu)
        }.let { roomService.requestPK(it) }
    }

    fun updateOkSetting(acceptPk: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("accept_pk", acceptPk)
        }.let { roomService.updateOkSetting(it) }
    }

    /**
     * Same body as updateOkSetting, sent to the video endpoint; a null acceptPk yields an empty
     * body.
     */
    fun videoUpdateOkSetting(acceptPk: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("accept_pk", acceptPk)
        }.let { roomService.videoUpdateOkSetting(it) }
    }

    fun getInvitePkList(roomId: Long?): Observable<RoomPKListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getInvitePkList(it) }
    }

    /**
     * The video variant sends an empty body, whereas getInvitePkList names the room.
     */
    fun getVideoInvitePkList(): Observable<RoomPKListJson> {
        return JSONObject().let { roomService.getVideoInvitePkList(it) }
    }

    fun searchDirectedInviteRoom(targetRoomId: Long?): Observable<RoomJson> {
        return JSONObject().apply {
            put("target_room_id", targetRoomId)
        }.let { roomService.searchDirectedInviteRoom(it) }
    }

    /**
     * The target is a String here, not a Long as in most calls, and it is still omitted when null.
     */
    fun videoSearchDirectedInviteRoom(targetMid: String?): Observable<VideoSearchDirectedInviteRoomJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
        }.let { roomService.videoSearchDirectedInviteRoom(it) }
    }

    fun pkStartPk(roomId: Long?,duration: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("duration", duration)
        }.let { roomService.pkStartPk(it) }
    }

    //贡献榜
    fun liveContributionList(roomId: Long?,offset: String?,kind: Int): Observable<RankItemDataJson> {
        // One body serves both room kinds; RoomInstance.isVideoRoom at call time selects
        // videoContributionList or liveContributionList. kind is sent under type.
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
            put("type", kind)
        }.let {
            if (RoomInstance.getInstance().isVideoRoom) {
                roomService.videoContributionList(it)
            } else {
                roomService.liveContributionList(it)
            }
        }
    }

    /**
     * Each of the four values is omitted when null, so a request without a rank id still goes out.
     */
    fun liveRankCommonRank(rankId: Long?,roomId: Long?,mid: Long?,offset: Int?): Observable<LiveCommonRankJson> {
        return JSONObject().apply {
            put("rank_id", rankId)
            put("room_id", roomId)
            put("mid", mid)
            put("offset", offset)
        }.let { roomService.liveRankCommonRank(it) }
    }

    fun newWealthLevelPop(): Observable<EmptyJson> {
        return JSONObject().let { roomService.newWealthLevelPop(it) }
    }

    fun liveGroupMemberList(roomId: Long?,offset: String?): Observable<GroupMemberDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
        }.let { roomService.liveGroupMemberList(it) }
    }

    /**
     * Empty body, so the admin list is resolved server-side from the caller's session.
     */
    fun videoAdminList(): Observable<GroupMemberDataJson> {
        return JSONObject().let { roomService.videoAdminList(it) }
    }

    /**
     * tab is always sent; offset and search_id drop out when null.
     */
    fun videoAdminCandidates(tab: String, offset: String?, searchId: Long? = null): Observable<GroupMemberDataJson> {
        return JSONObject().apply {
            put("tab", tab)
            put("offset", offset)
            put("search_id", searchId)
        }.let { roomService.videoAdminCandidates(it) }
    }

    fun videoAdminUpdate(targetMid: Long, role: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("role", role)
        }.let { roomService.videoAdminUpdate(it) }
    }

    /**
     * The mid is a String here and is sent under target_mid.
     */
    fun liveGroupSearch(roomId: Long?,mid: String?): Observable<RoomMemberDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", mid)
        }.let { roomService.liveGroupSearch(it) }
    }

    /**
     * role is a non-null Int, so it is always sent alongside the optional ids.
     */
    fun liveUpdateGroupManager(roomId: Long?,mid: Long?,role: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", mid)
            put("role", role)
        }.let { roomService.liveUpdateGroupManager(it) }
    }

    fun updateScoreboardStatus(roomId: Long?,status: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("status", status)
        }.let { roomService.updateScoreboardStatus(it) }
    }

    /**
     * A null password is omitted entirely rather than sent as an empty value; the room is named by
     * room_id or the video pair, as in liveUpdateAnnouncements.
     */
    fun setMode(roomId: Long?,modeId: Long?,password: String?, videoIds: VideoRoomIds? = null): Observable<String> {
        return JSONObject().apply {
            if (videoIds == null) {
                put("room_id", roomId)
            }
            put("mode_id", modeId)
            put("password", password)
        }.also { json ->
            json.putVideoIds(videoIds)
        }.let {
            roomService.setMode(it)
        }
    }

    /**
     * With videoIds given and roomId ignored, the body holds only the video pair.
     */
    fun getModeList(roomId: Long?, videoIds: VideoRoomIds? = null): Observable<LiveModeListJson> {
        return JSONObject().apply {
            if (videoIds == null) {
                put("room_id", roomId)
            }
        }.also { json -> json.putVideoIds(videoIds) }
            .let { roomService.getModeList(it) }
    }

    fun updatePassword(roomId: Long?,password: String?, videoIds: VideoRoomIds? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            if (videoIds == null) {
                put("room_id", roomId)
            }
            put("password", password)
        }.also { json -> json.putVideoIds(videoIds) }
            .let { roomService.updatePassword(it) }
    }

    /**
     * Every field is optional except type. Only the fields the caller supplies reach the body, so
     * a call can change one attribute without resending the others.
     */
    fun roomUpdate(roomId: Long?, title: String?, coverId: Long?, themeList: ArrayList<Int>?, bgCoverId: Long?, bgCover: String?, ticket: Long?,type:Int, videoIds: VideoRoomIds? = null, cover: String? = null): Observable<String> {
        return JSONObject().apply {
            if (videoIds == null) {
                put("room_id", roomId)
            }
            if (title != null) {
                put("title", title)
            }
            if (coverId != null) {
                put("cover_id", coverId)
            }
            if (themeList != null) {
                put("theme_list", themeList)
            }
            // The two background keys are written together when either is given, but a null value
            // still leaves its key out: bgCoverId=7 with bgCover=null sends only bg_cover_id=7.
            if (bgCoverId != null || bgCover != null) {
                put("bg_cover_id", bgCoverId)
                put("bg_cover", bgCover)
            }
            if (ticket != null) {
                put("ticket", ticket)
            }
            if (cover!=null){
                put("cover",cover)
            }
            // type is a non-null Int and is always written, even when nothing else changes.
            put("type",type)
        }.also { json ->
            json.putVideoIds(videoIds)
        }.let {
            roomService.roomUpdate(it)
        }
    }

    fun functionList(from: String): Observable<LiveToolListJson> {
        return JSONObject().apply {
            // room_id comes from RoomInstance.roomId rather than from an argument, so the list
            // always refers to the room currently held there.
            put("room_id", RoomInstance.getInstance().roomId)
            put("from", from)
        }.let { roomService.functionList(it) }
    }

    fun liveDmkHistory(roomId: Long?): Observable<DmkDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveDmkHistory(it) }
    }

    /**
     * team is a non-null Int and is always sent, so the server is always told which side to list.
     */
    fun pkUserList(roomId: Long?,pkId: Long?,team: Int): Observable<PkMemberDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("pk_id", pkId)
            put("team", team)
        }.let { roomService.pkUserList(it) }
    }

    fun quitRoomRecFrequency(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.quitRoomRecFrequency(it) }
    }

    fun recommendOnQuit(roomId: Long?): Observable<RecommendOnQuitJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.recommendOnQuit(it) }
    }

    fun moreRecRoomOnQuit(roomId: Long?): Observable<MoreRecRoomListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.moreRecRoomOnQuit(it) }
    }

    /**
     * Sends the activity id and kind without any room id.
     */
    fun liveSubActivity(aid: Long?,kind: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("aid", aid)
            put("kind", kind)
        }.let { roomService.liveSubActivity(it) }
    }

    /**
     * 打赏礼物
     *
     * @roomId 房间id
     * @giftId  礼物id
     * @cnt    数量
     * @isBag   是否背包礼物
     * @isAll   是否全麦发送
     * @toMids  打赏的用户列表
     */
    fun sendGift(toMids: JSONArray?, roomId: Long?, giftId: Long, cnt: Int, isBag:
    Int, isAll: Boolean, from: String? = null, source: String? = null,bag_first: Boolean? = null,
                 dur_new_user_popup: Boolean? = null, fid: Long? = null,rechargeFrom: Int, quick: Boolean? = null): Observable<SendGiftResult> {
        // toMids is put as the JSONArray given; isAll and the ids for gift, count and bag flag are
        // always sent, while from, source, bag_first, dur_new_user_popup and fid drop out when
        // null.
        return JSONObject().apply {
            put("to_mids", toMids)
            put("room_id", roomId)
            put("gift_id", giftId)
            put("cnt", cnt)
            put("is_bag", isBag)
            put("is_all", isAll)
            put("from", from)
            put("source", source)
            put("bag_first", bag_first)
            put("dur_new_user_popup", dur_new_user_popup)
            put("fid", fid)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.sendGift(it) }
    }

    fun welcomeOnlookersMsg(roomId: Long?,mid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
        }.let { roomService.welcomeOnlookersMsg(it) }
    }

    fun getReturnGiftList(): Observable<ReturnGiftDataJson> {
        return JSONObject().let { roomService.getReturnGiftList(it) }
    }

    fun liveInviteMicMsg(roomId: Long?,targetMid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", targetMid)
        }.let { roomService.liveInviteMicMsg(it) }
    }

    fun liveNewUserWelcome(welMid: Long?,roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("wel_mid", welMid)
            put("room_id", roomId)
        }.let { roomService.liveNewUserWelcome(it) }
    }

    /**
     * Only room_id is expected in every call; tMid, groupId and shareType default to null and are
     * then left out.
     */
    fun shareRoomGroup(roomId: Long?,tMid: Long? = null, groupId: Long? = null, shareType: Int? = null): Observable<ShareRoomJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("t_mid", tMid)
            put("group_id", groupId)
            put("share_type", shareType)
        }.let { roomService.shareRoomGroup(it) }
    }

    fun liveCircleStart(roomId: Long?): Observable<CircleStartJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveCircleStart(it) }
    }

    fun liveCircleJoin(roomId: Long?, rechargeFrom: Int, quick: Boolean? = null): Observable<CircleJoinJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.liveCircleJoin(it) }
    }

    /**
     * ticket, max_user and mode are non-null Ints and are always sent.
     */
    fun liveCircleCreate(roomId: Long?,ticket: Int,max_user: Int,mode: Int): Observable<CircleInfoJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("ticket", ticket)
            put("max_user", max_user)
            put("mode", mode)
        }.let { roomService.liveCircleCreate(it) }
    }

    fun liveCircleStop(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveCircleStop(it) }
    }

    /**
     * 抢红包
     *
     * @roomId 房间id
     * @rid  红包id
     */
    fun liveRecvRedPacket(roomId: Long?, rid: Long?, task_id_list: List<Long>? = null, countdown: Long? = null): Observable<RecvRedJson> {
        // countdown and task_id_list are added only when non-null. The ids are copied one by one
        // into a JSONArray in list order, and an empty list still produces an empty array.
        return JSONObject().apply {
            put("room_id", roomId)
            put("rid", rid)
            if (countdown != null) {
                put("countdown",countdown)
            }
            if (task_id_list != null) {
                put("task_id_list", JSONArray().apply {
                    for (id in task_id_list) {
                        put(id)
                    }
                })
            }
        }.also {
            // The finished body, including any task ids, is passed to addRoomEvent before the
            // request.
            RoomEventInstance.getInstance().addRoomEvent(it)
        }.let {
            roomService.liveRecvRedPacket(it)
        }
    }

    /**
     * 结束抢红包任务
     * @roomId 房间id
     * @rid  红包id
     */
    fun liveRecvRedPacketEndTask(roomId: Long?, rid: Long?, taskSwitch: Int? = 0): Observable<EmptyJson> {
        // taskSwitch defaults to 0, and that value is sent; passing null explicitly leaves
        // task_switch out. The body also goes to addRoomEvent.
        return JSONObject().apply {
            put("room_id", roomId)
            put("rid", rid)
            put("task_switch", taskSwitch)
        }.also {
            RoomEventInstance.getInstance().addRoomEvent(it)
        }.let {
            roomService.liveRecvRedPacketEndTask(it)
        }
    }

    fun liveRedPacketList(roomId: Long?, redPacketId: Long? = 0L): Observable<RedPacketListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            // red_packet_id is added only for a positive id: the default 0L and null both count as
            // 0 and are skipped, while 5 is sent as 5.
            if ((redPacketId ?: 0L) > 0L)
                put("red_packet_id", redPacketId)
        }.let { roomService.liveRedPacketList(it) }
    }

    /**
     * A null offset leaves the cursor out of the body.
     */
    fun liveRedPacketInfo(roomId: Long?, rid: Long?, offset: String?): Observable<RedPacketInfoJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("rid", rid)
            put("offset", offset)
        }.let { roomService.liveRedPacketInfo(it) }
    }

    fun influentialUserRedPacketInfo(roomId: Long?,
                                     fromMid: Long?,
                                     taskId: Long?,
                                     timeId: Long?,
                                     offset: String? = null): Observable<RedPacketInfoJson> {
        // offset defaults to null and is then omitted; the room, sender, task and time ids are
        // each sent when non-null.
        return JSONObject().apply {
            put("room_id", roomId)
            put("from_mid", fromMid)
            put("task_id", taskId)
            put("time_id", timeId)
            put("offset", offset)
        }.let { roomService.influentialUserRedPacketInfo(it) }
    }

    fun movingChoice(roomId: Long?,targetMid: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mid", targetMid)
        }.let { roomService.movingChoice(it) }
    }

    fun moveDateStageUpdate(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.moveDateStageUpdate(it) }
    }

    /**
     * search_id is added only when non-null. The same body goes to videoShutUpList or shutUpList
     * depending on RoomInstance.isVideoRoom at call time.
     */
    fun shutUpList(roomId: Long?, offset: String?, searchId: Long? = null): Observable<BaseDataJson3<ShutUpItemJson>> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
            if (searchId != null) {
                put("search_id", searchId)
            }
        }.let {
            if (RoomInstance.getInstance().isVideoRoom) {
                roomService.videoShutUpList(it)
            } else {
                roomService.shutUpList(it)
            }
        }
    }

    /**
     * type defaults to 2 and is always sent, while shut_type is dropped when null. The endpoint is
     * chosen by isVideoRoom, as in shutUpList.
     */
    fun liveShutUp(targetMid: Long?, action: String, roomId: Long?, type: Int = 2, shutType: Int?=null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("action", action)
            put("room_id", roomId)
            put("type", type)
            put("shut_type", shutType)
        }.let {
            if (RoomInstance.getInstance().isVideoRoom) {
                roomService.videoShutUp(it)
            } else {
                roomService.liveShutUp(it)
            }
        }
    }

    fun rocketDetail(roomId: Long?): Observable<RocketDetailJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.rocketDetail(it) }
    }

    fun rocketAward(roomId: Long?): Observable<RocketAwardJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.rocketAward(it) }
    }

    fun liveSendEmojis(url: String?,type: Int?,roomId: Long?,emojiId: Int?): Observable<StatusJson>? {
        // Returns null instead of an Observable when called too soon, so callers must handle null.
        // The gap since RoomInstance.lastSendTime is turned into seconds with float division and
        // must exceed emoji_fre: a 1500 ms gap gives 1.5, which passes when emoji_fre is 1.
        if ((SystemClock.elapsedRealtime() - RoomInstance.getInstance().lastSendTime) / 1000F > RoomInstance.getInstance().emoji_fre) {
            // lastSendTime is stamped as soon as the body is built, before the request runs and
            // whatever its outcome. liveSendText reads and writes the same field, so an emoji send
            // also delays the next text message and the reverse.
            return JSONObject().apply {
                put("url", url)
                put("type", type)
                put("room_id", roomId)
                put("emoji_id", emojiId)
            }.also { RoomInstance.getInstance().lastSendTime = SystemClock.elapsedRealtime() }
                .let { roomService.liveSendEmojis(it) }
        }
        // Throttled path: nothing is built, sent or stamped.
        return null
    }

    fun buyCustomBgCover(gid: Long?,roomId: Long?, rechargeFrom: Int, quick: Boolean? = null): Observable<JoinGroupJson> {
        return JSONObject().apply {
            put("gid", gid)
            put("room_id", roomId)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)

        }.let { roomService.buyCustomBgCover(it) }
    }

    /**
     * Empty body; the response type alone identifies the check.
     */
    fun netCheck(): Observable<NetCheckJson> {
        return JSONObject().let { roomService.netCheck(it) }
    }

    /**
     * 发送消息
     *
     * @param msg    消息
     * @param roomId 房间id
     */
    fun liveSendText(msg: String?, roomId: Long?,atMid: Long?,isGroup: Boolean? = null): Observable<FamilApplyMemberJson>? {//发消息频率
        // Uses Long integer division, so the gap is truncated to whole seconds: 1999 ms counts as
        // 1 and, with text_fre at 1, is rejected, while 2000 ms counts as 2 and passes. When
        // throttled the method returns null, as liveSendEmojis does.
        if ((SystemClock.elapsedRealtime() - RoomInstance.getInstance().lastSendTime) / 1000 > RoomInstance.getInstance().text_fre) {
            return JSONObject().apply {
                put("msg", msg)
                put("room_id", roomId)
                // at_mid is added only for a positive id; a null atMid counts as 0 and is skipped.
                if ((atMid ?: 0L) > 0) {
                    put("at_mid", atMid)
                }
                if (isGroup == true) {
                    put("is_group", true)
                }
                // The timestamp is set inside the builder, before addRoomEvent and the service
                // call, so a request that later fails still counts toward the throttle.
                RoomInstance.getInstance().lastSendTime = SystemClock.elapsedRealtime()
            }.also { RoomEventInstance.getInstance().addRoomEvent(it) }.let { roomService.liveSendText(it) }
        }
        return null
    }

    fun liveSendImgDmk(roomId: Long?, imgId: Long?, imgW: Int?, imgH: Int?):Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("img_id", imgId)
            put("img_w", imgW)
            put("img_h", imgH)
        }.let { roomService.liveSendImgDmk(it) }
    }

    /**
     * 发送飞屏
     *
     * @param roomId  房间id
     * @param content 内容
     */
    fun sendFlyDmk(roomId: Long?, content: String?, rechargeFrom: Int, quick: Boolean? = null): Observable<BroadCastDmkJson> {
        // The content is sent under text, unlike liveFlyDmk, which uses the key content.
        return JSONObject().apply {
            put("room_id", roomId)
            put("text", content)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)

        }.let { roomService.sendFlyDmk(it) }
    }

    fun ariPush(msg: String?, roomId: Long?): Observable<PushJson> {
        return JSONObject().apply {
            put("msg", msg)
            put("room_id", roomId)
        }.let { roomService.ariPush(it) }
    }

    fun flyDmk(): Observable<BroadCastDmkJson> {
        return JSONObject().let { roomService.flyDmk(it) }
    }

    /**
     * Same positive-only at_mid rule as liveSendText, with the usual rc_quick fallback to true.
     */
    fun liveFlyDmk(roomId: Long?,content: String?,atMid: Long?,rechargeFrom: Int,quick: Boolean? = null): Observable<FlyDmkJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("content", content)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
            if ((atMid ?: 0L) > 0) {
                put("at_mid", atMid)
            }
        }.let { roomService.liveFlyDmk(it) }
    }

    /**
     * typ defaults to 0 and is sent; only an explicit null removes it. is_group follows the
     * true-only rule.
     */
    fun liveBackPack(roomId: Long?, typ: Int? = 0, isGroup: Boolean? = null): Observable<BackPackListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("typ", typ)
            if (isGroup == true) {
                put("is_group", true)
            }
        }.let { roomService.liveBackPack(it) }
    }

    /**
     * 获取表情列表
     * @roomId 房间id
     */
    fun getRoomExpressionList(roomId: Long): Observable<EmojiDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getRoomExpressionList(it) }
    }

    fun getRoomVoteInfo(roomId: Long): Observable<GetRoomVoteInfoJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getRoomVoteInfo(it) }
    }

    /**
     * matchId is sent under mat_id, the same key sendFtoDmk uses.
     */
    fun getRoomFtoVoteInfo(matchId: Long?): Observable<RoomFtoVoteInfoJson> {
        return JSONObject().apply {
            put("mat_id", matchId)
        }.let { roomService.getRoomFtoVoteInfo(it) }
    }

    fun sendFtoDmk(roomId: Long?,
                   matId: Long?,
                   atMid: Long? = null,
                   content: String? = null,
                   quickReplyId: Long? = null,
                   role: Int?): Observable<EmptyJson> {
        // role is always put but drops out when null; at_mid is sent only for a positive id, and
        // content and quick_reply_id only when non-null.
        return JSONObject().apply {
            put("room_id", roomId)
            put("mat_id", matId)
            put("role", role)

            if ((atMid ?: 0L) > 0) {
                put("at_mid", atMid)
            }

            if (content != null) {
                put("content", content)
            }

            if (quickReplyId != null) {
                put("quick_reply_id", quickReplyId)
            }
        }.let { roomService.sendFtoDmk(it) }
    }

    fun checkRoomFtoVoteStatus(roomId: Long?): Observable<WorldFtoVoteStatusJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.checkRoomFtoVoteStatus(it) }
    }

    /**
     * voteId and candidateMid default to null, so a bare call carries only the rc pair.
     */
    fun castRoomVote(voteId: Long? = null, candidateMid: Long? = null, rechargeFrom: Int, quick: Boolean? = null): Observable<CastRoomVoteJson> {
        return JSONObject().apply {
            put("vote_id", voteId)
            put("candidate_mid", candidateMid)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.castRoomVote(it) }
    }

    fun endRoomVote(voteId: Long? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("vote_id", voteId)
        }.let { roomService.endRoomVote(it) }
    }

    fun joinRoomInitExtInfo(needInitExtInfo: List<String>? = null): Observable<InitExtInfoJson> {
        return JSONObject().apply {
            // type is added only for a non-empty list, its strings copied into a JSONArray in
            // order; null or empty leaves the body empty.
            if (!needInitExtInfo.isNullOrEmpty()) {
                put("type", JSONArray().apply {
                    for (init in needInitExtInfo) {
                        put(init)
                    }
                })
            }
        }.let { roomService.joinRoomInitExtInfo(it) }
    }

    fun unbindRoomFto(roomId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.unbindRoomFto(it) }
    }

    /**
     * 获取推送通知设置
     */
    fun getPushInformSetting(appOut: Int): Observable<SettingListJson> {
        return JSONObject().apply {
            put("app_out", appOut)
        }.let { roomService.getPushInformSetting(it) }
    }

    /**
     * 设置推送开关
     */
    fun setPushInformSetting(id: Long?, status: Long?): Observable<SettingListJson> {
        // Both values are nullable and drop out when null, so a call with neither sends an empty
        // body.
        return JSONObject().apply {
            put("id", id)
            put("status", status)
        }.let { roomService.setPushInformSetting(it) }
    }

    fun liveBgCoverList(roomId: Long?,offset: String?,kind: Int?): Observable<BgCoverListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
            put("kind", kind)
        }.let { roomService.liveBgCoverList(it) }
    }

    fun liveBannerList(roomId: Long?): Observable<BannerDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveBannerList(it) }
    }

    fun liveRushBannerList(roomId: Long?): Observable<BannerItemJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.liveRushBannerList(it) }
    }

    fun liveInviteMicV2(roomId: Long?,targetMids: ArrayList<Long>?,pos: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("target_mids", targetMids)
            put("pos", pos)
        }.let { roomService.liveInviteMicV2(it) }
    }

    /**
     * The endpoint is picked by RoomInstance.isVideoRoom at call time; both endpoints get the same
     * room_id and offset body.
     */
    fun liveOnlineUserList(roomId: Long?, offset: String?): Observable<RoomOnlineDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
        }.let {
            if (RoomInstance.getInstance().isVideoRoom) {
                roomService.videoOnlineUserList(it)
            } else {
                roomService.liveOnlineUserList(it)
            }
        }
    }

    fun birthdayRoomLike(roomId: Long?,cnt: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("cnt", cnt)
        }.let { roomService.birthdayRoomLike(it) }
    }

    /**
     * cnt and roomType are non-null Ints and are always sent.
     */
    fun setMicCount(roomId: Long?,cnt: Int,roomType: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("cnt", cnt)
            put("room_type", roomType)
        }.let { roomService.setMicCount(it) }
    }

    fun downMicEmoji(downMicEmoji: Long, roomId: Long? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("down_mic_emoji", downMicEmoji)
            put("room_id", roomId)
        }.let { roomService.downMicEmoji(it) }
    }

    /**
     * The argument is sent under state, not under a key named after it.
     */
    fun downMicDice(downMicDice: Long, roomId: Long? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("state", downMicDice)
            put("room_id", roomId)
        }.let { roomService.downMicDice(it) }
    }

    /**
     * switch_name and value are always sent; room_id and mid only when non-null.
     */
    fun misScwitchCtl(swicthname: String, value: Int, roomId: Long? = null, mid: Long? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("switch_name", swicthname)
            put("value", value)
            if (roomId != null) {
                put("room_id", roomId)
            }
            if (mid != null) {
                put("mid", mid)
            }
        }.let { roomService.misScwitchCtl(it) }
    }


    /**
     * source is a non-null String, so it is always sent; the response is the raw JSONObject.
     */
    fun roomStart(roomId: Long?,source: String): Observable<JSONObject> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("source", source)
        }.let { roomService.roomStart(it) }
    }

    /**
     * roomId defaults to null, which gives an empty body.
     */
    fun roomStop(roomId: Long? = null): Observable<RoomStopJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.roomStop(it) }
    }

    fun updateVisitorSetting(roomId: Long?,upMicStatus: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("up_mic_status", upMicStatus)
        }.let { roomService.updateVisitorSetting(it) }
    }

    fun bannerListWithGameTag(roomId: Long?,gameTag: String?): Observable<GameBannerDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("game_tag", gameTag)
        }.let { roomService.bannerListWithGameTag(it) }
    }

    fun liveGetBroadcast(action: Int?,roomId: Long?): Observable<BroadCastCreateJson> {
        return JSONObject().apply {
            put("action", action)
            put("room_id", roomId)
        }.let { roomService.liveGetBroadcast(it) }
    }

    fun liveBroadcastCreate(content: String?,roomId: Long?,rechargeFrom: Int,quick: Boolean? = null): Observable<BroadCastCreateJson> {
        return JSONObject().apply {
            put("content", content)
            put("room_id", roomId)
            put("rc_from", rechargeFrom)
            put("rc_quick", quick ?: true)
        }.let { roomService.liveBroadcastCreate(it) }
    }

    fun cofferRecvRed(roomId: Long?): Observable<StatusJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.cofferRecvRed(it) }
    }

    fun liveMissionActi(): Observable<MissionActiJson> {
        return JSONObject().let { roomService.liveMissionActi(it) }
    }

    fun liveUserInfo(targetMid: Long?,roomId: Long?): Observable<GiftUserJson> {
        return JSONObject().apply {
            put("target_mid", targetMid)
            put("room_id", roomId)
            // game_tag is read from RoomInstance.roomJson at call time; with no roomJson or no
            // tag, the key is left out.
            put("game_tag", RoomInstance.getInstance().roomJson?.game_tag)
        }.let { roomService.liveUserInfo(it) }
    }

    fun cofferRoomInfo(roomId: Long?): Observable<CofferDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.cofferRoomInfo(it) }
    }

    /**
     * sdk_type is fixed at 1, as in roomDetail, and only title is required. themeList is
     * serialized with GSON.toJSONString and parsed back with GSON.parseArray, so the tags are put
     * as a parsed array rather than as Kotlin objects.
     */
    fun roomCreate(title: String, coverId: Long? = null, bgCoverId: Long? = null, themeList: List<LiveTagJson>? = null, roomType: Int? = null, gameTag: String? = null): Observable<RoomDetailJson> {
        return JSONObject().apply {
            put("sdk_type", 1)
            put("title", title)
            put("bg_cover_id", bgCoverId)
            put("cover_id", coverId)
            put("theme_list", GSON.parseArray(GSON.toJSONString(themeList)))
            put("room_type", roomType)
            put("game_tag", gameTag)
        }.let { roomService.roomCreate(it) }
    }

    fun newUserFragmentReward(): Observable<NewUserRewardNumJson> {
        return JSONObject().let { roomService.newUserFragmentReward(it) }
    }

    /**
     * from and password are added only when non-empty; ext is always put, so a null ext is simply
     * absent.
     */
    fun liveJoin2(roomId: Long?, from: String?, password: String? = null, ext: String? = null, isGroup: Boolean? = null, roomInfoJSON: JSONObject? = null): Observable<RoomDetailJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            if (from != null && from.isNotEmpty()) {
                put("from", from)
            }
            if (password != null && password.isNotEmpty()) {
                put("password", password)
            }
            put("ext", ext)
            if (isGroup == true) {
                put("is_group", true)
            }
            // roomInfoJSON keys are copied only when the body does not already have them, so
            // explicit arguments win: a password argument of x beats a password of y inside
            // roomInfoJSON, the reverse of videoJoin.
            roomInfoJSON?.let { json ->
                json.keys()?.let { keys ->
                    while (keys.hasNext()) {
                        val key = keys.next()
                        if (!has(key)) {
                            put(key, json.opt(key))
                        }
                    }
                }
            }
            // Called inside the builder after the merge, so addRoomEvent gets the full body that
            // is then sent.
            RoomEventInstance.getInstance().addRoomEvent(this)
        }.let { roomService.liveJoin2(it) }
    }

    /**
     * lastMsgId and limit default to null and are then left out, so the server's own defaults
     * apply.
     */
    fun groupChatHistory(roomId: Long?, lastMsgId: Long? = null, limit: Int? = null): Observable<RoomGroupChatHistoryDataJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("last_msg_id", lastMsgId)
            put("limit", limit)
        }.let { roomService.groupChatHistory(it) }
    }

    fun groupChatSetting(roomId: Long?, dnd: Int?): Observable<RoomGroupChatSettingJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("dnd", dnd)
        }.let { roomService.groupChatSetting(it) }
    }

    fun groupChatReportRead(roomId: Long?): Observable<RoomGroupChatReportReadJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.groupChatReportRead(it) }
    }

    /**
     * rushRoomId is sent under mp_music_room_id; every other nullable is left out when null.
     */
    fun updateRoomType(roomId: Long?, roomType: Int?, gameTag: String? = null, from: String? = null, lastStatus: Int? = null, rushRoomId: Long? = null): Observable<JSONObject> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("room_type", roomType)
            put("game_tag", gameTag)
            put("from",from)
            put("last_status",lastStatus)
            put("mp_music_room_id", rushRoomId)
        }.let { roomService.updateRoomType(it) }
    }

    fun cofferRedPacketetail(roomId: Long?, offset: String?): Observable<RedPacketInfoJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
        }.let{roomService.cofferRedPacketetail(it)}
    }

    fun firstReunionPopup(): Observable<NewUserFCJson> {
        return JSONObject().let { roomService.first_reunion_popup(it) }
    }

    fun checkGameFirstReunion(gameType: Int): Observable<FirstReunionGameJson> {
        return JSONObject().apply {
            put("game_type", gameType)
        }.let { roomService.checkGameFirstReunion(it) }
    }

    fun checkDownFirstReunion(): Observable<FirstReunionDownJson> {
        return JSONObject().let { roomService.checkDownFirstReunion(it) }
    }

    fun userHasViewFirstReunion(): Observable<EmptyJson> {
        return JSONObject().let { roomService.userHasViewFirstReunion(it) }
    }

    /**
     * from is added only when non-null; otherwise the body is empty.
     */
    fun getStoreProductList(from: String?): Observable<StoreProductListJson> {
        return JSONObject().apply {
            if (from != null) {
                put("from", from)
            }
        }.let { roomService.getStoreProductList(it) }
    }

    fun getStoreSilverProductList(): Observable<StoreSilverListJson> {
        return JSONObject().let { roomService.getStoreSilverProductList(it) }
    }

    fun accountExchangeIn(productId: Long?): Observable<StoreSilverExchangeResultJson> {
        return JSONObject().apply {
            put("product_id", productId)
        }.let { roomService.accountExchangeIn(it) }
    }

    fun getStoreSilverBalance(): Observable<StoreSilverBalanceJson> {
        return JSONObject().let { roomService.getStoreSilverBalance(it) }
    }

    fun getStoreEquipInfo(): Observable<StoreGetEquipInfoJson> {
        return JSONObject().let { roomService.getStoreEquipInfo(it) }
    }

    /**
     * Like the other no-argument calls it sends an empty body, but the response type is EmptyData
     * rather than EmptyJson.
     */
    fun exitGameNotice(): Observable<EmptyData> {
        return JSONObject().let { roomService.exitGameNotice(it) }
    }

    fun timeLimitedRightsPopup(type: Int): Observable<EquityShowJson> {
        return JSONObject().apply {
            put("type", type)
        }.let { roomService.timeLimitedRightsPopup(it) }
    }

    fun getGameScore(roomId: Long?): Observable<GameScore> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getGameScore(it) }
    }

    /**
     * Forwards the caller's body unchanged, as createGameScore below does.
     */
    fun saveGameScore(json:JSONObject): Observable<EmptyJson> {
        return roomService.saveGameScore(json)
    }

    fun createGameScore(json:JSONObject): Observable<EmptyJson> {
        return roomService.createGameScore(json)
    }

    /**
     * A null roundId leaves round_id out, so the stop then names only the room.
     */
    fun stopGameScore(roomId: Long?, roundId:Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("round_id",roundId)
        }.let { roomService.stopGameScore(it) }
    }

    fun giftWallHomePage(mid: Long?, roomId: Long?): Observable<GiftWallHomePageJson> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
        }.let { roomService.giftWallHomePage(it) }
    }

    fun giftWallStarRecord(roomId: Long?, offset: Long?): Observable<GiftWallStarRecord> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("offset", offset)
        }.let { roomService.giftWallStarRecord(it) }
    }

    fun giftWallNamePlateHomePage(mid: Long?, roomId: Long?): Observable<GiftWallNamePlateHomePage> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
        }.let { roomService.giftWallNamePlateHomePage(it) }
    }

    /**
     * wear is sent as given; namePlateId goes under nameplate_id.
     */
    fun giftWallWeraNamePlate(mid: Long?, roomId: Long?, namePlateId: Long?,wear: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
            put("nameplate_id", namePlateId)
            put("wear", wear)
        }.let { roomService.giftWallWeraNamePlate(it) }
    }

    fun giftWallNamePlateDetail(mid: Long?, roomId: Long?, namePlateId: Long?): Observable<GiftWallNamePlateDetail> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
            put("nameplate_id", namePlateId)
        }.let { roomService.giftWallNamePlateDetail(it) }
    }

    fun giftWallDetail(mid: Long?, roomId: Long?, giftId: Long?): Observable<GiftWallDetailJson> {
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
            put("gift_id", giftId)
        }.let { roomService.giftWallDetail(it) }
    }

    fun rushInviteList(roomId: Long?,  offset: Int?,searchMid: String? = null): Observable<RushInviteListJson>{
        // limit is fixed at 20 per page; the caller supplies only the offset and an optional
        // search_mid.
        return JSONObject().apply {
            put("room_id", roomId)
            put("limit", 20)
            put("offset", offset)
            put("search_mid", searchMid)
        }.let { roomService.rushInviteList(it) }
    }

    fun rushInvite(toMid: Long?,roomId: Long?): Observable<InviteStatusJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("to_mid", toMid)

        }.let { roomService.rushInvite(it) }
    }

    fun flyDmkList(offset: Int?): Observable<VIPBroadcastsJson> {
        return JSONObject().apply {
            put("offset", offset)
        }.let { roomService.flyDmkList(it) }
    }

    fun stickFlyDmk(msgId: Long?): Observable<VIPBroadcastsStickJson> {
        return JSONObject().apply {
            put("msg_id", msgId)
        }.let { roomService.stickFlyDmk(it) }
    }

    /** 添加点歌
     *
     */
    fun musicPlayListAdd(roomId: Long?, musicList: List<MusicJson>): Observable<EmptyJson> {
        // Each MusicJson becomes one object in the music array, in list order. A null md5, name or
        // author is replaced with an empty string, so those three keys are always present, and
        // time is sent as duration_ms. An empty list sends an empty array.
        return JSONObject().apply {
            put("room_id", roomId)
            val array = JSONArray()
            musicList.forEach {
                val music = JSONObject()
                music.put("music_id", it.musicMd5 ?: "")
                music.put("song_name", it.name ?: "")
                music.put("song_author", it.author ?: "")
                music.put("duration_ms", it.time)
                array.put(music)
            }
            put("music", array)
        }.let { roomService.musicPlayListAdd(it) }
    }

    /** 获取点歌列表
     *
     */
    fun musicPlayList(roomId: Long?): Observable<MusicPlayListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.musicPlayList(it) }
    }

    /** 置顶点歌列表歌曲
     *
     */
    fun musicPlayListUp(roomId: Long?, itemJson: MusicPlayItemJson?): Observable<EmptyJson> {
        // music_id and mid are taken from the item; a null item leaves both out and sends only
        // room_id. musicPlayListDelete and musicPlayBegin build the same body.
        return JSONObject().apply {
            put("room_id", roomId)
            put("music_id", itemJson?.music_id)
            put("mid", itemJson?.mid)
        }.let { roomService.musicPlayListUp(it) }
    }

    /** 删除点歌列表歌曲
     *
     */
    fun musicPlayListDelete(roomId: Long?, itemJson: MusicPlayItemJson?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("music_id", itemJson?.music_id)
            put("mid", itemJson?.mid)
        }.let { roomService.musicPlayListDelete(it) }
    }

    /** 开始播放歌曲
     *
     */
    fun musicPlayBegin(roomId: Long?, itemJson: MusicPlayItemJson?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("music_id", itemJson?.music_id)
            put("mid", itemJson?.mid)
        }.let { roomService.musicPlayBegin(it) }
    }

    /** 切换播放模式
     *
     */
    fun musicPlaySetMode(roomId: Long?, mode: Int): Observable<EmptyJson> {
        // mode is a non-null Int and is always sent.
        return JSONObject().apply {
            put("room_id", roomId)
            put("mode", mode)
        }.let { roomService.musicPlaySetMode(it) }
    }

    /** 切歌
     *
     */
    fun musicPlaySwitchNext(roomId: Long?, is_Front: Boolean, cItemJson: MusicPlayItemJson?): Observable<EmptyJson> {
        // is_front is a non-null Boolean and is always sent; the item supplies music_id and mid
        // when present.
        return JSONObject().apply {
            put("room_id", roomId)
            put("is_front", is_Front)
            put("music_id", cItemJson?.music_id)
            put("mid", cItemJson?.mid)
        }.let { roomService.musicPlaySwitchNext(it) }
    }

    /** 歌曲播放结束上报
     *
     */
    fun musicPlayEnd(roomId: Long?, is_close: Boolean, itemJson: MusicPlayItemJson?): Observable<EmptyJson> {
        // is_close is always sent, next to the item's music_id and mid.
        return JSONObject().apply {
            put("room_id", roomId)
            put("is_close", is_close)
            put("music_id", itemJson?.music_id)
            put("mid", itemJson?.mid)
        }.let { roomService.musicPlayEnd(it) }
    }

    /** 获取DJ列表
     *
     */
    fun musicPlayDJList(roomId: Long?): Observable<MusicPlayDJListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.musicPlayDJList(it) }
    }

    /**
     * Takes the same body as musicPlayDJList but calls a different endpoint.
     */
    fun musicPlayDJRecAddList(roomId: Long?): Observable<MusicPlayDJListJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.musicPlayDJRecAddList(it) }
    }

    /** 搜索DJ
     *
     */
    fun musicPlayDJSearch(roomId: Long?, mid: Long?): Observable<MusicPlayDJListItemJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("mid", mid)
        }.let { roomService.musicPlayDJSearch(it) }
    }

    /** DJ操作
     *
     */
    fun musicPlayDJOperator(roomId: Long?,mids : List<Long>?, type: Int): Observable<EmptyJson> {
        // A null mids list still sends mids as an empty array, so the key is always present; ids
        // keep their order.
        return JSONObject().apply {
            put("room_id", roomId)
            put("type", type)
            val arrays = JSONArray()
            mids?.forEach {
                arrays.put(it)
            }
            put("mids", arrays)
        }.let { roomService.musicPlayDJOperator(it) }
    }

    /** 调整音量
     *
     */
    fun musicPlaySetVoice(roomId: Long?, voice : Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("voice", voice)
        }.let { roomService.musicPlaySetVoice(it) }
    }
    /** Music心跳
     *
     */
    fun musicPlayHeartbeat(roomId: Long?, musicId: String?, pos_ms : Long?): Observable<MusicPlayHeartBeatJson> {
        // pos_ms is sent under position_ms; each value drops out when null.
        return JSONObject().apply {
            put("room_id", roomId)
            put("music_id", musicId)
            put("position_ms", pos_ms)
        }.let { roomService.musicPlayHeartbeat(it) }
    }

    /** 调整播放进度
     *
     */
    fun musicPlaySeek(roomId: Long?, mid: Long?, musicId: String?, pos_ms : Long?): Observable<EmptyJson> {
        // Same keys as musicPlayHeartbeat, plus mid.
        return JSONObject().apply {
            put("mid", mid)
            put("room_id", roomId)
            put("music_id", musicId)
            put("position_ms", pos_ms)
        }.let { roomService.musicPlaySeek(it) }
    }

    /** 点歌播放异常上报,上报错误类型
     *
     */
    fun musicPlayAbnormalReport(roomId: Long?, kind: Int?): Observable<EmptyJson> {
        // A null kind leaves only room_id in the body.
        return JSONObject().apply {
            put("kind", kind)
            put("room_id", roomId)
        }.let { roomService.musicPlayAbnormalReport(it) }
    }

    fun getJoinUnionWindowInfo(roomId: Long?): Observable<LiveRoomUnionJoinJson> {
        return JSONObject().apply {
            put("room_id", roomId)
        }.let { roomService.getJoinUnionWindowInfo(it) }
    }

    /**
     * source, check_vip and share_mid are added only when non-null; detail_source is always put
     * and disappears only when its value is null.
     */
    fun applyJoinUnion(unionId: Long?, source: Int?, roomId: Long?, checkVip: Boolean?, detailSource: Int?, shareMid: Long? = null): Observable<LiveRoomUnionApplyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("union_id", unionId)
            if (source != null)
                put("source", source)
            if (checkVip != null)
                put("check_vip", checkVip)
            if (shareMid != null)
                put("share_mid", shareMid)
            put("detail_source", detailSource)
        }.let { roomService.applyJoinUnion(it) }
    }

    //邀请确认处理接口
    fun confirmUnionInvite(
        checkVip: Boolean? = null,
        id: String?,
        unionId: Long?,
        mid: Long?,
        kind: Int?
    ): Observable<LiveRoomHandleUnionApplyJson> {
        // Every key is put unconditionally, so any null argument is simply absent; checkVip
        // defaults to null.
        return JSONObject().apply {
            put("check_vip", checkVip)
            put("id", id)
            put("union_id", unionId)
            put("mid", mid)
            put("kind", kind)
        }.let { roomService.confirmUnionInvite(it) }
    }

    fun commonShare(json: JSONObject): Observable<CommonShareResultJson> {
        return roomService.commonShare(json)
    }

   /**
    * Takes a String body rather than a JSONObject and forwards it unchanged.
    */
   fun statSentry(body:String?):Observable<EmptyJson>{
       return roomService.statSentry(body)
   }

    fun checkMissionNotReceive():Observable<MissionReceiveJson>{
        return JSONObject().let { roomService.checkMissionNotReceive(it) }
    }

    /**
     * The room id is the only field, and it drops out when null.
     */
    fun checkUserLogInDaily(roomId: Long?):Observable<EmptyJson>{
        return JSONObject().apply {
            put("room_id",roomId)
        }.let { roomService.checkUserLogInDaily(it) }
    }

    //获取红包封面
    fun getRedPacketCoverList(): Observable<LuckyBagCoverJson> {
        return JSONObject().let { roomService.getRedPacketCoverList(it) }
    }

    /**
     * The response type here is SetPwdJson, shared with the two change-right calls further down.
     */
    fun setRedPacketCover(coverId: Long?): Observable<SetPwdJson> {
        return JSONObject().apply {
            put("cover_id", coverId)
        }.let { roomService.setRedPacketCover(it) }
    }

    fun wnpWelcomeMsg(roomId: Long?, toMid: Long?): Observable<JSONObject> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("to_mid", toMid)
        }.let { roomService.wnpWelcomeMsg(it) }
    }
    /**
     * kind is added next to the room and target; each is omitted when null.
     */
    fun unionRoomWelcomeMsg(roomId: Long?, toMid: Long?,kind: Int?): Observable<JSONObject>  {
        return JSONObject().apply {
            put("room_id", roomId)
            put("to_mid", toMid)
            put("kind", kind)
        }.let { roomService.unionRoomWelcomeMsg(it) }
    }
    fun wnpReplaceAnchorSendGift(roomId: Long?,kind: Int?): Observable<JSONObject> {
        return JSONObject().apply {
            put("kind", kind)
            put("room_id", roomId)
        }.let { roomService.wnpReplaceAnchorSendGift(it) }
    }
    /**
     * switch_status is omitted when null; updateRoomOutfitChangeRight builds the same body for its
     * own endpoint.
     */
    fun updateRoomTypeChangeRight(roomId: Long?,switch_status: Int?): Observable<SetPwdJson> {
        return JSONObject().apply {
            put("switch_status", switch_status)
            put("room_id", roomId)
        }.let { roomService.updateRoomTypeChangeRight(it) }
    }

    fun updateRoomOutfitChangeRight(roomId: Long?,switch_status: Int?): Observable<SetPwdJson> {
        return JSONObject().apply {
            put("switch_status", switch_status)
            put("room_id", roomId)
        }.let { roomService.updateRoomOutfitChangeRight(it) }
    }

    fun mrtSendReunionPage(): Observable<EmptyJson> {
        return JSONObject().apply {
            // Takes no arguments; the page name is a fixed literal.
            put("page_name", "mrt_card")
        }.let { roomService.mrtSendReunionPage(it) }
    }

    fun getStarGiftTemplateById(id: Long): Observable<LiveStarGiftTemplateJson> {
        return JSONObject().apply {
            put("template_id", id)
        }.let { roomService.getStarGiftTemplateById(it) }
    }

    fun submitGiftMaking(submitJson: JSONObject): Observable<LiveStarGiftSubmitResultJson> {
        return roomService.submitGiftMaking(submitJson)
    }

    fun getStarGifts(getStarGiftJson: JSONObject): Observable<GiftStarDataJson> {
        return roomService.getStarGifts(getStarGiftJson)
    }

    fun readGiftTabRedDot(tabId: Int?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("tab_id", tabId)
        }.let { roomService.readGiftTabRedDot(it) }
    }

    fun getVipActivationPopup(from: String): Observable<VIPProfileSheetConfigJson> {
        return JSONObject().apply {
            put("from", from)
        }.let { roomService.getVipActivationPopup(it) }
    }

    /**
     * Both values default to null, so a bare call sends an empty body.
     */
    fun galaSummon(galaId: Long? = null, from: String? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("gala_id", galaId)
            put("from", from)
        }.let { roomService.galaSummon(it) }
    }

    /**
     * All three values are optional and dropped when null.
     */
    fun galaSubscribe(galaId: Long? = null, action: Int? = null, from: String? = null): Observable<EmptyJson> {
        return JSONObject().apply {
            put("gala_id", galaId)
            put("action", action)
            put("from", from)
        }.let { roomService.galaSubscribe(it) }
    }

    fun triggerRoomAmbientMusic(roomId: Long?, musicId: Long?): Observable<EmptyJson> {
        return JSONObject().apply {
            put("room_id", roomId)
            put("music_id", musicId)
        }.let { roomService.triggerRoomAmbientMusic(it) }
    }



    /**
     * 获取动画信息
     */
    fun getGuideAnimationInfo(roomId: Long?,triggerCondition:Int): Observable<EmptyJson> {
        // run returns its last expression, and JSONObject.put returns the object itself, so the
        // value passed on is the filled body, just as with apply elsewhere.
        return JSONObject().run{
            this.put("room_id", roomId)
            this.put("trigger_condition", triggerCondition)
        }.let { roomService.getGuideAnimationInfo(it) }
    }


    fun giftAnimationSuccess(roomId: Long?): Observable<EmptyJson> {
        // Same run and put pattern as getGuideAnimationInfo.
        return JSONObject().run {
            this.put("room_id",roomId)
        }.let { roomService.giftAnimationSuccess(it) }
    }

    fun getPreloadResource(): Observable<PreloadResourceJson> {
        return JSONObject().let { roomService.getPreloadResource(it) }

    }

    /**
     * Add VideoRoom Id
     *
     * @param videoIds
     * @receiver JSONObject
     */
    private fun JSONObject.putVideoIds(videoIds: VideoRoomIds?) {
        // Does nothing for null, so methods with an optional videoIds can call it unconditionally;
        // otherwise it writes both keys by name, replacing any earlier values under them.
        if (videoIds != null) {
            put("video_session_id", videoIds.videoSessionId)
            put("video_room_id", videoIds.videoRoomId)
        }
    }

    /**
     * Sends no room identifier, only scene and status, both non-null Ints.
     */
    fun updateUserMicNoiseReductionStatus(scene: Int, status: Int): Observable<EmptyJson> {
        return JSONObject().apply {
            put("scene", scene)
            put("status", status)
        }.let { roomService.updateUserMicNoiseReductionStatus(it) }
    }

    /**
     * uid and from are both non-null, so the body always carries both keys.
     */
    fun videoLivingStatus(uid: Long,from: String): Observable<VideoLivingStatusJson> {
        return JSONObject().apply {
            put("uid",uid)
            put("from",from)
        }.let { roomService.videoLivingStatus(it) }
    }

}
