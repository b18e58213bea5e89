/*
 * Shows the "here you are" bubble on the user's seat when the microphone reports a positive index,
 * with no bubble for 0 or a missing microphone. It then sets remindMeMic to 2 and logs a
 * seat_qipao show event whether or not the bubble appeared.
 */
package com.global.live.ui.live.view

import android.content.Context
import com.global.live.analytics.liveEvent
import com.global.live.ui.live.RoomInstance
import com.global.resource.R

internal class ShowMeMicGuideRunnable(
    private val view: BaseLiveContentView,
    private val context: Context
) : Runnable {
    override fun run() {
        val micIndex = view.microphone?.getMicIndex() ?: 0
        if (micIndex > 0) {
            view.showMeMicGuide(micIndex, context.getString(R.string.Here_you_are))
        }
        RoomInstance.getInstance().remindMeMic = 2
        liveEvent(context, "show", "seat_qipao")
    }
}
