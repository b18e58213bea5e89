/*
 * Gives subclasses the views of a shared notice layout, plus two helpers. showImage hides the
 * picture when there is no url. setRows rebuilds the row list from plain strings. By default both
 * the close icon and the button dismiss the sheet.
 */
package com.global.live.ui.live.sheet

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.global.base.ext.glideLoad
import com.global.live.room.R
import com.global.live.widget.bottomSheet.center.BaseCenterSheet

/**
 * Base of the room's small notice sheets (layout sheet_live_song_notice): an optional picture, a
 * title, a text, rows, and one button; the close icon dismisses.
 */
abstract class LiveNoticeCenterSheet(activity: Activity) : BaseCenterSheet(activity) {

    override fun getLayoutResId(): Int = R.layout.sheet_live_song_notice

    protected val ivImage: ImageView = findViewById(R.id.iv_image)
    protected val tvTitle: TextView = findViewById(R.id.tv_title)
    protected val tvContent: TextView = findViewById(R.id.tv_content)
    protected val tvOk: TextView = findViewById(R.id.tv_ok)
    private val llList: LinearLayout = findViewById(R.id.ll_list)

    init {
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        // This is only the default. A subclass that sets its own listener on tvOk replaces it.
        tvOk.setOnClickListener { dismiss() }
    }

    protected fun showImage(url: String?) {
        ivImage.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) ivImage.glideLoad(url)
    }

    protected fun setRows(rows: List<String>) {
        // Old rows are cleared first, so each call shows exactly the list given, and an empty list
        // leaves no rows.
        llList.removeAllViews()
        rows.forEach { text ->
            llList.addView(TextView(context).apply {
                this.text = text
                setTextColor(0xFFFFFFFF.toInt())
                // The padding is in raw pixels, not dp.
                setPadding(0, 8, 0, 8)
            })
        }
    }
}
