/*
 * Opens a full-screen preview of a local picture and sends the user's choice back through
 * EventBus. open() puts the picture's path in the intent, initView() loads it and wires both
 * buttons, and postNext() posts the event and closes the screen, so the listening page gets the
 * answer after this activity is gone.
 */
package com.global.live.ui.live.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.global.base.ext.glideLoad
import com.global.live.base.BaseParent2Activity
import com.global.live.media.LocalMedia
import com.global.live.room.R
import com.global.live.ui.live.event.PreviewNextEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Shows the cropped picture full-screen as the room background preview. "Next" keeps it and
 * "Reselect" picks again: each posts PreviewNextEvent for the background page and closes.
 */
class ThemePreviewActivity : BaseParent2Activity() {
    companion object {
        private const val EXTRA_PATH = "path"

        fun open(context: Context, media: LocalMedia?) {
            // If media is null or has a null path, the preview starts with no path, and initView
            // then leaves the image empty.
            context.startActivity(Intent(context, ThemePreviewActivity::class.java).putExtra(EXTRA_PATH, media?.path))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_theme_preview

    override fun initView() {
        intent.getStringExtra(EXTRA_PATH)?.let { findViewById<ImageView>(R.id.iv_preview).glideLoad(File(it)) }
        findViewById<android.view.View>(R.id.tv_next).setOnClickListener { postNext(false) }
        findViewById<android.view.View>(R.id.tv_reselect).setOnClickListener { postNext(true) }
    }

    private fun postNext(isReselect: Boolean) {
        // The event is posted before finish(), and it is the only way the answer reaches the
        // caller; nothing is returned as an activity result.
        EventBus.getDefault().post(PreviewNextEvent(isReselect))
        finish()
    }
}
