/*
 * Carries the room-detail response as one Moshi-parsed object. It holds the room's own data, the
 * caller's membership, role and mic state, and the voice SDK settings. It also covers KTV, PK and
 * game state, the fields from the room check, and the stream-pull options. Each JSON key maps to
 * the Kotlin property with the same snake_case name, because no property is renamed by an
 * annotation. Nested objects such as the room, mic and PK objects are parsed by their own types.
 * Fields that come together form groups, such as sdk_type with agora_info or tencent_yun_info,
 * err_msg with fail_code and fail_msg, and song with mp3_url and volume. Each group should be read
 * as a whole, since any of its fields may come back null on its own.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.global.live.json.family.FamilyBaseInfoJson
import com.global.base.json.song.SongSearchItemJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.RoomTypesJson
import com.global.live.ui.live.net.json.ActivityJson
import com.global.live.ui.live.net.json.DmkBubbleJson
import com.global.live.ui.live.net.json.AgoraInfoJson

/**
 * generateAdapter = true makes Moshi's codegen build an adapter that calls this primary
 * constructor. A key that is missing from the JSON keeps its default. announcements,
 * online_members and avatar_list then start as empty lists, so they are not null unless the JSON
 * sends null for them. role, down_mic_emoji, down_mic_dice and mode_id start at 0, and every other
 * property starts at null. Those four numeric properties are non-nullable, so an explicit JSON
 * null for any of them makes the generated adapter throw JsonDataException instead of keeping 0.
 * Properties declared with val can change only through copy(). Properties declared with var can be
 * updated in place after parsing.
 */
@JsonClass(generateAdapter = true)
data class RoomDetailJson(
    var room_info: RoomJson? = null,//房间信息
    var announcements: List<String>? = arrayListOf(),//房间通告
    var anchor_announcements: RoomContentJson? = null,//主播公告
    var self_member: MemberJson? = null,//自己的信息
    var self_is_speak_enable: Int? = null,//能否语音连麦
    var role: Int = 0,//成员类型
    var online_members: ArrayList<MemberDataJson>? = arrayListOf(),//房间在线成员
    var avatar_list: ArrayList<String?>? = arrayListOf(),//房间头像
    var on_mic: Boolean? = null,//自己是否在麦上
    var mic_room_info: RoomMic? = null,//麦位信息
    var agora_info: AgoraInfoJson? = null,//语聊房声网信息
    var share_url: String? = null,//房间分享链接
    var shut_up_msg: String? = null,//禁言公屏文字
    var circle_info: CircleInfoJson? = null,//私聊圈子
    var enable_update_pwd: Boolean? = null,//能否修改房间密码
    var room_id: Long? = null,//房间id
    var activity_info: ActivityJson? = null,//房活动信息
    var rel_member: MemberJson? = null,//房间角色信息
    var family: FamilyBaseInfoJson? = null,//家族信息
    var pk: PkRoomInfoJson? = null,//PK信息
    var chat_task_panel_url: String? = null,//聊天任务链接
    var game_entry_url: String? = null,//房间的游戏入口URL
    var song: SongSearchItemJson? = null,//当前播放的KTV歌曲信息
    var mp3_url: String? = null,//KTV音频
    var volume: Int? = null,//KTV音量
    var message_board_dot: Int? = null,//留言板红点
    var deeplink_scheme: String? = null,//deeplinkScheme
    var room_types: RoomTypesJson? = null,//房间类型
    var mic_frame: String? = null,//麦位框
    var bubble: DmkBubbleJson? = null,//气泡
    var emoticon: List<Int>? = null,//表情
    var broadcast: BroadCastTopicItemJson? = null,//广播主题
    var ext: String? = null,//扩展字段
    var template_room_info: TemplateRoomInfoJson? = null,//模板房间信息
    var room_effects_switch: RoomEffectJson? = null,//房间特效开关
    var user_effects_switch: RoomEffectJson? = null,//用户特效开关
    var user_entry_effects_switch: RoomEffectJson? = null,//入场通知特效开关
    var ambient_music_mute: Boolean? = null,//是否静音
    var down_mic_emoji: Long = 0L,//房间下麦表情
    var down_mic_dice: Long = 0L,//房间骰子
    var mode_id: Long = 0,//模式id
    var room_theme_enable: RoomThemeTypeJson? = null,//房间主题开关
    var pk_song_info: PkSongInfoJson? = null,//语音pk歌曲信息
    var rush_song_info: RushSongInfo? = null,//rush歌曲信息
    var pk_pendant: PKPendantJson? = null,//pk挂件
    var sdk_type: Int? = null,//sdk类型
    var tencent_yun_info: TencentYunInfo? = null,//腾讯云信息
    var is_show_right_pack_pendant: Boolean? = null,//右侧礼包倒计时挂件，是否要展示
    var right_pack_pendant_count_down: Long? = null,//右侧礼包倒计时挂件，倒计时
    var game_score_config: GameScoreConfig? = null,//游戏分数配置
    var status: Int? = null,//状态
    var room_host: Long? = null,//房主id
    var income_hourly_rank_str: String? = null,//当前小时榜文案
    var hourly_income: Long? = null,//当前小时榜收益
    var is_room_dj: Boolean? = null,//是否房间dj
    var is_game_user :Boolean? = null,//是否游戏玩家
    var max_reg_days:Int? = null,//最大注册天数
    var union_join_rec_info:UnionJoinRecInfo? = null,//加入联合房推荐信息
    var game_center_config:GameCenterJson? = null,//游戏中心配置
    var is_welcome_room:Boolean? = null,//是否欢迎房
    var admin_modify_room_outfit_right: Int? = null, // 房管是否可以修改房间挂件
    var admin_modify_room_type_right: Int? = null, // 房管是否可以修改房间类型
    var room_outfit_new_tag: Boolean? = null,//是否展示房间挂件功能的NEW标记
    var union_info: RoomDetailUnionInfoJson? = null, //联合房信息
    var gala_entry_info: GalaEntryInfoJson? = null, // 狂欢派对模式入口信息
    var gala_activity_info: GalaActivityInfoJson? = null, // 狂欢派对活动信息
    var room_vote: RoomVoteEnterJson? = null, // 房间投票信息
    var gift_tag_red_dot: Boolean? = null, // 礼物标签小红点
    var bottom_tab_guide: BottomTabGuideJson? = null, // 底部tab引导信息
    var fto_info : FtoInfoJson? = null,
    var group_room_banner: GroupRoomBannerJson?  = null, //组房活动Banner

    val need_init_ext_info: List<String>? = null,
    var visitor_list_url: String? = null,
    /** 组房 **/
    val room_group_type: Int? = null,
    val room_group_role: Int? = null,
    /** 房间检测 **/
    val err_msg: String? = null,
    val fail_code: Int? = null,
    val fail_msg: String? = null,
    val block_end: Long? = null,
    /*拉流参数*/
    val ended: Boolean? = null,
    val already_living: Boolean? = null,
    val transcode_levels: List<TranscodeLevelsJson?>? = null,
    val watch_quality: Int? = null,

    /*直播连麦pk信息*/
    var pk_info: VideoPkInfo? = null,

    var link_info: VideoLinkInfoJson? = null,// 直播连麦用户信息
    var link_red_dot: Int? = null,// 连麦红点
    var room_init_info: RoomInitInfoJson? = null
)
