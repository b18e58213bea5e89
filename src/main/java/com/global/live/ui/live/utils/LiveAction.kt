package com.global.live.ui.live.utils

/**
 * Every code here must be unique across the whole object, and declaration order is not numeric
 * (855 comes before 848, 905 after 1013), so check a new value against all entries, not just its
 * neighbours. These are plain vals, not const, so they cannot be used where Kotlin needs a
 * compile-time constant, such as annotation arguments.
 */
object LiveAction {
    // 系统弹幕
    val ACTION_SYSTEM_MSG = 1

    // toast 提示
    val ACTION_SYSTEM_TOAST = 2

    // 房间初始化
    val ACTION_ROOM_INIT = 800

    // 有人进来了
    val ACTION_ROOM_IN = 801

    // 弹幕消息
    val ACTION_BULLET = 802

    // 关注消息
    val ACTION_FOLLOW = 803

    // 禁言
    val ACTION_FORBID = 804

    //房间被关闭
    val ACTION_ROOM_CLOSE = 807

    // 主播封号啦
    val ACTION_HOST_LEAVE = 809

    // 主播又回啦
    val ACTION_HOST_BACK = 810

    // 出来了
    val ACTION_ROOM_OUT = 813

    // 申请上麦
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

    //主播停止推流
    val ACTION_ANCHOR_STOP = 825

    val ACTION_EMOJI = 826

    val ACTION_REFRESH_ROOM = 827

    //主播邀请上麦
    val ACTION_ANCHOR_INIVITE_MIC = 828

    ////私人直播间邀请在线用户
    val 私密房邀请消息 = 829

    //其他房间有推流   -> 跳转房间
    val 跳转私密消息 = 830

    //被邀请的用户拒绝了加入(邀请的人 收到)
    val 有人拒绝私信房邀请消息 = 831

    //个人房 对方未响应(邀请的人 收到)
    val 对方无响应消息 = 832

    //主播提醒(在PK房,主持通知双方开启倒计时,60秒内没操作会提醒房主这个)
    val 直播间警告主播消息 = 833

    //房主关注了一个人
    val 关注消息 = 834

    //踢人
    val 踢出直播间 = 835

    //骰子
    val ACTION_GAME_TOUZI = 837
    val ACTION_GAME_SHUZI = 838

    //清空弹屏
    val ACTION_CLEAR_BULLET = 839

    //创建转盘
    val ACTION_TURNTABLE_CREATE = 840
    val ACTION_TURNTABLE_START = 841
    val ACTION_TURNTABLE_JOIN = 842
    val ACTION_TURNTABLE_STOP = 843
    val ACTION_TURNTABLE_PUSH = 844

    // 入场欢迎
    val ACTION_BULLET_WELCOME = 845

    //被关注
    val ACTION_FOLLOWED = 846

    //任务完成(任务：发言，观看一个人的...，点击某几个按钮)
    val ACTION_MISSION_COMPLETE = 855

    //感谢派送emoji表情  主播  848  common_bullet_extra  不显示
    val ACTION_BULLET_THANK_EMOJI = 848

    //关注成功
    val ACTION_BULLET_FOLLOW_SUCCESS = 849

    //新礼物赠送 房主  common_bullet_extra
    val ACTION_BULLET_NEW_GIFT = 850

    //欢迎观众加入直播间
    val ACTION_BULLET_WELCOM_NEW = 851

    //固定实例创建成功
    val ACTION_JOIN_SUCCESS = 852

    //邀请加入在线组
    val ACTION_INVITE_GROUP = 853

    //是否升级
    val ACTION_ROOM_UPGRADE = 854

    //投放红包
    val ACTION_RED_PACKET = 856

    //图片弹幕
    val ACTION_IMG_BULLET = 857

    //发射弹幕
    val ACTION_FLY_BULLET = 858

    //贵族通知
    val ACTION_GUIZU_NOTIFT = 859

    //宝箱通知
    val ACTION_BOX = 861

    // 生成弹幕
    val ACTION_FLY_GENER_BULLET = 862

    // 礼物剩余时间
    val ACTION_GIFT_REMAIN = 863

    //宝箱弹幕
    val ACTION_BOX_BULLET = 864

    //热聊开麦
    val ACTION_INVITE_VOICE_ON = 865

    val ACTION_WORLD_RED_PACKET = 866

    //幸运转盘
    val ACTION_LUCKY_TURNTABLE = 867

    // 关注在房间
    val ACTION_FOLLOW_IN_ROOM = 868

    //关注上麦
    val ACTION_FOLLOW_UP_MIC = 869

    // 火箭高级弹幕
    val ACTION_ROCKET_BULLET = 870

    // 火箭宝箱
    val ACTION_ROCKET_BOX = 871

    //火箭更新
    val ACTION_ROCKET_UPDATE = 873

    //任务领取更新
    val ACTION_TASK_REFRESH = 874

    //pk 结果
    val ACTION_PK_RESULT = 875

    //pk 更新时间
    val ACTION_PK_UPDATE = 876

    //世界频道推送
    val ACTION_WORLD_PUSH = 877
    val ACTION_COFFER = 878

    val ACTION_COFFER_HIDE = 879
    val SHARE_ROOM_GROUP = 880

    /**
     * 890 to 892 are declared ahead of 882 to 884, so position says nothing about numeric order in
     * this block.
     */
    val LUDO_GAME_MESSAGE = 890
    val INVITE_INTER_GAME = 891
    val UPDATA_GAME_STATUS = 892

    //打开活动
    val ACTION_OPEN_CENTER_WEB = 882

    //新手任务更新
    val ACTION_BULLET_LINK = 883

    val ACTION_PROPS = 884

    //开启匹配pk
    val ACTION_INVITE_JOIN_PK = 894

    // 随机到你
    val ACTION_INVITE_SUCCESSED = 896

    //pk 数据更新
    val ACTION_PK_ROOM_UPDATE = 893
    val ACTION_PK_ROOM_RESULT = 897

    //主动拒绝语音连麦
    val ACTION_PK_ROOM_REFUSE = 898

    //进入办公室
    val ACTION_ENTER_OFFICE_LUDO_GAME = 899

    ///pk 第一滴血
    val ACTION_PK_FIRST_BLOOD = 1000

    //pk 炸弹
    val ACTION_PK_BOMB = 1001

    //pk 酒
    val ACTION_PK_DRINKS = 1002

    //pk 医药箱开始
    val ACTION_PK_MEDICALBOX_START = 1003

    //pk 医药箱结算
    val ACTION_PK_MEDICALBOX_RES = 1004

    //接受别人PK
    val ACTION_PK_ACCEPT_OTHER = 1005

    //拒绝别人pk
    val ACTION_PK_REFUSE_OTHER = 1006

    //发送pk
    val ACTION_PK_SEND_REQUEST = 1007

    //取消pk
    val ACTION_PK_CANCEL = 1008

    //未处理 pk
    val ACTION_PK_NO_DISPOSE = 1009

    //匹配规则pk
    val ACTION_PK_MATCH = 1011

    /**
     * No constant here has 1010; the PK codes run 1000 to 1009, then 1011 to 1013.
     */
    val ACTION_UPDATE_ROOM_TYPE = 1012

    val ACTION_PK_VIP_UP = 1013

    //web消息
    val ACTION_WEB_MESSAGE = 905

    /**
     * The negative codes lie outside every positive range used here (1 to 1013), so they cannot
     * clash with any of them.
     */
    val ACTION_GIFT_BULLET = -1

    val ACTION_BULLET_WELCOME_INVITE = -2

    val ACTION_ACTIVITY = -3

    //礼物消息 发送者
    val ACTION_GIFT = 100

    //全场广播 礼物
    val ACTION_GIFT_ALL = 101

    // 相当于直播间通知
    val ACTION_GIFT_NOTIFY = 102

    /**
     * The gift codes 100 to 104 form their own range, below the 800 and 1000 blocks and above the
     * system codes 1 and 2.
     */
    val ACTION_GIFT_RECV = 103

    //宝箱消息
    val ACTION_GIFT_BOX_BULLET = 104
}
