package com.global.live.event

/**
 * 停止匹配事件
 */
class StopMatchEvent(val time: Long)
