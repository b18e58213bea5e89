/*
 * Lists the kinds of capture that can be shared: screenshots and screen recordings.
 */
package com.global.base.capture.share

/**
 * 分享事件类型
 */
enum class CaptureShareEventType {
    SCREENSHOT,
    SCREEN_RECORDING,
}
