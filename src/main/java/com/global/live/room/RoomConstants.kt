/*
 * Collects string identifiers for room features under one object so every caller uses the same
 * spelling. Each entry is a const val, so the compiler copies the literal into every use site. The
 * name never exists at run time, and code compiled against an old value keeps that value until it
 * is rebuilt. All values here are distinct, so no two names point at the same identifier.
 */
package com.global.live.room

object RoomConstants {

    /**
     * The value says pk_send_gift though the name does not; renaming the constant changes nothing
     * at run time, while editing this string changes the identifier itself.
     */
    const val KEY_SHOW_SEND_GIFT = "key_show_pk_send_gift"

    const val KEY_GAME_CONFIG = "key_game_config"

    /**
     * KEY_BOTTOM_ACTIVITY_SET's value is a prefix of this one; the two differ only as whole
     * strings.
     */
    const val KEY_BOTTOM_ACTIVITY_SET_THEME = "key_bottom_activity_set_theme"

    const val KEY_BOTTOM_ACTIVITY_SET = "key_bottom_activity_set"

    const val KEY_NEW_GIFT_GUIDE = "key_new_gift_guide"

    const val KEY_BOTTOM_PK_NEW = "key_bottom_pk_new"

    /**
     * This and the next three share the key_bottom_room_ prefix and differ only in their suffix.
     */
    const val KEY_BOTTOM_ROOM_PK_NEW = "key_bottom_room_pk_new"
    const val KEY_BOTTOM_ROOM_PK_SONG_NEW = "key_bottom_room_pk_song_new"
    const val KEY_BOTTOM_ROOM_PK_GUIDE = "key_bottom_room_pk_guide"
    const val KEY_BOTTOM_ROOM_RUSH_SONG_GUIDE = "key_bottom_room_rush_song_guide"

    //是否引导过
    const val KEY_IS_ROOM_GUIDE = "key_is_room_guide"

    //是否引导过上麦申请
    const val KEY_IS_ROOM_GUIDE_APPLY = "key_is_room_guide_apply"

    //引导分享
    const val KEY_IS_SHARE_GUIDE = "key_is_share_guide"

    //创建房间类型
    const val KEY_CREATE_TYPE = "key_create_type"

    //创建房间类型标签
    const val KEY_CREATE_GAME_TAG = "key_create_tag"
    const val KEY_DOWNLOAD_PATH = "key_download_path"

    /**
     * The name says refill but the value says charge; the string, not the name, is the identifier.
     */
    const val KEY_FIRST_REFILL_DATA = "key_first_charge_data"

    const val KEY_PAY_WEEKLY_CARD_ANIM = "key_pay_weekly_card_anim"

    /**
     * The value keeps a capital P, unlike its neighbour; string comparison is case-sensitive, so
     * any use must keep this exact spelling.
     */
    const val KEY_PAY_WEEKLY_CARD_GUIDE = "key_Pay_weekly_card_guide"

    //第一次歌手任务引导显示
    const val KEY_FIRST_SINGER_MISSION = "key_first_singer_mission"

    //直播间pk
    const val KEY_PK_ROOM_SEND_GIFT_SHOW_DESC = "key_pk_room_send_gift_show_desc"

    //通知
    const val KEY_SHOW_NOTIFICATION_DIALOG = "key_show_notification_dialog"

    //通知-new-用于区分老版弹窗逻辑
    const val KEY_SHOW_NOTIFICATION_DIALOG_NEW = "key_show_notification_dialog_new"

    //转盘游戏
    //转盘房间进入倒计时提示
    const val KEY_WHEEL_AUTO =  "key_wheel_auto"
    //转盘房间再来一次刷新金额
    const val KEY_WHEEL_GAME_AGAIN = "key_wheel_game_again"
    //各种状态下游戏费用
    const val KEY_WHEEL_FEE = "key_wheel_fee"
    //圆盘游戏玩几次
    const val KEY_WHEEL_COUNT = "key_wheel_count"


    const val KEY_IS_JUMP_BOX_TAB = "key_is_jump_box_tab"

    const val KEY_DAY_SAME_DAY = "key_day_same_day"

    const val KEY_BIRTHDAY_LIKE_GUIDE = "key_birthday_like_guide"

    const val KEY_IS_VIP_EMOJI = "key_is_vip_emoji"

    //影响力名人团
    const val KEY_GET_INFLUENCE_PEOPLE_VOTE_MSG = "key_get_influence_people_vote_msg"
    /**
     * Sits with KEY_GET_INFLUENCE_PEOPLE_VOTE_MSG under the group note above; both values begin
     * with key_get_influence_people_.
     */
    const val KEY_GET_INFLUENCE_PEOPLE_INVITE_LETTER =  "key_get_influence_people_invite_letter"

    const val KEY_ACTIVITY_SET_ROOM_MODE = "key_activity_set_room_mode"

    //总数据看板弹窗
    const val KEY_LIVE_ROOM_BOTTOM_DATA_DASHBOARD = "key_live_room_bottom_data_dashboard"
    /**
     * Adds activity_sheet to the bottom dashboard value above, giving a separate identifier.
     */
    const val KEY_LIVE_ROOM_BOTTOM_ACTIVITY_SHEET_DATA_DASHBOARD = "key_live_room_bottom_activity_sheet_data_dashboard"
    //游戏中心弹窗
    const val KEY_LIVE_ROOM_GAME_CENTER_DASHBOARD = "key_live_room_game_center_dashboard"

    //礼物墙送礼
    const val KEY_GIFT_WALL_HOME_PAGE_SEND_GIFT = "key_gift_wall_home_page_send_gift"
    const val KEY_GIFT_WALL_DETAIL_RANK_SEND_GIFT = "key_gift_wall_detail_rank_send_gift"

    const val KEY_UPDATE_ROOM_TYPE_GUIDE = "key_update_room_type_guide"

    //Tencent-特效美颜-start
    //普通模式、高级模式的选择
    const val KEY_TE_BEAUTY_PERFORMANCE = "key_te_beauty_performance"

    //智能美颜 清晰美颜
    const val KEY_TE_BEAUTY_SMART_BEAUTY = "key_te_beauty_smart_beauty"

    //单独美白 每部分肤色优化
    const val KEY_TE_BEAUTY_WHITE_SKIN_ONLY = "key_te_beauty_white_skin_only"

    //脸型 防止挤脸功能
    const val KEY_TE_BEAUTY_FACE_BLOCK = "key_te_beauty_face_block"

    //修改分辨率
    const val KEY_TE_BEAUTY_RESOLUTION = "key_te_beauty_resolution"

    //修改调用模式，普通模式/增强模式
    const val KEY_TE_BEAUTY_ENHANCED_MODE = "key_te_beauty_enhanced_mode"

    //输出的视频纹理是否为非一致性裁剪
    const val KEY_TE_BEAUTY_CROP_TEXTURE = "key_te_beauty_crop_texture"

    //美颜资源路径
    const val KEY_TE_BEAUTY_MODEL_DIR = "key_te_beauty_model_dir"

    //美容通用参数
    const val KEY_TE_BEAUTY_PARAMS = "key_te_beauty_params"

    //面板路径
    const val KEY_TE_BEAUTY_PANEL_DIR = "key_te_beauty_panel_dir"
    //Tencent-特效美颜-end

    //直播日志保存开关
    const val API_LIVE_LOG_SAVE_DEBUG_SWITCH = "api_live_log_save"

    //XL 日志开关
    const val API_XL_LOG_SWITCH = "api_xl_log_switch"
}
