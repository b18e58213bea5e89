/*
 * Each time it runs, it posts a TabEnableEvent built with false to the default EventBus.
 */
package com.global.live.ui.related

import com.global.live.event.TabEnableEvent
import org.greenrobot.eventbus.EventBus

internal object TabEnableRunnable : Runnable {
    override fun run() {
        EventBus.getDefault().post(
            TabEnableEvent(
                false
            )
        )
    }
}
