/*
 * Declares the room-related HTTP API as a Retrofit interface, with endpoint paths kept as
 * compile-time constants in the companion object and one method per call pairing a path through
 * @POST with a single @Body argument and an rx Observable of the decoded reply. Retrofit builds
 * the implementation at runtime, so URL resolution, body encoding and reply decoding all come from
 * the Retrofit instance and its converter and call adapter factories. Every method but statSentry
 * sends a JSONObject body; statSentry sends a nullable String. Under the RxJava 1 call adapter
 * nothing is sent until subscription, each subscription issues a fresh request, a successful reply
 * is emitted once and then completes, and a non-2xx status or a decoding failure arrives through
 * onError rather than as a value.
 */
package com.global.live.api.room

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
import com.global.base.json.live.LiveBenefitJson
import com.global.base.json.live.LiveCommonRankJson
import com.global.base.json.live.LiveCreateInfoJson
import com.global.base.json.live.LiveModeListJson
import com.global.base.json.live.LiveRoomHandleUnionApplyJson
import com.global.base.json.live.LiveRoomUnionApplyJson
import com.global.base.json.live.LiveRoomUnionJoinJson
import com.global.base.json.live.LiveToolListJson
import com.global.live.ui.live.net.json.MissionActiJson
import com.global.base.json.live.MoreRecRoomListJson
import com.global.base.json.live.MusicPlayDJListItemJson
import com.global.base.json.live.MusicPlayDJListJson
import com.global.base.json.live.MusicPlayHeartBeatJson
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
import com.solvevio.network.EmptyData
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RoomService {

    companion object {
        const val PkRich_rank = "/live/pk/rich_rank"
        /**
         * This path and getStoreSilverBalance, getStoreSilverProductList and newUserFragmentReward
         * sit under /gamestore/common rather than /live. The leading slash still keeps them on the
         * same scheme, host and port as the base URL and only replaces its path, so no separate
         * Retrofit instance is needed for them.
         */
        const val accountExchangeIn = "/gamestore/common/account_exchange_in"
        const val applyJoinUnion = "/live/union/apply_join_union"
        const val ariPush = "/live/aristocracy/push"
        const val attentionAdd = "/live/attention/add"
        const val attentionCancel = "/live/attention/cancel"
        const val bannerListWithGameTag = "/live/room/banner_list_with_game_tag"
        const val benefitList = "/live/room/benefit_list"
        const val birthdayRoomLike = "/live/room/birthday_room_like"
        const val buyCustomBgCover = "/live/room/buy_custom_bg_cover"
        const val castRoomVote = "/live/room/cast_room_vote"
        const val checkMissionNotReceive = "/live/rank/check_mission_not_receive"
        const val checkRoomFtoVoteStatus = "/live/privilege/check_room_fto_vote_status"
        const val checkUserLogInDaily = "/live/misc/check_user_log_in_daily"
        const val check_down_first_reunion = "/live/pay/check_down_first_reunion"
        const val check_game_first_reunion = "/live/pay/check_game_first_reunion"
        const val cofferRecvRed = "/live/family/coffer_recv_red_packet"
        const val cofferRoomInfo = "/live/family/coffer_info"
        const val coffer_red_packet_detail = "/live/family/coffer_red_packet_detail"
        const val commonShare = "/live/misc/common_share"
        const val confirmUnionInvite = "/live/union/anchor_confirm_invite"
        const val create_game_score = "/live/game/create_game_score"
        const val downMicDice = "/live/room/down_mic_dice"
        const val downMicEmoji = "/live/room/down_mic_emoji"
        const val endRoomVote = "/live/room/end_room_vote"
        const val exitGameNotice = "/live/privilege/exit_game_notice"
        const val finishDoubleRoomTask = "/live/room/finish_double_room_task"
        /**
         * No leading slash, so Retrofit resolves this path relative to the base URL's path rather
         * than from the host root. With a base URL whose path is /api/, "/live/x" becomes /live/x
         * but "live/x" becomes /api/live/x; when the base path is just "/", both forms give the
         * same URL. Adding or removing the slash therefore changes the URL whenever the base URL
         * carries a path.
         */
        const val first_reunion_popup = "live/misc/first_reunion_popup"
        /**
         * Different path from liveFlyDmk, which posts to /live/aristocracy/fly_dmk; the two names
         * look alike but reach separate endpoints and decode into different reply types,
         * BroadCastDmkJson here and FlyDmkJson there.
         */
        const val flyDmk = "/live/vip/fly_dmk"
        const val flyDmkList = "/live/vip/fly_dmk_list"
        const val functionList = "/live/room/function_list"
        const val galaSubscribe = "/live/misc/gala_subscribe"
        const val galaSummon = "/live/misc/gala_summon"
        const val getBroadcastByRoomid = "/live/room/get_broadcast_by_roomid"
        const val getBroadcastTopic = "/live/room/get_broadcast_topic"
        const val getEmojiList = "/live/misc/get_emojis_list"
        const val getGuideAnimationInfo = "/live/gift/get_guide_animation_info"
        const val getJoinUnionWindowInfo = "/live/room/get_join_union_window_info"
        const val getModeList = "/live/room/get_mode_list"
        const val getOnlookersAvatar = "/live/room/get_onlookers_avatar"
        const val getPreloadResource = "/live/room/get_preload_resource"
        const val getPushInformSetting = "/live/misc/get_push_inform_setting"
        /**
         * Coexists with recommendOnQuit, which targets the _v2 path. The two endpoints are decoded
         * differently, BaseDataJson3<RoomJson> for this one and RecommendOnQuitJson for the other,
         * so changing the reply model of one does not affect the other.
         */
        const val getRecommendOnQuitV3 = "/live/room/get_recommend_on_quit_v3"
        const val getRedPacketCoverList = "/live/room/get_red_packet_cover_list"
        /**
         * Like first_reunion_popup, this path has no leading slash and is resolved relative to the
         * base URL's path.
         */
        const val getReturnGiftList = "live/gift/get_return_gift_list"
        const val getRoomExpressionList = "/live/misc/get_room_expression_list"
        const val getRoomFtoVoteInfo = "/live/privilege/get_room_fto_vote_info"
        const val getRoomVoteInfo = "/live/room/get_room_vote_info"
        const val getStarGiftTemplateById = "/live/gift/get_star_gift_template_by_id"
        const val getStarGifts = "/live/gift/get_star_gifts"
        /**
         * Lives under /live/privilege even though the constant and its method use a store name;
         * search by the path string, not the name, when looking for the server side.
         */
        const val getStoreEquipInfo = "/live/privilege/get_equip_info"
        const val getStoreProductList = "/live/pay/get_store_product_list"
        /**
         * The path segment account_info does not contain the constant's name, so a text search for
         * the name finds only the client side.
         */
        const val getStoreSilverBalance = "/gamestore/common/account_info"
        const val getStoreSilverProductList = "/gamestore/common/ci_products"
        /**
         * The path ends in get_config_in_profile; the constant name describes the popup it feeds,
         * not the path itself.
         */
        const val getVipActivationPopup = "/live/vip/get_config_in_profile"
        const val get_game_score = "/live/game/get_game_score"
        const val giftAnimationSuccess = "/live/gift/gift_animation_success"
        const val giftList = "/live/gift/get_gifts_list"
        const val giftWallDetail = "/live/gift/gift_wall_detail"
        const val gift_wall_homepage = "/live/gift/gift_wall_homepage"
        const val gift_wall_nameplate_detail = "/live/gift/gift_nameplate_detail"
        const val gift_wall_nameplate_homepage = "/live/gift/gift_nameplate_homepage"
        const val gift_wall_star_record = "/live/gift/star_record"
        const val gift_wall_wear_nameplate = "/live/gift/wear_nameplate"
        const val groupChatHistory = "/live/room/group_chat_history"
        const val groupChatReportRead = "/live/room/group_chat_report_read"
        const val groupChatSetting = "/live/room/group_chat_setting"
        const val influentialUserRedPacketInfo = "/live/gift/influential_user_redpacket_info"
        const val inviteJoinGroup = "/live/room/invite_join_group"
        const val inviteOnlookers = "/live/room/invite_onlookers"
        /**
         * No leading slash; resolved against the base URL's path as described at
         * first_reunion_popup.
         */
        const val inviteOpenMic = "live/room/invite_open_mic"
        const val invitePK = "/live/pk/invite"
        const val invitePKList = "/live/pk/invite_list"
        /**
         * No leading slash, so it resolves under the base URL's path; the matching method decodes
         * InitExtInfoJson.
         */
        const val joinRoomInitExtInfo = "live/room/join_room_init_ext_info"
        const val linkSetting = "/live/room/link_setting"
        const val liveBackPack = "/live/privilege/backpack"
        const val liveBannerList = "/live/room/banner_list"
        /**
         * The server path carries a _v2 suffix that neither the constant nor its method name
         * repeats.
         */
        const val liveBgCoverList = "/live/room/bg_cover_list_v2"
        const val liveBlockMic = "/live/room/block_mic"
        const val liveBroadcastCreate = "/live/room/post_broadcast"
        const val liveBuyImg = "/live/aristocracy/buy_send_img"
        const val liveChangeMic = "/live/room/change_mic"
        const val liveCircleCreate = "/live/circle/create"
        const val liveCircleInfo = "/live/circle/info"
        const val liveCircleJoin = "/live/circle/join"
        const val liveCircleStart = "/live/circle/start"
        const val liveCircleStop = "/live/circle/stop"
        const val liveContributionList = "/live/room/contribution_list"
        const val liveCreateInfo = "/live/room/live_create_info"
        const val liveDmkClear = "/live/room/dmk_clear"
        const val liveDmkGame = "/live/room/dmk_game"
        const val liveDmkHistory = "/live/room/dmk_history"
        /**
         * Posts under /live/aristocracy, separate from the /live/vip/fly_dmk endpoint held in
         * flyDmk.
         */
        const val liveFlyDmk = "/live/aristocracy/fly_dmk"
        const val liveForceUpMic = "/live/room/force_up_mic"
        const val liveGetBroadcast = "/live/room/get_broadcast"
        const val liveGroupMemberList = "/live/room/group_member_list"
        const val liveGroupSearch = "/live/room/get_group_member_with_mid"
        const val liveGuizuConfig = "/live/aristocracy/config"
        const val liveInviteMicMsg = "/live/room/invite_natural_new_user_mic"
        const val liveInviteMicV2 = "/live/room/invite_mic_v2"
        const val liveJoin2 = "/live/room/join_v2"
        const val liveJoinGroup = "/live/room/join_group"
        const val liveKickGroup = "/live/room/kick_group"
        const val liveMiscUpdatePushSetting = "/live/misc/update_push_setting"
        const val liveMissionActi = "/live/activity/user_mission_acti"
        const val liveNewUserWelcome = "/live/activity/natural_new_user_welcome"
        const val liveOnlineUserList = "/live/room/online_user_list"
        const val liveQuit = "/live/room/quit"
        const val liveQuitGroup = "/live/room/quit_group"
        const val liveRankCommonRank = "/live/rank/common_rank"
        const val liveReadUpgradeMsg = "/live/room/read_upgrade_msg"
        const val liveRecvRedPacket = "/live/room/recv_red_packet"
        const val liveRecvRedPacketEndTask = "/live/room/red_packet_finished_task"
        const val liveRedHomePage = "/live/room/red_packet_homepage"
        const val liveRedPacketInfo = "/live/room/get_red_packet_info"
        const val liveRedPacketList = "/live/room/red_packet_list"
        const val liveRushBannerList = "/live/room/mp_music_tmpl_room_banner_list"
        const val liveSendEmojis = "/live/misc/send_emojis"
        const val liveSendImgDmk = "/live/aristocracy/send_img_dmk"
        const val liveSendRedPacket = "/live/room/send_red_packet"
        const val liveSendText = "/live/misc/send_text"
        const val liveShutUp = "/live/room/shut_up"
        const val liveSubActivity = "/live/room/subscribe_activity"
        const val liveUpdateAnnouncements = "/live/room/update_announcements"
        const val liveUpdateGroupManager = "/live/room/update_group_manager"
        const val liveUserInfo = "/live/room/user_info"
        const val ludoPromptFrequency = "/live/room/ludo_prompt_frequency"
        /**
         * No leading slash; resolved relative to the base URL's path.
         */
        const val misScwitchCtl = "live/misc/switch_ctl"
        const val moreRecRoomOnQuit = "/live/room/get_quit_rec_rooms"
        const val moveDateStageUpdate = "/live/room/move_date_stage_update"
        const val movingChoice = "/live/room/moving_choice"
        const val mrtSendReunionPage = "/live/mrt/send_reunion_page_of_h5_event"
        const val musicPlayAbnormalReport = "/live/room/music_play_abnormal_report"
        const val musicPlayBegin = "/live/room/music_play_begin"
        const val musicPlayDJList = "/live/room/music_play_dj_list"
        const val musicPlayDJOperator = "/live/room/music_play_dj_operator"
        const val musicPlayDJRecAddList = "/live/room/music_play_dj_rec_add_list"
        const val musicPlayDJSearch = "/live/room/music_play_dj_search"
        const val musicPlayEnd = "/live/room/music_play_end"
        const val musicPlayHeartbeat = "/live/room/music_play_heartbeat"
        const val musicPlayList = "/live/room/music_play_list"
        const val musicPlayListAdd = "/live/room/music_play_list_add"
        const val musicPlayListDelete = "/live/room/music_play_list_delete"
        const val musicPlayListUp = "/live/room/music_play_list_up"
        const val musicPlaySeek = "/live/room/music_play_seek"
        const val musicPlaySetMode = "/live/room/music_play_set_mode"
        const val musicPlaySetVoice = "/live/room/music_play_set_voice"
        const val musicPlaySwitchNext = "/live/room/music_play_switch_next"
        /**
         * Sits under /stat rather than /live; the leading slash still keeps it on the base URL's
         * host.
         */
        const val netCheck = "/stat/check"
        const val newUserFragmentReward = "/gamestore/common/new_user_fragments_reward"
        const val newWealthLevelPop = "/live/rank/new_wealth_level_pop"
        const val onlookersList = "/live/room/onlookers_list"
        const val pkBoost = "/live/pk/boost"
        const val pkPrivilegeTab = "/live/pk/privilege_tab"
        const val pkRank = "/live/pk/rank"
        const val pkRankInfo = "/live/pk/qualifying_info"
        const val pkRankReward = "/live/pk/rank_reward_info"
        /**
         * The path ends in apply_action while the constant is named pkReplyAd; the method with the
         * same name decodes PKReplyAdJson.
         */
        const val pkReplyAd = "/live/pk/apply_action"
        const val pkReward = "/live/pk/reward"
        const val pkShareResult = "/live/pk/share_result"
        const val pkStartPk = "/live/room/start_pk"
        const val pkUserList = "/live/room/pk_contribution_list"
        const val publishBroadcast = "/live/room/publish_broadcast"
        const val quitRoomRecFrequency = "/live/room/quit_room_rec_frequency"
        const val readGiftTabRedDot = "/live/gift/read_gift_tab_red_dot"
        const val recommendOnQuit = "/live/room/get_recommend_on_quit_v2"
        /**
         * Targets invite_handle; the video counterpart is videoReportPKInvite, and both methods
         * decode RoomPKReportJson.
         */
        const val reportPKInvite = "/live/pk/invite_handle"
        /**
         * Targets apply_start; the matching method decodes PKRequstTimeJson.
         */
        const val requestPK = "/live/pk/apply_start"
        const val rocketAward = "/live/room/rocket_award"
        const val rocketDetail = "/live/room/rocket_detail"
        const val roomBuyLock = "/live/room/buy_lock"
        const val roomChangeVoice = "/live/room/change_mic_setting"
        const val roomCreate = "/live/room/create"
        const val roomDetail = "/live/room/detail"
        const val roomDownMic = "/live/room/down_mic"
        const val roomStart = "/live/room/start"
        const val roomStop = "/live/room/stop"
        const val roomUpMic = "/live/room/up_mic"
        /**
         * The path update_room_info_by_anchor is longer than the constant name, which keeps the
         * short form roomUpdate.
         */
        const val roomUpdate = "/live/room/update_room_info_by_anchor"
        const val roomUserHeartBeat = "/live/room/user_heartbeat"
        /**
         * This and rushInviteList have no leading slash and sit under live/game, so both resolve
         * relative to the base URL's path.
         */
        const val rushInvite = "live/game/mp_music_room_invite"
        const val rushInviteList = "live/game/mp_music_room_invite_list"
        const val save_game_score = "/live/game/save_game_score"
        const val searchDirectedInviteRoom = "/live/pk/search_directed_invite_room"
        const val sendFlyDmk = "/live/vip/send_fly_dmk"
        const val sendFtoDmk = "/live/privilege/send_fto_dmk"
        const val sendGift = "/live/gift/send_gift"
        const val setMicCount = "/live/room/set_mic_count"
        const val setMode = "/live/room/set_mode"
        const val setMoveDateEnable = "/live/room/set_move_date_enable"
        const val setPushInformSetting = "/live/misc/set_push_inform_setting"
        const val setRedPacketCover = "/live/room/set_red_packet_cover"
        const val setRoomThemeEnable = "/live/room/set_room_theme_enable"
        const val shareRoomGroup = "/live/group/share_room"
        const val shutUpList = "/live/room/shut_up_list"
        const val startRandomPK = "/live/pk/start"
        /**
         * Used by statSentry, the one method whose body is a String instead of a JSONObject.
         */
        const val statSentry = "/live/sentry"
        const val stickFlyDmk = "/live/vip/stick_fly_dmk "
        const val stop_game_score = "/live/game/stop_game_score"
        const val submitGiftMaking = "/live/gift/submit_gift_making"
        const val timeLimitedRightsPopup = "live/misc/time_limited_rights_popup"
        const val triggerRoomAmbientMusic = "/live/room/trigger_room_ambient_music"
        const val unbindRoomFto = "/live/room/unbind_room_fto"
        const val unionRoomWelcomeMsg = "/live/chatting/union_room_welcome_msg"
        /**
         * The path says update_vip_mic_status while the constant is named updateBossSeatStatus;
         * the two refer to the same endpoint.
         */
        const val updateBossSeatStatus = "/live/room/update_vip_mic_status"
        const val updateEffectsSwitch = "/live/room/update_effects_switch"
        const val updateInviteStatus = "/live/room/update_invite_status"
        const val updateOkSetting = "/live/pk/update_setting"
        const val updatePassword = "/live/room/update_password"
        const val updateRoomOutfitChangeRight = "/live/room/update_room_outfit_change_right"
        const val updateRoomType = "/live/room/update_room_type"
        const val updateRoomTypeChangeRight = "/live/room/update_room_type_change_right"
        const val updateScoreboardStatus = "/live/room/update_scoreboard_status"
        const val updateUserMicNoiseReductionStatus = "/live/account/update_user_mic_noise_reduction_status"
        const val updateVisitorSetting = "/live/room/update_visitor_setting"
        const val uploadSong = "/live/song/upload_song"
        const val user_has_view_first_reunion = "/live/pay/user_has_view_first_reunion"
        const val videoAdminCandidates = "/live/room/video_admin_candidates"
        const val videoAdminList = "/live/room/video_admin_list"
        const val videoAdminUpdate = "/live/room/video_admin_update"
        const val videoApplyMic = "/live/room/video_apply_mic"
        const val videoApplyMicList = "/live/room/video_apply_mic_list"
        const val videoCamera = "/live/room/video_camera"
        const val videoContributionList = "/live/room/video_contribution_list"
        const val videoCreate = "/live/room/video_create"
        const val videoDownMic = "/live/room/video_down_mic"
        const val videoFaceVerifyCallback = "/live/room/video_face_verify_callback"
        const val videoFaceVerifyPreCheck = "/live/room/video_face_verify_pre_check"
        const val videoHeartbeat = "/live/room/video_heartbeat"
        const val videoInterrupt = "/live/room/video_interrupt"
        const val videoInviteMic = "/live/room/video_invite_mic"
        const val videoInvitePK = "/live/pk/video_invite"
        const val videoInvitePKList = "/live/pk/video_invite_list"
        const val videoJoin = "/live/room/video_join"
        const val videoLeave = "/live/room/video_leave"
        const val videoLivingStatus = "/live/room/video_living_status"
        const val videoOnlineUserList = "/live/room/video_online_user_list"
        const val videoPkRank = "/live/pk/video_rank"
        const val videoRecover = "/live/room/video_recover"
        const val videoReportPKInvite = "/live/pk/video_invite_handle"
        /**
         * Referenced by two methods, videoRoomChangeVoice and videoChangeMicSetting, so one
         * endpoint is reachable with two reply types.
         */
        const val videoRoomChangeVoice = "/live/room/video_change_mic_setting"
        const val videoSearchDirectedInviteRoom = "/live/pk/video_search_directed_invite_room"
        const val videoSetWatchQuality = "/live/room/video_set_watch_quality"
        const val videoShutUp = "/live/room/video_shut_up"
        const val videoShutUpList = "/live/room/video_shut_up_list"
        const val videoStartRandomPK = "/live/pk/video_start"
        const val videoUpMic = "/live/room/video_up_mic"
        const val videoUpdateInviteStatus = "/live/room/video_update_invite_status"
        const val videoUpdateMicApply = "/live/room/video_update_mic_apply"
        const val videoUpdateOkSetting = "/live/pk/video_update_setting"
        const val welcomeOnlookersMsg = "/live/room/welcome_onlookers_msg"
        const val wnpReplaceAnchorSendGift = "/live/misc/wnp_replace_anchor_send_gift"
        const val wnpWelcomeMsg = "/live/misc/wnp_welcome_msg"
    }

    /**
     * Decodes into RoomDetailJson, the same type returned by roomDetail, liveJoin2, videoJoin,
     * videoHeartbeat and roomUserHeartBeat, so one model parses the reply of creating, reading,
     * joining and heartbeating a room.
     */
    @POST(roomCreate)
    fun roomCreate(@Body json: JSONObject) : Observable<RoomDetailJson>
    /**
     * The reply is handed back as an org.json JSONObject, so the configured converter must be able
     * to produce that type, and callers read fields by key with no typed model in between.
     */
    @POST(roomStart)
    fun roomStart(@Body json: JSONObject): Observable<JSONObject>
    @POST(roomDetail)
    fun roomDetail(@Body json: JSONObject): Observable<RoomDetailJson>
    /**
     * The joined room comes back as RoomDetailJson; like every method here the request is sent
     * only when the Observable is subscribed.
     */
    @POST(liveJoin2)
    fun liveJoin2(@Body json: JSONObject): Observable<RoomDetailJson>
    @POST(videoJoin)
    fun videoJoin(@Body body: JSONObject): Observable<RoomDetailJson>
    /**
     * One subscription sends one heartbeat; a repeating heartbeat needs a fresh subscription each
     * time, for example by mapping a timer onto this call. Its reply is a full RoomDetailJson.
     */
    @POST(videoHeartbeat)
    fun videoHeartbeat(@Body body: JSONObject): Observable<RoomDetailJson>
    /**
     * The only method that decodes VideoLeaveJson; the audio-room exit path goes through liveQuit
     * and QuitJson instead.
     */
    @POST(videoLeave)
    fun videoLeave(@Body body: JSONObject): Observable<VideoLeaveJson>
    /**
     * The reply is requested as a plain String, so the converter must support String for this call
     * and for setMode, roomChangeVoice, roomUpMic, roomDownMic, liveDmkGame, liveDmkClear and
     * liveMiscUpdatePushSetting.
     */
    @POST(roomUpdate)
    fun roomUpdate(@Body json: JSONObject): Observable<String>
    @POST(updatePassword)
    fun updatePassword(@Body json: JSONObject): Observable<EmptyJson>
    @POST(setMode)
    fun setMode(@Body json: JSONObject): Observable<String>
    @POST(roomChangeVoice)
    fun roomChangeVoice(@Body json: JSONObject): Observable<String>
    /**
     * Same path as videoChangeMicSetting but decoded as a String; which method a caller chooses
     * decides the reply shape it sees.
     */
    @POST(videoRoomChangeVoice)
    fun videoRoomChangeVoice(@Body json: JSONObject): Observable<String>
    @POST(roomStop)
    fun roomStop(@Body json: JSONObject): Observable<RoomStopJson>
    /**
     * Returns RoomDetailJson like videoHeartbeat, so heartbeat replies in both room kinds share
     * one model; each subscription posts once.
     */
    @POST(roomUserHeartBeat)
    fun roomUserHeartBeat(@Body json: JSONObject): Observable<RoomDetailJson>
    /**
     * The video counterpart, videoOnlineUserList, decodes the same RoomOnlineDataJson.
     */
    @POST(liveOnlineUserList)
    fun liveOnlineUserList(@Body json: JSONObject): Observable<RoomOnlineDataJson>
    @POST(videoOnlineUserList)
    fun videoOnlineUserList(@Body json: JSONObject): Observable<RoomOnlineDataJson>
    @POST(liveQuit)
    fun liveQuit(@Body json: JSONObject): Observable<QuitJson>
    @POST(liveUpdateAnnouncements)
    fun liveUpdateAnnouncements(@Body json: JSONObject): Observable<EmptyJson>
    /**
     * Audio and video shut-up calls use separate paths, liveShutUp and videoShutUp, and both
     * decode EmptyJson.
     */
    @POST(liveShutUp)
    fun liveShutUp(@Body json: JSONObject): Observable<EmptyJson>
    @POST(videoShutUp)
    fun videoShutUp(@Body json: JSONObject): Observable<EmptyJson>
    @POST(liveForceUpMic)
    fun liveForceUpMic(@Body json: JSONObject): Observable<EmptyJson>
    @POST(liveBlockMic)
    fun liveBlockMic(@Body json: JSONObject): Observable<EmptyJson>
    @POST(liveBannerList)
    fun liveBannerList(@Body json: JSONObject): Observable<BannerDataJson>
    @POST(bannerListWithGameTag)
    fun bannerListWithGameTag(@Body json: JSONObject): Observable<GameBannerDataJson>
    @POST(liveInviteMicV2)
    fun liveInviteMicV2(@Body json: JSONObject): Observable<EmptyJson>
    /**
     * Unlike the audio liveInviteMicV2, which decodes EmptyJson, the video invite returns
     * VideoUpdateMicJson.
     */
    @POST(videoInviteMic)
    fun videoInviteMic(@Body json: JSONObject): Observable<VideoUpdateMicJson>
    @POST(liveInviteMicMsg)
    fun liveInviteMicMsg(@Body json: JSONObject): Observable<EmptyJson>
    @POST(liveBgCoverList)
    fun liveBgCoverList(@Body json: JSONObject): Observable<BgCoverListJson>
    /**
     * Decodes JoinGroupJson, the same type used by liveJoinGroup and roomBuyLock.
     */
    @POST(buyCustomBgCover)
    fun buyCustomBgCover(@Body body: JSONObject): Observable<JoinGroupJson>
    @POST(liveBackPack)
    fun liveBackPack(@Body json: JSONObject): Observable<BackPackListJson>
    @POST(liveUpdateGroupManager)
    fun liveUpdateGroupManager(@Body json: JSONObject): Observable<EmptyJson>
    @POST(inviteOnlookers)
    fun inviteOnlookers(@Body json: JSONObject): Observable<EmptyJson>

    @POST(welcomeOnlookersMsg)
    fun welcomeOnlookersMsg(@Body body: JSONObject): Observable<EmptyJson>

    @POST(updateInviteStatus)
    fun updateInviteStatus(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Reply is a raw JSONObject; the converter must produce org.json objects for it.
     */
    @POST(unionRoomWelcomeMsg)
    fun unionRoomWelcomeMsg(@Body json: JSONObject): Observable<JSONObject>

    /**
     * Posts to the videoRoomChangeVoice path, not a path of its own, and asks the converter for
     * VideoMicSettingJson instead of the String that videoRoomChangeVoice requests.
     */
    @POST(videoRoomChangeVoice)
    fun videoChangeMicSetting(@Body json: JSONObject): Observable<VideoMicSettingJson>
    @POST(functionList)
    fun functionList(@Body json: JSONObject): Observable<LiveToolListJson>

    @POST(updateEffectsSwitch)
    fun updateEffectsSwitch(@Body json: JSONObject): Observable<EmptyJson>

    @POST(updateUserMicNoiseReductionStatus)
    fun updateUserMicNoiseReductionStatus(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Creation and liveGetBroadcast both decode BroadCastCreateJson, so a created broadcast and a
     * fetched one share one model; publishBroadcast replies only with EmptyJson.
     */
    @POST(liveBroadcastCreate)
    fun liveBroadcastCreate(@Body json: JSONObject): Observable<BroadCastCreateJson>

    @POST(liveGetBroadcast)
    fun liveGetBroadcast(@Body body: JSONObject): Observable<BroadCastCreateJson>

    @POST(publishBroadcast)
    fun publishBroadcast(@Body json: JSONObject): Observable<EmptyJson>
    /**
     * The path is get_group_member_with_mid; the method name liveGroupSearch does not appear in
     * it.
     */
    @POST(liveGroupSearch)
    fun liveGroupSearch(@Body body: JSONObject): Observable<RoomMemberDataJson>
    @POST(liveJoinGroup)
    fun liveJoinGroup(@Body body: JSONObject): Observable<JoinGroupJson>
    @POST(liveKickGroup)
    fun liveKickGroup(@Body body: JSONObject): Observable<EmptyJson>
    @POST(liveQuitGroup)
    fun liveQuitGroup(@Body body: JSONObject): Observable<EmptyJson>
    /**
     * Create and info both decode CircleInfoJson, while liveCircleStart and liveCircleJoin each
     * have their own reply types and liveCircleStop returns EmptyJson.
     */
    @POST(liveCircleCreate)
    fun liveCircleCreate(@Body json: JSONObject): Observable<CircleInfoJson>
    @POST(liveCircleInfo)
    fun liveCircleInfo(@Body json: JSONObject): Observable<CircleInfoJson>
    @POST(liveCircleStart)
    fun liveCircleStart(@Body json: JSONObject): Observable<CircleStartJson>
    @POST(liveCircleJoin)
    fun liveCircleJoin(@Body json: JSONObject): Observable<CircleJoinJson>
    @POST(liveCircleStop)
    fun liveCircleStop(@Body json: JSONObject): Observable<EmptyJson>
    /**
     * Retrofit passes the full parameterized return type to the converter, so the element type
     * ShutUpItemJson inside BaseDataJson3 survives erasure and list items are decoded as that
     * type.
     */
    @POST(shutUpList)
    fun shutUpList(@Body json: JSONObject): Observable<BaseDataJson3<ShutUpItemJson>>
    /**
     * Same generic reply as shutUpList, through the separate video path.
     */
    @POST(videoShutUpList)
    fun videoShutUpList(@Body json: JSONObject): Observable<BaseDataJson3<ShutUpItemJson>>
    @POST(liveRedPacketList)
    fun liveRedPacketList(@Body json: JSONObject): Observable<RedPacketListJson>
    @POST(liveRedPacketInfo)
    fun liveRedPacketInfo(@Body json: JSONObject): Observable<RedPacketInfoJson>
    @POST(liveRedHomePage)
    fun liveRedHomePage(@Body json: JSONObject): Observable<RedHomeJson>
    @POST(liveRecvRedPacket)
    fun liveRecvRedPacket(@Body json: JSONObject): Observable<RecvRedJson>
    /**
     * Decodes RedPacketInfoJson, the same type as liveRedPacketInfo and cofferRedPacketetail, so
     * three endpoints share one red packet model.
     */
    @POST(influentialUserRedPacketInfo)
    fun influentialUserRedPacketInfo(@Body json: JSONObject): Observable<RedPacketInfoJson>
    /**
     * Returns StatusJson, a type also used by liveSendEmojis, liveBuyImg and cofferRecvRed.
     */
    @POST(liveSendRedPacket)
    fun liveSendRedPacket(@Body body: JSONObject): Observable<StatusJson>
    @POST(liveContributionList)
    fun liveContributionList(@Body json: JSONObject): Observable<RankItemDataJson>
    @POST(liveCreateInfo)
    fun liveCreateInfo(@Body json: JSONObject): Observable<LiveCreateInfoJson>
    @POST(videoCreate)
    fun videoCreate(@Body json: JSONObject): Observable<VideoCreateJson>
    /**
     * The audio up-mic reply is a String, while videoUpMic decodes VideoUpdateMicJson; the audio
     * and video mic calls differ in reply type, not only in path.
     */
    @POST(roomUpMic)
    fun roomUpMic(@Body json: JSONObject): Observable<String>
    @POST(videoUpMic)
    fun videoUpMic(@Body json: JSONObject): Observable<VideoUpdateMicJson>
    @POST(roomDownMic)
    fun roomDownMic(@Body json: JSONObject): Observable<String>
    @POST(videoDownMic)
    fun videoDownMic(@Body json: JSONObject): Observable<VideoUpdateMicJson>
    @POST(liveChangeMic)
    fun liveChangeMic(@Body json: JSONObject): Observable<EmptyJson>
    /**
     * The sent text's reply is decoded into FamilApplyMemberJson.
     */
    @POST(liveSendText)
    fun liveSendText(@Body json: JSONObject): Observable<FamilApplyMemberJson>
    @POST(liveSendEmojis)
    fun liveSendEmojis(@Body json: JSONObject): Observable<StatusJson>
    /**
     * getEmojiList and getRoomExpressionList hit different paths but both decode EmojiDataJson.
     */
    @POST(getEmojiList)
    fun getEmojiList(@Body json: JSONObject): Observable<EmojiDataJson>
    @POST(getRoomExpressionList)
    fun getRoomExpressionList(@Body json: JSONObject): Observable<EmojiDataJson>

    @POST(liveSendImgDmk)
    fun liveSendImgDmk(@Body body: JSONObject): Observable<EmptyJson>
    @POST(liveDmkGame)
    fun liveDmkGame(@Body json: JSONObject): Observable<String>
    @POST(liveDmkHistory)
    fun liveDmkHistory(@Body json: JSONObject): Observable<DmkDataJson>
    @POST(liveDmkClear)
    fun liveDmkClear(@Body json: JSONObject): Observable<String>
    @POST(liveBuyImg)
    fun liveBuyImg(@Body json: JSONObject): Observable<StatusJson>
    @POST(liveGuizuConfig)
    fun liveGuizuConfig(@Body json: JSONObject): Observable<GuizuConfigDataJson>
    @POST(ariPush)
    fun ariPush(@Body json: JSONObject): Observable<PushJson>
    /**
     * Follow and unfollow, attentionAdd and attentionCancel, both hand back a raw JSONObject.
     */
    @POST(attentionAdd)
    fun attentionAdd(@Body json: JSONObject): Observable<JSONObject>

    @POST(groupChatSetting)
    fun groupChatSetting(@Body json: JSONObject): Observable<RoomGroupChatSettingJson>

    @POST(groupChatReportRead)
    fun groupChatReportRead(@Body json: JSONObject): Observable<RoomGroupChatReportReadJson>

    @POST(groupChatHistory)
    fun groupChatHistory(@Body json: JSONObject): Observable<RoomGroupChatHistoryDataJson>

    @POST(attentionCancel)
    fun attentionCancel(@Body json: JSONObject): Observable<JSONObject>

    @POST(liveFlyDmk)
    fun liveFlyDmk(@Body json: JSONObject): Observable<FlyDmkJson>
    /**
     * The path is mp_music_tmpl_room_banner_list, and the reply decodes into BannerItemJson rather
     * than BannerDataJson as in liveBannerList.
     */
    @POST(liveRushBannerList)
    fun liveRushBannerList(@Body json: JSONObject): Observable<BannerItemJson>
    @POST(rushInvite)
    fun rushInvite(@Body json: JSONObject): Observable<InviteStatusJson>
    @POST(rushInviteList)
    fun rushInviteList(@Body json: JSONObject): Observable<RushInviteListJson>
    /**
     * Shares PkRankDataJson with pkRank, so audio and video PK ranks parse into one model.
     */
    @POST(videoPkRank)
    fun videoPkRank(@Body json: JSONObject): Observable<PkRankDataJson>
    /**
     * liveUserInfo and giftList both decode GiftUserJson although they post to different paths.
     */
    @POST(liveUserInfo)
    fun liveUserInfo(@Body json: JSONObject): Observable<GiftUserJson>
    @POST(giftList)
    fun giftList(@Body json: JSONObject): Observable<GiftUserJson>
    @POST(updateScoreboardStatus)
    fun updateScoreboardStatus(@Body json: JSONObject): Observable<EmptyJson>
    @POST(roomBuyLock)
    fun roomBuyLock(@Body json: JSONObject): Observable<JoinGroupJson>
    @POST(getRedPacketCoverList)
    fun getRedPacketCoverList(@Body json: JSONObject): Observable<LuckyBagCoverJson>
    /**
     * Decodes SetPwdJson, as do updateRoomOutfitChangeRight and updateRoomTypeChangeRight.
     */
    @POST(setRedPacketCover)
    fun setRedPacketCover(@Body json: JSONObject): Observable<SetPwdJson>
    @POST(setRoomThemeEnable)
    fun setRoomThemeEnable(@Body json: JSONObject): Observable<EmptyJson>
    @POST(setMoveDateEnable)
    fun setMoveDateEnable(@Body json: JSONObject): Observable<EmptyJson>
    @POST(moveDateStageUpdate)
    fun moveDateStageUpdate(@Body json: JSONObject): Observable<EmptyJson>
    @POST(movingChoice)
    fun movingChoice(@Body json: JSONObject): Observable<EmptyJson>
    @POST(liveRankCommonRank)
    fun liveRankCommonRank(@Body json: JSONObject): Observable<LiveCommonRankJson>

    @POST(checkMissionNotReceive)
    fun checkMissionNotReceive(@Body json: JSONObject): Observable<MissionReceiveJson>
    @POST(galaSubscribe)
    fun galaSubscribe(@Body json: JSONObject): Observable<EmptyJson>
    @POST(galaSummon)
    fun galaSummon(@Body json: JSONObject): Observable<EmptyJson>
    @POST(pkPrivilegeTab)
    fun pkPrivilegeTab(@Body json: JSONObject): Observable<PkPrivilegeDataJson>
    @POST(getVipActivationPopup)
    fun getVipActivationPopup(@Body json: JSONObject): Observable<VIPProfileSheetConfigJson>
    @POST(unbindRoomFto)
    fun unbindRoomFto(@Body json: JSONObject): Observable<EmptyJson>
    @POST(castRoomVote)
    fun castRoomVote(@Body json: JSONObject): Observable<CastRoomVoteJson>
    /**
     * Vote casting returns CastRoomVoteJson, reading goes through getRoomVoteInfo, and ending
     * replies only with EmptyJson.
     */
    @POST(endRoomVote)
    fun endRoomVote(@Body body: JSONObject): Observable<EmptyJson>

    @POST(applyJoinUnion)
    fun applyJoinUnion(@Body json: JSONObject): Observable<LiveRoomUnionApplyJson>

    @POST(confirmUnionInvite)
    fun confirmUnionInvite(@Body json: JSONObject): Observable<LiveRoomHandleUnionApplyJson>

    @POST(getJoinUnionWindowInfo)
    fun getJoinUnionWindowInfo(@Body json: JSONObject): Observable<LiveRoomUnionJoinJson>

    @POST(checkRoomFtoVoteStatus)
    fun checkRoomFtoVoteStatus(@Body json: JSONObject): Observable<WorldFtoVoteStatusJson>

    @POST(getRoomFtoVoteInfo)
    fun getRoomFtoVoteInfo(@Body json: JSONObject): Observable<RoomFtoVoteInfoJson>

    @POST(sendFtoDmk)
    fun sendFtoDmk(@Body json: JSONObject): Observable<EmptyJson>

    @POST(commonShare)
    fun commonShare(@Body json: JSONObject): Observable<CommonShareResultJson>

    @POST(birthdayRoomLike)
    fun birthdayRoomLike(@Body body: JSONObject): Observable<EmptyJson>

    @POST(downMicEmoji)
    fun downMicEmoji(@Body body: JSONObject): Observable<EmptyJson>
    @POST(downMicDice)
    fun downMicDice(@Body body: JSONObject): Observable<EmptyJson>
    /**
     * The method name differs from its constant coffer_red_packet_detail; reply type
     * RedPacketInfoJson.
     */
    @POST(coffer_red_packet_detail)
    fun cofferRedPacketetail(@Body body: JSONObject): Observable<RedPacketInfoJson>
    @POST(benefitList)
    fun benefitList(@Body body: JSONObject):Observable<LiveBenefitJson>

    /**
     * GroupMemberDataJson here is also the reply of videoAdminCandidates and videoAdminList.
     */
    @POST(liveGroupMemberList)
    fun liveGroupMemberList(@Body body: JSONObject):Observable<GroupMemberDataJson>

    @POST(shareRoomGroup)
    fun shareRoomGroup(@Body body: JSONObject):Observable<ShareRoomJson>

    @POST(searchDirectedInviteRoom)
    fun searchDirectedInviteRoom(@Body body: JSONObject):Observable<RoomJson>

    @POST(videoSearchDirectedInviteRoom)
    fun videoSearchDirectedInviteRoom(@Body body: JSONObject):Observable<VideoSearchDirectedInviteRoomJson>

    /**
     * The method carries the same name as its constant; it decodes PkVipRankDataJson, not the
     * PkRankDataJson used by pkRank.
     */
    @POST(PkRich_rank)
    fun PkRich_rank(@Body body: JSONObject):Observable<PkVipRankDataJson>

    @POST(pkRank)
    fun pkRank(@Body body: JSONObject):Observable<PkRankDataJson>

    @POST(pkRankReward)
    fun pkRankReward(@Body body: JSONObject):Observable<PKStageGiftJson>

    @POST(pkReplyAd)
    fun pkReplyAd(@Body body: JSONObject):Observable<PKReplyAdJson>

    @POST(pkUserList)
    fun pkUserList(@Body body: JSONObject):Observable<PkMemberDataJson>

    @POST(pkReward)
    fun pkReward(@Body body: JSONObject):Observable<PkRewardDataJson>

    @POST(reportPKInvite)
    fun reportPKInvite(@Body body: JSONObject):Observable<RoomPKReportJson>

    @POST(requestPK)
    fun requestPK(@Body body: JSONObject):Observable<PKRequstTimeJson>

    @POST(pkBoost)
    fun pkBoost(@Body body: JSONObject):Observable<EmptyJson>

    /**
     * Named getInvitePkList while its constant is invitePKList; the video form,
     * getVideoInvitePkList, decodes the same RoomPKListJson.
     */
    @POST(invitePKList)
    fun getInvitePkList(@Body body: JSONObject):Observable<RoomPKListJson>

    @POST(videoInvitePKList)
    fun getVideoInvitePkList(@Body body: JSONObject):Observable<RoomPKListJson>

    @POST(invitePK)
    fun invitePk(@Body body: JSONObject):Observable<EmptyJson>

    @POST(videoInvitePK)
    fun videoInvitePk(@Body body: JSONObject):Observable<EmptyJson>

    @POST(pkStartPk)
    fun pkStartPk(@Body body: JSONObject):Observable<EmptyJson>

    @POST(rocketDetail)
    fun rocketDetail(@Body body: JSONObject):Observable<RocketDetailJson>

    @POST(rocketAward)
    fun rocketAward(@Body body: JSONObject):Observable<RocketAwardJson>

    @POST(pkShareResult)
    fun pkShareResult(@Body body: JSONObject):Observable<PkRoomShareResultJson>

    /**
     * Coffer reads return CofferDataJson; receiving a coffer red packet goes through
     * cofferRecvRed, which decodes StatusJson.
     */
    @POST(cofferRoomInfo)
    fun cofferRoomInfo(@Body body:JSONObject): Observable<CofferDataJson>

    @POST(cofferRecvRed)
    fun cofferRecvRed(@Body body:JSONObject): Observable<StatusJson>

    /**
     * Update room outfit change right
     */
    @POST(updateRoomOutfitChangeRight)
    fun updateRoomOutfitChangeRight(@Body body:JSONObject):Observable<SetPwdJson>

    /**
     * Update room type change right
     */
    @POST(updateRoomTypeChangeRight)
    fun updateRoomTypeChangeRight(@Body body:JSONObject):Observable<SetPwdJson>

    /**
     * Update room type
     */
    @POST(updateRoomType)
    fun updateRoomType(@Body body:JSONObject):Observable<JSONObject>

    /**
     * Update visitor setting
     */
    @POST(updateVisitorSetting)
    fun updateVisitorSetting(@Body body:JSONObject):Observable<EmptyJson>

    /**
     * This and wnpReplaceAnchorSendGift return raw JSONObject replies.
     */
    @POST(wnpWelcomeMsg)
    fun wnpWelcomeMsg(@Body body:JSONObject):Observable<JSONObject>

    @POST(wnpReplaceAnchorSendGift)
    fun wnpReplaceAnchorSendGift(@Body body:JSONObject):Observable<JSONObject>

    @POST(stickFlyDmk)
    fun stickFlyDmk(@Body body:JSONObject):Observable<VIPBroadcastsStickJson>

    /**
     * flyDmk and sendFlyDmk both decode BroadCastDmkJson; the list comes from flyDmkList as
     * VIPBroadcastsJson.
     */
    @POST(flyDmk)
    fun flyDmk(@Body body:JSONObject):Observable<BroadCastDmkJson>

    @POST(sendFlyDmk)
    fun sendFlyDmk(@Body body:JSONObject):Observable<BroadCastDmkJson>

    @POST(flyDmkList)
    fun flyDmkList(@Body body:JSONObject):Observable<VIPBroadcastsJson>

    @POST(liveReadUpgradeMsg)
    fun liveReadUpgradeMsg(@Body body:JSONObject):Observable<EmptyJson>

    /**
     * getPushInformSetting and setPushInformSetting both decode SettingListJson, so the set call's
     * reply has the same shape as the get call's.
     */
    @POST(getPushInformSetting)
    fun getPushInformSetting(@Body json: JSONObject): Observable<SettingListJson>

    @POST(setPushInformSetting)
    fun setPushInformSetting(@Body json: JSONObject): Observable<SettingListJson>

    /**
     * Distinct from setPushInformSetting: different path and a String reply.
     */
    @POST(liveMiscUpdatePushSetting)
    fun liveMiscUpdatePushSetting(@Body json: JSONObject): Observable<String>

    @POST(musicPlayDJList)
    fun musicPlayDJList(@Body json: JSONObject): Observable<MusicPlayDJListJson>

    @POST(updateOkSetting)
    fun updateOkSetting(@Body body: JSONObject):Observable<EmptyJson>

    @POST(linkSetting)
    fun linkSetting(@Body json: JSONObject): Observable<VideoLinkSettingJson>

    @POST(videoUpdateOkSetting)
    fun videoUpdateOkSetting(@Body body: JSONObject):Observable<EmptyJson>

    /**
     * Shares MusicPlayDJListJson with musicPlayDJList, while musicPlayDJSearch decodes a single
     * MusicPlayDJListItemJson.
     */
    @POST(musicPlayDJRecAddList)
    fun musicPlayDJRecAddList(@Body json: JSONObject): Observable<MusicPlayDJListJson>

    @POST(musicPlayDJSearch)
    fun musicPlayDJSearch(@Body json: JSONObject): Observable<MusicPlayDJListItemJson>

    @POST(musicPlayDJOperator)
    fun musicPlayDJOperator(@Body body: JSONObject):Observable<EmptyJson>

    @POST(musicPlayList)
    fun musicPlayList(@Body json: JSONObject): Observable<MusicPlayListJson>

    @POST(musicPlaySwitchNext)
    fun musicPlaySwitchNext(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlayBegin)
    fun musicPlayBegin(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlayEnd)
    fun musicPlayEnd(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * Among the music-play control calls, only this heartbeat decodes a typed reply; the others
     * below return EmptyJson.
     */
    @POST(musicPlayHeartbeat)
    fun musicPlayHeartbeat(@Body json: JSONObject): Observable<MusicPlayHeartBeatJson>

    @POST(musicPlayListAdd)
    fun musicPlayListAdd(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlayListUp)
    fun musicPlayListUp(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlayListDelete)
    fun musicPlayListDelete(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlaySeek)
    fun musicPlaySeek(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlaySetVoice)
    fun musicPlaySetVoice(@Body json: JSONObject): Observable<EmptyJson>

    @POST(musicPlaySetMode)
    fun musicPlaySetMode(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * The video mic calls videoUpdateMicApply, videoUpdateInviteStatus, videoApplyMic, videoUpMic,
     * videoDownMic and videoInviteMic all decode VideoUpdateMicJson.
     */
    @POST(videoUpdateMicApply)
    fun videoUpdateMicApply(@Body json: JSONObject): Observable<VideoUpdateMicJson>

    @POST(videoUpdateInviteStatus)
    fun videoUpdateInviteStatus(@Body json: JSONObject): Observable<VideoUpdateMicJson>

    @POST(videoApplyMicList)
    fun videoApplyMicList(@Body json: JSONObject): Observable<VideoApplyMicListJson>

    @POST(videoApplyMic)
    fun videoApplyMic(@Body json: JSONObject): Observable<VideoUpdateMicJson>

    @POST(videoLivingStatus)
    fun videoLivingStatus(@Body json: JSONObject): Observable<VideoLivingStatusJson>

    @POST(musicPlayAbnormalReport)
    fun musicPlayAbnormalReport(@Body json: JSONObject): Observable<EmptyJson>

    @POST(videoAdminCandidates)
    fun videoAdminCandidates(@Body json: JSONObject): Observable<GroupMemberDataJson>

    @POST(videoAdminList)
    fun videoAdminList(@Body json: JSONObject): Observable<GroupMemberDataJson>

    @POST(videoAdminUpdate)
    fun videoAdminUpdate(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * The only method decoding VideoWatchQualityJson.
     */
    @POST(videoSetWatchQuality)
    fun videoSetWatchQuality(@Body json: JSONObject): Observable<VideoWatchQualityJson>

    @POST(getOnlookersAvatar)
    fun getOnlookersAvatar(@Body json: JSONObject): Observable<BroadCastAvatarJson>

    @POST(onlookersList)
    fun onlookersList(@Body json: JSONObject): Observable<OnlookersListJson>

    @POST(liveNewUserWelcome)
    fun liveNewUserWelcome(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * videoCamera, videoInterrupt and videoRecover all decode VideoOperationJson.
     */
    @POST(videoCamera)
    fun videoCamera(@Body json: JSONObject): Observable<VideoOperationJson>

    @POST(videoInterrupt)
    fun videoInterrupt(@Body json: JSONObject): Observable<VideoOperationJson>

    @POST(videoRecover)
    fun videoRecover(@Body json: JSONObject): Observable<VideoOperationJson>

    /**
     * BaseDataJson3 keeps RoomJson as its element type for the converter, as with shutUpList.
     */
    @POST(getRecommendOnQuitV3)
    fun getRecommendOnQuitV3(@Body json: JSONObject): Observable<BaseDataJson3<RoomJson>>

    /**
     * Callback reply is a raw JSONObject; the pre-check at videoFaceVerifyPreCheck decodes
     * FaceVerifyPreCheckJson.
     */
    @POST(videoFaceVerifyCallback)
    fun videoFaceVerifyCallback(@Body json: JSONObject): Observable<JSONObject>

    @POST(videoFaceVerifyPreCheck)
    fun videoFaceVerifyPreCheck(@Body json: JSONObject): Observable<FaceVerifyPreCheckJson>

    @POST(pkRankInfo)
    fun pkRankInfo(@Body json: JSONObject): Observable<PKRankJson>

    @POST(getRoomVoteInfo)
    fun getRoomVoteInfo(@Body json: JSONObject): Observable<GetRoomVoteInfoJson>

    @POST(liveSubActivity)
    fun liveSubActivity(@Body json: JSONObject): Observable<EmptyJson>

    @POST(getBroadcastByRoomid)
    fun getBroadcastByRoomid(@Body json: JSONObject): Observable<GetBroadCastJson>

    @POST(getStoreProductList)
    fun getStoreProductList(@Body json: JSONObject): Observable<StoreProductListJson>

    @POST(getStoreEquipInfo)
    fun getStoreEquipInfo(@Body json: JSONObject): Observable<StoreGetEquipInfoJson>

    @POST(liveMissionActi)
    fun liveMissionActi(@Body json: JSONObject): Observable<MissionActiJson>

    @POST(liveRecvRedPacketEndTask)
    fun liveRecvRedPacketEndTask(@Body json: JSONObject): Observable<EmptyJson>

    @POST(statSentry)
    fun statSentry(@Body json: String?): Observable<EmptyJson>

    /**
     * Posts to /stat/check and decodes NetCheckJson.
     */
    @POST(netCheck)
    fun netCheck(@Body body: JSONObject): Observable<NetCheckJson>

    @POST(getModeList)
    fun getModeList(@Body json: JSONObject): Observable<LiveModeListJson>

    /**
     * Decodes SendGiftResult; as with every call here a second subscription sends the gift request
     * again.
     */
    @POST(sendGift)
    fun sendGift(@Body json: JSONObject): Observable<SendGiftResult>

    @POST(moreRecRoomOnQuit)
    fun moreRecRoomOnQuit(@Body json: JSONObject):Observable<MoreRecRoomListJson>

    @POST(getBroadcastTopic)
    fun getBroadcastTopic(@Body json: JSONObject):Observable<BroadCastListJson>

    @POST(setMicCount)
    fun setMicCount(@Body json: JSONObject):Observable<EmptyJson>

    @POST(newUserFragmentReward)
    fun newUserFragmentReward(@Body json: JSONObject): Observable<NewUserRewardNumJson>

    @POST(getPreloadResource)
    fun getPreloadResource(@Body json: JSONObject):Observable<PreloadResourceJson>

    /**
     * The four game score methods use camelCase names while their constants use snake_case; only
     * getGameScore decodes a reply type, GameScore.
     */
    @POST(create_game_score)
    fun createGameScore(@Body json: JSONObject):Observable<EmptyJson>

    @POST(save_game_score)
    fun saveGameScore(@Body json: JSONObject):Observable<EmptyJson>

    @POST(get_game_score)
    fun getGameScore(@Body json: JSONObject):Observable<GameScore>

    @POST(stop_game_score)
    fun stopGameScore(@Body json: JSONObject):Observable<EmptyJson>

    @POST(getStarGifts)
    fun getStarGifts(@Body json: JSONObject):Observable<GiftStarDataJson>

    @POST(getStarGiftTemplateById)
    fun getStarGiftTemplateById(@Body json: JSONObject):Observable<LiveStarGiftTemplateJson>

    @POST(submitGiftMaking)
    fun submitGiftMaking(@Body json: JSONObject):Observable<LiveStarGiftSubmitResultJson>

    /**
     * The reply type is EmptyData from com.solvevio.network, not EmptyJson. The converter must be
     * able to produce both.
     */
    @POST(exitGameNotice)
    fun exitGameNotice(@Body json: JSONObject):Observable<EmptyData>

    @POST(check_game_first_reunion)
    fun checkGameFirstReunion(@Body json: JSONObject):Observable<FirstReunionGameJson>

    @POST(check_down_first_reunion)
    fun checkDownFirstReunion(@Body json: JSONObject):Observable<FirstReunionDownJson>

    @POST(user_has_view_first_reunion)
    fun userHasViewFirstReunion(@Body json: JSONObject):Observable<EmptyJson>

    @POST(mrtSendReunionPage)
    fun mrtSendReunionPage(@Body json: JSONObject):Observable<EmptyJson>

    @POST(getReturnGiftList)
    fun getReturnGiftList(@Body body: JSONObject): Observable<ReturnGiftDataJson>

    @POST(joinRoomInitExtInfo)
    fun joinRoomInitExtInfo(@Body body: JSONObject): Observable<InitExtInfoJson>

    @POST(uploadSong)
    fun uploadSong(@Body body: JSONObject):Observable<EmptyJson>

    @POST(recommendOnQuit)
    fun recommendOnQuit(@Body json: JSONObject):Observable<RecommendOnQuitJson>

    @POST(videoContributionList)
    fun videoContributionList(@Body json: JSONObject):Observable<RankItemDataJson>

    @POST(triggerRoomAmbientMusic)
    fun triggerRoomAmbientMusic(@Body json: JSONObject):Observable<EmptyJson>

    @POST(finishDoubleRoomTask)
    fun finishDoubleRoomTask(@Body json: JSONObject):Observable<EmptyJson>

    /**
     * The method keeps the snake_case name of its constant; the path has no leading slash and
     * resolves under the base URL's path.
     */
    @POST(first_reunion_popup)
    fun first_reunion_popup(@Body json: JSONObject):Observable<NewUserFCJson>

    @POST(updateBossSeatStatus)
    fun updateBossSeatStatus(@Body json: JSONObject):Observable<EmptyJson>

    @POST(timeLimitedRightsPopup)
    fun timeLimitedRightsPopup(@Body json: JSONObject):Observable<EquityShowJson>

    @POST(quitRoomRecFrequency)
    fun quitRoomRecFrequency(@Body json: JSONObject):Observable<EmptyJson>

    /**
     * The balance, product list and accountExchangeIn calls all post under /gamestore/common.
     */
    @POST(getStoreSilverBalance)
    fun getStoreSilverBalance(@Body json: JSONObject): Observable<StoreSilverBalanceJson>

    @POST(getStoreSilverProductList)
    fun getStoreSilverProductList(@Body json: JSONObject): Observable<StoreSilverListJson>

    @POST(accountExchangeIn)
    fun accountExchangeIn(@Body json: JSONObject): Observable<StoreSilverExchangeResultJson>

    @POST(inviteOpenMic)
    fun inviteOpenMic(@Body json: JSONObject): Observable<EmptyJson>

    @POST(readGiftTabRedDot)
    fun readGiftTabRedDot(@Body json: JSONObject):Observable<EmptyJson>

    @POST(getGuideAnimationInfo)
    fun getGuideAnimationInfo(@Body json: JSONObject):Observable<EmptyJson>

    @POST(giftAnimationSuccess)
    fun giftAnimationSuccess(@Body json: JSONObject):Observable<EmptyJson>

    @POST(gift_wall_homepage)
    fun giftWallHomePage(@Body json: JSONObject):Observable<GiftWallHomePageJson>

    @POST(giftWallDetail)
    fun giftWallDetail(@Body json: JSONObject):Observable<GiftWallDetailJson>

    @POST(gift_wall_nameplate_homepage)
    fun giftWallNamePlateHomePage(@Body json: JSONObject):Observable<GiftWallNamePlateHomePage>

    @POST(gift_wall_nameplate_detail)
    fun giftWallNamePlateDetail(@Body json: JSONObject):Observable<GiftWallNamePlateDetail>

    @POST(gift_wall_star_record)
    fun giftWallStarRecord(@Body json: JSONObject):Observable<GiftWallStarRecord>

    /**
     * The method name is spelled giftWallWeraNamePlate, while its constant is
     * gift_wall_wear_nameplate.
     */
    @POST(gift_wall_wear_nameplate)
    fun giftWallWeraNamePlate(@Body json: JSONObject):Observable<EmptyJson>

    @POST(videoReportPKInvite)
    fun videoReportPKInvite(@Body json: JSONObject): Observable<RoomPKReportJson>

    /**
     * The video and audio random PK starts use separate paths and both return EmptyJson.
     */
    @POST(videoStartRandomPK)
    fun videoStartRandomPk(@Body json: JSONObject): Observable<EmptyJson>

    @POST(startRandomPK)
    fun startRandomPk(@Body json: JSONObject): Observable<EmptyJson>

    @POST(ludoPromptFrequency)
    fun ludoPromptFrequency(@Body json: JSONObject): Observable<EmptyJson>

    @POST(newWealthLevelPop)
    fun newWealthLevelPop(@Body json: JSONObject): Observable<EmptyJson>

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path.
     */
    @POST(misScwitchCtl)
    fun misScwitchCtl(@Body json: JSONObject): Observable<EmptyJson>

    @POST(checkUserLogInDaily)
    fun checkUserLogInDaily(@Body json:JSONObject):Observable<EmptyJson>

    /**
     * The path is written as a literal rather than a companion constant, so it cannot be read as
     * RoomService.<name> and does not show up when scanning the constants.
     */
    @POST("/live/greedy/invite")
    fun greedyInvite(@Body json: JSONObject): Observable<GreedyInviteJson>

    // path guessed from the invite call beside it
    @POST("/live/greedy/invite_list")
    fun greedyInviteList(@Body json: JSONObject): Observable<GreedyInviteListJson>

}
