package com.global.base.capture.share

import android.app.Activity
import android.view.View

/** What a screen tells [CaptureShareTriggerManager] about itself for capture sharing. */
interface CaptureShareSceneProvider {

    fun getCaptureShareActivity(): Activity

    /** Whether a capture taken now may be offered for sharing. */
    fun isCaptureShareSceneValid(): Boolean

    /** The scene code that the share analytics report. */
    fun getCaptureShareAnalyticsScene(): Int

    /** The view to render as the share preview, or null for none. */
    fun getCaptureSharePreviewView(): View?
}
