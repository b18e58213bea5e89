package com.global.live.event

/**
 * 申请成功事件
 */
class OnApplySuccessEvent
