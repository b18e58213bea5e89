/*
 * Holds one live room's state as the server sends it, with a Moshi adapter generated at build time
 * to map JSON keys onto these properties by their snake_case names. Every constructor parameter
 * has a default, so a payload can leave out any key, and pk_room_info can nest a full RoomJson for
 * the opposing room in a PK. The two properties declared in the body are not constructor
 * parameters, so the data class's copy, toString and componentN functions ignore them, and copy()
 * resets them to false and null. Equality and hashing are narrowed to room_id alone.
 */
package com.global.base.json.live

import com.global.live.json.account.MemberJson
import com.squareup.moshi.JsonClass
import com.global.live.ui.live.net.json.MicJson
import com.global.live.ui.live.net.json.FlagJson
import com.global.live.ui.live.net.json.PkInfoJson
import com.global.live.ui.live.net.json.BgCoverJson
import com.global.live.ui.live.net.json.LiveTagJson
import com.global.live.ui.live.net.json.LiveRankDataJson
import com.global.live.ui.live.net.json.RoomExpInfoJson
import com.global.live.ui.live.net.json.MarkInfoJson
import com.global.live.ui.live.net.json.LudoInfoJson
import com.global.live.ui.live.net.json.ChannelJson

/**
 * With generateAdapter = true, Moshi's Kotlin codegen builds the adapter for this class instead of
 * using reflection. A missing key keeps the parameter default, so a payload without "heat" yields
 * heat = 0. An explicit JSON null on a nullable field such as support_sei gives null, not its
 * default of 0. The class is final, as all data classes are, so no subclass can break the equals
 * contract below.
 */
@JsonClass(generateAdapter = true)
data class RoomJson(
    /**
     * 房间id
     */
    var room_id: Long = 0,
    var mid: Long = 0,
    var ct: Long = 0,
    var ut: Long = 0,
    var type: Int = 0,
    var status: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    var cover_id: Long = 0,
    var income: Long = 0,
    var member_cnt: Long = 0,
    var theme_list: List<LiveTagJson>? = null,
    var character_setting: ArrayList<LiveTagJson>? = null,
    var member: MemberJson? = null,
    var heat: Int = 0,
    // 是否在直播某个房间中（live-on 直播状态返回，1在直播，0 没有直播）
    var live_on: Int = 0,
    var channel_items: List<ChannelJson>? = null,
    var welcome_msg: String? = null,
    var attention_msg: String? = null,
    var support_sei: Int? = 0,
    var dataType: Int? = 0,
    var liveRankDataJson: LiveRankDataJson? = null,
    var tag_url: String? = null,
    var flag: FlagJson? = null,
    var circle_status: Int = 0,
    var gaming_game_id: Int = 0,
    var gaming_game_status: Int = 0,

    var show_id: Long? = null,
    var mark_info: MarkInfoJson? = null,
    var group_info: GroupInfoJson? = null,
    var ticket: Long? = null,
    var scoreboard_status: Int? = null,
    var show_box_icon: Int? = null,
    var room_exp: RoomExpInfoJson? = null,
    var has_password: Boolean? = null,
    var password: String? = null,
    var up_mic_status:Int?=null,
    var update_password_level: Int? = null,
    // vip开放背景封面等级
    var vip_bg_cover_level: Int? = null,
    // 第三方运营平台打的标识
    var special_icon: String? = null,
    // 房间背景封面对象，没有的有显示的是null
    var bg_cover_info: BgCoverJson? = null,
    // 红包状态：0（不展示红包）；1（展示普通红包）；
    var red_packet_status: Int? = 0,
    // 当前房间封面框
    var cover_frame: String? = null,
    var cover_frame_1: String? = null,
    var cover_frame_bg: String? = null,
    // 用户改密码到期时间ms
    var update_pwd_et: Long? = null,
    // 用户改背景到期时间ms
    var custom_bg_et: Long? = null,
    // 用户自定义封面图片
    var custom_bg_cover: String? = null,
    // 	用户自定义背景id
    var custom_bg_cover_id: Long? = null,
    // 到期时间（-1代表无限制）
    var custom_bg_expires_in: Long? = null,
    // 当前登录用户是否可以修改背景图
    var enable_custom_bg_cover: Boolean? = null,
    // 是否显示房间历史消息：1显示，0隐藏
    var room_history_msg: Int? = null,
    var mic_count: ArrayList<Int>? = null,
    // 房间是否有大喇叭 0：没有 大于0：广播id
    var broadcast_id: Long? = null,
    // 当前登录用户是否可以使用房间火箭 0：无权限 1：有使用权限
    var rocket_status: Int? = null,
    // 池子id
    var pool_no: Long? = null,
    // 扩展字段
    var ext: Any? = null,
    //pk主播基本信息
    var pk_info: PkInfoJson? = null,
    // 当前是否在pk 0 没有pk 1 在pk
    var pk_status: Int? = null,
    //pk状态 1: BattleStatusWarmupWait =准备发车, 2: BattleStatusReady=发车等待, 3: BattleStatusMatching=匹配中, 4: BattleStatusPking=pk中
    var pk_type: Int? = null,
    // 是否可以麦位上点歌   0：关闭，1：打开
    var song_in_room_pk_status: Int? = null,
    // PK房间信息
    var pk_room_info: RoomJson? = null,
    // 1：表示表白style
    // 2：表示pk style
    var style: Int? = null,
    // pk积分
    var pk_score: Long? = null,
    // pk id
    var pk_id: Long? = null,
    var is_family_pk_room: Boolean? = null,
    var game_tag: String? = null,
    // 飞行棋房间信息
    var ludo_info: LudoInfoJson? = null,
    var room_members: ArrayList<MemberJson>? = null,
    var mic_list: ArrayList<MicJson>? = null,
    var empty_mic_count: Int? = null,
    var song_name: String? = null,
    var room_desc: String? = null,
    var isFeedback: Boolean? = null,
    var att_list: ArrayList<MemberJson>? = null,
    var feed_game_info: FeedGameInfoJson? = null,
    var follow_info: FollowMemberJson? = null,
    var new_show_id: String? = null,
    var mode_id: Long = 0,
    var theme_type: Long? = null,
    /*
    是否显示 欢迎语前的 “欢迎来到:”标签
    true 显示，false不显示
     */
    var show_welcome_tag: Boolean? = null,
    var max_mic_cnt: Int? = 0,
    /*
          MP房间域  MP音乐房间的RoomId
        */
    var mp_music_room_id: Long? = 0,
    /*
    MP房间域  MP房间域 MP音乐房间的RoomTid
 */
    var mp_music_room_tid: Long? = 0,
    /*
    房间消息流转方式：pos代表pos协议 rtm代表rtm协议
 */
    var flow_type: String? = null,
    /*
   房间麦位上人数
 */
    var mic_member_cnt: Int? = null,
    /*
   直播间引导语
    */
    var guide_text: String? = null,
    /*
   单个用户引导语
    */
    var single_guide_text: String? = null,
    var friend_avatar: ArrayList<String>? = null,
    /*
   是否是广播帖子
    */
    var isBroadcastItem: Boolean? = null,
    /*
   是否是横幅帖子
    */
    var isBannerItem: Boolean? = null,
    /*
   是否是PK横幅贴子
    */
    var isPkBannerItem: Boolean? = null,
    /**
     * MP音乐房间：标识当前歌曲是否是WNP-Lite
     * true: WNP-Lite
     * false：WNP-full
     */
// 是否为Wnp-lite 如果为true表示是wnp-lite false或者不存在表示是wnp
    var is_mp_music_wnp: Boolean? = null,
    /*
    是否显示红包warning
     */
    var show_red_packet_icon: Boolean? = null,
    /*
   红包icon图片URL
    */
    var red_packet_icon: String? = null,
    /*
    是否显示官方推荐Icon
     */
    var show_ofw_icon: Boolean? = null,
    /*
   官方推荐Icon图片URL
    */
    var official_recommend_icon: String? = null,
    var room_tags: List<RoomTagJson>? = null,
    /*
    单麦位卡片背景
     */
    var card_skin_single: String? = null,
    /*
    双麦位卡片背景
     */
    var card_skin_double: String? = null,
    /*
    官方活动推荐标识
     */
    var gala_recommend_icon: String? = null,
    var start_time: Long? = null,
    var ance_title: String? = null,
    var ance_content: String? = null,
    var auto_popup: Int? = null,
    var notice_id: Long? = null,
    var video_session_id: Long? = null,
    var video_room_id: Long? = null,
    var tag: VideoLiveTagJson? = null,
    var bg_cover: String? = null,
    /*
      该直播间是否挂在某个连麦房间下，用于判断是否显示连麦房间装饰
       */
    var has_link_mic: Boolean? = null,
    var item_type: Int = 0,
    var banners:List<LiveBannerJson>? =null
) {
    /*
        用于给推荐页面确定曝光点位,decode接口默认都是false
         */
    var liveCardExposed: Boolean = false
    /** The greedy room's round id, when this is a greedy room. */
    var greedy_room_tid: Long? = null
    //为了让equals方法忽略不同的成员
    override fun equals(other: Any?): Boolean {
        // The type check returns false for null and for any non-RoomJson value, and it smart-casts
        // other so its room_id can be read. Only room_id is compared. Two decoded rooms with id 42
        // but different titles, mic lists or heat are therefore equal, which lets lists and sets
        // treat a refreshed copy as the same room. Instances that never received a room_id all
        // keep the default 0, so they all compare equal to each other.
        if (other !is RoomJson) return false
        return room_id == other.room_id
    }

    // The hash must agree with equals: any two instances that are equal share a room_id, so they
    // also share a hash. HashSet and HashMap keys rely on this to find a room again after its
    // other fields change.
    override fun hashCode(): Int {
        // Long.hashCode XORs the upper and lower 32 bits. For room_id = 5 the hash is 5, and for
        // 2^32 + 5 it is 1 xor 5 = 4.
        return room_id.hashCode()
    }
}
