package com.global.live.event

/**
 * 刷新首页标题事件
 */
class RefreshHomeTitleEvent(val state: Int)
