package com.global.live.ui.live.base

import android.content.Context
import android.content.ContextWrapper

/**
 * Marks the screens of a video room, so views can tell whether they show in one.
 */
interface VideoLiveScene {
    companion object {
        /** Whether [context], or the context that it wraps, is a video room screen. */
        @JvmStatic
        fun isVideoLiveScene(context: Context?): Boolean {
            var current = context
            while (current != null) {
                if (current is VideoLiveScene) return true
                current = (current as? ContextWrapper)?.baseContext
            }
            return false
        }
    }
}
