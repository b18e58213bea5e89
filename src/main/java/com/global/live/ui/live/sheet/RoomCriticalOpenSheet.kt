package com.global.live.ui.live.sheet

import android.app.Activity
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet
import org.libpag.PAGView

/**
 * The full-screen critical-hit effect of a blind gift (the downloaded resource at [path]), played
 * once; the sheet closes when it ends or is tapped.
 */
class RoomCriticalOpenSheet(activity: Activity, path: String) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_room_critical_open

    init {
        setOnClickListener { dismiss() }
        findViewById<PAGView>(R.id.pag_critical).apply {
            setPath(path)
            setRepeatCount(1)
            addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView) {}
                override fun onAnimationEnd(view: PAGView) {
                    dismiss()
                }
                override fun onAnimationCancel(view: PAGView) {}
                override fun onAnimationRepeat(view: PAGView) {}
                override fun onAnimationUpdate(view: PAGView) {}
            })
            play()
        }
    }
}
