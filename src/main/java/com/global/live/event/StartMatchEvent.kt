package com.global.live.event

/**
 * 开始匹配事件
 */
class StartMatchEvent
