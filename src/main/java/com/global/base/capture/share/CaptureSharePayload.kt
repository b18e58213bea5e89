/*
 * Bundles the event type, the preview bitmap to render and the analytics scene for one share.
 */
package com.global.base.capture.share

import android.graphics.Bitmap

data class CaptureSharePayload(
    var eventType: CaptureShareEventType,
    var previewBitmap: Bitmap,
    val analyticsScene: Int
)
