package com.global.live.widget

import android.app.Activity
import android.widget.FrameLayout

/**
 * A game shown over the room's content (WebGameSheet). The room sends it actions by name
 * (callHandler); the game reports that it has started (initSuccess).
 */
abstract class BaseWebGameSheet(activity: Activity) : FrameLayout(activity) {

    abstract fun callHandler(name: String, data: String?)

    abstract fun initSuccess()

    abstract fun onResume()

    abstract fun showOption()

    abstract fun dismiss()
}
