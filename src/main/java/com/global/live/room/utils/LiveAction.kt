/*
 * Gathers the integer action codes that message handling compares against an incoming or locally
 * built message's type to decide how to show or act on it. All members are fields on one
 * singleton. Some are plain val and some are const val, and callers reach the two kinds
 * differently. The codes fall into loose numeric bands: negatives for client-made entries, 1–2 and
 * 100–105, then 800–905, the 1000s, the 2000s, 3101–3102, 7102–7108, 8888 and 30013–30019. Within
 * a band they are declared in topic order, not numeric order. Each value appears only once here,
 * so a when over these names has no overlapping branches.
 */
package com.global.live.room.utils

/**
 * A Kotlin object is a single instance created on first access. Its plain val fields are reached
 * from Java through INSTANCE getters. Its const val fields become static final fields that are
 * copied into callers when they are compiled.
 */
object LiveAction {

    // 消息对齐策略：楼下
    val ACTION_BULLET_WELCOME_INVITE = -2

    val ACTION_SYSTEM_MSG = 1
    val ACTION_SYSTEM_TOAST = 2
    /**
     * 8888 sits apart from every other band, so a merged entry cannot collide with a
     * single-message code.
     */
    val ACTION_MERGE_MSG = 8888 // 合并消息
    val ACTION_GIFT_SURPUISE_BULLET = -7
    val ACTION_BROAD_CAST_IN_ROOM = -5
    // 礼物本地消息通知
    val ACTION_GIFT_BULLET = -1

    // 活动跳转
    val ACTION_ACTIVITY = -3

    val ACTION_ROOM_INIT = 800
    /**
     * This shares the room-init topic with 800 but takes a negative value, so it joins the group
     * of client-side codes.
     */
    val ACTION_ROOM_INIT_NEW = -6
    val ACTION_ROOM_IN = 801
    val ACTION_BULLET = 802
    val ACTION_FOLLOW = 803
    val ACTION_FORBID = 804
    val ACTION_ROOM_CLOSE = 807
    val ACTION_HOST_LEAVE = 809
    val ACTION_HOST_BACK = 810
    val ACTION_ROOM_OUT = 813
    val ACTION_APPLY_MIC = 814
    val ACTION_APPLY_MIC_CANCEL = 815
    val ACTION_APPLY_MIC_SUCCESS = 816
    val ACTION_MIC_SUCCESS = 817
    val ACTION_MIC_OFF = 818
    val ACTION_MIC_OFFED = 819
    val ACTION_VOICE_ON = 820
    val ACTION_VOICE_OFF = 821
    val ACTION_MIC_FAILED = 822
    val ACTION_VOICE_CHANGE = 823
    val ACTION_ANCHOR_STOP = 825
    /**
     * Changing a const value requires rebuilding every caller that was compiled with the old
     * number. Changing a plain val does not, because it is read at run time.
     */
    const val ACTION_ANCHOR_INVITE_MIC_V2 = 2018
    const val ACTION_MIC_OFFED_V2 = 2019
    const val ACTION_MIC_REFUSE = 2020

    // 连接消息
    val ACTION_VIDEO_ROOM_CLOSE = 7102 //房间关闭,踢出房间,UI展示
    val ACTION_VIDEO_LINK_SNAPSHOT = 7103
    val ACTION_VIDEO_LINK_EVENT = 7104
    val ACTION_VIDEO_PK_MATCH_STATUS = 7105
    val ACTION_VIDEO_PK_STATE = 7106
    val ACTION_VIDEO_PK_RESULT = 7107
    val ACTION_VIDEO_PK_INVITE_CANCEL = 7108

    val ACTION_EMOJI = 826
    val ACTION_REFRESH_ROOM = 827
    val ACTION_ANCHOR_INIVITE_MIC = 828 // 主播主动邀请连麦
    /**
     * These identifiers use non-ASCII characters, which Kotlin allows. Callers must spell them
     * with exactly the same characters.
     */
    val 私密房邀请消息 = 829
    val 跳转私密消息 = 830
    val 有人拒绝私信房邀请消息 = 831
    val 对方无响应消息 = 832//30s未响应回调
    val 直播间警告主播消息 = 833
    val 关注消息 = 834
    val 踢出直播间 = 835
    // 游戏
    val ACTION_GAME_TOUZI = 837
    val ACTION_GAME_SHUZI = 838
    // 清屏
    val ACTION_CLEAR_BULLET = 839

    // 转盘组队
    val ACTION_WHEEL_CREATE = 840 // 转盘创建
    val ACTION_WHEEL_START = 841 // 转盘开始
    val ACTION_WHEEL_JOIN = 842 // 参与转盘
    val ACTION_WHEEL_STOP = 843 // 转盘停止
    val ACTION_WHEEL_PUSH = 844 // 转盘推送

    // 欢迎弹幕
    val ACTION_BULLET_WELCOME = 845
    // 跟随动画
    val ACTION_FOLLOWED = 846

    //mission完成本地消息，自定义type值方便客户端处理消息
    val ACTION_MISSION_COMPLETE = 855

    val ACTION_BULLET_THANK_EMOJI = 848
    val ACTION_BULLET_FOLLOW_SUCCESS = 849
    val ACTION_BULLET_NEW_GIFT = 850

    val ACTION_BULLET_WELCOM_NEW = 851
    /**
     * The codes from 2061 on continue the 2000s band used by the song, mic and activity codes
     * further down, and fill numbers between them.
     */
    val ACTION_BULLET_MRT_CARD = 2061 //mrt卡弹幕
    val ACTION_MRT_RECHARGE_ENABLE = 2062 //mrt卡充值开关
    val ACTION_REMIND_ANCHOR_INVITE_JOIN_UNION = 2063 //提醒女主播邀请进公会
    val ACTION_USER_GET_INVITE_JOIN_UNION = 2064 //用户收到主播的公会邀请
    val ACTION_SEND_GIFT_BATTER_GENERAL_BANNER = 2067 //送礼Banner全服通知
    val ACTION_SUPER_ATM_MISSION_GUIDE = 2068 //SuperATM 升级引导
    val ACTION_LIVE_VIP_LIMIT_MISSION = 2072 //Live Vip到期引导
    val ACTION_SUPER_ATM_STATUS_CHANGE = 2073 //Super ATM 状态改变
    val ACTION_MUSIC_AMBIENT = 2075 //音效播放
    /**
     * This is the only const in its block, so the rules for const fields given above apply to it
     * alone.
     */
    const val ACTION_GALA_COMPLETE_NOTICE = 2076 //福利晚会完成通知
    val ACTION_GIFT_FOMO_COMBO = 2077 //送出礼物fomo bubble
    val ACTION_GIFT_PIECE_REMIND = 2078 //收到碎片时的Remind
    val ACTION_VIP_EXCHANGE_REMIND = 2079 //VIP到期 4小时前提醒
    val ACTION_LIVING_WAGE_BUBBLE = 2080 //主播生活工资满额提醒
    val ACTION_ROOM_COMMON_VIP_GIFT_GUIDE = 2082 //新包包升级推荐 vip 礼物弹幕
    val ACTION_BIG_WIDGET_UPDATE = 2083 //小组件更新


    // new push
    val ACTION_JOIN_SUCCESS = 852 // 参与成功
    val ACTION_INVITE_GROUP = 853 // 公会消息
    val ACTION_ROOM_UPGRADE = 854 // 房间升级消息
    val ACTION_RED_PACKET = 856 // 红包
    val ACTION_SUPER_RED_PACKET = 887 // 超级红包
    val ACTION_SUPER_RED_PUSH_BANNER = 888 // 超级红包全服通知

    val ACTION_IMG_BULLET = 857 //图片弹幕
    /**
     * 2060 sits among the 800s red-packet codes by topic, but numerically it belongs to the 2000s
     * band.
     */
    val ACTION_RED_PACKET_OPEN = 2060 //房间外红包开奖
    val ACTION_FLY_BULLET = 858 // 顾族飘屏
    val ACTION_GUIZU_NOTIFT = 859 // 大R推送
    val ACTION_BOX = 861 // 盲盒美国客户端活动状态
    val ACTION_FLY_GENER_BULLET = 862
    val ACTION_GIFT_REMAIN = 863
    val ACTION_BOX_BULLET = 864
    val ACTION_INVITE_VOICE_ON = 865 // 参与连麦
    val ACTION_WORLD_RED_PACKET = 866 // 全球通
    val ACTION_LUCKY_WHEEL = 867 // 幸运轮盘1111
    val ACTION_FOLLOW_IN_ROOM = 868 // 直播间找人
    val ACTION_FOLLOW_UP_MIC = 869 // 在线用户上麦
    val ACTION_ROCKET_BULLET = 870 // 大礼物飘屏
    val ACTION_ROCKET_BOX = 871
    val ACTION_ROCKET_UPDATE = 873 //火箭下次礼物更新
    val ACTION_TASK_REFRESH = 874 //任务刷新
    val ACTION_PK_RESULT = 875 //pk结果广播
    val ACTION_PK_UPDATE = 876 //pk状态更新
    val ACTION_WORLD_PUSH = 877 //seven push 升级推荐
    val ACTION_COFFER = 878 //厚彩礼推送
    val ACTION_COFFER_HIDE = 879 //非法操作生命客户端不处理
    val SHARE_ROOM_GROUP = 880 //小窝里显示分享榜单
    val LUDO_GAME_MESSAGE = 890 //Ludo游戏消息
    val INVITE_INTER_GAME = 891 //组队推送
    val UPDATA_GAME_STATUS = 892 //更改游戏状态
    /**
     * This code is declared only to tell this kind of web jump apart from other web jumps.
     * Handlers must compare against it before any general web-jump branch.
     */
    val ACTION_OPEN_CENTER_WEB = 882 // 活动banner——D5，新增了自定义的活动弹窗，其本质为web跳转，所以我们定义此字段用于来区别其他的的web跳转
    val ACTION_BULLET_LINK = 883 // 活动跳转类弹幕通用
    val ACTION_PROPS = 884 // 道具
    val ACTION_COMMON_MESSAGE = 886 // 以上无法满足，活动请用此通用

    val ACTION_PK_ROOM_UPDATE = 893 //pk房间更新通知
    val ACTION_INVITE_JOIN_PK = 894 //直播间邀请pk
    val ACTION_INVITE_SUCCESSED = 896//邀请连麦成功
    val ACTION_PK_ROOM_RESULT = 897 //房间结果
    val ACTION_PK_ROOM_REFUSE  = 898 //拒绝pk
    val ACTION_ENTER_OFFICE_LUDO_GAME = 899 //交友房跳回聊天, 进行ludo游戏
    // pk信息
    val ACTION_PK_FIRST_BLOOD = 1000
    val ACTION_PK_BOMB = 1001
    val ACTION_PK_DRINKS = 1002
    val ACTION_PK_MEDICALBOX_START = 1003
    val ACTION_PK_MEDICALBOX_RES = 1004
    val ACTION_PK_ACCEPT_OTHER = 1005
    val ACTION_PK_REFUSE_OTHER = 1006
    val ACTION_PK_SEND_REQUEST = 1007
    val ACTION_PK_CANCEL = 1008
    val ACTION_PK_NO_DISPOSE = 1009
    val ACTION_PK_MATCH = 1011

    val ACTION_UPDATE_ROOM_TYPE = 1012

    val ACTION_PK_VIP_UP = 1013 // VIP 变化，需要关闭 pk

    // 直播广播面板，更新游戏 tag
    val UPDATE_BANNER_GAME_TAG = 1016
    val ACTION_LUCKLY_GAME_BANNER = 1017 //幸运礼物中奖广播
    val BIRTHDAY_ROOM_LIKE = 1018
    val TWO_ROOM_TASK = 1019
    val ROOM_AVARD_DIALOG = 1020
    /**
     * 1026 is declared before 1022–1025, so the declaration order here does not follow the values.
     */
    val UPDATE_BOSS_SEAT = 1026
    val DATING_STATUS_UPDATE = 1022
    val DATING_SWITCH_TARGET = 1023
    val DATING_FUNCTION_SWITCH = 1024
    val REWARD_POPUP = 1025
    // 幸运礼物
    val LUCKLY_GIFT_SHEET = 1027
    /**
     * Every field from here to the end of this block is const.
     */
    const val BLIND_CARD_GIFT = 1028
    const val NEW_LUCKY_GIFT_PUSH = 1029
    const val BLIND_OPEN_GIFT_GIFT_PUSH = 1031
    const val GENERAL_PUSH = 1032
    const val BLIND_CRITICAL_SHEET = 1034
    const val THREE_SIDE_FIRST_CHARGE = 1035
    const val NEW_USER_RECHARGE = 1036
    const val EQUITY_GIFT_SHEET_SHOW = 1037

    const val ACTION_GET_ARI_SHARE = 1038//ari房ari分享完成
    const val ACTION_SHARE_ACTIVITY_MESSAGE = 1058//分享活动--ari房 分享
    const val ACTION_ARI_SHARE_BROADCAST = 1039//rainbow房分享广播
    const val ACTION_ARI_GUIDE_MES = 1040//规则需求
    const val ACTION_ARI_MIC_MSG = 1041//个人拆红包推送
    const val ACTION_REPLACE_SEND_FREE_GIFT = 1042//替赠赠送
    const val ACTION_SHOW_ARI_SAVINGS_SHEET = 1043//ari房存钱罐精彩预告
    const val ACTION_GIFT_WALL_BULLET = 1044// 富豪墙弹幕
    const val ACTION_GIFT_WALL_LEVEL_UPGRADE = 1045// 富豪墙升级回调，通知弹出礼物升级弹窗
    const val ACTION_HUNT_TREASURE_PENDANT_STONE = 1047//网页抓饰品pip礼物推送
    const val ACTION_GAME_WITH_ICON = 1051 // 游戏icon
    const val ACTION_ROOM_RUNNING_ALERT = 1049//游戏弹窗

    // 影响力比拼活动消息
    const val ACTION_INFLUENCE_PEOPLE_INVITATION_LETTER = 1052 // 聊天框公告
    const val ACTION_INFLUENCE_PEOPLE_VOTE_DIALOG = 1053 // 点赞动画 - 弹窗
    const val ACTION_INFLUENCE_PEOPLE_LUCKY_BAG = 1054 // 点赞动画 - 锦鲤福袋

    /**
     * The name repeats the field's own value. Changing the number leaves the name out of step with
     * it.
     */
    const val PUSH_VIEW_1055 = 1055   // 英国thank you弹窗
    const val ACTION_SUPER_ATM_MISSION_DIALOG = 1056 //充值任务弹窗
    const val ACTION_SHARE_SUPER_ATM_ACCELERATE = 1059 //分享加速

    const val ACTION_WEB_PENDANT_UPDATE = 1060 //onedress立即更新航道信息
    const val PUSH_VIEW_1062 = 1062   // 包包分享弹窗

    /**
     * 2024 is declared among the 1000s activity codes, although it belongs to the 2000s range.
     */
    const val ACTION_CHANGE_MIC_UPDATE = 2024
    const val ACTION_GROUP_ROOM_MSG_SYNC_BANNER = 1068//组队, 房内发布满和可进拖动卡片数据回调

    const val ACTION_ROOM_PARTY_GALA_STATUS = 1065 //主播端、跨城活动状态回调,用于判断点歌台不可点歌
    const val ACTION_ROOM_PARTY_GALA_BOTTOM_DIALOG = 1064 // 跨城活动触发打开2个窗口底部弹窗
    const val ACTION_ROOM_WORLD_SCORE = 1071//世界杯比分通知
    const val ACTION_ROOM_WORLD_BULLET = 1072//世界杯弹幕


    /********直播-投票***********/

    //直播间消息-弹幕
    const val ACTION_ROOM_VOTE_START_END = 3101 // 开始、结束、取消，公用

    //弹幕消息
    const val ACTION_ROOM_VOTE_BULLET_MSG = 3102 // 开始、结束、取消，公用

    /**
     * 2015–2017 fill the gap left below the 2018–2020 mic codes declared near the top.
     */
    const val ACTION_EMOJI_TEXT = 2016
    const val ACIONT_BROADCAST_PUBLISH = 2015 //全服公告
    val ACTION_EFFECT_SWITCH = 2017//特效开关

    /************************* 观众端 ********************** */
    val ACTION_PICK_SONG_START = 2001 // 点唱开始
    val ACTION_PICK_SONG_STOP = 2002 // 点唱结束
    /**
     * 2006 belongs to the pick-song stop case but is not next to 2002. Handlers must list both
     * values to cover a song stop.
     */
    val ACTION_PICK_SONG_STOP_NULL = 2006 // 点唱停止无歌曲
    val ACTION_PICK_SONG_NUM_CHANGE = 2003 // 点唱歌曲数量改变
    const val ACTION_UPDATE_SELECT_SONG_LIST = 2025 // 歌曲排序或删除，通知点唱列表更新
    val ACTION_SHOW_PICK_ANIMATION = 2004 //点唱结束后动画
    val ACTION_SONG_TOP = 2008 //点唱歌曲置顶
    const val ACTION_HOME_MODE = 2022// 不同形态切换
    const val ACTION_HOME_SCORE_CHANGE = 2023// 不同形态切换

    /* ----------------------------------------点唱 + 麦序倒计时-----------------------------------------------*/
    const val ACTION_SINGER_UP_OR_DOWN = 2034//主播上/下麦
    const val ACTION_REFUSE_CHANGE_MIC = 2030//拒绝换麦
    const val ACTION_CHANGE_MIC = 2031  // 同意换麦
    /* ----------------------------------------KTV 评分(2032,2033)-----------------------------------------------*/
    const val ACTION_KTV_SCORE = 2032//KTV 评分 && 业务需求 2023 + 2032
    const val ACTION_KTV_SCORE_RESULT = 2033//KTV 最终评分

    /* ----------------------------------------点歌支持 PK(2026,2027,2028,2029)-----------------------------------------------*/
    const val ACTION_SONG_PK = 2026
    const val ACTION_SONG_PK_STATUS = 2027

    const val ACTION_AUTO_SONG_PK = 2028
    const val ACTION_CANCEL_PK_ANIMA = 2029
    const val ACTION_FACETIME_ACTIVITY = 2044
    const val ACTION_GAME_SCORE = 2050
    const val ACTION_GRAB_CHANGE = 2043
    const val ACTION_PK_ROOM_TYPE_SWITCH = 2047//pk房间切换，使用K歌相同wss配置

    /**
     * 1061 falls between 1060 and 1062, which are declared earlier. It keeps the number-in-name
     * pattern of those codes.
     */
    const val ACTION_PUSH_VIEW_1061 = 1061

    val ACIONT_BROADCAST_BUBBLE = 2012 //涂鸦黑板
    val ACIONT_WELCOME_BROADCAST_BUBBLE = 2013 //进房欢迎涂鸦板
    val ACIONT_PROFILE_GUIDE = 2009 // 资料引导弹幕

    /* ----------------------------------关注 & 送礼排行榜 & 在线用户列表-----------------------------------------*/
    val ACTION_GIFT = 100//送礼
    val ACTION_GIFT_ALL = 101//全球范围内,所有房间都展示,且优先级更高
    val ACTION_GIFT_NOTIFY = 102//全球范围内,所有房间都展示,优先级低
    val ACTION_GIFT_RECV = 103
    /**
     * -10000 is far below the other negative codes, leaving -8 to -9999 free for further local
     * codes.
     */
    val LOCAL_ACTION_GIFT_SURPRISE = -10000
    val ACTION_GIFT_COMBO_FINISH = 105//连击礼物结束
    val ACTION_GIFT_BOX_BULLET = 104//用receiver消息封装的宝箱消息，不重要


    /**
     * 905 follows the 890s room codes but stands alone in this group.
     */
    val ACTION_WEB_MESSAGE = 905
    /**
     * The badge codes 30013–30015 and the falling-animation code 30019 form the highest band.
     * 30016–30018 are not declared here.
     */
    const val ACTION_GIFT_BADGE_MESSAGE = 30013
    const val ACTION_GIFT_BADGE_FIRST_MESSAGE = 30014
    const val ACTION_GIFT_BADGE_OPEN_MESSAGE = 30015

    const val ACTION_GIFT_FALLING_ANIM = 30019

    const val ACTION_NEW_WEALTH_LEVEL_GUIDE = 2058//新包包升级引导
    const val ACTION_SIGN_UP_DIALOG = 2059 //首次或多日报名未通过弹窗
    /******************************Musk**************************************/
    //孤星活动
    const val ACTION_MUSIC_REFRESH_PLAYLIST = 2045 //孤星活动 点播完成，刷新播放列表
    const val ACTION_MUSIC_START_PLAY = 2046
    const val ACTION_RUSH_START_AUTOMATICALLY = 2042 //孤星活动 打赏礼物时， 如果孤星未开启，则自动开启孤星
    const val ACTION_PK_GIFT_GAIN_BUFF = 2049 //孤星活动 获得buff
    const val ACTION_SHOW_PICK_BOTTOM = 2041 //孤星活动 麦中心点歌面板
    const val ACTION_FLASH_SONG_ROOM_MISSION = 2035 //快速点歌

    /********快五******/
    const val ACTION_RUSH_SONG_START_ROUND = 2036// 开始下一轮 + 选歌扣币
    const val ACTION_RUSH_SONG_START_ROUND_SING = 2037// 开始演唱 + 更新播放列表
    const val ACTION_RUSH_SONG_RESULT = 2038 // 本轮结果
    const val ACTION_RUSH_RESULT = 2039// 整个对局结束, 需要发放奖励
    const val ACTION_RUSH_ALL_RESULT = 2040// 整个对局结束, 退到PK结束页面

    //联合主播
    const val ACTION_PK_COMPETITION_START_EFFECT = 2054 //进入联合主播战争开始特效
    const val ACTION_PK_INVITE_FRIENDS_DIALOG = 2053 //邀请好友弹框
    const val ACTION_PK_REWARD_DETAILS_DIALOG = 2052 //完成pk获得宝箱弹框
    /**
     * 2052–2055 and 2057 sit in one group, and 2056 is not declared in this object.
     */
    const val ACTION_UNION_JOIN_DIALOG =2055 //签到失败--报名
    const val ACTION_PK_COIN_BOOST_ATTENTION =2057//联合主播加成
}
