package com.global.live.process

/**
 * Message type codes passed to IPCInstance.sendGameMsg; a code changed here must change wherever
 * it is read. Entries declared var can be reassigned at runtime.
 */
object IPCType {
    val SYNC_ROOM_INSTANCE = 0x01 //同步房间数据
    val EXIT_PROCESS = 0x04 //关闭游戏房间进程
    val EVENT_UPDATE_MEMBER = 10001  //刷新成员
    val EVENT_OPEN_MAIN_ROOM = 10002 //打开房间
    val EVENT_OPEN_GAME_ROOM = 10003 //打开游戏房间
    val GAME_EXIT = 10004 //游戏房间退出
    var CLOSE_GAME_PROCESS = 10005  // 关闭游戏进程
    val SYNC_GAME_ROOM_ID = 10006  // 同步游戏进程房间id
    val OPEN_VOICE_ROOM = 10007  // 主进程打开语音房间
    val REFRESH_MAIN_CONFIG = 10008//刷新主进程配置
    val REFILL_SUCCESS = 10009//充值成功，刷新金币
    val OPEN_LUDO_TAB = 10010  //通知Game进程打开ludo游戏比赛界面
    val EVENT_SESSION_UPDATE = 10011
    val EVENT_CHAT_INSERT = 10012
    val EVENT_CHAT_GROUP = 10013
    val GAME_GET_SHARED_DATA = 10015 // 请求我的曝光设置数据
    val GAME_SET_SHARED_DATA = 10016 // 请求对分享设置
    var GAME_VIDEO_PROCESS = 10017   //彩金视频
    var OPEN_VIDEO_PROCESS = 10018   //是否能打开彩金视频
    var SET_GAME_NET_PROXY = 10019   //游戏类网络代理
    var OPEN_WALLET = 10020   //新设备打开wallet页面
}
