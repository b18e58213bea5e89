/*
 * Gathers string constants that act as lookup keys for small pieces of saved state. Most name
 * flags for whether a guide, bubble, sheet or red dot has already been shown. A few name cached
 * values, such as domains, a keyboard height, timestamps and counts. The class holds no logic:
 * callers read these names, and the state lives wherever those callers store it. Values that end
 * in an underscore are prefixes, and a caller completes each one with a suffix, so one constant
 * yields a family of keys.
 */
package com.global.base.home.tools;

/**
 * Every member is a static final String compile-time constant, and Java inlines these into the
 * classes that use them. If a value changes, every module that references it must be recompiled,
 * or it keeps the old string.
 */
public class BaseConstants {
    /**
     * Only the string value identifies an entry, and the constant name plays no part. Renaming a
     * constant is harmless. Where a value has already been used to store something, editing the
     * string leaves the earlier entry unreachable. Keep each value distinct from the others so
     * that two features never share one entry.
     */
    public static final String KEY_SPLASH_DATA = "spash_data";
    public static final String KEY_NEW_VERSION = "key_new_version";
    public static final String KEY_TARGET_VERSION = "key_target_version";

    public static final String KEY_GAME_IS_FIRST_OPEN = "key_game_is_first_open";   // 游戏列表是否第一次打开
    public static final String KEY_GAME_NORMAL_USER_GUIDE = "key_game_normal_user_guide";// 新用户一般充值引导
    public static final String KEY_GAME_HIGH_BET_USER_GUIDE = "key_game_high_bet_user_guide";
    public static final String KEY_GAME_SHOW_STAY_SHEET_TIMES = "key_game_ishow_stay_sheet_times";// 今天是否已经显示过離開遊戲彈窗
    public static final String KEY_SHOW_GUIDE_TAB_GAME = "key_show_guide_tab_game";// 是否显示过游戏引导
    /**
     * The value ends in "_game_type_", so a game type is appended to it. This gives each game its
     * own flag, separate from KEY_GAME_IS_FIRST_OPEN above.
     */
    public static final String KEY_GAME_FIRST_OPEN = "key_game_first_open_game_type_";// 进入相应游戏 是否直接打开过游戏弹窗，true 表示没有直接打开过

    public static final String KEY_HAS_SHOW_GAME_SELECT = "key_has_show_game_select";// 是否显示引导点击对局

    public static final String KEY_RECEIVED_GUIDE = "key_received_guide";//  世界头条 我的礼物，是否接收到过礼物

    public static final String KEY_GAME_BAISHUN_BUYU_FIRST_OPEN = "key_game_baishun_buyu_first_open";
    /**
     * The trailing underscore marks this as a prefix for a suffix supplied by the caller. A red
     * dot dismissed for one suffix does not clear it for another.
     */
    public static final String KEY_GAME_TITLE_ACTIVITY_RED_DOT = "key_game_title_activity_red_dot_";

    public static final String KEY_LIVE_ROOM_RUNNING_HOUR_CLOSE = "key_live_room_running_hour_close";

    //房間群聊游客引导
    public static final String KEY_ROOM_GROUP_CHAT_VISITOR_GUIDE = "key_room_group_chat_visitor_guide_";
    public static final String KEY_NEW_WEALTH_LEVEL_STATUS_SHEET = "key_new_wealth_level_status_sheet";

    public static final String KEY_SHOW_MRT_CARD_GUIDE = "key_show_mrt_card_guide";

    public static final String KEY_GIFT_GUARANTEED_GUIDE_SHEET = "key_gift_guaranteed_guide_sheet";

    public static final String KEY_GIFT_BACKPACK_UPDATE_GUIDE_SHEET = "key_gift_backpack_update_guide";
    public static final String KEY_GIFT_WALL_SEND_GIFT_GUIDE_SHEET = "key_gift_wall_send_gift_guide_sheet";
    public static final String KEY_GIFT_BACKPACK_ITEM_LONG_CLICK_GUIDE = "key_gift_backpack_item_long_click_guide";
    public static final String KEY_GIFT_TAB_BACK_PACKET_RED_DOT = "key_gift_tab_back_packet_red_dot";
    public static final String KEY_GIFT_TAB_BACK_PACKET_JUMP_ALCHEMY = "key_gift_tab_back_packet_jump_alchemy";

    public static final String KEY_GIFT_TAB_SWITCH_SET = "key_gift_tab_switch_set";
 public static final String KEY_GIFT_SURPRISE_POSITION = "key_gift_surprise_position";

    public static final String KEY_ME_TAB_SHOP_GUIDE = "key_me_tab_shop_guide";

    public static final String KEY_BLIND_FIRST_DETAIL_EXPLAIN = "key_blind_first_detail_explain";
    public static final String KEY_BLIND_GIFT_TIME = "key_blind_gift_time";
    public static final String KEY_ME_TAB_VIP_CARD_GUIDE = "key_me_tab_vip_card_guide";

    public static final String KEY_LIVE_MUSIC_AMBIENT_GUIDE = "key_live_music_ambient_guide";
    //直播间音效按钮引导
    public static final String KEY_LIVE_ROOM_EMOJI_MUSIC_AMBIENT_GUIDE = "key_live_room_emoji_music_ambient_guide";
    //直播间自定义音乐2.0引导
    public static final String KEY_LIVE_ROOM_MUSIC2_GUIDE = "key_live_room_music2_guide";
    //主播上麦按钮引导
    public static final String KEY_LIVE__ROOM_MUSIC2_UP_GUIDE = "key_live_room_music2_up_guide";

    public static final String KEY_LIVE_ROOM_PENDANT_EXPAND_STATE = "key_live_room_pendant_expand_state";

    //运营接口拉取的首充数据，每个用户都需要保存
    public static final String KEY_FIRST_RECHARGE_DATA_USER = "key_first_recharge_data_user_";

    /**
     * The bubble and the dialog have separate keys, so each is tracked on its own. Showing one
     * does not mark the other as seen.
     */
    public static final String KEY_CHANGE_HOME_TOWN_BUBBLE = "key_change_home_town_bubble";
    public static final String KEY_CHANGE_HOME_TOWN_DIALOG = "key_change_home_town_dialog";
    //语音房业务域名缓存
    public static final String KEY_DOMAIN_REMOTE_CONFIG = "key_domain_remote_config";
    //日志上传域名缓存
    public static final String KEY_DOMAIN_UPLOAD_LOG = "key_domain_rupload_log";

    public static final String KEY_ADJUST_ADID = "key_adjust_adid";

    //是否已展示过银色LP王子头像挂件下线弹窗
    public static final String KEY_SILVER_LP_REMOVED_GUIDE_SHOWN = "key_silver_lp_removed_guide_shown";
    // 直播间boss位麦位大小引导弹窗
    public static final String KEY_BOSS_SEATS_EXPANDED = "video_pk_boss_seats_expanded";

    public static final String KEY_MSG_GUILD_INVITE = "key_msg_guild_invite";

    //获取自定义软键盘高度
    public static final String KEY_SOFT_HEIGHT = "key_soft_height";
    /**
     * The "_new" ending is part of the key. Any other ending would be a different entry, with
     * nothing stored under it yet.
     */
    public static final String KEY_NOWADAYS_ARISTOCRACY = "key_nowadays_aristocracy_new";

    public static final String KEY_BACKPACK_RECORD_FIRST_REMIND = "key_backpack_record_first_remind";
    public static final String KEY_USER_TASK_CLICK = "key_user_task_click";

    public static final String KEY_PLAY_GUIDE_BUBBLE_SHOWN = "key_play_guide_bubble_shown";
    public static final String KEY_HOME_SELECT_COUNTRY = "key_home_select_country";
    /**
     * The hot tab, the live tab and the general home selection on the line above each keep their
     * own country choice under separate keys.
     */
    public static final String KEY_HOME_HOT_TAB_SELECT_COUNTRY  = "key_home_hot_tab_select_country";
    public static final String KEY_HOME_LIVE_TAB_SELECT_COUNTRY = "key_home_live_tab_select_country";
    public static final String KEY_GAME_ICON_SHOP_GUIDE = "key_game_icon_shop_guide";
    //刷新流首页-交友参与状态
    public static final String KEY_NEW_FEED_FRIENDS_GUIDE = "key_new_feed_friends_guide";
    //刷新流首页-广场参与状态
    public static final String KEY_NEW_FEED_SQUARE_GUIDE = "key_new_feed_square_guide";
    //刷新流首页-切换列表
    public static final String KEY_NEW_FEED_SWITCH_LIST_GUIDE = "key_new_feed_switch_list_guide";
    /**
     * This sits beside the three new-feed guide flags above but holds a time rather than a shown
     * flag.
     */
    public static final String KEY_NEW_FEED_LAST_GUIDE_TIME = "key_new_feed_last_guide_time";


    public static final String KEY_NEW_ROOM_DECORATION_GUIDE = "key_new_room_decoration_guide";

    public static final String KEY_RUSH_ROOM_GUIDE = "key_rush_room_guide";

    public static final String KEY_ROOM_GROUP_CHAT_SOUND_GUIDE = "key_room_group_chat_sound_guide";

    public static final String KEY_AGENCY_HEAD_GUIDE = "key_agency_head_guide";

    /**
     * This count key and the time key below share the "_v1" ending. If one ending changes and the
     * other does not, the count and the time would refer to different series.
     */
    public static final String KEY_VIP_GUIDE_SHEET_SHOW_COUNT_V1 = "key_vip_guide_sheet_show_count_v1";

    public static final String KEY_VIP_GUIDE_SHEET_SHOW_TIME_V1 = "key_vip_guide_sheet_show_time_v1";


 //展示免打扰引导
    public static final String KEY_ROOM_GROUP_CHAT_DND_GUIDE = "key_room_group_chat_dnd_guide_";

    //展示世界弹幕免费引导
    public static final String KEY_WORLD_BULLET_FREE_LABEL = "key_world_bullet_free_label";

    public static final String KEY_HOST_INVITE_ENTRANCE_GUIDE = "key_host_invite_entrance_guide";

    public static final String KEY_WEALTH_LEVEL_UPGRADE = "key_wealth_level_upgrade";

    public static final String KEY_LIVE_NEW_USER_JOIN_UNION = "key_live_new_user_join_union";
    public static final String KEY_LIVE_ROOM_ANCHOR_ANNOUNCE_SHOWN_LIST = "key_live_room_anchor_announce_shown_list";
    public static final String KEY_SHOW_EAR_MONITOR = "key_show_ear_monitor";
    /**
     * This is a prefix like the room group chat visitor key, and callers append a suffix to it.
     * Its base string is different, so live room and group chat visitor guides never collide.
     */
    public static final String KEY_LIVE_ROOM_VISITOR_GUIDE = "key_live_room_visitor_guide_";
    public static final String KEY_TREASURE_CHEST_PAG = "key_treasure_chest_pag";

    public static final String KEY_LIVE_GIFT_USER_SEND_REMIND = "key_live_gift_user_send_remind";

    public static final String KEY_ENTERED_SHOP = "key_entered_shop";

    /**
     * The join, exit-alert and invite union keys are three separate entries. Clearing one leaves
     * the other two untouched.
     */
    public static final String KEY_LIVE_ROOM_UNION_JOIN_DATA = "key_live_room_union_join_data";
    public static final String KEY_LIVE_ROOM_UNION_EXIT_ALERT_DATA = "key_live_room_union_exit_alert_data";

    public static final String KEY_UNION_CHATTING_ENTER = "key_union_chatting_enter";
    public static final String KEY_EFFECT_LEVEL = "key_effect_level";

    public static final String KEY_HAS_SHOW_RUSH_JUMP_SHEET = "key_has_show_rush_jump_sheet";

    public static final String KEY_LIVE_ROOM_UNION_INVITE_DATA = "key_live_room_union_invite_data";

    public static final String KEY_BANNER5_BIG_WIDGET_BUBBLE_SHOWN = "key_banner5_big_widget_bubble_shown";

    /**
     * This key holds a time, so whatever reads it must handle the case where nothing has been
     * stored yet.
     */
    public static final String KEY_REWARD_NOT_CLAIMED_TIME = "key_reward_not_claimed_time";

}
