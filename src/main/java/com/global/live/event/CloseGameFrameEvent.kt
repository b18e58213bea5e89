package com.global.live.event

/**
 * 关闭游戏弹窗事件
 */
class CloseGameFrameEvent
